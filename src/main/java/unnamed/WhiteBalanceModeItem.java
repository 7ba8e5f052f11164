package unnamed;

/**
 * An item of the monitor's other-settings menu: CameraCapabilities' whiteBalanceMode, picked in
 * category 3 of CategoryItemSelectedListener (the layout's presenter hears
 * onWhiteBalanceModeSelected). Invalid stands for a setting that is not set, as CameraCapabilities
 * starts it. The camera values the other items stand for are held by no file of the program, so
 * Invalid is the only item.
 */
public enum WhiteBalanceModeItem {
    Invalid
}
