/*
 * Tests LanguageSelectionActivity: 50 languages, English first, and next dimmed until a choice is
 * made. Search matches names or codes, and the chosen code is saved through PrefsHelper and
 * applied as the locale. Next then opens CitiesActivity, or MainActivity once a city and country
 * are saved. A last test checks that another screen applies a saved code with a region before its
 * layout.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void searchTapAndNextSaveTheLanguageAndOpenTheCityChoice() {
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View next = screen.findViewById(R.id.nextBtn);
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("English", name(Support.row(list, 0)));
        // 0.3 alpha marks next as unusable until a row is chosen.
        assertEquals(0.3f, next.getAlpha(), 0.001);

        EditText search = screen.findViewById(R.id.searchEt);
        // "fran" leaves exactly one row.
        search.setText("fran");
        assertEquals(1, list.getAdapter().getItemCount());
        // A native-script search finds Japanese, so native names are searched as well as English
        // ones.
        search.setText("日本");
        assertEquals("Japanese", name(Support.row(list, 0)));
        // "zh-" matches two codes, so codes are searched too, including their region part.
        search.setText("zh-");
        assertEquals(2, list.getAdapter().getItemCount());
        // An empty search brings back all 50 rows.
        search.setText("");
        assertEquals(50, list.getAdapter().getItemCount());

        search.setText("French");
        Support.row(list, 0).performClick();
        assertEquals(View.VISIBLE, Support.row(list, 0).findViewById(R.id.selectedImage).getVisibility());
        assertEquals(1f, next.getAlpha(), 0.001);

        next.performClick();
        // The saved code also becomes the JVM default locale and the screen's configuration
        // locale, so both change at once.
        assertEquals("fr", new PrefsHelper(screen).getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CitiesActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void nextGoesToTheMainScreenOnceCityAndCountryAreSaved() {
        // Built without setup, so the preferences are written before any onCreate reads them.
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).get();
        PrefsHelper prefs = new PrefsHelper(screen);
        prefs.setLanguage("es");
        prefs.setCity("Berlin");
        prefs.setCountry("Germany");
        // This second build runs onCreate with "es" saved. It must preselect row 1, leaving
        // English in row 0 unselected.
        screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, Support.row(list, 1).findViewById(R.id.selectedImage).getVisibility());
        assertEquals(View.INVISIBLE, Support.row(list, 0).findViewById(R.id.selectedImage).getVisibility());

        // A saved language counts as a choice, so next works without a tap. With city and country
        // also saved, it skips the city screen.
        screen.findViewById(R.id.nextBtn).performClick();
        assertEquals("es", prefs.getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenAppliesTheSavedLanguageBeforeItsLayout() {
        // "zh-TW" is split at the hyphen into language and region, so it must come out as
        // Locale.TAIWAN in both the configuration and the default locale.
        new PrefsHelper(RuntimeEnvironment.getApplication()).setLanguage("zh-TW");
        AcercaActivity screen = Robolectric.buildActivity(AcercaActivity.class).setup().get();
        assertEquals(Locale.TAIWAN, screen.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.TAIWAN, Locale.getDefault());
    }
}
