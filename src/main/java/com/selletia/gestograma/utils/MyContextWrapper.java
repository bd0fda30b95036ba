/*
 * Produces a context whose configuration uses a given language code. wrap reads the current locale
 * from the context's configuration. It changes the locale only when the code is non-empty and
 * differs from that locale's language. The new locale is then set as the JVM default and written
 * into the configuration. Last, a configuration context is created from it and wrapped in a new
 * instance.
 */
package com.selletia.gestograma.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {
    private static final String TAG = "MyContextWrapperTag";

    public MyContextWrapper(Context base) {
        super(base);
    }
    public ContextWrapper wrap(Context context, String locale) {
        Log.d(TAG, "wrap: language = "+locale);
        Configuration configuration = context.getResources().getConfiguration();
        Locale localeToSwitchTo = getSystemLocale(configuration);
        // A two-part code never equals a bare language, so for "zh-CN" while the locale's language
        // is "zh" the switch still happens. A code equal to the current language skips the block,
        // e.g. "fr" while already in French.
        if(locale!=null && !locale.isEmpty() &&!localeToSwitchTo.getLanguage().equals(locale)) {
            if (locale.contains("-")) { // language and country, e.g. "zh-CN"
                String[] langs = locale.split("-");
                Log.d(TAG, "wrap: langs = "+langs);
                // For "zh-CN" the split gives ["zh", "CN"], so this builds a locale with language
                // "zh" and country "CN"; a hyphenated code needs text after the hyphen.
                localeToSwitchTo = new Locale(langs[0], langs[1]);

            } else {
                // If it's just a language code
                localeToSwitchTo = new Locale(locale);
            }
            // Locale.setDefault changes the default for the whole process, not just this context,
            // so locale-sensitive formatting elsewhere follows the new language.
            Locale.setDefault(localeToSwitchTo);

            setSystemLocale(configuration, localeToSwitchTo);
        }

        // Runs even when nothing changed, and then gives a context for the current configuration.
        Context newContext = context.createConfigurationContext(configuration);

        return new MyContextWrapper(newContext);
    }

    @SuppressWarnings("deprecation")
    private Locale getSystemLocaleLegacy(Configuration configuration) {
        return configuration.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Locale getSystemLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private void setSystemLocaleLegacy(Configuration configuration, Locale locale) {
        configuration.locale = locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void setSystemLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
    }
}
