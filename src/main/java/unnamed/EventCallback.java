/*
 * Base for callbacks that receive a single untyped event object through handle.
 */
package unnamed;

public abstract class EventCallback {
    public abstract void handle(Object object);
}
