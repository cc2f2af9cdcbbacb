package app.ixmelia.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

/**
 * Handles the "don't show again" text in the subscribe dialog. It sets the static
 * MainActivity.dontShowAgain flag before dismissing the dialog.
 */
public final class DontShowAgainClickListener implements View.OnClickListener {
    public final SubscribeDialogFragment subscribeDialog;

    public DontShowAgainClickListener(SubscribeDialogFragment subscribeDialogFragment) {
        this.subscribeDialog = subscribeDialogFragment;
    }

    @Override
    public final void onClick(View it) {
        DialogFragment dialog = subscribeDialog;
        Objects.requireNonNull(dialog);
        MainActivity.dontShowAgain = true;
        dialog.dismiss();
    }

}
