/*
 * Starts a contact pick after a bounce animation on the icon, asking for READ_CONTACTS first when
 * it is missing. With the permission held, it launches the activity's result launcher, and
 * ContactPickResultCallback turns that result into a phone number. Without it, the request goes
 * through EasyPermissions' PermissionHelper under request code 1, with a rationale dialog when the
 * system says one should be shown. In that case this click does not start the pick itself.
 */
package app.ixmelia.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import com.zaldalio.jallifaketextsms.MainActivity;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public final class PickContactClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final ImageView imageView;

    public PickContactClickListener(MainActivity mainActivity, ImageView imageView) {
        this.mainActivity = mainActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        ImageView icon = imageView;

        activity.playBounceAnimation(icon);

        final String[] perms = new String[]{
                Manifest.permission.READ_CONTACTS
        };

        if (EasyPermissions.hasPermissions(activity, perms)) {
            // already have all permissions we ask for
            Intent intentPickContact = new Intent(
                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Restricting the type to phone entries makes the picker return a phone data row,
            // whose NUMBER column the result callback reads.
            intentPickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            activity.activityResultLauncher.launch(intentPickContact, null);

        } else {

            PermissionHelper helper = PermissionHelper.newInstance(activity);

            final String rationale = "Need permission to access your contacts list";
            final String positiveButton = helper.getContext().getString(android.R.string.ok);
            final String negativeButton = helper.getContext().getString(android.R.string.cancel);

            final String[] clone = perms.clone();
            // Checks the permission again through the helper's context; if it is now granted, the
            // else branch delivers a granted result directly instead of prompting.
            if (!EasyPermissions.hasPermissions(helper.getContext(), clone)) {
                final String[] clone1 = perms.clone();
                int length = clone1.length;
                int n = 0;
                // n becomes 1 if a rationale should be shown for any permission
                while (true) {
                    // The loop ends with n reset to 0 when no permission needs a rationale, so the
                    // flag is 1 only after a match.
                    if (n >= length) {
                        n = 0;
                        break;
                    }
                    final String perm = clone1[n];
                    if (helper.shouldShowRequestPermissionRationale(perm)) {
                        n = 1;
                        break;
                    }
                    ++n;
                }
                if (n != 0) {
                    helper.showRequestPermissionRationale(rationale, positiveButton, negativeButton, -1, 1, clone1);
                } else {
                    helper.directRequestPermissions(1, clone1);
                }
            } else {
                final String[] clone1 = perms.clone();

                int[] array = new int[clone1.length];
                for (int index = 0; index < clone1.length; ++index) {
                    array[index] = PackageManager.PERMISSION_GRANTED;
                }
                // Reports each permission as granted to the host under code 1, as if the system
                // had returned that result.
                EasyPermissions.onRequestPermissionsResult(1, clone1, array, helper.getHost());
            }
        }
    }
}
