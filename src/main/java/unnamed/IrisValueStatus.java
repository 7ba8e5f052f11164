/*
 * Status value for the iris: a double value, a list of values, and a close setting object that is
 * created with the status and never replaced. The copy constructor builds a new list and a new
 * close setting, so later changes to the copy's list or setting do not touch the source; the list
 * elements themselves are shared. equals and hashCode cover the superclass state and all three
 * fields.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public final class IrisValueStatus extends CameraStatusBase {

    public double value;
    public AbstractList valueList;
    public final CameraIrisCloseSetting closeSetting;

    public IrisValueStatus() {
        this.value = 0.0;
        // Defaults are value 0.0, an empty list, and a close setting with closeSetting false.
        this.valueList = new ArrayList();
        CameraIrisCloseSetting tVar = new CameraIrisCloseSetting();
        tVar.closeSetting = false;
        this.closeSetting = tVar;
    }

    /**
     * Copy constructor: copies all fields from another IrisValueStatus instance.
     */
    public IrisValueStatus(IrisValueStatus other) {
        this.value = other.value;
        ArrayList arrayList = new ArrayList();
        this.valueList = arrayList;
        // addAll copies element references, not the elements themselves.
        arrayList.addAll(other.valueList);
        CameraIrisCloseSetting otherCloseSetting = other.closeSetting;
        CameraIrisCloseSetting tVar = new CameraIrisCloseSetting();
        tVar.closeSetting = otherCloseSetting.closeSetting;
        tVar.enabled2 = otherCloseSetting.enabled2;
        tVar.enabled = otherCloseSetting.enabled;
        this.closeSetting = tVar;
        this.enabled2 = other.enabled2;
        this.enabled = other.enabled;
    }

    @Override
    public final boolean matches(FlaggedItem item2) {
        return item2 instanceof IrisValueStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IrisValueStatus)) return false;
        IrisValueStatus status = (IrisValueStatus) o;
        if (!super.equals(o)) return false;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.value, status.value) != 0) return false;
        AbstractList abstractList = this.valueList;
        AbstractList abstractList2 = status.valueList;
        if (abstractList == null) {
            if (abstractList2 != null) return false;
        } else {
            if (!abstractList.equals(abstractList2)) return false;
        }
        CameraIrisCloseSetting closeSetting = this.closeSetting;
        CameraIrisCloseSetting closeSetting2 = status.closeSetting;
        return closeSetting == null ? closeSetting2 == null : closeSetting.equals(closeSetting2);
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        long bits = Double.doubleToLongBits(this.value);
        // Folds the 64-bit pattern into 32 bits as Double.hashCode does; for 0.0 every bit is
        // zero, so valueHash is 0.
        int valueHash = (int) (bits ^ (bits >>> 32));
        AbstractList valueList = this.valueList;
        int valueListHash = (valueList == null ? 43 : valueList.hashCode());
        // Uses the same 59 multiplier as the other status types, with 43 used for a null list or
        // setting.
        int combined = ((superHash * 59 + valueHash) * 59 + valueListHash) * 59;
        CameraIrisCloseSetting closeSetting = this.closeSetting;
        int closeSettingHash = (closeSetting != null ? closeSetting.hashCode() : 43);
        return combined + closeSettingHash;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusIrisValue(value=" + this.value
                + ", valueList=" + this.valueList
                + ", closeSetting=" + this.closeSetting + ")";
    }
}
