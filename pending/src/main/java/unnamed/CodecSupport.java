package unnamed;

import android.media.MediaCodecInfo;

import java.util.List;

public abstract class CodecSupport {

    /**
     * Checks whether the codec's performance points cover the given size and frame rate.
     *
     * <p>When no performance point covers the request, a one-time check decides whether the
     * device's performance points are trusted at all. The result of that check is cached.
     *
     * @param videoCapabilities The {@link MediaCodecInfo.VideoCapabilities} of the relevant codec.
     * @param width The width of the video to be decoded.
     * @param height The height of the video to be decoded.
     * @param frameRate The frame rate of the video to be decoded, in frames per second.
     * @return 2 if a supported performance point covers the request, 1 if none does, and 0 if the
     *     codec reports no performance points or its performance points are not trusted.
     */
    public static int checkPerformancePoint(
            MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints =
                videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
            MediaCodecInfo.VideoCapabilities.PerformancePoint targetPerformancePoint =
                    new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
            boolean covered = false;
            for (int i = 0; i < supportedPerformancePoints.size(); i++) {
                if (supportedPerformancePoints.get(i).covers(targetPerformancePoint)) {
                    covered = true;
                    break;
                }
            }
            // The trust probe runs only when no point covers the request and no probe result is
            // stored yet. A covered request never reads or writes that field.
            if (!covered && DataBindings.supported == null) {
                boolean ignorePerformancePoints = true;
                // From SDK 35 on, points are trusted without probing. Below that, they are trusted
                // only if an AVC decoder's points cover 1280x720 at 60 fps.
                if (PlatformInfo.sdkInt < 35) {
                    // If the decoder lookup throws WrappedException, the flag stays true and the
                    // points are ignored.
                    try {
                        MediaEntryBuilder builder = new MediaEntryBuilder();
                        builder.label = StringUtil.normalize("video/avc");
                        MediaFormat2 avcFormat = builder.build();
                        String mime = avcFormat.sampleMimeType;
                        if (mime != null) {
                            List decoderInfos = MediaCodecSelector.getDecoderInfos(mime, false, false);
                            String alternativeMime = MediaCodecSelector.getAlternativeMimeType(avcFormat);
                            // With no alternative MIME type, only the primary AVC decoders are
                            // searched.
                            List alternativeDecoders = alternativeMime == null ? ImmutableList.EMPTY : MediaCodecSelector.getDecoderInfos(alternativeMime, false, false);
                            FrameSource combinedBuilder = ImmutableListFactory.builder();
                            combinedBuilder.addAll(decoderInfos);
                            combinedBuilder.addAll(alternativeDecoders);
                            ImmutableList decoders = combinedBuilder.build();
                            // The first AVC decoder that reports performance points decides
                            for (int i = 0; i < decoders.size; i++) {
                                if (((CodecInfo) decoders.get(i)).mediaCodecInfo == null || ((CodecInfo) decoders.get(i)).mediaCodecInfo.getVideoCapabilities() == null) {
                                    continue;
                                }
                                List<MediaCodecInfo.VideoCapabilities.PerformancePoint> pp = ((CodecInfo) decoders.get(i)).mediaCodecInfo.getVideoCapabilities().getSupportedPerformancePoints();
                                if (pp != null && !pp.isEmpty()) {
                                    MediaCodecInfo.VideoCapabilities.PerformancePoint p720Point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                    boolean covers720 = false;
                                    for (int j = 0; j < pp.size(); j++) {
                                        if (pp.get(j).covers(p720Point)) {
                                            covers720 = true;
                                            break;
                                        }
                                    }
                                    if (covers720) {
                                        ignorePerformancePoints = false;
                                    }
                                    // Stops at the first decoder with a non-empty list, whether or
                                    // not it covered 720p60.
                                    break;
                                }
                            }
                        }
                    } catch (WrappedException ignored) {
                    }
                } else {
                    ignorePerformancePoints = false;
                }
                // Stored before returning, so later uncovered requests skip the decoder probe.
                // True means the points are ignored.
                DataBindings.supported = ignorePerformancePoints;
                if (ignorePerformancePoints) {
                    return 0;
                }
            }
            if (!covered && Boolean.TRUE.equals(DataBindings.supported)) {
                return 0;
            }
            return covered ? 2 : 1;
        }
        return 0;
    }
}
