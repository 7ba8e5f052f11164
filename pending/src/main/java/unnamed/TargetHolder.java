/*
 * Holds one mutable StatusSource reference, which is null until assigned.
 */
package unnamed;

public final class TargetHolder {
    public StatusSource source;
}
