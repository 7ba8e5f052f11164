/*
 * A camera status holding the white balance switch's mode, the modes offered and whether the model
 * supports it. matches pairs it with any item of the same class, and equals and hashCode fold in
 * the base status through super before these three fields.
 */
package unnamed;

import java.util.AbstractList;

/** The white balance switch (preset or memory A/B), its choices, and whether the model has it. */
public final class WhiteBalanceSwitchSettings extends CameraStatusBase {

    public MemoryMode value;
    public AbstractList valueList;
    public boolean available;

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof WhiteBalanceSwitchSettings;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The base comparison must agree as well, so two switches with equal fields but different
        // base state are unequal.
        if (!(o instanceof WhiteBalanceSwitchSettings) || !super.equals(o)) {
            return false;
        }
        WhiteBalanceSwitchSettings other = (WhiteBalanceSwitchSettings) o;
        return (value == null ? other.value == null : value.equals(other.value))
                && (valueList == null ? other.valueList == null : valueList.equals(other.valueList))
                && available == other.available;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Starts from the base hash to stay consistent with equals calling super. Each step
        // multiplies by 59 and adds the field's hash, or 43 for null; available adds 79 when true
        // and 97 when false.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        result = result * 59 + (valueList == null ? 43 : valueList.hashCode());
        result = result * 59 + (available ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusWhiteBalanceSwitch(").append("value=").append(value).append(", valueList=").append(valueList).append(", available=").append(available).append(")").toString();
    }
}
