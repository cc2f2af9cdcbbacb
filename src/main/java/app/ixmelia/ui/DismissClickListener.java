/*
 * Click handler that closes the dialog passed in; the delete dialog uses it for its No button.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissClickListener(Dialog dialog2) {
    this.dialog = dialog2;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
