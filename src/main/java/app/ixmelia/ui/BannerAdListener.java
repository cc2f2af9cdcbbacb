/*
 * Fills the history screen's native banner once its ad has loaded. It inflates a banner layout
 * into the fragment's ad container, copies the ad's text into the layout's views and registers
 * them for clicks. State is shared through public fields of HistoryFragment: nativeAd is read and
 * adContainer and adLayout are written, so the fragment must create nativeAd before starting the
 * load. Errors, clicks and impressions are not acted on.
 */
package app.ixmelia.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldalio.jallifaketextsms.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class BannerAdListener implements NativeAdListener {
    public final HistoryFragment fragment;

    public BannerAdListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        return;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for any ad other than the fragment's current one, and skips them when
        // the fragment holds no ad.
        if (fragment.nativeAd == null || fragment.nativeAd != ad) {
            return;
        }
        // Drops any earlier view registration before the new layout is registered at the end of
        // this method.
        fragment.nativeAd.unregisterView();

        fragment.adContainer = fragment.requireActivity().findViewById((R.id.banner_ad_container));
        LayoutInflater inflater = LayoutInflater.from(fragment.requireActivity());
        // Inflated with attachToRoot false, so the container's layout params apply while the view
        // is added explicitly on the next line.
        fragment.adLayout = (LinearLayout) inflater.inflate(R.layout.banner_ad_layout, fragment.adContainer, false);
        fragment.adContainer.addView(fragment.adLayout);

        RelativeLayout adChoicesContainer = fragment.adLayout.findViewById(R.id.b_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fragment.requireActivity(), fragment.nativeAd, fragment.adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = fragment.adLayout.findViewById(R.id.b_ad_title);
        TextView nativeAdSocialContext = fragment.adLayout.findViewById(R.id.b_ad_social_context);
        TextView sponsoredLabel = fragment.adLayout.findViewById(R.id.b_ad_sponsored_label);
        MediaView nativeAdIconView = fragment.adLayout.findViewById(R.id.b_icon_view);
        Button nativeAdCallToAction = fragment.adLayout.findViewById(R.id.b_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(fragment.nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(fragment.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(fragment.nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(fragment.nativeAd.getAdSocialContext());
        sponsoredLabel.setText(fragment.nativeAd.getSponsoredTranslation());

        // Register the views that respond to clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button are clickable, and the icon view is passed as
        // the ad's media view.
        fragment.nativeAd.registerViewForInteraction(fragment.adLayout, nativeAdIconView, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {
        return;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        return;
    }
}
