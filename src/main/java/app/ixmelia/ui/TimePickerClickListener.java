/*
 * Opens a title-less dialog with a time picker when clicked. The picker is stored in
 * MainActivity.timePicker for TimePickerDoneClickListener, which reads it when the dialog's done
 * button is pressed. Failures while building the dialog are printed and do not stop the next step.
 * That step starts loading a new interstitial ad if MainActivity.subscribed is set, and keeps the
 * request on the activity.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.zaldalio.jallifaketextsms.MainActivity;
import com.zaldalio.jallifaketextsms.R;

import java.util.Objects;

public final class TimePickerClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public TimePickerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.mainActivity;
        Objects.requireNonNull(activity);
        try {
            MainActivity context = this.mainActivity;

            Dialog timePickerDialog = new Dialog(context);
            timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            timePickerDialog.setContentView(R.layout.timepicker);
            Window dialogWindow = timePickerDialog.getWindow();
            // A transparent window background means only the timepicker layout is drawn, not the
            // default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.mainActivity.timePicker = timePickerDialog.findViewById(R.id.timePicker1);
            View doneButton = timePickerDialog.findViewById(R.id.DoneBtn);
            doneButton.setOnClickListener(new TimePickerDoneClickListener(this.mainActivity, timePickerDialog));
            timePickerDialog.show();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        // subscribed is set by ShowSuccessRunnable and cleared by SaveClickListener.
        // AdLoadCallback stores the result in MainActivity.interstitialAd, or null on failure.
        if (MainActivity.subscribed) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.mainActivity.adRequest = adRequest;
            // Loading is asynchronous; the static ad field changes only when AdLoadCallback runs,
            // so until then it keeps its previous value.
            InterstitialAd.load(this.mainActivity, "YOUR_AD_UNIT_ID", adRequest, new AdLoadCallback(this.mainActivity));
        }
    }

}
