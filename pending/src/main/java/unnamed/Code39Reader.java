/*
 * Reads Code 39 text from one row of a binary image. decodeRow splits the row into alternating bar
 * and space runs and slides a nine-run window until it holds the start/stop character with a quiet
 * zone before it. It then reads nine-run characters through recordPattern until the next
 * start/stop character. narrowPatternMask turns each set of nine run widths into a wide-run bit
 * mask, which is looked up in CODE39_PATTERNS. The counters array and the result buffer are fields
 * reused by every call, so each call overwrites the previous call's state.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends OneDReader
{
    // Wide/narrow masks of the characters in "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%", same order
    public static final int[] CODE39_PATTERNS;
    public final int[] counters;
    public final StringBuilder result;
    /**
     * When true, the last decoded character is checked as a mod-43 check character and then
     * removed.
     */
    public final boolean usingChecksum;
    
    static {
        CODE39_PATTERNS = new int[] { 52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42 };
    }
    
    public Code39Reader(final boolean usingChecksum) {
        this.usingChecksum = usingChecksum;
        this.result = new StringBuilder(20);
        this.counters = new int[9];
    }
    
    // Raises the width threshold until exactly three counters are wide; returns their bit mask or -1
    public static int narrowPatternMask(final int[] array) {
        final int length = array.length;
        int maxNarrowCounter = 0;
        while (true) {
            // minCounter is the narrowest run above the current threshold, and runs wider than it
            // count as wide. If every run is 0, minCounter stays Integer.MAX_VALUE and no run is
            // wide.
            int minCounter = Integer.MAX_VALUE;
            for (final int counter : array) {
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }
            int pattern = 0;
            int wideCount = 0;
            int totalWideWidth = 0;
            for (int i = 0; i < length; ++i) {
                final int counter = array[i];
                if (counter > minCounter) {
                    // Run 0 sets the highest bit and run length-1 the lowest. Widths
                    // {2,2,2,5,5,5,2,2,2} set bits 5, 4 and 3, giving 56.
                    pattern |= 1 << length - 1 - i;
                    ++wideCount;
                    totalWideWidth += counter;
                }
            }
            if (wideCount == 3) {
                // The mask is rejected if any wide run is at least half the total wide width. In
                // the example each 5 doubled is 10, which is under 15.
                for (int i = 0; i < length && wideCount > 0; ++i) {
                    final int counter = array[i];
                    if (counter > minCounter) {
                        --wideCount;
                        if (counter << 1 >= totalWideWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
            // Fewer than three wide runs can't be fixed, because raising the threshold only makes
            // fewer runs wide. More than three raises the threshold to minCounter and retries, so
            // the loop always ends.
            if (wideCount <= 3) {
                return -1;
            }
            maxNarrowCounter = minCounter;
        }
    }
    
    /**
     * Returns the decoded text with two points on rowNumber. Throws SilentException when no
     * complete symbol is found and ChecksumException when the check character disagrees.
     */
    @Override
    public final AttributeHolder decodeRow(final int rowNumber, final BitArray row, final Map hints) throws ChecksumException, SilentException {
        final int[] counters = this.counters;
        Arrays.fill(counters, 0);
        final StringBuilder result = this.result;
        result.setLength(0);
        final int size = row.size;
        // Scanning starts at the first bar. isWhite false means the current run is a bar, so
        // counters[0] is always a bar run.
        int i = row.nextSetBit(0);
        final int length = counters.length;
        boolean isWhite = false;
        int index = 0;
        int patternStart = i;
        for (; i < size; i++) {
            if (row.get(i) != isWhite) {
                counters[index]++;
            }
            else {
                // Once nine runs are recorded, the window is tested as a start pattern before it
                // slides.
                if (index == length - 1) {
                    // 148 is the mask of the '*' start/stop character
                    if (narrowPatternMask(counters) == 148 && row.isRangeClear(Math.max(0, patternStart - (i - patternStart) / 2), patternStart)) {
                        // The space before the start pattern must be clear for half the pattern's
                        // width, clamped at 0. For example, patternStart 100 and i 160 check
                        // pixels from 70 up to 100.
                        final int[] start = { patternStart, i };
                        // Decoding resumes at the first bar after the start pattern; the start
                        // character itself is never appended.
                        int nextStart = row.nextSetBit(start[1]);
                        while (true) {
                            recordPattern(nextStart, row, counters);
                            final int pattern = narrowPatternMask(counters);
                            if (pattern < 0) {
                                throw SilentException.INSTANCE;
                            }
                            int charIndex = 0;
                            char decodedChar;
                            while (true) {
                                // A mask matching none of the 43 table entries is accepted only as
                                // the start/stop character; any other mask ends the decode.
                                if (charIndex >= 43) {
                                    if (pattern != 148) {
                                        throw SilentException.INSTANCE;
                                    }
                                    decodedChar = '*';
                                    break;
                                }
                                if (Code39Reader.CODE39_PATTERNS[charIndex] == pattern) {
                                    decodedChar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(charIndex);
                                    break;
                                }
                                charIndex++;
                            }
                            result.append(decodedChar);
                            final int counterCount = counters.length;
                            int patternEnd = nextStart;
                            // patternEnd is nextStart plus the nine run widths, which marks the
                            // end of this character.
                            for (int k = 0; k < counterCount; k++) {
                                patternEnd += counters[k];
                            }
                            final int followingStart = row.nextSetBit(patternEnd);
                            if (decodedChar == '*') {
                                // The stop character is removed from the text before the checks
                                // run.
                                result.setLength(result.length() - 1);
                                int lastPatternSize = 0;
                                for (final int counter : counters) {
                                    lastPatternSize += counter;
                                }
                                // The shift binds after the subtractions, so this tests whether
                                // twice the space after the stop character is less than its width.
                                // A stop character 60 wide therefore needs at least 30 clear
                                // pixels, except at the row's end.
                                if (followingStart != size && followingStart - nextStart - lastPatternSize << 1 < lastPatternSize) {
                                    throw SilentException.INSTANCE;
                                }
                                if (this.usingChecksum) {
                                    // The sum of the data characters' alphabet indexes, mod 43,
                                    // must equal the check character's index. 'A' (10) and 'B'
                                    // (11) give 21, so the check character must be 'L'. A lone
                                    // character must be '0', which leaves empty text that is then
                                    // rejected.
                                    final int checkPosition = result.length() - 1;
                                    if (checkPosition < 0) {
                                        throw SilentException.INSTANCE;
                                    }
                                    int total = 0;
                                    for (int j = 0; j < checkPosition; ++j) {
                                        total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(result.charAt(j));
                                    }
                                    if (result.charAt(checkPosition) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                                        throw ChecksumException.getInstance();
                                    }
                                    result.setLength(checkPosition);
                                }
                                if (result.length() == 0) {
                                    throw SilentException.INSTANCE;
                                }
                                final String text = result.toString();
                                // The points are the midpoint of the start pattern and the
                                // midpoint of the stop character, both at y = rowNumber.
                                final float left = (start[1] + start[0]) / 2.0f;
                                final FloatPoint[] points = new FloatPoint[2];
                                final float y = rowNumber;
                                points[0] = new FloatPoint(left, y);
                                points[1] = new FloatPoint(lastPatternSize / 2.0f + nextStart, y);
                                return new AttributeHolder(text, null, points, BarcodeFormat.CODE_39);
                            }
                            // The next character starts at the first bar after this one.
                            nextStart = followingStart;
                        }
                    }
                    // Sliding by two runs drops one bar and one space, so the window still begins
                    // on a bar, and patternStart moves past both.
                    patternStart += counters[0] + counters[1];
                    final int last = index - 1;
                    System.arraycopy(counters, 2, counters, 0, last);
                    counters[last] = 0;
                    counters[index] = 0;
                    index--;
                }
                else {
                    index++;
                }
                // Each color change starts a new run of length 1 for the current pixel.
                counters[index] = 1;
                isWhite = !isWhite;
            }
        }
        // Reaching the row's end without a start pattern fails the row.
        throw SilentException.INSTANCE;
    }
}
