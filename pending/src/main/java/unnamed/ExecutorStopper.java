package unnamed;

public final class ExecutorStopper implements Listener {
    public int priority;
    public TokenRequestDispatcher worker;

    @Override
    public final void onStop() {
        // The executor is shut down before the shared running flag is cleared.
        this.worker.shutdownExecutor();
        CnPolicyManager.running.set(false);
    }
}
