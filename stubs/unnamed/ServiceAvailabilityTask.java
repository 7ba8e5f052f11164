/*
 * Stand-in for the sign-in service's availability check (see SignInServiceStandIn): answers with
 * the stand-in's result, by default CONNECTION_ERROR and no availability.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ServiceAvailabilityTask implements Callable<Object> {
    private final ServiceAvailabilityCallback callback;

    public ServiceAvailabilityTask(String accessToken, Object request, ServiceAvailabilityCallback callback,
            boolean withToken, boolean verifySsl) {
        this.callback = callback;
    }

    @Override
    public Object call() {
        final ResultCode code = SignInServiceStandIn.code();
        JSONObject body = SignInServiceStandIn.body();
        final ServiceAvailability availability = body == null ? null : new ServiceAvailability(body);
        if (callback != null) {
            SignInServiceStandIn.post(() -> {
                callback.onSubscriptionResult(code, availability);
                callback.onComplete();
            });
        }
        return availability;
    }
}
