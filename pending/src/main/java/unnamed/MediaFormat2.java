/*
 * Describes one media track format as mutable public fields and gives it value semantics. equals
 * and hashCode compare and hash the fields, and the hash is cached in cachedHashCode, which equals
 * also uses as a quick mismatch test. copy() moves the fields into a new l81 instance, and
 * toString prints a short summary. Because the hash is cached, changing a field after the first
 * hashCode call leaves the cached value stale.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class MediaFormat2 {
    public int sampleRate;
    public int channelCount;
    public int encoderDelay;
    public int encoderPadding;
    public int frameRateFactor;
    public int chunkSize2;
    public int roleFlags;
    public int colorTransfer;
    public int colorRange;
    public int chunkSize3;
    // Lazily computed by hashCode(); 0 means not computed yet.
    public int cachedHashCode;
    public String mimeType;
    public String codecs;
    /**
     * equals and hashCode call methods on colorInformation directly, so it must be non-null before
     * either of them runs.
     */
    public yo1 colorInformation;
    public String language;
    public int selectionFlags;
    public int height;
    public int bypassAdjust;
    public int maxInputSize;
    public int streamId;
    public String label;
    public EntryList drmInitData;
    public String containerMimeType;
    public String sampleMimeType;
    public int accessUnitCount;
    public int chunkCount;
    public List initializationData;
    public FormatMetadata metadata;
    public long subsampleOffsetUs;
    public int sampleCount;
    public int chunkSize;
    public float pixelAspectRatio;
    public int sampleBufferSize;
    public float frameRateFactor2;
    public byte[] projectionData;
    public int stereoLayout;
    public StyleSpec colorMeta;

    @Override
    public final String toString() {
        // Builds the text "Format(mimeType, codecs, containerMimeType, sampleMimeType, label,
        // streamId, language, [sampleCount, chunkSize, pixelAspectRatio, colorMeta], [sampleRate,
        // ". It then hands channelCount, the closing "])" and the builder to
        // HashUtil.appendAndClose and returns that call's result.
        StringBuilder sb = new StringBuilder("Format(");
        sb.append(mimeType);
        sb.append(", ");
        sb.append(codecs);
        sb.append(", ");
        sb.append(containerMimeType);
        sb.append(", ");
        sb.append(sampleMimeType);
        sb.append(", ");
        sb.append(label);
        sb.append(", ");
        sb.append(streamId);
        sb.append(", ");
        sb.append(language);
        sb.append(", [");
        sb.append(sampleCount);
        sb.append(", ");
        sb.append(chunkSize);
        sb.append(", ");
        sb.append(pixelAspectRatio);
        sb.append(", ");
        sb.append(colorMeta);
        sb.append("], [");
        sb.append(sampleRate);
        sb.append(", ");
        return HashUtil.appendAndClose(channelCount, "])", sb);
    }

    public final l81 copy() {
        // Copies every field except streamId and cachedHashCode into the new l81 instance. The
        // initializationData list and the projectionData array are shared by reference, not
        // cloned.
        l81 builder = new l81(0);
        builder.a = mimeType;
        builder.b = codecs;
        builder.c = colorInformation;
        builder.d = language;
        builder.e = selectionFlags;
        builder.f = height;
        builder.g = bypassAdjust;
        builder.h = maxInputSize;
        builder.i = label;
        builder.j = drmInitData;
        builder.k = containerMimeType;
        builder.l = sampleMimeType;
        builder.m = accessUnitCount;
        builder.n = chunkCount;
        builder.o = initializationData;
        builder.p = metadata;
        builder.q = subsampleOffsetUs;
        builder.r = sampleCount;
        builder.s = chunkSize;
        builder.t = pixelAspectRatio;
        builder.u = sampleBufferSize;
        builder.v = frameRateFactor2;
        builder.w = projectionData;
        builder.x = stereoLayout;
        builder.y = colorMeta;
        builder.z = sampleRate;
        builder.A = channelCount;
        builder.B = encoderDelay;
        builder.C = encoderPadding;
        builder.D = frameRateFactor;
        builder.E = chunkSize2;
        builder.F = roleFlags;
        builder.G = colorTransfer;
        builder.H = colorRange;
        builder.I = chunkSize3;
        return builder;
    }

    public final boolean sameInitializationData(MediaFormat2 other) {
        List list = this.initializationData;
        // Both lists must be non-null. Elements are compared in order, by content, as byte arrays,
        // so the same entries in a different order count as different, and an element that is not
        // a byte[] makes the cast throw.
        if (list.size() != other.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!Arrays.equals((byte[]) list.get(i), (byte[]) other.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaFormat2.class != obj.getClass()) {
            return false;
        }
        MediaFormat2 other = (MediaFormat2) obj;
        // A hash of 0 means it has not been computed yet, so the early exit applies only when both
        // sides have a cached hash. Two different cached hashes prove the objects differ, because
        // every hashed field is also compared below.
        int i = this.cachedHashCode;
        if (i != 0) {
            int i2 = other.cachedHashCode;
            if (i2 != 0 && i != i2) {
                return false;
            }
        }
        // roleFlags, streamId and chunkCount take no part in equality. Float.compare treats NaN as
        // equal to NaN and treats 0.0 as different from -0.0, which matches floatToIntBits in
        // hashCode.
        return this.selectionFlags == other.selectionFlags && this.height == other.height && this.bypassAdjust == other.bypassAdjust && this.maxInputSize == other.maxInputSize && this.accessUnitCount == other.accessUnitCount && this.subsampleOffsetUs == other.subsampleOffsetUs && this.sampleCount == other.sampleCount && this.chunkSize == other.chunkSize && this.sampleBufferSize == other.sampleBufferSize && this.stereoLayout == other.stereoLayout && this.sampleRate == other.sampleRate && this.channelCount == other.channelCount && this.encoderDelay == other.encoderDelay && this.encoderPadding == other.encoderPadding && this.frameRateFactor == other.frameRateFactor && this.chunkSize2 == other.chunkSize2 && this.colorTransfer == other.colorTransfer && this.colorRange == other.colorRange && this.chunkSize3 == other.chunkSize3 && Float.compare(this.pixelAspectRatio, other.pixelAspectRatio) == 0 && Float.compare(this.frameRateFactor2, other.frameRateFactor2) == 0 && Objects.equals(this.mimeType, other.mimeType) && Objects.equals(this.codecs, other.codecs) && this.colorInformation.equals(other.colorInformation) && Objects.equals(this.label, other.label) && Objects.equals(this.containerMimeType, other.containerMimeType) && Objects.equals(this.sampleMimeType, other.sampleMimeType) && Objects.equals(this.language, other.language) && Arrays.equals(this.projectionData, other.projectionData) && Objects.equals(this.drmInitData, other.drmInitData) && Objects.equals(this.colorMeta, other.colorMeta) && Objects.equals(this.metadata, other.metadata) && sameInitializationData(other);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once and then cached. If the computed result is itself 0, the cache
        // never takes hold and the hash is recomputed on every call.
        if (this.cachedHashCode == 0) {
            String str = this.mimeType;
            // Starts from 527 (17 × 31), and each null field adds 0. With mimeType null, the first
            // step gives 527 × 31 = 16337.
            int hashCode = (527 + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.codecs;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            int hashCode3 = (this.colorInformation.hashCode() + hashCode2) * 31;
            String str3 = this.language;
            int hashCode4 = (((((hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31 + this.selectionFlags) * 31 + this.height) * 31 + this.bypassAdjust) * 31 + this.maxInputSize) * 31;
            String str4 = this.label;
            int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
            EntryList entryList = this.drmInitData;
            // Multiplying by 961 (31 × 31) leaves one slot between drmInitData and
            // containerMimeType that adds nothing.
            int hashCode6 = (hashCode5 + (entryList == null ? 0 : entryList.hashCode())) * 961;
            String str5 = this.containerMimeType;
            int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.sampleMimeType;
            // The (int) cast keeps only the low 32 bits of subsampleOffsetUs, so values that
            // differ only in their higher bits hash alike.
            int hashCode8 = (((((hashCode7 + (str6 != null ? str6.hashCode() : 0)) * 31 + this.accessUnitCount) * 31 + (int) this.subsampleOffsetUs) * 31 + this.sampleCount) * 31 + this.chunkSize) * 31;
            int hashCode9 = ((Float.floatToIntBits(this.pixelAspectRatio) + hashCode8) * 31 + this.sampleBufferSize) * 31;
            // metadata, initializationData, projectionData and colorMeta are compared in equals
            // but not hashed here, which still keeps equal objects at equal hashes.
            this.cachedHashCode = ((((((((((Float.floatToIntBits(this.frameRateFactor2) + hashCode9) * 31 + this.stereoLayout) * 31 + this.sampleRate) * 31 + this.channelCount) * 31 + this.encoderDelay) * 31 + this.encoderPadding) * 31 + this.frameRateFactor) * 31 + this.chunkSize2) * 31 + this.colorTransfer) * 31 + this.colorRange) * 31 + this.chunkSize3;
        }
        return this.cachedHashCode;
    }

    static {
        // Runs once, when the class is initialized, and each call's return value is discarded.
        new l81().a();
        MathUtil.toKey(0);
        MathUtil.toKey(1);
        MathUtil.toKey(2);
        MathUtil.toKey(3);
        MathUtil.toKey(4);
        ControlCodes.listOf(5, 6, 7, 8, 9);
        ControlCodes.listOf(10, 11, 12, 13, 14);
        ControlCodes.listOf(15, 16, 17, 18, 19);
        ControlCodes.listOf(20, 21, 22, 23, 24);
        ControlCodes.listOf(25, 26, 27, 28, 29);
        MathUtil.toKey(30);
        MathUtil.toKey(31);
        MathUtil.toKey(32);
    }
}
