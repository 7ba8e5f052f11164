package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

/**
 * What a monitor camera control item button (MonitorCameraControlItemButton.clickHandler) does when
 * its container is tapped: ViewClickListener kind 16 hands the button itself on, so the handler
 * reads the button's ControlItem tag.
 */
public interface ClickCallback {
    void onItemClick(MonitorCameraControlItemButton button);
}
