/*
 * Static pass-throughs to android.icu ULocale; the Object parameters are cast to ULocale, so any
 * other type throws ClassCastException.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleUtil {
    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static ULocale addLikelySubtags(Object obj) {
        return ULocale.addLikelySubtags((ULocale) obj);
    }

    public static String getScript(Object obj) {
        return ((ULocale) obj).getScript();
    }
}
