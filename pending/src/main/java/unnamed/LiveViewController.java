package unnamed;

import android.widget.FrameLayout;

/**
 * The user LUT (base look) option dialog of the monitor screen. MonitorFragment.showOptionDialog
 * builds it once, binds its four rows (sliders) and keeps the look's title, the LUT it was built
 * for (selectedLut) and the LUT slot index; while it stays open the fragment refreshes its rows
 * from the same slot, and the LUT file import writes into that slot.
 */
public final class LiveViewController extends OverlayPopup {
    public SliderBinding sliders;
    public String title;
    public Object selectedLut;
    public int index;

    public LiveViewController(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    /** The text a row shows when its LUT slot is not the one chosen (the string resource given). */
    public final String getAutoText(int resId) {
        return getString2(resId);
    }
}
