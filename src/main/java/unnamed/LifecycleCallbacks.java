/*
 * Resume and pause hooks for a component tied to a lifecycle.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onResume();

    void onPause();
}
