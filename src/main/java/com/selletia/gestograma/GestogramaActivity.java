/*
 * Builds the main screen. It applies any saved language, registers three views with
 * `GestogramaSingleton` and reads the saved angle. It then uses the `fondo` view's tag to pick
 * which wheel (`Fondo` or `Rueda`) is sized, turned to that angle and made touchable, and which
 * direction `Util.sentido` gets. On pause, a changed FUR date is stored with the current angle and
 * set as an analytics user property. The notification alarm is cancelled and set again only for
 * weeks 3 to 39. If a push token is stored, the date is sent to the server with Volley. The info
 * icons share one `Informaciones` popup, keyed by each icon's tag.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selletia.gestograma.utils.Utils;
import com.selletia.gestograma.utils.LanguageUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GestogramaActivity extends Activity {
	
	GestogramaSingleton gestogramaSingleton;
    Informaciones info;
    private static final String TAG = "GestogramaActivityTag";

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrefsHelper prefsHelper = new PrefsHelper(this);
		// The locale is loaded before `setContentView`, so the inflated layout uses its strings.
		if (!prefsHelper.getLanguage().isEmpty()){
			new LanguageUtils(this).loadLocale();
		}
		setContentView(R.layout.gestograma);
        SharedPreferences preferencias=getSharedPreferences(getString(R.string.preferences_file), Context.MODE_PRIVATE );
		float anguloInicial = preferencias.getFloat("angulo", 0);
        Log.d("Break Point:","3");
        gestogramaSingleton = GestogramaSingleton.getInstance();
		// All three keys must be registered before `actualizar` below, which reads every one of
		// them.
		gestogramaSingleton.agregarEditable(GestogramaSingleton.FUR, findViewById(R.id.edit_fur));
		gestogramaSingleton.agregarEditable(GestogramaSingleton.PARTO, findViewById(R.id.edit_parto));
		gestogramaSingleton.agregarEditable(GestogramaSingleton.SEMANAS, findViewById(R.id.label_semanas));
		gestogramaSingleton.actualizar(0);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Fondo fondo= findViewById(R.id.fondo1);
        Rueda rueda= findViewById(R.id.rueda1);

        final int screenWidth = size.x; //Ancho de la pantalla
        final int screenHeight =size.y; //Alto de la pantalla
        Log.d("pantalla", ""+screenWidth+", "+ screenHeight);


		// The tag chooses the layout mode, so it must be a `String`; a null tag would throw here.
		if(((String) fondo.getTag()).contentEquals("activo")){
            Log.d("dimensiones", "false");
            // In this mode `Fondo` takes the touches with a 90° offset, turns counterclockwise and
            // gets half of (width + 60) as its canvas. In the else branch, `Rueda` takes touches
            // and the wheel turns clockwise.
            fondo.setDimensiones(screenWidth+60, screenHeight, false);
            fondo.setOffset(90);
            rueda.setDimensiones(screenWidth + 60, screenHeight, fondo.getBw(), fondo.getBh(), false);
            rueda.setOffset(90);
            Util.sentido=Util.SENTIDO_ANTIHORARIO;
            // The stored angle goes to whichever view listens for touches, which also pushes it to
            // the singletons.
            fondo.setAnguloInicial(anguloInicial);
            fondo.setOnTouchListener(fondo);
        } else{
            Log.d("dimensiones","true");
            fondo.setDimensiones(screenWidth, screenHeight, true);
            fondo.setOffset(0);
            rueda.setDimensiones(screenWidth, screenHeight, fondo.getBw(), fondo.getBh(), true);
            rueda.setOffset(0);
            Util.sentido=Util.SENTIDO_HORARIO;
            rueda.setAnguloInicial(anguloInicial);
            rueda.setOnTouchListener(rueda);
        }

        final TextView fecha= findViewById(R.id.label_fecha);
		fecha.setText(Util.getFechaActual());

		// Only the first context passed to `getInstance` is used. Each icon's tag is the key for
		// its text.
		info =Informaciones.getInstance(this);
		final ImageView i1=findViewById(R.id.info1);
		i1.setOnClickListener(info);
		info.setTextoInfo(i1.getTag(), getResources().getString(R.string.info1));
		final ImageView i2=findViewById(R.id.info2);
		i2.setOnClickListener(info);
		info.setTextoInfo(i2.getTag(), getResources().getString(R.string.info2));
		final ImageView i3=findViewById(R.id.info3);
		i3.setOnClickListener(info);
		info.setTextoInfo(i3.getTag(), getResources().getString(R.string.info3));
	}

	@Override
	protected void onPause() {
        // The FUR is saved before `super.onPause()`.
        String fur = Util.getFurDate();
        Log.d(TAG, "onPause: fur = " + fur);
        saveFur(fur);
		super.onPause();
	}
    protected void onResume(){
        super.onResume();
        SharedPreferences preferencias=getSharedPreferences(getString(R.string.preferences_file), Context.MODE_PRIVATE );
        // The stored angle refreshes the shared fields, and the date label is reset on each
        // return.
        float anguloInicial= preferencias.getFloat("angulo",0);
        gestogramaSingleton = GestogramaSingleton.getInstance();
        gestogramaSingleton.actualizar(anguloInicial);

        final TextView fecha= findViewById(R.id.label_fecha);
        fecha.setText(Util.getFechaActual());
		Log.d("nex","onresume called");

    }
    private void saveFur(String fur){

		SharedPreferences preferencias=getSharedPreferences(getString(R.string.preferences_file), Context.MODE_PRIVATE );
		String currentFur = preferencias.getString("fur","");

		// The store, analytics, alarm and server work only happen when the date differs from the
		// stored one. On first run, the stored value defaults to "".
		if(!fur.equals(currentFur)) {
			Log.d("tokenid", "fur distintos, guardar ");
			SharedPreferences.Editor editor = preferencias.edit();
			editor.putString("fur", fur);
			// The angle is saved with the date, so `onCreate` and `onResume` can restore the
			// wheel.
			editor.putFloat("angulo", gestogramaSingleton.angulo);
			editor.apply();
			FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			mFirebaseAnalytics.setUserProperty("FUR", fur);
			String token = preferencias.getString("fbtoken","");
			// The alarm is always cancelled first. It is set again only when weeks are from 3 to
			// 39.
			clearNotifications();
			if (gestogramaSingleton.getSemanas() < 40 && gestogramaSingleton.getSemanas()>2) MainActivity.setNotifications();
			// With no stored push token, the server is not told of the new date.
			if(!token.equals("")){
				sendNewFur(fur, token);
				Log.d("tokenid","nuevo FUR: "+fur);
			}
		}
	}
	//cancels notifications
	private void clearNotifications(){
		AlarmManager am=(AlarmManager)getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this,NotifReceiver.class);
		// The cancel only matches an alarm set with request code 123 and an intent for
		// `NotifReceiver`.
		PendingIntent pin = PendingIntent.getBroadcast(getBaseContext(),123,intent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
		try {
			am.cancel(pin);
		}
		catch (Exception e){
			Log.d("exception","no se pudo cancelar las notificaciones");
		}
	}
    //sends the new FUR and the token to the server
	public void sendNewFur(final String fur, final String token){
		// The app's one RequestQueue.
		RequestQueue queue = Utils.getRequestQueue(this);
		// The query carries `action=update` plus the fur and token. The response and any error are
		// only logged.
		String url=getString(R.string.pushRequestsUrl)+"?action=update&fur="+fur+"&token="+token;
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.d("tokenid","response: "+response);

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d("tokenid","error: "+error.toString());
			}
		});

		// Add the request to the RequestQueue.
		queue.add(stringRequest);
	}
}
