package unnamed;

/**
 * Hears the answer of the service availability check made before the sign-in page is opened.
 */
public interface ServiceAvailabilityCallback extends Listener {
    void onSubscriptionResult(ResultCode resultCode, ServiceAvailability availability);
}
