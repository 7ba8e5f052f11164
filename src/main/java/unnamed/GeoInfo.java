package unnamed;

/**
 * The step unit of the colour temperature setting (ShootingSettings.zoomUnit): the settings offer
 * only the steps that are multiples of value. Unit100, the unit the settings start with, is the
 * only one the program names.
 */
public enum GeoInfo {
    Unit100(100L);

    public final long value;

    GeoInfo(long value) {
        this.value = value;
    }
}
