package unnamed;

import java.time.Instant;

import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;

/**
 * One object serves many callback interfaces. `kind` picks the behaviour in methods that switch on
 * it, and `target` is cast to whatever type each method expects. A target of the wrong type fails
 * with ClassCastException at the first use.
 *
 * Here: the subscription result for AccountController (kind 2) and AfterSignInActivity (kind 4),
 * the token refresh's error report (kind 7, DispatchRunnable2), the job list panels' selection
 * (kind 23), and the holders of the job connector (kind 24) and of MainActivity's menu (kind 27).
 * The other roles wait in ActivityHolder2.2.java (pending).
 */
public class ActivityHolder2 implements TimestampedEventListener, ProgressListener {
    /**
     * Set once in the constructor. The values 2, 14 and 16 select branches in this class; every
     * other value takes each switch's default branch.
     */
    public final int kind;
    public Object target;

    @Override
    public void onEvent(ErrorCode4 subscriptionError) {
        // Kind 2 handles the subscription error for AccountController. Any other kind just sends
        // the sign-in screen to main.
        switch (kind) {
            case 2: {
                AccountController.logger.warn("onGetSubscriptionError {}", subscriptionError);
                AccountController accountController = (AccountController) target;
                accountController.postRefresh();
                // The task argument is 0 on this error path and 1 on the success path, and both
                // run on the main thread.
                SubscriptionTask subscriptionTask = new SubscriptionTask(0);
                subscriptionTask.owner = this;
                ThreadUtil.runOnMainThread(subscriptionTask);
                break;
            }
            default: {
                AfterSignInActivity activity = (AfterSignInActivity) target;
                activity.goToMain();
                break;
            }
        }
    }

    /**
     * Codes 1, 2 and 3 map to specific errors. Every other value, including 0 and negatives,
     * reports OTHER_ERROR.
     */
    public void reportErrorCode(int i) {
        MessageListener messageListener = (MessageListener) target;
        if (i == 1) {
            messageListener.onResult(ErrorType2.SERVER_MAINTENANCE);
        } else if (i == 2) {
            messageListener.onResult(ErrorType2.CONNECT_ERROR);
        } else if (i == 3) {
            messageListener.onResult(ErrorType2.AUTH_ERROR);
        } else {
            messageListener.onResult(ErrorType2.OTHER_ERROR);
        }
    }

    /**
     * Kind 23: the checked jobs of a job list panel changed; the presenter's bottom menu offers the
     * actions for the tab's checked jobs.
     */
    @Override
    public void onSelectionChanged() {
        JobListPresenter presenter = (JobListPresenter) target;
        presenter.updateMenu(presenter.jobListTab.getCurrentJobType());
    }

    @Override
    public void onTimestamped(String str, Instant instant) {
        switch (kind) {
            case 2: {
                AccountController.logger.info("onGetSubscriptionSuccess");
                AccountController accountController = (AccountController) target;
                accountController.postRefresh();
                // The session is refreshed only when one exists and is no longer valid. No session
                // means no refresh.
                CacheManager current = SessionManager.getCurrent();
                if (current != null && !current.isValid()) {
                    SessionManager.refresh();
                    ActionRunnable2 actionRunConnected = new ActionRunnable2(3);
                    actionRunConnected.owner = accountController;
                    ThreadUtil.runOnMainThread(actionRunConnected);
                }
                SubscriptionTask subscriptionTask = new SubscriptionTask(1);
                subscriptionTask.owner = this;
                ThreadUtil.runOnMainThread(subscriptionTask);
                break;
            }
            default: {
                CacheManager current2 = SessionManager.getCurrent();
                if (current2 != null && !current2.isValid()) {
                    SessionManager.refresh();
                }
                AfterSignInActivity activity = (AfterSignInActivity) target;
                activity.goToMain();
                break;
            }
        }
    }

    /**
     * `target` stays null until it is assigned, and every method that casts and dereferences it
     * would then fail.
     */
    public ActivityHolder2(int i) {
        this.kind = i;
    }
}
