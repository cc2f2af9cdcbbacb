package app.ixmelia.ui;

import com.zaldalio.jallifaketextsms.MainActivity;

/**
 * Holds the most recently loaded ad in the static MainActivity.interstitialAd. A failed load sets
 * it to null, so every reader must check for null.
 */
public class AdLoadCallback extends u2.b_2 {
    public AdLoadCallback(MainActivity context) {
    }


    @Override
    public void b(Object loadedAd) {
        MainActivity.interstitialAd = (u2.a_2) loadedAd;
    }

    @Override
    public void a(m2.i_2 loadAdError) {
        // Code to be executed when an ad request fails.
        MainActivity.interstitialAd = null;
    }
}
