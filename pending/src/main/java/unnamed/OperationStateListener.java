/*
 * Tracks one operation's progress in an integer state field guarded by lock, driven by device
 * callbacks and control-job-list events. Each handler reads state under lock, switches on
 * StringUtils2.ordinal of it, may write a new state, and logs the old and new names. When a
 * handler decides the operation has finished, it counts down the waiter's latch outside the lock.
 * On failure it first sets the waiter's success holder to false and its error holder to the
 * response code. A failure callback also removes this listener from the manager's listener list,
 * and every matching control-job-list event posts a dispatch task to a worker thread.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class OperationStateListener extends BaseOperation implements DeviceCallback {

    /**
     * Compared by reference in onControlJobListEventReceived2; events for any other instance
     * return before any state change.
     */
    public EventParam target;
    public DataCollector manager;
    /**
     * Supplies the latch that releases a waiting thread, plus the success and error holders
     * written on the failure paths.
     */
    public SelectionRequest waiter;
    /**
     * Guards state: every handler reads and writes the field only inside synchronized (lock).
     */
    public Object lock;
    public int state;

  @Override
    public final void onPacket(PtpOperationCode code, long command, long event, byte[] data) {
    }

  @Override
    public final void onItems(PtpOperationCode code, List list) {
      MediaUtils2.logWithCaller(code);
      boolean releaseWait;
        synchronized (lock) {
            int localState = state;
            // This local shadows the field, so the writes below must use this.state. For example,
            // ordinal 4 sets the field to 7 and releases the latch; ordinal 1 sets it to 3 without
            // releasing.
            int state = StringUtils2.ordinal(localState);
          releaseWait = false;
            // Branches on StringUtils2.ordinal(state), not on state itself; the log line reports
            // the old and new raw values.
            switch (state) {
                case 1:
                    this.state = 3;
              releaseWait = false;
                    break;

                case 4:
                    this.state = 7;
                    releaseWait = true;
                    break;

                default:
                    releaseWait = false;
                    break;
            }

            // this.state here is the field after the switch, so in the default case both logged
            // names are the same.
            MediaUtils2.logVerbose("onOperationRequested(" + code + ") Processing Status Change. [" + CodeTables.stateName(localState) + "]->[" + CodeTables.stateName(this.state) + "]");
        }

        // The latch is counted down after leaving the synchronized block, so it is never touched
        // while lock is held.
        if (releaseWait) {
            CountDownLatch latch = (CountDownLatch) this.waiter.latch;
            latch.countDown();
        }
    }

  @Override
    public final void onEvent(PtpOperationCode code, PtpResponseCode error, List list) {
      MediaUtils2.logWithCaller(code, error);

        // Unregisters under the manager's own monitor before taking lock; this method never holds
        // both at once.
        DataCollector manager = this.manager;
        synchronized (manager) {
            ((LinkedList) manager.listeners).remove(this);
        }

        boolean complete;
        synchronized (lock) {
            int oldState = state;
            int state = StringUtils2.ordinal(oldState);

            // Ordinals 2, 5 and 6 leave state alone and do not complete. Any other ordinal sets
            // state to 4 and fails the waiter with the received error.
            switch (state) {
                case 2:
                case 5:
                case 6:
              complete = false;
              break;

                default:
                    this.state = 4;
            complete = true;
        }

            MediaUtils2.logVerbose(
                    "onOperationRequestFailed(" + code + "," + error + ") Processing Status Change. [" + CodeTables.stateName(oldState) + "]->[" + CodeTables.stateName(this.state) + "]"
                  );
    }

        // The holders are written before countDown, so a thread returning from await on this latch
        // sees both values.
        if (complete) {
            SelectionRequest waiter = this.waiter;
            ((BooleanHolder) waiter.successHolder).value = false;
            ((ValueHolder) waiter.errorHolder).value = error;

            CountDownLatch latch = (CountDownLatch) waiter.latch;
            latch.countDown();
        }
    }

    public final void onControlJobListEventReceived2(EventType type, EventParam param) {
      MediaUtils2.logWithCaller(type, param);
        // Identity comparison: an event for any other EventParam instance, even an equal one, is
        // ignored, and nothing is dispatched for it.
        if (target != param)
            return;

      boolean complete;
        if (type == EventType.OK) {
            synchronized (lock) {
          int oldState = state;
                int state = StringUtils2.ordinal(oldState);

                // With OK, ordinal 1 moves to 5 without releasing anyone. Ordinal 2 moves to 7 and
                // releases the latch, leaving the holders untouched.
                switch (state) {
                    case 1:
                        this.state = 5;
              complete = false;
              break;

                    case 2:
                        this.state = 7;
              complete = true;
              break;

                    default:
              complete = false;
              break;
                }

                MediaUtils2.logVerbose("onControlJobListEventReceived(" + type + "," + param + ") Processing Status Change. [" + CodeTables.stateName(oldState) + "]->[" + CodeTables.stateName(this.state) + "]");
            }

            if (complete) {
                CountDownLatch latch = (CountDownLatch) this.waiter.latch;
                latch.countDown();
            }

        } else {
          // Any type other than OK fails the operation with GeneralError unless the ordinal is 3,
          // 4 or 6, which leave state unchanged.
          complete = false;

            synchronized (lock) {
          int oldState = state;
                int state = StringUtils2.ordinal(oldState);

                // The default label is listed first, but a switch still matches cases 3, 4 and 6
                // before falling back to it.
                switch (state) {
                    default:
                        this.state = 6;
              complete = true;
              break;

                    case 3:
                    case 4:
                    case 6:
              break;
          }

                MediaUtils2.logVerbose("onControlJobListEventReceived(" + type + "," + param + ") Processing Status Change. [" + CodeTables.stateName(oldState) + "]->[" + CodeTables.stateName(this.state) + "]");
            }

            if (complete) {
                SelectionRequest waiter = this.waiter;
                ((BooleanHolder) waiter.successHolder).value = false;
                ((ValueHolder) waiter.errorHolder).value = PtpResponseCode.GeneralError;

                CountDownLatch latch = (CountDownLatch) waiter.latch;
                latch.countDown();
            }
        }

        // Posted for every matching event, whatever its type or the resulting state.
        DataCollector collector = this.manager;
        // The task carries the manager as target and this listener as argument; 11 is passed to
        // the constructor unchanged.
        DispatchTask2 task = new DispatchTask2(11);
        task.target = collector;
        task.argument = this;
        ThreadUtil.postOnWorker(task);
    }
}
