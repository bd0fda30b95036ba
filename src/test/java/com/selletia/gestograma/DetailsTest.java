/*
 * Checks the text fields of DetallesActivity for a fur saved a given number of days ago. Each case
 * opens MainActivity, then GestogramaActivity, then the details screen, in that order. Other cases
 * call DetallesSingleton and Util directly: one checks which table row a week selects, and one
 * checks which zodiac index a fechaParto gives.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private DetallesActivity details;

    @Before
    public void setUp() {
        // Each test starts with MainActivity set up once, before any fur is saved.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void open(int daysAgo) {
        Support.saveFurDaysAgo(daysAgo);
        Robolectric.buildActivity(GestogramaActivity.class).setup();
        details = Robolectric.buildActivity(DetallesActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsEveryFieldForTheWheelsFur() {
        // 7 * 12 + 5 = 89 days gives 12 weeks 5 days. The "faltan" figure of 27 weeks 2 days adds
        // to it to make exactly 40 weeks.
        open(7 * 12 + 5);
        assertEquals(" 12 semanas, 5 días", text(R.id.label_semanas));
        assertEquals("(faltan 27 semanas, 2 días)", text(R.id.label_faltan2));
        assertEquals(" 2 meses", text(R.id.edit_meses2));
        assertEquals(" Trimestre 1", text(R.id.edit_trimestre2));
        assertEquals(" 10 semanas", text(R.id.edit_gestacional2));
        assertEquals(" 95 mmHg", text(R.id.edit_minp5_12));
        assertEquals(" 140 mmHg", text(R.id.edit_maxp95_12));
        assertEquals(" 55 mmHg", text(R.id.edit_minp5_22));
        assertEquals(" 90 mmHg", text(R.id.edit_maxp95_22));
        // week 12 reads index 11 of each table
        assertEquals(" 21 mm", text(R.id.edit_diametro2));
        assertEquals(" 8 mm", text(R.id.edit_longitud2));
        assertEquals(" 14 g", text(R.id.edit_peso2));
        assertEquals(" 5.4 cm", text(R.id.edit_talla2));
        assertEquals(" --", text(R.id.edit_minp5_13));
        assertEquals(" 0.5 kg", text(R.id.edit_minp25_12));
        assertEquals(" 2.5 kg", text(R.id.edit_maxp90_12));
        assertEquals(" --", text(R.id.edit_minp25_22));
        assertEquals(" --", text(R.id.edit_contracciones2));
        // Both sides are trimmed because the screen's labels carry a leading space that
        // getFechaFur's text may not.
        assertEquals(text(R.id.edit_fur2).trim(), Util.getFechaFur(Support.angleForDaysAgo(7 * 12 + 5)).trim());
    }

    @Test
    public void outOfRangeShowsDashesEverywhere() {
        // 7 * 43 = 301 days is past the handled range. Every listed field then shows "  --", with
        // two leading spaces, not the one space the in-range values carry.
        open(7 * 43);
        for (int id : new int[] {R.id.edit_fur2, R.id.edit_parto2, R.id.label_semanas, R.id.label_faltan2,
                R.id.edit_zodiaco2, R.id.edit_peso2, R.id.edit_maxp90_22, R.id.edit_contracciones2}) {
            assertEquals("  --", text(id));
        }
    }

    @Test
    public void weeksZeroAndOneBothReadTheFirstRow() {
        // The singleton outlives a single test, so this test loads its own 42-row weight table
        // whose entries name their row.
        DetallesSingleton ds = DetallesSingleton.getInstance();
        String[] pesos = new String[42];
        for (int i = 0; i < 42; i++) {
            pesos[i] = "row" + i;
        }
        ds.addPesos(pesos);
        // Each pair is days ago and expected row. 3 days (week 0) and 8 days (week 1) both read
        // row 0, 15 days (week 2) reads row 1, and 7 * 42 days reads the last row, 41.
        int[][] daysAndRow = {{3, 0}, {8, 0}, {15, 1}, {7 * 42, 41}};
        for (int[] c : daysAndRow) {
            float angle = Support.angleForDaysAgo(c[0]);
            // The returned text is discarded; the call is made before actualizar, as the screens
            // do.
            Util.getFechaFur(angle);
            ds.actualizar(angle);
            ds.actualizarPropiedades();
            // PESO is a static field that actualizarPropiedades fills with the row's value behind
            // one leading space.
            assertEquals(" row" + c[1], DetallesSingleton.PESO);
        }
    }

    @Test
    public void zodiacSignFollowsTheDueDate() {
        String[] signs = {"Acuario", "Piscis", "Aries", "Tauro", "Géminis", "Cáncer", "Leo", "Virgo", "Libra",
                "Escorpio", "Sagitario", "Capricornio"};
        // Each row holds a zero-based Calendar month, a day, and the expected index into signs.
        // The rows sit on both sides of several sign boundaries.
        int[][] monthDayAndSign = {{0, 20, 11}, {0, 21, 0}, {1, 19, 0}, {1, 20, 1}, {2, 21, 2}, {6, 23, 6},
                {10, 22, 10}, {11, 21, 10}, {11, 22, 11}};
        for (int[] c : monthDayAndSign) {
            Util.fechaParto.set(2025, c[0], c[1]);
            // Comparing through signs makes a failure print sign names rather than bare indexes.
            assertEquals(signs[c[2]], signs[Util.getIndiceZodiaco()]);
        }
    }
}
