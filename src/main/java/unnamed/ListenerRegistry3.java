/*
 * A static holder for one shared listener, an initialization flag, and an insertion-ordered set of
 * registered keys.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ListenerRegistry3 {
   public static final ListenerRegistry3 INSTANCE = new ListenerRegistry3();
   public static final LinkedHashSet registeredKeys = new LinkedHashSet();
   public static boolean initialized;
   public static SlotHolder listener;
}
