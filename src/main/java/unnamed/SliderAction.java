package unnamed;

/**
 * The framing slider dialog's callbacks (MonitorController.showFramingSettingDialog): as the
 * slider's position strategy it sends the crop level or tracking speed at the chosen index
 * (MonitorController.setFramingValue, as the framing layouts' sliders do); as the dialog's dismiss
 * callback it drops the fragment's dialog and the layouts' selection mark of its setting.
 */
public final class SliderAction implements PositionStrategy, OverlayPresenter {
    public MonitorFragment fragment;
    public CameraSettingKey2 settingKey;

    @Override
    public void applyProgress(int index) {
        fragment.monitorLayoutController.setFramingValue(settingKey, index);
    }

    @Override
    public void handleDismiss(boolean animate) {
        MonitorFragment m = this.fragment;
        m.exposureController = null;
        MonitorController controller = m.monitorLayoutController;
        controller.primaryLayout.setSettingSelected(settingKey, false);
        controller.secondaryLayout.setSettingSelected(settingKey, false);
    }
}
