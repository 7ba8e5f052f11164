package unnamed;

public abstract class FireTvDevice {
    /**
     * Evaluated once at class load. It is true only for manufacturer "Amazon" with one of the two
     * models.
     */
    public static final boolean isFireTv = "Amazon".equals(DeviceInfo.MANUFACTURER) && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));
}
