package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/** How framing follows its subject: by itself, by the user, or not set. */
public enum TrackingMode {
    AUTO,
    MANUAL,
    INVALID;

    /** The text a picker shows for this value; INVALID shows a dash. */
    public String label(Context context) {
        switch (this) {
            case AUTO:
                return context.getString(R.string.framing_tracking_auto);
            case MANUAL:
                return context.getString(R.string.framing_tracking_manual);
            default:
                return context.getString(R.string.framing_value_invalid);
        }
    }
}
