package unnamed;

public final class ConnectorInfoData {
    public ConnectResult result;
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
                // All seven fields are compared, and hashCode uses the same seven, so equal
                // instances hash equally. modelName and serialNumber must be non-null, because
                // equals is called on them directly.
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
        // Each field is folded in with multiplier 31, starting from result.hashCode() * 31, so
        // result must be non-null.
        return Boolean.hashCode(this.isQrSupported)
            + DeviceNameUtil.combineHash(this.fingerPrint,
                DeviceNameUtil.combineHash(this.serialNumber,
                    DeviceNameUtil.combineHash(this.modelName,
                        DeviceNameUtil.combineHash(this.password,
                            DeviceNameUtil.combineHash(this.userName, this.result.hashCode() * 31,
                                31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Fields are written in declaration order, ending with isQrSupported and a closing
        // parenthesis.
        StringBuilder sb = new StringBuilder("ConnectorInfoData(result=");
        sb.append(this.result);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", password=");
        EventNames.appendFields(sb, this.password, ", modelName=", this.modelName, ", serialNumber=");
        EventNames.appendFields(sb, this.serialNumber, ", fingerPrint=", this.fingerPrint, ", isQrSupported=");
        return StringUtils2.appendLast(sb, this.isQrSupported, ")");
    }
}
