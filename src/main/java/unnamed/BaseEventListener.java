/*
 * Adapts device callbacks to an OperationResponseListener. An items callback triggers the
 * delegate's onShow, an event callback triggers its onHide, and data packets are ignored. The
 * connection and delegate are fixed when the object is constructed.
 */
package unnamed;

import java.util.List;

public abstract class BaseEventListener extends BaseOperation implements DeviceCallback {
    public final Connection source;

    public final OperationResponseListener delegate;

    public BaseEventListener(Connection source, CameraOperation cameraOperation, OperationResponseListener delegate) {
        DebugLog.logMethodEntry();
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final void onPacket(PtpOperationCode ptpOperationCode, long timestamp, long dataLength, byte[] data) {
    }

    @Override
    public final void onItems(final PtpOperationCode operationCode, final List list) {

        // The operation code and item list are not examined; every items callback shows.
        delegate.onShow();
    }

    @Override
    public final void onEvent(final PtpOperationCode operationCode, PtpResponseCode errorCode, final List list) {

        // The response code and list are not examined; every event hides, whatever the error code.
        delegate.onHide();
    }
}
