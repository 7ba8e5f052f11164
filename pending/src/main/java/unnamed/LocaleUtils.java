/*
 * Moves locale lists between Android Configuration objects and the app's own AppLocales type.
 * Conversions in both directions go through comma-separated language tags: reading splits the tag
 * string and parses each piece, and writing rebuilds an Android LocaleList from the tags.
 * copyLocales changes the merged configuration only when the incoming locales differ from the
 * current ones.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleUtils {
    public static void copyLocales(Configuration current, Configuration incoming, Configuration merged) {
        LocaleList currentLocales = current.getLocales();
        LocaleList incomingLocales = incoming.getLocales();
        // When the lists are equal, merged is left as it was.
        if (!currentLocales.equals(incomingLocales)) {
            merged.setLocales(incomingLocales);
            merged.locale = incoming.locale;
        }
    }

    public static AppLocales getLocaleList(Configuration configuration) {
        String tags = configuration.getLocales().toLanguageTags();
        if (tags != null && !tags.isEmpty()) {
            // A limit of -1 keeps trailing empty pieces, so the array has one entry per
            // comma-separated piece.
            String[] split = tags.split(",", -1);
            int size = split.length;
            Locale[] locales = new Locale[size];

            for (int i = 0; i < size; ++i) {
                locales[i] = LocaleParser.parse(split[i]);
            }

            return AppLocales.wrap(LocaleArrays.toList(locales));
        } else {
            return AppLocales.EMPTY;
        }
    }

    public static void setDefaultLocales(AppLocales localeList) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.wrapper.localeList.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, AppLocales localeList) {
        configuration.setLocales(LocaleList.forLanguageTags(localeList.wrapper.localeList.toLanguageTags()));
    }
}
