package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

/**
 * Every getClass() call here is a null check that throws NullPointerException on null.
 */
public abstract class StringUtils {
    public static boolean containsChar(CharSequence charSequence, char c) {
        charSequence.getClass();
        return indexOfChar(charSequence, c, 0, 2) >= 0;
    }

    public static boolean containsString(CharSequence charSequence, String str) {
        charSequence.getClass();
        return indexOfString(charSequence, str, 0, 2) >= 0;
    }

    public static boolean endsWith(String str, String str2) {
        str.getClass();
        return str.endsWith(str2);
    }

    /**
     * z selects case-insensitive matching. The scan runs from i to length inclusive, so an empty
     * needle matches at the end. A case-sensitive search in a String goes straight to
     * String.indexOf.
     */
    public static final int indexOf2(CharSequence charSequence, String str, int i, boolean z) {
        charSequence.getClass();
        str.getClass();
        if (z || !(charSequence instanceof String)) {
            int length = charSequence.length();
            if (i < 0) {
                i = 0;
            }
            IntProgression range = new IntRange(i, length <= charSequence.length() ? length : charSequence.length());
            if (charSequence instanceof String) {
                int i2 = range.getFirst();
                int i3 = range.getLast();
                int i4 = range.getStep();
                if ((i4 <= 0 || i2 > i3) && (i4 >= 0 || i3 > i2)) {
                    return -1;
                }
                while (!regionMatches(str, (String) charSequence, i2, str.length(), z)) {
                    if (i2 == i3) {
                        return -1;
                    }
                    i2 += i4;
                }
                return i2;
            }
            int i5 = range.getFirst();
            int i6 = range.getLast();
            int i7 = range.getStep();
            if ((i7 <= 0 || i5 > i6) && (i7 >= 0 || i6 > i5)) {
                return -1;
            }
            while (!regionMatchesChars(str, 0, charSequence, i5, str.length(), z)) {
                if (i5 == i6) {
                    return -1;
                }
                i5 += i7;
            }
            return i5;
        }
        return ((String) charSequence).indexOf(str, i);
    }

    /**
     * When bit 2 of i2 is set, the start index is replaced by 0.
     */
    public static int indexOfChar(CharSequence charSequence, char c, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        charSequence.getClass();
        if (!(charSequence instanceof String)) {
            char[] cArr = {c};
            if (!(charSequence instanceof String)) {
                if (i < 0) {
                    i = 0;
                }
                int length = charSequence.length() - 1;
                if (i <= length) {
                    while (true) {
                        char cCharAt = charSequence.charAt(i);
                        if (CharsKt.equals(cArr[0], cCharAt, false)) {
                            return i;
                        }
                        if (i == length) {
                            return -1;
                        }
                        i++;
                    }
                }
                return -1;
            }
            char cD0 = ArraysKt.single(cArr);
            return ((String) charSequence).indexOf(cD0, i);
        }
        return ((String) charSequence).indexOf(c, i);
    }

    public static int indexOfString(CharSequence charSequence, String str, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return indexOf2(charSequence, str, i, false);
    }

