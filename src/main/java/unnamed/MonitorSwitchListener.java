/*
 * Toggle listener for monitor mode selectors, where the constructor's kind picks which setting a
 * toggled index changes. Kind 0 changes the ND setting, kind 1 the live-view info, and any other
 * kind the stabilization mode item. Changes apply only when the toggle reports the back state.
 * Each change then tells the presenter about the update, stores the new value in the layout,
 * reports the remote change and passes the item on. Both layout fields must be set before the
 * first toggle arrives.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorModeChangeBaseLayout;

public final class MonitorSwitchListener implements ToggleListener {

    public MonitorLayout monitorLayout;
    public MonitorModeChangeBaseLayout modeChangeLayout;

    public final int kind;

    public MonitorSwitchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onIndexToggled(final int index, final boolean isBackState) {
        MonitorLayout layout = this.monitorLayout;
        MonitorModeChangeBaseLayout sel = this.modeChangeLayout;

        Logger2 logger = MonitorLayout.logger;
        switch (this.kind) {
            case 0:
                // The index selects an entry from the ND options list, so it must lie within that
                // list. The same index is also used to create the item passed to onStorageInfo.
                if (isBackState) {
                    layout.presenter.onSettingsUpdate(FocusType.ND);
                    layout.ndSettings.selected = (StorageInfo) layout.ndSettings.options.get(index);
                    layout.presenter.onRemoteChanged(FocusType.ND, layout.ndSettings);
                    layout.presenter.onStorageInfo((StorageInfo) sel.createModeItem(index));
                } else {
                    logger = MonitorLayout.logger;
                }
                break;
            case 1:
                // Here the item is created before the state check, so it is created even when
                // nothing is applied.
                LiveViewInfo liveViewInfo = (LiveViewInfo) sel.createModeItem(index);
                if (isBackState) {
                    layout.presenter.onSettingsUpdate(FocusType.IMAGE_STABILIZATION);
                    // Kind 1 and the default kind share one mode-change state object and report it
                    // under the image stabilization focus type.
                    layout.modeChangeState.liveViewInfo = liveViewInfo;
                    layout.presenter.onRemoteChanged(FocusType.IMAGE_STABILIZATION, layout.modeChangeState);
                    layout.presenter.onLiveViewInfo(liveViewInfo);
                }
                break;
            default:
                StabilizationModeItem networkInfo = (StabilizationModeItem) sel.createModeItem(index);
                if (isBackState) {
                    layout.presenter.onSettingsUpdate(FocusType.IMAGE_STABILIZATION);
                    layout.modeChangeState.networkInfo = networkInfo;
                    layout.presenter.onRemoteChanged(FocusType.IMAGE_STABILIZATION, layout.modeChangeState);
                    layout.presenter.onNetworkInfo(networkInfo);
                }
                break;
        }
    }
}
