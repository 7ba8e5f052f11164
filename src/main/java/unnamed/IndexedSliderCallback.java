package unnamed;

/**
 * The transparency slider of the aspect marker settings popup (MonitorSettingsView, opened from
 * AssistSettingsPanel): each step or drag hands the new percentage to the popup's colorPicker,
 * which stores it and applies it to the monitor. Steps stay within 0 to 100; nothing is applied
 * while the popup has no colorPicker.
 */
public final class IndexedSliderCallback implements SliderCallback {
    public final int kind;
    public MonitorSettingsView target;

    public IndexedSliderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStepUp(double value) {
        if (value < 100.0d) {
            apply(MediaUtils.roundToInt(value) + 1);
        }
    }

    @Override
    public final void onStepDown(double value) {
        if (value > 0.0d) {
            apply(MediaUtils.roundToInt(value) - 1);
        }
    }

    @Override
    public final void onValueChanged(double value) {
        apply((int) value);
    }

    private void apply(int transparency) {
        Owner owner = this.target.colorPicker;
        if (owner != null) {
            owner.setAspectMarkerTransparency(transparency);
        }
    }
}
