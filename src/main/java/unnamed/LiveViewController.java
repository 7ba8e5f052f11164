package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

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

    /** Tone curve 1 row (the manual import row): its text, and a live click listener when enabled. */
    public final void setManualImport(boolean enabled, View.OnClickListener listener, String text) {
        setRow((AlsaceTitleValueView) sliders.row2, enabled, listener, text);
    }

    public final void setTonecurve2(boolean enabled, View.OnClickListener listener, String text) {
        setRow((AlsaceTitleValueView) sliders.row3, enabled, listener, text);
    }

    public final void setTonecurve3(boolean enabled, View.OnClickListener listener, String text) {
        setRow((AlsaceTitleValueView) sliders.row4, enabled, listener, text);
    }

    /** The user curve row: the row below the tone curves, hidden with the restore button. */
    public final void setUserCurve(boolean enabled, View.OnClickListener listener) {
        View row = (View) sliders.extraRow;
        row.setEnabled(enabled);
        row.setOnClickListener(listener);
    }

    public final void setRestore(boolean enabled, View.OnClickListener listener) {
        Button button = (Button) sliders.button;
        button.setEnabled(enabled);
        button.setOnClickListener(listener);
    }

    private static void setRow(AlsaceTitleValueView row, boolean enabled, View.OnClickListener listener, String text) {
        row.setValue(text);
        row.setValueHighlighted(enabled);
        row.setValueClickListener(listener);
    }
}
