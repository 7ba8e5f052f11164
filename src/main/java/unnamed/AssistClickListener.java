package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;

/**
 * The click listener of a monitor header favorite slot whose assist is an action rather than a
 * toggle (kind 7): SNAPSHOT takes a snapshot, or shows the subscription guide without the feature;
 * ROTATION turns the monitor image by 90 degrees, wrapping at 360.
 */
public final class AssistClickListener implements View.OnClickListener {
    public final int kind;
    public MonitorHeaderLayout owner;
    public AssistType type;

    public AssistClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MonitorController controller = this.owner.controller;
        if (this.type == AssistType.SNAPSHOT) {
            controller.presenter.showSnapshotSubscriptionPrompt(true);
            return;
        }
        float degree = (ScreenState.getScreenDegree() + 90.0f) % 360.0f;
        PreferenceStore.put(PreferenceKey.MONITOR_SCREEN_DEGREE, degree);
        controller.screenLayout.setCurrentRotate(degree);
    }
}
