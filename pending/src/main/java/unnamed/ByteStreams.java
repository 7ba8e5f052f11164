package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Reads input streams fully into byte arrays.
 */
public abstract class ByteStreams {
  static {
    new NullOutputStream();
  }

  /**
   * Joins the queued buffers into one array of {@code totalLen} bytes.
   */
  public static byte[] concatBuffers(ArrayDeque bufs, int totalLen) {
    // An empty queue gives an empty array.
    if (bufs.isEmpty()) {
      return new byte[0];
    }

    byte[] first = (byte[]) bufs.remove();
    // When the first buffer holds exactly totalLen bytes, it is returned without copying.
    if (first.length == totalLen) {
      return first;
    }

    int remaining = totalLen - first.length;
    // Pads or truncates. Example: a 128-byte buffer with only 50 bytes read becomes a 50-byte
    // result, and the loop does not run.
    byte[] result = Arrays.copyOf(first, totalLen);
    int offset = first.length;

    while (remaining > 0) {
      byte[] buf = (byte[]) bufs.remove();
      // The last buffer may be only partly filled, so only the remaining count is copied.
      int bytesToCopy = Math.min(remaining, buf.length);
      System.arraycopy(buf, 0, result, offset, bytesToCopy);
      offset += bytesToCopy;
      remaining -= bytesToCopy;
    }

    return result;
  }

  /**
   * Reads all bytes from an input stream into a byte array. Does not close the stream.
   *
   * @param in the input stream to read from
   * @return a byte array containing all the bytes from the stream
   * @throws IOException if an I/O error occurs
   */
  public static byte[] readFully(InputStream in) throws IOException {
    ArrayDeque bufs = new ArrayDeque(20);
    // highestOneBit(0) is 0, so the first buffer is always 128 bytes.
    int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
    int totalLen = 0;
    // 2147483639 is the upper bound on the result length
    while (totalLen < 2147483639) {
      int bufLen = Math.min(bufSize, 2147483639 - totalLen);
      byte[] buf = new byte[bufLen];
      bufs.add(buf);
      int off = 0;
      while (off < bufLen) {
        int read = in.read(buf, off, bufLen - off);
        if (read == -1) {
          return concatBuffers(bufs, totalLen);
        }
        off += read;
        totalLen += read;
      }
      // buffers grow faster while they are small
      bufSize = NumberUtil.clampToInt((long) bufSize * (bufSize < 4096 ? 4 : 2));
    }
    // Reaching the limit is an error only if at least one more byte follows.
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return concatBuffers(bufs, 2147483639);
  }
}
