package unnamed;

/**
 * What the white balance settings (ShootingSettings.whiteBalanceMode) adjust. ColorTemperature,
 * the kind the settings start with, is the only one the program names.
 */
public enum TouchPoint {
    ColorTemperature
}
