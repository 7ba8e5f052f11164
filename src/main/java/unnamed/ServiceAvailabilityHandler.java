package unnamed;

/**
 * Hears the service availability check that SubscriptionManager runs (DelayedTask kind 24) before
 * it asks for the subscription license outside China: an available service goes on to the license
 * request, any other answer ends the head request with its subscription error.
 */
public final class ServiceAvailabilityHandler implements ServiceAvailabilityCallback {
    public SubscriptionManager manager;

    @Override
    public final void onSubscriptionResult(ResultCode resultCode, ServiceAvailability availability) {
        if (resultCode == ResultCode.SUCCEEDED && availability != null && availability.available) {
            manager.requestSubscriptionLicense();
            return;
        }
        SubscriptionManager.LOG.warn("getServiceAvailability failed: " + resultCode.name());
        manager.onEvent(SubscriptionManager.toSubscriptionError(resultCode));
    }
}
