/*
 * Robolectric tests of the about screens. One clicks each social row of AboutUsActivity and
 * expects a view intent for that row's link. The other expects the first content child of
 * AcercaActivity to show the About1 string.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void eachRowOpensItsLink() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        int[] rows = {R.id.instaLayout, R.id.youtubeLayout, R.id.fbLayout, R.id.webLayout};
        String[] links = {"https://www.instagram.com/sampleaccount", "https://www.youtube.com/sampleaccount",
                "https://www.facebook.com/sampleaccount/", "https://www.sample-site.example/"};
        // rows and links pair by index, so both arrays must keep the same order and length.
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent opened = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }
    }

    @Test
    public void acercaShowsTheAboutText() {
        AcercaActivity acerca = Robolectric.buildActivity(AcercaActivity.class).setup().get();
        ViewGroup content = acerca.findViewById(android.R.id.content);
        // android.R.id.content is the activity's root frame. The cast needs its first child to be
        // the text view itself, not a layout wrapping it.
        assertEquals(acerca.getString(R.string.About1), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
