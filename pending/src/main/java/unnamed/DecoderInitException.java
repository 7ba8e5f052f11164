package unnamed;

/** Thrown when a failure occurs instantiating a decoder. */
public final class DecoderInitException extends Exception {

  /** The mime type for which a decoder instance was required. */
  public final String mimeType;

  /** Whether the decoder was required to support secure decryption. */
  public final boolean secureDecoderRequired;

  /** Information on the decoder that failed to initialize. */
  public final CodecInfo decoderInfo;

  /** A developer-readable diagnostic information string. */
  public final String diagnosticInfo;

  /**
   * The format must not be null because its sample mime type is read. decoderInfo is left null. A
   * negative code is written as "neg_" plus its magnitude, so -5 gives a suffix of "neg_5" and 5
   * gives "5".
   */
  public DecoderInitException(
      MediaFormat2 format, DecoderQueryException cause, boolean secureDecoderRequired,
      int errorCode) {
    this(
        "Decoder init failed: ["
            + errorCode
            + "], "
            + format,
        cause,
        format.sampleMimeType,
        secureDecoderRequired,
        /* decoderInfo= */ null,
        "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
  }

  public DecoderInitException(
      String message,
      Throwable cause,
      String mimeType,
      boolean secureDecoderRequired,
      CodecInfo decoderInfo,
      String diagnosticInfo) {
    super(message, cause);
    this.mimeType = mimeType;
    this.secureDecoderRequired = secureDecoderRequired;
    this.decoderInfo = decoderInfo;
    this.diagnosticInfo = diagnosticInfo;
  }
}
