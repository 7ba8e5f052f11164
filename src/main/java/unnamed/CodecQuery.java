/*
 * Abstracts media codec lookup: a count with indexed access to codec info, capability checks for a
 * MIME type with or without a tag, and whether secure decoders are supported.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecQuery {
	
	int getCodecCount();

	MediaCodecInfo getCodecInfoAt(int i);

	boolean isSecureDecoderSupported();

	boolean supportsCodecCapabilities(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);

	boolean supportsCodecCapabilitiesFor(String tag, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
