/*
 * Runs one of several timer jobs chosen by kind, casting target to the type that job needs, so
 * kind and target must match at construction. Kind 0 ends a Bluetooth scan, prunes stored entries
 * missing from the cache, notifies and starts a new scan. Kinds 2 and 8 are no-packet watchdogs
 * that report loss after three ticks and restart playback after five. Kind 4 steps or shuffles the
 * framing preset, and kinds 5 to 7 build status values and post them to UI handlers. Kinds 1, 3
 * and any other value do nothing.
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

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

public final class ActionTimerTask extends TimerTask
{
    public final int kind;
    public final Object target;

    public ActionTimerTask(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
            {
                ((BluetoothScanManager) target).stopScan2();
                BluetoothScanManager config = (BluetoothScanManager) target;
                // drop discovered items that were not seen again since the last run
                synchronized (config) {
                    // An empty store skips the pass, and then the cache is kept rather than
                    // cleared.
                    if (!((LinkedHashMap) config.store).isEmpty()) {
                        // Keys are collected first and removed in a second loop, because removing
                        // while iterating keySet would throw ConcurrentModificationException.
                        ArrayList<String> staleKeys = new ArrayList<>();
                        for (String key : (Set<String>) ((LinkedHashMap) config.store).keySet()) {
                            // A key stays only if the cache holds it, and an empty cache makes
                            // every key stale. Example: store {a,b} with cache {b} leaves {b},
                            // then the cache is emptied.
                            if (!((LinkedHashMap) config.cache).isEmpty() && ((LinkedHashMap) config.cache).containsKey(key)) {
                                continue;
                            }
                            staleKeys.add(key);
                        }
                        for (String key : staleKeys) {
                            ((LinkedHashMap) config.store).remove(key);
                        }
                        ((LinkedHashMap) config.cache).clear();
                    }
                }
                ((BluetoothScanManager) target).notifyListener();

                ((BluetoothScanManager) target).startLowLatencyScan();
                break;
            }
            case 2:
            {
                LiveViewPresenter player = (LiveViewPresenter) target;
                player.log.d("mNoPktCount = " + player.frameCount);
                // Ticks count only while the surface is ready and playback has started; otherwise
                // frameCount is left as is.
                if (player.surfaceReady && player.started) {
                    // The pre-increment means the tick that raises frameCount to 3 reports status
                    // 0 with false, and later ticks report again.
                    if (++player.frameCount >= 3) {
                        player.flipped = false;
                        player.listener.notifyStatus(0, false);
                    }
                    // At 5 both this branch and the one above run in the same tick.
                    if (player.frameCount >= 5) {
                        player.log.d("resetForRetry");
                        // started is rechecked under the player lock, so the sink and renderer are
                        // torn down only while playback is still marked started.
                        synchronized (player) {
                            if (player.started) {
                                player.playing = false;
                                AVSink.pause();
                                AVSink.deinit();
                                player.surfaceReady = false;
                                player.releaseRenderer();
                            }
                        }
                        try {
                            // The 5 second sleep runs on the timer's thread and holds up any other
                            // task on the same Timer.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // restart playback with the current surface
                        player.started = false;
                        // started is cleared in any case, but playback restarts only while
                        // playTimer is still set.
                        if (player.playTimer != null) {
                            player.release();
                            player.setSurfaceView(player.surfaceView);
                            player.startMonitoring(null);
                        }
                    }
                }
                break;
            }
            case 4:
            {
                int index = 0;
                AdvancedFocusItem holder = (AdvancedFocusItem) target;
                FramingPresetSelector selector = ((AssistSettingsHolder) holder.secondary).presetSelector;
                int availablePresetCount = selector.getAvailablePresets().size();
                if (selector.presetState.shuffle) {
                    // With exactly one preset, index stays 0.
                    if (availablePresetCount != 1) {
                        // Picks among the other presets: draw from n-1 values, then skip past the
                        // current one. Example: n=4 and current 1 map draws 0, 1, 2 to 0, 2, 3.
                        index = (new Random().nextInt(availablePresetCount - 1));
                        if (index >= (selector).indexOfPreset()) {
                            index++;
                        }
                    }
                } else if (((selector).indexOfPreset()) >= 0 && (selector).indexOfPreset() != availablePresetCount - 1)
                {
                    // In order mode this steps to the next preset; when the current one is last or
                    // not found (negative), index stays 0 and wraps to the first.
                    index = (((selector).indexOfPreset()) + 1);
                }
                holder.selectPreset(index);
                break;
            }
            case 5:
            {
                MonitorJpegBasePlayer player = (MonitorJpegBasePlayer) target;
                PlayerSource listener = player.playerSource;
                FrameRateCounter frameStats = player.frameStats;
                // Each counter records a sample before its rate is read below.
                frameStats.recordSample();
                FrameRateCounter timingStats = player.timingStats;
                timingStats.recordSample();
                FrameRateCounter jpegStats = player.jpegStats;
                jpegStats.recordSample();
                NumberFormat format = player.decimalFormat;
                StringBuilder builder = LogUtils.appendPair("Transfer Current:" + format.format(frameStats.getLastFrameRate()) + "fps\n", "Transfer Avg.:");

                // average of the recorded transfer rates
                ArrayList samples = frameStats.samples;
                // The counter's lock is held while summing, so samples cannot change mid-read.
                // Example: samples 30 and 20 give 25.
                ReentrantLock lock = frameStats.lock;
                lock.lock();
                double average = 0.0;
                try {
                    // With no samples the average stays 0.0, so nothing is divided by zero.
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

                // Gives four lines: current and average transfer rate, current draw rate, and lost
                // frames taken as an int from the jpeg counter.
                String frameStatsText = LogUtils.appendPair(LogUtils.appendPair(builder.append(format.format(average)).append("fps\n").toString(), "Draw Current:")
                        .append(format.format(timingStats.getLastFrameRate())).append("fps\n").toString(), "Lost Frames:").append((int) jpegStats.getLastFrameRate())
                        .toString();

                MonitorController controller = ((MonitorScreenLayout) listener).controller;
                // The stats text is posted only while the controller is bound, but the update
                // below is always posted.
                if (controller.bound)
                {
                    DispatchTask2 dispatchTask2 = new DispatchTask2(17);
                    dispatchTask2.target = controller;
                    dispatchTask2.argument = frameStatsText;
                    // The fence orders the field writes before the post, so the handler thread
                    // sees a fully set task.
                    VarHandle.storeStoreFence();
                    controller.handler.post(dispatchTask2);
                }

                double drawRate = timingStats.getLastFrameRate();
                MonitorController updateController = ((MonitorScreenLayout) listener).controller;
                Handler handler = updateController.handler;
                LossUpdateTask layoutUpdate = new LossUpdateTask();
                layoutUpdate.controller = updateController;
                // The draw rate from timingStats is passed on as lossRate.
                layoutUpdate.lossRate = drawRate;
                VarHandle.storeStoreFence();
                handler.post(layoutUpdate);
                break;
            }
            case 6:
            {
                Handler handler = ((MonitorPickerBarLayout) target).getHandler();
                // The runnable carries this task, and the view's handler runs it on that handler's
                // thread.
                DispatchRunnable2 runnable = new DispatchRunnable2(24);
                (runnable).payload = this;
                VarHandle.storeStoreFence();
                handler.post(runnable);
                break;
            }
            case 7:
            {
                StreamRecordingController controller = (StreamRecordingController) target;
                controller.getClass();
                // Elapsed whole seconds, so startTime must be in nanoTime seconds too. Example:
                // 1005 minus 1000 gives 5, which is formatted for display.
                long elapsedSeconds = System.nanoTime() / 1000000000L - controller.startTime;
                MonitorFragment fragment = controller.encoder;
                String dateString = ByteStrings.formatDuration(elapsedSeconds);
                fragment.getClass();
                ElapsedTimeUpdate update = new ElapsedTimeUpdate();
                update.fragment = fragment;
                // The update posts the text with visible set to true.
                update.visible = true;
                update.text = dateString;
                VarHandle.storeStoreFence();
                fragment.postTask(update);
                break;
            }
            case 8:
                checkNoPacketCount();
                break;
        }
    }

    /**
     * Watchdog tick for MonitorVericPlayer. It counts ticks in frameRateConverterPhase, reports
     * loss at three and restarts the receiver core at five, but only while a watchdog timer
     * exists.
     */
    private void checkNoPacketCount() {
        MonitorVericPlayer.LOG.verbose("[VERIC] mNoPktCount = " + ((MonitorVericPlayer) target).frameRateConverterPhase);
        final MonitorVericPlayer player = (MonitorVericPlayer) target;
        // With no watchdogTimer the tick returns without counting.
        synchronized (player.watchdogTimerLock) {
            if (player.watchdogTimer == null) {
                return;
            }
        }

        player.frameRateConverterPhase++;
        if (player.frameRateConverterPhase >= 3) {
            player.coreState = 2;
            player.callback.notifyStatus(0, false);
        }

        if (player.frameRateConverterPhase >= 5) {
            // Skip when another reset is already running
            boolean restartInProgress = false;
            // Only when restartStatus is 1 does a tick claim the restart by setting 3 under
            // restartLock. Any other value means a reset is already running, so this tick skips,
            // and at most one reset runs at a time.
            synchronized (player.restartLock) {
                if (player.restartStatus != 1) {
                    restartInProgress = true;
                }
                if (!restartInProgress) {
                    player.restartStatus = 3;
                }
            }

            if (restartInProgress) {
                MonitorVericPlayer.LOG.warn("[VERIC] receiver reset processing. [skip. restarting now...]");
                return;
            }

            MonitorVericPlayer.LOG.info("[VERIC] receiver reset processing. [start]");
            player.stopReceiverCore();
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The timer is checked again after the sleep, and the core starts only if the timer is
            // still set.
            if (player.watchdogTimer != null) {
                player.startReceiverCore();
            } else {
                MonitorVericPlayer.LOG.warn("[VERIC] receiver reset processing. [Start not processed.]");
            }
            synchronized (player.restartLock) {
                // The status goes back to 1 whether or not start ran, so a later tick can reset
                // again.
                player.restartStatus = 1;
            }
            MonitorVericPlayer.LOG.info("[VERIC] receiver reset processing. [end]");
        }
    }
}
