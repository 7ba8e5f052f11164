package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * Source that is opened with a spec, read through ByteReader and then closed.
 */
public interface StreamDataSource extends ByteReader {
    long open(StreamSpec streamSpec) throws UnsupportedEncodingException,
            RequestParseException, StreamOpenException;

    void addTransferListener(TransferMonitor transferMonitor);

    void close() throws StreamCloseException, ReaderCloseException, BufferCloseException, WriterCloseException,
            SourceCloseException;
    /**
     * By default this returns the shared immutable empty map, so sources without headers need not
     * override it.
     */
    default Map getResponseHeaders() { return Collections.EMPTY_MAP; }

    Uri getUri();
}
