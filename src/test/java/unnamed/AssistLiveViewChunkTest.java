package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live view's JPEG stream arrives in chunks: a 16-byte little-endian header (total, payload,
 * header and padding sizes), then the extra header, the payload and the padding. The downloader
 * copies each chunk into one of its pooled buffers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssistLiveViewChunkTest {

    private static byte[] header(int total, int payload, int headerSize, int padding) {
        return ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(total).putInt(payload).putInt(headerSize).putInt(padding).array();
    }

    private static LiveViewImageDownloader downloaderOf(byte[] stream) {
        LiveViewImageDownloader downloader = new LiveViewImageDownloader();
        downloader.header = new HeaderInfo(0);
        downloader.headerBuffer = new byte[16];
        downloader.inputStream = new ByteArrayInputStream(stream);
        return downloader;
    }

    @Test
    public void aChunkIsCopiedWholeIntoThePooledBuffer() {
        byte[] head = header(26, 6, 20, 2);
        byte[] rest = {1, 2, 3, 4, 10, 11, 12, 13, 14, 15, 0, 0};
        byte[] stream = new byte[head.length + rest.length];
        System.arraycopy(head, 0, stream, 0, 16);
        System.arraycopy(rest, 0, stream, 16, rest.length);
        LiveViewImageDownloader downloader = downloaderOf(stream);
        byte[] chunk = new byte[64];

        assertTrue(downloader.readChunk(chunk));

        assertEquals(4, downloader.header.extraHeaderSize);
        assertEquals(6, downloader.header.payloadSize);
        assertEquals(2, downloader.header.paddingSize);
        assertArrayEquals(stream, Arrays.copyOf(chunk, stream.length));
    }

    @Test
    public void chunksThatDoNotFitOrEndEarlyAreRefused() {
        // Announces more data than the pooled buffer holds.
        byte[] tooLarge = header(16 + 100, 100, 16, 0);
        assertFalse(downloaderOf(tooLarge).readChunk(new byte[64]));

        // The stream ends inside the payload.
        byte[] head = header(16 + 8, 8, 16, 0);
        byte[] truncated = Arrays.copyOf(head, 16 + 3);
        assertFalse(downloaderOf(truncated).readChunk(new byte[64]));

        // The stream ends inside the header.
        assertFalse(downloaderOf(Arrays.copyOf(head, 10)).readChunk(new byte[64]));
    }
}
