package unnamed;

/**
 * A movie file format as the camera's movie quality property packs it: the bitrate code (bits
 * 0-7), the container code (bits 8-23) and the codec code (bits 24-31), each a code of its table in
 * StringUtils2/CodeTables. CameraPropertyStore.parseMovieQuality decodes it; ImagerMode holds it.
 */
public final class MovieQuality {
    public int bitrate;
    public int container;
    public int codec;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MovieQuality)) {
            return false;
        }
        MovieQuality other = (MovieQuality) o;
        return bitrate == other.bitrate && container == other.container && codec == other.codec;
    }

    @Override
    public final int hashCode() {
        return ((59 + bitrate) * 59 + container) * 59 + codec;
    }

    @Override
    public final String toString() {
        return "FileFormat(mBitrate=" + bitrate + ", mContainer=" + container + ", mCodec=" + codec + ")";
    }
}
