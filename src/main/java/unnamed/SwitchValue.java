package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * An item of the monitor's live view menu: a live view image quality the camera offers (High,
 * Low), or turning live view On or Off. Invalid stands for a quality that is not set.
 */
public enum SwitchValue {
    Invalid,
    High,
    Low,
    On,
    Off;

    /** The menu item of a live view image quality. */
    public static SwitchValue convert(LiveviewImageQualityType quality) {
        switch (quality) {
            case High:
                return High;
            case Low:
                return Low;
            default:
                return Invalid;
        }
    }

    /**
     * The item's icon in the live view menu and the header's live view button (placeholder
     * shapes: the two qualities, live view on and off); 0 for Invalid.
     */
    public final int getIconResId() {
        switch (this) {
            case High:
                return R.drawable.liveview_quality_high;
            case Low:
                return R.drawable.liveview_quality_low;
            case On:
                return R.drawable.liveview_on;
            case Off:
                return R.drawable.liveview_off;
            default:
                return 0;
        }
    }

    /** getIconResId as the select-item dialog rows take it: null for no icon. */
    public final Integer getIconResource() {
        int id = getIconResId();
        return id == 0 ? null : id;
    }
}
