/*
 * Contract for a stream reader: accept tests an input, read pulls from it into a port, seek and
 * reset reposition it, and setListener attaches the output.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Extractor {
    boolean accept(StreamInput streamInput);

    default Extractor unwrap() {
        return this;
    }

    default List listDependencies() {
        return ArrayImmutableList.EMPTY;
    }

    void reset();

    void seek(long streamPosition, long streamTimeUs);

    int read(StreamInput streamInput, StreamPort streamPort) throws IOException;

    void setListener(ExtractorOutput extractorOutput);
}
