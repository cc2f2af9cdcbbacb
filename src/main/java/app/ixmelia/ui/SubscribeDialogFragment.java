/*
 * A dialog that shows the subscribe_dialog layout and wires its two controls. The done button
 * dismisses the dialog and opens the channel page through OpenChannelClickListener. The "don't
 * show again" text sets MainActivity.dontShowAgain and dismisses through
 * DontShowAgainClickListener.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaldalio.jallifaketextsms.R;

public class SubscribeDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        View v = inflater.inflate(R.layout.subscribe_dialog, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached here, after onCreateView has inflated the layout, so both views
        // can be found.
        Button doneButton = view.findViewById(R.id.done_dialog);
        doneButton.setOnClickListener(new OpenChannelClickListener(this));
        TextView shutUpButton = (TextView) view.findViewById(R.id.dntshowagainsub);
        shutUpButton.setOnClickListener(new DontShowAgainClickListener(this));
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
