/*
 * Global menu popup whose entries switch the app between connector modes. navigateTo forwards a
 * ContentsType to the hosting MainActivity and closes its global menu. updateMenuState recomputes
 * every entry from enabledModes and currentMode: enabled only when the mode is in the set,
 * selected only when it is the current mode, label alpha from the enabled state, and finally at
 * most one selection icon shown.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class MenuPanel extends OverlayPopup {

    public MenuViews views;
    public ActivityHolder2 host;
    /**
     * Raw list whose elements are cast to ImageView in updateMenuState; it must be non-null there.
     */
    public List indicators;
    /**
     * When null, every entry is disabled.
     */
    public Set enabledModes;
    public ConnectorMode currentMode;

    public MenuPanel(FrameLayout layout, BaseDeviceFragment fragment, int layoutResId, int containerKind) {
        super(layout, fragment, layoutResId, containerKind);
    }

    public final void navigateTo(ContentsType contents) {
        ActivityHolder2 host = this.host;
        // With no host the call does nothing and the menu stays open.
        if (host != null) {
            MainActivity activity = (MainActivity) host.target;
            activity.moveToContents(contents, false, true);
            // The menu is dismissed only after the move to the new contents.
            activity.globalMenu.dismiss(false);
        }
    }

    public final void updateMenuState() {
        MenuViews views = this.views;
        views.connectorMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.CONNECT)
        );
        // Selection is independent of enablement, so the current mode's entry is selected even
        // when its mode is not in enabledModes.
        views.connectorMenu.setSelected(currentMode == ConnectorMode.CONNECT);
        // The label's alpha follows the enabled state, not the selected state: scaleFull when enabled,
        // scaleHalf when disabled.
        views.connectorText.setAlpha(views.connectorMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.monitorMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.MONITORING)
        );
        views.monitorMenu.setSelected(currentMode == ConnectorMode.MONITORING);
        views.monitorText.setAlpha(views.monitorMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.browserMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.BROWSE)
        );
        // Only the browser entry mirrors its enabled state onto a background view.
        views.browserBackground.setEnabled(views.browserMenu.isEnabled());
        views.browserMenu.setSelected(currentMode == ConnectorMode.BROWSE);
        views.browserText.setAlpha(views.browserMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.jobListMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.JOBLIST)
        );
        views.jobListMenu.setSelected(currentMode == ConnectorMode.JOBLIST);
        views.jobListText.setAlpha(views.jobListMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.accountMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.ACCOUNT)
        );
        views.accountMenu.setSelected(currentMode == ConnectorMode.ACCOUNT);
        views.accountText.setAlpha(views.accountMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.settingsMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.SETTINGS)
        );
        views.settingsMenu.setSelected(currentMode == ConnectorMode.SETTINGS);
        views.settingsText.setAlpha(views.settingsMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.dialogMenu.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.FEEDBACK)
        );
        views.dialogMenu.setSelected(currentMode == ConnectorMode.FEEDBACK);
        views.dialogText.setAlpha(views.dialogMenu.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        // Every indicator is first hidden with 4, View.INVISIBLE, which keeps its layout space, so
        // at most one icon is visible afterwards.
        Iterator iterator = indicators.iterator();
        while (iterator.hasNext()) {
            ((ImageView) iterator.next()).setVisibility(4);
        }

        // The chain stops at the first selected entry; the dialog entry has no branch, so when
        // FEEDBACK is current every icon stays hidden.
        if (views.connectorMenu.isSelected()) {
            views.connectorIcon.setVisibility(View.VISIBLE);
        } else if (views.monitorMenu.isSelected()) {
            views.monitorIcon.setVisibility(View.VISIBLE);
        } else if (views.browserMenu.isSelected()) {
            views.browserIcon.setVisibility(View.VISIBLE);
        } else if (views.jobListMenu.isSelected()) {
            views.jobListIcon.setVisibility(View.VISIBLE);
        } else if (views.accountMenu.isSelected()) {
            views.accountIcon.setVisibility(View.VISIBLE);
        } else if (views.settingsMenu.isSelected()) {
            views.settingsIcon.setVisibility(View.VISIBLE);
        }
    }
}
