/*
 * Mutable record of an availability flag, an active flag and a TimestampedEventListener target,
 * with no behavior.
 */
package unnamed;

public final class StatusData {
    public boolean available;

    public boolean active;

    public TimestampedEventListener target;
}
