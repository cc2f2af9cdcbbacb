/*
 * Reads the date chosen in the picker stored on MainActivity and saves day, month and year on the
 * activity. It then writes them to the date view as day-month-year and closes the dialog it was
 * given.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zaldalio.jallifaketextsms.MainActivity;

public final class DatePickerDoneClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Dialog dialog;

    public DatePickerDoneClickListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.mainActivity;
        Dialog dialog2 = this.dialog;
        //  Getting the date from the date picker.
        activity.day = activity.datePicker.getDayOfMonth();
        activity.month = activity.datePicker.getMonth();
        activity.year = activity.datePicker.getYear();
        // DatePicker months are zero-based, so one is added for display, while activity.month
        // keeps the zero-based value.
        String monthInWords = String.valueOf(activity.month + 1);
        String dayInWords = String.valueOf(activity.day);

        //Making the Date string
        if (activity.month + 1 < 10) {
            monthInWords = "0" + monthInWords;
        }
        if (activity.day < 10) {
            dayInWords = "0" + activity.day;
        }
        // Both parts are zero-padded to two digits; for example, day 5 and month index 2 give
        // "05-03-" followed by the year.
        String dateInString = dayInWords + "-" + monthInWords + "-" + activity.year;
        //Set the Date String into dateView
        TextView textView = activity.dateView;
        textView.setText(dateInString);
        //Close the dialog
        dialog2.dismiss();

    }
}
