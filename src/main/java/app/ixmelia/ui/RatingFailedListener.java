package app.ixmelia.ui;

import android.widget.Toast;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

/**
 * Attached by ReviewCompleteListener to the review flow task. Any exception becomes a short
 * "Rating Failed" toast and is not logged.
 */
public final class RatingFailedListener implements m5.b_2 {
    public final MainActivity mainActivity;


    public RatingFailedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(Exception it) {
        MainActivity activity = mainActivity;
        u2.a_2 ad = MainActivity.interstitialAd;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Rating Failed", Toast.LENGTH_SHORT).show();
    }
}
