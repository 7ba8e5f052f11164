/*
 * Three callbacks, each given a PtpOperationCode plus a response code and list, a list, or bytes
 * with two longs.
 */
package unnamed;

import java.util.List;

public interface DeviceCallback {
    void onEvent(PtpOperationCode ptpOperationCode, PtpResponseCode resultCode, List list);

    void onItems(PtpOperationCode ptpOperationCode, List list);

    void onPacket(PtpOperationCode ptpOperationCode, long position, long size, byte[] data);
}
