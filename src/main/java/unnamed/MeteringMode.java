/*
 * Lists the metering modes and turns each into the label shown to the user. convert looks up the
 * string resource for each mode through the given Context, so the label follows the device's
 * language. Undefined has no resource and gets an empty label.
 */
package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/** The metering mode. */
public enum MeteringMode {
    /**
     * Undefined is the only constant with no case in convert, so it takes the default branch.
     */
    Undefined,
    Multi,
    CenterWeighted,
    CenterWeightedAverage,
    EntireScreenAvg,
    SpotStandard,
    SpotLarge,
    CenterSpot,
    MultiSpot,
    Average,
    Highlight,
    MemoryA;

    /** The label the monitor's metering mode list shows (MonitorFragment's option list, ProjectionFunction 2). */
    public final String convert(Context context) {
        // Switching on this picks one string resource per constant. A constant added to the enum
        // without a matching case here falls to the default.
        switch (this) {
            case Multi:
                return context.getString(R.string.metering_mode_multi);
            case CenterWeighted:
                return context.getString(R.string.metering_mode_center_weighted);
            case CenterWeightedAverage:
                return context.getString(R.string.metering_mode_center_weighted_average);
            case EntireScreenAvg:
                return context.getString(R.string.metering_mode_entire_screen_average);
            case SpotStandard:
                return context.getString(R.string.metering_mode_spot_standard);
            case SpotLarge:
                return context.getString(R.string.metering_mode_spot_large);
            case CenterSpot:
                return context.getString(R.string.metering_mode_center_spot);
            case MultiSpot:
                return context.getString(R.string.metering_mode_multi_spot);
            case Average:
                return context.getString(R.string.metering_mode_average);
            case Highlight:
                return context.getString(R.string.metering_mode_highlight);
            case MemoryA:
                return context.getString(R.string.metering_mode_memory_a);
            // Only Undefined reaches this branch today, because every other constant has its own
            // case above.
            default:
                return "";
        }
    }
}
