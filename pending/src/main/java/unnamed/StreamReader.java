/*
 * Base class for reading a paged stream. It keeps the page header with its payload buffer,
 * counters for bytes read, position and granule, and a state flag. Subclasses supply readTimestamp
 * and readPage.
 */
package unnamed;

public abstract class StreamReader {

    public final PageHeader pageHeader = new PageHeader();

    public ExtractorOutput trackOutput;
    public TrackOutput dataSource;

    public State buffer;

    public long lastGranule;

    public int sequence;

    public int state;
    public boolean started;

    public long bytesRead;
    public long position;
    public long payloadLength;
    public boolean finished;

    public TimestampQueue timestampQueue;

    public StreamReader() {
        pageHeader.reader = new OggPageReader();
        // The payload buffer holds 65025 bytes and is allocated only here; reset never replaces
        // it.
        pageHeader.payload = new ParsableByteArray(0, new byte[65025]);
        pageHeader.index = -1;
        buffer = new State(14);
    }

    public void setPosition(long i) {
        position = i;
    }

    public abstract long readTimestamp(ParsableByteArray payload);

    public abstract boolean readPage(ParsableByteArray payload, long granulePosition,
                                     State timestampQueue)
            throws ParseException;

    /**
     * A full reset also replaces the buffer and clears the byte count;
     * both kinds of reset clear the last granule and the position.
     */
    public void reset(boolean context) {
        // A full reset sets state to 0 and a partial one sets it to 1. Either way, started,
        // sequence and payloadLength keep their values.
        if (context) {
            buffer = new State(14);
            bytesRead = 0;
            state = 0;
        } else {
            state = 1;
        }
        lastGranule = -1;
        position = 0;
    }

}
