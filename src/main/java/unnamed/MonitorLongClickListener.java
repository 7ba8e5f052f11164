/*
 * Long-click handler for assignable button panels. Type 0 serves the landscape layout and every
 * other type serves the portrait one. It takes the panel id from the clicked view's tag and looks
 * up that panel's icon view. If panelChanged is not yet set, it reports the icon's button
 * assignment to the panel listener and sets the flag. While the flag stays set, later long taps
 * only log a warning. layout must hold the matching layout class, or the cast throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorAssignableLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorAssignablePortraitLayout;

public final class MonitorLongClickListener implements View.OnLongClickListener {
    public final int type;
    public MonitorAssignableLayout layout;

    public MonitorLongClickListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // The clicked view's tag identifies the panel, and its id picks the icon from the
                // layout's list.
                int panelId = MonitorAssignableLayout.getPanelId(view.getTag());
                MonitorAssignableLandscapeLayout monitorAssignableLandscapeLayout = (MonitorAssignableLandscapeLayout) layout;
                View iconView = monitorAssignableLandscapeLayout.assignableIcons.get(panelId);
                if (!monitorAssignableLandscapeLayout.panelChanged) {
                    // The icon's tag must be an AssignableLayoutTag; its assignKind is the value
                    // reported to the listener.
                    ButtonAssignment buttonAssignment = ((AssignableLayoutTag) iconView.getTag()).assignKind;
                    monitorAssignableLandscapeLayout.panelChanged = true;
                    // The second argument is always true here.
                    monitorAssignableLandscapeLayout.panelListener.onLongTap(buttonAssignment, true);
                    break;
                } else {
                    MonitorAssignableLayout.logger.warn("Is not long tap assign button.");
                    break;
                }
            // Every type other than 0 takes the portrait path.
            default:
                int panelId2 = MonitorAssignableLayout.getPanelId(view.getTag());
                MonitorAssignablePortraitLayout monitorAssignablePortraitLayout = (MonitorAssignablePortraitLayout) layout;
                View intervalTimerIconView = monitorAssignablePortraitLayout.iconViews.get(panelId2);
                if (!monitorAssignablePortraitLayout.panelChanged) {
                    ButtonAssignment buttonAssignment2 = ((AssignableLayoutTag) intervalTimerIconView.getTag()).assignKind;
                    monitorAssignablePortraitLayout.panelChanged = true;
                    monitorAssignablePortraitLayout.panelListener.onLongTap(buttonAssignment2, true);
                    break;
                } else {
                    MonitorAssignableLayout.logger.warn("Is not long tap assign button.");
                    break;
                }
        }
        // Returns true in every case, so the long click is consumed and no ordinary click follows
        // it.
        return true;
    }
}
