package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import com.selletia.gestograma.datamodels.NotificationEntity;
import com.selletia.gestograma.roomdb.AppDatabase;
import com.selletia.gestograma.roomdb.NotificationDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryTest {

    private static NotificationEntity notification(String title, String type) {
        NotificationEntity n = new NotificationEntity();
        n.setTitle(title);
        n.setMessage(title + " message");
        n.setType(type);
        return n;
    }

    @Test
    public void storedNotificationsReadBackNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationDao dao = AppDatabase.getInstance(context).notificationDao();
        AtomicReference<List<NotificationEntity>> read = new AtomicReference<>();
        Thread t = new Thread(() -> {
            dao.insertNotification(notification("first", "normal"));
            dao.insertNotification(notification("second", "weekly"));
            read.set(dao.getAllNotifications());
        });
        t.start();
        t.join();
        assertEquals(2, read.get().size());
        assertEquals("second", read.get().get(0).getTitle());
        assertEquals("weekly", read.get().get(0).getType());
        assertEquals("first", read.get().get(1).getTitle());
    }
}
