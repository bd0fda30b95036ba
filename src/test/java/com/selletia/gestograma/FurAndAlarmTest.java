/*
 * Tests what leaving the wheel screen does with a fur saved some days ago. Pausing saves the fur
 * and angle, arms a seven-day repeating alarm aimed at NotifReceiver, and, when a token is stored,
 * sends one GET update with the fur and token to the local server. The last test checks which
 * weeks make NotifReceiver show a notification.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FurAndAlarmTest {
    private StandInServer server;
    private MainActivity main;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // The server is up before MainActivity is built, so any request made during setup has
        // somewhere to land; tearDown stops it after each test.
        server = new StandInServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SharedPreferences prefs() {
        // Opens the same file PrefsHelper uses, so the test can reach keys PrefsHelper has no
        // getter for, such as fur, angulo and fbtoken.
        return main.getSharedPreferences(main.getString(R.string.preferences_file), Context.MODE_PRIVATE);
    }

    private ActivityController<GestogramaActivity> wheelOn(int daysAgo) {
        // The fur is saved first because the wheel screen reads it while being set up.
        Support.saveFurDaysAgo(daysAgo);
        return Robolectric.buildActivity(GestogramaActivity.class).setup();
    }

    @Test
    public void aChangedFurIsSavedSentWithTheTokenAndRearmsTheWeeklyAlarm() throws Exception {
        // commit writes synchronously, so the token is stored before the wheel screen opens.
        prefs().edit().putString("fbtoken", "tok-1").commit();
        ActivityController<GestogramaActivity> wheel = wheelOn(7 * 10 + 2);
        // The angle the wheel computed is read before pause, to check that pausing stores the same
        // value.
        float angle = prefs().getFloat("angulo", 0);
        wheel.pause();

        assertEquals(Support.furDaysAgo(7 * 10 + 2), prefs().getString("fur", ""));
        assertEquals(angle, prefs().getFloat("angulo", 0), 0.0001);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
        // Integer division by Util.CONSTANTE_DIAS turns the remaining milliseconds into days. The
        // added minute keeps a trigger just under a whole day away from flooring to the day below.
        long days = (alarm.getTriggerAtMs() - System.currentTimeMillis() + 60_000) / Util.CONSTANTE_DIAS;
        assertTrue(days >= 1 && days <= 7);
        assertEquals(NotifReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The request arrives off the calling thread, so the test waits until the server has
        // recorded one.
        Support.await(() -> !server.received().isEmpty());
        Map<String, String> request = server.received().get(0);
        assertEquals("GET", request.get("method"));
        assertEquals("update", request.get("action"));
        assertEquals(Support.furDaysAgo(7 * 10 + 2), request.get("fur"));
        assertEquals("tok-1", request.get("token"));

        // A second pause with an unchanged fur must send nothing new; settle gives any stray
        // request time to arrive before counting.
        wheel.resume().pause();
        Support.settle();
        assertEquals(1, server.received().size());
    }

    @Test
    public void outsideWeeksThreeToThirtyNineTheAlarmIsCancelledAndNoTokenSendsNothing() throws Exception {
        // At week 10 the alarm is armed. At 15 days, week 2, a later pause cancels it, and with no
        // token stored no request is ever sent.
        wheelOn(7 * 10).pause();
        assertTrue(alarms.getNextScheduledAlarm() != null);
        wheelOn(7 * 2 + 1).pause();
        assertNull(alarms.getNextScheduledAlarm());
        Support.settle();
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void theWeeklyAlarmShowsTheWeekFromFourToForty() {
        NotifReceiver receiver = new NotifReceiver();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shown = shadowOf(manager);
        wheelOn(7 * 10 + 2);
        // A boot broadcast shows nothing; only an intent aimed at NotifReceiver produces the
        // weekly notification.
        receiver.onReceive(main, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, shown.size());
        receiver.onReceive(main, new Intent(main, NotifReceiver.class));
        // 72 days is week 10, shown under notification id 123. The channel must also exist, since
        // Android 8 and later drop notifications posted to a missing channel.
        assertEquals("Ya tienes 10 Semanas de embarazo", shown.getNotification(123).extras.getString(Notification.EXTRA_TITLE));
        String channel = shown.getNotification(123).getChannelId();
        assertTrue(channel != null && manager.getNotificationChannel(channel) != null);

        manager.cancelAll();
        // 27 days is week 3, below four, so the receiver shows nothing.
        wheelOn(7 * 3 + 6);
        receiver.onReceive(main, new Intent(main, NotifReceiver.class));
        assertEquals(0, shown.size());
    }
}
