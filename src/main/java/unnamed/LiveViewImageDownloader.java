/*
 * Downloads a stream of frames over one HTTP connection. fetch opens it with startup, then loops:
 * it takes a free buffer, fills it through readChunk, sends every frame still waiting in
 * pool.second to pool.enqueueImageData, and puts the new frame there, so a reader only finds the
 * latest one. The loop ends on abort, on running turning false, on an interrupted take or on a
 * failed read, and the finally block always calls release. url, pool, header and a 16-byte
 * headerBuffer must be set, and running must be true, before fetch.
 */
package unnamed;

import android.net.Network;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ArrayBlockingQueue;

import javax.net.ssl.HttpsURLConnection;

/**
 * Streams live-view frames from one HTTP response. Each frame is a 16-byte common header followed
 * by extra header, payload and padding. Buffers move from pool.first, through this class, to
 * pool.second.
 */
public final class LiveViewImageDownloader {
    /**
     * Checked before each read, so setting it from another thread stops readChunk at its next
     * read; it also silences logging of read exceptions.
     */
    public boolean aborted;
    /**
     * Cleared after each frame is read successfully; nothing in this class sets it.
     */
    public boolean resetPending;
    /**
     * Must be true for fetch to start; startup clears it on a SocketException.
     */
    public boolean running;
    public HttpURLConnection connection;
    public byte[] headerBuffer;
    public InputStream inputStream;
    public String url;
    public HeaderInfo header;
    public boolean permanent;
    /**
     * Logged when fetch starts and reset to 0 after each delivered frame.
     */
    public int chunkCount;
    public LayoutBinder pool;

    public final void fetch() {
        LayoutBinder pool = this.pool;
        MediaUtils2.logAtLevel2("LIVEVIEW", "[" + hashCode() + "] ChunkedPermanentEeImageDownloader.fetch(" + chunkCount + ")[in]");

        try {
            // Returning here still runs the finally block, so release is called even when fetch
            // never connected.
            if (aborted || running == false) {
                return;
            }
            startup();
            while (!aborted && running) {
                byte[] chunk1;
                try {
                    // Blocks until the pool has a free buffer.
                    chunk1 = ((ArrayBlockingQueue<byte[]>) pool.first).take();
                } catch (InterruptedException ex) {
                    Checks.report(ex);
                    chunk1 = null;
                }
                if (chunk1 == null) {
                    break;
                }
                // On failure the unused buffer goes back through enqueueImageData before the loop
                // ends.
                if (!this.readChunk(chunk1)) {
                    pool.enqueueImageData(chunk1);
                    break;
                }
                if (resetPending) {
                    resetPending = false;
                }
                // Drop any frames that were not consumed yet, keeping only the newest one
                final ArrayBlockingQueue<byte[]> readyQueue = (ArrayBlockingQueue<byte[]>) pool.second;
                while (readyQueue.size() > 0) {
                    byte[] chunk2 = readyQueue.poll();
                    if (chunk2 == null) {
                        break;
                    }

                    pool.enqueueImageData(chunk2);
                }

                try {
                    // If the put is interrupted, the frame goes back to the pool instead of
                    // reaching readers.
                    readyQueue.put(chunk1);
                } catch (InterruptedException ex) {
                    pool.enqueueImageData(chunk1);
                }
                chunkCount = 0;
            }
        } catch (Exception ex) {
            if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                MediaUtils2.logException("LIVEVIEW", ex);
            }
        } finally {
            release();
        }

