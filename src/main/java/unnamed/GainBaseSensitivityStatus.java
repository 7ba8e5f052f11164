/*
 * Camera status for the gain base sensitivity: a current GainSensitivity plus a list of values.
 * Equality and hashing take in the FlaggedItem base state and treat null fields as equal only to
 * null.
 */
package unnamed;

import java.util.AbstractList;

public final class GainBaseSensitivityStatus extends FlaggedItem {
    public GainSensitivity gainBase;
    public AbstractList valueList;

    /**
     * True for any instance of this class regardless of its values, unlike equals.
     */
    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof GainBaseSensitivityStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GainBaseSensitivityStatus)) {
            return false;
        }
        GainBaseSensitivityStatus other = (GainBaseSensitivityStatus)o;
        // Base-class fields are compared only after the type check has passed.
        if (!super.equals(o)) {
            return false;
        }
        GainSensitivity gainSensitivity = this.gainBase;
        GainSensitivity otherGainBase = other.gainBase;
        if (gainSensitivity == null ? otherGainBase != null : !gainSensitivity.equals(otherGainBase)) {
            return false;
        }
        AbstractList abstractList = this.valueList;
        AbstractList otherValues = other.valueList;
        if (abstractList == null) {
            return otherValues == null;
        }
        return abstractList.equals(otherValues);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 59 and adds the field hash, with 43 for null; a base hash of 1
        // with both fields null gives (1*59+43)*59+43 = 6061.
        int hash = super.hashCode();
        GainSensitivity gainSensitivity = this.gainBase;
        int withGainBase = hash * 59 + (gainSensitivity == null ? 43 : gainSensitivity.hashCode());
        AbstractList abstractList = this.valueList;
        return withGainBase * 59 + (abstractList != null ? abstractList.hashCode() : 43);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendValueAndBuild(new StringBuilder("CameraStatus.CameraStatusGainBaseSensitivity(value=").append(this.gainBase).append(", valueList="), this.valueList, ")");
    }
}
