/*
 * Carries one track's buffer state as public fields that callers read and write directly. The
 * constructor fixes format, trackType and isLast. Every flag starts false, both indices start at
 * 0, speed at 0.0, and the other formats and pendingSamples stay null until assigned.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Plain data holder; its fields are filled in by the code that uses it.
 */
public final class BufferState {

    public boolean isStarted;

    public boolean isReady;

    public boolean isEnded;

    public boolean isFlushed;

    public final boolean isLast;

    public int writeIndex;

    public int readIndex;

    public final qd0 format;

    public qd0 currentFormat;

    public qd0 decoderOutput;

    public qd0 pendingFormat;

    public qd0 sampleStream;

    public qd0 dataStream;

    public qd0 overflowFormat;

    public ArrayList pendingSamples;

    public final int trackType;

    public float speed = 0.0F;

    public BufferState(qd0 format, int trackType, boolean isLast) {
        this.format = format;
        this.trackType = trackType;
        this.isLast = isLast;
    }
}
