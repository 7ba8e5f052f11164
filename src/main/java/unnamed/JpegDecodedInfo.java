/*
 * Carries the output of a JPEG decode: a combined YUV buffer, separate Y, U and V planes, the
 * image height and width, and the decoder's subsampling mode. equals and hashCode compare the
 * arrays by content rather than by reference, and toString prints every element of them.
 */
package unnamed;

import com.draratro.promobile.external.jpegdecoder.JpegDecoder;

import java.util.Arrays;

public final class JpegDecodedInfo {
    public byte[] mYuv;
    public byte[] mY;
    public byte[] mU;
    public byte[] mV;
    public int mHeight;
    public int mWidth;
    public JpegDecoder.SubSampling mSubSampling;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof JpegDecodedInfo)) return false;
        final JpegDecodedInfo other = (JpegDecodedInfo) o;
        if (this.mHeight != other.mHeight) return false;
        if (this.mWidth != other.mWidth) return false;
        // Arrays.equals compares element by element and treats two null arrays as equal, so two
        // decodes with the same pixels are equal even when held in different buffers.
        if (!Arrays.equals(this.mYuv, other.mYuv)) return false;
        if (!Arrays.equals(this.mY, other.mY)) return false;
        if (!Arrays.equals(this.mU, other.mU)) return false;
        if (!Arrays.equals(this.mV, other.mV)) return false;
        final java.lang.Object this$mSubSampling = this.mSubSampling;
        final java.lang.Object other$mSubSampling = other.mSubSampling;
        //noinspection SimplifiableIfStatement
        if (this$mSubSampling != null ? !this$mSubSampling.equals(other$mSubSampling) : other$mSubSampling != null)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.mHeight;
        result = result * PRIME + this.mWidth;
        // The hash runs over every byte of all four arrays, so it costs time in proportion to the
        // frame size and changes whenever a buffer's contents do.
        result = result * PRIME + Arrays.hashCode(this.mYuv);
        result = result * PRIME + Arrays.hashCode(this.mY);
        result = result * PRIME + Arrays.hashCode(this.mU);
        result = result * PRIME + Arrays.hashCode(this.mV);
        final java.lang.Object $mSubSampling = this.mSubSampling;
        result = result * PRIME + ($mSubSampling == null ? 43 : $mSubSampling.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Printing the full buffers makes this string grow with the image size.
        return "MonitorJpegBasePlayer.JpegDecodedInfo(mYuv=" + Arrays.toString(this.mYuv) + ", mY=" + Arrays.toString(this.mY)
                + ", mU=" + Arrays.toString(this.mU) + ", mV=" + Arrays.toString(this.mV) +
                ", mHeight=" + this.mHeight + ", mWidth=" + this.mWidth + ", mSubSampling=" + this.mSubSampling + ")";
    }
}
