// Stand-in for an in-app update library that is not served here: the store's update check, members the app calls only.
package updater;

import android.content.Context;

public class UpdateChecker {
    public final Context context;
    public Listener listener;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /** Told the store's answer; does nothing unless overridden. */
    public interface Listener {
        default void onUpdateChecked(boolean updateAvailable, String latestVersion) {
        }
    }
}
