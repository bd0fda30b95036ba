/*
 * Keeps the user's saved language, city and country in one private SharedPreferences file whose
 * name comes from a string resource. Each getter reads its fixed key with "" as the default, so a
 * value never saved and a saved empty string read the same. Each setter goes through saveString.
 */
package com.selletia.gestograma;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the user's choices in the app's preferences file. Anything never saved reads
 * as "".
 */
public class PrefsHelper {
    private static final String LANGUAGE = "language";
    private static final String CITY = "city";
    private static final String COUNTRY = "country";
    private final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        // Every instance opens the same named file, so a value written through one helper is seen
        // by any other helper or by code reading that file directly.
        preferences = context.getSharedPreferences(context.getString(R.string.preferences_file), Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return getString(LANGUAGE, "");
    }

    public void setLanguage(String language) {
        saveString(LANGUAGE, language);
    }

    public String getCity() {
        return getString(CITY, "");
    }

    public void setCity(String city) {
        saveString(CITY, city);
    }

    public String getCountry() {
        return getString(COUNTRY, "");
    }

    public void setCountry(String country) {
        saveString(COUNTRY, country);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value, but no success result comes back.
        preferences.edit().putString(key, value).apply();
    }
}
