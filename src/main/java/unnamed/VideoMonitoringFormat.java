/*
 * Carries a video monitoring format as four coded ints plus a bitrate, and gives them value
 * equality, a matching hash and a readable form. equals and hashCode handle 0 separately on each
 * coded field and pass nonzero codes to StringUtils2, while toString turns each code into a label
 * from fixed tables.
 */
package unnamed;

public final class VideoMonitoringFormat {
    /**
     * toString labels codes 1 to 6 as Unknown and Level1 to Level5.
     */
    public int qualityLevel;
    /**
     * toString labels codes 1 to 4 as Unknown, Jpeg, H264 and H265.
     */
    public int videoCodec;
    /**
     * toString knows 16 codes here, with 1 as Unknown and 2 to 16 as resolution labels.
     */
    public int resolution;
    /**
     * toString labels codes 1 to 7 as Unknown and six Fps labels.
     */
    public int frameRate;
    /**
     * A plain number, compared with == and added directly into the hash, unlike the coded fields.
     */
    public int bitrateMbps;

    // A value of 0 stands for an unset field.
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof VideoMonitoringFormat) {
                VideoMonitoringFormat videomonitoringformat = (VideoMonitoringFormat) obj;
                // Bitrate is checked first. After that, each coded field, in the order quality,
                // codec, resolution, frame rate, must either be 0 on both sides or, when this side
                // is nonzero, pass StringUtils2.ordinalEquals.
                if (bitrateMbps == videomonitoringformat.bitrateMbps) {
                    int i = qualityLevel;
                    int j = videomonitoringformat.qualityLevel;
                    if (i == 0 ? j == 0 : StringUtils2.ordinalEquals(i, j)) {
                        i = videoCodec;
                        j = videomonitoringformat.videoCodec;
                        if (i == 0 ? j == 0 : StringUtils2.ordinalEquals(i, j)) {
                            i = resolution;
                            j = videomonitoringformat.resolution;
                            if (i == 0 ? j == 0 : StringUtils2.ordinalEquals(i, j)) {
                                i = frameRate;
                                j = videomonitoringformat.frameRate;
                                if (i == 0 ? j == 0 : StringUtils2.ordinalEquals(i, j)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = bitrateMbps;
        // Each field joins a running total that is multiplied by 59, with 43 standing in for a
        // zero code. Example: with every field 0, the total starts at 59, then (59*59+43)*59 =
        // 207916, then (207916+43)*59 = 12269581, then (12269581+43)*59 = 723907816, and adding 43
        // gives 723907859.
        int j = i + 59;
        int k;
        if (qualityLevel == 0) {
            k = 43;
        } else {
            k = StringUtils2.ordinalHashCode(qualityLevel);
        }
        j = (j * 59 + k) * 59;
        int l;
        if (videoCodec == 0) {
            k = 43;
        } else {
            k = StringUtils2.ordinalHashCode(videoCodec);
        }
        // k first holds the codec term and is then reused as the running total, so these
        // assignments must stay in this order.
        k = (j + k) * 59;
        if (resolution == 0) {
            l = 43;
        } else {
            l = StringUtils2.ordinalHashCode(resolution);
        }
        k = (k + l) * 59;
        if (frameRate == 0) {
            l = 43;
        } else {
            l = StringUtils2.ordinalHashCode(frameRate);
        }
        i = k + l;
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("PtpDataWrapper.MonitoringVericFormat(");
        stringbuilder.append("mQualityLevel=");
        int i = qualityLevel;
        String s;
        // Any code outside the table, including 0, prints as the text null rather than throwing.
        if (i == 1) {
            s = "Unknown";
        } else if (i == 2) {
            s = "Level1";
        } else if (i == 3) {
            s = "Level2";
        } else if (i == 4) {
            s = "Level3";
        } else if (i == 5) {
            s = "Level4";
        } else if (i == 6) {
            s = "Level5";
        } else {
            s = "null";
        }
        stringbuilder.append(s);
        stringbuilder.append(", mVideoCodec=");
        i = videoCodec;
        if (i == 1) {
            s = "Unknown";
        } else if (i == 2) {
            s = "Jpeg";
        } else if (i == 3) {
            s = "H264";
        } else if (i == 4) {
            s = "H265";
        } else {
            s = "null";
        }
        stringbuilder.append(s);
        stringbuilder.append(", mResolution=");
        i = resolution;
        if (i == 1) {
            s = "Unknown";
        } else if (i == 2) {
            s = "Res_480x270";
        } else if (i == 3) {
            s = "Res_640x336";
        } else if (i == 4) {
            s = "Res_640x360";
        } else if (i == 5) {
            s = "Res_1024x544";
        } else if (i == 6) {
            s = "Res_1024x576";
        } else if (i == 7) {
            s = "Res_1280x720";
        } else if (i == 8) {
            s = "Res_1920x1080";
        } else if (i == 9) {
            s = "Res_640x480";
        } else if (i == 10) {
            s = "Res_1024x768";
        } else if (i == 11) {
            s = "Res_640x424";
        } else if (i == 12) {
            s = "Res_1024x680";
        } else if (i == 13) {
            s = "Res_320x240";
        } else if (i == 14) {
            s = "Res_320x216";
        } else if (i == 15) {
            s = "Res_320x184";
        } else if (i == 16) {
            s = "Res_320x168";
        } else {
            s = "null";
        }
        stringbuilder.append(s);
        stringbuilder.append(", mFrameRate=");
        i = frameRate;
        if (i == 1) {
            s = "Unknown";
        } else if (i == 2) {
            s = "Fps_750";
        } else if (i == 3) {
            s = "Fps_2398";
        } else if (i == 4) {
            s = "Fps_2400";
        } else if (i == 5) {
            s = "Fps_2500";
        } else if (i == 6) {
            s = "Fps_2997";
        } else if (i == 7) {
            s = "Fps_3000";
        } else {
            s = "null";
        }
        stringbuilder.append(s);
        stringbuilder.append(", mBitrateMbps=");
        stringbuilder.append(bitrateMbps);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
