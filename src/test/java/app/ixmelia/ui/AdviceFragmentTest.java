/*
 * Robolectric tests for the advice tab. Each test opens AdviceActivity with advice.url pointed at
 * a local address, switches to page 1, and polls the advice TextView until it leaves the loading
 * text. One test serves answers from AdviceServer on a free port. The other points at a port where
 * nothing listens, so the call fails.
 */
package app.ixmelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpServer;
import com.zaldalio.jallifaketextsms.AdviceActivity;
import com.zaldalio.jallifaketextsms.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import advice.AdviceServer;
import api.AdviceClient;

@RunWith(RobolectricTestRunner.class)
public class AdviceFragmentTest {
    static final String LOADING = "Loading…";
    static final String FAILED = "Failed to load Advice! check your connection & Try again";
    HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * The property is set first and the shared client cleared next, so any AdviceClient made later
     * reads this URL in its constructor.
     */
    AdviceActivity openAdviceTab(String url) {
        System.setProperty("advice.url", url);
        AdviceClient.instance = null;
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String awaitAnswer(TextView view) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, which is about 5 seconds. Each round idles the main
        // looper so callbacks posted from the network thread can run. It returns whatever text is
        // showing once the text changes or the time runs out.
        for (int i = 0; i < 250 && view.getText().toString().equals(LOADING); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void showsAdviceFromServiceAndNextFetchesAnother() throws Exception {
        // Port 0 lets the server choose a free port, which getAddress then reports.
        server = AdviceServer.start(0);
        AdviceActivity activity = openAdviceTab("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        TextView advice = activity.findViewById(R.id.advice);
        String first = awaitAnswer(advice);
        assertNotEquals(LOADING, first);
        assertNotEquals(FAILED, first);

        activity.findViewById(R.id.next_advice).performClick();
        // The click resets the text to the loading message at once, before any answer arrives.
        assertEquals(LOADING, advice.getText().toString());
        String next = awaitAnswer(advice);
        assertNotEquals(LOADING, next);
        assertNotEquals(FAILED, next);
    }

    @Test
    public void failedCallShowsRetryHintAndNativeAdFillsSlot() throws Exception {
        int port;
        // Opening and then closing a ServerSocket on port 0 yields a port that was free but now
        // has no listener, so the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AdviceActivity activity = openAdviceTab("http://127.0.0.1:" + port + "/");
        assertEquals(FAILED, awaitAnswer(activity.findViewById(R.id.advice)));
        // The failure path also leaves at least one child view in the native ad slot.
        assertTrue(((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount() > 0);
    }
}
