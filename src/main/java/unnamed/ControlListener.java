package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

/**
 * The iris/focus control panel's slider and button listeners (owner: the panel). Each hands its
 * event on to the panel's callbacks (DeviceCallbacks): kind 0 is the first slider's listener (the
 * AF transition speed slider, DeviceCallbacks' first slider call), kind 1 the second's (AF subject
 * shift sensitivity), kind 2 a control button's tap, with the button's ControlItem tag. The
 * panel's switches go to the callbacks through CheckedChangeHandler.
 */
public final class ControlListener implements PositionStrategy, ClickCallback {
    public final int kind;
    public MonitorIrisFocusControlLayout owner;

    public ControlListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void applyProgress(int progress) {
        if (kind == 0) {
            owner.callbacks.onIrisChanged(progress);
        } else {
            owner.callbacks.onFocusChanged(progress);
        }
    }

    @Override
    public void onItemClick(MonitorCameraControlItemButton button) {
        owner.callbacks.onStateChanged(button.getTag());
    }
}
