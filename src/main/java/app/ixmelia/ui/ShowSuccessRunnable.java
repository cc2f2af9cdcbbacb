package app.ixmelia.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

/**
 * Posted from SuccessDialogFragment.P and runs 2000 ms after the view is created.
 */
public final class ShowSuccessRunnable implements Runnable {
    public final SuccessDialogFragment dialogFragment;
    public final ConstraintLayout adsLoadingLayout;
    public final ConstraintLayout successLayout;

    public ShowSuccessRunnable(SuccessDialogFragment dialogFragment, ConstraintLayout adsLoadingLayout, ConstraintLayout successLayout) {
        this.dialogFragment = dialogFragment;
        this.adsLoadingLayout = adsLoadingLayout;
        this.successLayout = successLayout;
    }

    @Override
    public final void run() {
        androidx.fragment.app.n fragment = dialogFragment;
        ConstraintLayout top = adsLoadingLayout;
        ConstraintLayout bottom = successLayout;
        int i = SuccessDialogFragment.INITIAL_VALUE;
        Objects.requireNonNull(fragment);
        u2.a_2 interstitialAd = MainActivity.interstitialAd;
        // When no interstitial is stored, this step is skipped and subscribed stays unchanged.
        if (interstitialAd != null) {
            interstitialAd.d(fragment.V());
            MainActivity.subscribed = true;
        }

        // Posted whether or not an ad is present, so the success message appears 2000 + 4000 =
        // 6000 ms after P runs.
        new Handler(Looper.getMainLooper()).postDelayed(new SwapLayoutsRunnable(top, bottom), 4000);
    }


}
