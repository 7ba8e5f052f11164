/*
 * Feeds hand-built byte arrays to OggPageReader.readPageHeader through a StreamInput that only
 * peeks, then checks the parsed fields and that a wrong capture pattern or short input gives no
 * page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** OggPageReader reads a page header through ParsableByteArray's big- and little-endian reads. */
public class BaseOggPageReaderTest {

    /** Peeks from a byte array; only the peek calls the reader makes are served. */
    private static final class ArrayInput implements StreamInput {
        private final byte[] bytes;
        /**
         * Offset of the next byte to peek; successful peeks and advancePeekPosition move it
         * forward, and resetPeekPosition sets it back to 0.
         */
        private int peek;

        ArrayInput(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override public boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
            // A peek past the end copies nothing, leaves the position where it was and returns
            // false; this is how short input looks to the reader.
            if (peek + length > bytes.length) {
                return false;
            }
            System.arraycopy(bytes, peek, buffer, offset, length);
            peek += length;
            return true;
        }

        /**
         * Nothing is ever read, only peeked, so the read position stays 0.
         */
        @Override public long getPosition() { return 0; }
        @Override public long getPeekPosition() { return peek; }
        @Override public long getLength() { return bytes.length; }
        @Override public void resetPeekPosition() { peek = 0; }
        @Override public void advancePeekPosition(int length) { peek += length; }
        @Override public void peekFully(byte[] buffer, int offset, int length) { tryPeekFully(buffer, offset, length, false); }
        @Override public int peek(byte[] buffer, int offset, int length) { throw new UnsupportedOperationException(); }
        @Override public boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) { throw new UnsupportedOperationException(); }
        @Override public void readFully(byte[] buffer, int offset, int length) { throw new UnsupportedOperationException(); }
        @Override public int skip(int length) { throw new UnsupportedOperationException(); }
        @Override public void skipFully(int length) { throw new UnsupportedOperationException(); }
        @Override public int read(byte[] buffer, int offset, int length) { throw new UnsupportedOperationException(); }
    }

    /**
     * The fixed part has 27 bytes (6 + 8 + 8 + 4 + 1, ending with a segment count of 3), followed
     * by three lacing values, so headerSize is 30 and payloadSize is 255 + 255 + 10 = 520. The
     * first byte can be changed to break the capture pattern.
     */
    private static byte[] page(char first) {
        return new byte[]{
                (byte) first, 'g', 'g', 'S', 0, 2,
                8, 7, 6, 5, 4, 3, 2, 1,      // granule position, little-endian
                1, 0, 0, 0, 2, 0, 0, 0,      // serial number, page counter
                0, 0, 0, 0,                  // CRC
                3, (byte) 255, (byte) 255, 10};
    }

    @Test
    public void readsHeaderFieldsAndLacing() throws Exception {
        OggPageReader reader = new OggPageReader();

        assertTrue(reader.readPageHeader(new ArrayInput(page('O')), false));
        assertEquals(2, reader.headerType);
        // The granule bytes 8, 7, …, 1, read little-endian, give 0x0102030405060708.
        assertEquals(0x0102030405060708L, reader.granulePosition);
        assertEquals(3, reader.segmentCount);
        assertEquals(30, reader.headerSize);
        assertEquals(520, reader.payloadSize);
    }

    @Test
    public void wrongCapturePatternOrShortInputIsNoPage() throws Exception {
        OggPageReader reader = new OggPageReader();

        // With 'X' no page is found and a fresh reader's payloadSize stays 0.
        assertFalse(reader.readPageHeader(new ArrayInput(page('X')), true));
        assertEquals(0, reader.payloadSize);
        // Three bytes are too few for the 27-byte fixed header.
        assertFalse(reader.readPageHeader(new ArrayInput(new byte[]{'O', 'g', 'g'}), true));
    }
}
