package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;

// The rest of MonitorPortraitLayout: the live switch, which nothing calls (its landscape twin
// waits in MonitorLandscapeLayout.2.java).
public class MonitorPortraitLayout {
    @Override
    public final void setLive(boolean isLive) {
        setVisibility(!isLive ? View.INVISIBLE : View.VISIBLE);
    }
}
