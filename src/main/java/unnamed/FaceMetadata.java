package unnamed;

import java.util.List;

/**
 * The framing frames of one live view metadata packet (MetadataPacket.parseFaceDetection): their
 * coordinates are fractions of xDenominator and yDenominator, and frames holds one ComparableKey
 * (type, order, rect) per frame.
 */
public final class FaceMetadata {
    public long xDenominator;
    public long yDenominator;
    public List frames;

    @Override
    public String toString() {
        return "FaceMetadata(xDenominator=" + xDenominator + ", yDenominator=" + yDenominator + ", frames=" + frames + ")";
    }
}
