/*
 * Forwards control-panel events to the callbacks of the iris/focus layout. Layout must be assigned
 * before any event arrives, because neither handler checks it for null.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

public final class IrisFocusListener implements ItemClickListener, ValueChangeListener {
    public MonitorIrisFocusControlLayout layout;
    public final int kind;

    public IrisFocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClicked(MonitorCameraControlItemButton item) {
        MonitorIrisFocusControlLayout layout = this.layout;
        int i = MonitorIrisFocusControlLayout.LAYOUT_TYPE;
        ControlItem tag = item.getTag();
        // A click reports the clicked item's tag as the new state, whatever the kind.
        layout.callbacks.onStateChanged(tag);
    }

    @Override
    public void onValueChanged(int value) {
        // Kind 0 routes slider values to iris, and every other kind routes them to focus.
        switch (this.kind) {
            case 0:
                layout.callbacks.onIrisChanged(value);
                return;
            default:
                layout.callbacks.onFocusChanged(value);
                return;
        }
    }
}
