/*
 * Shows the help layout as a dialog that closes when its close text is tapped; the listener is
 * attached in onViewCreated because the view exists only after onCreateView returns, and
 * onCreateDialog keeps the default dialog.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaldalio.jallifaketextsms.R;

public class HelpDialogFragment extends DialogFragment {
  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.helping_dialog, viewGroup, false);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    ((TextView) view.findViewById(R.id.close)).setOnClickListener(new CloseDialogListener(this));
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    return super.onCreateDialog(bundle);
  }
}
