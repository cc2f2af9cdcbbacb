// Stand-in for an in-app update library that is not served here: the store's update check, members the app calls only.
package updater;

import android.util.Log;

/** Hands the store's answer to the checker's listener. */
public class UpdateCheckCallback {
    public final UpdateChecker checker;

    public UpdateCheckCallback(UpdateChecker checker) {
        this.checker = checker;
    }

    public void onResult(String installedVersion, String latestVersion) {
        boolean updateAvailable = !installedVersion.equals(latestVersion);
        Log.d("UpdateChecker", "installed " + installedVersion + ", latest " + latestVersion);
        if (checker.listener != null) {
            checker.listener.onUpdateChecked(updateAvailable, latestVersion);
        }
    }
}
