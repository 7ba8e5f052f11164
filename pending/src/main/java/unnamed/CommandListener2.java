/*
 * Adds three optional status-event callbacks to LifecycleListener; each default ignores the event.
 */
package unnamed;

public interface CommandListener2 extends LifecycleListener
{
    default void onEvent(StatusEvent e)
    {
    }

    default void onUpdate(StatusEvent e)
    {
    }

    default void onError(StatusEvent e)
    {
    }
}
