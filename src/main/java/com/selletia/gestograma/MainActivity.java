package com.selletia.gestograma;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.core.content.ContextCompat;

import com.selletia.gestograma.utils.LanguageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Main screen with three tabs: gestograma, detalles and semanas. It also holds the static helpers
 * that schedule and cancel the weekly alarm.
 */
public class MainActivity extends TabActivity {
	private static final String TAG = "MainActivityTag";
	private int selectedtab = 0;

	public AdView mAdView;
	private static Context context;
	GestogramaSingleton gs;//instancia de la clase gestograma
	private Boolean showad;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PrefsHelper prefs = new PrefsHelper(this);
		// Applied before setContentView so the layout and the strings below use the saved
		// language.
		if (!prefs.getLanguage().isEmpty()) {
			new LanguageUtils(this).loadLocale();
		}

		// Kept static for setNotifications and clearNotifications, which therefore work only after
		// this activity has been created.
		context = this;
		setContentView(R.layout.main);

		// POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Request code
		// 101.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
		}

		// A failed subscription is only logged, so startup continues.
		try {
			FirebaseMessaging.getInstance().subscribeToTopic("all");
		}catch (Exception e){
			Log.d(TAG, "onCreate: firebase messaging crash");
		}

		
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // TabSpec de gestograma
		Intent intent; // Reusable Intent for each tab
		
		showad = true;

		// Month names are read after the locale is loaded, so they follow the chosen language.
		Util.setMeses(res.getStringArray(R.array.meses));//obtenemos los nombres de los meses desde los recursos

		gs = GestogramaSingleton.getInstance();

		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, GestogramaActivity.class);

		// Initialize a TabSpec for each tab and add it to the TabHost
		Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_gestograma);
		spec = tabHost.newTabSpec(res.getString(R.string.tab_gestograma)).setIndicator(res.getString(R.string.tab_gestograma),icon).setContent(intent);
		
		intent = new Intent().setClass(this, DetallesActivity.class);
		icon = ContextCompat.getDrawable(this, R.drawable.ic_detalles);
		TabHost.TabSpec detallesSpec = tabHost.newTabSpec(res.getString(R.string.tab_detalles)).setIndicator(res.getString(R.string.tab_detalles),icon).setContent(intent);
		

		intent = new Intent().setClass(this, SemanasActivity.class);
		icon = ContextCompat.getDrawable(this, R.drawable.ic_semanas);
		TabHost.TabSpec semanasSpec = tabHost.newTabSpec(res.getString(R.string.tab_semanas)).setIndicator(res.getString(R.string.tab_semanas),icon).setContent(intent);
		
		//Agregamos los intents a las tabs para que se muestren
		tabHost.addTab(spec);//agregamos la tab de gestograma
		
		tabHost.addTab(detallesSpec);//agregamoar la tab de detalles
		
		tabHost.addTab(semanasSpec);//agregamos la tab de periodos-semanas

		// Tab indexes follow the addTab order: 0 gestograma, 1 detalles, 2 semanas. The change
		// listener relies on this.
		tabHost.setCurrentTab(0); //seleccionamos la primera tab como la actual

		
		//si está seleccionado que se muestren los ads lo hacemos
		if(showad){
			mAdView = findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
		}
		
		ImageView notifHistoryIcon = findViewById(R.id.notificationHistoryIcon);
		notifHistoryIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, NotificationListActivity.class);
				startActivity(intent);
			}
		});

		ImageView languageSelectionIcon = findViewById(R.id.languageSelectionIcon);
		languageSelectionIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, LanguageSelectionActivity.class);
				startActivity(intent);
			}
		});

		ImageView aboutUsIcon = findViewById(R.id.aboutUsIcon);
		aboutUsIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
				startActivity(intent);
			}
		});




		LinearLayout iconsLayout = findViewById(R.id.iconsLayout);
		// The icons are drawn over the tab content. They are raised again each time the first tab
		// is shown.
		iconsLayout.bringToFront();
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String s) {
				selectedtab = tabHost.getCurrentTab();

				// The icon bar is visible only on the first tab.
				if(selectedtab >=1){
					iconsLayout.setVisibility(View.GONE);
				}else{
					iconsLayout.setVisibility(View.VISIBLE);
					iconsLayout.bringToFront();
				}
			}
		});
	}

	
	@Override
	protected void onDestroy() {//se ejecuta cuando esta actividad se destruye
		super.onDestroy();
		
		// apply() writes the angle asynchronously, so onDestroy is not blocked.
		SharedPreferences sp = getCurrentActivity().getSharedPreferences(getString(R.string.preferences_file),Context.MODE_PRIVATE);
		SharedPreferences.Editor peditor = sp.edit();
		peditor.putFloat("angulo", gs.getAngulo());//guardamos el angulo seleccionado
		peditor.apply();
	}

	public static Context getAppContext() {
		return context;
	}

	/**
	 * Schedules a weekly repeating alarm to NotifReceiver. The first one fires at now plus
	 * Util.nextWeekMillis(). The interval is 7 × 86,400,000 = 604,800,000 ms. Request code 123 and
	 * the receiver class must match clearNotifications, otherwise cancel finds nothing.
	 */
	public static void setNotifications(){
		Context context = MainActivity.getAppContext();

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		//intent hacia donde se va a ejecutar esto
		Intent intent = new Intent(context, NotifReceiver.class);

		//Establecemos el pending intent
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 123, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

		//El tiempo actual del sistema
		long currentTimeMillis = System.currentTimeMillis();//tiempo actual

		//La diferencia de tiempo hasta la próxima notificación semanal
		long nextNotifyTime = Util.nextWeekMillis();



		//La alarma a respetar
		if(alarmManager != null){

			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,currentTimeMillis+nextNotifyTime, AlarmManager.INTERVAL_DAY*7, pendingIntent);//AlarmManager.INTERVAL_DAY*7
		}
	}

	@Override
	protected void onResume() {//al reanudarse esta actividad
		super.onResume();
		
		// Outside weeks 4 to 39 the alarm is cancelled. Inside that range nothing is scheduled
		// here.
		long semana = gs.getSemanas();//obtenemos la semana
		
		/**
		 * Las notificaciones solo estarán disponibles entre las semanas 4 y 39 de embarazo
		 */
		if(!(semana>=4 && semana<=39)){
			this.clearNotifications();//si no tiene entre 4 y 39 semanas cancelamos las notificiaciones
		}
	}
	
	/**
	 * Builds a PendingIntent equal to the one in setNotifications (same receiver, request code
	 * 123) so that cancel matches it.
	 */
	public static void clearNotifications(){
		Context context = MainActivity.getAppContext();


		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		//intent hacia donde se va a ejecutar esto
		Intent intent = new Intent(context, NotifReceiver.class);

		//Establecemos el pending intent
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 123, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);


		//La alarma a cancelar
		if(alarmManager != null){
			alarmManager.cancel(pendingIntent);
			Log.d("notif", "alarma cancelada");
		}
	}

}
