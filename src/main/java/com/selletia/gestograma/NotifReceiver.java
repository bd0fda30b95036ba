package com.selletia.gestograma;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

/**
 * Shows the weekly pregnancy notification when the alarm fires.
 */
public class NotifReceiver extends BroadcastReceiver {
	private static final String TAG = "NotifReceiverTag";
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;
	private Intent intent;
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive: boot received");
		// Alarm intents carry no action and show the notification. BOOT_COMPLETED shows nothing
		// and schedules nothing here.
		if(intent.getAction() == null || !intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			showNotification(context);
		}
	}
	
	/**
	 * Muestra una notificación de información de la semana en el momento de recibida
	 * 
	 * @param context contexto de la aplicación para obtener el servicio de notificaciones
	 */
	public void showNotification(Context context){
		GestogramaSingleton gs = GestogramaSingleton.getInstance();//obtenemos una instancia de gestograma singleton
		
		long semanas = gs.getSemanas();//obtenemos las semanas de embarazo
		
		//comprobamos que las semanas estén entre 4 y 40
		
		if(semanas>3 && semanas<41){
			
			String title = "Ya tienes "+semanas+" Semanas de embarazo";//texto a mostrar
			
			String sem_info = "Gestograma maternidad.example";
			
//aqui inicia el proceso para mostrar la notificación
			
			//Intent hacia donde nos va a dirigir la notificación cuando le hagamos tap
		    intent = new Intent(context, MainActivity.class);
		    
	        // CANCEL_CURRENT replaces any earlier PendingIntent with request code 123 before it is
	        // reused.
	        pendingIntent = PendingIntent.getActivity(context, 123,
	                intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_CANCEL_CURRENT);

			// Android 8 and later post only on a channel; this is the one push messages use.
			NotificationCompat.Builder notificationBuilder =
					new NotificationCompat.Builder(context, FmmFirebaseMessagingService.CHANNEL_ID)
							.setSmallIcon(R.drawable.logoapp)
							.setContentTitle(title)
							.setContentText(sem_info);

	        // Set the intent that will fire when the user taps the notification
	        notificationBuilder.setContentIntent(pendingIntent);

			//set notification parameters
			notificationBuilder.setDefaults( NotificationCompat.DEFAULT_SOUND);

			// hide notification if user taps on it
			notificationBuilder.setAutoCancel(true);
	        
	        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			FmmFirebaseMessagingService.createNotificationChannel(notificationManager);

			// A fixed id makes each week's notification replace the previous one instead of
			// stacking.
			int id = 123;


	        notificationManager.notify(id, notificationBuilder.build());//Creamos la notificación
		}
	}
}
