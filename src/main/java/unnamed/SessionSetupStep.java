package unnamed;

import java.util.List;

/**
 * One step of the PTP session setup that SessionController runs on a connection: the step sends
 * its command over channel, and the command's data and result come back to it before the
 * controller moves on to the next step (OpenSessionState or RemoteTransferState, DeviceInfoState,
 * ExtInfoState, ParsedInfoState, EventDeliveryState). A step whose command has no data phase keeps
 * nothing of the answer.
 */
public abstract class SessionSetupStep {
    public final Connection channel;

    protected SessionSetupStep(Connection channel) {
        this.channel = channel;
    }

    /** A chunk of the command's data phase: offset and total size of the whole data, and the bytes. */
    public void onPacket(PtpOperationCode code, long offset, long totalSize, byte[] data) {
        MediaUtils2.logDebugCall(code, offset, totalSize);
    }

    /** The command completed with these response parameters. */
    public void onItems(PtpOperationCode code, List params) {
        MediaUtils2.logDebugCall(code, params);
    }
}
