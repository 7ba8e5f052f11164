/*
 * Status value holding one transition speed and a list of speeds, with value-based equality.
 * matches checks only the runtime type. equals also requires the superclass state, the speed and
 * the list to be equal, and treats two nulls as equal.
 */
package unnamed;

import java.util.AbstractList;

public final class CinematicVlogAfTransitionSpeedStatus extends FlaggedItem {
    public Priority tTransitionSpeed;
    public AbstractList lTransitionSpeedList;

    @Override
    public final boolean matches(FlaggedItem item2) {
        return item2 instanceof CinematicVlogAfTransitionSpeedStatus;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CinematicVlogAfTransitionSpeedStatus)) {
            return false;
        }
        CinematicVlogAfTransitionSpeedStatus status = (CinematicVlogAfTransitionSpeedStatus) object;
        // Superclass fields are compared before the local ones, so any difference there fails
        // early.
        if (!super.equals(object)) {
            return false;
        }

        // Compare fields
        Priority value = tTransitionSpeed;
        Priority list = status.tTransitionSpeed;
        if (value == null) {
            if (list != null) return false;
        } else if (!value.equals(list)) return false;

        AbstractList abstractList = lTransitionSpeedList;
        AbstractList abstractList1 = status.lTransitionSpeedList;
        return abstractList == null ? abstractList1 == null : abstractList.equals(abstractList1);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 59 and adds 43 for null. With a superclass hash of 1 and both
        // fields null, the result is (1*59+43)*59+43 = 6061.
        result = result * 59 + (tTransitionSpeed == null ? 43 : tTransitionSpeed.hashCode());
        return result * 59 + (lTransitionSpeedList == null ? 43 : lTransitionSpeedList.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusCinematicVlogAfTransitionSpeed(value=" + tTransitionSpeed + ", valueList=" + lTransitionSpeedList + ")";
    }
}
