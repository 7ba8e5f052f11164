package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.VectorScopeScale;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;

// The rest of TouchHandler: kind 0 (the assist graph layout), which nothing creates
// (MonitorAssistGraphLayout attaches its own private TouchHandler). The kept kinds stand in
// TouchHandler.java.
public final class TouchHandler implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (kind) {
        case 0:
            final MonitorAssistGraphLayout monitorAssistGraphLayout = (MonitorAssistGraphLayout)target;
            final VectorScopeScale scale = MonitorAssistGraphLayout.DEFAULT_SCALE;
            // On ACTION_DOWN (0) the graph is raised above its siblings. false is returned, so the
            // touch is not consumed.
            if (event.getActionMasked() == 0) {
                monitorAssistGraphLayout.bringToFront();
            }
            return false;
        }
    }
}
