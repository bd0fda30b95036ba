package com.selletia.gestograma;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Adapter for the week list that inserts one ad row at index semana - 2 when semana is 2..40. Row
 * views carry a ViewHolder tag whose type is "normal" or "nativeAd".
 */
public class SemanaAdapter extends BaseAdapter {
  /** Set by the constructor, so getNativeAdCache inflates with this adapter's context. */
  private LayoutInflater mInflater = null;
  private String[] mTextos;
  private TypedArray mImagenes;
  private int mViewResourceId;

  public static boolean showAd;

  /** This adapter's ad row; once created it is returned again and never rebuilt. */
  private ViewHolder nativeAdCache;

  public SemanaAdapter(Context context, int viewResourceId, String[] texto, TypedArray image) {
    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    mTextos = texto;
    mImagenes = image;
    mViewResourceId = viewResourceId;
  }

  public int getCount() {
    // Counts the ad row from the start, as getView places it, so the count never changes under
    // the list.
    int semana = (int) Util.getSemanas();
    return semana >= 2 && semana <= 40 ? mTextos.length + 1 : mTextos.length;
  }

  public Object getItem(int posicion) {
    return mTextos[posicion];
  }

  public long getItemId(int posicion) {
    return posicion;
  }

  public View getView(int posicion, View convertView, ViewGroup parent) {

    int semana = (int) Util.getSemanas();
    // Ad row index. For example, semana 10 puts the ad at row 8, the ninth row.
    int adPosition = semana - 2;

    // Verifica si debe mostrar anuncio
    if (posicion == adPosition) {
      showAd = true;
    } else {
      showAd = false;
    }

    //Verifica si cantidad de semanas es válida
    if (semana < 2 || semana > 40) {
      // Si no lo es quita el anuncio
      showAd = false;
    }

    // Rows after the ad move back one slot so text and image skip the ad row. With semana 10, row
    // 9 reads item 8. Only rows 1..39 are shifted.
    if (semana >= 2 && semana <= 40 && posicion > 0 && posicion <= 39) {
      if (posicion > adPosition) {
        posicion = posicion - 1;
      }
    }

    ViewHolder holder;
    String viewHolderStatus;

    if (convertView == null) {
      holder = new ViewHolder();
      viewHolderStatus = "none";
    } else {
      // The tag is the ViewHolder set below or in getNativeAdCache, so its type tells which layout
      // a recycled view holds.
      holder = (ViewHolder) convertView.getTag();
      viewHolderStatus = holder.type;
    }

    if (showAd) {
      // Mostrar anuncio
      Log.d("rowlist", "Mostrando anuncio");

      if (viewHolderStatus.equals("none") || viewHolderStatus.equals("normal")) {
        // No hay anuncio y crea uno nuevo
        convertView = getNativeAdCache().view;
      } else {
        Log.d("rowlist", "reutilizar vista de anuncio");
        // El anuncio ya está en caché
      }
      return convertView;

    } else {
      // No mostrar anuncio
      // Buscar vista "normal"
      if (viewHolderStatus.equals("none") || viewHolderStatus.equals("nativeAd")) {
        Log.d("rowlist", "generando vista normal");
        // No hay vista normal

        holder = new ViewHolder();
        convertView = mInflater.inflate(mViewResourceId, null);
        holder.imageView = convertView.findViewById(R.id.imagen);
        holder.textView = convertView.findViewById(R.id.texto);
        holder.view = convertView;
        holder.type = "normal";

        convertView.setTag(holder);

      } else {
        Log.d("rowlist", "reutilizando vista normal");
      }
    }

    // posicion is the shifted index and must be valid in both mTextos and mImagenes.
    holder.imageView.setImageDrawable(mImagenes.getDrawable(posicion));
    holder.textView.setText(mTextos[posicion]);

    return convertView;
  }

  static class ViewHolder {
    public ImageView imageView;
    public TextView textView;
    public AdView nativeView;
    public View view;
    public String type;
  }

  /** Returns this adapter's ad row, creating it and starting its load on the first call. */
  public ViewHolder getNativeAdCache() {

    ViewHolder holder;

    if (nativeAdCache != null) {
      Log.d("adcache", "native ad desde cache");
      holder = nativeAdCache;
    } else {

      Log.d("adcache", "native desde cero");

      holder = new ViewHolder();
      final View rowView = mInflater.inflate(R.layout.nativelist, null);

      final AdView adView = rowView.findViewById(R.id.listadview);

      final AdRequest adRequest =
          new AdRequest.Builder().build();

      adView.loadAd(adRequest);

      // A failed load hides the row with GONE. A later successful load makes it VISIBLE again.
      adView.setAdListener(new AdListener() {

        @Override
        public void onAdClosed() {
          super.onAdClosed();
          Log.d("nativeview", "adclosed");

          // Requests a new ad after the current one is closed, so the row keeps a filled slot.
          adView.loadAd(adRequest);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          super.onAdFailedToLoad(loadAdError);
          Log.d("nativeview", "failedload");

          // Ocultar el espacio en blanco cuando falla al cargar.
          rowView.setVisibility(View.GONE);

        }

        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          Log.d("nativeview", "adloaded");

          // Restablecer la visibilidad de rowView cuando el anuncio se cargue correctamente.
          rowView.setVisibility(View.VISIBLE);

        }
      });

      holder.view = rowView;
      holder.nativeView = adView;
      holder.type = "nativeAd";
      rowView.setTag(holder);

      nativeAdCache = holder;

    }

    return holder;

  }
}
