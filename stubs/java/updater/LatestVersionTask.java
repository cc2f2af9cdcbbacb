// Stand-in for an in-app update library that is not served here: the store's update check, members the app calls only.
package updater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/** Asks the stand-in store for the latest version off the main thread and answers on it. */
public class LatestVersionTask {
    public final Context context;
    public final UpdateCheckCallback callback;

    public LatestVersionTask(Context context, Boolean showDialog, int retries, String storeUrl, UpdateCheckCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String installed = installedVersion();
            // The stand-in store lists every app at the version installed here: never a newer one.
            String latest = installed;
            main.post(() -> callback.onResult(installed, latest));
        }).start();
    }

    private String installedVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
