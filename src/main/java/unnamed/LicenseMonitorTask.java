/*
 * An asynchronous request that sends a GET to the license monitor endpoint under the auth base URL
 * and parses the body into a LicenseResponse. The callback must be a PendingRequest: its payload
 * is the SubscriptionManager that receives errors, and its name is the id used for a follow-up
 * subscription status request.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class LicenseMonitorTask extends AsyncRequest {
	
	public LicenseMonitorTask(String url, TokenRequest requestTask, Listener callback, boolean sticky, boolean backgroundPriority) {
		super(url, requestTask, callback, sticky, backgroundPriority);
	}

	public static final Logger2 LOG4 = LoggerFactory.getLogger(LicenseMonitorTask.class.getName());

    @Override
    public Object produceResult() {
        LicenseResponse licenseResponse = null;
        try {
            // A parse failure is only logged and yields null, which onResult handles like a
            // response with no licenses.
            licenseResponse = new LicenseResponse(info.getResponseBody());
        } catch (Exception e) {
            LOG4.info("result " + e);
        }
        return licenseResponse;
    }

    @Override
    public int doWork() throws InterruptedException {
        String str = StringUtils2.concat(new StringBuilder(), ApiEndpoints.getAuthBaseUrl(), "/licenses/monitorctl");
        return info.sendRequest("GET", str, null, null);
    }

    @Override
    public void onResult(TokenRequest iCameraRequestTask, ResultCode requestStatus, Object obj) {
        LicenseResponse licenseResponse = (LicenseResponse) obj;
        final Listener callback = this.callback;
        if (callback != null) {
            PendingRequest baseRequest = (PendingRequest) callback;
            SubscriptionManager subscriptionManager = baseRequest.payload;
            // A result code with ordinal 1 leads to the license check. Any other code is converted
            // by toSubscriptionError.
            int ordinal = requestStatus.ordinal();
            if (ordinal == 1) {
                if (licenseResponse != null) {
                    List licenses = licenseResponse.licenses;
                    // At least one license is needed to go on; a null or empty list falls through
                    // to INVALID_LICENCE.
                    if (licenses != null && !licenses.isEmpty()) {
                        String lsid = baseRequest.name;
                        TokenRequestDispatcher requestExecutor = subscriptionManager.requestExecutor;
                        StatusListener2 statusListener2 = new StatusListener2();
                        statusListener2.statusSource = subscriptionManager;
                        // The fence makes the status source write visible before the listener is
                        // handed to another thread.
                        VarHandle.storeStoreFence();
                        TokenRequestDispatcher.requireExecutor(requestExecutor.executor);
                        SubscriptionStatusRequest statusRequest = new SubscriptionStatusRequest(lsid, null, statusListener2, true, true);
                        try {
                            requestExecutor.executor.submit(statusRequest);
                        } catch (Exception e) {
                            TokenRequestDispatcher.LOG.error("getUserInfo " + e);
                        }
                        return;
                    }
                }
                subscriptionManager.onEvent(ErrorCode4.INVALID_LICENCE);
                return;
            }
            subscriptionManager.onEvent(SubscriptionManager.toSubscriptionError(requestStatus));
        }
    }

}
