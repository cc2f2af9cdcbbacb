/*
 * Reads the hour and minute from the picker stored on MainActivity and saves them on the activity.
 * It then writes them to the time view as a zero-padded HH:MM string and closes the dialog it was
 * given.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zaldalio.jallifaketextsms.MainActivity;

public final class TimePickerDoneClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Dialog dialog;

    public TimePickerDoneClickListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.mainActivity;
        Dialog dialog2 = this.dialog;
        TimePicker timePicker = activity.timePicker;
        int sdkVersion = Build.VERSION.SDK_INT;
        // getHour exists from API 23 (M); older releases use the deprecated getCurrentHour, whose
        // Integer result is unboxed here.
        activity.hour = (sdkVersion >= Build.VERSION_CODES.M) ? timePicker.getHour() : timePicker.getCurrentHour();
        TimePicker timePicker2 = activity.timePicker;
        activity.minute = (sdkVersion >= Build.VERSION_CODES.M) ? timePicker2.getMinute() : timePicker2.getCurrentMinute();
        StringBuilder time = new StringBuilder();
        // The padded hour is appended as a String and an unpadded one as an int; for example, hour
        // 7 and minute 5 give "07:05", and hour 14 and minute 30 give "14:30".
        time.append((activity.hour < 10) ? "0" + activity.hour : activity.hour);

        time.append(activity.minute < 10 ? ":0" : ":");
        time.append(activity.minute);

        //Set the time string into timeView
        TextView textView = activity.timeView;
        textView.setText(time.toString());

        //Dismiss Time Picker Dialog
        dialog2.dismiss();
    }
}
