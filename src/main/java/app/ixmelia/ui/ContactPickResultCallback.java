/*
 * Handles the result of the contact picker launched by PickContactClickListener. For a successful
 * pick, it queries the returned contact URI for its phone number and writes that number into the
 * activity's phone number field. Any other result code is ignored, and exceptions are printed
 * rather than thrown.
 */
package app.ixmelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

public final class ContactPickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity mainActivity;

    public ContactPickResultCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String phoneNo = null;
            try {
                Uri uri = null;

                if (data != null) {
                    uri = data.getData();
                    Log.d("MainActivity", "get with new way =: " + uri);
                }
                // Only the NUMBER column is requested, so column index 0 below is that number.
                Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);

                // Only the first row is used, and an empty cursor leaves the field unchanged.
                if (cursor != null && cursor.moveToNext()) {
                    phoneNo = cursor.getString(0);
                    activity.phoneNumberField.setText(phoneNo);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
