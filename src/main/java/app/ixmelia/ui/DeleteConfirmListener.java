/*
 * Yes-button handler of the delete dialog: removes the message at the stored position from the
 * shared MessageStore list, refreshes the adapter, saves the list and closes the dialog.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteConfirmListener implements View.OnClickListener {
  public final MessageAdapter adapter;
  public final Dialog dialog;
  public final int position;

  public DeleteConfirmListener(MessageAdapter messageAdapter, int i, Dialog dialog2) {
    this.adapter = messageAdapter;
    this.position = i;
    this.dialog = dialog2;
  }

  @Override
  public final void onClick(View view) {
    MessageAdapter messageAdapter = this.adapter;
    int i = this.position;
    Dialog dialog2 = this.dialog;
    Objects.requireNonNull(messageAdapter);
    HistoryFragment historyRefresher = new HistoryFragment();
    // With an empty list, as when the placeholder row was long-pressed, nothing is removed and the
    // dialog stays open. Otherwise position, captured when the row was bound, must still be a
    // valid index or remove throws.
    if (((ArrayList) MessageStore.getInstance().data).size() != 0) {
      ((ArrayList) MessageStore.getInstance().data).remove(i);
      historyRefresher.updateTotalCount();
      messageAdapter.notifyDataSetChanged();
      Log.d("MsgRecyclerViewAdaptor", "notifyRecyliii: DATA changed called");
      MainActivity.saveHistory(messageAdapter.context, (ArrayList) MessageStore.getInstance().data);
      dialog2.dismiss();
    }
  }
}
