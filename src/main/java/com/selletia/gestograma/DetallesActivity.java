/*
 * Displays figures kept as static fields of DetallesSingleton and links info icons to explanation
 * texts. onCreate loads localized labels and string-array tables into the singleton. It registers
 * every info icon with one shared Informaciones listener, filing each text under the icon's tag.
 * onResume has the singleton run actualizarPropiedades and copies its static fields into the
 * screen's fields, so the values refresh each time the screen returns to the front. confirmFUR
 * shows a cancelable dialog about saving a new FUR date.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletia.gestograma.utils.LanguageUtils;

public class DetallesActivity extends Activity {
	/**
	 * Shared Informaciones instance that serves as the click listener for every info icon on this
	 * screen.
	 */
	Informaciones info;
	/**
	 * Singleton that receives the labels and tables in onCreate and supplies the values read in
	 * onResume.
	 */
	DetallesSingleton ds;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!new PrefsHelper(this).getLanguage().isEmpty()){
			new LanguageUtils(this).loadLocale();
		}
		

		setContentView(R.layout.detalle);

		// Labels are fetched with getString after loadLocale, so the singleton gets them in the
		// active language; onCreate runs before the first onResume, so they are in place before
		// actualizarPropiedades is first called.
		ds = DetallesSingleton.getInstance();

		// Each label goes in under its T* index.
		ds.addTexto(DetallesSingleton.TDIAS, getString(R.string.dias));
		ds.addTexto(DetallesSingleton.TSEMANAS, getString(R.string.semanas));
		ds.addTexto(DetallesSingleton.TTRIMESTRES, getString(R.string.trimestre));
		ds.addTexto(DetallesSingleton.TMESES, getString(R.string.meses));
		ds.addTexto(DetallesSingleton.TDIASEMBARAZO, getString(R.string.dias_embarazo));
		ds.addTexto(DetallesSingleton.TFALTAN, getString(R.string.faltan));

		// The min and max labels for the SIS and DIA ranges are filed the same way, each under its
		// own index.
		ds.addTexto(DetallesSingleton.TSIS_MIN, getString(R.string.sistolica_min));
		ds.addTexto(DetallesSingleton.TSIS_MAX, getString(R.string.sistolica_max));
		ds.addTexto(DetallesSingleton.TDIA_MIN, getString(R.string.diastolica_min));
		ds.addTexto(DetallesSingleton.TDIA_MAX, getString(R.string.diastolica_max));

		// Each table comes from a string-array resource, so like the labels above it follows the
		// language chosen for resources.
		ds.addZodiaco(getResources().getStringArray(R.array.texto_zodiaco));
		ds.addDiametros(getResources().getStringArray(R.array.diametros));
		ds.addLongitudes(getResources().getStringArray(R.array.longitudes));
		ds.addPesos(getResources().getStringArray(R.array.pesos));
		ds.addTallas(getResources().getStringArray(R.array.tallas));
		ds.addAFPMin(getResources().getStringArray(R.array.afp_min));
		ds.addAFPMax(getResources().getStringArray(R.array.afp_max));
		ds.addAumentosMin(getResources().getStringArray(R.array.aumentos_min));
		ds.addAumentosMax(getResources().getStringArray(R.array.aumentos_max));
		ds.addContracciones(getResources().getStringArray(R.array.contracciones));
		ds.addAlturasMin(getResources().getStringArray(R.array.alturas_min));
		ds.addAlturasMax(getResources().getStringArray(R.array.alturas_max));

		((TextView) findViewById(R.id.label_fecha2)).setText(Util.getFechaActual());

		// The activity itself is passed to getInstance; the one returned object is then attached
		// to every icon below instead of a new listener per icon.
		info = Informaciones.getInstance(this);

		ImageView info4 = findViewById(R.id.info4);
		// The icon's layout tag is the key its text is filed under, since the shared listener gets
		// only the tapped View; the same three steps repeat for info4 through info21.
		info4.setOnClickListener(info);
		info.setTextoInfo(info4.getTag(), getResources().getString(R.string.info4));

		ImageView info5 = findViewById(R.id.info5);
		info5.setOnClickListener(info);
		info.setTextoInfo(info5.getTag(), getResources().getString(R.string.info5));

		ImageView info6 = findViewById(R.id.info6);
		info6.setOnClickListener(info);
		info.setTextoInfo(info6.getTag(), getResources().getString(R.string.info6));

		ImageView info7 = findViewById(R.id.info7);
		info7.setOnClickListener(info);
		info.setTextoInfo(info7.getTag(), getResources().getString(R.string.info7));

		ImageView info8 = findViewById(R.id.info8);
		info8.setOnClickListener(info);
		info.setTextoInfo(info8.getTag(), getResources().getString(R.string.info8));

		ImageView info9 = findViewById(R.id.info9);
		info9.setOnClickListener(info);
		info.setTextoInfo(info9.getTag(), getResources().getString(R.string.info9));

		ImageView info10 = findViewById(R.id.info10);
		info10.setOnClickListener(info);
		info.setTextoInfo(info10.getTag(), getResources().getString(R.string.info10));

		ImageView info11 = findViewById(R.id.info11);
		info11.setOnClickListener(info);
		info.setTextoInfo(info11.getTag(), getResources().getString(R.string.info11));

		ImageView info12 = findViewById(R.id.info12);
		info12.setOnClickListener(info);
		info.setTextoInfo(info12.getTag(), getResources().getString(R.string.info12));

		ImageView info13 = findViewById(R.id.info13);
		info13.setOnClickListener(info);
		info.setTextoInfo(info13.getTag(), getResources().getString(R.string.info13));

		ImageView info14 = findViewById(R.id.info14);
		info14.setOnClickListener(info);
		info.setTextoInfo(info14.getTag(), getResources().getString(R.string.info14));

		ImageView info15 = findViewById(R.id.info15);
		info15.setOnClickListener(info);
		info.setTextoInfo(info15.getTag(), getResources().getString(R.string.info15));

		ImageView info16 = findViewById(R.id.info16);
		info16.setOnClickListener(info);
		info.setTextoInfo(info16.getTag(), getResources().getString(R.string.info16));

		ImageView info17 = findViewById(R.id.info17);
		info17.setOnClickListener(info);
		info.setTextoInfo(info17.getTag(), getResources().getString(R.string.info17));

		ImageView info18 = findViewById(R.id.info18);
		info18.setOnClickListener(info);
		info.setTextoInfo(info18.getTag(), getResources().getString(R.string.info18));

		ImageView info19 = findViewById(R.id.info19);
		info19.setOnClickListener(info);
		info.setTextoInfo(info19.getTag(), getResources().getString(R.string.info19));

		ImageView info20 = findViewById(R.id.info20);
		info20.setOnClickListener(info);
		info.setTextoInfo(info20.getTag(), getResources().getString(R.string.info20));

		ImageView info21 = findViewById(R.id.info21);
		info21.setOnClickListener(info);
		// info21 is the last icon wired; an icon added to the layout needs its own block of these
		// three steps or it has no listener and no text.
		info.setTextoInfo(info21.getTag(), getResources().getString(R.string.info21));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs before the reads below, so every field shows what the singleton holds after this
		// call; doing it in onResume rather than onCreate refreshes the screen on each return.
		ds.actualizarPropiedades();

		((EditText) findViewById(R.id.edit_fur2)).setText(DetallesSingleton.FUR);
		((EditText) findViewById(R.id.edit_parto2)).setText(DetallesSingleton.PARTO);
		((TextView) findViewById(R.id.label_semanas)).setText(DetallesSingleton.SEMANAS);
		((TextView) findViewById(R.id.label_faltan2)).setText(DetallesSingleton.FALTAN);
		((EditText) findViewById(R.id.edit_meses2)).setText(DetallesSingleton.MESES);
		((EditText) findViewById(R.id.edit_trimestre2)).setText(DetallesSingleton.TRIMESTRE);
		((EditText) findViewById(R.id.edit_zodiaco2)).setText(DetallesSingleton.ZODIACO);
		((EditText) findViewById(R.id.edit_gestacional2)).setText(DetallesSingleton.EDAD);
		((EditText) findViewById(R.id.edit_maxp95_12)).setText(DetallesSingleton.SIS_MAX);
		((EditText) findViewById(R.id.edit_minp5_12)).setText(DetallesSingleton.SIS_MIN);
		((EditText) findViewById(R.id.edit_maxp95_22)).setText(DetallesSingleton.DIA_MAX);
		((EditText) findViewById(R.id.edit_minp5_22)).setText(DetallesSingleton.DIA_MIN);
		((EditText) findViewById(R.id.edit_diametro2)).setText(DetallesSingleton.BDP);
		((EditText) findViewById(R.id.edit_longitud2)).setText(DetallesSingleton.LF);
		((EditText) findViewById(R.id.edit_peso2)).setText(DetallesSingleton.PESO);
		((EditText) findViewById(R.id.edit_talla2)).setText(DetallesSingleton.TALLA);
		((EditText) findViewById(R.id.edit_minp5_13)).setText(DetallesSingleton.PAF_MIN);
		((EditText) findViewById(R.id.edit_maxp95_13)).setText(DetallesSingleton.PAF_MAX);
		((EditText) findViewById(R.id.edit_minp25_12)).setText(DetallesSingleton.APA_MIN);
		((EditText) findViewById(R.id.edit_maxp90_12)).setText(DetallesSingleton.APA_MAX);
		((EditText) findViewById(R.id.edit_contracciones2)).setText(DetallesSingleton.CONTRACCIONES);
		((EditText) findViewById(R.id.edit_minp25_22)).setText(DetallesSingleton.AU_MIN);
		((EditText) findViewById(R.id.edit_maxp90_22)).setText(DetallesSingleton.AU_MAX);
	}

	/**
	 * Builds and shows a dialog with Confirm and Cancel buttons whose handlers both do nothing;
	 * being cancelable, it can also be closed with the back key.
	 */
	public void confirmFUR() {
		// A dialog needs an activity window token; the application context has none
		AlertDialog.Builder alert = new AlertDialog.Builder(DetallesActivity.this);
		alert.setCancelable(true);
		alert.setTitle("Guardar FUR");
		alert.setMessage("Quieres guardar nueva fecha FUR");
		alert.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		// create builds the dialog from the builder's settings and show attaches it to this
		// activity's window, so this must be called while the activity is on screen.
		AlertDialog alertDialog = alert.create();
		alertDialog.show();
	}
}
