package unnamed;

/**
 * The framing slider dialog's callbacks (MonitorController.showFramingSettingDialog): as the
 * slider's position strategy it sends the crop level or tracking speed at the chosen index, as the
 * framing dialog's own sliders do (CallbackRouter.onTrackingItemSelected); as the dialog's dismiss
 * callback it drops the fragment's dialog and the layouts' selection mark of its setting.
 */
public final class SliderAction implements PositionStrategy, OverlayPresenter {
    public MonitorFragment fragment;
    public CameraSettingKey2 settingKey;

    @Override
    public void applyProgress(int index) {
        MonitorFragment m = this.fragment;
        FramingData data = (FramingData) m.monitorLayoutController.primaryLayout.getControlByType(11);
        if (settingKey == CameraSettingKey2.FramingCropLevel) {
            data.cropSliderMode = (AutoFocusItem) data.cropSliderIndex.get(index);
            m.exposureController2.selectAfItem(index);
        } else {
            data.trackingSpeedSliderValue = ((Number) data.trackingSpeed.get(index)).longValue();
            m.exposureController2.selectValue(index);
        }
        MonitorController controller = m.monitorLayoutController;
        controller.scheduleHide(FocusType.FRAMING);
        controller.onRemoteChanged(FocusType.FRAMING, data);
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
