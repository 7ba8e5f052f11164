/*
 * Interface with three operations: reset; process an int with a ParsableByteArray, which may throw
 * MalformedDataException; and dispatch to a timestamp adjuster, extractor output and id generator.
 */
package unnamed;

public interface StateCallback {
    void reset();
    
    void process(final int n, final ParsableByteArray byteBufferPool) throws MalformedDataException;
    
    void dispatch(final PtsTimestampAdjuster ptsTimestampAdjuster, final ExtractorOutput extractorOutput, final TrackIdGenerator idGenerator2);
}
