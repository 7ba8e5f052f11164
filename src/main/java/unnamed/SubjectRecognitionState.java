/*
 * Camera status holding a support flag, the current mode, the list of choices and a map of display
 * values. matches checks only the runtime type. equals and hashCode combine the superclass result
 * with all four fields, treating nulls safely. toString prints a label that differs from the class
 * name.
 */
package unnamed;

import java.util.AbstractList;
import java.util.HashMap;

public final class SubjectRecognitionState extends CameraStatusBase {
    public boolean isSupported;

    public SubjectRecognitionMode value;

    public AbstractList valueList;

    public HashMap displayValueMap;

    @Override
    public final boolean matches(FlaggedItem item) {
        // Any SubjectRecognitionState matches, whatever its field values.
        return item instanceof SubjectRecognitionState;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SubjectRecognitionState)) {
            return false;
        } else {
            SubjectRecognitionState other = (SubjectRecognitionState) o;
            // The superclass comparison runs first, so its fields must also agree.
            if (!super.equals(o) || this.isSupported != other.isSupported) {
                return false;
            }

            if (!(this.value != null ? this.value.equals(other.value) : other.value == null)) {
                return false;
            }

            if (!(this.valueList != null ? this.valueList.equals(other.valueList) : other.valueList == null)) {
                return false;
            }

            if (!(this.displayValueMap != null ? this.displayValueMap.equals(other.displayValueMap) : other.displayValueMap == null)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplier 59, with 79 or 97 for the flag and 43 for each null field. With
        // super.hashCode() 0, support true and every field null, the result is 79, then 4704, then
        // 277579, then 16377204.
        int result = super.hashCode() * 59 + (this.isSupported ? 79 : 97);
        result = result * 59 + (this.value == null ? 43 : this.value.hashCode());
        result = result * 59 + (this.valueList == null ? 43 : this.valueList.hashCode());
        return result * 59 + (this.displayValueMap != null ? this.displayValueMap.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // The builder text ends with "isSupported=". The flag and the closing ")" are passed to
        // StringUtils2.finish.
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusAdvancedFaceEyeAF(value=").append(this.value)
                .append(", valueList=").append(this.valueList).append(", displayValueMap=").append(this.displayValueMap).append(", isSupported="), this.isSupported,
                ")");
    }
}
