/*
 * Declares the ReflectionConverters class with no members of its own.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public class ReflectionConverters {
}
