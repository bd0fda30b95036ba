// Stand-in for Firebase Analytics, whose cloud can't be reached here: user properties are only
// logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserProperty(String name, String value) {
        Log.d("FirebaseAnalytics", name + " = " + value);
    }
}
