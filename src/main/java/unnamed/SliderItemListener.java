package unnamed;

/**
 * The two sliders of the image overlay's settings popup (LayoutBinder.createOverlayPanel): kind 0
 * the overlay's opacity, kind 1 its display area, both 0 to 100. A plus or minus tap moves the
 * value by one within that range, and a drag sets it; the new value is stored, set on the
 * monitor's assist state, shown in the popup and applied to the monitor layout, as the overlay
 * image's own update does (ImageOverlayUpdater).
 */
public final class SliderItemListener implements SliderCallback {
    public AssistStatusHolder owner;
    public final int kind;

    public SliderItemListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStepUp(double value) {
        if (value < 100.0) {
            apply(MediaUtils.roundToInt(value) + 1);
        }
    }

    @Override
    public void onStepDown(double value) {
        if (value > 0.0) {
            apply(MediaUtils.roundToInt(value) - 1);
        }
    }

    @Override
    public void onValueChanged(double value) {
        apply(MediaUtils.roundToInt(value));
    }

    private void apply(int value) {
        MonitorFragment monitorFragment = (MonitorFragment) this.owner.host;
        AssistSettings settings = monitorFragment.cameraState.assistSettings;
        if (this.kind == 0) {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_OVERLAY_OPACITY, value);
            settings.overlay.alpha = value;
        } else {
            PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_OVERLAY_DISPLAY_AREA, value);
            settings.overlay.extent = value;
        }
        this.owner.bindData(settings);
        monitorFragment.monitorLayoutController.applyAssistSettings(settings);
    }
}
