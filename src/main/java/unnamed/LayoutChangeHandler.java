package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;

/**
 * The layout listener of the monitor's scale anchor on tablets (MonitorFragment.onViewCreated):
 * when the anchor's size changes, as when the window is resized, the screen scaling is applied
 * again for status, the scaling the screen was built with.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public MonitorController controller;
    public ScreenScalingStatus status;

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            this.controller.applyScreenScaling(this.status, false, false, false);
        }
    }
}
