/*
 * Derives frame-rate choices for one camera from its CameraCharacteristics, the preview size in
 * previewConfig and the fpsRanges list. getMaxFrameRate turns the preview size's minimum frame
 * duration into a whole fps capped at 60. getSupportedBands maps each range's upper bound to a
 * Band. getCandidateProfiles and pickProfile filter VideoProfile values by those bands, the max
 * rate and the exclusion sets, and getFrameRateRange picks an fps range matching the max rate's
 * band. characteristics and fpsRanges must be set before these are called.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class VideoFrameRateConfig {
    public String cameraId;
    public CameraCharacteristics characteristics;
    public ArrayList fpsRanges;
    /**
     * Bands that pickProfile skips when matching profiles.
     */
    public LinkedHashSet excludedBands;
    /**
     * Profiles removed from pickProfile's matches before one is chosen.
     */
    public LinkedHashSet excludedProfiles;
    public String frameRateLabel;
    /**
     * When true, pickProfile returns null without looking at bands.
     */
    public boolean profileLocked;
    public ResolutionLimit previewConfig;
    public String frameRateValue;
    public VideoProfile selectedProfile = VideoProfile.Auto;
    /** The receiver's state for this config: ReceiverState.RESTARTING while a restart hands it to the camera controller. */
    public Object state;

    public final ArrayList<VideoProfile> getCandidateProfiles() {
        ArrayList profiles = new ArrayList();
        String label = this.frameRateLabel;
        ArrayList<VideoProfile> candidates = new ArrayList<>();
        // Each frame-rate label maps to an ordered list of fallback profiles; an unknown or null
        // label leaves the list, and so the result, empty.
        if ("23.98p".equals(label) || "24p".equals(label)) {
            candidates.addAll(ArrayUtils.asList(VideoProfile.Fps24, VideoProfile.Fps25, VideoProfile.Fps30));
        } else if ("25p".equals(label)) {
            candidates.addAll(ArrayUtils.asList(VideoProfile.Fps25, VideoProfile.Fps30));
        } else if ("29.97p".equals(label) || "30p".equals(label)) {
            candidates.add(VideoProfile.Fps30);
        } else if ("50p".equals(label) || "100p".equals(label)) {
            candidates.addAll(ArrayUtils.asList(VideoProfile.Fps50, VideoProfile.Fps25, VideoProfile.Fps60, VideoProfile.Fps30));
        } else if ("59.94p".equals(label) || "60p".equals(label)) {
            candidates.addAll(ArrayUtils.asList(VideoProfile.Fps60, VideoProfile.Fps30));
        } else if ("119.88p".equals(label) || "120p".equals(label)) {
            candidates.addAll(ArrayUtils.asList(VideoProfile.Fps60, VideoProfile.Fps30));
        }
        for (VideoProfile p : candidates) {
            int fps = p.frameRate;
            Band band = p.band;
            // A candidate survives only if its frameRate is within getMaxFrameRate() and the
            // camera's ranges support its band. Others is never returned, and the label's order is
            // kept.
            if (fps <= getMaxFrameRate()) {
                if (band != Band.Format24 || getSupportedBands().contains(Band.Format24)) {
                    if (band != Band.Pal || getSupportedBands().contains(Band.Pal)) {
                        if (band != Band.Ntsc || getSupportedBands().contains(Band.Ntsc)) {
                            if (band != Band.Others) {
                                profiles.add(p);
                            }
                        }
                    }
                }
            }
        }
        return profiles;
    }

    public final int getMaxFrameRate() {
        StreamConfigurationMap map = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        ResolutionLimit config = this.previewConfig;
        int maxFrameRate;
        if (map != null && config != null && config.size != null) {
            Size size = config.size;
            long minDuration = map.getOutputMinFrameDuration(SurfaceTexture.class, size);
            // Frame duration in ns becomes fps, rounded to hundredths and then truncated by the
            // integer division. 33,333,333 ns gives 30.0000003, 3000, then 30; 16,683,350 ns gives
            // 59.94, 5994, then 59; a duration of 0 gives 0.
            maxFrameRate = (int) Math.round((minDuration > 0L ? 1E9 / minDuration : 0.0d) * 100.0d) / 100;
        } else {
            // Without a stream map or a preview size the rate defaults to 60.
            maxFrameRate = 60;
        }
        // Cap example: 8,333,333 ns gives 120, reported as 60.
        return maxFrameRate > 60 ? 60 : maxFrameRate;
    }

    public final Range<Integer> getFrameRateRange() {
        int fps = getMaxFrameRate();
        Band band = Band.lookup(fps);
        int min = -1;
        ArrayList<Range<Integer>> ranges = this.fpsRanges;
        boolean isEmpty = ranges.isEmpty();
        int height = 0;
        if (!isEmpty) {
            do {
                Range<Integer> range = ranges.get(height);
                Integer upper = range.getUpper();
                Integer lower = range.getLower();
                Band upperBand = Band.lookup(upper);
                // When the max rate's band is Others every range counts; otherwise only ranges
                // whose upper bound maps to the same band count, and the lowest lower bound among
                // them wins.
                if (upperBand == band || band == Band.Others) {
                    if (min == -1 || min > lower) {
                        min = lower;
                    }
                }
                height++;
            } while (ranges.size() > height);
        }
        // Example: max 30 with ranges [15,30] and [24,30] gives [15,30]. With no matching range,
        // an empty list or a minimum above the max rate, [15,60] is returned.
        if (min != -1 && min <= getMaxFrameRate()) {
            return new Range(min, getMaxFrameRate());
        }
        return new Range(15, 60);
    }

    public final LinkedHashSet getSupportedBands() {
        Band band;
        LinkedHashSet set = new LinkedHashSet();
        ArrayList<Range> ranges = this.fpsRanges;
        for (Range range : ranges) {
            Comparable upper = range.getUpper();
            int upperInt = ((Number) upper).intValue();
            band = Band.lookup(upperInt);
            // Others is skipped; the set keeps first-seen order and holds each band once.
            if (band == Band.Others) {
                continue;
            }
            set.add(band);
        }
        return set;
    }

    public final VideoProfile pickProfile() {
        if (!this.profileLocked) {
            Iterable supportedBands = getSupportedBands();
            LinkedHashSet matched = new LinkedHashSet();
            List<VideoProfile> values = ArrayUtils.asList(VideoProfile.values());
            Iterator<VideoProfile> iterator = values.iterator();
            // Profiles are scanned in VideoProfile's declaration order, so the first whose band is
            // supported and not excluded is returned, or null if none remains.
            while (iterator.hasNext()) {
                VideoProfile profile = iterator.next();
                for (Band band : (Iterable<Band>) supportedBands) {
                    if (profile.band == band && !this.excludedBands.contains(band)) {
                        matched.add(profile);
                    }
                }
            }
            matched.removeAll(this.excludedBands);
            matched.removeAll(this.excludedProfiles);
            if (!matched.isEmpty()) {
                return (VideoProfile) matched.iterator().next();
            }
            return null;
        } else {
            return null;
        }
    }
}
