package unnamed;

/**
 * Both axes of the white balance fine tuning waiting in the command queue's BiaxialFineTuning
 * slot (CameraFocusStateReader.setBiaxialFineTuningDirection): first the green-magenta direction,
 * second the amber-blue direction, sent in that order by CameraCommandTask. Like the other
 * values of the queue, it is empty when it moves nothing (both directions zero).
 */
public final class DualValue implements CommandValue {
    public final long first;
    public final long second;

    public DualValue(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isEmpty() {
        return first == 0 && second == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DualValue)) {
            return false;
        }
        DualValue other = (DualValue) obj;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(first) * 31 + Long.hashCode(second);
    }

    @Override
    public final String toString() {
        return "DualValue(first=" + first + ", second=" + second + ")";
    }
}
