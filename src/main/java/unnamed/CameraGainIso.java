/*
 * Mutable value holder of a long value and four flags. equals compares all five fields and
 * hashCode mixes exactly those five, so equal objects always get equal hashes.
 */
package unnamed;

public final class CameraGainIso {
    public long value;
    public boolean isAuto;
    public boolean isExtended;
    public boolean isMultiFrameNr;
    public boolean isMultiFrameNrHigh;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraGainIso)) {
            return false;
        }
        final CameraGainIso other = (CameraGainIso) o;
        return this.value == other.value
                && this.isAuto == other.isAuto
                && this.isExtended == other.isExtended
                && this.isMultiFrameNr == other.isMultiFrameNr
                && this.isMultiFrameNrHigh == other.isMultiFrameNrHigh;
    }

    @Override
    public int hashCode() {
        // The 64-bit value is folded into 32 bits by XOR-ing its high and low halves. Each flag
        // then adds 79 when true or 97 when false, after scaling by 59. Value 0 gives 59, and a
        // false first flag then gives 59*59+97 = 3578.
        int result = 59 + (int) (this.value ^ this.value >>> 32);
        result = result * 59 + (this.isAuto ? 79 : 97);
        result = result * 59 + (this.isExtended ? 79 : 97);
        result = result * 59 + (this.isMultiFrameNr ? 79 : 97);
        result = result * 59 + (this.isMultiFrameNrHigh ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "CameraStatus.CameraStatusGainIso(value=" + this.value + ", isAuto=" + this.isAuto + ", isExtended=" + this.isExtended + ", isMultiFrameNr=" + this.isMultiFrameNr + ", isMultiFrameNrHigh=" + this.isMultiFrameNrHigh + ")";
    }
}
