package com.selletia.gestograma.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.selletia.gestograma.datamodels.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static final String TAG = "UtilsTag";
    private static RequestQueue requestQueue;

    /** The app's one Volley queue, made on the application context at the first call. */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Reads the cities file of the assets, an array of objects with city, city_ascii and country.
     * A file that can't be read gives the cities read so far.
     */
    public static List<City> parseJSON(Context context) {
        List<City> cities = new ArrayList<>();
        try (InputStream is = context.getAssets().open("cities.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            JSONArray array = new JSONArray(new String(buffer, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject c = array.getJSONObject(i);
                cities.add(new City(c.getString("city"), c.getString("city_ascii"), c.getString("country")));
            }
        } catch (IOException | JSONException e) {
            Log.d(TAG, "parseJSON: " + e.getMessage());
        }
        return cities;
    }

    /**
     * The device's own language code, whatever the app shows.
     */
    public static String getSystemLanguage(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }
}
