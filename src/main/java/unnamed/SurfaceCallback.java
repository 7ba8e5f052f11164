/*
 * Turns SurfaceHolder lifecycle events into player actions for the owner that the mode selects.
 * Mode 1 passes the new surface or a redraw request to a monitor layout's player, and mode 2 moves
 * a video player controller between statuses. Mode 3 pauses a playback controller's session when
 * the surface goes away, and any other mode opens playback for a presenter once its surface
 * exists.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;


import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * One callback class serves several owners. The mode picks the branch, and each branch casts owner
 * to its own type. A mode that does not match the owner's type fails with ClassCastException on
 * the first event that reads owner.
 * Mode 0 (CameraPreview), which nothing creates, waits in SurfaceCallback.2.java (pending). Mode 2
 * follows a clip player's (VideoPlayerController's) surface.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    // Selects which kind of owner this callback serves.
    public final int mode;

    /**
     * This field is null after the one-argument constructor. Each branch that casts it
     * dereferences it immediately, so a null owner fails with NullPointerException on the first
     * event that reads it.
     */
    public Object owner;

    public SurfaceCallback(ViewGroup manager, int mode) {
        this(mode);
        this.owner = manager;
    }

    private final void onSurfaceDimensions(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    private final void onSurfaceReady(SurfaceHolder surfaceHolder) {
    }

    private final void onSurfaceRelease(SurfaceHolder surfaceHolder) {
    }

    public SurfaceCallback(int mode) {
        this.mode = mode;
    }

    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        switch (this.mode) {
            case 1:
                MonitorScreenLayout.LOG.debug("surfaceChanged");
                MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.owner;
                // The player is used only when the ordinal of streamingMode is 1 or 2 and the
                // player field is non-null. In every other case, the size change is only logged.
                int u = StringUtils2.ordinalOf(monitorScreenLayout.streamingMode);
                if (u == 1 || u == 2) {
                    SurfaceListener autoFocusController = monitorScreenLayout.player;
                    if (autoFocusController != null) {
                        autoFocusController.redrawFrames();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                VideoPlayerController.LOG.debug("surfaceChanged width=" + width + " height=" + height);
                return;
            case 3:
                return;
            default:
                // Calling getClass on the holder makes a null holder throw NullPointerException
                // before anything is logged.
                surfaceHolder.getClass();
                MediaUtils.loggerFor(this).debug("surfaceChanged");
                return;
        }
    }

    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        switch (this.mode) {
            case 1:
                MonitorScreenLayout.LOG.debug("surfaceCreated");
                MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.owner;
                int u = StringUtils2.ordinalOf(monitorScreenLayout.streamingMode);
                if (u == 1 || u == 2) {
                    SurfaceListener autoFocusController = monitorScreenLayout.player;
                    if (autoFocusController != null) {
                        // The player receives the holder's Surface as soon as it exists, under the
                        // same streaming-mode and null guards as surfaceChanged.
                        autoFocusController.setSurface(surfaceHolder.getSurface());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Logger2 logger2 = VideoPlayerController.LOG;
                logger2.debug("surfaceCreated");
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.owner;
                // Status ordinal 0 moves the controller to status 3, and ordinal 1 starts the
                // player. Any other ordinal, such as 2, is only logged as a warning.
                int status = StringUtils2.ordinalOf(videoPlayerController.status);
                if (status != 0) {
                    if (status != 1) {
                        logger2.warn("Warn surfaceCreated invalid Status:".concat(LogUtils.playerStateName(videoPlayerController.status)));
                        return;
                    } else {
                        videoPlayerController.startPlayer();
                        return;
                    }
                }
                videoPlayerController.setStatus(3);
                return;
            case 3:
                return;
            default:
                surfaceHolder.getClass();
                MediaUtils.loggerFor(this).debug("surfaceCreated");
                MonitorPlayBackPresenter monitorPlayBackPresenter = (MonitorPlayBackPresenter) this.owner;
                PlaybackController2 playbackController2 = monitorPlayBackPresenter.playbackController;
                SurfaceView surfaceView = monitorPlayBackPresenter.surfaceView;
                PlaybackController playbackController = playbackController2.stepper;
                // The view is stored even when it is null, replacing any earlier one. Only a
                // non-null view gets the controller's own callback registered and can trigger an
                // open.
                playbackController.surfaceView = surfaceView;
                if (surfaceView != null) {
                    surfaceView.getHolder().addCallback(playbackController.surfaceCallback);
                    // Under the controller's lock, the open happens only while the state is
                    // WAIT_SURFACE. The state becomes OPEN_REQUESTING and the listener is told
                    // before the lock is released, so a later surfaceCreated does not open again
                    // while that state holds.
                    synchronized (playbackController.lock) {
                        if (playbackController.state == PlayerState.WAIT_SURFACE) {
                            playbackController.open(playbackController.context, playbackController.trackInfo, playbackController.source, playbackController.surfaceView);
                            playbackController.state = PlayerState.OPEN_REQUESTING;
                            PlaybackController.LOG.info("[test]registerSurfaceView: mCurrentState=" + playbackController.state);
                            playbackController.stateListener.onPlaybackStateChanged(playbackController.state);
                        }
                    }
                }
                return;
        }
    }

    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.mode) {
            case 1:
                MonitorScreenLayout.LOG.debug("surfaceDestroyed");
                return;
            case 2:
                VideoPlayerController.LOG.debug("surfaceDestroyed");
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.owner;
                // Ordinal 2 goes back to status 1. Ordinals 3, 4 and 5 release and drop the
                // player, then set status 2, and any other ordinal leaves the controller
                // untouched. For example, a controller at ordinal 4 ends with a null player and
                // status 2.
                int u = StringUtils2.ordinalOf(videoPlayerController.status);
                if (u != 2) {
                    if (u == 3 || u == 4 || u == 5) {
                        videoPlayerController.player.release();
                        videoPlayerController.player = null;
                        // This test compares the raw status with 6, not its ordinal, and it runs
                        // before setStatus(2) overwrites the status.
                        if (videoPlayerController.status == 6) {
                            videoPlayerController.surfaceView.onEnabledChanged(false);
                        }
                        videoPlayerController.setStatus(2);
                        return;
                    }
                    return;
                }
                videoPlayerController.setStatus(1);
                return;
            case 3:
                Logger2 logger = PlaybackController.LOG;
                logger.debug("surfaceDestroyed detected.");
                PlaybackController playbackController = (PlaybackController) this.owner;
                logger.debug("surfaceDestroyed detected.pauseEsVericImmediately");
                VericPlayer receiver = playbackController.session;
                // With a null session, the event only logs.
                if (receiver != null) {
                    // Pausing clears buffering, resets startTime to 0, removes every pending
                    // callback and message from the session's handler, clears its buffers and
                    // resets the paused flag.
                    VericPlayer.LOG.debug("VericPlayBackReceiver pauseDraw.");
                    receiver.buffering = false;
                    receiver.startTime = 0L;
                    receiver.handler.removeCallbacksAndMessages(null);
                    receiver.clearBuffers();
                    receiver.paused = false;
                }
                return;
            default:
                surfaceHolder.getClass();
                MediaUtils.loggerFor(this).debug("surfaceDestroyed");
                return;
        }
    }
}
