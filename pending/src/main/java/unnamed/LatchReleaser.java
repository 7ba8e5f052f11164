/*
 * Completion listener that counts down its latch once per callback; a finish also clears the
 * owner's acquired flag first, while a cancel leaves that flag unchanged. Every mode value takes
 * the same path in both methods.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements CompletionListener {
    public OneShotLatch owner;
    public CountDownLatch latch;
    public final int mode;

    public LatchReleaser(int mode) {
        this.mode = mode;
    }


    @Override
    public void onFinished() {
        switch (this.mode) {
            case 0:
                this.owner.acquired = false;
                this.latch.countDown();
                return;
            default:
                this.owner.acquired = false;
                this.latch.countDown();
        }
    }


    @Override
    public void onCancelled() {
        switch (this.mode) {
            case 0:
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
        }
    }
}
