/*
 * Lists the pregnancy weeks through SemanaAdapter, which slips an ad row in near the current week,
 * and opens WebActivity for a tapped week. A tap maps the list position back to an index into four
 * parallel resource arrays and passes page, title, post id and week count as extras. The same tap
 * starts an interstitial load, and the flag set after startActivity makes onResume show that ad on
 * return if one has loaded by then.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selletia.gestograma.utils.LanguageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SemanasActivity extends Activity {

  private InterstitialAd mInterstitialAd;
  public static final String SEMANA = "semana";
  public static final String PAGINA = "pagina";
  public static final String TITULO = "titulo";
  public static final String POSTID = "postid";
  private static final String TAG = "SemanasActivityTag";
  private Intent intent;
  private boolean showInterstitialOnResume = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

//Check if language is set on preferences
    PrefsHelper prefsHelper = new PrefsHelper(this);
    String languagePref = prefsHelper.getLanguage();
    // With no saved language the system locale stays; otherwise LanguageUtils applies the saved
    // one before super.onCreate, setContentView and the resource reads below.
    if (!languagePref.isEmpty()) {
      //Change locale settings in the app.
      new LanguageUtils(this).loadLocale();
    }

    super.onCreate(savedInstanceState);
    setContentView(R.layout.semanas);

    final Resources resources = getResources();
    // All four arrays are indexed by the same mapped position in onItemClick, so they must keep
    // the same order and length as texto.
    final String[] texto = resources.getStringArray(R.array.texto_semanas);
    final TypedArray image = resources.obtainTypedArray(R.array.imagen_semanas);
    final String[] paginas = resources.getStringArray(R.array.paginas);
    final int[] postids = resources.getIntArray(R.array.semanas_postid);

    ListView lv1 = findViewById(R.id.listView1);
    SemanaAdapter adapter = new SemanaAdapter(this, R.layout.list_row, texto, image);

    // Assign adapter to ListView
    lv1.setAdapter(adapter);

    // Add native ad adapter cache
    adapter.getNativeAdCache();

    // ListView Item Click Listener
    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int posicion, long id) {

        Log.d("posicion", "" + posicion);

        // Undoes the ad row's shift: with 10 weeks the ad sits at position 8, so a tap at position
        // 9 becomes index 8, while positions up to 8 keep their value.
        if (Util.getSemanas() >= 2 && Util.getSemanas() <= 42) {
          if (posicion > Util.getSemanas() - 2) {
            posicion = posicion - 1;
          }
        }

        Log.d("posicion clic", "" + posicion);

        SemanaAdapter.ViewHolder holder = (SemanaAdapter.ViewHolder) view.getTag();

        // Only rows tagged "normal" open a page; the ad row's holder carries "nativeAd", so a tap
        // on it does nothing here.
        if (holder.type.equals("normal")) {
          requestNewInterstitial();
          intent = new Intent(view.getContext(), WebActivity.class);
          intent.putExtra(PAGINA, paginas[posicion]);
          intent.putExtra(TITULO, texto[posicion]);
          intent.putExtra(POSTID, postids[posicion]);
          // getSemanas returns a long, so this extra is stored as a long, which is why WebActivity
          // reads it with getLong.
          intent.putExtra(SEMANA, Util.getSemanas());
          startActivity(intent);
          showInterstitialOnResume = true;
        }
      }
    });

  }

  @Override
  protected void onDestroy() {

    if (mInterstitialAd != null) {
      mInterstitialAd = null;
    }
    super.onDestroy();
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The flag is cleared only after showing, so if the load has not finished yet a later resume
    // can still show the ad.
    if (showInterstitialOnResume && mInterstitialAd != null) {
      mInterstitialAd.show(this);
      showInterstitialOnResume = false;
    }
  }

  final private void requestNewInterstitial() {

    AdRequest adRequest = new AdRequest.Builder().build();

    InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
        new InterstitialAdLoadCallback() {
          @Override
          public void onAdLoaded(InterstitialAd interstitialAd) {
            // The mInterstitialAd reference will be null until
            // an ad is loaded.
            mInterstitialAd = interstitialAd;
            Log.i(TAG, "onAdLoaded");

          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error
            Log.d(TAG, loadAdError.toString());
            mInterstitialAd = null;
          }
        });
  }
}
