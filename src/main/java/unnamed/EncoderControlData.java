/*
 * Value holder that pairs video and audio TimeRange status with write-start and I-frame flags and
 * a callback. equals and hashCode use the same five fields and treat two nulls as equal, so equal
 * objects hash alike.
 */
package unnamed;

public final class EncoderControlData {
    public DispatchingCallback callback;
    public boolean isIFrameRequest;
    public boolean isWriteStart;
    public TimeRange videoStatus;
    public TimeRange audioStatus;

    /**
     * Both statuses must be non-null. After the two ranges it appends video minus audio for
     * duration, start and end, so a video start of 1000 against an audio start of 980 prints 20.
     */
    public static String describe(EncoderControlData encoderControlData) {
        return "onEncodedData Complete Video =  " + encoderControlData.videoStatus.toString() + " Audio = " + encoderControlData.audioStatus.toString() + " " + (encoderControlData.videoStatus.duration - encoderControlData.audioStatus.duration) + " " + (encoderControlData.videoStatus.start - encoderControlData.audioStatus.start) + " " + (encoderControlData.videoStatus.end - encoderControlData.audioStatus.end);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncoderControlData)) {
            return false;
        }
        EncoderControlData encoderControlData = (EncoderControlData) obj;
        // The flags are compared first; any mismatch skips the field checks and returns false.
        if (this.isWriteStart == encoderControlData.isWriteStart && this.isIFrameRequest == encoderControlData.isIFrameRequest) {
            TimeRange timeRange = this.videoStatus;
            TimeRange timeRange2 = encoderControlData.videoStatus;
            if (timeRange == null) {
                if (timeRange2 != null) {
                    return false;
                }
            } else if (!timeRange.equals(timeRange2)) {
                return false;
            }
            TimeRange timeRange3 = this.audioStatus;
            TimeRange timeRange4 = encoderControlData.audioStatus;
            if (timeRange3 == null) {
                if (timeRange4 != null) {
                    return false;
                }
            } else if (!timeRange3.equals(timeRange4)) {
                return false;
            }
            DispatchingCallback descriptorHolder = this.callback;
            DispatchingCallback descriptorHolder2 = encoderControlData.callback;
            if (descriptorHolder == null) {
                if (descriptorHolder2 != null) {
                    return false;
                }
            } else if (!descriptorHolder.equals(descriptorHolder2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Seeds with 59, maps true to 79 and false to 97, then folds in each field by multiplying
        // by 59 and adding its hash, or 43 for null. With write-start true and I-frame false, i is
        // (79 + 59) * 59 + 97 = 8239.
        int i = (((this.isWriteStart ? 79 : 97) + 59) * 59) + (this.isIFrameRequest ? 79 : 97);
        TimeRange timeRange = this.videoStatus;
        int hashCode = (i * 59) + (timeRange == null ? 43 : timeRange.hashCode());
        TimeRange timeRange2 = this.audioStatus;
        int hashCode2 = (hashCode * 59) + (timeRange2 == null ? 43 : timeRange2.hashCode());
        DispatchingCallback descriptorHolder = this.callback;
        return (hashCode2 * 59) + (descriptorHolder != null ? descriptorHolder.hashCode() : 43);
    }

    public final String toString() {
        // Lists all five fields; unlike describe, it accepts null statuses.
        return "RecordingController.EncoderControlData(mVideoStatus=" + this.videoStatus + ", mAudioStatus=" + this.audioStatus + ", mIsWriteStart=" + this.isWriteStart + ", mIsIFrameRequest=" + this.isIFrameRequest + ", mCallback=" + this.callback + ")";
    }
}
