package unnamed;

/**
 * The framing dialog the monitor opens (MonitorController.showFramingDialog), in the order it
 * switches on: the transition smoothness list ("Framing Trans Smooth Dialog"), the transition
 * speed dialog and the preset list ("Framing Preset Setting Dialog").
 */
public enum FramingDialogType {
    TransSmooth,
    TransitionSpeed,
    PresetSetting
}
