/*
 * Submits account and token requests to a pool of three threads. Each request method builds its
 * task and submits it, logging any submit failure rather than rethrowing it. After
 * shutdownExecutor nulls the pool, submit throws NullPointerException inside the same try, so
 * later requests are only logged.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TokenRequestDispatcher {
    public static final Logger3 LOG = LoggerFactory.getLogger(TokenRequestDispatcher.class.getName());
    public ThreadPoolExecutor executor;

    public TokenRequestDispatcher() {
        // The cast holds because newFixedThreadPool returns a ThreadPoolExecutor.
        this.executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
        // throw null raises NullPointerException, so construction fails if no pool was made.
        if (this.executor == null) {
            LOG.error("mRequestExecutor == null");
            throw null;
        }
    }

    /**
     * Only logs; callers go on to use the executor regardless.
     */
    public static void requireExecutor(ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor == null) {
            LOG.error("executor == null");
        }
    }

    public final void checkServiceAvailability(ServiceAvailabilityCallback serviceAvailabilityCallback) {
        requireExecutor(this.executor);
        ServiceAvailabilityTask serviceAvailabilityTask = new ServiceAvailabilityTask(null, null, serviceAvailabilityCallback, false, false);
        try {
            this.executor.submit(serviceAvailabilityTask);
        } catch (Exception e) {
            LOG.error("getServiceAvailability " + e);
        }
    }

    public final void convertToken(String str, ResultCallback authResultCallback) {
        requireExecutor(this.executor);
        // Passes a fixed user-agent string as the last argument.
        ConvertTokenTask convertTokenTask = new ConvertTokenTask(str, null, authResultCallback, true, false, "Monitor & Control/3.1.1 (Android)");
        try {
            this.executor.submit(convertTokenTask);
        } catch (Exception e) {
            LOG.error("[CN] convertToken " + e);
        }
    }

    public final void fetchUserInfo(String str, ErrorListener userInfoCallback) {
        requireExecutor(this.executor);
        UserInfoTask userInfoTask = new UserInfoTask(str, null, userInfoCallback, true, false);
        try {
            this.executor.submit(userInfoTask);
        } catch (Exception e) {
            LOG.error("getUserInfo " + e);
        }
    }

    public final void requestPpAgreement(String str, int i, ExecutorStopper executorStopper) {
        requireExecutor(this.executor);
        PpAgreementRequest ppAgreementRequest = new PpAgreementRequest(str, null, executorStopper, true, false);
        // agreementVersion is not a constructor argument; the fence orders this store before the
        // task is submitted.
        ppAgreementRequest.agreementVersion = i;
        VarHandle.storeStoreFence();
        try {
            this.executor.submit(ppAgreementRequest);
        } catch (Exception e) {
            LOG.error("[CN] ppAgreementForCN " + e);
        }
    }

    /**
     * Stops new work and waits up to 1000 ms, then interrupts running tasks and waits another 1000
     * ms, so the call blocks for about two seconds at most. An interrupt during either wait forces
     * shutdownNow.
     */
    public final void shutdownExecutor() {
        LOG.info("shutdown");
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
            try {
                ThreadPoolExecutor threadPoolExecutor2 = this.executor;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                if (!threadPoolExecutor2.awaitTermination(1000L, timeUnit)) {
                    this.executor.shutdownNow();
                    if (!this.executor.awaitTermination(1000L, timeUnit)) {
                        LOG.error("mExecutor did not terminate");
                    }
                }
            } catch (InterruptedException e) {
                LOG.error(e.toString());
                this.executor.shutdownNow();
            }
            // Clearing the field makes a second call skip all shutdown steps.
            this.executor = null;
        }
    }
}
