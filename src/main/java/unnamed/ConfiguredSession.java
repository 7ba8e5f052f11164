/*
 * Transaction subclass adding nothing; the constructor passes every argument to Transaction
 * unchanged.
 */
package unnamed;

public final class ConfiguredSession extends Transaction {
    public ConfiguredSession(DataPhase executor, PtpOperationCode operationCode, int[] parameters, byte[] data, DeviceCallback callback) {
        super(executor, operationCode, parameters, data, callback);
    }
}
