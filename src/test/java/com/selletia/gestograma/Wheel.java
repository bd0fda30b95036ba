package com.selletia.gestograma;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.function.BooleanSupplier;

/** Test helper: puts the wheel on a FUR, and waits for work that the main looper delivers. */
final class Wheel {
    private Wheel() {}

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
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
