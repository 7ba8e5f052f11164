package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingPtzPanelLayout;

/**
 * A direction area of the PTZ panel (its tag is the CameraError direction, listed in the order of
 * Direction): pressing it tells the framing layout's controller to move that way, letting go (or a
 * cancelled touch) tells it to stop. A disabled area takes no touch.
 */
public final class FramingTouchListener implements View.OnTouchListener {
    public final MonitorFramingPtzPanelLayout panel;

    public FramingTouchListener(MonitorFramingPtzPanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!view.isEnabled()) {
            return false;
        }
        FramingPtzCallback callback = panel.callback;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            if (callback != null) {
                Direction direction = Direction.values()[((CameraError) view.getTag()).ordinal()];
                ((MonitorFramingLayout) callback).controller.onFramingPtzDirectionPressed(direction);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
            if (callback != null) {
                ((MonitorFramingLayout) callback).controller.onFramingPtzDirectionReleased();
            }
        }
        return true;
    }
}
