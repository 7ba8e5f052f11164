package unnamed;

/** The continuous shutter speed or angle setting; the camera reports only whether it is enabled and settable. */
public final class ContinuousShutterStatus extends CameraStatusBase {

    public ContinuousShutterStatus() {
    }

    /** A copy with the same values and flags; lists and pairs are shared with the source. */
    public ContinuousShutterStatus(ContinuousShutterStatus other) {
        this.enabled = other.enabled;
        this.enabled2 = other.enabled2;
    }

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof ContinuousShutterStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContinuousShutterStatus) || !super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusContinuousShutter(").append(")").toString();
    }
}
