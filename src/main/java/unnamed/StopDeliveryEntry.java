package unnamed;

/**
 * One entry of the monitoring control's Stop message (CameraConnectionManager): the id of the
 * delivery to stop, written as 4 bytes.
 */
public final class StopDeliveryEntry {
    public long deliveryId;
}
