package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * The answer to one half (kind 0 the first, kind 1 the second) of a remote button operation that
 * CameraPropertyStore sends and waits for: an answer with items counts down the latch, an error
 * event also clears the shared success flag first.
 */
public final class PressReleaseCallback implements OperationResponseListener {
    public final int kind;
    public CountDownLatch latch;
    public SetPropertyResultHolder success;

    public PressReleaseCallback(int kind) {
        this.kind = kind;
    }

    /** The camera answered the operation. */
    @Override
    public final void onShow() {
        this.latch.countDown();
    }

    /** The camera refused the operation. */
    @Override
    public final void onHide() {
        this.success.result = false;
        this.latch.countDown();
    }
}
