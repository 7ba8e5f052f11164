/*
 * Plays a network live-view stream through the static sink API and supports none of the
 * monitor-assist features: those methods, and the HDMI, bitmap and redraw ones, have empty bodies
 * or return null. A stream goes through release, which inits the sink with the stored URL,
 * interface, port and flags, then setSurfaceView, which hands the sink a surface. startMonitoring
 * then starts play and a repeating timer task, and stopMonitoring or pause tears everything down.
 * The lifecycle methods synchronize on this presenter and share the flags started, playing and
 * surfaceReady.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;

import com.draratro.promobile.external.avsink.AVSink;
import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

public final class LiveViewPresenter implements SurfaceListener {
    public boolean flipped;
    public MonitorEvent listener;
    public MonitorScreenLayout layout;
    public String ipAddress;
    public String sessionId;
    /**
     * Runs an ActionTimerTask every 2000 ms; startMonitoring cancels, purges and clears any
     * earlier timer before making a new one, and stopMonitoring and pause do the same.
     */
    public Timer playTimer;
    public AppLogger log;
    public float degree;
    public boolean surfaceReady;
    public boolean playing;
    /**
     * Only cancelled and cleared here, in stopMonitoring and pause; no method of this class
     * creates it.
     */
    public Timer refreshTimer;
    public boolean started;
    public boolean discardBadFrames;
    /**
     * Guards the renderer reset; it is a separate monitor from this presenter, so releaseRenderer
     * holds both when called from stopMonitoring or pause.
     */
    public Object lock;
    public boolean enableMetadata;
    public int streamType;
    public SurfaceView surfaceView;
    public boolean focusEnabled;
    public FrameRateCounter renderer;
    /**
     * Passed to the sink as the last argument of init in release.
     */
    public ListenerAdapter callback;
    /**
     * Reset to zero on every startMonitoring call, even when started is false.
     */
    public int frameCount;
    /** The RTSP source the sink connects to, the network interface it listens on, and its port (7236 unless the URL names one): MonitorScreenLayout.startPlayer sets them. */
    public String streamUrl;
    public String interfaceName;
    public int port;
    /** The stream's state as the screen starts it: no session yet, no stream active, no H.264 type reported, not failed; the vertical size and one-shot logs armed. */
    public int state;
    public Object streamSession;
    public boolean activeStream;
    public boolean h264typeReported;
    public boolean failed;
    public boolean hasLogVerticalSize;
    public boolean logOneShot;

    /**
     * stopMonitoring and pause call this last, after the sink has been deinitialised and the flags
     * cleared.
     */
    public final void releaseRenderer() {
        synchronized (this.lock) {
            this.renderer.reset();
        }
    }

    @Override
    public final synchronized void release() {
        // The logged timecode offset and audio flag are the same literals, 0 and false, that init
        // receives below.
        log.debug("initialize timecodeOffset=" + 0 + " discardBadFrames=" + this.discardBadFrames + " mEnableAudio=" + false);
        AVSink.init(this.streamUrl, this.interfaceName, this.port, 0, this.discardBadFrames, false, this.enableMetadata, this.callback);
        // startMonitoring, pause and stopMonitoring do nothing until this flag is set.
        this.started = true;
    }

    @Override
    public final synchronized void setCallback(MonitorEvent listener) {
        // Stores the listener only; no method of this class calls it.
        this.listener = listener;
    }

    @Override
    public final void startHdmiCapture(VideoFrameRateConfig config) {
    }

    @Override
    public final void setSurface(Surface surface) {
    }

    @Override
    public final Pair<Bitmap, String> captureBitmap() {
        return null;
    }

    @Override
    public final synchronized void startMonitoring(VideoFrameRateConfig config) {
        this.frameCount = 0;
        if (this.started) {
            if (!this.playing) {
                this.log.debug("play");
                this.log.info("[Network Performance Log]:LiveView started");
                AVSink.play();
                // Cancelling first means at most one timer started here is alive; purge drops the
                // cancelled task from its queue.
                if (this.playTimer != null) {
                    this.playTimer.cancel();
                    this.playTimer.purge();
                    this.playTimer = null;
                }

                this.playTimer = new Timer();
                // ActionTimerTask of kind 2 holding this presenter, first run after 2000 ms and
                // then every 2000 ms.
                ActionTimerTask task = new ActionTimerTask(2, this);
                this.playTimer.scheduleAtFixedRate(task, 2000, 2000);
            }
        }
    }

    @Override
    public final synchronized void stopMonitoring() {
        // Cancels both timers before deinit; clearing surfaceReady lets the next setSurfaceView
        // hand a surface to the sink again.
        if (this.started) {
            this.log.debug("clean");
            if (this.playTimer != null) {
                this.playTimer.cancel();
                this.playTimer.purge();
                this.playTimer = null;
            }

            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer.purge();
                this.refreshTimer = null;
            }

            AVSink.deinit();
            this.playing = false;
            this.surfaceReady = false;
            this.started = false;
            this.releaseRenderer();
        }
    }

    @Override
    public final void setScale(Float zoom) {
    }

    @Override
    public final void refreshHdmi() {
    }

    @Override
    public final void notifyRedraw() {
    }

    @Override
    public final void setZoom(float degree) {
        // Passes the value straight to the sink's setDegree; the degree field is not updated.
        AVSink.setDegree(degree);
    }

    @Override
    public final void setGamutType(MonitorAssist.GammaAssistColorGamutType type) {
    }

    @Override
    public final void setGammaAssist(boolean visible) {
    }

    @Override
    public final void setFocusMap(boolean enabled, FocusMapType type, int value, FocusMapPinP pinP) {
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getNormalBitmap() {
        return null;
    }

    @Override
    public final synchronized void pause() {
        // Unlike stopMonitoring, this pauses the stream before deinit. It also leaves started false,
        // so startMonitoring needs release first.
        if (this.started) {
            this.log.debug("pause");
            if (this.playTimer != null) {
                this.playTimer.cancel();
                this.playTimer.purge();
                this.playTimer = null;
            }

            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer.purge();
                this.refreshTimer = null;
            }

            this.playing = false;
            AVSink.pause();
            AVSink.deinit();
            this.surfaceReady = false;
            this.started = false;
            this.releaseRenderer();
        }
    }

    @Override
    public final void setZebra(boolean enabled, MonitorAssist.ZebraType type, int lower, int upper) {
    }

    @Override
    public final void setHighlight(boolean enabled) {
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getActiveBitmap() {
        return null;
    }

    @Override
    public final synchronized void setSurfaceView(SurfaceView view) {
        this.log.debug("setSurfaceView");
        boolean ready;
        if (view != null) {
            // Once a surface has been accepted, later non-null views are ignored until
            // stopMonitoring, pause or a null view clears surfaceReady.
            if (this.surfaceReady) {
                return;
            }

            this.surfaceView = view;
            Surface surface = view.getHolder().getSurface();
            AVSink.setSurface(surface);
            boolean hasSurface;
            // surfaceReady becomes true only when the holder returned a surface, so after a null
            // surface a later call can try again.
            if (surface != null) {
                hasSurface = true;
            } else {
                hasSurface = false;
            }

            ready = hasSurface;
            this.surfaceReady = ready;
        } else {
            // A null view is logged as an error and drops the stored view without calling the
            // sink's setSurface.
            this.log.error("setSurfaceView");
            this.surfaceView = null;
            boolean cleared = false;
            this.surfaceReady = cleared;
        }
    }

    @Override
    public final void onFrameData(ConnectionTarget target) {
    }

    @Override
    public final void setFalseColor(boolean enabled, MonitorAssist.FalseColorPattern pattern) {
    }

    @Override
    public final void setElZone(boolean enabled) {
    }

    @Override
    public final synchronized void redrawFrames() {
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getFocusMapBitmap() {
        return null;
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getZebraBitmap() {
        return null;
    }
}
