/*
 * Runs one step of a BackgroundTask's life, chosen by kind. Kind 0 executes the task and posts a
 * kind 1 step to BackgroundTask.MAIN_HANDLER. Kind 1 finishes the task and delivers its result.
 * Any other value shows a panel while the task is still pending. The owner's pendingTasks and the
 * parent's listeners decide whether the callback may still run, and lastResult carries the result
 * from step 0 to step 1.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.invoke.VarHandle;

public final class StateTransitionTask implements Runnable {
    public StateTransitionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        boolean z = true;
        switch (this.kind) {
            case 0:
                BackgroundTask backgroundTask = this.target;
                backgroundTask.postOnMainThread();
                // The result is stored on the task before the kind 1 step is posted, so that step
                // can read it.
                BackgroundTaskResult queueItem = backgroundTask.execute();
                backgroundTask.lastResult = queueItem;
                Handler handler = BackgroundTask.MAIN_HANDLER;
                StateTransitionTask stateTransitionTask = new StateTransitionTask(1);
                stateTransitionTask.target = backgroundTask;
                // Orders the target store before the post publishes the new runnable.
                VarHandle.storeStoreFence();
                handler.post(stateTransitionTask);
                return;
            case 1:
                BackgroundTask backgroundTask2 = this.target;
                backgroundTask2.onFinished();
                BaseViewModel baseSession2 = backgroundTask2.parent;
                // Without a parent, removal counts as done.
                boolean remove = baseSession2 != null ? baseSession2.listeners.remove(backgroundTask2) : true;
                BaseDeviceFragment baseDeviceFragment = backgroundTask2.owner;
                if (baseDeviceFragment != null) {
                    // contains and remove happen under one lock, so only one caller can claim the
                    // task.
                    synchronized (baseDeviceFragment.pendingTasks) {
                        if (baseDeviceFragment.pendingTasks.contains(backgroundTask2)) {
                            baseDeviceFragment.pendingTasks.remove(backgroundTask2);
                        } else {
                            z = false;
                        }
                    }
                    // When an owner exists, its pendingTasks decide the outcome, replacing the
                    // parent's answer.
                    remove = z;
                }
                OverlayPopup overlayPopup = backgroundTask2.listener;
                if (overlayPopup != null) {
                    // The panel shown by the default step is closed before the callback runs.
                    overlayPopup.dismiss(false);
                    backgroundTask2.listener = null;
                }
                // A task already gone from its owner's pendingTasks gets no callback; only a
                // warning is logged.
                if (remove) {
                    backgroundTask2.callback.accept(backgroundTask2.lastResult);
                } else {
                    BackgroundTask.LOG.warn("{} throw callback.", backgroundTask2.getClass().getSimpleName());
                }
                return;
            default:
                BackgroundTask backgroundTask3 = this.target;
                BaseDeviceFragment baseDeviceFragment2 = backgroundTask3.owner;
                if (baseDeviceFragment2 != null) {
                    boolean contains;
                    synchronized (baseDeviceFragment2.pendingTasks) {
                        contains = baseDeviceFragment2.pendingTasks.contains(backgroundTask3);
                    }
                    // The panel appears only while the task is still pending and the owner can
                    // build a context menu. createContextMenu is called again to make the panel
                    // itself.
                    if (contains && backgroundTask3.owner.createContextMenu() != null) {
                        // The code of mode picks the dialog style; codes other than 1 and 2 show
                        // nothing (code 3's progress dialog waits in StateTransitionTask.2).
                        switch (StringUtils2.codeOf(backgroundTask3.mode)) {
                            case 1:
                                FrameOverlayPresenter holder = backgroundTask3.owner.createContextMenu().createBlankPanel();
                                holder.show();
                                // Kept in listener so the kind 1 step can dismiss it.
                                backgroundTask3.listener = holder;
                                break;
                            case 2:
                                FrameOverlayPresenter presenter2 = backgroundTask3.owner.createContextMenu().createBlankPanel();
                                PlayerBridge bridge = new PlayerBridge(11);
                                bridge.target = backgroundTask3;
                                VarHandle.storeStoreFence();
                                View m_video = (Button) presenter2.touchTarget.findViewById(2131298072);
                                m_video.setVisibility(0);
                                // Code 2 adds a visible button whose click runs a PlayerBridge
                                // aimed at this task.
                                m_video.setOnClickListener(new ViewActionListener(presenter2, bridge));
                                presenter2.show();
                                backgroundTask3.listener = presenter2;
                                break;
                        }
                    }
                }
                return;
        }
    }

    public final int kind;
    public BackgroundTask target;
}
