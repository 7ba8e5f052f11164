package unnamed;

/**
 * The framing dialog's two sliders (LayoutBinder.createLineColorPanel): kind 3 the crop level
 * slider, kind 4 the tracking speed slider. The chosen index goes to the dialog's OptionList under
 * the slider's key; its handler (CallbackRouter kind 29, setValue) stores the value, rebinds the
 * slider and sends it to the camera.
 */
public final class PositionListener implements PositionStrategy {
    public FramingDialogPanel owner;
    public final int kind;

    public PositionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void applyProgress(int progress) {
        OptionList optionList = this.owner.optionList;
        if (optionList != null) {
            optionList.setValue(this.kind == 3 ? SettingKey.CROP_SLIDER : SettingKey.TRACKING_SPEED_SLIDER, progress);
        }
    }
}
