/*
 * A value key that pairs an index with a button assignment. Equality, hash and text are all built
 * from both fields.
 */
package unnamed;

public final class AssignableLayoutTag {
    public final int index;
    public final ButtonAssignment assignKind;

    public AssignableLayoutTag(int index, ButtonAssignment assignKind) {
        this.index = index;
        this.assignKind = assignKind;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof AssignableLayoutTag)) { return false; }
        AssignableLayoutTag other = (AssignableLayoutTag) o;
        if (this.index != other.index) { return false; }
        ButtonAssignment otherKind = other.assignKind;
        // A null kind equals only another null kind.
        if (this.assignKind == null) {
            return otherKind == null;
        }
        return this.assignKind.equals(otherKind);
    }

    @Override
    public final int hashCode() {
        // The hash is (index + 59) * 59, plus the kind's hash, or 43 when the kind is null. For
        // index 2 with a null kind: 61*59+43=3642.
        int result = ((this.index + 59) * 59) + ((this.assignKind == null) ? 43 : this.assignKind.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "MonitorAssignableLayout.AssignableLayoutTag(mIndex=" + this.index + ", mAssignKind=" + this.assignKind + ")";
    }
}
