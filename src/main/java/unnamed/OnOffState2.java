package unnamed;

import android.content.Context;
import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Three-state switch with a conversion from boolean and localized display text from app resources.
 */
public enum OnOffState2 {
    Invalid,
    On,
    Off;

    /**
     * Never produces Invalid; only On or Off.
     */
    public static OnOffState2 fromBoolean(boolean z) {
        return z ? On : Off;
    }

    public final String toDisplayString(Context context) {
        // The text is chosen by ordinal, so reordering the constants changes which string each one
        // shows.
        int ordinal = ordinal();
        if (ordinal == 0) {
            return context.getString(R.string.common_graphic_fourth_set_invalid);
        }
        if (ordinal == 1) {
            return context.getString(R.string.STRID_mtrx_lrc_on);
        }
        if (ordinal == 2) {
            return context.getString(R.string.STRID_mtrx_lrc_off);
        }
        // Reached only for an ordinal outside 0 to 2; it reports the case and returns null.
        ErrorHandler.reportUnexpected();
        return null;
    }

    public final boolean isOn() {
        return this == On;
    }
}
