package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/** The framing production effect (ValueMapper maps the camera's ProductionEffect to it): off, interval zoom in and out every 15 or 30 seconds, or not set. */
public enum FocusOption {
    OFF,
    INTERVAL_ZOOM_IN_OUT_15_SEC,
    INTERVAL_ZOOM_IN_OUT_30_SEC,
    INVALID;

    /** The text a picker shows for this value; INVALID shows a dash. */
    public String label(Context context) {
        switch (this) {
            case OFF:
                return context.getString(R.string.Off);
            case INTERVAL_ZOOM_IN_OUT_15_SEC:
                return context.getString(R.string.framing_effect_interval_zoom_15);
            case INTERVAL_ZOOM_IN_OUT_30_SEC:
                return context.getString(R.string.framing_effect_interval_zoom_30);
            default:
                return context.getString(R.string.framing_value_invalid);
        }
    }
}
