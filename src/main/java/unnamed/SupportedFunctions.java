package unnamed;

/**
 * The functions that one connection offers (LayoutBinder's role 0, split out of it): first is the
 * constant rec control latch that ConnectionManager2.buildCapabilities acquires from the function
 * table, second the remote clip browse, file transfer and monitoring flags that
 * fillCommunicationInfo takes from the communication module.
 */
public final class SupportedFunctions {
    public OneShotLatch first = new OneShotLatch();
    public ShootingFlags second = new ShootingFlags();

    @Override
    public String toString() {
        // Builds the flag summary from the latch and the ShootingFlags created by the
        // default constructor. Several entries are written as the literal "false", so they
        // never reflect any state.
        StringBuilder builder = new StringBuilder("constantRecControl : ");
        builder.append(first.acquired ? "true" : "false").append(" ,safeFileUploadDirectory : ").append("false").append(" ,remoteClipBrowse : ");
        builder.append(second.hasPending ? "true" : "false");
        builder.append(" ,fileTransfer : ");
        builder.append(second.isClosed ? "true" : "false").append(" ,clipDelete : ").append("false").append(" ,clipRename : ");
        builder.append("false").append(" ,proxyMediaFormat : ").append("false").append(" ,Setting : ");
        builder.append("false");
        builder.append(" ,MonitoringAvailable : ");
        builder.append(second.isLocked);
        return builder.toString();
    }
}
