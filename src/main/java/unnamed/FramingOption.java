package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/** A framing dialog choice of the crop level and tracking speed pickers: CROP sets the option on, any other choice sets it off. */
public enum FramingOption {
    CROP,
    INVALID;

    /** The text a picker shows for this value; INVALID shows a dash. */
    public String label(Context context) {
        switch (this) {
            case CROP:
                return context.getString(R.string.framing_option_crop);
            default:
                return context.getString(R.string.framing_value_invalid);
        }
    }
}
