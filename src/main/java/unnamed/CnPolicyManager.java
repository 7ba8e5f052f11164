package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The China region's privacy policy agreement record: requestInProgress is set while an agreement
 * request is out, and cleared when it stops or could not be submitted.
 */
public final class CnPolicyManager {
    public static final CnPolicyManager INSTANCE = new CnPolicyManager();

    public static final AtomicBoolean requestInProgress = new AtomicBoolean(false);

    private CnPolicyManager() {
    }

    /**
     * Sends the privacy policy agreement that is still pending (China, once signed in): one request
     * at a time, with the stored access token and the current policy version. The request's end
     * clears requestInProgress (ExecutorStopper), and its success the pending flag.
     */
    public void sendPendingAgreement() {
        if (!requestInProgress.compareAndSet(false, true)) {
            AppLogger.of(this).debug("[CN] PpAgreementManager request already in progress");
            return;
        }
        new StyledValue(AppVersions.getPrivacyPolicyVersion(), 12).onStatus(TokenStore.snapshot());
    }
}
