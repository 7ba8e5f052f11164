/*
 * Holds one executor in a volatile field, so a value written by one thread is seen by readers on
 * others.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder2 {
    public volatile ExecutorService executor;
}
