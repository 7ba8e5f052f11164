/*
 * Turns hide and show callbacks into a CountDownLatch release: both count the latch down, and
 * onHide first clears holder.acquired. The mode value picks a switch branch, but in both callbacks
 * every branch acts alike. holder and latch must be set before any callback arrives.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCountDownTask implements OperationResponseListener {
    public OneShotLatch holder;

    public CountDownLatch latch;
    public final int mode;

    public LatchCountDownTask(int i) {
        this.mode = i;
    }

    @Override
    public final void onHide() {
        switch (this.mode) {
            case 0:
                // acquired is cleared before countDown, so a thread released from await sees it as
                // false.
                this.holder.acquired = false;
                this.latch.countDown();
                return;
            default:
                this.holder.acquired = false;
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onShow() {
        switch (this.mode) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }
}
