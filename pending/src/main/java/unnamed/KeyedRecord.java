/*
 * Record with a name, an id, raw data and a width and height. Equality and hashing rest on one
 * effective id: ref's id when ref is set, else its own id. Equality also needs the exact same
 * class and a true super.equals.
 */
package unnamed;

import java.util.Objects;

public final class KeyedRecord extends BaseRecord {
    public String name;

    public long id;

    public byte[] data;
    public int width;
    public int height;

    public KeyedRecord() {
        kind = 3;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (KeyedRecord.class != o.getClass()) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            KeyedRecord r = (KeyedRecord) o;
            // Each side resolves its id on its own, so a record with ref can equal one without ref
            // when ref's id matches the other's own id.
            long a = ref != null ? ref.id : id;
            long b = r.ref != null ? r.ref.id : r.id;
            return a == b;
        }
    }

    @Override
    public final int hashCode() {
        String v = this.displayName;
        long o = id;
        if (this.ref != null) {
            o = this.ref.id;
        }

        return Objects.hash(v, o);
    }

    @Override
    public final String toString() {
        return displayName;
    }
}
