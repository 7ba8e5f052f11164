/*
 * Holds a monitor LUT camera status: a type code, a list of output destinations and an on/off
 * value code. matches accepts any other instance of this class whatever its fields hold. equals
 * needs the superclass state and all three fields to agree. hashCode mixes in the same fields, so
 * equal objects hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CameraMonitorLut extends CameraStatusBase {
    // 1 ALL_LINE, 2 SETTING_1, 3 SETTING_2, 4 SETTING_3
    public int type;
    public List outputDestinations;
    // 1 ON, 2 OFF
    public int value;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraMonitorLut;
    }

    /**
     * Defaults to type 1 (ALL_LINE), an empty destination list and value 2 (OFF), using the codes
     * noted on the fields.
     */
    public CameraMonitorLut() {
        this.type = 1;
        this.outputDestinations = new ArrayList();
        this.value = 2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof CameraMonitorLut) {
                CameraMonitorLut other = (CameraMonitorLut) o;
                if (super.equals(o)) {
                    int type = this.type;
                    int otherType = other.type;
                    // A code of 0 matches only 0, and any other code is compared through
                    // OrdinalEnums.same; value below follows the same rule.
                    if (type == 0 ? otherType == 0 : OrdinalEnums.same(type, otherType)) {
                        List outputDestinations = this.outputDestinations;
                        List otherOutputDestinations = other.outputDestinations;
                        if (outputDestinations == null ? otherOutputDestinations == null : outputDestinations.equals(otherOutputDestinations)) {
                            int value = this.value;
                            int otherValue = other.value;
                            if (value == 0 ? otherValue == 0 : OrdinalEnums.same(value, otherValue)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int type = this.type;
        // Each field multiplies the running result by 59 and adds its hash, or 43 for a zero code
        // or null list; e.g. a super hash of 1 with type 0 gives 1*59+43 = 102 before the list is
        // mixed in.
        int result = hashCode * 59 + (type == 0 ? 43 : OrdinalEnums.hashOf(type));
        List outputDestinations = this.outputDestinations;
        int result1 = result * 59 + (outputDestinations == null ? 43 : outputDestinations.hashCode());
        int value = this.value;
        return result1 * 59 + (value != 0 ? OrdinalEnums.hashOf(value) : 43);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraStatus.CameraStatusMonitorLUT(type=");
        int type = this.type;
        String valueName = "null";
        // Type codes outside 1..4 print as "null" instead of failing.
        StringBuilder builder1 = builder.append(type != 1
                ? type != 2 ? type != 3 ? type != 4 ? "null" : "SETTING_3" : "SETTING_2" : "SETTING_1" : "ALL_LINE")
                .append(", outputDest=").append(outputDestinations).append(", value=");
        int value = this.value;
        // valueName stays "null" for any code other than 1 or 2.
        if (value != 1) {
            if (value == 2) {
                valueName = "OFF";
            }
        } else {
            valueName = "ON";
        }
        return builder1.append(valueName).append(")").toString();
    }

}
