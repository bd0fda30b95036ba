/*
 * Exercises the notification history. Rows inserted through the Room DAO come back newest first,
 * both straight from the database and in NotificationListActivity's RecyclerView. Tapping a row
 * opens NotificationDetailsActivity with the row's fields as extras. The details screen shows and
 * opens the meeting link only for invitations. setUp empties the tables first because the database
 * instance outlives each test.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.datamodels.NotificationEntity;
import com.selletia.gestograma.roomdb.AppDatabase;
import com.selletia.gestograma.roomdb.NotificationDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryTest {

    @Before
    public void setUp() throws InterruptedException {
        Support.clearHistory();
    }

    /**
     * The message is the title plus " message", so a test can check both fields from the title
     * alone.
     */
    private static NotificationEntity notification(String title, String type, String meetingUrl) {
        NotificationEntity n = new NotificationEntity();
        n.setTitle(title);
        n.setMessage(title + " message");
        n.setType(type);
        n.setMeetingUrl(meetingUrl);
        return n;
    }

    /**
     * Inserts on a separate thread and joins it, because Room rejects database work on the main
     * thread; the join makes every row readable before the caller goes on. The last entity passed
     * is the one read back first.
     */
    private static void store(NotificationEntity... notifications) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        NotificationDao dao = AppDatabase.getInstance(context).notificationDao();
        Thread t = new Thread(() -> {
            for (NotificationEntity n : notifications) {
                dao.insertNotification(n);
            }
        });
        t.start();
        t.join();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void storedNotificationsReadBackNewestFirst() throws Exception {
        // second is inserted after first, so it comes back at index 0.
        store(notification("first", "normal", null), notification("second", "weekly", null));
        List<NotificationEntity> read = Support.stored();
        assertEquals(2, read.size());
        assertEquals("second", read.get(0).getTitle());
        assertEquals("weekly", read.get(0).getType());
        assertEquals("first", read.get(1).getTitle());
    }

    @Test
    public void historyListsNewestFirstAndATapOpensTheDetails() throws Exception {
        store(notification("Taller", "invitation", "https://meet.example/abc"), notification("Nueva semana", "weekly", null));
        NotificationListActivity history = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The adapter may still be unset when setup returns, so await idles the main looper in 25
        // ms steps, up to 400 times, until it appears.
        Support.await(() -> list.getAdapter() != null);

        View first = Support.row(list, 0);
        assertEquals("Nueva semana", text(first, R.id.titleTextView));
        assertEquals("Nueva semana message", text(first, R.id.messageTextView));
        View second = Support.row(list, 1);
        assertEquals("Taller", text(second, R.id.titleTextView));

        // The second row is the older invitation, so its stored meeting URL must travel as the
        // invitationUrl extra along with title, message and type.
        second.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Taller", opened.getStringExtra("title"));
        assertEquals("Taller message", opened.getStringExtra("message"));
        assertEquals("invitation", opened.getStringExtra("type"));
        assertEquals("https://meet.example/abc", opened.getStringExtra("invitationUrl"));
    }

    /**
     * Uses the same extra keys the history list sends, so both ends of that intent are checked
     * against one set of names.
     */
    private static NotificationDetailsActivity details(String type, String url) {
        Intent intent = new Intent().putExtra("title", "Taller").putExtra("message", "Ven").putExtra("type", type)
                .putExtra("invitationUrl", url);
        return Robolectric.buildActivity(NotificationDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void anInvitationShowsItsLinkAndJoinOpensIt() {
        NotificationDetailsActivity screen = details("invitation", "https://meet.example/abc");
        View root = screen.findViewById(android.R.id.content);
        assertEquals("Taller", text(root, R.id.title));
        assertEquals("Ven", text(root, R.id.message));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invitationLayout).getVisibility());
        assertEquals("https://meet.example/abc", text(root, R.id.invitationUrl));

        screen.findViewById(R.id.joinBtn).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://meet.example/abc", opened.getDataString());

        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, so the second click must end in the no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.joinBtn).performClick();
        assertEquals(screen.getString(R.string.no_app_found_which_can_open_this_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherTypesHideTheInvitation() {
        // A non-invitation type with no URL hides the whole invitation layout.
        NotificationDetailsActivity screen = details("weekly", null);
        assertEquals(View.GONE, screen.findViewById(R.id.invitationLayout).getVisibility());
    }
}
