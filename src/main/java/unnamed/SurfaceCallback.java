package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;


import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * One callback class serves several owners. The mode picks the branch, and each branch casts owner
 * to its own type. A mode that does not match the owner's type fails with ClassCastException on
 * the first event that reads owner.
 * Modes 0 (CameraPreview) and 2 (VideoPlayerController), which nothing creates, wait in
 * SurfaceCallback.2.java (pending).
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    // Selects which kind of owner this callback serves.
    public final int mode;

    /**
     * The one-argument constructor leaves this null, so branches that cast it need it assigned
     * before surface events arrive.
     */
    public Object owner;

    public SurfaceCallback(ViewGroup manager, int i) {
        this(i);
        this.owner = manager;
    }

    private final void onSurfaceDimensions(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    private final void onSurfaceReady(SurfaceHolder surfaceHolder) {
    }

    private final void onSurfaceRelease(SurfaceHolder surfaceHolder) {
    }

    public SurfaceCallback(int i) {
        this.mode = i;
    }

    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        switch (this.mode) {
            case 1:
                MonitorScreenLayout.LOG.debug("surfaceChanged");
                MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.owner;
                int u = StringUtils2.ordinalOf(monitorScreenLayout.streamingMode);
                // Only screen states with ordinal 1 or 2 react, and nothing happens when no
                // autofocus controller exists.
                if (u == 1 || u == 2) {
                    SurfaceListener autoFocusController = monitorScreenLayout.player;
                    if (autoFocusController != null) {
                        autoFocusController.redrawFrames();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                return;
            default:
                // getClass() acts as a null check: a null holder throws NullPointerException here,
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
                        autoFocusController.setSurface(surfaceHolder.getSurface());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                return;
            default:
                surfaceHolder.getClass();
                MediaUtils.loggerFor(this).debug("surfaceCreated");
                // The view, possibly null, is handed to the playback controller, which then
                // listens on that view's holder through its own callback.
                MonitorPlayBackPresenter monitorPlayBackPresenter = (MonitorPlayBackPresenter) this.owner;
                PlaybackController2 playbackController2 = monitorPlayBackPresenter.playbackController;
                SurfaceView surfaceView = monitorPlayBackPresenter.surfaceView;
                PlaybackController playbackController = playbackController2.stepper;
                playbackController.surfaceView = surfaceView;
                if (surfaceView != null) {
                    surfaceView.getHolder().addCallback(playbackController.surfaceCallback);
                    // The state check and the switch to OPEN_REQUESTING happen under one lock, so
                    // an open deferred in WAIT_SURFACE is requested once. The listener is notified
                    // while the lock is still held.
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
            case 3:
                Logger2 logger = PlaybackController.LOG;
                logger.debug("surfaceDestroyed detected.");
                PlaybackController playbackController = (PlaybackController) this.owner;
                logger.debug("surfaceDestroyed detected.pauseEsVericImmediately");
                VericPlayer receiver = playbackController.session;
                if (receiver != null) {
                    VericPlayer.LOG.debug("VericPlayBackReceiver pauseDraw.");
                    receiver.buffering = false;
                    receiver.startTime = 0L;
                    // A null token removes every pending callback and message, so nothing queued
                    // on this handler runs after the surface is gone.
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
