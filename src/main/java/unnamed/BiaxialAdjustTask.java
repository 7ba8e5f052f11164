/*
 * Runs one of four menu actions on a white-balance biaxial layout's monitor controller, chosen by
 * the mode fixed at construction, and returns Unit.INSTANCE in every case. The layout field must
 * be set before get is called, since it is read without a null check; a null controller just skips
 * the call.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;
import kotlin.Unit;

public final class BiaxialAdjustTask implements Supplier {
    public MonitorWhiteBalanceBiaxialLayout layout;

    public final int mode;

    public BiaxialAdjustTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        MonitorController monitorController;
        Unit unit = Unit.INSTANCE;
        MonitorWhiteBalanceBiaxialLayout layout = this.layout;
        // Mode picks the two onMenuItem flags: 0 gives (true, false), 1 gives (false, true), 2
        // gives (true, true), and any other value gives (false, false).
        switch (this.mode) {
            case 0 -> {
                monitorController = layout.monitorController;
                if (monitorController != null) {
                    monitorController.presenter.onMenuItem(true, false);
                }
                return unit;
            }
            case 1 -> {
                monitorController = layout.monitorController;
                if (monitorController != null) {
                    monitorController.presenter.onMenuItem(false, true);
                }
                return unit;
            }
            case 2 -> {
                monitorController = layout.monitorController;
                if (monitorController != null) {
                    monitorController.presenter.onMenuItem(true, true);
                }
                return unit;
            }
            default -> {
                monitorController = layout.monitorController;
                if (monitorController != null) {
                    monitorController.presenter.onMenuItem(false, false);
                }
                return unit;
            }
        }
    }
}
