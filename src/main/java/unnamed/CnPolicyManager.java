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
}
