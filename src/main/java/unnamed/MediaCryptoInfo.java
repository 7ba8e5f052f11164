package unnamed;

import android.media.MediaCodec;

/**
 * Holds a {@link MediaCodec.CryptoInfo} together with {@link
 * #presentationTimeUs} and {@link #flags} fields.
 */
public final class MediaCryptoInfo {

  /**
   * A plain holder. Nothing keeps numSubSamples or mode in step with cryptoInfo.
   */
  public int numSubSamples;
  public int mode;
  public MediaCodec.CryptoInfo cryptoInfo;
  public long presentationTimeUs;
  public int flags;
}
