package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;

import unnamed.StreamData;

// The rest of MonitorLandscapeLayout: the member that nothing calls (no monitor controller,
// fragment or layout asks for the stream list's binding).
public class MonitorLandscapeLayout {
    @Override
    public final void bindStreamList(StreamData streamData, MonitorListUILayout listUILayout) {
        super.bindStreamList(streamData, listUILayout);
        // This runs after super so the landscape width applies last.
        listUILayout.setLayoutWidth(2131166042);
    }
}
