package unnamed;

/**
 * The touch function dialog's callback (MonitorFragment.showTouchFunctionDialog): the picked row's
 * function (capabilityItems holds the functions in the dialog's order) becomes the monitor's touch
 * function, and the focus controls are shown again with it.
 */
public final class SelectionListener implements OnItemActionListener {
    public MonitorFragment owner;

    @Override
    public final void onItemClicked(int index) {
        MonitorFragment fragment = this.owner;
        fragment.touchFunctionDialog.dismiss(false);
        if (index >= fragment.capabilityItems.size()) {
            return;
        }
        ShootingStateUpdater updater = fragment.exposureController2;
        updater.afSettings.mTouchFunction = (TouchFunction) fragment.capabilityItems.get(index);
        updater.refreshFunction(CameraSettingKey.FOCUS);
    }
}
