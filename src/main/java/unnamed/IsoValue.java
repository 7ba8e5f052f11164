/*
 * Holds one ISO reading as a number plus auto and extended flags, compares and hashes by all three
 * fields, and turns the reading into a display label.
 */
package unnamed;

import android.content.Context;
import jp.co.draratro.playmemoriesmobile.proremote.R;

/** An ISO as the monitor shows it: its number, or AUTO (the overlay's rule). */
public final class IsoValue implements LabelProvider {
    public long value;

    public boolean isAuto;

    public boolean isExtended;

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IsoValue)) return false;
        IsoValue other = (IsoValue) o;
        if (this.value != other.value) return false;
        if (this.isAuto != other.isAuto) return false;
        return this.isExtended == other.isExtended;
    }

    /**
     * XORs the high and low 32 bits of value, then mixes in each flag as 79 or 97 with multiplier
     * 59. Objects that equals treats as equal get equal hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $value = this.value;
        result = result * PRIME + (int) ($value >>> 32 ^ $value);
        result = result * PRIME + (this.isAuto ? 79 : 97);
        result = result * PRIME + (this.isExtended ? 79 : 97);
        return result;
    }

    public String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("GainData.IsoValue(mValue=").append(this.value)
                .append(", mIsAuto=").append(this.isAuto).append(", mIsExtended="), this.isExtended, ")");
    }

    @Override
    public String provideLabel(Context context) {
        // isAuto takes precedence: a value of 400 with isAuto set still shows the auto string.
        // isExtended never changes the label.
        return this.isAuto ? context.getString(R.string.overlay_iso_auto) : String.valueOf(this.value);
    }
}
