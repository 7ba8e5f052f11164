package unnamed;

import java.util.AbstractList;

public final class GainBaseSensitivityStatus extends FlaggedItem {
    public GainSensitivity gainBase;
    public AbstractList valueList;

    /**
     * Matching is by type only, so any two instances match whatever their values.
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
        GainBaseSensitivityStatus gainBaseSensitivityStatus = (GainBaseSensitivityStatus)o;
        // Base fields are compared first; equal subclass fields never outweigh a base mismatch.
        if (!super.equals(o)) {
            return false;
        }
        GainSensitivity gainSensitivity = this.gainBase;
        GainSensitivity gainSensitivity2 = gainBaseSensitivityStatus.gainBase;
        // Null-safe comparison: two null gainBase values count as equal.
        if (gainSensitivity == null ? gainSensitivity2 != null : !gainSensitivity.equals(gainSensitivity2)) {
            return false;
        }
        AbstractList abstractList = this.valueList;
        AbstractList abstractList2 = gainBaseSensitivityStatus.valueList;
        if (abstractList == null) {
            return abstractList2 == null;
        }
        return abstractList.equals(abstractList2);
    }

    @Override
    public final int hashCode() {
        // Hash mixes each field with multiplier 59 and uses 43 for null, so objects that are equal
        // by equals() share a hash.
        int n = super.hashCode();
        GainSensitivity gainSensitivity = this.gainBase;
        int n2 = n * 59 + (gainSensitivity == null ? 43 : gainSensitivity.hashCode());
        AbstractList abstractList = this.valueList;
        return n2 * 59 + (abstractList != null ? abstractList.hashCode() : 43);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendValueAndBuild(new StringBuilder("CameraStatus.CameraStatusGainBaseSensitivity(value=").append(this.gainBase).append(", valueList="), this.valueList, ")");
    }
}
