/*
 * Clicks info icons on the wheel and details screens. Each click must show the shared
 * Informaciones popup with that icon's own string.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPopupTest {

    private static void assertShows(Activity screen, int icon, String text) {
        screen.findViewById(icon).performClick();
        // Each click is checked through the popup held by Informaciones.getInstance. It is
        // dismissed after each check, so the next click must show it again.
        PopupWindow popup = Informaciones.getInstance(screen).popup;
        assertTrue(popup.isShowing());
        assertEquals(text, ((TextView) popup.getContentView().findViewById(R.id.txInfo)).getText().toString());
        popup.dismiss();
    }

    @Test
    public void eachInfoIconShowsItsOwnText() {
        // MainActivity is set up first, as in the other tests, before the wheel screen is built.
        Robolectric.buildActivity(MainActivity.class).setup();
        GestogramaActivity wheel = Robolectric.buildActivity(GestogramaActivity.class).setup().get();
        assertShows(wheel, R.id.info2, wheel.getString(R.string.info2));
        DetallesActivity details = Robolectric.buildActivity(DetallesActivity.class).setup().get();
        assertShows(details, R.id.info4, details.getString(R.string.info4));
        assertShows(details, R.id.info21, details.getString(R.string.info21));
        // Returning to the wheel after the details screen checks that the shared popup still
        // answers the first screen's icon.
        assertShows(wheel, R.id.info1, wheel.getString(R.string.info1));
    }
}
