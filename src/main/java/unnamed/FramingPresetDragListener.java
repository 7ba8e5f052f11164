/*
 * Handles drag events on one of the two scroll edges of a MonitorFramingPresetList. Entering an
 * edge starts scrolling toward it, and a drop or leaving the edge stops scrolling and moves the
 * dragged preset to the edge preset index. direction 0 selects the left edge and
 * findEdgePresetIndex(false); any other value selects the right edge and true. The presetList
 * field must be set before events arrive.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList;

public final class FramingPresetDragListener implements View.OnDragListener {

    public MonitorFramingPresetList presetList;
    public final int direction;

    public FramingPresetDragListener(int direction) {
        this.direction = direction;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        switch (this.direction) {
            case 0: {
                MonitorFramingPresetList presetList = this.presetList;
                int i = MonitorFramingPresetList.DEFAULT_INDEX;
                // Action 3 is a drop and action 6 is the drag leaving the view (DragEvent
                // constants); both stop scrolling and move the dragged preset to the edge index.
                // Action 5, the drag entering, sets the scroll direction and posts scrollRunnable
                // after scrollDelay. Every action returns true, which keeps drag events coming to
                // this view.
                switch (event.getAction()) {
                    case 3:
                    case 6:
                        presetList.scrollState = ScrollState.STOP;
                        presetList.dragTargetIndex = presetList.findEdgePresetIndex(false);
                        presetList.moveDraggedPreset();
                        return true;
                    case 5:
                        presetList.scrollState = ScrollState.SCROLL_LEFT;
                        presetList.handler.postDelayed(presetList.scrollRunnable, presetList.scrollDelay);
                        return true;
                    default:
                        return true;
                }
            }
            default: {
                MonitorFramingPresetList presetList = this.presetList;
                int i = MonitorFramingPresetList.DEFAULT_INDEX;
                switch (event.getAction()) {
                    case 3:
                    case 6:
                        presetList.scrollState = ScrollState.STOP;
                        presetList.dragTargetIndex = presetList.findEdgePresetIndex(true);
                        presetList.moveDraggedPreset();
                        return true;
                    case 5:
                        presetList.scrollState = ScrollState.SCROLL_RIGHT;
                        presetList.handler.postDelayed(presetList.scrollRunnable, presetList.scrollDelay);
                        return true;
                    default:
                        return true;
                }
            }
        }
    }

}
