package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * Work a monitor slider posts to its main handler. Kind 1 is the hold task posted on touch down:
 * once the finger has stayed down for its delay the drag starts even without moving past the
 * touch slop. Kinds 0 (configuration changed) and 4 (shown again) place the handle of an absolute
 * slider anew for the new geometry.
 */
public final class SliderRunnable implements Runnable {
    public final int kind;
    public MonitorSliderParts target;

    public SliderRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MonitorSliderParts slider = this.target;
        if (this.kind == 1) {
            slider.isInteracting = true;
            slider.dispatchTouchMove();
            return;
        }
        slider.applyValue((float) slider.normalizedValue);
    }
}
