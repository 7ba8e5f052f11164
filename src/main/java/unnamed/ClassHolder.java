/*
 * Mutable holder for one Class reference, null until assigned.
 */
package unnamed;

public final class ClassHolder {
    public Class type;
}
