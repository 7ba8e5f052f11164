package unnamed;

/**
 * The camera's framing speed (FramingAutoStatus.speed, FramingManualStatus.speed): its value and
 * the range the camera allows, from min to max in steps of step.
 */
public final class FramingSpeed extends CameraStatusBase {
    public long value;
    public long min;
    public long max;
    public long step;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof FramingSpeed;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FramingSpeed) || !super.equals(o)) {
            return false;
        }
        FramingSpeed other = (FramingSpeed) o;
        return value == other.value && min == other.min && max == other.max && step == other.step;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(super.hashCode(), value, min, max, step);
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusFramingSpeed(value=" + value + ", min=" + min + ", max=" + max + ", step=" + step + ")";
    }
}
