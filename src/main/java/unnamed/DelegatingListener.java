package unnamed;

import java.util.LinkedHashMap;

// Forwards a result to the operation's delegate unless the operation is closed,
// then unregisters itself.
public final class DelegatingListener implements ResultListener {

    public ConnectionHost target;

    @Override
    public final void onEvent3(PtpResponseCode errorCode) {
        // A closed operation drops the result and leaves this listener registered.
        if (target.disposed) return;
        ((ResultListener) target.errorHandler).onEvent3(errorCode);
        // Removal happens only after delivery, so if the delegate throws, this listener stays
        // registered.
        synchronized (target.propertyCache) {
            target.propertyCache.listeners.remove(this);
        }
    }

    @Override
    public final void onMapUpdated(LinkedHashMap liveMap) {
        if (target.disposed) return;
        ((ResultListener) target.errorHandler).onMapUpdated(liveMap);
        // Under the cache's lock, as the reader adds its listener to the list (watchStatus).
        synchronized (target.propertyCache) {
            target.propertyCache.listeners.remove(this);
        }
    }
}
