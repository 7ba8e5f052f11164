package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.TimerTask;

/**
 * Keeps one delivery of a camera alive: the camera manager schedules it every 30 s from the start
 * of a monitoring delivery (kind 0, CameraFocusStateReader.startKeepAliveTimer) or of a Veric
 * playback delivery (kind 1, VericPlaybackStarter), and cancelKeepAliveTimer ends it by
 * deliveryId. Each run sends the KeepAlive control with the delivery's id, in the message the
 * Stop control uses for the same delivery: version, two zero bytes, entry count 1, the id.
 */
public final class DeliveryTimerTask extends TimerTask {
    /** The playback control's KeepAlive, after Start (2) and Stop (3). */
    private static final int PLAYBACK_KEEP_ALIVE = 4;

    public final CameraFocusStateReader reader;
    public final int deliveryId;
    public final int kind;

    public DeliveryTimerTask(CameraFocusStateReader reader, int deliveryId, int kind) {
        this.reader = reader;
        this.deliveryId = deliveryId;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraPropertyStore store = this.reader.cameraSettings;
        if (store == null) {
            return;
        }
        if (this.kind == 0) {
            // The monitoring message is tagged with the camera's binary version, 0 without it.
            Long version = store.getCurrentValue(CameraPropertyCode.MonitoringBinaryVersion);
            store.controlMonitoring(StreamCommand.KeepAlive, encode(version != null ? version.intValue() : 0));
        } else {
            store.controlPlayback(PLAYBACK_KEEP_ALIVE, encode(100));
        }
    }

    private byte[] encode(int version) {
        ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) version);
        ((Buffer) buffer).position(buffer.position() + 2);
        buffer.putInt(1);
        buffer.putInt((int) (this.deliveryId & 0xffffffffL));
        return buffer.array();
    }
}
