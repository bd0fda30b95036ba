/*
 * Keeps the current Firebase instance ID token in the app's private preferences, writing it only
 * when a refresh yields a value different from the stored one. onTokenRefresh reads the stored
 * token through getSavedToken, compares, then calls saveToken.
 */
package com.selletia.gestograma;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FmmFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    private static final String TAG = "FmmFirebaseIDService";

    /**
     * Static, so shared by all instances; getSavedToken and onTokenRefresh both overwrite it with
     * the last value read or saved.
     */
    private static String savedToken;

    @Override
    public void onTokenRefresh() {

        String newToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("tokenid", "Nuevo Token " + newToken);
        // The stored default is an empty string, so savedToken is non-null here and equals can be
        // called on it; with no stored token, any non-empty new token differs and gets saved.
        savedToken = getSavedToken();
        if (!savedToken.equals(newToken)) {
            savedToken = newToken;
            saveToken(savedToken);
        }
    }


    public  String getSavedToken()
    {
        // saveToken must use this same file and key.
        SharedPreferences sp = this.getSharedPreferences(this.getString(R.string.preferences_file), MODE_PRIVATE);
        savedToken = sp.getString("fbtoken", "");
        return savedToken;
    }

    public void saveToken(String token)
    {
        SharedPreferences sp = this.getSharedPreferences(this.getString(R.string.preferences_file), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("fbtoken", token);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();

    }
}
