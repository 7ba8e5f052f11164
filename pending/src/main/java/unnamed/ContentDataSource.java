/*
 * Opens the bytes behind a URI through the resolver's asset file descriptors and serves them as a
 * bounded stream. open positions a FileInputStream at the requested start and works out
 * bytesRemaining, where -1 means no known end. read draws from that stream and counts
 * bytesRemaining down. close releases the stream and the descriptor and clears the shared fields,
 * so open must come before read.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Reads the data behind a URI through a {@link ContentResolver}.
 */
public final class ContentDataSource extends BaseDataSource {

  public ContentResolver contentResolver;
  public Uri uri;
  public AssetFileDescriptor assetFileDescriptor;
  public FileInputStream fileInputStream;
  /**
   * Bytes still allowed to be read; -1 means unbounded, so read keeps going until the stream
   * itself reports end of data.
   */
  public long bytesRemaining;
  /**
   * Set only once open has finished, so close calls transferEnded once per successful open.
   */
  public boolean opened;

  public ContentDataSource(boolean isNetwork) {
    super(isNetwork);
  }

  @Override
  public final long open(DataSpec dataSpec) throws DataSourceException {
    // Normalizing lowercases the scheme, so the content-scheme check below also matches a
    // mixed-case scheme.
    uri = dataSpec.uri.normalizeScheme();
    try {
      q();
      AssetFileDescriptor descriptor;
      // Content URIs ask for any MIME type and pass the extra that requests the original media
      // format; other schemes are opened read-only.
      if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
        Bundle opts = new Bundle();
        opts.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
        descriptor = contentResolver.openTypedAssetFileDescriptor(uri, "*/*", opts);
      } else {
        descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
      }
      assetFileDescriptor = descriptor;
      if (assetFileDescriptor == null) {
          throw new IOException("Could not open file descriptor for: " + uri);
      }
      long declaredLength = assetFileDescriptor.getLength();

      FileDescriptor fd = assetFileDescriptor.getFileDescriptor();
      FileInputStream stream = new FileInputStream(fd);
      fileInputStream = stream;

      // A start beyond the declared end is rejected before any skipping; a start exactly at the
      // end passes and leaves 0 bytes.
      if (declaredLength != -1 && dataSpec.position > declaredLength) {
        throw new DataSourceException(null, 2008);
      }
      long offset = assetFileDescriptor.getStartOffset();
      // The skip covers the asset's start offset plus the requested position, then removes the
      // offset to count only bytes inside the asset: offset 100 and position 50 skip 150 and yield
      // 50, and any short skip fails the check below.
      long skipped = stream.skip(offset + dataSpec.position) - offset;
      if (skipped != dataSpec.position) {
        throw new DataSourceException(null, 2008);
      }

      if (declaredLength == -1) {
        // Unknown declared length: fall back to the channel size, if any.
        FileChannel channel = stream.getChannel();
        long size = channel.size();
        // A channel size of 0 gives no usable bound, so the length stays unknown.
        if (size == 0) {
          bytesRemaining = -1;
        } else {
          bytesRemaining = size - channel.position();
          if (bytesRemaining < 0) {
            throw new DataSourceException(null, 2008);
          }
        }
      } else {
        // Example: a declared length of 1000 read from position 200 leaves 800 bytes.
        bytesRemaining = declaredLength - skipped;
        if (bytesRemaining < 0) {
          throw new DataSourceException(null, 2008);
        }
      }
    } catch (DataSourceException thrown) {
      // Failures already given a code above pass through with that code.
      throw thrown;
    } catch (IOException thrown) {
      throw new DataSourceException(
          thrown,
          thrown instanceof FileNotFoundException
              ? 2005
              : 2000);
    }

    long readable = bytesRemaining;
    if (dataSpec.length != -1) {
      // A requested length caps what is readable: 800 readable with length 300 gives 300, and an
      // unknown -1 takes 300 outright.
      bytesRemaining = readable == -1 ? dataSpec.length : Math.min(readable, dataSpec.length);
    }
    opened = true;
    r(dataSpec);
    // Returns the requested length when one was given, otherwise the computed remainder, which may
    // be -1.
    return dataSpec.length != -1 ? dataSpec.length : bytesRemaining;
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  @Override
  public final int read(
      byte[] target, int offset, int length) throws DataSourceException {
    if (length == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
        return -1;
    } else {
    try {
      int bytesRead;
      // The cast cannot overflow because the value never exceeds the int length; with 10 bytes
      // remaining and length 4096 only 10 are requested.
      int bytesToRead = (int) (bytesRemaining == -1
              ? length
              : Math.min(bytesRemaining, length));
      FileInputStream stream = fileInputStream;
      bytesRead = stream.read(target, offset, bytesToRead);
      // End of stream returns -1 without changing the count or reporting a transfer.
      if (bytesRead == -1) {
        return -1;
      }
      if (bytesRemaining != -1) {
        bytesRemaining -= bytesRead;
      }
      bytesTransferred(bytesRead);
      return bytesRead;
    } catch (IOException thrown) {
        throw new DataSourceException(thrown, 2000);
      }
    }
  }

  @Override
  public final void close() throws DataSourceException {
    uri = null;

    try {
      FileInputStream stream = fileInputStream;
      if (stream != null) {
        stream.close();
      }
    } catch (IOException thrown) {
        throw new DataSourceException(thrown, 2000);
      } finally {
        // The nested finally blocks clear both fields and end the transfer even when either close
        // throws.
        fileInputStream = null;
        try {
          AssetFileDescriptor descriptor = assetFileDescriptor;
          if (descriptor != null) {
            descriptor.close();
          }
        } catch (IOException thrown) {
            throw new DataSourceException(thrown, 2000);
          } finally {
            assetFileDescriptor = null;
            if (opened) {
              opened = false;
              transferEnded();
            }
        }
    }
  }

}
