/*
 * Camera ND filter status made of five nullable sub-statuses and two int settings, where 0 marks
 * an unset setting. Equality checks the type and the base class first, then compares each field in
 * declaration order and returns false at the first mismatch. Hashing walks the same fields in the
 * same order, so objects that are equal hash alike. The text form names the filter unit and the
 * depth-of-field mode instead of printing their raw codes.
 */
package unnamed;

public final class NdStatus extends EquivalenceBase {
    public NdModeStatus mode;
    public NdSwitchingSetting switchingSetting;
    public CameraNdFilterStatus enable;
    public CameraStatusNDValue value;
    public NdOpticalDensityValue opticalDensityValue;
    public int ndFilterUnitSetting;
    public int depthOfFieldAdjustmentMode;

    @Override
    public final boolean canEqual(EquivalenceBase obj) {
        return obj instanceof NdStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;

        if (!(obj instanceof NdStatus)) return false;

        NdStatus other = (NdStatus) obj;
        // The base class's part of equality must hold before the own fields are compared.
        if (!super.equals(obj)) return false;
        // Each nullable field matches when both sides are null or when this side's equals accepts
        // the other. A null on only one side returns false.
        if (this.mode == null || !this.mode.equals(other.mode)) {
            if (this.mode != null) return false;
            if (other.mode != null) return false;
        }
        if (this.switchingSetting == null || !this.switchingSetting.equals(other.switchingSetting)) {
            if (this.switchingSetting != null) return false;
            if (other.switchingSetting != null) return false;
        }
        if (this.enable == null || !this.enable.equals(other.enable)) {
            if (this.enable != null) return false;
            if (other.enable != null) return false;
        }
        if (this.value == null || !this.value.equals(other.value)) {
            if (this.value != null) return false;
            if (other.value != null) return false;
        }
        if (this.opticalDensityValue == null || !this.opticalDensityValue.equals(other.opticalDensityValue)) {
            if (this.opticalDensityValue != null) return false;
            if (other.opticalDensityValue != null) return false;
        }
        // A setting of 0 stands for an unset value.
        return (this.ndFilterUnitSetting == 0
                        ? other.ndFilterUnitSetting == 0
                        : StringUtils2.isSame(this.ndFilterUnitSetting, other.ndFilterUnitSetting))
                && (this.depthOfFieldAdjustmentMode == 0
                        ? other.depthOfFieldAdjustmentMode == 0
                        : StringUtils2.isSame(this.depthOfFieldAdjustmentMode, other.depthOfFieldAdjustmentMode));
    }

    @Override
    public final int hashCode() {
        // Starts from 59 plus the first field's hash, then for each later field multiplies by 59
        // and adds its hash, using 43 for a null field or a zero int. For example, with every
        // field null or zero: 59+43=102, then 102*59+43=6061, and so on for the rest.
        int result = 59 + (this.mode == null ? 43 : this.mode.hashCode());
        result = result * 59 + (this.switchingSetting == null ? 43 : this.switchingSetting.hashCode());
        result = result * 59 + (this.enable == null ? 43 : this.enable.hashCode());
        result = result * 59 + (this.value == null ? 43 : this.value.hashCode());
        result = result * 59 + (this.opticalDensityValue == null ? 43 : this.opticalDensityValue.hashCode());
        result = result * 59 + (this.ndFilterUnitSetting == 0 ? 43 : StringUtils2.hash(this.ndFilterUnitSetting));
        return result * 59 + (this.depthOfFieldAdjustmentMode == 0 ? 43 : StringUtils2.hash(this.depthOfFieldAdjustmentMode));
    }

    @Override
    public final String toString() {
        String unitName;
        // Setting 1 prints as OpticalDensity and 2 as Transmittance. Any other value, 0 included,
        // prints as null.
        switch (this.ndFilterUnitSetting) {
            case 1:
                unitName = "OpticalDensity";
                break;
            case 2:
                unitName = "Transmittance";
                break;
            default:
                unitName = null;
                break;
        }
        // Null fields stay null here and show as the text null when appended to the builder.
        String mode = this.mode != null ? this.mode.toString() : null;
        String switching = this.switchingSetting != null ? this.switchingSetting.toString() : null;
        String enable = this.enable != null ? this.enable.toString() : null;
        String value = this.value != null ? this.value.toString() : null;
        String od = this.opticalDensityValue != null ? this.opticalDensityValue.toString() : null;
        String dof = ConstantNames.onOffNameOrNull(this.depthOfFieldAdjustmentMode);

        StringBuilder sb = new StringBuilder();
        sb.append("CameraStatus.CameraStatusND(");
        sb.append("mode=").append(mode).append(", ");
        sb.append("switchingSetting=").append(switching).append(", ");
        sb.append("enable=").append(enable).append(", ");
        sb.append("value=").append(value).append(", ");
        sb.append("opticalDensityValue=").append(od).append(", ");
        sb.append("ndFilterUnitSetting=").append(unitName).append(", ");
        sb.append("depthOfFieldAdjustmentMode=").append(dof).append(")");
        return sb.toString();
    }
}
