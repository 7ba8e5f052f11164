package unnamed;

/**
 * The user LUT slot a file upload goes to (RemoteControlSession.uploadFile, the LUT import): the
 * camera numbers its user base look slots from 1 (BaseLookData.availableSlots holds these numbers),
 * and value is that number, sent in the upload's control request. Sixteen slots, as the camera's
 * user looks (CreativeLook USER1 to USER16).
 */
public enum UploadData {
    USER1(1),
    USER2(2),
    USER3(3),
    USER4(4),
    USER5(5),
    USER6(6),
    USER7(7),
    USER8(8),
    USER9(9),
    USER10(10),
    USER11(11),
    USER12(12),
    USER13(13),
    USER14(14),
    USER15(15),
    USER16(16);

    public final int value;

    UploadData(int value) {
        this.value = value;
    }

    /** The slot of a one-based slot number, or null for a number no slot has. */
    public static UploadData ofSlot(int slot) {
        for (UploadData data : values()) {
            if (data.value == slot) {
                return data;
            }
        }
        return null;
    }
}
