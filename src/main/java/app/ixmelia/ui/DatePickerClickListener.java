/*
 * Opens a custom title-less dialog holding a date picker when its view is clicked. The picker is
 * stored in MainActivity.datePicker, and the dialog's done button gets a
 * DatePickerDoneClickListener. That listener reads the field, formats the chosen date and closes
 * the dialog. Any failure while building the dialog is printed.
 */
package app.ixmelia.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import com.zaldalio.jallifaketextsms.MainActivity;
import com.zaldalio.jallifaketextsms.R;

import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;


    public DatePickerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);

        try {
            MainActivity context = mainActivity;

            Dialog datePickerDialog = new Dialog(context);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.date_picker);
            Window dialogWindow = datePickerDialog.getWindow();
            // A transparent window background means only the date_picker layout's own drawing
            // shows, not the default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The done listener reads the picker from this shared field rather than from a local,
            // so the field is assigned before the button is wired.
            mainActivity.datePicker = (DatePicker) datePickerDialog.findViewById(R.id.datePicker1);
            View doneButton = datePickerDialog.findViewById(R.id.DoneBtn);
            doneButton.setOnClickListener(new DatePickerDoneClickListener(mainActivity, datePickerDialog));
            datePickerDialog.show();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

}
