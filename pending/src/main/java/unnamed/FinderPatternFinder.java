/*
 * Confirms a candidate centre found by a horizontal scan by scanning vertically through it in
 * image. It then either merges the candidate with a nearby stored centre or records it as new.
 * crossCheckStates collects the runs of unset, set and unset cells above and below the row. A run
 * longer than twice the middle horizontal run rejects the candidate, and isSizeConsistent checks
 * the runs against moduleSize. New centres go into possibleCenters and are reported to
 * resultPointCallback when one is set.
 */
package unnamed;

import java.util.ArrayList;

public final class FinderPatternFinder {
    public int[] crossCheckStates;
    public Grid image;
    public ArrayList<RadialPoint> possibleCenters;
    public ResultPointCallback resultPointCallback;
    public float moduleSize;

    /**
     * Each of the first three counts must differ from moduleSize by less than half of it. With
     * moduleSize 4, counts of 3 to 5 pass, and 2 or 6 fail.
     */
    public final boolean isSizeConsistent(int[] counts) {
        float moduleSize = this.moduleSize;
        float allowedDev = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - counts[i]) >= allowedDev) {
                return false;
            }
        }
        return true;
    }

    public final RadialPoint handlePossibleCenter(int row, int endColumn, int[] stateCount) {
        ArrayList<RadialPoint> possibleCenters = this.possibleCenters;
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The middle of the middle horizontal run. With endColumn 30 and stateCount {3, 7, 3},
        // centerColumn is 30 - 3 - 3.5 = 23.5 and maxCount is 14.
        float centerColumn = endColumn - stateCount[2] - stateCount[1] / 2.0F;
        int column = (int) centerColumn;
        int maxCount = stateCount[1] * 2;
        Grid image = this.image;
        int maxRow = image.height;
        int[] counts = this.crossCheckStates;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        // Scan up from the row, then down, counting the runs along the column.
        int up;
        for (up = row; up >= 0 && image.get(column, up); up--) {
            int count = counts[1];
            if (count > maxCount) {
                break;
            }
            count++;
            counts[1] = count;
        }
        float centerRow = Float.NaN;
        // Reaching the top edge, or going past maxCount, rejects the candidate. counts[1] gathers
        // set cells from both sides of row, since the downward scan starts at row + 1.
        if (up >= 0 && counts[1] <= maxCount) {
            for (; up >= 0 && !image.get(column, up); up--) {
                int count = counts[0];
                if (count > maxCount) {
                    break;
                }
                count++;
                counts[0] = count;
            }
            if (counts[0] <= maxCount) {
                int down;
                for (down = row + 1; down < maxRow && image.get(column, down); down++) {
                    int count = counts[1];
                    if (count > maxCount) {
                        break;
                    }
                    count++;
                    counts[1] = count;
                }
                if (down != maxRow && counts[1] <= maxCount) {
                    for (; down < maxRow && !image.get(column, down); down++) {
                        int count = counts[2];
                        if (count > maxCount) {
                            break;
                        }
                        count++;
                        counts[2] = count;
                    }
                    int lastCount = counts[2];
                    // The vertical total must be within 40% of the horizontal one. For
                    // stateCountTotal 13, |total - 13| * 5 < 26 allows totals from 8 to 18.
                    if (lastCount <= maxCount
                            && Math.abs(counts[0] + counts[1] + lastCount - stateCountTotal) * 5 < stateCountTotal * 2
                            && isSizeConsistent(counts)) {
                        centerRow = down - counts[2] - counts[1] / 2.0F;
                    }
                }
            }
        }
        if (!Float.isNaN(centerRow)) {
            float estimatedSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;
            for (RadialPoint center : possibleCenters) {
                float size = center.estimatedSize;
                float x = center.x;
                float y = center.y;
                // A stored centre counts as a match if it lies within estimatedSize on both axes
                // and its size differs by at most 1 or by at most its own size. A match is
                // averaged with this candidate, and the average is returned without changing
                // possibleCenters.
                if (Math.abs(centerRow - y) <= estimatedSize && Math.abs(centerColumn - x) <= estimatedSize) {
                    float sizeDiff = Math.abs(estimatedSize - size);
                    if (!(sizeDiff <= 1.0F) && !(sizeDiff <= size)) {
                        continue;
                    }
                    float combinedX = (x + centerColumn) / 2.0F;
                    float combinedY = (y + centerRow) / 2.0F;
                    float combinedSize = (center.estimatedSize + estimatedSize) / 2.0F;
                    return new RadialPoint(combinedX, combinedY, combinedSize);
                }
            }
            RadialPoint point = new RadialPoint(centerColumn, centerRow, estimatedSize);
            possibleCenters.add(point);
            ResultPointCallback callback = this.resultPointCallback;
            if (callback != null) {
                callback.onPointFound(point);
            }
        }
        // Null is returned both when the candidate was rejected and when it was newly stored.
        return null;
    }
}
