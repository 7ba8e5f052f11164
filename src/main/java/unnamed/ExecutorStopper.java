package unnamed;

public final class ExecutorStopper implements Listener {
    public int priority;
    public TokenRequestDispatcher worker;

    @Override
    public final void onComplete() {
        // Raised when the agreement request has ended: the executor is shut down before the shared
        // flag is cleared.
        this.worker.shutdownExecutor();
        CnPolicyManager.requestInProgress.set(false);
    }
}
