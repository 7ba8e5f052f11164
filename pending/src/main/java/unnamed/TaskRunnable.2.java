/*
 * Runs one of several unrelated actions chosen by taskType, casting the shared target field to the
 * type that kind expects. A target of the wrong type throws ClassCastException at run time, and
 * each branch returns after its action.
 */
package unnamed;

import android.view.View;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem.SelectItemLayoutManager;

// The rest of TaskRunnable: kinds 0 (lifecycle dispatch of a process lifecycle copy), 1 (SSH
// client teardown), 3 (centring a select-item list) and 5 (a view hidden), and the default (a
// wheel picker's relayout), which nothing in the program creates (the licence text loader is
// DelayedTask kind 16). Kinds 2 and 4 (the snapshot preview shown) stand in TaskRunnable.java.
public final class TaskRunnable implements Runnable {
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                LifecycleState state = (LifecycleState) this.target;
                androidx.lifecycle.LifecycleRegistry registry = state.registry;
                // ON_PAUSE goes out only when resumedCounter is 0, and pauseSent records that a
                // pause was sent so the stop check below can require it.
                if (state.resumedCounter == 0) {
                    state.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs both startedCounter at 0 and pauseSent already true.
                if (state.startedCounter == 0 && state.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    state.stopSent = true;
                    return;
                }
                return;
            case 1:
                SshClient2 terminator = (SshClient2) this.target;
                // Teardown calls stopTunnel, disconnect and deleteInstance in that order and then
                // clears client, so a second run finds null and does nothing.
                if (terminator.client != null) {
                    Logger3 logger = CameraFocusStateReader.LOG;
                    logger.info("SshClientTerminator terminate START.");
                    terminator.client.stopTunnel();
                    terminator.client.disconnect();
                    terminator.client.deleteInstance();
                    terminator.client = null;
                    logger.info("SshClientTerminator terminate FINISHED.");
                    return;
                }
                return;
            case 3:
                SelectItemLayoutManager selectItemLayoutManager = (SelectItemLayoutManager) this.target;
                View firstChild = selectItemLayoutManager.getChildAt(0);
                if (firstChild != null) {
                    int measuredHeight = firstChild.getHeight();
                    // This is the height left after twice the dimension resource is taken off, and
                    // the offset centres the first child within it. For example, a height of 600,
                    // a dimension of 50 and a child of 100 give i2 = 500 and an offset of 250 − 50
                    // = 200.
                    int i2 = selectItemLayoutManager.height - (selectItemLayoutManager.context.getResources().getDimensionPixelSize(2131165470) * 2);
                    int i3 = selectItemLayoutManager.pendingScrollPosition;
                    selectItemLayoutManager.scrollPosition = i3;
                    selectItemLayoutManager.scrollOffset = (i2 / 2) - (measuredHeight / 2);
                    ScrollState savedState = selectItemLayoutManager.savedState;
                    if (savedState != null) {
                        savedState.anchorPosition = -1;
                    }
                    selectItemLayoutManager.requestLayout();
                    // The pending position is reset to -1 once it has been copied into
                    // scrollPosition.
                    selectItemLayoutManager.pendingScrollPosition = -1;
                    return;
                }
                return;
            case 5:
                ((View) this.target).setVisibility(View.GONE);
                return;
            default:
                ((WheelPicker) ((WatchdogTask) this.target).target).requestLayout();
                return;
        }
    }
}
