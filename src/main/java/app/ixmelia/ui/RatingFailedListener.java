/*
 * Shows a short "Rating Failed" toast on the main activity when the review-flow task it is
 * attached to fails; the exception is not inspected.
 */
package app.ixmelia.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

public final class RatingFailedListener implements OnFailureListener {
    public final MainActivity mainActivity;


    public RatingFailedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onFailure(Exception it) {
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Rating Failed", Toast.LENGTH_SHORT).show();
    }
}
