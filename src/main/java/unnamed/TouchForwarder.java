package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;

/**
 * Moves the assist graph panel of a MonitorAssistViewLayout by dragging it: kind 0 listens on the
 * graph itself, kind 1 on the graph's inner panel, whose touches would otherwise not reach the
 * graph. The graph follows the finger (raw screen coordinates, since the graph itself moves), stays
 * inside the layout, and its place is kept in the layout's graphPanelData, which onLayout restores.
 * A disabled (locked) view takes no touch.
 */
public final class TouchForwarder implements View.OnTouchListener {
    public final int kind;
    public final MonitorAssistViewLayout layout;

    public TouchForwarder(int kind, MonitorAssistViewLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!view.isEnabled()) {
            return false;
        }
        MonitorAssistGraphLayout graph = (MonitorAssistGraphLayout) ((LayoutBindings) layout.getBinding().rightPanel).scrollView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layout.setLastTouchX(event.getRawX());
                layout.setLastTouchY(event.getRawY());
                layout.setDragOffsetX(graph.getX());
                layout.setDragOffsetY(graph.getY());
                layout.bringGraphToFront();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = layout.getDragOffsetX() + event.getRawX() - layout.getLastTouchX();
                float y = layout.getDragOffsetY() + event.getRawY() - layout.getLastTouchY();
                x = Math.max(0f, Math.min(x, (float) (layout.getWidth() - graph.getWidth())));
                y = Math.max(0f, Math.min(y, (float) (layout.getHeight() - graph.getHeight())));
                graph.setX(x);
                graph.setY(y);
                GraphPanelPos pos = layout.getGraphPanelData();
                pos.x = x;
                pos.y = y;
                pos.width = graph.getWidth();
                pos.height = graph.getHeight();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }
}
