package app.ixmelia.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Handler for the close text of the help dialog, attached in HelpDialogFragment.onViewCreated.
 */
public final class CloseDialogListener implements View.OnClickListener {
  public final HelpDialogFragment helpDialog;

  public CloseDialogListener(HelpDialogFragment helpDialogFragment) {
    this.helpDialog = helpDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    DialogFragment dialogFragment = this.helpDialog;
    dialogFragment.dismiss();
  }
}
