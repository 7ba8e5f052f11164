/*
 * Consumer that acts on a MonitorSwitch according to a mode fixed at construction. Modes 0 and 1
 * both hide the switch; any other mode makes its drawables jump to their current state without
 * animating.
 */
package unnamed;

import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSwitch;

public final class MonitorSwitchAction implements Consumer {
    public final int mode;

    public MonitorSwitchAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        // The argument must be a MonitorSwitch; anything else throws ClassCastException.
        MonitorSwitch monitorSwitch = (MonitorSwitch) obj;
        switch (mode) {
            case 0: {
                Logger2 logger = MonitorLayout.logger;
                // 8 is View.GONE, so the switch also gives up its layout space.
                monitorSwitch.setVisibility(8);
                return;
            }
            case 1: {
                Logger2 logger2 = MonitorLayout.logger;
                monitorSwitch.setVisibility(8);
                return;
            }
            default:
                monitorSwitch.jumpDrawablesToCurrentState();
                return;
        }
    }
}
