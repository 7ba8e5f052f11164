package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorAdvancedFocusPortraitLayout;

/**
 * The portrait advanced focus panel's buttons (parent: the panel), by index: 0 its settings
 * panel, whose options open for the focus area; 1 the HDMI/UVC record mode view; 2 the bar assign
 * settings button, which opens the focus bar settings. Each goes to the monitor layout that holds
 * the panel.
 */
public final class PortraitClickListener implements View.OnClickListener {
    public final int index;
    public MonitorAdvancedFocusPortraitLayout parent;

    public PortraitClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        MonitorLayout monitorLayout = MonitorLayout.ownerOf(parent);
        if (monitorLayout == null) {
            return;
        }
        switch (index) {
            case 0:
                monitorLayout.onItemSelected(ControlItem.FOCUS_AREA);
                break;
            case 1:
                monitorLayout.onHdmiUvcRecordSettingClicked();
                break;
            default:
                monitorLayout.presenter.onFocusLock();
                break;
        }
    }
}
