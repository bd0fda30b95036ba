/*
 * Starts WebActivity with the extras that SemanasActivity sends for week 12. It checks the title
 * and that the WebView loads the given page. The WebViewClient must hand an http link to an
 * ACTION_VIEW intent but let a file asset URL load in place. The back button must finish the
 * activity.
 */
package com.selletia.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekPageTest {

    @Test
    public void showsTheWeeksPageOpensOutsideLinksAndClosesOnBack() {
        String page = "https://www.pregnancy-guide.example/semanas-embarazo/12-semanas-de-embarazo.html";
        Intent intent = new Intent().putExtra(SemanasActivity.PAGINA, page).putExtra(SemanasActivity.TITULO, "Semana 12")
                .putExtra(SemanasActivity.POSTID, 2012).putExtra(SemanasActivity.SEMANA, 12L);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("Semana 12", ((TextView) web.findViewById(R.id.titulo)).getText().toString());
        WebView engine = web.findViewById(R.id.web_engine);
        assertEquals(page, shadowOf(engine).getLastLoadedUrl());

        String link = "https://www.pregnancy-guide.example/otra.html";
        // True means the WebView does not load the link itself; the activity started a viewer
        // intent for it instead.
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, link));
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        // A file URL returns false, so the WebView loads it and nothing is started.
        assertFalse(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "file:///android_asset/x.html"));

        web.findViewById(R.id.volver).performClick();
        assertTrue(web.isFinishing());
    }
}