        MediaUtils2.logAtLevel2("LIVEVIEW", "[" + hashCode() + "] ChunkedPermanentEeImageDownloader.fetch[out]");
    }

    /**
     * Reads one frame into chunk. The 16-byte common header lands at chunk[0..16), and the extra
     * header, payload and padding follow from index 16. Returns true only when all of them arrived
     * in full.
     */
    public final boolean readChunk(byte[] chunk) {
        int nread;
        int readSize;
        int payloadDataSize;
        int offset;

        if (aborted) {
            return false;
        } else {
            synchronized (this) {
                offset = 16;
                readSize = 16;
                // Reads until 16 header bytes are in or read returns -1; in the -1 case the update
                // adds 1 back to readSize, so r falls below 16 and the header is rejected.
                for (nread = 0; nread >= 0; readSize -= nread) {
                    if (readSize == 0) {
                        break;
                    }

                    if (aborted) {
                        return false;
                    }

                    try {
                        // Example: after 10 bytes, readSize is 6 and the next read fills
                        // headerBuffer from index 10.
                        nread = this.inputStream.read(this.headerBuffer, 16 - readSize, readSize);
                    } catch (Exception ex) {
                        if (!aborted && MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                            MediaUtils2.logException("LIVEVIEW", ex);
                        }

                        return false;
                    }
                }

                final int r = 16 - readSize;
                final boolean ok = r == 16;
                final String m = "invalid Header readSize in check [" + r + "]";
                if (!ok) {
                    if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                        MediaUtils2.logAtLevel("LIVEVIEW", CamConstants.describe(m).concat(" is false."), 4);
                    }

                    return false;
                }

                HeaderInfo h = this.header;
                byte[] data = this.headerBuffer;
                // headerBuffer must be exactly 16 bytes; any other length fails the frame.
                if (data.length != 16) {
                    if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                        MediaUtils2.logAtLevel("LIVEVIEW", CamConstants.describe("Failed to parse common/payload header."), 4);
                    }

                    for (int idx = 0; idx < 32; idx++) {
                        final String str = "headerData[" + idx + "] = " + this.headerBuffer[idx];
                        if (MediaUtils2.isLoggable(1, "LIVEVIEW")) {
                            MediaUtils2.logAtLevel("LIVEVIEW", str, 1);
                        }
                    }

                    return false;
                }

                // Four little-endian 32-bit fields at offsets 0, 4, 8 and 12. Values from 2^31 to
                // 2^32-1 read as negative ints and are rejected by the range check below.
                h.totalSize = SelectionRequest.readIntLittleEndian(0, data);
                h.payloadSize = SelectionRequest.readIntLittleEndian(4, data);
                h.headerSize = SelectionRequest.readIntLittleEndian(8, data);
                h.paddingSize = SelectionRequest.readIntLittleEndian(12, data);
                final int headerSize = h.headerSize;
                final int totalSize = h.totalSize;
                // extraHeaderSize is the smaller of headerSize and totalSize, minus the 16 common
                // bytes: totalSize 1000 and headerSize 24 give 8.
                if (headerSize < totalSize) {
                    h.extraHeaderSize = headerSize - 16;
                } else {
                    h.extraHeaderSize = totalSize - 16;
                }

                byte[] headerBuffer = this.headerBuffer;
                System.arraycopy(headerBuffer, 0, chunk, 0, headerBuffer.length);
            }

            // Example: extra 8, payload 900 and padding 4 make 912, which needs a chunk.length of
            // at least 928.
            payloadDataSize = this.header.extraHeaderSize + this.header.payloadSize + this.header.paddingSize;
            synchronized (this) {
                nread = 0;

                // Negative parts, or a sum that overflowed to negative, fail here before anything
                // is read into chunk.
                if (this.header.extraHeaderSize < 0 || this.header.payloadSize < 0 || this.header.paddingSize < 0
                        || payloadDataSize < 0 || payloadDataSize > chunk.length - offset) {
                    final String m = "payloadDataSize within chunk [" + payloadDataSize + ", " + chunk.length + "]";
                    if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                        MediaUtils2.logAtLevel("LIVEVIEW", CamConstants.describe(m).concat(" is false."), 4);
                    }

                    return false;
                }

                // The payload is stored right after the 16-byte common header
                for (int remaining = payloadDataSize; nread >= 0; remaining -= nread) {
                    if (remaining == 0) {
                        break;
                    }

                    if (this.aborted) {
                        return false;
                    }

                    try {
                        // offset is the next free index in chunk; a -1 from read lowers it by one
                        // and ends the loop, so the check below fails.
                        nread = this.inputStream.read(chunk, offset, remaining);
                        offset += nread;
                    } catch (Exception ex) {
                        if (!this.aborted && MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                            MediaUtils2.logException("LIVEVIEW", ex);
                        }

                        return false;
                    }
                }

                readSize = 16;
                // A full read leaves offset at 16 plus payloadDataSize, e.g. 928 for the 912
                // example.
                final boolean ok = offset == payloadDataSize + readSize;
                final String m = "nread != payloadDataSize [" + offset + ", " + payloadDataSize + "]";
                if (!ok) {
                    if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                        MediaUtils2.logAtLevel("LIVEVIEW", CamConstants.describe(m).concat(" is false."), 4);
                    }

                    Debug.isDebuggerConnected();
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Hands this downloader to a DownloadTask on the thread pool; the fence orders the task's
     * field store before the handoff.
     */
    public final void release() {
        DownloadTask task = new DownloadTask(0);
        task.downloader = this;
        VarHandle.storeStoreFence();

        ThreadUtil.executeOnPool(task);
    }

    /**
     * Shares the monitor with readChunk's synchronized blocks, so a header or payload read cannot
     * overlap connection setup.
     */
    public final synchronized void startup() throws IOException {
        try {
            MediaUtils2.logAtLevel2("LIVEVIEW", "[" + System.identityHashCode(this) + "] AbstractEeImageDownloader.startup[in]");
            URL parsedUrl = new URL(this.url);
            URLConnection conn = null;

            try {
                // Prefers NetworkBinder's Wi-Fi network when set; an exception while opening is
                // reported and leaves conn null, which the check below then tests.
                Network net = NetworkBinder.wifiNetwork;
                if (net != null) {
                    conn = net.openConnection(parsedUrl);
                }

                if (conn == null) {
                    conn = parsedUrl.openConnection();
                }
            } catch (Exception ex) {
                Checks.report(ex);
            }

            this.connection = (HttpURLConnection) conn;
            if (!Checks.checkNotNull("HttpURLConnection", this.connection)) {
                return;
            }

            // HTTPS connections get a TlsSocketFactory; if that fails, only a warning is logged
            // and the connection's default factory stays.
            if (this.connection instanceof HttpsURLConnection) {
                try {
                    TlsSocketFactory factory = new TlsSocketFactory();
                    HttpsURLConnection tlsConn = (HttpsURLConnection) this.connection;
                    tlsConn.setSSLSocketFactory(factory);
                } catch (Exception ex) {
                    MediaUtils2.logWarning(ex.toString());
                }
            }

            // The 3-second read timeout applies to each blocking read in readChunk, where the
            // resulting exception fails the frame.
            this.connection.setConnectTimeout(3000);
            this.connection.setReadTimeout(3000);
            this.connection.setRequestProperty("Connection", "close");
            final int statusCode = this.connection.getResponseCode();
            Checks.checkTrue(statusCode == 200, "statusCode[" + statusCode + "] != 200");
            final String contentLenStr = this.connection.getHeaderField("Content-Length");
            if (!TextUtils.isEmpty(contentLenStr)) {
                // The value is only parsed: a non-numeric Content-Length throws
                // NumberFormatException, which ends fetch.
                Integer.parseInt(contentLenStr);
            }

            // An abort during setup leaves inputStream unset.
            if (!aborted) {
                this.inputStream = new BufferedInputStream(this.connection.getInputStream());
            }
        } catch (SocketException ex) {
            this.running = false;
            Checks.report(ex);
        } finally {
            MediaUtils2.logAtLevel2("LIVEVIEW", "[" + System.identityHashCode(this) + "] AbstractEeImageDownloader.startup[out]");
        }
    }
}
