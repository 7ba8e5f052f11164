/*
 * Decides for each video frame whether and when to release it. It returns an int code and writes
 * the lead time and the target release time into a ProgressTracker. scheduleFrame first feeds a
 * new frame's timestamp into the FrameClock's rate estimator and computes the frame's lead. It
 * then lets the mode skip the frame with code 0. While started, it smooths and vsync-aligns the
 * release time and picks a code by lateness. enable and disable start and stop the FrameClock and
 * its display listener.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.SystemClock;

public final class VideoFrameScheduler {

    /**
     * Selects the skip rule in scheduleFrame: 0 to 3, and any other value fails. capMode can only
     * lower it.
     */
    public int mode;

    public boolean started;

    /**
     * Long.MIN_VALUE + 1 means unset. setTimedOverride sets it and disable clears it. While it is
     * set and paused is false, the mode is ignored.
     */
    public long overrideUntil;

    /**
     * Elapsed realtime in microseconds, taken at enable. Mode 3 skips only after more than 100 ms
     * since then.
     */
    public long startTime;

    /**
     * Timestamp of the last frame passed to {@link #scheduleFrame}.
     */
    public long lastFrameId;

    public boolean paused;

    /**
     * Release timestamp of the first frame seen. That frame bypasses the release-time path and,
     * unless skipped, returns 5.
     */
    public long firstFrameTime;

    public HandlerFactory clock;

    public FrameClock sync;

    public float speed;

    public PlaybackRenderer renderer;

    public final int scheduleFrame(long frameIndex, long releaseTimestampUs, long startTimestampUs,
                                   long elapsedTimestampUs, boolean immediate, ProgressTracker state) {
        // Init
        state.duration = Long.MIN_VALUE + 1;
        state.elapsed = Long.MIN_VALUE + 1;
        if (firstFrameTime == Long.MIN_VALUE + 1) {
            firstFrameTime = releaseTimestampUs;
        }

        // Feed the new frame into the frame rate estimation.
        if (lastFrameId != frameIndex) {
            // Only a new frame index updates the estimator, so repeated calls for the same frame
            // leave the rate state unchanged.
            FrameClock frameClock = this.sync;
            long pendingIndex = frameClock.pendingFrameIndex;
            // The release time scheduled on the previous call becomes the anchor before frameCount
            // advances.
            if (pendingIndex != -1L) {
                frameClock.lastFrameIndex = pendingIndex;
                frameClock.lastReleaseTimeNs = frameClock.pendingReleaseTimeNs;
            }
            frameClock.frameCount += 1L;
            FrameRateEstimator estimator = frameClock.estimator;
            // Scaling by 1000 matches the estimator's nanosecond fields.
            long frameTimeNs = frameIndex * 1000L;
            estimator.current.addFrame(frameTimeNs);
            if (estimator.current.isStable()) {
                estimator.switching = false;
            } else if (estimator.lastFrameTimeNs != Long.MIN_VALUE + 1) {
                if (estimator.switching) {
                    FrameMatcher candidate = estimator.candidate;
                    // outlierFlags works as a ring of 15 entries. With count 17, the latest frame
                    // sits at (17 - 1) % 15 = 1.
                    long count = candidate.frameCount;
                    // Restart the candidate when its most recent frame was an outlier.
                    if (count != 0L && candidate.outlierFlags[(int) ((count - 1L) % 15L)]) {
                        estimator.candidate.reset();
                        estimator.candidate.addFrame(estimator.lastFrameTimeNs);
                    }
                } else {
                    estimator.candidate.reset();
                    estimator.candidate.addFrame(estimator.lastFrameTimeNs);
                }
                estimator.switching = true;
                estimator.candidate.addFrame(frameTimeNs);
            }
            // A stable candidate replaces the current matcher, and the old matcher is reused as
            // the next candidate.
            if (estimator.switching && estimator.candidate.isStable()) {
                FrameMatcher previous = estimator.current;
                estimator.current = estimator.candidate;
                estimator.candidate = previous;
                estimator.switching = false;
            }
            estimator.lastFrameTimeNs = frameTimeNs;
            estimator.unstableFrameCount = estimator.current.isStable() ? 0 : estimator.unstableFrameCount + 1;
            frameClock.refreshFrameRate();
            lastFrameId = frameIndex;
        }

        // When do we draw the frame?
        long leadUs = (long) ((double) (frameIndex - releaseTimestampUs) / speed);
        if (started) {
            clock.getClass();
            leadUs -= MathUtil.msToUs(SystemClock.elapsedRealtime()) - startTimestampUs;
        }
        state.duration = leadUs;

        // The mode only applies while no timed override is active.
        boolean skip;
        if (overrideUntil == Long.MIN_VALUE + 1 || paused) {
            switch (mode) {
                case 0:
                    skip = started;
                    break;
                case 1:
                    skip = true;
                    break;
                case 2:
                    skip = releaseTimestampUs >= elapsedTimestampUs;
                    break;
                case 3:
                    clock.getClass();
                    long elapsedUs = MathUtil.msToUs(SystemClock.elapsedRealtime()) - startTime;
                    // Mode 3 skips only while started, when the frame is more than 30 ms late and
                    // more than 100 ms after enable.
                    skip = started && leadUs < -30000L && elapsedUs > 100000L;
                    break;
                default:
                    ErrorReporter.fail();
                    return 0;
            }
        } else {
            skip = false;
        }
        if (skip) {
            return 0;
        }

        // This path never runs for the first frame or while stopped; both fall through to 5.
        if (started && releaseTimestampUs != firstFrameTime) {
            clock.getClass();
            long systemTimeNs = System.nanoTime();
            FrameClock frameClock = this.sync;
            long scheduledReleaseTimeNs = state.duration * 1000L + systemTimeNs;

            // Smooth the release time using the estimated frame duration.
            if (frameClock.lastFrameIndex != -1L && frameClock.estimator.current.isStable()) {
                FrameRateEstimator estimator = frameClock.estimator;
                long frameDurationNs;
                if (estimator.current.isStable()) {
                    FrameMatcher current = estimator.current;
                    long matched = current.matchedFrameCount;
                    frameDurationNs = matched == 0L ? 0L : current.matchedDurationNs / matched;
                } else {
                    frameDurationNs = Long.MIN_VALUE + 1;
                }
                // Example: last release 1,000,000,000 ns, frameCount 5, lastFrameIndex 3, duration
                // 16,666,666 ns and speed 1 predict 1,033,333,332 ns. A raw time within 20 ms of
                // that is replaced by it. Otherwise the counters reset and a new anchor starts.
                long candidateReleaseTimeNs = frameClock.lastReleaseTimeNs
                        + (long) ((frameClock.frameCount - frameClock.lastFrameIndex) * frameDurationNs
                        / frameClock.playbackSpeed);
                if (Math.abs(scheduledReleaseTimeNs - candidateReleaseTimeNs) <= 20000000L) {
                    scheduledReleaseTimeNs = candidateReleaseTimeNs;
                } else {
                    frameClock.frameCount = 0L;
                    frameClock.lastFrameIndex = -1L;
                    frameClock.pendingFrameIndex = -1L;
                }
            }
            frameClock.pendingFrameIndex = frameClock.frameCount;
            frameClock.pendingReleaseTimeNs = scheduledReleaseTimeNs;

            // Snap the release time to the closest vsync.
            VsyncSampler sampler = frameClock.vsyncSampler;
            if (sampler != null && frameClock.vsyncDurationNs != Long.MIN_VALUE + 1) {
                long vsyncNs = sampler.lastVsyncNs;
                if (vsyncNs != Long.MIN_VALUE + 1) {
                    long durationNs = frameClock.vsyncDurationNs;
                    // Example: vsync 1,000,000, duration 16,000,000, target 40,000,000. The
                    // division gives 2, so after is 33,000,000. The target is later, so before
                    // becomes 33,000,000 and after becomes 49,000,000. The target is 7 ms past
                    // before and 9 ms short of after, so before wins (ties also go to before).
                    // vsyncOffsetNs is then subtracted.
                    long after = (scheduledReleaseTimeNs - vsyncNs) / durationNs * durationNs + vsyncNs;
                    long before;
                    if (scheduledReleaseTimeNs <= after) {
                        before = after - durationNs;
                    } else {
                        before = after;
                        after = durationNs + after;
                    }
                    scheduledReleaseTimeNs = (after - scheduledReleaseTimeNs >= scheduledReleaseTimeNs - before
                            ? before : after) - frameClock.vsyncOffsetNs;
                }
            }
            state.elapsed = scheduledReleaseTimeNs;
            // The lead is recomputed from the snapped time, so the lateness checks below use the
            // aligned value.
            leadUs = (scheduledReleaseTimeNs - systemTimeNs) / 1000L;
            state.duration = leadUs;
            boolean pausedOnFrame = overrideUntil != Long.MIN_VALUE + 1 && !paused;

            PlaybackRenderer renderer2 = renderer;
            // Far too late: skip the source ahead.
            if (leadUs < -500000L && !immediate) {
                RendererSink sink = renderer2.stream;
                sink.getClass();
                int sinkDropCount = sink.skipSource(releaseTimestampUs - renderer2.streamOffsetUs);
                if (sinkDropCount != 0) {
                    DecoderCounters decoderCounters = renderer2.decoderCounters;
                    if (pausedOnFrame) {
                        decoderCounters.skippedInputCount += sinkDropCount;
                        decoderCounters.skippedOutputCount += renderer2.pendingOutputCount;
                    } else {
                        decoderCounters.keyframeDropCount++;
                        renderer2.updateDropCounters(sinkDropCount, renderer2.pendingOutputCount);
                    }
                    if (renderer2.flushCodec()) {
                        renderer2.initCodec();
                    }
                    VideoSinkImpl videoSink = renderer2.videoSink;
                    if (videoSink != null) {
                        videoSink.flush(false);
                    }
                    return 4;
                }
            }

            long earlyUs = state.duration;
            // More than 30 ms late and not immediate gives 3 under the override, and 2 otherwise.
            if (earlyUs < -30000L && !immediate) {
                if (pausedOnFrame) {
                    return 3;
                }
                return 2;
            }

            // A lead of at most 50 ms gives 1, including lateness that immediate let through.
            if (earlyUs <= 50000L) {
                return 1;
            }
        }

        // Reached when stopped, for the first frame, or when the frame is more than 50 ms early.
        return 5;
    }

    /**
     * @param value Whether the player is paused.
     */
    public final void setTimedOverride(boolean value) {
        paused = value;
        clock.getClass();
        overrideUntil = SystemClock.elapsedRealtime() + 5000L;
    }

    public final void capMode(int m) {
        // Keeps the smaller value. For example, mode 3 capped with 1 becomes 1, and a later cap of
        // 2 leaves it at 1.
        mode = Math.min(mode, m);
    }

    public final void enable() {
        started = true;
        clock.getClass();
        startTime = MathUtil.msToUs(SystemClock.elapsedRealtime());
        FrameClock frameClock = this.sync;
        frameClock.started = true;
        // Resetting the counters makes the frames after enable start a fresh release anchor.
        frameClock.frameCount = 0L;
        frameClock.lastFrameIndex = -1L;
        frameClock.pendingFrameIndex = -1L;
        DisplayWatcher watcher = frameClock.displayWatcher;
        if (watcher != null) {
            DisplayManager displayManager = watcher.displayManager;
            VsyncSampler sampler = frameClock.vsyncSampler;
            sampler.getClass();
            sampler.handler.sendEmptyMessage(2);
            displayManager.registerDisplayListener(watcher, MathUtil.createHandler(null));
            // The display state is read once here instead of waiting for the first change event.
            FrameClock.onDisplayChanged(watcher.owner, displayManager.getDisplay(0));
        }
        frameClock.updateFrameRate(false);
    }

    public final void disable() {
        started = false;
        overrideUntil = Long.MIN_VALUE + 1;
        FrameClock frameClock = this.sync;
        frameClock.started = false;
        DisplayWatcher watcher = frameClock.displayWatcher;
        // Undoes the registration from enable, under the same watcher check.
        if (watcher != null) {
            watcher.displayManager.unregisterDisplayListener(watcher);
            VsyncSampler sampler = frameClock.vsyncSampler;
            sampler.getClass();
            sampler.handler.sendEmptyMessage(3);
        }
        frameClock.clearFrameRate();
    }

    public final void setPlaybackSpeed(float speed2) {
        FrameClock frameClock = this.sync;
        // The estimator is fully reset, so later frames must re-establish a stable rate from
        // scratch.
        frameClock.frameRate = speed2;
        FrameRateEstimator estimator = frameClock.estimator;
        estimator.current.reset();
        estimator.candidate.reset();
        estimator.switching = false;
        estimator.lastFrameTimeNs = Long.MIN_VALUE + 1;
        estimator.unstableFrameCount = 0;
        frameClock.refreshFrameRate();
    }
}
