/*
 * Contract for registering StateListeners: add and remove them, clear them through two separate
 * methods, and react to a state change.
 */
package unnamed;

public interface Observer {
    void addListener(StateListener listener);

    void clearListeners();

    void handleStateChange();

    void removeListener(StateListener listener);

    void clearListeners2();
}
