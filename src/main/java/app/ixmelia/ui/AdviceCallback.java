/*
 * Retrofit callback that shows one advice slip in a TextView: on a successful 200 response with a
 * non-null body it sets the slip's text, and on a network or conversion failure it shows a fixed
 * error message.
 */
package app.ixmelia.ui;

import android.widget.TextView;

import api.Advice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdviceCallback implements Callback<Advice> {
  public final TextView adviceView;

  @Override
  public void onResponse(Call<Advice> call, Response<Advice> response) {
    if (response.isSuccessful() && response.raw().code() == 200) {
      Advice advice = response.body();
      if (advice != null) {
        adviceView.setText(advice.slip.advice);
      }
    }
  }

  public AdviceCallback(AdviceFragment adviceFragment, TextView textView) {
    this.adviceView = textView;
  }

  @Override
  public void onFailure(Call<Advice> call, Throwable th) {
    this.adviceView.setText("Failed to load Advice! check your connection & Try again");
  }
}
