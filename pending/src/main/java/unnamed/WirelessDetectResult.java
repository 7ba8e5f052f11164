/*
 * Pairs a WirelessModuleConnectInfo and a CameraConfigBuilder in final fields, with equality and
 * hashing whose open result is always OpenStatus.SUCCESS.
 */
package unnamed;

public final class WirelessDetectResult
{
    public final WirelessModuleConnectInfo info;
    public final CameraConfigBuilder communicationData;
    
    public WirelessDetectResult(final WirelessModuleConnectInfo info, final CameraConfigBuilder communicationData) {
        this.info = info;
        this.communicationData = communicationData;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj != this) {
            if (obj instanceof WirelessDetectResult) {
                final WirelessDetectResult wirelessDetectResult = (WirelessDetectResult)obj;
                // Both sides use the constant SUCCESS, so this check always passes and equality
                // rests on the other two fields.
                final OpenStatus openResult = OpenStatus.SUCCESS;
                if (!openResult.equals(openResult)) {
                    return false;
                }
                // info must be non-null here and in hashCode, or a NullPointerException is thrown.
                if (!this.info.equals(wirelessDetectResult.info)) {
                    return false;
                }
                final CameraConfigBuilder communicationData = this.communicationData;
                final CameraConfigBuilder communicationData2 = wirelessDetectResult.communicationData;
                // communicationData is compared by identity, not by equals: results match only if
                // both are null or both hold the same object.
                if ((communicationData == null) ? (communicationData2 != null) : (communicationData != communicationData2)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int n = (OpenStatus.SUCCESS.hashCode() + 59) * 59;
        final int n2 = (this.info.hashCode() + n) * 59;
        final CameraConfigBuilder communicationData = this.communicationData;
        // Each step multiplies by 59 before adding the next field, and a null communicationData
        // adds 43, e.g. info hash h and constant hash s give (h + (s + 59) * 59) * 59 + 43.
        return n2 + ((communicationData == null) ? 43 : communicationData.hashCode());
    }
    
    @Override
    public final String toString() {
        return "WirelessModuleConnectDetectResult(mOpenResult=" + OpenStatus.SUCCESS + ", mWirelessModuleConnectInfo=" + this.info
                + ", mCommunicationModuleData=" + this.communicationData + ")";
    }
}
