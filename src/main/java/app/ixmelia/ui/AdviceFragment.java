/*
 * Fetches one piece of advice when the view is created, lets the user ask for more, and loads a
 * native ad beside it. onCreateView builds one Retrofit call from a lazily created shared client,
 * gives it to NextAdviceListener for later clones, starts the ad load with AdLoadListener, then
 * enqueues the call itself. The public ad fields are shared with AdLoadListener, which fills
 * adLayout once the ad arrives.
 */
package app.ixmelia.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.Advice;
import api.AdviceClient;

import androidx.fragment.app.Fragment;

import com.zaldalio.jallifaketextsms.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows advice with a next button and a native ad, and destroys the ad when onDestroy runs.
 */
public class AdviceFragment extends Fragment {
  public NativeAd nativeAd;
  public NativeAdLayout adContainer;
  public LinearLayout adLayout;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View inflate = layoutInflater.inflate(R.layout.fragment_advice, viewGroup, false);
    AdviceClient client;
    // Creates the shared client once; locking on the class keeps two threads from each building an
    // instance.
    synchronized (AdviceClient.class) {
      if (AdviceClient.instance == null) {
        AdviceClient.instance = new AdviceClient();
      }
      client = AdviceClient.instance;
    }
    // This call object is executed once below; NextAdviceListener clones it for each tap because a
    // Retrofit call can run only once.
    Call<Advice> adviceCall = client.api.getAdvice();
    this.adContainer = (NativeAdLayout) inflate.findViewById(R.id.native_ad_container);
    TextView textView = (TextView) inflate.findViewById(R.id.advice);
    ((TextView) inflate.findViewById(R.id.next_advice)).setOnClickListener(new NextAdviceListener(this, textView, adviceCall));
    // The ad is kept in a field so onDestroy can destroy it and AdLoadListener can check that a
    // loaded ad is this one.
    nativeAd = new NativeAd(requireActivity(), "YOUR_PLACEMENT_ID");
    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdLoadListener(this)).build());
    // Request failures go to onFailure; the catch only sees exceptions thrown synchronously by
    // enqueue, such as enqueuing a call that already ran.
    try {
      adviceCall.enqueue(new Callback<Advice>() {
        @Override
        public void onResponse(Call<Advice> call, Response<Advice> response) {
          // Both checks must pass and the body must be non-null, otherwise the text view keeps its
          // layout text.
          if (response.isSuccessful() && response.raw().code() == 200) {
            Advice advice = response.body();
            if (advice != null) {
              textView.setText(advice.slip.advice);
            }
          }
        }

        @Override
        public void onFailure(Call<Advice> call, Throwable th) {
          textView.setText("Failed to load Advice! check your connection & Try again");
        }
      });
    } catch (Exception e) {
      StringBuilder b = new StringBuilder("Getting Advice Error ");
      b.append(e.getMessage());
      Log.d("AdviceFrag", b.toString());
      e.printStackTrace();
    }
    return inflate;
  }

  @Override
  public void onDestroy() {
    // nativeAd stays null when onCreateView never ran for this instance.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    super.onDestroy();
  }
}
