/*
 * Drives FmmFirebaseMessagingService.onMessageReceived with hand-built data maps and checks which
 * messages become system notifications and history rows. setUp gives every test the same user: a
 * FUR 72 days ago (week 10), Spanish, Madrid and Spain. It also starts a fresh StandInServer and
 * empties the history, and tearDown stops the server. Weekly messages appear once per week, while
 * targeted ones are filtered by weeks, place and language, translated, shown and stored.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.android.volley.NetworkDispatcher;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.selletia.gestograma.datamodels.NotificationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private StandInServer server;
    private FmmFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        Support.clearHistory();
        service = Robolectric.setupService(FmmFirebaseMessagingService.class);
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // The FUR goes into the preferences file as a yyyyMMdd string; 7 * 10 + 2 days ago is 10
        // weeks and 2 days.
        service.getSharedPreferences(service.getString(R.string.preferences_file), Context.MODE_PRIVATE).edit()
                .putString("fur", Support.furDaysAgo(7 * 10 + 2)).commit();
        PrefsHelper prefs = new PrefsHelper(service);
        prefs.setLanguage("es");
        prefs.setCity("Madrid");
        prefs.setCountry("Spain");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the arguments in pairs as key then value, so an odd count throws at keysAndValues[i +
     * 1].
     */
    private void receive(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage("sender", data));
    }

    /**
     * Returns the title of notification id 0, or null while nothing is posted; the second targeted
     * message replaces the first at that id.
     */
    private String shownTitle() {
        Notification n = notifications.getNotification(0);
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Counts live Volley NetworkDispatcher threads, so a test can check that a later translated
     * message leaves no extra dispatchers running.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void newTokensAreStored() {
        service.onNewToken("token-1");
        assertEquals("token-1", service.getSavedToken());

        FmmFirebaseInstanceIDService ids = Robolectric.setupService(FmmFirebaseInstanceIDService.class);
        ids.onTokenRefresh();
        // A refresh through the instance ID service must save whatever token FirebaseInstanceId
        // reports now.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), service.getSavedToken());
    }

    @Test
    public void weeklyMessageShowsTheCurrentWeekOncePerWeek() throws Exception {
        receive("type", "weekly");
        assertEquals("Nueva semana", shownTitle());
        // 72 days is 10 whole weeks, so the body names week 10.
        assertEquals("Ya tienes 10 semanas de embarazo",
                notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        Support.settle();
        List<NotificationEntity> rows = Support.stored();
        assertEquals(1, rows.size());
        assertEquals("weekly", rows.get(0).getType());

        // A second weekly message in the same week is dropped, and the history still holds one
        // row.
        receive("type", "weekly");
        Support.settle();
        assertEquals(1, Support.stored().size());
    }

    @Test
    public void targetedMessagesAreTranslatedShownAndStored() throws Exception {
        receive("type", "normal", "title", "Hola mamá", "body", "Control el lunes", "startingWeek", "8", "endingWeek", "10",
                "city", "MADRID", "language", "es");
        // Translation finishes later, so wait until a notification is posted. "MADRID" and "spain"
        // still match the saved Madrid and Spain, and the "[es] " prefix marks the translated
        // title and body.
        Support.await(() -> shownTitle() != null);
        assertEquals("[es] Hola mamá", shownTitle());
        assertEquals("[es] Control el lunes", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        long translatorThreads = volleyThreads();

        receive("type", "invitation", "title", "Taller", "body", "Ven", "invitationUrl", "https://meet.example/abc",
                "country", "spain");
        Support.await(() -> "[es] Taller".equals(shownTitle()));
        Support.settle();
        List<NotificationEntity> rows = Support.stored();
        assertEquals(2, rows.size());
        // Newest first: the invitation is at index 0 with its meeting URL, and the normal message
        // was stored with its translated title.
        assertEquals("invitation", rows.get(0).getType());
        assertEquals("https://meet.example/abc", rows.get(0).getMeetingUrl());
        assertEquals("normal", rows.get(1).getType());
        assertEquals("[es] Hola mamá", rows.get(1).getTitle());
        assertEquals(translatorThreads, volleyThreads());
    }

    @Test
    public void messagesOutsideTheirWeeksPlaceOrReachShowNothing() throws Exception {
        // Each message fails one check for this week-10 user in Madrid, Spain, speaking Spanish.
        // The failures are: a start after week 10, an end before it, another city, another
        // country, another language, a non-numeric week, an unknown type and an empty body.
        receive("type", "normal", "title", "a", "body", "b", "startingWeek", "11");
        receive("type", "normal", "title", "a", "body", "b", "endingWeek", "9");
        receive("type", "normal", "title", "a", "body", "b", "city", "Lima");
        receive("type", "invitation", "title", "a", "body", "b", "city", "Madrid", "country", "Peru");
        receive("type", "normal", "title", "a", "body", "b", "language", "fr");
        receive("type", "normal", "title", "a", "body", "b", "startingWeek", "diez");
        receive("type", "other", "title", "a", "body", "b");
        receive("type", "normal", "title", "a", "body", "");
        Support.settle();
        assertEquals(0, notifications.size());

        // With the server stopped, even a message that passes every check is neither shown nor
        // stored. A new server is started afterwards so that tearDown has one to stop.
        server.stop();
        receive("type", "normal", "title", "a", "body", "b");
        Support.settle();
        assertEquals(0, notifications.size());
        assertTrue(Support.stored().isEmpty());
        server = new StandInServer();
    }
}
