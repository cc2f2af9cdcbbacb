/*
 * Handles a tap on the save button, holding the activity and the tapped view from construction.
 * Each tap runs the same steps in the same order: the bounce first, then the send, then the
 * counter and subscribed updates. These last steps act on the activity's own fields and on a
 * static flag, so they change state that other listeners read.
 */
package app.ixmelia.ui;

import android.view.View;
import android.widget.TextView;

import com.zaldalio.jallifaketextsms.MainActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final TextView textView;

    public SaveClickListener(MainActivity mainActivity, TextView textView) {
        this.mainActivity = mainActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        TextView tappedView = textView;

        // The bounce starts before sendMessage, so it plays whatever the send does, including when
        // it throws.
        activity.playBounceAnimation(tappedView);

        try {
            // A failed send is only logged; the counter below still advances.
            activity.sendMessage();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The counter cycles through 0 to 12: a tap at 12 resets it to 0, giving 13 values in all.
        activity.counter = activity.counter >= 12 ? 0 : activity.counter + 1;
        // Clearing subscribed stops TimePickerClickListener from requesting ads until the flag is
        // set again.
        if (MainActivity.subscribed) MainActivity.subscribed = false;
    }

}
