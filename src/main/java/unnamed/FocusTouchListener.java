package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;

/**
 * Touch focus on the focus frame: while its touch focus mark is enabled, a tap on the streaming
 * picture moves the mark there and asks the camera to focus at that point (as fractions of the
 * picture, mirrored back when the picture is shown flipped). Taps outside the picture, and every
 * touch while touch focus is off, are left to the views below.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public final MonitorDrawFocusFramingFrame frame;

    public FocusTouchListener(MonitorDrawFocusFramingFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchFocusView mark = touchFocusMark();
        if (mark == null) {
            return false;
        }
        synchronized (frame.lock) {
            if (!mark.isEnabled()) {
                return false;
            }
        }
        RectF picture = frame.getStreamingViewRect();
        if (picture.width() <= 0.0f || picture.height() <= 0.0f || !picture.contains(event.getX(), event.getY())) {
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        double x = (event.getX() - picture.left) / picture.width();
        double y = (event.getY() - picture.top) / picture.height();
        if (frame.getHorizontalFlip()) {
            x = 1.0d - x;
        }
        synchronized (frame.lock) {
            mark.moveTo(x, y);
        }
        frame.invalidate();
        if (frame.layout != null) {
            frame.layout.touchFocus(x, y);
        }
        return true;
    }

    private TouchFocusView touchFocusMark() {
        synchronized (frame.lock) {
            List<TrackingObject> layer = frame.obs == null ? null : frame.obs.get("TOUCH_FOCUS");
            if (layer == null || layer.isEmpty()) {
                return null;
            }
            return (TouchFocusView) layer.get(0);
        }
    }
}
