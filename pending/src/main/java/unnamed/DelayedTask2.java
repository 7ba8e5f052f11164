/*
 * Runs one action on its PlayerController target, chosen by kind. Kind 0 marks a pending retry,
 * kind 1 calls update, and any other kind asks the callback to continue loading unless the target
 * was released.
 */
package unnamed;

public final class DelayedTask2 implements Runnable {
    public final int kind;
    /**
     * This must be assigned before run, because every branch dereferences it.
     */
    public PlayerController target;

    public DelayedTask2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.retryPending = true;
                break;
            case 1:
                this.target.update();
                break;
            default:
                if (!this.target.released) {
                    PlaybackCallback playbackInterface = this.target.callback;
                    playbackInterface.getClass();
                    playbackInterface.onContinueLoading(this.target);
                }
                break;
        }
    }
}
