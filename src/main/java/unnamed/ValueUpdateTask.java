package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * A slider value set in absolute mode, applied on the main looper (MonitorSliderParts.setValue
 * posts it there).
 */
public final class ValueUpdateTask implements Runnable {
    public MonitorSliderParts target;
    public float value;

    @Override
    public void run() {
        this.target.applyValue(this.value);
    }
}
