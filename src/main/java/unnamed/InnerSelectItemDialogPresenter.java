package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

/**
 * The dismiss presenter of a focus bar's value picker (MonitorFragment.showValuePicker, kind 3):
 * when the picker closes, the fragment forgets it and the bar at position, marked while the picker
 * was open, is shown unmarked again. value is the bar's value type.
 */
public final class InnerSelectItemDialogPresenter implements OverlayPresenter {
    public final byte flags;
    public final int kind;
    public MonitorFragment owner;
    public MonitorBarPosition position;
    public int value;

    public InnerSelectItemDialogPresenter(byte flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public void handleDismiss(boolean animate) {
        MonitorFragment fragment = this.owner;
        fragment.touchFunctionDialog = null;
        fragment.monitorLayoutController.updateFocusBar(this.position, this.value, false);
    }
}
