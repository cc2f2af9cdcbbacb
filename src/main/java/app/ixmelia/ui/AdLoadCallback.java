/*
 * Receives the outcome of an interstitial ad load and publishes it through the static
 * MainActivity.interstitialAd field, which ShowSuccessRunnable reads before showing the ad.
 */
package app.ixmelia.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zaldalio.jallifaketextsms.MainActivity;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The activity argument is not kept.
     */
    public AdLoadCallback(MainActivity context) {
    }


    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        MainActivity.interstitialAd = loadedAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Code to be executed when an ad request fails.
        MainActivity.interstitialAd = null;
    }
}