    /**
     * An empty sequence is blank. Characters count as blank if they are whitespace or Unicode
     * space characters, such as a no-break space.
     */
    public static boolean isBlank(CharSequence charSequence) {
        charSequence.getClass();
        int i = 0;
        while (true) {
            if (i < charSequence.length()) {
                char cCharAt = charSequence.charAt(i);
                if (!Character.isWhitespace(cCharAt) && !Character.isSpaceChar(cCharAt)) {
                    break;
                }
                i++;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * When bit 2 of i2 is set, the search starts from the last index of str.
     */
    public static int lastIndexOf(int i, int i2, String str, String str2) {
        if ((i2 & 2) != 0) {
            str.getClass();
            i = str.length() - 1;
        }
        str.getClass();
        str2.getClass();
        return str.lastIndexOf(str2, i);
    }

    public static int lastIndexOfChar(String str, char c) {
        str.getClass();
        int length = str.length() - 1;
        str.getClass();
        return str.lastIndexOf(c, length);
    }

    public static final boolean regionMatches(String str, String str2, int i, int i2, boolean z) {
        str.getClass();
        str2.getClass();
        int i3 = 0;
        return !z ? str.regionMatches(i3, str2, i, i2) : str.regionMatches(z, i3, str2, i, i2);
    }

    public static final boolean regionMatchesChars(CharSequence charSequence, int i, CharSequence charSequence2, int i2, int i3, boolean z) {
        charSequence.getClass();
        charSequence2.getClass();
        if (i2 >= 0 && i >= 0 && i <= charSequence.length() - i3 && i2 <= charSequence2.length() - i3) {
            for (int i4 = 0; i4 < i3; i4++) {
                if (!CharsKt.equals(charSequence.charAt(i + i4), charSequence2.charAt(i2 + i4), z)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static String removePrefix(String str, String str2) {
        str.getClass();
        if (str.startsWith(str2)) {
            return str.substring(str2.length());
        }
        return str;
    }

    /**
     * Removes at most one trailing "V".
     */
    public static String removeTrailingV(String str) {
        str.getClass();
        if (str.endsWith("V")) {
            String strSubstring = str.substring(0, str.length() - "V".length());
            return strSubstring;
        }
        return str;
    }

    public static String replaceChar(String str, char c, char c2) {
        str.getClass();
        String strReplace = str.replace(c, c2);
        strReplace.getClass();
        return strReplace;
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right. Example: replace("aaa",
     * "a", "bb") gives "bbbbbb". An empty oldValue inserts newValue around every character, so
     * replace("ab", "", "-") gives "-a-b-".
     */
    public static String replace(String str, String oldValue, String newValue) {
        int iIndexOf2 = indexOf2(str, oldValue, 0, false);
        if (iIndexOf2 < 0) {
            return str;
        }
        int length = oldValue.length();
        // an empty oldValue still has to advance the search by one character
        int step = 1;
        if (length >= 1) {
            step = length;
        }
        int length2 = newValue.length() + (str.length() - length);
        // The size estimate can overflow int; that overflow is reported as OutOfMemoryError.
        if (length2 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length2);
        int i = 0;
        while (true) {
            sb.append((CharSequence) str, i, iIndexOf2).append(newValue);
            i = iIndexOf2 + length;
            if (iIndexOf2 >= str.length()) {
                break;
            }
            int iIndexOf22 = indexOf2(str, oldValue, iIndexOf2 + step, false);
            // Later searches start past index 0, so a result of 0 or less can only mean no further
            // match.
            if (iIndexOf22 <= 0) {
                break;
            }
            iIndexOf2 = iIndexOf22;
        }
        sb.append((CharSequence) str, i, str.length());
        String string = sb.toString();
        return string;
    }

    public static boolean startsWith(String str, String str2) {
        str.getClass();
        str2.getClass();
        return str.startsWith(str2);
    }

    /**
     * Returns everything after the first '$', or the whole string if there is none.
     */
    public static String substringAfterDollar(String str) {
        int indexOfChar = indexOfChar(str, '$', 0, 6);
        if (indexOfChar == -1) {
            return str;
        }
        String strSubstring = str.substring(indexOfChar + 1, str.length());
        return strSubstring;
    }

    public static String substringAfter(String str, String delimiter) {
        int iIndexOfString = indexOfString(str, delimiter, 0, 6);
        if (iIndexOfString == -1) {
            return str;
        }
        String strSubstring = str.substring(delimiter.length() + iIndexOfString, str.length());
        return strSubstring;
    }

    public static String substringAfterLastChar(String str, char c) {
        int iLastIndexOfChar;
        str.getClass();
        str.getClass();
        iLastIndexOfChar = lastIndexOfChar(str, c);
        if (iLastIndexOfChar == -1) {
            return str;
        }
        String strSubstring = str.substring(iLastIndexOfChar + 1, str.length());
        return strSubstring;
    }

    public static String substringBefore(String str, String delimiter) {
        str.getClass();
        str.getClass();
        int iIndexOfString = indexOfString(str, delimiter, 0, 6);
        if (iIndexOfString == -1) {
            return str;
        }
        String strSubstring = str.substring(0, iIndexOfString);
        return strSubstring;
    }

    /**
     * Returns null for empty input, a lone sign, any non-digit or an out-of-range value. Example:
     * "-2147483648" gives Integer.MIN_VALUE, while "2147483648" gives null.
     */
    public static Integer toIntOrNull(String str) {
        str.getClass();
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = -2147483647;
        int i2 = 0;
        char cCharAt = str.charAt(0);
        int i3 = 1;
        // A first character below '0' must be '+' or '-'; any other first character is checked as
        // a digit in the loop.
        if (Intrinsics.compare(cCharAt, 48) < 0) {
            if (length != 1) {
                if (cCharAt != '+') {
                    if (cCharAt == '-') {
                        i2 = 1;
                        // The negative limit allows one more magnitude than the positive limit of
                        // -2147483647.
                        i = Integer.MIN_VALUE;
                    } else {
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            i3 = 0;
        }
        int i4 = -59652323;
        int i5 = 0;
        // The value is accumulated as a negative number so that Integer.MIN_VALUE can be reached
        // without overflow. Character.digit also accepts non-ASCII decimal digits.
        while (i3 < length) {
            int iDigit = Character.digit((int) str.charAt(i3), 10);
            if (iDigit < 0) {
                return null;
            }
            if (i5 < i4) {
                if (i4 != -59652323) {
                    return null;
                }
                // The first time the cheap guard is crossed, it is tightened to the exact limit /
                // 10.
                i4 = i / 10;
                if (i5 < i4) {
                    return null;
                }
            }
            int i6 = i5 * 10;
            if (i6 < i + iDigit) {
                return null;
            }
            i5 = i6 - iDigit;
            i3++;
        }
        return i2 != 0 ? Integer.valueOf(i5) : Integer.valueOf(-i5);
    }
}
