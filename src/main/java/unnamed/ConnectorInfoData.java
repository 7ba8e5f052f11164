/*
 * Value type for a camera connection record: the connect result, credentials, model name, serial
 * number, fingerprint and a QR-support flag. equals and hashCode cover all seven fields.
 */
package unnamed;

import java.util.Objects;

public final class ConnectorInfoData {
    public DeviceConnectInfo result;
    public String userName;
    public String password;
    public String modelName;
    public String serialNumber;
    public String fingerPrint;
    public boolean isQrSupported;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConnectorInfoData) {
                ConnectorInfoData connectorInfoData = (ConnectorInfoData) other;
                // modelName and serialNumber are compared with equals directly, so both must be
                // non-null on this object; the other references go through ObjectChecks.areEqual.
                return ObjectChecks.areEqual(this.result, connectorInfoData.result)
                    && ObjectChecks.areEqual(this.userName, connectorInfoData.userName)
                    && ObjectChecks.areEqual(this.password, connectorInfoData.password)
                    && this.modelName.equals(connectorInfoData.modelName)
                    && this.serialNumber.equals(connectorInfoData.serialNumber)
                    && ObjectChecks.areEqual(this.fingerPrint, connectorInfoData.fingerPrint)
                    && this.isQrSupported == connectorInfoData.isQrSupported;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order. For example, with every hash 0 and
        // isQrSupported true, the result is Boolean.hashCode(true), which is 1231.
        int hash = this.result.hashCode() * 31 + Objects.hashCode(this.userName);
        hash = hash * 31 + Objects.hashCode(this.password);
        hash = hash * 31 + Objects.hashCode(this.modelName);
        hash = hash * 31 + Objects.hashCode(this.serialNumber);
        hash = hash * 31 + Objects.hashCode(this.fingerPrint);
        return hash * 31 + Boolean.hashCode(this.isQrSupported);
    }

    @Override
    public final String toString() {
        // The output includes every field, password and userName among them, in the text.
        StringBuilder sb = new StringBuilder("ConnectorInfoData(result=");
        sb.append(this.result);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", password=");
        sb.append(this.password).append(", modelName=").append(this.modelName).append(", serialNumber=");
        sb.append(this.serialNumber).append(", fingerPrint=").append(this.fingerPrint).append(", isQrSupported=");
        return sb.append(this.isQrSupported).append(")").toString();
    }
}
