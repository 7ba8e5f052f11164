package unnamed;

/**
 * A slider of a monitor assist settings popup (AssistSettingsPanel): the aspect safety zone's area
 * (kind 5, CameraStatus, 80 to 100 percent) and the focus map's opacity (kind 17, FocusMapPanel, 0
 * to 100 percent). A plus or minus tap moves the value by one within the range; a drag sets it.
 * The value is stored, written to the monitor's assist state, shown on the monitor and in the
 * popup.
 */
public final class SliderCallbackRouter implements SliderCallback {
    public final int kind;
    public Object target;

    public SliderCallbackRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStepUp(double value) {
        if (value < 100.0d) {
            setValue(MediaUtils.roundToInt(value) + 1);
        }
    }

    @Override
    public void onStepDown(double value) {
        if (value > (kind == 5 ? 80.0d : 0.0d)) {
            setValue(MediaUtils.roundToInt(value) - 1);
        }
    }

    @Override
    public void onValueChanged(double value) {
        setValue(MediaUtils.roundToInt(value));
    }

    private void setValue(int value) {
        if (kind == 5) {
            CameraStatus popup = (CameraStatus) target;
            MonitorFragment fragment = ((HostAwareListener) popup.listener).host.fragment;
            PreferenceStore.putInt(PreferenceKey.MONITOR_ASSIST_ASPECT_SAFETY_AREA, value);
            fragment.cameraState.assistSettings.aspectSafetyZone.area = value;
            fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
            popup.bindData(fragment.cameraState.assistSettings);
            return;
        }
        FocusMapPanel panel = (FocusMapPanel) target;
        ViewState state = panel.host2;
        if (state != null) {
            MonitorFragment fragment = state.host.fragment;
            PreferenceStore.putInt(PreferenceKey.MONITOR_ASSIST_FOCUS_MAP_ALPHA, value);
            fragment.cameraState.assistSettings.focusMap.alpha = value;
            fragment.monitorLayoutController.applyAssistSettings(fragment.cameraState.assistSettings);
            panel.bindData(fragment.cameraState.assistSettings);
        }
    }
}
