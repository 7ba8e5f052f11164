/*
 * Value record for a look preset camera status: a numeric value, its display string, and the list
 * and maps of selectable values. matches accepts any CameraLookPresetValue whatever its fields
 * hold, while equals and hashCode compare the superclass state plus all five fields, treating two
 * nulls as equal.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The camera_status status corresponding to the LookPreset.
 */
public final class CameraLookPresetValue extends FlaggedItem {

    // Value of look preset.
    public long value;

    // Display value of select status.
    public String displayValue;

    // List values of select status.
    public List valueList;

    // DisplayList values of select status.
    public Map displayValueMap;

    // OutputDisplayList values of select status.
    public Map outputDisplayValueMap;

    @Override
    public final boolean matches(FlaggedItem other) {
        // Compares the type only, so two presets with different values still match.
        return other instanceof CameraLookPresetValue;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CameraLookPresetValue)) return false;
        final CameraLookPresetValue other = (CameraLookPresetValue) o;
        // Superclass state is compared after the type check and before any field of this class.
        if (!super.equals(o)) return false;
        if (this.value != other.value) return false;
        final Object this$displayValue = this.displayValue;
        final Object other$displayValue = other.displayValue;
        if (this$displayValue == null ? other$displayValue != null : !this$displayValue.equals(other$displayValue))
            return false;
        final Object this$valueList = this.valueList;
        final Object other$valueList = other.valueList;
        if (this$valueList == null ? other$valueList != null : !this$valueList.equals(other$valueList))
            return false;
        final Object this$displayValueMap = this.displayValueMap;
        final Object other$displayValueMap = other.displayValueMap;
        if (this$displayValueMap == null ? other$displayValueMap != null : !this$displayValueMap.equals(other$displayValueMap))
            return false;
        final Object this$outputDisplayValueMap = this.outputDisplayValueMap;
        final Object other$outputDisplayValueMap = other.outputDisplayValueMap;
        if (this$outputDisplayValueMap == null ? other$outputDisplayValueMap != null : !this$outputDisplayValueMap.equals(other$outputDisplayValueMap))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeding with the superclass hash keeps hashCode in step with equals, which also requires
        // super.equals.
        int result = super.hashCode();
        final long $value = this.value;
        // Folds the high and low 32 bits together: value 5 gives 0 ^ 5 = 5; value 1L << 32 gives
        // (1L << 32) ^ 1 after xor with its high word, which casts to 1.
        result = result * 59 + (int) ($value >>> 32 ^ $value);
        final Object $displayValue = this.displayValue;
        // A null field contributes 43 instead of throwing, so null fields hash consistently with
        // the null-tolerant equals.
        result = result * 59 + ($displayValue == null ? 43 : $displayValue.hashCode());
        final Object $valueList = this.valueList;
        result = result * 59 + ($valueList == null ? 43 : $valueList.hashCode());
        final Object $displayValueMap = this.displayValueMap;
        result = result * 59 + ($displayValueMap == null ? 43 : $displayValueMap.hashCode());
        final Object $outputDisplayValueMap = this.outputDisplayValueMap;
        result = result * 59 + ($outputDisplayValueMap == null ? 43 : $outputDisplayValueMap.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The text uses the name CameraStatus.CameraStatusBaseLookPresetValue rather than this
        // class's name and leaves out the superclass state.
        return "CameraStatus.CameraStatusBaseLookPresetValue(value=" + this.value + ", displayValue=" + this.displayValue + ", valueList=" + this.valueList + ", displayValueMap=" + this.displayValueMap + ", outputDisplayValueMap=" + this.outputDisplayValueMap + ")";
    }
}
