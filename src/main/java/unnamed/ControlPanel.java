/*
 * Popup panel whose setControlsEnabled disables and dims controls together. Passing enabled = true
 * turns the views off at alpha ALPHA_40, and false turns them back on at ALPHA_100, so the
 * argument works inverted.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

public final class ControlPanel extends OverlayPopup {
    public AgreementManager binding;
    public SynchronizedLazy enabledFlow;
    public SynchronizedLazy alphaFlow;
    public AssistHost controller;

    public void setControlsEnabled(boolean enabled, boolean func) {
        AgreementManager viewBinding = binding;
        // func picks the target: true changes only the agreementId layout, false changes every
        // LinearLayout in enabledFlow, each getting the same enabled state and alpha.
        if (func) {
            ((LinearLayout) viewBinding.agreementId).setEnabled(!enabled);
            ((LinearLayout) viewBinding.agreementId).setAlpha(enabled ? MonitorConstants.ALPHA_40 : MonitorConstants.ALPHA_100);
        } else {
            Iterator iterator = ((List) enabledFlow.getValue()).iterator();
            while (iterator.hasNext()) {
                View view = (LinearLayout) iterator.next();
                view.setEnabled(!enabled);
                view.setAlpha(enabled ? MonitorConstants.ALPHA_40 : MonitorConstants.ALPHA_100);
            }
        }
    }

    public ControlPanel(FrameLayout container, BaseDeviceFragment panel, int width, int height) {
        super(container, panel, width, height);
    }
}
