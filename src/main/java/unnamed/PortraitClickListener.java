package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorAdvancedFocusPortraitLayout;

/**
 * The portrait advanced focus panel's buttons (parent: the panel), by index: 0 its back button
 * area (the view the panel calls its settings panel), which closes the advanced focus mode and
 * returns to the function list (the panel's confirm: the active control closes); 1 the HDMI/UVC
 * record mode view; 2 the bar assign settings button, which opens the focus bar settings. Each
 * goes to the monitor layout that holds the panel.
 */
public final class PortraitClickListener implements View.OnClickListener {
    public final int index;
    public MonitorAdvancedFocusPortraitLayout parent;

    public PortraitClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            // The panel's callbacks are the monitor layout that runs it (its presenter set).
            parent.callbacks.onConfirm();
            return;
        }
        MonitorLayout monitorLayout = MonitorLayout.ownerOf(parent);
        if (monitorLayout == null) {
            return;
        }
        switch (index) {
            case 1:
                monitorLayout.onHdmiUvcRecordSettingClicked();
                break;
            default:
                monitorLayout.presenter.onFocusLock();
                break;
        }
    }
}
