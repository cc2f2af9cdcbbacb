/*
 * Shows a short "In-App Request Failed" toast on the main activity when the task it is attached to
 * fails; the exception itself is neither inspected nor logged.
 */
package app.ixmelia.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

public final class InAppRequestFailedListener implements OnFailureListener {
    public final MainActivity mainActivity;

    public InAppRequestFailedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    @Override
    public final void onFailure(Exception it) {
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "In-App Request Failed", Toast.LENGTH_SHORT).show();
    }
}
