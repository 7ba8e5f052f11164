/*
 * Lists packet kinds for init, operation, event, data transfer, cancel and probe exchanges, each
 * tied to a fixed integer code from 0 to 14.
 */
package unnamed;

public enum PacketType {
    InvalidValue(0),
    InitCommandRequestPacket(1),
    InitCommandAck(2),
    InitEventRequestPacket(3),
    InitEventAckPacket(4),
    InitFailPacket(5),
    OperationRequestPacket(6),
    OperationResponsePacket(7),
    EventPacket(8),
    StartDataPacket(9),
    DataPacket(10),
    CancelPacket(11),
    EndDataPacket(12),
    ProbeRequestPacket(13),
    ProbeResponsePacket(14);

    public final int code;

    PacketType(int code) {
        this.code = code;
    }
}
