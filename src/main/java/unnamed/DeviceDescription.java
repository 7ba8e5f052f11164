package unnamed;

/**
 * The SSDP service a UPnP camera was found as (CameraDeviceInfo.description): its USN and the
 * location of its device description. The SSDP refresh pass keys a service by both
 * (AdvancedFocusItem.serviceKey), so a service missed by a scan can be told again in the next.
 */
public final class DeviceDescription {
    public final String keyPrefix;
    public final String keySuffix;

    public DeviceDescription(String usn, String location) {
        this.keyPrefix = usn;
        this.keySuffix = location;
    }
}
