package unnamed;

/**
 * One receiver of a Veric playback delivery: this device's address and its video, audio and meta
 * ports, and the delivery mode, as the start-delivering command encodes them.
 */
public final class DeliveryTarget {
    public String address;
    public int videoPort;
    public int audioPort;
    public int metaPort;
    public int mode;
}
