/*
 * Camera status entry for digital extender magnification with an availability flag, a long value
 * and an optional list of values; it matches other items by type alone and includes the parent's
 * state in equals and hashCode.
 */
package unnamed;

import java.util.AbstractList;

public final class DigitalExtenderMagnificationSetting extends CameraStatusBase {
    public boolean available;
    public long value;
    public AbstractList valueList;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof DigitalExtenderMagnificationSetting;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DigitalExtenderMagnificationSetting)) {
            return false;
        }
        DigitalExtenderMagnificationSetting that = (DigitalExtenderMagnificationSetting) o;
        return super.equals(o) && this.value == that.value && this.available == that.available && (this.valueList == null ? that.valueList == null : this.valueList.equals(that.valueList));
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 59;
        long j = this.value;
        // The long is folded to an int by XORing its high and low halves, as Long.hashCode does;
        // for example 0x100000001 gives 1 ^ 0x100000001, whose low 32 bits are 0.
        int result2 = result + ((int) (((long) ((j >>> 32) ^ j)) & 4294967295L));
        int result3 = result2 * 59;
        int hashCode = this.available ? 79 : 97;
        int result4 = result3 + hashCode;
        AbstractList abstractList = this.valueList;
        // A null list contributes 43 and equals only another null list.
        if (abstractList == null) {
            return (result4 * 59) + 43;
        }
        return (result4 * 59) + abstractList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CameraStatus.CameraStatusDigitalExtenderMagnificationSetting(value=");
        sb.append(this.value).append((Object) ", valueList="); sb.append(this.valueList).append((Object) ", isAvailable="); return StringUtils2.appendTail(sb, this.available, ")");
    }
}
