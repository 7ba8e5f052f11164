package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Menu panel that moves between content screens and shows which connector modes are enabled and
 * which one is current.
 */
public final class MenuPanel extends OverlayPopup {

    public MenuViews views;
    public ActivityHolder host;
    public List indicators;
    public Set enabledModes;
    public ConnectorMode currentMode;

    public MenuPanel(FrameLayout layout, BaseDeviceFragment fragment, int i, int i2) {
        super(layout, fragment, i, i2);
    }

    /**
     * Does nothing while host is null. Otherwise host.target must be a MainActivity, or the cast
     * throws ClassCastException. The menu is dismissed after the move is requested.
     */
    public final void navigateTo(ContentsType contents) {
        ActivityHolder host = this.host;
        if (host != null) {
            MainActivity activity = (MainActivity) host.target;
            activity.moveToContents(contents, false, true);
            activity.globalMenu.dismiss(false);
        }
    }

    /**
     * views and indicators must be set before this runs. A null enabledModes disables every
     * button. A button is selected only when currentMode equals its mode.
     */
    public final void updateMenuState() {
        MenuViews views = this.views;
        views.connectButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.CONNECT)
        );
        views.connectButton.setSelected(currentMode == ConnectorMode.CONNECT);
        // Icon alpha follows the enabled state, not the selected state: scaleFull when enabled,
        // scaleHalf when disabled.
        views.connectIcon.setAlpha(views.connectButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.monitoringButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.MONITORING)
        );
        views.monitoringButton.setSelected(currentMode == ConnectorMode.MONITORING);
        views.monitoringIcon.setAlpha(views.monitoringButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.browseButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.BROWSE)
        );
        // Only the browse row also enables or disables its container, to match the button.
        views.browseContainer.setEnabled(views.browseButton.isEnabled());
        views.browseButton.setSelected(currentMode == ConnectorMode.BROWSE);
        views.browseIcon.setAlpha(views.browseButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.jobListButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.JOBLIST)
        );
        views.jobListButton.setSelected(currentMode == ConnectorMode.JOBLIST);
        views.jobListIcon.setAlpha(views.jobListButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.accountButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.ACCOUNT)
        );
        views.accountButton.setSelected(currentMode == ConnectorMode.ACCOUNT);
        views.accountIcon.setAlpha(views.accountButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.settingsButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.SETTINGS)
        );
        views.settingsButton.setSelected(currentMode == ConnectorMode.SETTINGS);
        views.settingsIcon.setAlpha(views.settingsButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        views.feedbackButton.setEnabled(
            enabledModes != null && enabledModes.contains(ConnectorMode.FEEDBACK)
        );
        views.feedbackButton.setSelected(currentMode == ConnectorMode.FEEDBACK);
        views.feedbackIcon.setAlpha(views.feedbackButton.isEnabled() ? AlphaValues.scaleFull : MonitorConstants.ALPHA_50);

        // All indicators are hidden first (4 is View.INVISIBLE, which keeps their layout space).
        // Without this, the indicator of an earlier mode would stay visible. Every element must be
        // an ImageView.
        Iterator iterator = indicators.iterator();
        while (iterator.hasNext()) {
            ((ImageView) iterator.next()).setVisibility(4);
        }

        // At most one indicator is shown. Feedback has no branch, so when feedback is selected
        // every indicator stays hidden.
        if (views.connectButton.isSelected()) {
            views.connectIndicator.setVisibility(View.VISIBLE);
        } else if (views.monitoringButton.isSelected()) {
            views.monitoringIndicator.setVisibility(View.VISIBLE);
        } else if (views.browseButton.isSelected()) {
            views.browseIndicator.setVisibility(View.VISIBLE);
        } else if (views.jobListButton.isSelected()) {
            views.jobListIndicator.setVisibility(View.VISIBLE);
        } else if (views.accountButton.isSelected()) {
            views.accountIndicator.setVisibility(View.VISIBLE);
        } else if (views.settingsButton.isSelected()) {
            views.settingsIndicator.setVisibility(View.VISIBLE);
        }
    }
}
