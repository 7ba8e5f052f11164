package unnamed;

import java.util.Objects;

/**
 * One entry of the monitor's recording status list (MonitorStatus.recStatusList), found or added by
 * type through MonitorStatus.findRecStatus: a new entry is available and not pending. The slot
 * status updater writes the camera's recording codec, frame rate and resolution into entry 2.
 * SortComparator kind 8 orders the list by type.
 */
public final class FieldSlot {
    public int type;
    public boolean pending;
    public boolean available;
    public String codec;
    public String frameRate;
    public int width;
    public int height;
    /** Entry 3 (the wireless module's connection): its status code, detail and range. */
    public int status;
    public String detail;
    public int rangeStart;
    public int rangeEnd;

    public final void setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public final void setResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FieldSlot)) {
            return false;
        }
        FieldSlot other = (FieldSlot) o;
        return type == other.type && pending == other.pending && available == other.available
                && width == other.width && height == other.height && Objects.equals(codec, other.codec)
                && Objects.equals(frameRate, other.frameRate) && status == other.status && Objects.equals(detail, other.detail)
                && rangeStart == other.rangeStart && rangeEnd == other.rangeEnd;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, pending, available, codec, frameRate, width, height, status, detail, rangeStart, rangeEnd);
    }

    @Override
    public final String toString() {
        return "MonitorStatus.RecStatus(mType=" + type + ", mPending=" + pending + ", mAvailable=" + available
                + ", mCodec=" + codec + ", mFrameRate=" + frameRate + ", mWidth=" + width + ", mHeight=" + height + ", mStatus=" + status
                + ", mDetail=" + detail + ", mRange=" + rangeStart + "-" + rangeEnd + ")";
    }
}
