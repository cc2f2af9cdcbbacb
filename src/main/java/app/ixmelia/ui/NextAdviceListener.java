/*
 * Next-advice button handler: shows the loading string, then enqueues a clone of the fragment's
 * advice call with an AdviceCallback that writes the result into the same text view.
 */
package app.ixmelia.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import api.Advice;

import com.zaldalio.jallifaketextsms.R;

import retrofit2.Call;

public final class NextAdviceListener implements View.OnClickListener {
  public final AdviceFragment fragment;
  public final TextView adviceView;
  public final Call<Advice> adviceCall;

  public NextAdviceListener(AdviceFragment adviceFragment, TextView textView, Call<Advice> call) {
    this.fragment = adviceFragment;
    this.adviceView = textView;
    this.adviceCall = call;
  }

  @Override
  public final void onClick(View view) {
    AdviceFragment adviceFragment = this.fragment;
    TextView textView = this.adviceView;
    Call<Advice> call = this.adviceCall;
    textView.setText(adviceFragment.getString(R.string.loading));
    try {
      // clone gives a fresh call on each tap, since the original was already enqueued in
      // AdviceFragment and a Retrofit call runs only once.
      call.clone().enqueue(new AdviceCallback(adviceFragment, textView));
    } catch (Exception e) {
      StringBuilder b = new StringBuilder("Getting Advice Error ");
      b.append(e.getMessage());
      Log.d("AdviceFrag", b.toString());
      e.printStackTrace();
    }
  }
}
