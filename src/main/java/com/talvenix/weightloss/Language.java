/*
 * Reports whether the default locale's language code is exactly "en" at the moment of the call.
 */
package com.talvenix.weightloss;

import java.util.Locale;

public class Language {
    public static boolean isEnglish() {
        return Locale.getDefault().getLanguage().equals("en");
    }
}
