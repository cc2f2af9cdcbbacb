/*
 * Robolectric tests of MainActivity, the compose screen. They cover saving with and without the
 * SMS role, the prompt for each missing field, the date and time dialogs, clearing, the update
 * button and contact picking. The @Before step resets the static state that the activity, the
 * history page and the ad code share, because those statics outlive a single test. Helpers fill
 * the form, click save and idle the main looper, so posted work runs before each assertion.
 */
package com.zaldalio.jallifaketextsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ixmelia.ui.HistoryFragment;
import app.ixmelia.ui.MessageStore;
import app.ixmelia.ui.SmsMessage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activity or the history page reads each of these statics. Leaving one set would carry an
     * earlier test's state, such as a true subscribed flag or a stale adapter bound to a destroyed
     * view, into the next test.
     */
    @Before
    public void freshState() {
        MessageStore.instance = null;
        HistoryFragment.adapter = null;
        HistoryFragment.totalCountView = null;
        MainActivity.interstitialAd = null;
        MainActivity.subscribed = false;
        MainActivity.dontShowAgain = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers the SMS role as available and, when held is true, as held by this app. Save then
     * either writes the message or asks for the role.
     */
    static void smsRole(boolean held) {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        if (held) shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
    }

    /**
     * type is the spinner position; idling lets the selection callback run before save is clicked.
     */
    static MainActivity fill(MainActivity activity, int type) {
        activity.phoneNumberField.setText("555-0101");
        activity.messageBodyField.setText("on my way");
        activity.typeSpinner.setSelection(type);
        idle();
        return activity;
    }

    static void save(MainActivity activity) {
        activity.findViewById(R.id.Button_Save).performClick();
        idle();
    }

    @Test
    public void saveWithRoleInsertsMessageShowsSuccessAndRefreshesHistory() {
        smsRole(true);
        // The advice screen is built first, so its history count and list are live when the save
        // lands.
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        TextView total = advice.findViewById(R.id.totalCount);
        assertEquals("0", total.getText().toString());
        // Spinner position 2 is used here, and the saved history entry later reads as type sent.
        MainActivity activity = fill(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
        // Setting the date fields directly bypasses the pickers. The month is zero-based as in
        // Calendar, so 2 is formatted as month 03 in the check below.
        activity.year = 2024;
        activity.month = 2;
        activity.day = 5;
        activity.hour = 14;
        activity.minute = 30;
        save(activity);

        // The first insert must target the sent SMS URI with address, body, a read flag of 0, and
        // a millisecond date built from the fields set above.
        org.robolectric.shadows.ShadowContentResolver.InsertStatement insert =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals("content://sms/sent", insert.getUri().toString());
        ContentValues values = insert.getContentValues();
        assertEquals("555-0101", values.getAsString(Telephony.TextBasedSmsColumns.ADDRESS));
        assertEquals("on my way", values.getAsString(Telephony.TextBasedSmsColumns.BODY));
        assertEquals(0, (int) values.getAsInteger(Telephony.TextBasedSmsColumns.READ));
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(values.getAsLong(Telephony.TextBasedSmsColumns.DATE));
        // Locale.ROOT keeps the formatted digits stable whatever the default locale is.
        assertEquals("05-03-2024 14:30:00", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT).format(date.getTime()));

        List<?> history = (List<?>) MessageStore.getInstance().data;
        assertEquals(1, history.size());
        assertEquals("sent", ((SmsMessage) history.get(0)).msgType);
        assertEquals("1", total.getText().toString());
        RecyclerView list = advice.findViewById(R.id.recyclerView);
        // The count updates at once, but the list rows need 100 ms of idling before row 0 is bound
        // to the new message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView row = list.getChildAt(0).findViewById(R.id.msg_body);
        assertEquals("on my way", row.getText().toString());
        // A non-empty history file shows that the save also persisted the list.
        assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("Fake Text history.txt").length() > 0);

        DialogFragment success = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        View dialog = success.requireView();
        // Timeline: subscribed starts false and turns true within 2 seconds, once the interstitial
        // is shown, while the success text is still hidden. After 4 more seconds the ads-loading
        // layout hides and the success message appears.
        assertFalse(MainActivity.subscribed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue("interstitial shown", MainActivity.subscribed);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.sucss_message).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.adsloading_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sucss_message).getVisibility());
        // Done dismisses the success dialog and removes its fragment.
        dialog.findViewById(R.id.done_dialog).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name"));
    }

    @Test
    public void saveWithoutRoleAsksForItAndInsertsNothing() {
        smsRole(false);
        MainActivity activity = fill(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        save(activity);
        // Without the role, save starts the role request for a result. It neither inserts anything
        // nor records history.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.getAction());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(0, ((List<?>) MessageStore.getInstance().data).size());
    }

    @Test
    public void promptsForEachMissingFieldAndCounterCycles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each save stops at the first missing field, in order: body, number, date, time, then
        // type. Every click still advances the counter.
        save(activity);
        assertEquals("Please Enter Text message", ShadowToast.getTextOfLatestToast());
        activity.messageBodyField.setText("hi");
        save(activity);
        assertEquals("Please Enter phone number", ShadowToast.getTextOfLatestToast());
        activity.phoneNumberField.setText("555");
        activity.dateView.setText("");
        save(activity);
        assertEquals("Please pick message date", ShadowToast.getTextOfLatestToast());
        activity.dateView.setText("01-01-2024");
        activity.timeView.setText("");
        save(activity);
        assertEquals("Please pick message time", ShadowToast.getTextOfLatestToast());
        activity.timeView.setText("10:00");
        // Setting the counter to 12 shows the wrap: this save resets it to 0, and the next one
        // raises it to 1.
        activity.counter = 12;
        save(activity);
        assertEquals("Please chose message type", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.counter);
        save(activity);
        assertEquals(1, activity.counter);
    }

    @Test
    public void dateAndTimeDialogsSetTheirTexts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dateView.performClick();
        // updateDate sets the picker directly. Done formats the date as dd-MM-yyyy, so month index
        // 0 shows as 01 and day 7 shows as 07.
        activity.datePicker.updateDate(2023, 0, 7);
        android.app.Dialog dateDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dateDialog.findViewById(R.id.DoneBtn).performClick();
        assertEquals("07-01-2023", activity.dateView.getText().toString());
        assertFalse(dateDialog.isShowing());

        // With subscribed true and no interstitial, opening the time dialog requests a new ad,
        // which the assertion confirms.
        MainActivity.interstitialAd = null;
        MainActivity.subscribed = true;
        activity.findViewById(R.id.btn_TextTime).performClick();
        idle();
        assertNotNull("subscribed asks for a new interstitial", MainActivity.interstitialAd);
        activity.timePicker.setHour(7);
        activity.timePicker.setMinute(5);
        android.app.Dialog timeDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        timeDialog.findViewById(R.id.DoneBtn).performClick();
        // Hour 7 and minute 5 are zero-padded to 07:05, and the hour field is stored as well.
        assertEquals("07:05", activity.timeView.getText().toString());
        assertEquals(7, activity.hour);
        assertFalse(timeDialog.isShowing());
    }

    @Test
    public void updateButtonOpensTheStoreListing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View update = activity.findViewById(R.id.updatebutton);
        update.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The listing address is built from the running package name, not from a fixed id.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void clearEmptiesFieldsAndSetsNow() {
        MainActivity activity = fill(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        activity.dateView.setText("01-01-2000");
        // Reset clears both text fields and refills date and time with the current moment,
        // replacing the old date.
        activity.findViewById(R.id.Button_rest).performClick();
        assertEquals("", activity.phoneNumberField.getText().toString());
        assertEquals("", activity.messageBodyField.getText().toString());
        java.util.Date now = new java.util.Date();
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now), activity.dateView.getText().toString());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), activity.timeView.getText().toString());
    }

    @Test
    public void pickContactAsksForPermissionFirstThenFillsTheNumber() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View contact = activity.findViewById(R.id.Button_Contect);
        contact.performClick();
        // Without READ_CONTACTS the first click only requests the permission; after the grant, the
        // second click starts a pick for a result.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contact.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // PhoneProvider is registered under this authority and the result URI points at it, so the
        // number the activity reads comes from its single row.
        Robolectric.setupContentProvider(PhoneProvider.class, "phones.test");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://phones.test/1")));
        assertEquals("555-0199", activity.phoneNumberField.getText().toString());
    }

    /** A contacts provider with one phone row. */
    public static class PhoneProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds the cursor from the caller's projection and adds one row holding a single
            // value. MatrixCursor needs the row length to equal the column count, so this serves a
            // query for one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"555-0199"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
