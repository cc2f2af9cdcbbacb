/*
 * Robolectric tests of the prompts MainActivity shows on start, driven by the revoCounter
 * preferences: the in-app review request and the subscribe dialog. Each test seeds Counter, and
 * sometimes dontshowAgain, before building the activity, because the activity reads them during
 * setup. The static dontShowAgain is cleared before each test, so an opt-out from one test cannot
 * hide the dialog in the next.
 */
package com.zaldalio.jallifaketextsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ixmelia.ui.ReviewCompleteListener;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    SharedPreferences prefs;

    @Before
    public void freshState() {
        MainActivity.dontShowAgain = false;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("revoCounter", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewIsRequestedFromCountNineAndFailsWithoutPlayStore() throws Exception {
        // A Counter of 8 leaves reviewManager null, while 9 creates it, so 9 is the lowest count
        // tried that requests a review.
        prefs.edit().putInt("Counter", 8).commit();
        MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(early.reviewManager);
        prefs.edit().putInt("Counter", 9).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.reviewManager);
        // Polls up to 100 times, 20 ms apart, about 2 seconds. Without a store installed the
        // request fails, and a toast reports the failure.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("In-App Request Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewFlowIsLaunchedThroughTheManagerAndItsFailureShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fake supplies a ReviewInfo. This test expects the listener to launch with this
        // activity and that info, then show the failure text when the launch task fails.
        FakeReviewManager fake = new FakeReviewManager(activity);
        activity.reviewManager = new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return fake.requestReviewFlow();
            }

            @Override
            public Task<Void> launchReviewFlow(Activity launcher, ReviewInfo info) {
                assertTrue(launcher == activity && info != null);
                return Tasks.forException(new IllegalStateException("no store"));
            }
        };
        // The listener is attached to the request task by hand; idling lets the chained tasks
        // complete.
        activity.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(activity));
        idle();
        assertEquals("Rating Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribePromptOpensChannelAndItsOptOutIsKept() {
        // A Counter of 10 makes the subscribe dialog, tagged subscribe dialgo, appear during
        // setup.
        prefs.edit().putInt("Counter", 10).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("subscribe dialgo");
        // Its done button opens a channel page and closes the dialog.
        prompt.requireView().findViewById(R.id.done_dialog).performClick();
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.youtube.com/channel/"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("subscribe dialgo"));

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        prompt = (DialogFragment) second.get().getSupportFragmentManager().findFragmentByTag("subscribe dialgo");
        // Ticking dntshowagainsub and then pausing stores the opt-out. The stored Counter is still
        // 10 after two launches and the pause.
        prompt.requireView().findViewById(R.id.dntshowagainsub).performClick();
        second.pause();
        assertTrue(prefs.getBoolean("dontshowAgain", false));
        assertEquals(10, prefs.getInt("Counter", 0));

        // Clearing the static flag leaves only the saved preference to suppress the third dialog.
        MainActivity.dontShowAgain = false;
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(third.getSupportFragmentManager().findFragmentByTag("subscribe dialgo"));
        // With the opt-out cleared, a Counter of 11 also shows no dialog, so among the counts
        // tried, only 10 brings up the prompt.
        prefs.edit().putInt("Counter", 11).putBoolean("dontshowAgain", false).commit();
        MainActivity past = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(past.getSupportFragmentManager().findFragmentByTag("subscribe dialgo"));
    }
}
