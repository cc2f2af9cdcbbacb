package app.ixmelia.ui;

import android.view.View;

/**
 * Handler for the close text of the help dialog, attached in HelpDialogFragment.P.
 */
public final class CloseDialogListener implements View.OnClickListener {
  public final HelpDialogFragment helpDialog;

  public CloseDialogListener(HelpDialogFragment helpDialogFragment) {
    this.helpDialog = helpDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    androidx.fragment.app.l_2 dialogFragment = this.helpDialog;
    int i = HelpDialogFragment.helpIndex;
    dialogFragment.g0(false, false);
  }
}
