/*
 * Drives CitiesActivity end to end. It checks the first row, checks that next does nothing without
 * a choice, narrows the list by search text, selects a row, and expects the city and country to be
 * saved through PrefsHelper before MainActivity opens.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    /**
     * Reads a row's single label, which shows the city and country joined by a comma, as in
     * "Madrid, Spain".
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.city_country_text_view)).getText().toString();
    }

    @Test
    public void searchTapAndNextSaveTheCityAndOpenTheMainScreen() throws InterruptedException {
        CitiesActivity screen = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View next = screen.findViewById(R.id.nextBtn);
        assertEquals("Madrid, Spain", text(Support.row(list, 0)));
        // The unfiltered count, kept so the test can wait until a search has narrowed the list.
        int all = list.getAdapter().getItemCount();

        next.performClick();
        // Nothing is selected yet, so next must start no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        EditText search = screen.findViewById(R.id.searchEt);
        // Upper-case MEXICO still finds rows, three of them, headed by Ciudad de México; plain
        // bogota then finds Bogotá, so neither case nor accent has to match.
        search.setText("MEXICO");
        // The count is polled through Support.await instead of read at once, because the filtered
        // list may arrive after setText returns.
        Support.await(() -> list.getAdapter().getItemCount() < all);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ciudad de México, Mexico", text(Support.row(list, 0)));
        search.setText("bogota");
        Support.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bogotá, Colombia", text(Support.row(list, 0)));

        Support.row(list, 0).performClick();
        assertEquals(View.VISIBLE, Support.row(list, 0).findViewById(R.id.selectedImage).getVisibility());
        // Selecting a row raises next to full opacity; before a choice it is dimmed.
        assertEquals(1f, next.getAlpha(), 0.001);
        next.performClick();
        PrefsHelper prefs = new PrefsHelper(screen);
        // The saved city is the accented display name, not the ASCII form used for matching.
        assertEquals("Bogotá", prefs.getCity());
        assertEquals("Colombia", prefs.getCountry());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
