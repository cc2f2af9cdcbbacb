/*
 * Renders a loaded Facebook native ad into the advice fragment's ad container. When the load
 * callback fires for the fragment's current ad, it inflates the ad row layout, places the
 * ad-choices view, fills the text fields from the ad and registers the row for clicks. It reads
 * and writes the fragment's public ad fields directly, so the fragment must have set adContainer
 * and nativeAd before the ad finishes loading. The error, click and impression callbacks do
 * nothing.
 */
package app.ixmelia.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalio.jallifaketextsms.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.Objects;

public class AdLoadListener implements NativeAdListener {
  /**
   * Fragment whose nativeAd, adContainer and adLayout fields this listener reads and sets.
   */
  public final AdviceFragment fragment;

  @Override
  public void onAdLoaded(Ad ad) {
    Log.d("AdviceFrag", "Native ad is loaded and ready to be displayed!");
    AdviceFragment adviceFragment = this.fragment;
    NativeAd nativeAd = adviceFragment.nativeAd;
    // Ignores a callback for any ad other than the one the fragment holds, and does nothing while
    // the fragment's field is null.
    if (nativeAd != null && nativeAd == ad) {
      Objects.requireNonNull(adviceFragment);
      // Clears any earlier view registration so the ad can be registered again on the new row at
      // the end of this method.
      nativeAd.unregisterView();
      LayoutInflater from = LayoutInflater.from(adviceFragment.requireActivity());
      NativeAdLayout nativeAdLayout = adviceFragment.adContainer;
      // Inflated with the container as parent so its layout params apply, but not attached; the
      // next lines store the row and add it, and the lookups below search inside it.
      LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
      adviceFragment.adLayout = linearLayout;
      adviceFragment.adContainer.addView(linearLayout);
      LinearLayout linearLayout2 = (LinearLayout) adviceFragment.adLayout.findViewById(R.id.ad_choices_container);
      AdOptionsView adOptionsView = new AdOptionsView(adviceFragment.requireActivity(), nativeAd, adviceFragment.adContainer);
      // Emptied first so the container holds only this ad's options view at index 0.
      linearLayout2.removeAllViews();
      linearLayout2.addView(adOptionsView, 0);
      MediaView mediaView = (MediaView) adviceFragment.adLayout.findViewById(R.id.native_ad_icon);
      TextView textView = (TextView) adviceFragment.adLayout.findViewById(R.id.native_ad_title);
      MediaView mediaView2 = (MediaView) adviceFragment.adLayout.findViewById(R.id.native_ad_media);
      TextView textView2 = (TextView) adviceFragment.adLayout.findViewById(R.id.native_ad_social_context);
      TextView textView3 = (TextView) adviceFragment.adLayout.findViewById(R.id.native_ad_body);
      TextView textView4 = (TextView) adviceFragment.adLayout.findViewById(R.id.native_ad_sponsored_label);
      Button button = (Button) adviceFragment.adLayout.findViewById(R.id.native_ad_call_to_action);
      textView.setText(nativeAd.getAdvertiserName());
      textView3.setText(nativeAd.getAdBodyText());
      textView2.setText(nativeAd.getAdSocialContext());
      // The button keeps its space when the ad has no call to action.
      button.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
      button.setText(nativeAd.getAdCallToAction());
      textView4.setText(nativeAd.getSponsoredTranslation());
      // Only the title and the call-to-action button are made clickable; the media and icon views
      // are passed separately to registerViewForInteraction.
      ArrayList<View> arrayList = new ArrayList<>();
      arrayList.add(textView);
      arrayList.add(button);
      nativeAd.registerViewForInteraction(adviceFragment.adLayout, mediaView2, mediaView, arrayList);
    }
  }

  public AdLoadListener(AdviceFragment adviceFragment) {
    this.fragment = adviceFragment;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
  }

  @Override
  public void onAdClicked(Ad ad) {
  }

  @Override
  public void onLoggingImpression(Ad ad) {
  }

  @Override
  public void onMediaDownloaded(Ad ad) {
    Log.e("AdviceFrag", "Native ad finished downloading all assets.");
  }
}
