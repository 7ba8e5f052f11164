/*
 * Enumerates focus-area kinds: base areas, flexible spots in several sizes, their lock-on
 * variants, and the Invalid and Unknown markers. fromOrdinal converts a FocusAreaMode by its
 * position in that enum, and getLabel produces display text, mostly from string resources looked
 * up through the given Context, with lock-on kinds falling back to an empty label.
 */
package unnamed;

import android.content.Context;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public enum FocusAreaType {
    Invalid,
    Unknown,
    Wide,
    Zone,
    Center,
    FlexibleSpotS,
    FlexibleSpotM,
    FlexibleSpotL,
    ExpandFlexibleSpot,
    FlexibleSpot,
    FlexibleSpotXS,
    FlexibleSpotXL,
    FlexibleSpotFreeSize1,
    FlexibleSpotFreeSize2,
    FlexibleSpotFreeSize3,
    LockOnAFWide,
    LockOnAFZone,
    LockOnAFCenter,
    LockOnAFFlexibleSpotS,
    LockOnAFFlexibleSpotM,
    LockOnAFFlexibleSpotL,
    LockOnExpandFlexibleSpot,
    LockOnAFFlexibleSpot,
    LockOnAFFlexibleSpotXS,
    LockOnAFFlexibleSpotXL,
    LockOnAFFlexibleSpotFreeSize1,
    LockOnAFFlexibleSpotFreeSize2,
    LockOnAFFlexibleSpotFreeSize3;

    // FocusAreaMode has no Unknown entry, so its ordinals from 1 on map one place further here
    public static FocusAreaType fromOrdinal(final FocusAreaMode focusAreaMode) {
        // The mapping rests on FocusAreaMode's declaration order, so reordering either enum breaks
        // it. Ordinal 14 yields LockOnAFWide, whose own ordinal is 15, and Unknown is never
        // returned.
        switch (focusAreaMode.ordinal()) {
            case 0:
                return Invalid;
            case 1:
                return Wide;
            case 2:
                return Zone;
            case 3:
                return Center;
            case 4:
                return FlexibleSpotS;
            case 5:
                return FlexibleSpotM;
            case 6:
                return FlexibleSpotL;
            case 7:
                return ExpandFlexibleSpot;
            case 8:
                return FlexibleSpot;
            case 9:
                return FlexibleSpotXS;
            case 10:
                return FlexibleSpotXL;
            case 11:
                return FlexibleSpotFreeSize1;
            case 12:
                return FlexibleSpotFreeSize2;
            case 13:
                return FlexibleSpotFreeSize3;
            case 14:
                return LockOnAFWide;
            case 15:
                return LockOnAFZone;
            case 16:
                return LockOnAFCenter;
            case 17:
                return LockOnAFFlexibleSpotS;
            case 18:
                return LockOnAFFlexibleSpotM;
            case 19:
                return LockOnAFFlexibleSpotL;
            case 20:
                return LockOnExpandFlexibleSpot;
            case 21:
                return LockOnAFFlexibleSpot;
            case 22:
                return LockOnAFFlexibleSpotXS;
            case 23:
                return LockOnAFFlexibleSpotXL;
            case 24:
                return LockOnAFFlexibleSpotFreeSize1;
            case 25:
                return LockOnAFFlexibleSpotFreeSize2;
            case 26:
                return LockOnAFFlexibleSpotFreeSize3;
            // Ordinals above 26 go to ErrorHandler.unreachable; null comes back only if that call
            // returns.
            default:
                ErrorHandler.unreachable();
                return null;
        }
    }

    /**
     * Only Invalid through FlexibleSpotFreeSize3 have cases; context is read only for those that
     * load a resource, so it must be non-null for them.
     */
    public final String getLabel(final Context context) {
        switch (this) {
            case Invalid:
                return context.getString(R.string.lv2);
            // Unknown returns fixed English text, so its label never comes from resources and
            // context is not used.
            case Unknown:
                return "Unknown";
            case Wide:
                return context.getString(R.string.label_03eb);
            case Zone:
                return context.getString(R.string.label_03f7);
            case Center:
                return context.getString(R.string.label_0076);
            case FlexibleSpotS:
                return context.getString(R.string.label_0326);
            case FlexibleSpotM:
                return context.getString(R.string.label_0325);
            case FlexibleSpotL:
                return context.getString(R.string.label_0323);
            case ExpandFlexibleSpot:
                return context.getString(R.string.label_017c);
            case FlexibleSpot:
                return context.getString(R.string.label_0321);
            case FlexibleSpotXS:
                return context.getString(R.string.label_0329);
            case FlexibleSpotXL:
                return context.getString(R.string.label_0328);
            case FlexibleSpotFreeSize1:
                // The id here is computed as R.string.lv2 minus 175, so it follows whatever value
                // lv2 has.
                return context.getString(R.string.lv2 - 175);
            case FlexibleSpotFreeSize2:
                return context.getString(R.string.label_01c0);
            case FlexibleSpotFreeSize3:
                return context.getString(2131689921);
        }
        // Every LockOnAF constant and LockOnExpandFlexibleSpot reaches this line and gets an empty
        // label.
        return "";
    }
}
