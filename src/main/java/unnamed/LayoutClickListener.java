/*
 * Handles clicks on a portrait monitor layout according to the action fixed at construction.
 * Action 0 clears the current panel selection, and every other action toggles the panel named by
 * the clicked view's tag. layout must be assigned before the first click.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorAssignablePortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

public final class LayoutClickListener implements View.OnClickListener {
    public final int action;
    public MonitorAssignablePortraitLayout layout;

    public LayoutClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        MonitorAssignablePortraitLayout monitorAssignablePortraitLayout = this.layout;
        switch (currentAction) {
            // A selected panel is deselected and the layout updated. With none selected, the panel
            // listener is told to clear its selection instead.
            case 0:
                int noneValue = MonitorAssignablePortraitLayout.NONE;
                MonitorAssignableParts selectedPanel = monitorAssignablePortraitLayout.getSelectedPanel();
                if (selectedPanel != null) {
                    selectedPanel.setSelected(false);
                    monitorAssignablePortraitLayout.updatePanelSelection(selectedPanel);
                    return;
                }
                monitorAssignablePortraitLayout.panelListener.clearSelection();
                return;
            default:
                // Tags that resolve to a negative id are ignored. Otherwise the id indexes the
                // layout's panel list.
                int panelId = MonitorAssignableLayout.getPanelId(view.getTag());
                if (panelId > -1) {
                    monitorAssignablePortraitLayout.togglePanel((MonitorAssignableParts) monitorAssignablePortraitLayout.panels.get(panelId));
                    return;
                }
                return;
        }
    }
}
