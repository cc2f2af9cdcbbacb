/*
 * A non-cancelable dialog that first shows an ads-loading layout and, after 2000 ms, hands off to
 * ShowSuccessRunnable. That runnable may show an interstitial and swaps to the success message
 * 4000 ms later. The done button is handled by SwitchClickListener with the value 1.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.DialogFragment;

import com.zaldalio.jallifaketextsms.R;

public class SuccessDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialog, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Blocks Back and outside touches from closing the dialog; getDialog is null when the
            // fragment is not hosted in a dialog, hence the check.
            dialog.setCancelable(false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintLayout adsLoadingLayout = view.findViewById(R.id.adsloading_layout);
        ConstraintLayout successLayout = view.findViewById(R.id.sucss_message);
        // Both layouts are passed along so the later runnable can swap them, and posting to the
        // main looper keeps those view changes on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowSuccessRunnable(this, adsLoadingLayout, successLayout), 2000);
        Button doneButton = view.findViewById(R.id.done_dialog);

        doneButton.setOnClickListener(new SwitchClickListener(this, 1));
    }
}
