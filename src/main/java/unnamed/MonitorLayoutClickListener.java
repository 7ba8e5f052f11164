/*
 * One listener class serves two click roles, chosen by type. Type 0 clears the currently selected
 * panel and updates the selection; when no panel is selected, it asks the panel listener to reset
 * the selection. Any other type reads a panel id from the clicked view's tag and toggles that
 * panel. layout must be assigned before the first click.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorAssignableLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

public final class MonitorLayoutClickListener implements View.OnClickListener {
    public final int type;
    public MonitorAssignableLandscapeLayout layout;

    public MonitorLayoutClickListener(int type) {
        this.type = type;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (type) {
            default:
                final int panelId = MonitorAssignableLayout.getPanelId(view.getTag());
                // An id of -1 or lower means the tag names no panel, so the click is ignored.
                if (panelId <= -1) {
                    return;
                }
                final MonitorAssignableLandscapeLayout layout = this.layout;
                layout.togglePanel((MonitorAssignableParts)layout.panels.get(panelId));
                break;
            case 0:
                final MonitorAssignableLandscapeLayout layout1 = this.layout;
                final int defaultIndex = MonitorAssignableLandscapeLayout.DEFAULT_INDEX;
                final MonitorAssignableParts selectedPanel = layout1.getSelectedPanel();
                if (selectedPanel != null) {
                    selectedPanel.setSelected(false);
                    // The panel is deselected before updatePanelSelection runs, so the layout sees
                    // it as unselected.
                    layout1.updatePanelSelection(selectedPanel);
                }
                else {
                    layout1.panelListener.resetSelection();
                }
                break;
        }
    }
}
