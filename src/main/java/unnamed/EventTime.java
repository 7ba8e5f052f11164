/*
 * Bundles six primitive values with two Timeline and two MediaPeriodId references, and gives the
 * bundle value equality. Two instances are equal only when all ten fields match. Equal instances
 * hash alike, so they can be used as map or set keys. The fields are public and mutable, so an
 * instance must not change while it is stored in a hash-based collection.
 */
package unnamed;

import java.util.Arrays;

public final class EventTime {
    public long createdAt;
    /**
     * primary and tertiary share a type but are each compared only with the same-named field, so
     * swapping their values makes two snapshots unequal.
     */
    public Timeline primary;
    public int typeId;
    public MediaPeriodId secondary;
    public long updatedAt;
    public Timeline tertiary;
    public int flags;
    public MediaPeriodId extra;
    public long lastSeen;
    public long lastAccess;
    @Override
    public final boolean equals(Object other) {
        // Requires the exact class, not instanceof. The cheap primitive fields are compared before
        // the four object fields.
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                // Because EventTime is final, this exact-class test accepts the same objects an
                // instanceof test would.
                if (EventTime.class == otherClass) {
                    EventTime snapshot = (EventTime) other;
                    if (this.createdAt == snapshot.createdAt
                            && this.typeId == snapshot.typeId
                            && this.updatedAt == snapshot.updatedAt
                            && this.flags == snapshot.flags
                            && this.lastSeen == snapshot.lastSeen
                            && this.lastAccess == snapshot.lastAccess
                            && ObjectChecks.areEqual(this.primary, snapshot.primary)
                            && ObjectChecks.areEqual(this.secondary, snapshot.secondary)
                            && ObjectChecks.areEqual(this.tertiary, snapshot.tertiary)
                            && ObjectChecks.areEqual(this.extra, snapshot.extra)) {
                        return true;
                    }
                }
            }

            // Reached for null, for an object of another class, or when any one of the ten fields
            // differs.
            return false;
        } else {
            // The same reference is equal to itself without any field being read.
            return true;
        }
    }
    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal snapshots hash alike.
        // Primitives are boxed into a new array on every call.
        return Arrays.hashCode(
                new Object[] {
                        this.createdAt,
                        this.primary,
                        this.typeId,
                        this.secondary,
                        this.updatedAt,
                        this.tertiary,
                        this.flags,
                        this.extra,
                        this.lastSeen,
                        this.lastAccess
                }
        );
    }
}
