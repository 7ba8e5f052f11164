package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;

/**
 * A live-view player of the monitor screen (MonitorScreenLayout.player): it is started and stopped
 * with the stream, draws its frames on the screen's surface, applies the assist overlays (zebra,
 * false colour, EL zone, gamma assist, focus map, highlight, de-squeeze scale, zoom) and hands out
 * the current frame and overlay bitmaps for snapshots and the assist graphs.
 */
public interface SurfaceListener {
    void release();

    void setCallback(MonitorEvent callback);

    void startHdmiCapture(VideoFrameRateConfig videoFrameRate);

    void setSurface(Surface surface);

    Pair<Bitmap, String> captureBitmap();

    void startMonitoring(VideoFrameRateConfig videoFrameRate);

    void stopMonitoring();

    void setScale(Float factor);

    void setZoom(float factor);

    void setHighlight(boolean enabled);

    void setFocusMap(boolean enabled, FocusMapType type, int level, FocusMapPinP pin);

    MonitorAssist.ReferencedBitmap getNormalBitmap();

    MonitorAssist.ReferencedBitmap getActiveBitmap();

    MonitorAssist.ReferencedBitmap getFocusMapBitmap();

    MonitorAssist.ReferencedBitmap getZebraBitmap();

    void setZebra(boolean enabled, MonitorAssist.ZebraType type, int high, int low);

    void setFalseColor(boolean enabled, MonitorAssist.FalseColorPattern pattern);

    void setElZone(boolean enabled);

    void setGammaAssist(boolean enabled);

    void setGamutType(MonitorAssist.GammaAssistColorGamutType type);

    void setSurfaceView(SurfaceView surfaceView);

    void onFrameData(ConnectionTarget target);

    void refreshHdmi();

    void notifyRedraw();

    void redrawFrames();

    void pause();
}
