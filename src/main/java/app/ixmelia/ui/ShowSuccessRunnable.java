/*
 * Shows the preloaded interstitial ad over the success dialog's activity if one is held, then
 * schedules the swap from the ads-loading layout to the success layout. It reads the static
 * MainActivity.interstitialAd filled by AdLoadCallback. It also sets MainActivity.subscribed,
 * which TimePickerClickListener checks before loading another ad.
 */
package app.ixmelia.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

/**
 * Posted from SuccessDialogFragment.onViewCreated and runs 2000 ms after the view is created.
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
        Fragment fragment = dialogFragment;
        ConstraintLayout top = adsLoadingLayout;
        ConstraintLayout bottom = successLayout;
        Objects.requireNonNull(fragment);
        InterstitialAd interstitialAd = MainActivity.interstitialAd;
        // With no ad held, nothing is shown and only the layout swap below runs.
        if (interstitialAd != null) {
            interstitialAd.show(fragment.requireActivity());
            // The flag is set only when an ad was actually shown.
            MainActivity.subscribed = true;
        }

        // Posted whether or not an ad is present, so the success message appears 2000 + 4000 =
        // 6000 ms after onViewCreated runs.
        new Handler(Looper.getMainLooper()).postDelayed(new SwapLayoutsRunnable(top, bottom), 4000);
    }


}
