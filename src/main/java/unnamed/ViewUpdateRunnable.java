/*
 * Performs one controller step on target, chosen by kind. Kinds 0, 5, 6, 7 and the default branch
 * toggle, buffer or release positionTracker, and kind 1 sets the surface view background. Kind 2
 * clears the video source and resets flags, kind 3 loads audioSource as the video source with a
 * fresh TimecodeRange, and kind 4 only calls postRelease. Kinds 8 and 9 only call getClass() on
 * positionTracker, and target must be set before run().
 */
package unnamed;

import android.content.Context;
import android.view.View;
import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Runs one of several playback controller actions, picked by its kind.
 */
public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    /** The controller instance. */
    public PlaybackController2 target;

    public ViewUpdateRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlaybackController2 target = this.target;
        switch (kind) {
            case 0: {
                target.positionTracker.setEnabled(false);
                return;
            }
            // The background is header_background when paused, or when a video source exists but
            // is not prepared; otherwise it is 0, fully transparent. Example: paused false,
            // videoSource set and prepared true give 0.
            case 1: {
                final Context context = target.callback;
                final View view = target.surfaceView;
                if (target.paused) {
                    view.setBackgroundColor(context.getColor(R.color.header_background));
                } else {
                    if (target.videoSource != null) {
                        if (!target.prepared) {
                            view.setBackgroundColor(context.getColor(R.color.header_background));
                        } else {
                            view.setBackgroundColor(0);
                        }
                    } else {
                        view.setBackgroundColor(0);
                    }
                }
                return;
            }
            // Source and pause are cleared before postRelease. muted and released are each reset
            // and acted on only if set, so a second run without new flags skips the tracker stop
            // and the stepper event. buffering ends up true either way.
            case 2: {
                target.videoSource = null;
                target.paused = false;
                target.postRelease();
                if (target.muted) {
                    target.muted = false;
                    target.positionTracker.stop();
                }
                if (target.released) {
                    target.released = false;
                    target.stepper.sendEvent(4, target.audioSource);
                }
                if (target.buffering) {
                    target.positionTracker.getClass();
                } else {
                    target.buffering = true;
                }
                return;
            }
            // videoSource must be assigned before the TimecodeRange is built, because the range
            // reads its BCD start and end timecodes and framesPerThousandSeconds from it; a null
            // audioSource throws NullPointerException there.
            case 3: {
                target.videoSource = target.audioSource;
                target.prepared = false;
                target.seeking = false;
                target.paused = false;
                target.looping = false;
                target.stepCount = 0;
                target.cursor = new TimecodeRange(
                        (Timecode.fromBcd(target.videoSource.startTimeCode)),
                        (Timecode.fromBcd(target.videoSource.endTimeCode)),
                        target.videoSource.framesPerThousandSeconds);
                target.positionTracker.getClass();

                target.stepper.seekPosition = 0;
                target.stepper.resumeOnReady = false;
                target.positionTracker.getClass();

                target.postRelease();
                return;
            }
            case 4: {
                target.postRelease();
                return;
            }
            case 5: {
                target.positionTracker.release();
                return;
            }
            case 6: {
                target.positionTracker.setBuffering(true);
                return;
            }
            case 7: {
                target.positionTracker.setBuffering(false);
                return;
            }
            case 8: {
                target.positionTracker.getClass();
                return;
            }
            case 9: {
                target.positionTracker.getClass();
                return;
            }
            default: {
                target.positionTracker.setEnabled(true);
                return;
            }
        }
    }
}
