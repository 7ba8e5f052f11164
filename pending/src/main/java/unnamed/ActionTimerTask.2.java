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
// updater tick), 5 (JPEG player statistics), 7 (recording elapsed time), 9 (privacy agreement
// opt-in send), 10 (clip flag operation timeout) and the default (wheel picker update), which
// nothing in the program creates. Kinds 0, 2, 4, 6 and 8 stand in ActionTimerTask.java.
public final class ActionTimerTask extends TimerTask
{
    @Override
    public void run()
    {
        switch (kind)
        {
            case 1:
            {
                // The connected check and the dispatch share the target's lock, so nothing is
                // queued once the holder is no longer connected.
                synchronized (target)
                {
                    if (((ConnectionHolder) target).isConnected())
                    {
                        DispatchQueue queue = new DispatchQueue(((ConnectionHolder) target).owner);
                        ActionDispatcher2 dispatcher = new ActionDispatcher2(26);
                        dispatcher.target = this;
                        // The fence orders the field store before the object is handed to another
                        // thread; the later cases use it the same way.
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
            case 5:
            {
                // Each counter records a sample before its rates are read for the overlay text.
                MonitorJpegBasePlayer player = (MonitorJpegBasePlayer) target;
                PlayerSource listener = player.listener;
                FrameRateCounter frameStats = player.frameStats;
                frameStats.recordSample();
                FrameRateCounter timingStats = player.timingStats;
                timingStats.recordSample();
                FrameRateCounter jpegStats = player.jpegStats;
                jpegStats.recordSample();
                NumberFormat format = player.decimalFormat;
                StringBuilder builder = LogUtils.appendPair("Transfer Current:" + format.format(frameStats.getLastFrameRate()) + "fps\n", "Transfer Avg.:");

                // average of the recorded transfer rates
                ArrayList samples = frameStats.samples;
                // Samples are read under the counter's own lock; an empty list gives 0.0 instead
                // of dividing by zero.
                ReentrantLock lock = frameStats.lock;
                lock.lock();
                double average = 0.0;
                try {
                    if (samples.size() > 0) {
                        samples.getClass();
                        for (Number number : (ArrayList<Number>) samples) {
                            average += number.doubleValue();
                        }
                        average /= (double) samples.size();
                    }
                } finally {
                    lock.unlock();
                }

                String frameStatsText = LogUtils.appendPair(LogUtils.appendPair(builder.append(format.format(average)).append("fps\n").toString(), "Draw Current:")
                        .append(format.format(timingStats.getLastFrameRate())).append("fps\n").toString(), "Lost Frames:").append((int) jpegStats.getLastFrameRate())
                        .toString();

                MonitorController controller = ((MonitorScreenLayout) listener).controller;
                // The statistics text is posted only while the controller is bound; the update
                // below is posted regardless.
                if (controller.bound)
                {
                    DispatchTask2 dispatchTask2 = new DispatchTask2(17);
                    dispatchTask2.target = controller;
                    dispatchTask2.argument = frameStatsText;
                    VarHandle.storeStoreFence();
                    controller.handler.post(dispatchTask2);
                }

                // The update receives the draw rate from timingStats.
                double drawRate = timingStats.getLastFrameRate();
                MonitorController updateController = ((MonitorScreenLayout) listener).controller;
                Handler handler = updateController.handler;
                LossUpdateTask layoutUpdate = new LossUpdateTask();
                layoutUpdate.controller = updateController;
                layoutUpdate.lossRate = drawRate;
                VarHandle.storeStoreFence();
                handler.post(layoutUpdate);
                break;
            }
            case 7:
            {
                StreamRecordingController controller = (StreamRecordingController) target;
                controller.getClass();
                // Whole seconds on the monotonic nanoTime clock; startTimeSeconds must come from
                // the same clock. nanoTime 125_500_000_000 and start 100 give 25.
                long elapsedSeconds = System.nanoTime() / 1000000000L - controller.startTimeSeconds;
                MonitorFragment fragment = controller.encoder;
                String dateString = DateCalculator.appendTime(elapsedSeconds);
                fragment.getClass();
                ElapsedTimeUpdate update = new ElapsedTimeUpdate();
                update.fragment = fragment;
                update.visible = true;
                update.text = dateString;
                VarHandle.storeStoreFence();
                fragment.postTask(update);
                break;
            }
            case 9:
            {
                MediaUtils.getTagFor(this).verbose("sendOptingPPAgreementInfo by timer");
                LogPolicy.sendOptInInfo((Context) ((SpatializerHolder) target).context);
                break;
            }
            case 10:
            {
                // stop waiting for the operation result
                MediaUtils2.logWarning("SetClipFlag SDIE_OperationResults timeout.");
                DispatchAdapter operationCompletion = ((PendingOperation) target).callback;
                // Nothing is released when no operation is pending.
                if (operationCompletion != null) {
                    OneShotLatch oneShotLatch = (OneShotLatch) operationCompletion.target;
                    CountDownLatch countDownLatch = (CountDownLatch) operationCompletion.argument;
                    // acquired is cleared before countDown, so the thread woken from await sees
                    // the timeout result.
                    oneShotLatch.acquired = false;
                    countDownLatch.countDown();
                }
                break;
            }
            default:
            {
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
