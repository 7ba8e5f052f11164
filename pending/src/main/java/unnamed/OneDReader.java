/*
 * Base for barcode readers that decode one row of pixels at a time. decode hands the image to
 * decodeInternal, which visits rows fanning out from the middle and tries each row forwards, then
 * reversed, through the subclass's decodeRow. The first result returned is used, and if no row
 * decodes the shared SilentException is thrown. The static helpers turn a row into run lengths,
 * either forwards or backwards from a position, and score those runs against an expected pattern;
 * subclasses call them from decodeRow.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class OneDReader implements Reader2 {
    @Override
    public void reset() {
        
    }

    /**
     * Any result or SilentException comes from decodeInternal, and the SilentException is rethrown
     * to the caller in every case.
     */
    @Override
    public AttributeHolder decode(BinaryBitmap image, Map hints) throws FormatException, SilentException {
        try {
            return this.decodeInternal(image, hints);
        }
        catch (SilentException r) {
            if (hints != null && hints.containsKey(DecodeHintType.TRY_HARDER)) {
                ((LuminanceSource)((SourceHolder)image.holder).source).getClass();
            }

            throw r;
        }
    }

    /**
     * Chooses rows from the image height and the TRY_HARDER hint. For example, with height 480 and
     * no hint, rowStep is 480 >> 5 = 15 and at most 15 rows are read: 240, 225, 255, 210, 270 and
     * so on. With the hint, rowStep is max(1, 480 >> 8) = 1 and every row can be visited. The loop
     * stops at the first row number that falls outside the image.
     */
    public final AttributeHolder decodeInternal(BinaryBitmap image, Map hints) throws SilentException {
        Map currentHints = hints;
        LuminanceSource source = (LuminanceSource)((SourceHolder)image.holder).source;
        int width = source.width;
        int height = source.height;
        BitArray row = new BitArray(width);
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        for (int line = 0; line < maxLines; line++) {
            // Scan rows alternately below and above the middle
            int stepsFromMiddle = (line + 1) / 2;
            if ((line & 1) != 0) {
                stepsFromMiddle = -stepsFromMiddle;
            }

            int rowNumber = stepsFromMiddle * rowStep + middle;
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }

            try {
                // The same BitArray is passed back in and reused for every row; a row that cannot
                // be read is skipped rather than ending the scan.
                row = image.getRow(row, rowNumber);
            }
            catch (SilentException e) {
                continue;
            }

            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // The second attempt reads the row reversed
                    row.reverse();
                    // The hints are copied into a new map rather than edited, so the caller's map
                    // is left unchanged. Because currentHints is kept after this, the reversed
                    // attempt and every later row are decoded without NEED_RESULT_POINT_CALLBACK.
                    if (currentHints != null && currentHints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        Map newHints = new EnumMap(DecodeHintType.class);
                        newHints.putAll(currentHints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        currentHints = newHints;
                    }
                }

                try {
                    AttributeHolder result = this.decodeRow(rowNumber, row, currentHints);
                    if (attempt == 1) {
                        result.setAttribute(ResultMetadataType.ORIENTATION, Integer.valueOf(180));
                        FloatPoint[] points = result.points;
                        if (points != null) {
                            // Points were found on the reversed row, so their x values are
                            // mirrored back: with width 640, x = 100 becomes 640 - 100 - 1 = 539,
                            // while y is kept.
                            float rowWidth = width;
                            FloatPoint point = points[0];
                            points[0] = new FloatPoint(rowWidth - point.x - 1.0F, point.y);
                            FloatPoint point1 = points[1];
                            points[1] = new FloatPoint(rowWidth - point1.x - 1.0F, point1.y);
                        }
                    }

                    return result;
                }
                catch (ReaderException e) {
                }
            }
        }

        throw SilentException.INSTANCE;
    }

    /**
     * Counts the lengths of consecutive same-colour runs starting at idx, filling one counter per
     * run. For example, bits 1 1 0 0 0 1 with three counters give {2, 3, 1}. The call succeeds
     * when every counter is filled, or when only the last run is still open as the row ends;
     * otherwise, or if idx is past the row, it throws.
     */
    public static void fillRuns(int idx, BitArray row, int[] counters) throws SilentException {
        int counterLength = counters.length;
        int counterPosition = 0;

        Arrays.fill(counters, 0, counterLength, 0);

        int width = row.size;

        if (idx >= width) {
            throw SilentException.INSTANCE;
        }

        // The starting pixel's value is inverted so that the first comparison counts it into
        // counters[0].
        boolean isWhite = !row.get(idx);
        for (; idx < width; idx++) {
            if (row.get(idx) != isWhite) {
                counters[counterPosition]++;
            }
            else {
                if (++counterPosition == counterLength) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite ^= true;
            }
        }

        if ((counterPosition == counterLength) || (counterPosition == counterLength - 1 && idx == width)) {
            return;
        }

        throw SilentException.INSTANCE;
    }

    /**
     * Walks left from idx and counts colour changes until counters.length + 1 changes are seen. If
     * idx is the first pixel of a run, fillRuns then records the counters.length runs that end
     * just before it. Reaching the row start before enough changes throws.
     */
    public static void fillRunsBackward(int idx, BitArray row, int[] counters) throws SilentException {
        int transitionsLeft = counters.length;
        boolean isWhite = row.get(idx);

        while (idx > 0 && transitionsLeft >= 0) {
            --idx;
            if (row.get(idx) != isWhite) {
                transitionsLeft--;
                isWhite ^= true;
            }
        }

        if (transitionsLeft >= 0) {
            throw SilentException.INSTANCE;
        }

        OneDReader.fillRuns(idx + 1, row, counters);
    }

    /**
     * Scores how far the run lengths are from a pattern scaled to the same total width: 0 is an
     * exact fit and lower is better. For example, counters {3, 4, 1} against pattern {1, 2, 1}
     * give a unit width of 8 / 4 = 2 and scaled widths {2, 4, 2}, with differences 1, 0 and 1. The
     * result is 2 / 8 = 0.25, provided each difference is within maxIndividualVariance times 2.
     * Fewer pixels than pattern modules, or any single difference over the limit, gives positive
     * infinity. The pattern must be at least as long as counters.
     */
    public static float computeMismatch(int[] counters, int[] pattern, float maxIndividualVariance) {
        int pattern_len = counters.length;
        int counterTotal = 0;
        int patternTotal = 0;
        int idx = 0;

        for (idx = 0; idx < pattern_len; ++idx) {
            counterTotal += counters[idx];
            patternTotal += pattern[idx];
        }

        if (counterTotal < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }

        float unitBarWidth = (float)counterTotal / (float)patternTotal;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0;

        for (idx = 0; idx < pattern_len; ++idx) {
            float scaledPattern = (float)pattern[idx] * unitBarWidth;
            float variance = (float)(counters[idx] > scaledPattern ? counters[idx] - scaledPattern : scaledPattern - counters[idx]);

            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }

            totalVariance += variance;
        }

        return totalVariance / (float)counterTotal;
    }

    /**
     * Decodes a single row for the subclass's format; any ReaderException it throws only moves
     * decodeInternal on to the next attempt or row.
     */
    public abstract AttributeHolder decodeRow(int rowNumber, BitArray row, Map hints) throws ChecksumException, FormatException, SilentException;
}
