package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class LanguageUtil {
    /**
     * Both "in" and "id" are listed, because Locale.getLanguage() may report Indonesian under
     * either code.
     */
    public static final List SUPPORTED_LANGUAGES = Arrays.asList(new String[]{"en", "de", "es", "fr", "in", "id", "it", "ja", "ko", "nb", "nl", "pl", "pt", "ru", "sv", "th", "tr", "vi", "zh"});

    public static String getLanguageCode() {
        String string = Locale.getDefault().getLanguage().toLowerCase();
        // Any language not in the list falls back to "en".
        if (!SUPPORTED_LANGUAGES.contains(string)) {
            return "en";
        }
        if (string.equals("zh")) {
            // The full tag is lowercased because tags keep mixed case such as "zh-Hant-TW". A tag
            // without "hant", such as "zh-tw", yields "zh-hans".
            string = Locale.getDefault().toLanguageTag().toLowerCase();
            if (string.contains("zh-hant")) {
                string = "zh-hant";
            } else {
                string = "zh-hans";
            }
            return string;
        }
        if (string.equals("pt")) {
            string = Locale.getDefault().toLanguageTag().toLowerCase();
            // Only a tag containing "pt-br" yields "pt-br"; every other Portuguese tag yields
            // plain "pt".
            if (string.contains("pt-br")) {
                string = "pt-br";
            } else {
                string = "pt";
            }
            return string;
        }
        return string;
    }
}
