/*
 * String helpers in the style of Kotlin's text functions: char and substring search, prefix and
 * suffix removal, splitting around delimiters, replace-all and parsing to Integer. The getClass()
 * calls act as null checks, throwing NullPointerException on a null argument. The mask calls here
 * pass 2 or 6, so searches start at index 0. indexOf2 is the shared substring search behind
 * indexOfString, replace, substringAfter and substringBefore.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

public abstract class StringUtils {
    public static boolean containsChar(CharSequence charSequence, char c) {
        charSequence.getClass();
        return indexOfChar(charSequence, c, 0, 2) >= 0;
    }

    public static boolean containsString(CharSequence charSequence, String str) {
        charSequence.getClass();
        return indexOfString(charSequence, str, 0, 2) >= 0;
    }

    public static boolean endsWith(String str, String suffix) {
        str.getClass();
        return str.endsWith(suffix);
    }

    /**
     * ignoreCase selects case-insensitive matching. The scan runs from startIndex to length inclusive, so an empty
     * needle matches at the end. A case-sensitive search in a String goes straight to
     * String.indexOf.
     */
    public static final int indexOf2(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        charSequence.getClass();
        str.getClass();
        if (ignoreCase || !(charSequence instanceof String)) {
            int length = charSequence.length();
            if (startIndex < 0) {
                startIndex = 0;
            }
            // A startIndex past the length makes the range empty, so the search returns -1.
            IntProgression range = new IntRange(startIndex, length <= charSequence.length() ? length : charSequence.length());
            if (charSequence instanceof String) {
                int index = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                // This is Kotlin's emptiness test for a progression of either sign; with step 1 it
                // only fires when index > last.
                if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
                    return -1;
                }
                // Positions where the needle would run past the end fail to match rather than
                // throwing, so a non-empty needle found nowhere returns -1.
                while (!regionMatches(str, (String) charSequence, index, str.length(), ignoreCase)) {
                    if (index == last) {
                        return -1;
                    }
                    index += step;
                }
                return index;
            }
            int index = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            if ((step <= 0 || index > last) && (step >= 0 || last > index)) {
                return -1;
            }
            while (!regionMatchesChars(str, 0, charSequence, index, str.length(), ignoreCase)) {
                if (index == last) {
                    return -1;
                }
                index += step;
            }
            return index;
        }
        return ((String) charSequence).indexOf(str, startIndex);
    }

    /**
     * When bit 2 of mask is set, the start index is replaced by 0.
     */
    public static int indexOfChar(CharSequence charSequence, char c, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        charSequence.getClass();
        if (!(charSequence instanceof String)) {
            char[] chars = {c};
            if (!(charSequence instanceof String)) {
                if (startIndex < 0) {
                    startIndex = 0;
                }
                // Scans startIndex through the last index comparing exactly; an empty sequence or
                // a start past the end returns -1.
                int length = charSequence.length() - 1;
                if (startIndex <= length) {
                    while (true) {
                        char ch = charSequence.charAt(startIndex);
                        if (CharsKt.equals(chars[0], ch, false)) {
                            return startIndex;
                        }
                        if (startIndex == length) {
                            return -1;
                        }
                        startIndex++;
                    }
                }
                return -1;
            }
            return ((String) charSequence).indexOf(ArraysKt.single(chars), startIndex);
        }
        return ((String) charSequence).indexOf(c, startIndex);
    }

    public static int indexOfString(CharSequence charSequence, String str, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        return indexOf2(charSequence, str, startIndex, false);
    }

    /**
     * True for an empty sequence or one made only of characters that Character.isWhitespace or
     * Character.isSpaceChar accepts, so a no-break space counts as blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        charSequence.getClass();
        int i = 0;
        while (true) {
            if (i < charSequence.length()) {
                char ch = charSequence.charAt(i);
                if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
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
     * When bit 2 of mask is set, the search starts from the last index of str.
     */
    public static int lastIndexOf(int startIndex, int mask, String str, String other) {
        if ((mask & 2) != 0) {
            str.getClass();
            startIndex = str.length() - 1;
        }
        str.getClass();
        other.getClass();
        // String.lastIndexOf searches the whole string when startIndex is past the end and returns
        // -1 when it is negative.
        return str.lastIndexOf(other, startIndex);
    }

    public static int lastIndexOfChar(String str, char c) {
        str.getClass();
        int length = str.length() - 1;
        str.getClass();
        return str.lastIndexOf(c, length);
    }

    public static final boolean regionMatches(String str, String other, int otherOffset, int length, boolean ignoreCase) {
        str.getClass();
        other.getClass();
        int thisOffset = 0;
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static final boolean regionMatchesChars(CharSequence charSequence, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        charSequence.getClass();
        other.getClass();
        // Offsets and length are checked up front, so a region outside either sequence returns
        // false rather than throwing.
        if (otherOffset >= 0 && thisOffset >= 0 && thisOffset <= charSequence.length() - length && otherOffset <= other.length() - length) {
            for (int i = 0; i < length; i++) {
                if (!CharsKt.equals(charSequence.charAt(thisOffset + i), other.charAt(otherOffset + i), ignoreCase)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static String removePrefix(String str, String prefix) {
        str.getClass();
        if (str.startsWith(prefix)) {
            return str.substring(prefix.length());
        }
        return str;
    }

    public static String removeTrailingV(String str) {
        str.getClass();
        if (str.endsWith("V")) {
            return str.substring(0, str.length() - "V".length());
        }
        return str;
    }

    public static String replaceChar(String str, char oldChar, char newChar) {
        str.getClass();
        String replaced = str.replace(oldChar, newChar);
        replaced.getClass();
        return replaced;
    }

    /**
     * Replaces every non-overlapping match left to right and returns str itself when there is
     * none. For example, replace("aaa", "aa", "b") finds 0, appends "b", finds nothing from 2 and
     * appends "a", giving "ba". replace("ab", "", "-") matches at 0, 1 and 2 and gives "-a-b-".
     */
    public static String replace(String str, String oldValue, String newValue) {
        int index = indexOf2(str, oldValue, 0, false);
        if (index < 0) {
            return str;
        }
        int length = oldValue.length();
        // an empty oldValue still has to advance the search by one character
        int step = 1;
        if (length >= 1) {
            step = length;
        }
        // This is only a size hint; a found match means oldValue fits in str, so it can be
        // negative only through int overflow.
        int capacity = newValue.length() + (str.length() - length);
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int i = 0;
        while (true) {
            sb.append(str, i, index).append(newValue);
            i = index + length;
            // Only an empty oldValue can match at str.length(), and that match must end the loop.
            if (index >= str.length()) {
                break;
            }
            int nextIndex = indexOf2(str, oldValue, index + step, false);
            // Each search starts at index + step, which is at least 1, so any found index is
            // positive and this test only catches -1.
            if (nextIndex <= 0) {
                break;
            }
            index = nextIndex;
        }
        sb.append(str, i, str.length());
        return sb.toString();
    }

    public static boolean startsWith(String str, String prefix) {
        str.getClass();
        prefix.getClass();
        return str.startsWith(prefix);
    }

    public static String substringAfterDollar(String str) {
        // Mask 6 has bit 2 set, so the search starts at 0 and finds the first '$'; the text after
        // it is returned, or str when there is none.
        int indexOfChar = indexOfChar(str, '$', 0, 6);
        if (indexOfChar == -1) {
            return str;
        }
        return str.substring(indexOfChar + 1, str.length());
    }

    public static String substringAfter(String str, String delimiter) {
        // Returns the text after the first delimiter, or str when it is absent; an empty delimiter
        // returns str whole.
        int index = indexOfString(str, delimiter, 0, 6);
        if (index == -1) {
            return str;
        }
        return str.substring(delimiter.length() + index, str.length());
    }

    public static String substringAfterLastChar(String str, char c) {
        int index;
        str.getClass();
        str.getClass();
        index = lastIndexOfChar(str, c);
        if (index == -1) {
            return str;
        }
        return str.substring(index + 1, str.length());
    }

    public static String substringBefore(String str, String delimiter) {
        str.getClass();
        str.getClass();
        // An absent delimiter returns str whole, and an empty one returns "" since it matches at
        // 0.
        int index = indexOfString(str, delimiter, 0, 6);
        if (index == -1) {
            return str;
        }
        return str.substring(0, index);
    }

    /**
     * Parses an optional sign followed by decimal digits, returning null for an empty string, a
     * lone sign, a non-digit or a value outside int range. Digits are accumulated as a negative
     * number so Integer.MIN_VALUE can be reached, and the sign is flipped at the end for
     * non-negative input.
     */
    public static Integer toIntOrNull(String str) {
        str.getClass();
        int length = str.length();
        if (length == 0) {
            return null;
        }
        // A positive result may not go below -2147483647, so its negation is at most
        // Integer.MAX_VALUE; a '-' lowers the limit to Integer.MIN_VALUE.
        int limit = -2147483647;
        int isNegative = 0;
        char firstChar = str.charAt(0);
        int index = 1;
        // A first char below '0' must be '+' or '-' with at least one char after it; anything else
        // goes to the digit check.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            if (length != 1) {
                if (firstChar != '+') {
                    if (firstChar == '-') {
                        isNegative = 1;
                        limit = Integer.MIN_VALUE;
                    } else {
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            index = 0;
        }
        int limitBeforeMul = -59652323;
        int result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Once the result falls below the first cheap threshold, limit / 10 is computed once
            // and becomes the threshold, so the multiplication cannot overflow.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int product = result * 10;
            // Rejects when subtracting the digit would pass the limit. "2147483648" reaches
            // -214748364, then -2147483640 < -2147483639 returns null; "-2147483648" has limit +
            // digit = -2147483640 and ends at Integer.MIN_VALUE.
            if (product < limit + digit) {
                return null;
            }
            result = product - digit;
            index++;
        }
        return isNegative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
    }
}
