package unnamed;

import java.util.Objects;

/**
 * One entry of the monitor's video status list (MonitorStatus.videoStatusList), found or added by
 * type through MonitorStatus.findVideoStatus: a new entry has empty name, value and description.
 * The connector status callback writes the status and detail of the wireless module (type 3) and
 * of the camera's two outputs (types 2 and 4) into it. SortComparator kind 9 orders the list by
 * type.
 */
public final class DeviceSlot {
    public int type;
    public String name;
    public String value;
    public String description;
    public int status;
    public String detail;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceSlot)) {
            return false;
        }
        DeviceSlot other = (DeviceSlot) o;
        return type == other.type && status == other.status && Objects.equals(name, other.name)
                && Objects.equals(value, other.value) && Objects.equals(description, other.description)
                && Objects.equals(detail, other.detail);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, name, value, description, status, detail);
    }

    @Override
    public final String toString() {
        return "MonitorStatus.VideoStatus(mType=" + type + ", mName=" + name + ", mValue=" + value
                + ", mDescription=" + description + ", mStatus=" + status + ", mDetail=" + detail + ")";
    }
}
