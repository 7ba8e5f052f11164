/*
 * Holds one snapshot of advanced focus status as plain public fields and gives it value semantics.
 * equals compares the base class's state first, then every field here in declaration order.
 * hashCode mixes the same fields here, but not the base state. toString prints each field under
 * the label CameraStatus.CameraStatusAdvancedFocus. canEqual accepts only AdvFocus instances.
 */
package unnamed;

/**
 * Advanced focus status: the focus value, touch function, subject recognition, focus area, lens information and the AF transition, subject shift and assist statuses.
 */
public final class AdvFocus extends EquivalenceBase {
    public CameraStatusAdvancedFocusValue focusValue;
    public CameraStatusAdvancedTouchFunction touchFunction;
    public SubjectRecognitionState subjectRecognition;
    public FocusAreaState focusArea;
    public CameraStatusAdvancedLensInformation lensInfoA;
    public CameraStatusAdvancedLensInformation lensInfoB;
    public int mode;
    public AFTransitionState transition;
    public CinematicVlogAfTransitionSpeedStatus transitionSpeed;
    public AFSubjShiftState subjShift;
    public AFAssistState afAssist;
    public boolean isEnabled;
    public boolean flagB;
    public int range;
    public int state;
    public int count;
    public int speed;

    /**
     * True for any AdvFocus and false for every other EquivalenceBase.
     */
    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof AdvFocus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once, so no field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null and for other classes, so the cast below cannot throw.
        if (!(o instanceof AdvFocus)) {
            return false;
        }
        AdvFocus other = (AdvFocus) o;
        // The base state is checked before any field here, and a mismatch there returns false
        // before these fields are read.
        if (!super.equals(o)) {
            return false;
        }
        // Null-aware check used for every object field: two nulls count as equal, one null does
        // not, and otherwise the field's own equals decides.
        if ((this.focusValue == null ? other.focusValue != null : !this.focusValue.equals(other.focusValue))) {
            return false;
        }
        if ((this.touchFunction == null ? other.touchFunction != null : !this.touchFunction.equals(other.touchFunction))) {
            return false;
        }
        if ((this.subjectRecognition == null ? other.subjectRecognition != null : !this.subjectRecognition.equals(other.subjectRecognition))) {
            return false;
        }
        if ((this.focusArea == null ? other.focusArea != null : !this.focusArea.equals(other.focusArea))) {
            return false;
        }
        if ((this.lensInfoA == null ? other.lensInfoA != null : !this.lensInfoA.equals(other.lensInfoA))) {
            return false;
        }
        if ((this.lensInfoB == null ? other.lensInfoB != null : !this.lensInfoB.equals(other.lensInfoB))) {
            return false;
        }
        // Primitive fields are compared directly with !=, with no null case.
        if (this.mode != other.mode) {
            return false;
        }
        if ((this.transition == null ? other.transition != null : !this.transition.equals(other.transition))) {
            return false;
        }
        if ((this.transitionSpeed == null ? other.transitionSpeed != null : !this.transitionSpeed.equals(other.transitionSpeed))) {
            return false;
        }
        if ((this.subjShift == null ? other.subjShift != null : !this.subjShift.equals(other.subjShift))) {
            return false;
        }
        if ((this.afAssist == null ? other.afAssist != null : !this.afAssist.equals(other.afAssist))) {
            return false;
        }
        // Boolean fields must match exactly; a true and a false here make the objects unequal even
        // if all else agrees.
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (this.flagB != other.flagB) {
            return false;
        }
        if (this.range != other.range) {
            return false;
        }
        if (this.state != other.state) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.speed != other.speed) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals: 59 times the running value plus each field's hash, 43 for a
     * null field.
     */
    @Override
    public final int hashCode() {
        // Starts at 1, and int overflow wraps silently. For example, if the first two fields are
        // null: 1*59+43 = 102, then 102*59+43 = 6061.
        int result = 1;
        result = result * 59 + (this.focusValue == null ? 43 : this.focusValue.hashCode());
        result = result * 59 + (this.touchFunction == null ? 43 : this.touchFunction.hashCode());
        result = result * 59 + (this.subjectRecognition == null ? 43 : this.subjectRecognition.hashCode());
        result = result * 59 + (this.focusArea == null ? 43 : this.focusArea.hashCode());
        result = result * 59 + (this.lensInfoA == null ? 43 : this.lensInfoA.hashCode());
        result = result * 59 + (this.lensInfoB == null ? 43 : this.lensInfoB.hashCode());
        // int fields add their raw value, so a mode of 0 and a mode of 1 differ by just 1 at this
        // step.
        result = result * 59 + this.mode;
        result = result * 59 + (this.transition == null ? 43 : this.transition.hashCode());
        result = result * 59 + (this.transitionSpeed == null ? 43 : this.transitionSpeed.hashCode());
        result = result * 59 + (this.subjShift == null ? 43 : this.subjShift.hashCode());
        result = result * 59 + (this.afAssist == null ? 43 : this.afAssist.hashCode());
        // true adds 79 and false adds 97, so the two values of a flag never hash alike at this
        // step.
        result = result * 59 + (this.isEnabled ? 79 : 97);
        result = result * 59 + (this.flagB ? 79 : 97);
        result = result * 59 + this.range;
        result = result * 59 + this.state;
        result = result * 59 + this.count;
        result = result * 59 + this.speed;
        // The base state is left out of the hash. This still agrees with equals, because objects
        // that are equal agree on every field hashed here.
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as "null", so toString works with any field
        // unset.
        return "CameraStatus.CameraStatusAdvancedFocus(focusValue=" + this.focusValue + ", touchFunction=" + this.touchFunction + ", subjectRecognition=" + this.subjectRecognition + ", focusArea=" + this.focusArea + ", lensInfoA=" + this.lensInfoA + ", lensInfoB=" + this.lensInfoB + ", mode=" + this.mode + ", transition=" + this.transition + ", transitionSpeed=" + this.transitionSpeed + ", subjShift=" + this.subjShift + ", afAssist=" + this.afAssist + ", isEnabled=" + this.isEnabled + ", flagB=" + this.flagB + ", range=" + this.range + ", state=" + this.state + ", count=" + this.count + ", speed=" + this.speed + ")";
    }
}
