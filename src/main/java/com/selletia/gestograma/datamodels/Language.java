package com.selletia.gestograma.datamodels;

/**
 * A language the app can be shown in. The code is a language, or a language and a region joined
 * by a hyphen ("zh-TW").
 */
public class Language {
    private final String nativeName;
    private final String englishName;
    private final String code;

    public Language(String nativeName, String englishName, String code) {
        this.nativeName = nativeName;
        this.englishName = englishName;
        this.code = code;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getCode() {
        return code;
    }
}
