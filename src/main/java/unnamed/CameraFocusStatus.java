/*
 * Holds a camera focus reading: mode, distance, and integer touch-spot and tracking states, where
 * 0 means not set. canEqual and equals limit matches to other CameraFocusStatus objects, and
 * hashCode mixes the four fields with a multiplier of 59. toString turns the two integer states
 * into text labels.
 */
package unnamed;

/**
 * Focus
 */
public final class CameraFocusStatus extends EquivalenceBase {

    public CameraStatusFocusMode mode;
    public CameraStatusFocusDistance distance;
    public int touchSpotStatus;
    public int trackingStatus;

    @Override
    public final boolean canEqual(final EquivalenceBase other) {
        return other instanceof CameraFocusStatus;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CameraFocusStatus)) {
            return false;
        }
        final CameraFocusStatus status = (CameraFocusStatus) other;
        if (!super.equals(other)) {
            return false;
        }
        final CameraStatusFocusMode otherMode = status.mode;
        if (this.mode == null ? otherMode != null : !this.mode.equals(otherMode)) {
            return false;
        }
        final CameraStatusFocusDistance otherDistance = status.distance;
        if (this.distance == null ? otherDistance != null : !this.distance.equals(otherDistance)) {
            return false;
        }
        final int otherTouchSpot = status.touchSpotStatus;
        // A touch-spot state of 0 equals only another 0, and any other value is compared through
        // StringUtils2.equal; tracking below follows the same rule.
        if (this.touchSpotStatus == 0 ? otherTouchSpot != 0 : !StringUtils2.equal(this.touchSpotStatus, otherTouchSpot)) {
            return false;
        }
        final int otherTracking = status.trackingStatus;
        if (this.trackingStatus == 0 ? otherTracking != 0 : !StringUtils2.equal(this.trackingStatus, otherTracking)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each unset field adds 43, so a reading with all four unset hashes to ((102 * 59 + 43) *
        // 59 + 43) * 59 + 43 = 21100921.
        int result = (this.mode == null ? 43 : this.mode.hashCode()) + 59;
        result = result * 59 + (this.distance == null ? 43 : this.distance.hashCode());
        result = result * 59 + (this.touchSpotStatus == 0 ? 43 : StringUtils2.hash(this.touchSpotStatus));
        return result * 59 + (this.trackingStatus != 0 ? StringUtils2.hash(this.trackingStatus) : 43);
    }

    @Override
    public String toString() {
        // A state of 1 prints Stopped and 2 prints Running; any other value, 0 included, prints
        // the text null.
        final String touchSpot = this.touchSpotStatus != 1
                ? (this.touchSpotStatus != 2 ? "null" : "Running")
                : "Stopped";
        // A state of 1 prints OFF, 2 Focusing and 3 Tracking; anything else keeps the text null.
        String tracking = "null";
        if (this.trackingStatus == 1) {
            tracking = "OFF";
        } else if (this.trackingStatus == 2) {
            tracking = "Focusing";
        } else if (this.trackingStatus == 3) {
            tracking = "Tracking";
        }
        return "CameraStatus.CameraStatusFocus(mode=" + this.mode + ", distance=" + this.distance
                + ", touchSpotStatus=" + touchSpot + ", trackingStatus=" + tracking + ")";
    }
}
