/*
 * Checks the wheel in GestogramaActivity. The date label shows today, and a drag on the month ring
 * changes the FUR. The due date and the weeks-plus-days label follow from the FUR, and both turn
 * to dashes beyond the range. MainActivity is set up before each test, and each test builds the
 * wheel itself, after Support.saveFurDaysAgo has stored a ring angle where needed.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {
    private GestogramaActivity wheel;

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private String text(int id) {
        return ((TextView) wheel.findViewById(id)).getText().toString();
    }

    /** Reads " 5 Marzo 2026" back as a date, whatever the month names are cut to. */
    private static LocalDate date(String shown) {
        // Splits the trimmed text on spaces and finds the month by its position in Util.meses. An
        // unknown name gives month 0, which makes LocalDate.of throw.
        String[] parts = shown.trim().split(" ");
        int month = Arrays.asList(Util.meses).indexOf(parts[1]) + 1;
        return LocalDate.of(Integer.parseInt(parts[2]), month, Integer.parseInt(parts[0]));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragOnTheMonthRingMovesFurDueDateAndWeeks() {
        wheel = Robolectric.buildActivity(GestogramaActivity.class).setup().get();
        String before = text(R.id.edit_fur);
        LocalDate today = LocalDate.now();
        assertEquals(" " + today.getDayOfMonth() + " " + Util.meses[today.getMonthValue() - 1] + " " + today.getYear(), text(R.id.label_fecha));

        View ring = wheel.findViewById(R.id.fondo1);
        // The drag points lie 100 px from (30, mid-height) and sweep a quarter turn, from the
        // right of that point, through 45 degrees, to straight below it.
        float cx = 30, cy = ring.getHeight() / 2f;
        touch(ring, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(ring, MotionEvent.ACTION_MOVE, cx + 71, cy + 71);
        touch(ring, MotionEvent.ACTION_MOVE, cx, cy + 100);
        touch(ring, MotionEvent.ACTION_UP, cx, cy + 100);

        assertNotEquals(before, text(R.id.edit_fur));
        LocalDate fur = date(text(R.id.edit_fur));
        // The due date is 280 days after the FUR.
        assertEquals(fur.plusDays(280), date(text(R.id.edit_parto)));
        long days = ChronoUnit.DAYS.between(fur, LocalDate.now());
        // For example, 87 days gives "12 + 3" and 84 gives "12". Past 42 weeks and 6 days (300
        // days) the label is "--".
        String weeks = days / 7 + (days % 7 > 0 ? " + " + days % 7 : "");
        assertEquals(days > 42 * 7 + 6 ? "--" : weeks, text(R.id.label_semanas));
    }

    @Test
    public void weeksAndDaysFollowTheSavedFurAndDashesOutOfRange() {
        Support.saveFurDaysAgo(7 * 12 + 5);
        wheel = Robolectric.buildActivity(GestogramaActivity.class).setup().get();
        assertEquals("12 + 5", text(R.id.label_semanas));
        assertEquals(LocalDate.now().minusDays(7 * 12 + 5).plusDays(280), date(text(R.id.edit_parto)));

        // 301 days is past the 300-day limit, so both the weeks label and the due date show
        // dashes.
        Support.saveFurDaysAgo(7 * 43);
        wheel = Robolectric.buildActivity(GestogramaActivity.class).setup().get();
        assertEquals("--", text(R.id.label_semanas));
        assertEquals("  --", text(R.id.edit_parto));
    }
}
