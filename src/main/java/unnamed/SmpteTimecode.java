/*
 * Tracks a clip's timecode from a start timecode, a frame count and a frame rate. Unless a
 * ClipTimeBase is passed in, it builds one whose track holds a start entry and an end entry.
 * getFrameRateInfo turns a rate into a TimecodeSource, and formatTimecode, getTimecodeText and
 * getSeconds all go through it, with trackAutoFrameRate choosing preset mode. getTimecodeText
 * packs the start as BCD, converts it to a frame number, adds frameCount and formats the result.
 */
package unnamed;

import java.util.ArrayList;

public final class SmpteTimecode extends ClipTime {
    public static final Logger3 LOG;
    public boolean trackAutoFrameRate = true;
    public ClipTimeBase clipTimeBase;
    public LtcTimecode currentTimecode;

    /**
     * Frame count of the track's last entry; throws when the track is empty.
     */
    public static int lastFrameNumber(ClipTimeBase clipTimeBase) {
        ArrayList track=clipTimeBase.track;
        return ((LtcTimecode)track.get(track.size()-1)).frameCount;
    }

    /**
     * Preset mode maps the rate to a preset index. Otherwise it builds a custom counter for the
     * exact rate with timescale 1000.
     */
    public static TimecodeSource getFrameRateInfo(double frameRate, boolean dropFrame, boolean usePreset) {
        TimecodeSource tsA;
        if (usePreset) {
            // The rate is truncated, so 29.97 maps to 29 and 59.94 to 59; dropFrame changes the
            // index only for those two rates.
            int rate = (int)frameRate;
            int preset;
            // Map the nominal frame rate to a preset index; unknown rates fall back to 30 fps.
            if (rate!=29) {
                preset = 7;
                if (rate!=30) {
                    if (rate!=50) {
                        if (rate!=59) {
                            if (rate!=60) {
                                switch (rate) {
                                case 23:
                                    preset=12;
                                    break;
                                case 24:
                                    preset=11;
                                    break;
                                case 25:
                                    preset=10;
                                    break;
                                default:
                                    LOG.debug("Undefined FPS, set to 30fps");
                                    break;
                                }
                            } else {
                                preset=3;
                            }
                        } else {
                            preset=dropFrame ? 5 : 4;
                        }
                    } else {
                        preset=6;
                    }
                }
            } else {
                preset=dropFrame ? 9 : 8;
            }
            tsA=new TimecodeSource(preset);
        } else {
            tsA=new TimecodeSource();
            tsA.track=new TimecodeConverter(frameRate, 7);
            tsA.timescale=1000L;
        }
        return tsA;
    }
    public static String formatTimecode(double frameRate, boolean dropFrame, int frame, boolean asHex, boolean usePreset) {
        TimecodeSource tsA = getFrameRateInfo(frameRate, dropFrame, usePreset);
        // frame is treated as zero-based: the converter receives frame + 1, so frame 0 is passed
        // as 1.
        int nextFrame = frame + 1;
        TimecodeConverter track = tsA.track;
        int frameIndex;
        if (track!=null) {
            frameIndex=track.wrapFrame(nextFrame);
        } else {
            // Without a converter the index falls back to 0.
            frameIndex=0;
        }
        // Hex mode prints three bytes of the packed timecode as two hex digits each, and an empty
        // string when there is no converter.
        if (asHex) {
            if (tsA.track!=null) {
                PackedValue parts = tsA.track.timecodeAt(frameIndex);
                return String.format("%02x:%02x:%02x",
                        (int) parts.getAlphaByte(),
                        (int) parts.getRedByte(),
                        (int) parts.getGreenByte());
            }
            return new String();
        }
        return tsA.formatFrame(frameIndex);
    }

