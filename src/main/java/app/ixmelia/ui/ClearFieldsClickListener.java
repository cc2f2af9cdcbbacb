/*
 * Resets the compose form when its clear control is tapped. After a bounce animation on the tapped
 * text view, it empties the phone number and message fields and sets the current date and time
 * again.
 */
package app.ixmelia.ui;

import android.view.View;
import android.widget.TextView;

import com.zaldalio.jallifaketextsms.MainActivity;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final TextView textView;

    public ClearFieldsClickListener(MainActivity mainActivity, TextView textView) {
        this.mainActivity = mainActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        TextView tappedView = textView;

        activity.playBounceAnimation(tappedView);

        // Any exception during the reset is only printed, so a failure part way through leaves the
        // earlier fields already cleared.
        try {
            activity.phoneNumberField.setText("");
            activity.messageBodyField.setText("");
            activity.setCurrentDateTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
