/*
 * Consumer that paints a received View's background with the guide-frame line color from the
 * assist settings. The color is resolved through the marker layout's context. Both fields must be
 * set before accept runs, and the argument must be a View, or the cast fails.
 */
package unnamed;

import android.view.View;

import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMarkerLayout;

public final class MarkerColorSetter implements Consumer {
    public MonitorMarkerLayout markerLayout;
    public AssistSettings settings;

    @Override
    public void accept(Object o) {
        MonitorMarkerLayout marker = this.markerLayout;
        AssistSettings settings = this.settings;
        View v = (View) o;
        int defaultState = MonitorMarkerLayout.DEFAULT_STATE;
        LineColor lineColor = (LineColor) settings.guideFrame.value;
        v.setBackgroundColor(lineColor.getColor(marker.getContext()));
    }
}
