package unnamed;

// The rest of SdioTransaction: the job-list control request that carries an OperationStateListener.
// Only RemoteControlSession.2.java's uncalled job-list control creates it. The lines below go back
// unchanged into SdioTransaction, before connect.
/**
 * Without an explicit code, the constructor uses SDIO_ControlFtpJobList with a data-out phase.
 */
public final class SdioTransaction extends Transaction {
    public SdioTransaction(int[] params, byte[] data, OperationStateListener operationStateListener) {
        super(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ControlFtpJobList, params, data, operationStateListener);
    }
}
