/*
 * Maps each language to an integer code. The codes follow declaration order from 0, except that
 * UNDEFINED has 65535 and HINDI has 35, so 33 and 34 are not assigned.
 */
package unnamed;

public enum Language {
    UNDEFINED(65535), ENGLISH(0), JAPANESE(1), FRENCH(2), GERMAN(3), SPANISH(4), ITALIAN(5), PORTUGUESE(6), SIMPLIFIEDCHINESE(7), TRADITIONALCHINESE(8), ARABIC(9), KOREAN(10), DUTCH(11), RUSSIAN(12), THAI(13), PERSIAN(14), HUNGARIAN(15), CZECH(16), POLISH(17), SWEDISH(18), NORWEGIAN(19), TURKISH(20), GREEK(21), ROMANIAN(22), MALAY(23), INDONESIA(24), FINNISH(25), CROATIAN(26), DANISH(27), BULGARIAN(28), VIETNAMESE(29), UKRAINIAN(30), BRAZILIANPORTUGUESE(31), CANADIANFRENCH(32), HINDI(35);

    public final int code;

    private Language(int code) {
        this.code = code;
    }
}
