package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/** The framing crop size (ValueMapper maps the camera's FramingScale to it): small, medium, large, or not set. */
public enum AutoFocusItem {
    SMALL,
    MEDIUM,
    LARGE,
    INVALID;

    /** The text a picker shows for this value; INVALID shows a dash. */
    public String label(Context context) {
        switch (this) {
            case SMALL:
                return context.getString(R.string.framing_crop_small);
            case MEDIUM:
                return context.getString(R.string.framing_crop_medium);
            case LARGE:
                return context.getString(R.string.framing_crop_large);
            default:
                return context.getString(R.string.framing_value_invalid);
        }
    }
}
