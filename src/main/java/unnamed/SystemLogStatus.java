package unnamed;

import java.util.Objects;

/**
 * The fifth part of a camera's status (ConnectorStatus.systemLogStatus): whether the camera is
 * paired, and its model, serial number and firmware version. The default status (CameraConfigBuilder) starts
 * unpaired, with empty strings.
 */
public final class SystemLogStatus {
    public boolean paired;
    public String modelName;
    public String serialNumber;
    public String firmwareVersion;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SystemLogStatus)) {
            return false;
        }
        SystemLogStatus other = (SystemLogStatus) o;
        return paired == other.paired && Objects.equals(modelName, other.modelName)
                && Objects.equals(serialNumber, other.serialNumber) && Objects.equals(firmwareVersion, other.firmwareVersion);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(paired, modelName, serialNumber, firmwareVersion);
    }

    @Override
    public final String toString() {
        return "SystemLogStatus(mPaired=" + paired + ", mModelName=" + modelName + ", mSerialNumber=" + serialNumber
                + ", mFirmwareVersion=" + firmwareVersion + ")";
    }
}
