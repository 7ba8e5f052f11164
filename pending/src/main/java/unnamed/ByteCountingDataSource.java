/*
 * Wraps another data source and forwards every call to it, adding to a running byte count each
 * time a read returns data. open first records the requested URI, then, once the upstream open has
 * returned, replaces it with the URI the upstream reports; reads, headers, close and listeners go
 * straight through to the upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/** Wrapper around an {@link DataSource3} that keeps track of the number of bytes read. */
public final class ByteCountingDataSource implements DataSource3 {

  public final DataSource3 upstream;
  /**
   * Total bytes returned by read across all opens; neither open nor close resets it.
   */
  public long bytesRead;
  public Uri uri;

  /**
   * Creates a new instance.
   *
   * @param upstream The {@link DataSource3} to wrap.
   */
  public ByteCountingDataSource(DataSource3 upstream) {
    this.upstream = Objects.requireNonNull(upstream);
    uri = Uri.EMPTY;
    Collections.emptyMap();
  }

  @Override
  public long open(DataSpec dataSpec) throws UnsupportedEncodingException, SourceOpenException, SourceSpecException {
    uri = dataSpec.uri;
    Collections.emptyMap();
    long bytesToRead;
    bytesToRead = upstream.open(dataSpec);
    // Overwrites the requested URI with the one upstream reports after opening; a null from
    // upstream throws here, before the length is returned.
    uri = Objects.requireNonNull(upstream.getUri());
    upstream.getResponseHeaders();
    return bytesToRead;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException, SourceTransferException, SourceStreamException, SourceAccessException, SourceReadException, DataSourceException {
    int bytesRead = upstream.read(buffer, offset, readLength);
    // -1 marks the end of input and must not be added, or the count would drop by one.
    if (bytesRead != -1) {
      this.bytesRead += bytesRead;
    }
    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map getResponseHeaders() {
      return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws HttpDataSourceException, SourceTransferException, SourceStreamException, SourceAccessException, DataSourceException {
    upstream.close();
  }

  @Override
  public void addTransferListener(ConnectionState3 transferListener) {
    Objects.requireNonNull(transferListener);
    upstream.addTransferListener(transferListener);
  }
}
