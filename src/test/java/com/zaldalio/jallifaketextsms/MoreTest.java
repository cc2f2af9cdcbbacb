/*
 * Robolectric tests of the More screen and the privacy screen. Each link row, when clicked, must
 * start a view intent for its own address and leave an animation on that row. The share row must
 * start a chooser that wraps a send intent carrying the app's store link.
 */
package com.zaldalio.jallifaketextsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Test
    public void linkRowsBounceAndOpenTheirAddressesAndShareSharesTheApp() {
        More more = Robolectric.buildActivity(More.class).setup().get();
        assertEquals("v_20.2.0", ((TextView) more.findViewById(R.id.txtVersion)).getText().toString());
        int[] rows = {R.id.Yt_ONmore, R.id.insta_ONmore, R.id.bycode, R.id.rateus};
        String[] links = {"https://www.youtube.com/channel/sampledev", "https://www.instagram.com/sampledev/",
                "https://play.google.com/store/apps/developer?id=sampledev",
                "https://play.google.com/store/apps/details?id=com.sampledev.ixmelia"};
        // rows and links are paired by index; the fourth link, the store listing, is also the text
        // the share row sends.
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            Intent view = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
            // getAnimation is non-null only when the bounce was started on this very view.
            assertNotNull(more.findViewById(rows[i]).getAnimation());
        }
        more.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(links[3], share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(more.findViewById(R.id.share).getAnimation());
    }

    @Test
    public void privacyScreenShowsItsPolicy() {
        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        android.view.ViewGroup content = privacy.findViewById(android.R.id.content);
        // The policy screen's content root begins with a TextView titled Privacy Policy.
        assertEquals("Privacy Policy", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
