/*
 * Robolectric tests for the history list on AdviceActivity's first page, driven through the shared
 * MessageStore data list. Each test clears MessageStore.instance first, so it starts with a fresh
 * store. Messages added to that list before the activity is built appear as rows. Long-pressing a
 * row opens a confirm dialog whose yes button removes the entry, updates the count and rewrites
 * the history file.
 */
package app.ixmelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.jallifaketextsms.AdviceActivity;
import com.zaldalio.jallifaketextsms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void freshStore() {
        MessageStore.instance = null;
    }

    /**
     * Number, date and time are fixed, so only the body and the type differ between rows.
     */
    static SmsMessage message(String body, String type) {
        SmsMessage m = new SmsMessage();
        m.textMsg = body;
        m.phoneNumber = "555-0101";
        m.msgType = type;
        m.msgDate = "05-03-2024";
        m.msgTime = "14:30";
        return m;
    }

    /**
     * Reads the text of the view with the given id inside the i-th child currently laid out. Only
     * attached children count, so the list must already be laid out.
     */
    static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void emptyHistoryShowsPlaceholderRowCountAndBannerAd() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An empty store still yields one row, the placeholder text, while the count shows 0.
        assertEquals(1, list.getChildCount());
        assertEquals("No History available Yet", row(list, 0, R.id.msg_body));
        assertEquals("0", ((TextView) activity.findViewById(R.id.totalCount)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_ad_container)).getChildCount() > 0);
    }

    @Test
    public void longPressYesDeletesAndSavesNoOnlyCloses() throws Exception {
        // The test changes the store's list in place before the activity starts, so the list reads
        // these two entries when it is built.
        List<SmsMessage> data = (List<SmsMessage>) MessageStore.getInstance().data;
        data.add(message("first", "inbox"));
        data.add(message("second", "failed"));
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("second", row(list, 1, R.id.msg_body));
        assertEquals("555-0101", row(list, 1, R.id.msg_name_or_number));
        assertEquals("failed", row(list, 1, R.id.msg_type));
        assertEquals("2", ((TextView) activity.findViewById(R.id.totalCount)).getText().toString());

        // The first long press is answered no: the dialog closes and both entries remain.
        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exitdialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, data.size());

        // The second long press on row 0 is answered yes, which removes the first entry.
        list.getChildAt(0).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exitdialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, data.size());
        assertEquals("1", ((TextView) activity.findViewById(R.id.totalCount)).getText().toString());
        // Idling 100 ms lets the removal finish, so row 0 is bound again to the remaining message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("second", row(list, 0, R.id.msg_body));
        // The saved file holds one serialized List, now of size 1, which shows that yes also saved
        // the history.
        try (ObjectInputStream in = new ObjectInputStream(activity.openFileInput("Fake Text history.txt"))) {
            assertEquals(1, ((List<?>) in.readObject()).size());
        }
    }
}
