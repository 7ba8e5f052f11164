package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorSliderLayout;

import unnamed.StreamData;

// The rest of MonitorLandscapeLayout: the members that nothing calls (no monitor controller,
// fragment or layout asks for the stream list's binding or the live switch of a layout) and that
// use views' members nothing else declares (the sliders' portrait flag).
public class MonitorLandscapeLayout {
    @Override
    public final void bindStreamList(StreamData streamData, MonitorListUILayout listUILayout) {
        super.bindStreamList(streamData, listUILayout);
        // This runs after super so the landscape width applies last.
        listUILayout.setLayoutWidth(2131166042);
    }

    /**
     * The portrait flag comes from the current configuration, where orientation 1 is portrait,
     * even though this is the landscape layout.
     */
    @Override
    public final void setLive(boolean z) {
        final MonitorSliderLayout sliderLayout2 = sliderLayout;
        boolean z2 = true;
        // orientation 1 is portrait
        if (sliderLayout2.getContext().getResources().getConfiguration().orientation != 1) {
            z2 = false;
        }
        sliderLayout2.secondaryParts.setPortrait(z2);
        sliderLayout2.primaryParts.setPortrait(z2);
        // INVISIBLE rather than GONE keeps the layout's space while live is on.
        setVisibility(z ? View.INVISIBLE : View.VISIBLE);
    }
}
