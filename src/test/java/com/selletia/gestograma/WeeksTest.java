/*
 * Checks the week list in SemanasActivity. With a FUR 72 days ago it lists weeks 2 to 40 plus an
 * ad row at the current week minus two, which ends up GONE and opens nothing when tapped. With a
 * FUR beyond week 40 there is no ad row. Each list is built only after MainActivity and then the
 * wheel screen have been set up with the saved FUR.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeeksTest {
    private SemanasActivity weeks;
    private ListView list;

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 72 days is week 10 plus 2 days, so the ad row sits at position 8, between Semana 9 at 7
        // and Semana 10 at 9.
        open(7 * 10 + 2);
    }

    private void open(int furDaysAgo) {
        Support.saveFurDaysAgo(furDaysAgo);
        Robolectric.buildActivity(GestogramaActivity.class).setup();
        weeks = Robolectric.buildActivity(SemanasActivity.class).setup().get();
        list = weeks.findViewById(R.id.listView1);
    }

    private View row(int position) {
        // Asks the adapter for a new view, with none to recycle, instead of reading a laid-out
        // child.
        return list.getAdapter().getView(position, null, list);
    }

    private Intent tap(int position) {
        // Drains intents left by setup or earlier taps, so the returned intent is only what this
        // click starts.
        while (shadowOf(weeks).getNextStartedActivity() != null) {
            // only what this tap starts
        }
        list.performItemClick(row(position), position, position);
        return shadowOf(weeks).getNextStartedActivity();
    }

    @Test
    public void listsWeeksTwoToFortyWithTheHiddenAdRowAtWeekMinusTwo() throws InterruptedException {
        assertEquals("Semana 2", ((TextView) row(0).findViewById(R.id.texto)).getText().toString());
        assertEquals("Semana 9", ((TextView) row(7).findViewById(R.id.texto)).getText().toString());
        assertEquals(40, list.getAdapter().getCount());
        View ad = row(8);
        assertEquals("nativeAd", ((SemanaAdapter.ViewHolder) ad.getTag()).type);
        assertEquals("Semana 10", ((TextView) row(9).findViewById(R.id.texto)).getText().toString());
        assertEquals("Semana 40", ((TextView) row(39).findViewById(R.id.texto)).getText().toString());
        Support.await(() -> ad.getVisibility() == View.GONE);
        assertEquals(View.GONE, ad.getVisibility());

        // After relayout the count must still be 40: 39 week rows plus the ad.
        list.onTouchModeChanged(true); // a touch lays the list out again
        assertEquals(40, list.getCount());
    }

    @Test
    public void aWeekListOpenedAfterAnotherWasDestroyedShowsItsOwnAdRow() {
        // A first list is created and destroyed before the second opens, and the second's ad row
        // must use the second activity as its context.
        Robolectric.buildActivity(SemanasActivity.class).setup().destroy();
        open(7 * 10 + 2);
        assertSame(weeks, row(8).getContext());
    }

    @Test
    public void tappingAWeekOpensItsPageAndTheAdRowOpensNothing() {
        Intent before = tap(7);
        assertEquals(WebActivity.class.getName(), before.getComponent().getClassName());
        assertEquals("Semana 9", before.getStringExtra(SemanasActivity.TITULO));
        assertEquals("https://www.pregnancy-guide.example/semanas-embarazo/9-semanas-de-embarazo.html",
                before.getStringExtra(SemanasActivity.PAGINA));
        assertEquals(2009, before.getIntExtra(SemanasActivity.POSTID, 0));
        // For Semana 9, POSTID is 2009 while SEMANA is 10, one more than the week shown.
        assertEquals(10L, before.getLongExtra(SemanasActivity.SEMANA, 0));

        assertNull(tap(8));

        Intent after = tap(9);
        assertEquals("Semana 10", after.getStringExtra(SemanasActivity.TITULO));
        assertEquals(2010, after.getIntExtra(SemanasActivity.POSTID, 0));
    }

    @Test
    public void outsideWeeksTwoToFortyThereIsNoAdRow() {
        // 301 days is 43 weeks, past week 40, so only the 39 week rows remain and position 8 is
        // Semana 10.
        open(7 * 43);
        assertEquals(39, list.getAdapter().getCount());
        assertEquals("Semana 10", ((TextView) row(8).findViewById(R.id.texto)).getText().toString());
        assertEquals(2010, tap(8).getIntExtra(SemanasActivity.POSTID, 0));
    }
}
