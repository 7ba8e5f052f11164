/*
 * Status value holding one tracking start mode and a list of modes, with value-based equals,
 * hashCode and toString. matches accepts any FramingTrackingStartModeStatus, whatever its
 * contents.
 */
package unnamed;

import java.util.AbstractList;

public final class FramingTrackingStartModeStatus extends CameraStatusBase {
    public TrackingStartMode tStartMode;
    public AbstractList lStartModeList;

    @Override
    public final boolean matches(FlaggedItem item2) {
        return item2 instanceof FramingTrackingStartModeStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FramingTrackingStartModeStatus)) {
            return false;
        }
        FramingTrackingStartModeStatus other = (FramingTrackingStartModeStatus) o;
        // The superclass must agree first; after that each field is compared null-safely, so two
        // null modes count as equal.
        if (!super.equals(o)) {
            return false;
        }
        TrackingStartMode mode = tStartMode;
        TrackingStartMode otherMode = other.tStartMode;
        if (mode == null) {
            if (otherMode != null) {
                return false;
            }
        } else if (!mode.equals(otherMode)) {
            return false;
        }
        AbstractList startModes = lStartModeList;
        AbstractList otherStartModes = other.lStartModeList;
        return startModes == null ? otherStartModes == null : startModes.equals(otherStartModes);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        TrackingStartMode mode = tStartMode;
        // With a superclass hash of 2, a null mode and an empty list (hash 1), the result is
        // (2*59+43)*59+1 = 9500.
        int result2 = (result * 59) + (mode == null ? 43 : mode.hashCode());
        AbstractList list = lStartModeList;
        return (result2 * 59) + (list == null ? 43 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusFramingTrackingStartMode(value=" + tStartMode + ", valueList=" + lStartModeList + ")";
    }
}
