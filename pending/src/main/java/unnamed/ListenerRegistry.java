/*
 * Plain holder for a registry holder, a handler, a listener list and an active flag.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public RegistryHolder holder;
    public RegistryHandler handler;
    public CopyOnWriteArrayList listeners;
    public boolean isActive;
}
