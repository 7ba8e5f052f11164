package unnamed;

/**
 * Iris status: manual and auto settings, the iris value and the absolute value.
 */
public final class Iris extends EquivalenceBase {
    public IrisManualSetting manualSetting;
    public IrisAutoSetting autoSetting;
    public IrisValueStatus irisValueStatus;
    public IrisValueStatus absoluteValueStatus;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof Iris;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Iris)) {
            return false;
        }
        Iris other = (Iris) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.manualSetting == null ? other.manualSetting != null : !this.manualSetting.equals(other.manualSetting))) {
            return false;
        }
        if ((this.autoSetting == null ? other.autoSetting != null : !this.autoSetting.equals(other.autoSetting))) {
            return false;
        }
        if ((this.irisValueStatus == null ? other.irisValueStatus != null : !this.irisValueStatus.equals(other.irisValueStatus))) {
            return false;
        }
        if ((this.absoluteValueStatus == null ? other.absoluteValueStatus != null : !this.absoluteValueStatus.equals(other.absoluteValueStatus))) {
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
        int result = 1;
        result = result * 59 + (this.manualSetting == null ? 43 : this.manualSetting.hashCode());
        result = result * 59 + (this.autoSetting == null ? 43 : this.autoSetting.hashCode());
        result = result * 59 + (this.irisValueStatus == null ? 43 : this.irisValueStatus.hashCode());
        result = result * 59 + (this.absoluteValueStatus == null ? 43 : this.absoluteValueStatus.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusIris(manualSetting=" + this.manualSetting + ", autoSetting=" + this.autoSetting + ", irisValueStatus=" + this.irisValueStatus + ", absoluteValueStatus=" + this.absoluteValueStatus + ")";
    }
}
