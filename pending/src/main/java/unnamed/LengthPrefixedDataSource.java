/*
 * Reads a stream made of blocks, each starting with a one-byte header and a side-data section.
 * read strips that header and section, hands non-empty side data to output as one sample, and then
 * passes through up to blockSize payload bytes before it expects the next header. remaining counts
 * the payload bytes left in the current block and persists across calls. The URI, response headers
 * and transfer listeners all come from upstream.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class LengthPrefixedDataSource implements DataSource3
{
    @Override
    public final int read(byte[] bArr, int n, final int n2) throws HttpDataSourceException, ReadException, CodecException, CipherException, DecryptionException, DataSourceException {
        final ByteReader upstream = this.upstream;
        if (this.remaining == 0) {
            final byte[] buffer = this.buffer;
            if (upstream.read(buffer, 0, 1) == -1) {
                return -1;
            }
            // The header byte gives the length of the side data in units of 16 bytes.
            final int n3 = (buffer[0] & 0xFF) << 4;
            if (n3 != 0) {
                final byte[] array = new byte[n3];
                int i = 0;
                int read;
                // upstream.read may return fewer bytes than asked for, so this loops until all n3
                // bytes arrive. End of stream in the middle of the section returns -1.
                for (int n4 = n3; n4 > 0; n4 -= read, i += read) {
                    read = upstream.read(array, i, n4);
                    if (read == -1) {
                        return -1;
                    }
                }
                // Trailing zero bytes are padding.
                int n5 = n3;
                while (n5 > 0 && array[n5 - 1] == 0) {
                    --n5;
                }
                if (n5 > 0) {
                    final ProgressiveLoader output = this.output;
                    final ParsableByteArray encryptedData = new ParsableByteArray(n5, array);
                    // Before the first sample the timestamp is seekPosition. Later samples use the
                    // timestamp source, but never a time earlier than seekPosition.
                    final long p = !output.started ? output.seekPosition : Math.max(output.timestampSource.getTimestamp(true), output.seekPosition);
                    final int n6 = encryptedData.getSize();
                    final TrackOutput trackOutput = output.trackOutput;
                    trackOutput.getClass();
                    trackOutput.writeData(encryptedData, n6, 0);
                    trackOutput.writeSample(p, 1, n6, 0, null);
                    output.started = true;
                }
            }
            // Set even when the side data was empty or all zeros, in which case no sample was
            // written, so the payload read below always follows a header.
            this.remaining = this.blockSize;
        }
        // Never reads past the end of the block. For example, with 10 bytes left and n2 = 64, only
        // 10 bytes are requested, and the next call reads a new header.
        final int read = upstream.read(bArr, n, Math.min(this.remaining, n2));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

    public byte[] buffer;
    public ProgressiveLoader output;
    public DataSource3 upstream;
    public int blockSize;
    public int remaining;
    
    @Override
    public final void addTransferListener(final ConnectionState3 connectionState3) {
        connectionState3.getClass();
        this.upstream.addTransferListener(connectionState3);
    }
    
    @Override
    public final long open(final DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
    
    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
