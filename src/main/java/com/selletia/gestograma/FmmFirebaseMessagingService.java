package com.selletia.gestograma;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.selletia.gestograma.datamodels.NotificationEntity;
import com.selletia.gestograma.roomdb.AppDatabase;
import com.selletia.gestograma.utils.LanguageUtils;
import com.selletia.gestograma.utils.Translator;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

/**
 * Message fields are kept on the instance, and each data message overwrites them. sendNotification
 * later reads type and inviteUrl from here.
 */
public class FmmFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FmmMsgService";
    /** The one notification channel, shared with the weekly alarm's notification. */
    static final String CHANNEL_ID = "gestograma";
    private static String savedToken;
    PrefsHelper prefsHelper;
    String title="";
    String text="";
    String type="";
    String inviteUrl="";
    String startingWeek="";
    String endingWeek="";
    String city="";
    String country="";
    String language="";
    SharedPreferences conf;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("tokenid", "Nuevo Token " + s);

        // getSavedToken returns "" when no token is stored, so the first token is always saved.
        savedToken = getSavedToken();
        if (!savedToken.equals(s)) {
            savedToken = s;
            saveToken(savedToken);
        }
    }

    public String getSavedToken() {
        SharedPreferences preferences = getSharedPreferences(getString(R.string.preferences_file), MODE_PRIVATE);
        savedToken = preferences.getString("fbtoken", "");
        return savedToken;
    }

    public void saveToken(String token) {
        SharedPreferences preferences = getSharedPreferences(getString(R.string.preferences_file), MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbtoken", token);
        // commit writes synchronously, so the token is on disk before onNewToken returns.
        editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // The stored locale is applied before any getString call, so the strings for weekly
        // notifications use the user's language. It is skipped when no language is saved.
        if (!new PrefsHelper(this).getLanguage().isEmpty()){
            new LanguageUtils(this).loadLocale();
        }

        super.onMessageReceived(message);

        prefsHelper = new PrefsHelper(this);
        conf = getSharedPreferences(getString(R.string.preferences_file), MODE_PRIVATE);
        Log.d(TAG, "From: " + message.getFrom());

        // Check if data payload contains a message.
        if (!message.getData().isEmpty()) {
            // Map.get returns null for missing keys. isWeeksBetween replaces null week bounds, and
            // shouldSendNotification treats null targeting as unspecified.
            type = message.getData().get("type");
            startingWeek = message.getData().get("startingWeek");
            endingWeek = message.getData().get("endingWeek");
            city = message.getData().get("city");
            country = message.getData().get("country");
            language = message.getData().get("language");
            // Only an invitation sets a link; other messages are stored without one.
            inviteUrl = "";

            // Process based on notification type
            if(type != null && !type.isEmpty()) {
                // Invitation and normal messages are limited to the week range, while weekly
                // messages bypass it. Unknown types are ignored.
                if (type.equals("invitation") && isWeeksBetween()) {
                    processInvitationNotification(message);
                } else if (type.equals("weekly")) {
                    processWeeklyNotification(message);
                } else if (type.equals("normal") && isWeeksBetween()) {
                    getNotificationAndSend(message);
                }
            }
        }

    }

    /**
     * Both bounds are inclusive. A missing start becomes 0 and a missing end becomes 40, so "10"
     * to "20" accepts week 20. A non-numeric bound drops the message.
     */
    private boolean isWeeksBetween() {

        if (startingWeek == null) {
            startingWeek = "0";
        }
        if (endingWeek == null) {
            endingWeek = "40";
        }

        int startWeek, endWeek;
        try {
            startWeek = Integer.parseInt(startingWeek);
            endWeek = Integer.parseInt(endingWeek);
        }catch (Exception e) {
            return false;
        }

        // The week is derived from the stored "fur" value, and "" is passed when none is saved.
        int week = Util.calculateWeeksDifference(conf.getString("fur",""));

        return week >= startWeek && week <= endWeek;
    }

    /**
     * Handles invitation type notifications
     */
    private void processInvitationNotification(RemoteMessage message) {
        inviteUrl = message.getData().get("invitationUrl");
        getNotificationAndSend(message);
    }

    /**
     * Handles weekly type notifications
     */
    private void processWeeklyNotification(RemoteMessage message) {

        String lmpDate = conf.getString("fur","");
        Log.d(TAG, "processWeeklyNotification: fur date = "+lmpDate);

        int currentWeek = Util.calculateWeeksDifference(lmpDate);
        Log.d(TAG, "processWeeklyNotification: current week = "+currentWeek);

        // Create personalized message with the actual week number
        String messageText = this.getString(R.string.week_message, "" + currentWeek);

        // Only weeks 0 to 40 notify. The key, for example "<fur>-week-12", records each week once
        // per FUR value, so a changed FUR notifies its weeks again.
        if (currentWeek >= 0 && currentWeek <= 40) {
            if (prefsHelper.getString(lmpDate + "-week-" + currentWeek, "").isEmpty()) {
                String newWeek = this.getString(R.string.new_week);
                sendNotification(newWeek, messageText);
                prefsHelper.saveString(lmpDate + "-week-" + currentWeek, "true");
            }
        }
    }

    /**
     * Handles normal/default type notifications
     */
    private void getNotificationAndSend(RemoteMessage message) {
        title = message.getData().get("title");
        text = message.getData().get("body");

        // Check location targeting (city, country, language)
        // Every specified targeting criterion must match
        // If no targeting is specified, send to all users
        String userCity = prefsHelper.getCity();
        String userCountry = prefsHelper.getCountry();
        String userLanguage = prefsHelper.getLanguage();

        // Targeting uses the values taken from the current message's data.
        boolean shouldSend = shouldSendNotification(userCity, userCountry, userLanguage,
                                                     city, country, language);

        if (shouldSend) {
            translateAndSend(title, text);
        }
    }

    /**
     * Check if the notification should be sent to the user based on location targeting
     * @param userCity User's city
     * @param userCountry User's country
     * @param userLanguage User's language
     * @param targetCity Notification's target city
     * @param targetCountry Notification's target country
     * @param targetLanguage Notification's target language
     * @return true if user matches every specified targeting criterion
     *         If no targeting is specified, returns true (send to all)
     */
    private boolean shouldSendNotification(String userCity, String userCountry, String userLanguage,
                                          String targetCity, String targetCountry, String targetLanguage) {
        // Track which criteria are specified
        boolean citySpecified = targetCity != null && !targetCity.isEmpty();
        // A criterion counts as specified only when it is non-null and non-empty.
        boolean countrySpecified = targetCountry != null && !targetCountry.isEmpty();
        boolean languageSpecified = targetLanguage != null && !targetLanguage.isEmpty();

        // Track matches
        boolean cityMatches = true;
        boolean countryMatches = true;
        boolean languageMatches = true;

        // Check city targeting
        if (citySpecified) {
            // Matching ignores case, so "ES" and "es" are equal.
            cityMatches = userCity.equalsIgnoreCase(targetCity);
        }

        // Check country targeting
        if (countrySpecified) {
            countryMatches = userCountry.equalsIgnoreCase(targetCountry);
        }

        // Check language targeting
        if (languageSpecified) {
            languageMatches = userLanguage.equalsIgnoreCase(targetLanguage);
        }

        // If no targeting is specified, send to all users
        if (!citySpecified && !countrySpecified && !languageSpecified) {
            // All branches below amount to: every specified criterion must match.
            return true;
        }

        // 1. If all three are specified: must match all three
        if (citySpecified && countrySpecified && languageSpecified) {
            return cityMatches && countryMatches && languageMatches;
        }

        // 2. If two are specified: must match BOTH criteria

        if (citySpecified && countrySpecified) {
            // City + Country both specified, language not: Must match BOTH
            return cityMatches && countryMatches;
        }

        if (countrySpecified && languageSpecified) {
            // Country + Language both specified, city not: Must match BOTH
            return countryMatches && languageMatches;
        }

        if (citySpecified && languageSpecified) {
            // City + Language both specified, country not: Must match BOTH
            return cityMatches && languageMatches;
        }

        // 3. If only one is specified: Just match that one
        if (citySpecified && (!countrySpecified && !languageSpecified)) {
            return cityMatches;
        }

        if (countrySpecified && (!citySpecified && !languageSpecified)) {
            return countryMatches;
        }

        if (languageSpecified && (!citySpecified && !countrySpecified)) {
            return languageMatches;
        }

        return false;
    }

    /**
     * Translates the notification text and sends it
     */
    private void translateAndSend(String title, String text) {
        // Nothing is sent when the body is null or empty, but the title is not checked.
        if (text != null && !text.isEmpty()) {
            Translator.translateText(this, title, text, prefsHelper.getLanguage(), new Translator.TranslationCallback() {
                @Override
                public void onTranslationComplete(String translationTitle, String translationMsg) {
                    System.out.println("Translated Title: " + translationTitle);
                    System.out.println("Translated Message: " + translationMsg);

                    try {
                        // Each translation result must be JSON with a "translation" key. If
                        // parsing fails, the error is only logged and no notification is shown.
                        JSONObject json_title = new JSONObject(translationTitle);
                        String translatedTitle = json_title.getString("translation");

                        JSONObject json_msg = new JSONObject(translationMsg);
                        String translatedText = json_msg.getString("translation");

                        sendNotification(translatedTitle, translatedText);
                    } catch (Exception e){
                        Log.d(TAG, "onTranslationComplete: json parsing error");
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    Log.d(TAG, "onError: translation error = " + errorMessage);
                }
            });
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String title, String messageBody) {

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require PendingIntent mutability to be stated, so a flag such as
        // FLAG_MUTABLE must be set.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.logoapp);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Creating a channel that already exists does not add a second one.
        createNotificationChannel(notificationManager);

        // The fixed id 0 makes each new notification replace the one already shown. After that,
        // the notification is saved with the current type and inviteUrl fields.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        // Save notification to database
        saveToDatabase(title, messageBody, type, inviteUrl);
    }

    /**
     * Since android Oreo notification channel is needed. The weekly alarm posts on it too.
     */
    static void createNotificationChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Gestograma",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Gestograma notification");
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Saves the notification to the database
     */
    private void saveToDatabase(String title, String message, String type, String meetingUrl) {
        NotificationEntity notification = new NotificationEntity();
        notification.setTitle(title);
        notification.setMessage(message);
        notification.setType(type);
        notification.setMeetingUrl(meetingUrl);

        AppDatabase database = AppDatabase.getInstance(this);
        // The insert runs on its own thread, so it may finish after this method returns.
        new Thread(() -> database.notificationDao().insertNotification(notification)).start();
    }

}
