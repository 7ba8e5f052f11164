package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;

/**
 * A resize handle of the assist graph panel of a MonitorAssistViewLayout: dragging it resizes the
 * graph from its bottom corner, the left one (isLeft: the left edge moves with the finger) or the
 * right one (the right edge moves). The size keeps the minimum (assist_view_min_width/height) and
 * stays inside the layout; it is kept in graphPanelData, which onLayout applies. The handle's icon
 * shows pressed while it is dragged. A disabled (locked) handle takes no touch.
 */
public final class AssistDragListener implements View.OnTouchListener {
    public final MonitorAssistViewLayout layout;
    public final AlphaImageView icon;
    public final boolean isLeft;

    public AssistDragListener(MonitorAssistViewLayout layout, AlphaImageView icon, boolean isLeft) {
        this.layout = layout;
        this.icon = icon;
        this.isLeft = isLeft;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!view.isEnabled()) {
            return false;
        }
        MonitorAssistGraphLayout graph = (MonitorAssistGraphLayout) ((LayoutBindings) layout.getBinding().rightPanel).scrollView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                icon.setPressed(true);
                layout.setLastTouchX(event.getRawX());
                layout.setLastTouchY(event.getRawY());
                layout.setDragOffsetX(graph.getX());
                layout.setDragOffsetY(graph.getY());
                layout.setGraphWidth(graph.getWidth());
                layout.setGraphHeight(graph.getHeight());
                layout.bringGraphToFront();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int minWidth = layout.getResources().getDimensionPixelSize(R.dimen.assist_view_min_width);
                int minHeight = layout.getResources().getDimensionPixelSize(R.dimen.assist_view_min_height);
                float dx = event.getRawX() - layout.getLastTouchX();
                float dy = event.getRawY() - layout.getLastTouchY();
                float left = layout.getDragOffsetX();
                float top = layout.getDragOffsetY();
                float right = left + layout.getGraphWidth();
                if (isLeft) {
                    left = Math.max(0f, Math.min(left + dx, right - minWidth));
                } else {
                    right = Math.min((float) layout.getWidth(), Math.max(right + dx, left + minWidth));
                }
                float bottom = Math.min((float) layout.getHeight(), Math.max(top + layout.getGraphHeight() + dy, top + minHeight));
                GraphPanelPos pos = layout.getGraphPanelData();
                pos.x = left;
                pos.y = top;
                pos.width = (int) (right - left);
                pos.height = (int) (bottom - top);
                layout.requestLayout();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                icon.setPressed(false);
                return true;
            default:
                return false;
        }
    }
}
