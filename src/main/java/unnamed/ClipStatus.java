package unnamed;

import java.util.Objects;

/**
 * How the camera names its clips (MonitorStatus.clip): automatic naming and numbering, or a custom
 * name made of a prefix and a start number. The default status (CameraConfigBuilder) starts
 * with automatic naming and numbering, an empty prefix and start number 1.
 */
public final class ClipStatus {
    public boolean autoNaming;
    public boolean autoNumbering;
    public boolean customName;
    public String prefix;
    public int startNumber;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClipStatus)) {
            return false;
        }
        ClipStatus other = (ClipStatus) o;
        return autoNaming == other.autoNaming && autoNumbering == other.autoNumbering
                && customName == other.customName && Objects.equals(prefix, other.prefix)
                && startNumber == other.startNumber;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(autoNaming, autoNumbering, customName, prefix, startNumber);
    }

    @Override
    public final String toString() {
        return "MonitorStatus.Clip(mAutoNaming=" + autoNaming + ", mAutoNumbering=" + autoNumbering
                + ", mCustomName=" + customName + ", mPrefix=" + prefix + ", mStartNumber=" + startNumber + ")";
    }
}
