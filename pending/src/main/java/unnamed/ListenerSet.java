/*
 * Holds a copy-on-write set of listeners alongside a volatile current state.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet
{
    public CopyOnWriteArraySet listeners;
    public volatile ListenerState current;
}
