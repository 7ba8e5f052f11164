/*
 * Callback told of a lifecycle event together with the host that raised it.
 */
package unnamed;

public interface StateChangeListener extends LifecycleListener {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);
}
