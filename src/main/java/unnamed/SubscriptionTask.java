package unnamed;

/**
 * The end of a subscription update that the account screen started (AccountController
 * onClickUpdate, whose result comes through ActivityHolder2 kind 2): on the main thread it
 * dismisses the progress dialog that postUpdateUi showed. Kind 1 follows a success, kind 0 an
 * error; the screen itself was already refreshed (postRefresh) on both paths.
 */
public final class SubscriptionTask implements Runnable {
    public final int kind;
    public ActivityHolder2 owner;

    public SubscriptionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AccountController controller = (AccountController) owner.target;
        AccountController.logger.debug("[Subscription] update " + (kind == 1 ? "succeeded" : "failed"));
        ActionRunnable2 dismiss = new ActionRunnable2(0);
        dismiss.target = controller;
        dismiss.run();
    }
}
