package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Constant order fixes ordinal() and values(). Reordering changes both.
 */
public enum ZoomType implements LabelProvider
{
    Undefined,
    OpticalZoomOnly,
    SmartZoomOnly,
    OnClearImageZoom,
    OnDigitalZoom;

    /** The zoom setting as the zoom menu's item button and its list show it; Undefined shows nothing. */
    @Override
    public String provideLabel(Context context) {
        switch (this) {
            case OpticalZoomOnly:
                return context.getString(R.string.zoom_setting_optical);
            case SmartZoomOnly:
                return context.getString(R.string.zoom_setting_smart);
            case OnClearImageZoom:
                return context.getString(R.string.zoom_setting_clear_image);
            case OnDigitalZoom:
                return context.getString(R.string.zoom_setting_digital);
            default:
                return "";
        }
    }
}
