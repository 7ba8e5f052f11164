/*
 * Callback contract for a sink that is started, configured from a byte array, muted or unmuted,
 * told of progress and handed events.
 */
package unnamed;

public interface EventSink {

    void onStart();
    
    void onConfigure(ParsableByteArray byteBufferPool) throws SinkConfigurationException;
    
    void setMuted(boolean z);
    
    void onProgress(int i, long j);
    
    void onEvent(ExtractorOutput extractorOutput, TrackIdGenerator modulation);
}
