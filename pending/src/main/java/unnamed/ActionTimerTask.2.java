/*
 * Runs one timer tick per kind, mostly by handing work to another thread's queue rather than doing
 * it on the timer thread. Each branch casts target to the type its kind needs: a connection
 * holder, a shooting state updater, a pending clip flag operation, a task host or a wheel picker
 * view. Each new runnable is bound to this task before a store-store fence and only then posted,
 * so the field write is ordered before the post.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.draratro.promobile.external.avsink.AVSink;

import java.lang.invoke.VarHandle;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

// The rest of ActionTimerTask: kinds 1 (connection holder dispatch), 3 (shooting state
// updater tick), 9 (the opt-in info timer of PendingTasks.scheduleOptingInfo, which nothing
// calls), 10 (clip flag operation timeout) and the default (wheel picker update), which nothing in the
// program creates. Kinds 0, 2, 4 to 8 stand in ActionTimerTask.java.
public final class ActionTimerTask extends TimerTask
{
    @Override
    public void run()
    {
        switch (kind)
        {
            case 1:
            {
                // The connection check and the dispatch run under the holder's monitor, so other
                // code synchronized on it cannot run between them; a disconnected holder schedules
                // nothing.
                synchronized (target)
                {
                    if (((ConnectionHolder) target).isConnected())
                    {
                        DispatchQueue queue = new DispatchQueue(((ConnectionHolder) target).owner);
                        ActionDispatcher2 dispatcher = new ActionDispatcher2(26);
                        dispatcher.target = this;
                        VarHandle.storeStoreFence();
                        queue.dispatch(dispatcher, ((ConnectionHolder) target).executor);
                    }
                }
                break;
            }
            case 3:
            {
                Handler handler = ((ShootingStateUpdater) target).handler;
                DispatchRunnable runnable = new DispatchRunnable(19);
                runnable.target = this;
                VarHandle.storeStoreFence();
                handler.post(runnable);
                break;
            }
            case 10:
            {
                // stop waiting for the operation result
                MediaUtils2.logWarning("SetClipFlag SDIE_OperationResults timeout.");
                // A null callback means nobody waits; otherwise acquired is cleared before the
                // latch is released, so the waiting thread reads the timeout as not acquired.
                DispatchAdapter operationCompletion = ((PendingOperation) target).callback;
                if (operationCompletion != null) {
                    OneShotLatch oneShotLatch = (OneShotLatch) operationCompletion.target;
                    CountDownLatch countDownLatch = (CountDownLatch) operationCompletion.argument;
                    oneShotLatch.acquired = false;
                    countDownLatch.countDown();
                }
                break;
            }
            case 9:
            {
                // The host field must be a Context; the info is sent directly on the timer thread.
                MediaUtils.getTagFor(this).verbose("sendOptingPPAgreementInfo by timer");
                LogPolicy.sendOptInInfo((Context) ((PendingTasks) target).host);
                break;
            }
            default:
            {
                // View.post runs the update on the picker's UI thread instead of the timer thread.
                View picker = (WheelPicker) target;
                PickerUpdateRunnable runnable = new PickerUpdateRunnable(6);
                runnable.task = this;
                VarHandle.storeStoreFence();
                picker.post(runnable);
                break;
            }
        }
    }
}
