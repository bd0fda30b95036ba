/*
 * Follows the chain of in-app activities from SplashActivity and prints the visible text of the
 * last screen reached. When that screen is MainActivity, it also prints each tab's label and
 * target class and the text of a separately built wheel screen.
 */
package com.selletia.gestograma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The README's start command, not one of the tests: starts the app from its launcher activity under
 * Robolectric, with the stand-in server running, follows each activity it starts and prints what the
 * screen it reaches shows. -Dlanguage=es starts it as a user who has chosen a language.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // An unset or empty property leaves the saved language untouched.
        String language = System.getProperty("language", "");
        if (!language.isEmpty()) {
            new PrefsHelper(RuntimeEnvironment.getApplication()).setLanguage(language);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Takes intents off the current screen one by one. Only those whose component lies in the
        // app's own package build a new current screen; others are skipped, and the loop ends when
        // the current screen has started nothing more.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(screen.getPackageName())) {
                // The intent is passed on so the next screen receives its extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        print(screen);
        if (screen instanceof MainActivity) {
            TabHost tabs = ((MainActivity) screen).getTabHost();
            for (int i = 0; i < 3; i++) {
                tabs.setCurrentTab(i);
                TabHost.TabSpec tab = shadowOf(tabs).getCurrentTabSpec();
                System.out.println("tab " + tabs.getCurrentTab() + ": " + shadowOf(tab).getIndicatorLabel() + " -> "
                        + shadowOf(tab).getContentAsIntent().getComponent().getShortClassName());
            }
            tabs.setCurrentTab(0);
            print(Robolectric.buildActivity(GestogramaActivity.class).setup().get());
        }
        server.stop();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree. Non-empty TextView text
     * prints depth first, in child order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
