/*
 * Long-press handler for a history row that opens an untitled delete dialog; Yes hands the
 * adapter, position and dialog to DeleteConfirmListener and No just closes the dialog.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zaldalio.jallifaketextsms.R;

import java.util.Objects;

public final class HistoryLongClickListener implements View.OnLongClickListener {
  public final MessageAdapter adapter;
  public final int position;

  public HistoryLongClickListener(MessageAdapter messageAdapter, int i) {
    this.adapter = messageAdapter;
    this.position = i;
  }

  @Override
  public final boolean onLongClick(View view) {
    MessageAdapter messageAdapter = this.adapter;
    int i = this.position;
    Objects.requireNonNull(messageAdapter);
    Dialog dialog = new Dialog(messageAdapter.context);
    // Removes the title bar; it must be requested before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The buttons are looked up on the dialog, so this must come before the findViewById calls.
    dialog.setContentView(R.layout.delete_dialog);
    ((Button) dialog.findViewById(R.id.btn_exitdialog_yes)).setOnClickListener(new DeleteConfirmListener(messageAdapter, i, dialog));
    ((Button) dialog.findViewById(R.id.btn_exitdialog_no)).setOnClickListener(new DismissClickListener(dialog));
    dialog.show();
    // Returning true marks the long press as consumed, so it is not handled further.
    return true;
  }
}
