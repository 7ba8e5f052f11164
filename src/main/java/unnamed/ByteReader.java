/*
 * Reads into a byte-array range; failures raise four checked exception types.
 */
package unnamed;

public interface ByteReader {
    int read(final byte[] buffer, final int offset, final int length) throws StreamReadException, SourceReadException, DataReadException, InputReadException;
}
