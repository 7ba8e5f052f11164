package unnamed;

/**
 * One marked point of a clip (a KLV note of its embedded metadata), at its timecode in the clip.
 */
public final class ClipEntry {
    public SmpteTimecode time;
}