    public final String getTimecodeText() {
        ClipTimeBase clipTimeBase = this.clipTimeBase;
        if (clipTimeBase!=null) {
            LtcTimecode currentTimecode = this.currentTimecode;
            if (currentTimecode!=null) {
                int frameCount = this.frameCount;
                TimecodeSource tsA = getFrameRateInfo(clipTimeBase.frameRate, currentTimecode.dropFrame, this.trackAutoFrameRate);
                TimecodeConverter track = tsA.track;
                // Pack the start timecode as BCD bytes: hours, minutes, seconds, frames.
                PackedValue packed = new PackedValue(0);
                packed.bits = 0;
                // Each step masks one byte clear before ORing in the new value, so the four fields
                // land in separate bytes.
                packed.bits = BcdCodec.toBcd(currentTimecode.hours) << 24 | packed.bits & 0xffffff;
                packed.bits = BcdCodec.toBcd(currentTimecode.minutes) << 16 | packed.bits & ~0xff0000;
                packed.bits = BcdCodec.toBcd(currentTimecode.seconds) << 8 | packed.bits & ~0xff00;
                packed.bits = BcdCodec.toBcd(currentTimecode.frame) | packed.bits & ~0xff;
                int startFrame = track != null ? track.frameOf(packed) : 0;
                // The start frame is wrapped, frameCount is added and the sum is wrapped again
                // before formatting; without a converter only 0 is formatted.
                int endFrame = (track != null ? track.wrapFrame(startFrame) : 0) + frameCount;
                return tsA.formatFrame(track != null ? track.wrapFrame(endFrame) : 0);
            }
        }
        return "";
    }

    public final int getSeconds() {
        double dA;
        ClipTimeBase clipTimeBase=this.clipTimeBase;
        if (clipTimeBase!=null && this.currentTimecode!=null) {
            // With no time base or no current timecode the result is 0.
            dA=getFrameRateInfo(clipTimeBase.frameRate, this.currentTimecode.dropFrame, this.trackAutoFrameRate).toSeconds(this.frameCount);
        } else {
            dA=0.0;
        }
        // Returns the toSeconds result times 1000, truncated: 2.5 gives 2500.
        return (int)(dA*1000.0);
    }

    /**
     * A non-numeric frame count becomes 0. The start entry sits at frame 0 with its flag set when
     * the parsed rate exceeds 30. The end entry sits at frameCount - 1, which is -1 for an empty
     * clip.
     */
    public final void initialize(String frameRate, String frameCountText, String startTimecode, boolean autoFrameRate) {
        try {
            this.frameCount=Integer.parseInt(frameCountText);
        } catch (NumberFormatException e) {
            this.frameCount=0;
        }
        this.trackAutoFrameRate=autoFrameRate;
        ArrayList arrayList=new ArrayList();
        arrayList.add(new LtcTimecode(0, startTimecode, "increment", NrtMetadata.parseFrameRate(frameRate)>30.0));
        arrayList.add(new LtcTimecode(this.frameCount-1, "00000000", "end", false));
        this.clipTimeBase=new ClipTimeBase(NrtMetadata.parseFrameRate(frameRate), false, arrayList);
        ArrayList track=this.clipTimeBase.track;
        if (track!=null && track.size()>0) {
            // currentTimecode always starts as the first (start) entry.
            this.currentTimecode=(LtcTimecode)this.clipTimeBase.track.get(0);
        }
    }

    static {
        LOG= LoggerFactory.getLogger(SmpteTimecode.class.getName());
    }

    /**
     * Turns frameCount back into text so every path goes through initialize.
     */
    public SmpteTimecode(int frameCount, String startTimecode, String frameRate, boolean autoFrameRate) {
        initialize(frameRate, Integer.toString(frameCount), startTimecode, autoFrameRate);
    }

    /**
     * Starts from timecode "00000000".
     */
    public SmpteTimecode(String frameRate, String frameCountText, boolean autoFrameRate) {
        initialize(frameRate, frameCountText, "00000000", autoFrameRate);
    }

    /**
     * Uses the given time base as is. With a null base or an empty track currentTimecode stays
     * null, so getTimecodeText returns "" and getSeconds 0.
     */
    public SmpteTimecode(int frameCount, ClipTimeBase clipTimeBase) {
        this.frameCount=frameCount;
        this.clipTimeBase=clipTimeBase;
        if (clipTimeBase!=null) {
            ArrayList track=clipTimeBase.track;
            if (track!=null && track.size()>0) {
                this.currentTimecode=(LtcTimecode)this.clipTimeBase.track.get(0);
            }
        }
    }
}
