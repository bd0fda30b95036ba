/*
 * Checks where SplashActivity sends the user: it finishes at once and opens
 * LanguageSelectionActivity when no language is saved, or MainActivity once PrefsHelper has saved
 * one.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensLanguageChoiceThenMainScreenOnceALanguageIsSaved() {
        assertEquals(LanguageSelectionActivity.class.getName(), start().getComponent().getClassName());

        // A bare Activity, built but not set up, only supplies the Context that PrefsHelper needs.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        new PrefsHelper(any).setLanguage("es");
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }
}
