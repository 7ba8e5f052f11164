/*
 * Wraps one mutable status field so holders with equal status values compare and hash alike.
 */
package unnamed;

public final class StatusHolder {
    public Annotations status;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StatusHolder)) {
            return false;
        }
        // Equality and hash both depend on status alone.
        return Intrinsics.areEqual(((StatusHolder) obj).status, status);
    }

    @Override
    public final int hashCode() {
        // A null status hashes to 0 instead of throwing.
        return status == null ? 0 : status.hashCode();
    }
}
