/*
 * Click handler shared by two screens: for type 0 it opens MainActivity from the advice activity,
 * otherwise it dismisses the success dialog.
 */
package app.ixmelia.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zaldalio.jallifaketextsms.AdviceActivity;
import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

/**
 * One class serves two targets, and type picks the cast: 0 needs an AdviceActivity; any other
 * value needs a SuccessDialogFragment.
 */
public final class SwitchClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public SwitchClickListener(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    // A target of the wrong class for its type fails with ClassCastException at click time, not at
    // construction.
    switch (this.type) {
      case 0:
        AdviceActivity adviceActivity = (AdviceActivity) this.target;
        Objects.requireNonNull(adviceActivity);
        // The advice activity is not finished, so it stays below MainActivity on the back stack.
        adviceActivity.startActivity(new Intent(adviceActivity, MainActivity.class));
        return;
      default:
        DialogFragment dialogFragment = (SuccessDialogFragment) this.target;
        dialogFragment.dismiss();
        return;
    }
  }
}
