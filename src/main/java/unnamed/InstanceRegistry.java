/*
 * One static HashSet shared by all callers in the process. HashSet itself does no locking.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {

    public static final HashSet instances = new HashSet();
}
