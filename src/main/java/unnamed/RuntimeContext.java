/*
 * Holds mutable runtime state. It starts enabled, with empty cache, pending and listener maps, a
 * new TimedEntryList and a SelectionRequest built with 2. settings stays null until assigned.
 */
package unnamed;

import java.util.HashMap;

public final class RuntimeContext {
    public boolean enabled;
    public HashMap cache;
    public HashMap pending;
    public CacheConfig settings;
    public TimedEntryList state;
    public SelectionRequest executor;
    public HashMap listeners;

    public RuntimeContext() {
        this.enabled = true;
        this.cache = new HashMap();
        this.pending = new HashMap();
        this.state = new TimedEntryList();
        this.executor = new SelectionRequest(2);
        this.listeners = new HashMap();
    }
}
