/*
 * Applies, saves and restores the app's display language, and supplies the fixed list of languages
 * a user can pick. setAppLocale builds a context for the chosen code through MyContextWrapper,
 * copies that context's configuration into the current context's Resources, then saves the code
 * with PrefsHelper. loadLocale reads the saved code back and, if one is present, goes through
 * setAppLocale again. That call saves the same code a second time. The codes in getLanguages are
 * the ones wrap parses, so two-part codes such as "zh-CN" become a language plus a country.
 */
package com.selletia.gestograma.utils;

import android.content.Context;
import android.content.res.Resources;

import com.selletia.gestograma.PrefsHelper;
import com.selletia.gestograma.datamodels.Language;

import java.util.Arrays;
import java.util.List;

public class LanguageUtils {

    private Context context;
    private PrefsHelper pref;

    public LanguageUtils(Context context) {
        this.context = context;
        this.pref = new PrefsHelper(context);
    }

    /**
     * Order matters: the resources are updated before the code is saved, so a failure while
     * building the locale leaves the stored preference unchanged.
     */
    public void setAppLocale(String languageCode) {

        // The wrapper only builds the new configuration; the next lines copy it into the Resources
        // the rest of the app reads.
        Context languageContext = new MyContextWrapper(context).wrap(context, languageCode);
        Resources currentResource = context.getResources();
        Resources languageResources = languageContext.getResources();
        // Updates the Resources of the context passed to the constructor, not just the wrapped
        // copy, so strings loaded through that context use the new locale.
        currentResource.updateConfiguration(languageResources.getConfiguration(), languageResources.getDisplayMetrics());
        pref.setLanguage(languageCode);
    }

    public void loadLocale() {
        // getLanguage must return a non-null string, because isEmpty is called on it.
        String language = pref.getLanguage();
        // An empty saved code means no choice was ever stored; the current locale is left as it
        // is.
        if (!language.isEmpty()) {
            setAppLocale(language);
        }
    }

    /**
     * Returns a new fixed-size list of 50 entries on each call, so adding or removing items
     * throws, although setting an entry works. Every entry holds a native name, an English name
     * and a code. The two Chinese entries use language-country codes ("zh-CN", "zh-TW"), which
     * wrap splits at the hyphen. Every other code is a bare language.
     */
    public List<Language> getLanguages() {
        return Arrays.asList(
                new Language("English", "English", "en"),
                new Language("Español", "Spanish", "es"),
                new Language("Français", "French", "fr"),
                new Language("Deutsch", "German", "de"),
                new Language("日本語", "Japanese", "ja"),
                new Language("한국어", "Korean", "ko"),
                new Language("中文", "Chinese (Simplified)", "zh-CN"),
                new Language("繁體中文", "Chinese (Traditional)", "zh-TW"),
                new Language("Italiano", "Italian", "it"),
                new Language("Português", "Portuguese", "pt"),
                new Language("Русский", "Russian", "ru"),
                new Language("العربية", "Arabic", "ar"),
                new Language("हिन्दी", "Hindi", "hi"),
                new Language("বাংলা", "Bengali", "bn"),
                new Language("Türkçe", "Turkish", "tr"),
                new Language("Việt", "Vietnamese", "vi"),
                new Language("ไทย", "Thai", "th"),
                new Language("اردو", "Urdu", "ur"),
                new Language("Nederlands", "Dutch", "nl"),
                new Language("Ελληνικά", "Greek", "el"),
                new Language("Polski", "Polish", "pl"),
                new Language("Українська", "Ukrainian", "uk"),
                new Language("Magyar", "Hungarian", "hu"),
                new Language("Čeština", "Czech", "cs"),
                new Language("Svenska", "Swedish", "sv"),
                new Language("Norsk", "Norwegian", "no"),
                new Language("Suomi", "Finnish", "fi"),
                new Language("Dansk", "Danish", "da"),
                new Language("Română", "Romanian", "ro"),
                new Language("فارسی", "Persian", "fa"),
                new Language("Malay", "Malay", "ms"),
                new Language("Indonesia", "Indonesian", "id"),
                new Language("தமிழ்", "Tamil", "ta"),
                new Language("తెలుగు", "Telugu", "te"),
                new Language("ಕನ್ನಡ", "Kannada", "kn"),
                new Language("മലയാളം", "Malayalam", "ml"),
                new Language("मराठी", "Marathi", "mr"),
                new Language("ગુજરાતી", "Gujarati", "gu"),
                new Language("سنڌي", "Sindhi", "sd"),
                new Language("සිංහල", "Sinhala", "si"),
                new Language("ລາວ", "Lao", "lo"),
                new Language("မြန်မာ", "Burmese", "my"),
                new Language("ქართული", "Georgian", "ka"),
                new Language("Հայերեն", "Armenian", "hy"),
                new Language("Монгол", "Mongolian", "mn"),
                new Language("Кыргызча", "Kyrgyz", "ky"),
                new Language("Қазақ", "Kazakh", "kk"),
                new Language("አማርኛ", "Amharic", "am"),
                new Language("ខ្មែរ", "Khmer", "km"),
                new Language("ትግርኛ", "Tigrinya", "ti")
        );
    }

}
