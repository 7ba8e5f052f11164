/*
 * Builds PTP transactions for two SDIO operations. connect sends three parameters and no data.
 * controlDevice encodes a value little-endian as a data-out payload, with a width chosen by the
 * control's enum position.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SdioTransaction extends Transaction {
    public static SdioTransaction connect(int i, SessionController sessionController) {
        MediaUtils2.trace(i);
        // The first parameter is the given value and the other two are zero. The data is null, and
        // sessionController serves as the callback.
        int[] params = {i, 0, 0};
        DataPhase dataPhase = DataPhase.NoDataOrDataInPhase;
        PtpOperationCode operation = PtpOperationCode.SDIO_Connect;
        return new SdioTransaction(dataPhase, operation, params, null, sessionController);
    }

    public static SdioTransaction controlDevice(SdiControlCode control, IntValue value, DeviceCallback deviceCallback) {
        MediaUtils2.trace(control, value.getValue());
        // The parameters are the control's code followed by 1.
        int[] params = {control.code, 1};
        ByteBuffer allocate;
        // Payload width depends on the control code
        switch (control.ordinal()) {
            // Cases match enum ordinals, not control.code, so inserting or reordering
            // SdiControlCode constants changes the width each control gets.
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 25:
            case 26:
            case 28:
            case 29:
            case 31:
            case 32:
            case 33:
            case 34:
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                // Only the low 16 bits are kept. For example, 0x1234 is sent as the bytes 34 12.
                allocate = ByteBuffer.allocate(2);
                allocate.order(ByteOrder.LITTLE_ENDIAN);
                allocate.putShort((short) value.getValue());
                break;
            case 21:
            case 24:
            case 35:
            case 36:
            case 40:
                // Only the low 8 bits are kept. For example, 300 is sent as the single byte 0x2C.
                allocate = ByteBuffer.allocate(1);
                allocate.order(ByteOrder.LITTLE_ENDIAN);
                allocate.put((byte) value.getValue());
                break;
            case 23:
            case 27:
            case 30:
                // The full int is sent. For example, 1 is sent as 01 00 00 00.
                allocate = ByteBuffer.allocate(4);
                allocate.order(ByteOrder.LITTLE_ENDIAN);
                allocate.putInt(value.getValue());
                break;
            default:
                // Ordinals not listed, such as 0, 5 and 8 to 11, report an error, but a
                // transaction with an empty payload is still returned.
                Checks.reportError(control + " is undefined.");
                allocate = ByteBuffer.allocate(0);
                break;
        }
        // Each buffer is allocated at exactly its width, so the backing array is the complete
        // payload.
        return new SdioTransaction(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ControlDevice, params, allocate.array(), deviceCallback);
    }

    public SdioTransaction(PtpOperationCode operation, DeviceCallback deviceCallback) {
        super(operation, deviceCallback);
    }

    public SdioTransaction(DataPhase dataPhase, PtpOperationCode operation, int[] params, byte[] data, DeviceCallback deviceCallback) {
        super(dataPhase, operation, params, data, deviceCallback);
    }
}
