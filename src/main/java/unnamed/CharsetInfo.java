package unnamed;

import java.nio.charset.Charset;

/**
 * Information on the default character set of the current locale
 * 現在のロケールのデフォルト文字セットに関する情報です。
 */
public abstract class CharsetInfo {
    /**
     * Default character set name of the current locale
     * 現在のロケールのデフォルト文字セット名
     */
    final public static String defaultCharsetName = Charset.defaultCharset().name();

    /**
     * Whether the default character set is SJIS or EUC_JP
     * デフォルト文字セットがSJISまたはEUC_JPかどうか
     */
    final public static boolean isJapaneseCharset = "SJIS".equalsIgnoreCase(defaultCharsetName) ||
            "EUC_JP".equalsIgnoreCase(defaultCharsetName) ||
            "Shift_JIS".equalsIgnoreCase(defaultCharsetName) ||
            "windows-31j".equalsIgnoreCase(defaultCharsetName) ||
            "EUC-JP".equalsIgnoreCase(defaultCharsetName);
}
