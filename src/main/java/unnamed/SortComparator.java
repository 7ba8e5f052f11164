/*
 * Orders objects by the rule that the kind passed to the constructor selects: slot types by a
 * fixed rank, text items by index, files by modification time, media sizes by their own rank, or
 * connector devices by name. Each case casts both arguments to its type, and any kind without a
 * case compares them as Strings.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 8: {
                // Type ordinals map to rank 1 for ordinal 1, 2 for 2, 4 for 3 and 10 for anything
                // else, and the lower rank sorts first: ordinal 3 against ordinal 7 gives 4 - 10 =
                // -6.
                FieldSlot left = (FieldSlot) first;
                FieldSlot right = (FieldSlot) second;
                int leftCode = StringUtils2.ordinalOf(left.type);
                int leftRank;
                if (leftCode == 1) {
                    leftRank = 1;
                } else if (leftCode == 2) {
                    leftRank = 2;
                } else if (leftCode == 3) {
                    leftRank = 4;
                } else {
                    leftRank = 10;
                }
                int rightCode = StringUtils2.ordinalOf(right.type);
                int rightRank;
                if (rightCode == 1) {
                    rightRank = 1;
                } else if (rightCode == 2) {
                    rightRank = 2;
                } else {
                    rightRank = rightCode != 3 ? 10 : 4;
                }
                return leftRank - rightRank;
            }
            case 9: {
                // Same ranking as kind 8, applied to DeviceSlot types.
                DeviceSlot left = (DeviceSlot) first;
                DeviceSlot right = (DeviceSlot) second;
                int leftCode = StringUtils2.ordinalOf(left.type);
                int leftRank;
                if (leftCode == 1) {
                    leftRank = 1;
                } else if (leftCode == 2) {
                    leftRank = 2;
                } else if (leftCode == 3) {
                    leftRank = 4;
                } else {
                    leftRank = 10;
                }
                int rightCode = StringUtils2.ordinalOf(right.type);
                int rightRank;
                if (rightCode == 1) {
                    rightRank = 1;
                } else if (rightCode == 2) {
                    rightRank = 2;
                } else {
                    rightRank = rightCode != 3 ? 10 : 4;
                }
                return leftRank - rightRank;
            }
            case 17:
                // Ascending index, compared without subtraction.
                return ((KlvTextItem) first).index > ((KlvTextItem) second).index ? 1 : (((KlvTextItem) first).index < ((KlvTextItem) second).index ? -1 : 0);
            case 18: {
                // Only the sign of the long difference is returned, so large gaps in modification
                // time are never cut down to an int; older files sort first.
                long lastModified = ((File) first).lastModified() - ((File) second).lastModified();
                if (lastModified < 0) {
                    return -1;
                }
                return lastModified > 0 ? 1 : 0;
            }
            case 19: {
                MediaSize left = (MediaSize) first;
                // Ordinal 3 ranks 1, 4 ranks 2 and 2 ranks 3, while every other ordinal ranks 0
                // and so sorts ahead of all three.
                MediaSize right = (MediaSize) second;
                int leftCode = StringUtils2.ordinalOf(left.type);
                int leftRank;
                if (leftCode == 2) {
                    leftRank = 3;
                } else if (leftCode == 3) {
                    leftRank = 1;
                } else if (leftCode == 4) {
                    leftRank = 2;
                } else {
                    leftRank = 0;
                }
                int rightCode = StringUtils2.ordinalOf(right.type);
                int rightRank;
                if (rightCode == 2) {
                    rightRank = 3;
                } else if (rightCode == 3) {
                    rightRank = 1;
                } else if (rightCode == 4) {
                    rightRank = 2;
                } else {
                    rightRank = 0;
                }
                return leftRank - rightRank;
            }
            case 5:
                // Kinds 5 and 6 both order by getName(true); ComparisonsKt.compareValues puts a
                // null name before any non-null one.
                return ComparisonsKt.compareValues(((ConnectorDevice) first).connectorInfo.getName(true), ((ConnectorDevice) second).connectorInfo.getName(true));
            case 6:
                return ComparisonsKt.compareValues(((ConnectorDevice) first).connectorInfo.getName(true), ((ConnectorDevice) second).connectorInfo.getName(true));
            default:
                return ((String) first).compareTo((String) second);
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}
