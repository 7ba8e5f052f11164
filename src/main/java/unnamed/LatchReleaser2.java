/*
 * Releases a CountDownLatch when an operation response is shown or hidden. Both kinds behave the
 * same in each method.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser2 implements OperationResponseListener {
    public CountDownLatch latch;
    public OneShotLatch oneShotLatch;
    public final int kind;

    public LatchReleaser2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow() {
        switch (kind) {
            case 0:
                latch.countDown();
                break;
            default:
                latch.countDown();
                break;
        }
    }

    @Override
    public final void onHide() {
        switch (kind) {
            case 0:
                // The acquired flag is cleared before countDown, so by the latch's happens-before
                // rule a thread returning from await sees it cleared.
                OneShotLatch manager = oneShotLatch;
                manager.acquired = false;
                latch.countDown();
                break;
            default:
                OneShotLatch manager2 = oneShotLatch;
                manager2.acquired = false;
                latch.countDown();
                break;
        }
    }
}
