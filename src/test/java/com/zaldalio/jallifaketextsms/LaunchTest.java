/*
 * Robolectric tests of the splash screen. The splash screen shows the team name in a set typeface,
 * loads saved history into MessageStore, and after a delay opens AdviceActivity and finishes.
 * MessageStore.instance is cleared before each test, so history loaded in one test does not leak
 * into the next.
 */
package com.zaldalio.jallifaketextsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ixmelia.ui.MessageStore;
import app.ixmelia.ui.SmsMessage;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void freshStore() {
        MessageStore.instance = null;
    }

    @Test
    public void splashShowsTeamNameThenOpensAdviceAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView team = splash.findViewById(R.id.btm_teamname);
        assertNotNull(team.getTypeface());
        assertEquals(0, ((List<?>) MessageStore.getInstance().data).size());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing starts before the delay; idling the looper for 500 ms runs the posted launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedHistoryIsReadBackAtLaunch() {
        SmsMessage saved = new SmsMessage();
        saved.textMsg = "see you at six";
        saved.msgType = "inbox";
        ArrayList<SmsMessage> list = new ArrayList<>();
        list.add(saved);
        // saveHistory writes the list to app storage before the splash screen is built, so its
        // load at launch finds the entry.
        MainActivity.saveHistory(RuntimeEnvironment.getApplication(), list);

        Robolectric.buildActivity(SplashScreen.class).setup();

        List<?> store = (List<?>) MessageStore.getInstance().data;
        assertEquals(1, store.size());
        // The single saved message comes back with its text intact.
        assertEquals("see you at six", ((SmsMessage) store.get(0)).textMsg);
    }
}
