package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.TimerTask;

/**
 * {@link TimerTask} that posts network loss statistics to the monitor UI.
 */
public final class NetworkLossTask extends TimerTask {

  /**
   * Monitor whose loss percentage, UI binding, loss calculator and UI lock this task reads on each
   * run.
   */
  public final LiveViewPresenter monitor;

  public final boolean reportLoss;

  /**
   * Constructs the task.
   * @param monitor monitor view displaying the loss percentage
   * @param reportLoss whether to also display the loss percentage text
   */
  public NetworkLossTask(LiveViewPresenter monitor, boolean reportLoss) {
    this.monitor = monitor;
    this.reportLoss = reportLoss;
  }

  @Override
  public final void run() {
    // The loss text is posted only when reportLoss is set and the binding is enabled; the rate
    // post below always runs.
    if (this.reportLoss) {
      String msg = String.format("Network loss  %6.3f%%", this.monitor.degree);
      MonitorController binding = this.monitor.layout.controller;
      if (binding.bound) {
        Handler handler = binding.handler;
        DispatchTask2 runnable = new DispatchTask2(17);
        runnable.target = binding;
        runnable.argument = msg;
        // The fence keeps the target and argument writes ahead of the post, so the runnable sees
        // both set.
        VarHandle.storeStoreFence();
        handler.post(runnable);
      }
    }
    // The calculator update and the rate read happen together under the monitor's UI lock.
    synchronized (this.monitor.lock) {
      LiveViewPresenter monitor = this.monitor;
      monitor.renderer.recordSample();
      MonitorController monitorUiBinding = monitor.layout.controller;
      double rate = monitor.renderer.getLastFrameRate();
      Handler handler = monitorUiBinding.handler;
      LossUpdateTask runnable = new LossUpdateTask();
      runnable.controller = monitorUiBinding;
      runnable.lossRate = rate;
      // Same fence as above, so binding and rate are stored before the runnable is posted.
      VarHandle.storeStoreFence();
      handler.post(runnable);
    }
  }
}
