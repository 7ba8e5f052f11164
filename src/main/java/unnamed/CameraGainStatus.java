/*
 * Holds a camera's gain settings as a value object with field-by-field equality, a matching hash
 * and a readable dump. equals first defers to EquivalenceBase, which asks the other object's
 * canEqual. It then compares the flag, the nine status objects with null equal only to null, and
 * the int mode. hashCode folds the same fields with multiplier 59, so equal objects hash alike.
 */
package unnamed;

public final class CameraGainStatus extends EquivalenceBase {

    public EiGainStatus eiGain;
    public BaseIsoStatus baseIso;
    public ISOSwitchStatus baseIsoSwitchEi;
    public GainBaseSensitivityStatus baseSensitivity;
    /**
     * equals and hashCode treat zero as a case of its own for this int.
     */
    public int depthOfFieldAdjustmentMode;
    public boolean depthOfFieldInterlocking;
    public DbValueStatus dbValue;
    public DualGainStatus dualGain;
    public CameraGainIsoStatus isoValue;
    public GainModeStatus mode;
    public CameraGainTypeStatus type;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        // A subclass that overrides this to reject CameraGainStatus would make equality fail in
        // both directions through EquivalenceBase.
        return other instanceof CameraGainStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CameraGainStatus)) {
            return false;
        }
        CameraGainStatus result = (CameraGainStatus) other;
        // Any field added to this chain must also be folded into hashCode, or equal objects could
        // hash differently.
        return super.equals(other) && depthOfFieldInterlocking == result.depthOfFieldInterlocking && (mode == null ? result.mode == null : mode.equals(result.mode)) && (type == null ? result.type == null : type.equals(result.type)) && (isoValue == null ? result.isoValue == null : isoValue.equals(result.isoValue)) && (dbValue == null ? result.dbValue == null : dbValue.equals(result.dbValue)) && (baseSensitivity == null ? result.baseSensitivity == null : baseSensitivity.equals(result.baseSensitivity)) && (baseIso == null ? result.baseIso == null : baseIso.equals(result.baseIso)) && (eiGain == null ? result.eiGain == null : eiGain.equals(result.eiGain)) && (baseIsoSwitchEi == null ? result.baseIsoSwitchEi == null : baseIsoSwitchEi.equals(result.baseIsoSwitchEi)) && (dualGain == null ? result.dualGain == null : dualGain.equals(result.dualGain)) && (depthOfFieldAdjustmentMode == 0 ? result.depthOfFieldAdjustmentMode == 0 : StringUtils2.equalsInt(depthOfFieldAdjustmentMode, result.depthOfFieldAdjustmentMode));
    }

    @Override
    public final int hashCode() {
        // The flag seeds the hash with 79 or 97, plus 59, and each null field adds 43. Example:
        // with the flag true and mode null the seed is 138, then 138 * 59 + 43 = 8185 before type
        // is folded in.
        int code = (depthOfFieldInterlocking ? 79 : 97) + 59;
        code = code * 59 + (mode == null ? 43 : mode.hashCode());
        code = code * 59 + (type == null ? 43 : type.hashCode());
        code = code * 59 + (isoValue == null ? 43 : isoValue.hashCode());
        code = code * 59 + (dbValue == null ? 43 : dbValue.hashCode());
        code = code * 59 + (baseSensitivity == null ? 43 : baseSensitivity.hashCode());
        code = code * 59 + (baseIso == null ? 43 : baseIso.hashCode());
        code = code * 59 + (eiGain == null ? 43 : eiGain.hashCode());
        code = code * 59 + (baseIsoSwitchEi == null ? 43 : baseIsoSwitchEi.hashCode());
        code = code * 59 + (dualGain == null ? 43 : dualGain.hashCode());
        // The int mode gets the same step: multiply by 59, then add 43 when the mode is zero, or
        // StringUtils2.hashInt of it otherwise.
        code = code * 59;
        if (depthOfFieldAdjustmentMode != 0) {
            return code + StringUtils2.hashInt(depthOfFieldAdjustmentMode);
        }
        return code + 43;
    }

    @Override
    public final String toString() {
        // The printed label reads CameraStatus.CameraStatusGain rather than this class's name, and
        // the mode prints through ConstantNames.onOffNameOrNull; appendFlagAndClose then adds the
        // flag and the closing parenthesis.
        StringBuilder builder = new StringBuilder("CameraStatus.CameraStatusGain(mode=").append(mode).append(", Type=").append(type).append(", isoValue=").append(isoValue).append(", dbValue=").append(dbValue).append(", baseSensitivity=").append(baseSensitivity).append(", baseIso=").append(baseIso).append(", eiGain=").append(eiGain).append(", baseISOSwitchEI=").append(baseIsoSwitchEi).append(", dualGain=").append(dualGain).append(", depthOfFieldAdjustmentMode=").append(ConstantNames.onOffNameOrNull(depthOfFieldAdjustmentMode)).append(", isDepthOfFieldAdjustmentInterlocking=");
        return StringUtils2.appendFlagAndClose(builder, depthOfFieldInterlocking, ")");
    }
}
