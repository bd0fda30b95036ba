package com.selletia.gestograma;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.datamodels.NotificationEntity;
import com.selletia.gestograma.roomdb.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Test helper: puts the wheel on a FUR, waits for work the main looper delivers, reads rows and the history. */
final class Support {
    private Support() {}

    /** The angle at which the month ring shows the date that many days before today. */
    static float angleForDaysAgo(int days) {
        LocalDate fur = LocalDate.now().minusDays(days);
        LocalDate january = LocalDate.now().withDayOfYear(1);
        long delta = ChronoUnit.DAYS.between(january, january.withMonth(fur.getMonthValue()).withDayOfMonth(fur.getDayOfMonth()));
        return 360f - (delta + 0.5f) * 360f / 365f;
    }

    /** Saves that angle, as the app does when it pauses. */
    static void saveFurDaysAgo(int days) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.preferences_file), Context.MODE_PRIVATE)
                .edit().putFloat("angulo", angleForDaysAgo(days)).commit();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The row the list shows at that position, once the main looper has laid it out. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets queued work and answers on their way arrive: idles the main looper for a second. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Empties the history, which outlives a test as the app's database instance does. */
    static void clearHistory() throws InterruptedException {
        Thread cleaner = new Thread(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        cleaner.start();
        cleaner.join();
    }

    /** The stored notifications, read off the main thread as Room wants. */
    static List<NotificationEntity> stored() throws InterruptedException {
        AtomicReference<List<NotificationEntity>> rows = new AtomicReference<>();
        Thread reader = new Thread(() -> rows.set(AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .notificationDao().getAllNotifications()));
        reader.start();
        reader.join();
        return rows.get();
    }

    /** The FUR as the app saves it, yyyyMMdd. */
    static String furDaysAgo(int days) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
    }
}
