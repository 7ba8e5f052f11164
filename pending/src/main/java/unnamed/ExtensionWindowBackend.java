/*
 * Connects layout callbacks to a WindowLayoutComponent, sharing one WindowLayoutConsumer per
 * Activity among every callback registered for it. Two maps guarded by one ReentrantLock track
 * activity to consumer and callback to activity. addListener registers a new consumer with the
 * component only the first time an activity appears. removeListener unregisters and drops that
 * consumer once its last callback is removed. Each consumer also has its own lock around its
 * listener set.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtensionWindowBackend implements WindowBackend
{
    public WindowLayoutComponent windowComponent;
    public ReentrantLock lock;
    /**
     * Activity → the single consumer registered with the component for it.
     */
    public LinkedHashMap activityConsumers;
    /**
     * Callback → the activity it was registered for, so removeListener can find the consumer from
     * the callback alone.
     */
    public LinkedHashMap consumerActivities;
    
    @Override
    public final void addListener(final Activity activity, final ActivityLayout activityLayout, final LayoutCallback layoutCallback) {
        final Map consumerActivities = this.consumerActivities;
        final LinkedHashMap activityConsumers = this.activityConsumers;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Unit result = null;
            // An existing consumer just gains the callback, so the component is not registered a
            // second time for that activity.
            final WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) activityConsumers.get(activity);
            if (windowLayoutConsumer != null) {
                windowLayoutConsumer.addListener(layoutCallback);
                consumerActivities.put(layoutCallback, activity);
                result = Unit.INSTANCE;
            }
            if (result == null) {
                final WindowLayoutConsumer consumer = new WindowLayoutConsumer();
                consumer.activity = activity;
                consumer.lock = new ReentrantLock();
                consumer.listeners = new LinkedHashSet();
                // Makes the consumer's field writes come before the consumer is published to the
                // map and the component.
                VarHandle.storeStoreFence();
                activityConsumers.put(activity, consumer);
                consumerActivities.put(layoutCallback, activity);
                consumer.addListener(layoutCallback);
                // The component is registered only here, giving one component listener per
                // activity.
                this.windowComponent.addWindowLayoutInfoListener(activity, consumer);
            }
        }
        finally {
            lock.unlock();
        }
    }
    
    @Override
    public final void removeListener(final WindowListener callback) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            final Activity activity = (Activity) this.consumerActivities.get(callback);
            // An unknown callback, or one already removed, makes this a no-op.
            if (activity == null) {
                return;
            }
            final WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) this.activityConsumers.get(activity);
            if (windowLayoutConsumer == null) {
                return;
            }
            final Set listeners = windowLayoutConsumer.listeners;
            final ReentrantLock consumerLock = windowLayoutConsumer.lock;
            // The listener set belongs to the consumer, so it is changed under the consumer's lock
            // as well as the backend lock.
            consumerLock.lock();
            try {
                listeners.remove(callback);
            }
            finally {
                consumerLock.unlock();
            }
            this.consumerActivities.remove(callback);
            // After the last callback is removed, the consumer is unregistered and forgotten, so a
            // later addListener for that activity builds a fresh one.
            if (listeners.isEmpty()) {
                this.windowComponent.removeWindowLayoutInfoListener(windowLayoutConsumer);
                this.activityConsumers.remove(activity);
            }
        }
        finally {
            lock.unlock();
        }
    }
}
