/*
 * Shows one week's article in a WebView: the title and page come from the extras SemanasActivity
 * sends, and http or https links the page follows open in another app. Private helpers offer other
 * sources: one picks the page or a translation-service URL by language, and one starts
 * GetFmmContent. That task fetches the post's JSON off the UI thread and wraps title, featured
 * image and body in a page linking local asset styles and scripts. It then loads that page and
 * writes it to a cache file named by the post id.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selletia.gestograma.utils.LanguageUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends Activity {

  WebView wv;
  int currentSemana;
  Integer currentPostId;
  String currentLanguage;

  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    //Check if language is set on preferences
    PrefsHelper prefsHelper = new PrefsHelper(this);
    String languagePref = prefsHelper.getLanguage();
    // An empty preference keeps the system locale; otherwise the saved one is applied before the
    // layout is set and before the language is read below.
    if (!languagePref.isEmpty()) {
      //Change locale settings in the app.
      new LanguageUtils(this).loadLocale();
    }

    setContentView(R.layout.web);
    currentLanguage = Locale.getDefault().getLanguage();
    Bundle extras = getIntent().getExtras();
    TextView titulo = findViewById(R.id.titulo);

    wv = findViewById(R.id.web_engine);
    // JavaScript stays on for the loaded page and for the jQuery and fancybox scripts that the
    // HTML built by GetFmmContent links.
    wv.getSettings().setJavaScriptEnabled(true);
    wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    wv.setWebChromeClient(new WebChromeClient() {
    });
    wv.setWebViewClient(new WebViewClient() {
      // Returning true keeps http and https links out of this WebView and opens them with
      // ACTION_VIEW; other schemes return false and load here. The first page, loaded with
      // loadUrl, does not pass through this method.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
          view.getContext().startActivity(
              new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          return true;
        } else {
          return false;
        }
      }
    });
    wv.getSettings().setBuiltInZoomControls(false);
    wv.getSettings().setDisplayZoomControls(true);
    titulo.setText(extras.getString(SemanasActivity.TITULO));

    // getInt gives 0 when the extra is absent; this id names both the JSON post and the cache
    // file.
    currentPostId = extras.getInt(SemanasActivity.POSTID);
    // la semana se envía como long
    currentSemana = (int) extras.getLong(SemanasActivity.SEMANA);

    wv.loadUrl(extras.getString(SemanasActivity.PAGINA));
  }

  public boolean isConnected() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }


  /**
   * The View parameter matches the signature of a click handler named in a layout; it is ignored.
   */
  public void dismissWebView(View view) {
    finish();
  }

  private Void getSemanaContent() {

    // For week 12 the article path becomes 12-semanas-de-embarazo.html under the base, and trUrl
    // wraps that address in a translation request from Spanish to the current language.
    String baseUrl = "https://www.pregnancy-guide.example/semanas-embarazo/";
    String specificUrl = currentSemana + "-semanas-de-embarazo.html";
    String url = baseUrl + specificUrl;

    String googTransUrl =
        "https://translate.google.com/translate?hl=es-419&sl=es&tl=" + currentLanguage + "&u=";
    String trUrl = googTransUrl + url;

    // cache get path
    Context ctx = this.getApplicationContext();
    File cacheDir = ctx.getCacheDir();
    File contentFile = new File(cacheDir, Integer.toString(currentPostId));

    // English, Italian and Spanish load the page extra unchanged; any other language gets the
    // translated article instead.
    if (currentLanguage.equals("en") ||
        currentLanguage.equals("it")) {
      Bundle extras = getIntent().getExtras();
      wv.loadUrl(extras.getString(SemanasActivity.PAGINA));

    } else if (currentLanguage.equals("es")) {
      Bundle extras = getIntent().getExtras();
      wv.loadUrl(extras.getString(SemanasActivity.PAGINA));

    } else {
      wv.loadUrl(trUrl);
    }

    return null;
  }

  private Void getJSONContent(Integer postid) {
    // Nothing is fetched for a null id or when isConnected reports no network; the Void result is
    // always null.
    if (postid == null) {
      return null;
    }

    String url = "https://www.pregnancy-guide.example/wp-json/wp/v2/posts/" + postid + "/?_embed";

    if (!isConnected()) {
      return null;
    }

    new GetFmmContent().execute(url);

    return null;
  }


  /**
   * doInBackground fills htmlContent on a worker thread; onPostExecute runs on the UI thread, so
   * only it touches the WebView.
   */
  private class GetFmmContent extends AsyncTask<String, Void, Void> {

    private String TAG = "JSONPARSER";
    private String htmlContent = "";
    private String currentUrl = "";

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

    }

    @Override
    protected Void doInBackground(String... params) {

      currentUrl = params[0];

      HttpHandler httpHandler = new HttpHandler();
      String jsonStr = httpHandler.makeServiceCall(currentUrl, "GET", null);

      // A null reply or one of 30 characters or fewer is treated as a failure and leaves
      // htmlContent empty.
      if (jsonStr != null && jsonStr.length() > 30) {
        // obtiene el json de la respuesta del servidor
        try {
          JSONObject jsonObj = new JSONObject(jsonStr);

          // All three fields are read before anything is appended, so a missing key throws
          // JSONException with htmlContent still empty; the page is therefore either empty or
          // complete.
          String title = jsonObj.getJSONObject("title").get("rendered").toString();
          String featuredimg = jsonObj.getJSONObject("_embedded").getJSONArray("wp:featuredmedia")
              .getJSONObject(0).get("source_url").toString();
          String contenido = jsonObj.getJSONObject("content").get("rendered").toString();

          // toString never yields null here, so only a body under 20 characters ends the task with
          // an empty page.
          if (contenido == null || contenido.length() < 20) {
            return null;
          }

          htmlContent += "<!DOCTYPE html><html><head>";

          htmlContent += "<meta name='viewport' content='width=device-width, initial-scale=1.0'>";

          htmlContent +=
              "<link rel='stylesheet' type='text/css' href='file:///android_asset/style.css'>";
          htmlContent +=
              "<link rel='stylesheet' type='text/css' href='file:///android_asset/jquery.fancybox.min.css'>";
          htmlContent += "</head><body>";
          htmlContent += "<img class='featuredimg' src='" + featuredimg + "'/>";
          htmlContent += "<h1>" + title + "</h1>";
          htmlContent += contenido;
          htmlContent +=
              "<script type='text/javascript' src='file:///android_asset/jquery-3.5.0.slim.min.js'></script>";
          htmlContent +=
              "<script type='text/javascript' src='file:///android_asset/jquery.fancybox.min.js'></script>";
          htmlContent +=
              "<script type='text/javascript' src='file:///android_asset/js.js'></script>";
          htmlContent += "</body></html>";


        } catch (final JSONException e) {
          // json inválido: se deja el contenido vacío
        }
      } else {
        Log.e(TAG, "Couldn't get json from server.");

      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      // An empty htmlContent still loads, leaving a blank page; only content over 30 characters is
      // cached.
      super.onPostExecute(result);

      // load data
      wv.loadDataWithBaseURL("https://www.pregnancy-guide.example", htmlContent, null, null, null);

      // save cache
      if (htmlContent != null && htmlContent.length() > 30) {
        saveCache(htmlContent, Integer.toString(currentPostId));
      }
    }

    private void saveCache(String htmlContent, String filename) {

      // get path
      Context ctx = getApplicationContext();
      File cacheDir = ctx.getCacheDir();
      File file = new File(cacheDir, filename);

      // create files
      try {
        // createNewFile returns false when the file already exists, so an existing cache entry is
        // kept and not rewritten.
        boolean fileCreated = file.createNewFile();
        if (!fileCreated) {
          return;
        }
      } catch (IOException e) {
        Log.d(TAG, "no se pudo crear archivo");
        return;
      }

      // save cache
      try {
        FileWriter fw = new FileWriter(file);
        BufferedWriter bw = new BufferedWriter(fw);

        bw.write(htmlContent);

        bw.close();
        fw.close();
      } catch (IOException e) {
        Log.d(TAG, e.toString());
      }
    }
  }
}
