/*
 * Checks the main screen that MainActivity builds under Robolectric. Its tab host holds three
 * tabs, and each tab's content intent launches a known activity. Each of the three icons in the
 * icon bar starts its own screen, and the bar shows only while the first tab is current.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Clicks the view with that id and returns the class name of the activity the click started.
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only its
     * own click.
     */
    private static String opened(MainActivity main, int icon) {
        main.findViewById(icon).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsThreeTabsAndTheIconBarOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabHost = main.getTabHost();
        ShadowTabHost tabs = shadowOf(tabHost);
        String[] labels = {"Gestograma", "Detalles", "Semanas"};
        Class<?>[] screens = {GestogramaActivity.class, DetallesActivity.class, SemanasActivity.class};
        // Each tab's tag is its label, and index i pairs that tag in labels with the expected
        // activity in screens.
        for (int i = 0; i < 3; i++) {
            TabHost.TabSpec spec = tabs.getSpecByTag(labels[i]);
            assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }
        assertEquals("Enero", Util.meses[0]);

        assertEquals(NotificationListActivity.class.getName(), opened(main, R.id.notificationHistoryIcon));
        assertEquals(LanguageSelectionActivity.class.getName(), opened(main, R.id.languageSelectionIcon));
        assertEquals(AboutUsActivity.class.getName(), opened(main, R.id.aboutUsIcon));
    }

    @Test
    public void iconBarShowsOnTheFirstTabOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View icons = main.findViewById(R.id.iconsLayout);
        TabHost tabHost = main.getTabHost();
        // Moving to tab 1 or 2 sets the bar to GONE, and going back to tab 0 must make it VISIBLE
        // again.
        tabHost.setCurrentTab(1);
        assertEquals(View.GONE, icons.getVisibility());
        tabHost.setCurrentTab(2);
        assertEquals(View.GONE, icons.getVisibility());
        tabHost.setCurrentTab(0);
        assertEquals(View.VISIBLE, icons.getVisibility());
    }
}
