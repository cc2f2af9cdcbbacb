/*
 * Robolectric tests of AdviceActivity's shell: the two tabs bound to a ViewPager2, the compose
 * button, the overflow menu, and the update check run on start. The tests find views by id and
 * idle the main looper so posted work runs. They read each started intent from the activity's
 * shadow, which also consumes it, so every check sees only what the last action started.
 */
package com.zaldalio.jallifaketextsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {
    @Test
    public void tabsAndPagesStayInStepAndFabOpensCompose() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("History", tabs.getTabAt(0).getText().toString());
        assertEquals("Advice", tabs.getTabAt(1).getText().toString());

        // Selecting tab 1 moves the pager, and setting pager item 0 moves the tab back, so the
        // link is checked in both directions.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        activity.findViewById(R.id.fab).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overflowItemsOpenMorePrivacyAndHelpWhoseCloseDismissesIt() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Each call reopens the popup from the three-dot button and invokes its listener directly
        // with the chosen item. It returns whether the listener handled that item.
        Predicate<Integer> choose = id -> {
            activity.findViewById(R.id.three_dot).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            Menu menu = popup.getMenu();
            return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(id));
        };
        assertTrue(choose.test(R.id.menu_aboutus));
        assertEquals(More.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(choose.test(R.id.menu_privacy));
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The help item starts no activity; instead it adds a dialog fragment tagged helpFragment,
        // which appears once the looper idles.
        assertTrue(choose.test(R.id.menu_advice));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment help = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("helpFragment");
        help.requireView().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("helpFragment"));
        // The earlier intents were already consumed, so null here shows the help path started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateCheckRunsOnEachStartAndReachesItsCallback() throws Exception {
        // setup runs start once, and the stop then start runs it a second time, so two update
        // answers are expected.
        Robolectric.buildActivity(AdviceActivity.class).setup().stop().start();
        long answers = 0;
        // Polls up to 100 times, 20 ms apart, about 2 seconds in all. It counts UpdateChecker log
        // lines that name the latest version and stops once both have arrived.
        for (int i = 0; i < 100 && answers < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            answers = ShadowLog.getLogsForTag("UpdateChecker").stream().filter(l -> l.msg.contains("latest 20.2.0")).count();
        }
        assertEquals(2, answers);
    }
}
