/*
 * Keeps long keys sorted in parallel key and value arrays, searched by Checks.binarySearch over
 * the first size slots. remove only marks a slot with DELETED and sets garbage, and compact later
 * squeezes marked slots out. keyAt, valueAt and size compact first, so their indexes count live
 * entries only. put overwrites an existing key, reuses a marked slot at the insertion point, or
 * shifts later entries right, growing both arrays together when full.
 */
package unnamed;

public final class SparseLongMap implements java.lang.Cloneable {
    public final static Object DELETED = new Object();
    /**
     * True while a slot may hold DELETED; cleared only by compact and clear.
     */
    public boolean garbage = false;

    public long[] keys;
    public Object[] values;
    public int size;

    public SparseLongMap() {
        this(10);
    }

    public SparseLongMap(int initialCapacity) {
        // Zero capacity takes the Checks arrays as they are; put grows them once size reaches
        // their length.
        if (initialCapacity == 0) {
            this.keys = Checks.EMPTY_LONGS;
            this.values = Checks.EMPTY_OBJECTS;
            return;
        }
        // Round the byte size up to the next (2^n - 12) bucket
        int byteSize = initialCapacity * 8;
        for (int shift = 4; shift < 32; shift++) {
            int bucket = (1 << shift) - 12;
            if (byteSize <= bucket) {
                byteSize = bucket;
                break;
            }
        }
        // Integer division drops the remainder: the default 10 gives 80 bytes, which rounds to the
        // 116 bucket, so capacity is 14.
        int capacity = byteSize / 8;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public final void clear() {
        int n = this.size;
        Object[] values = this.values;

        // Only the first size values are nulled to drop references; keys are left, since searches
        // stop at size.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        this.size = 0;
        this.garbage = false;
    }

    public final void compact() {
        int n = this.size;
        long[] keys = this.keys;
        Object[] values = this.values;
        int o = 0;

        // Reads at i and writes at o; e.g. values [a, DELETED, c] moves c to slot 1, nulls slot 2
        // and leaves size 2.
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != SparseLongMap.DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        this.garbage = false;
        this.size = o;
    }

    /**
     * Returns null for a missing key, a DELETED slot or a stored null, so these cannot be told
     * apart.
     */
    public final Object get(long key) {
        int index = Checks.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != SparseLongMap.DELETED) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final java.lang.Object clone() {
        SparseLongMap copy = null;

        try {
            copy = (SparseLongMap) ((SparseLongMap) super.clone());

            copy.keys = (long[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return (java.lang.Object) copy;
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.AssertionError((java.lang.Object) e);
        }
    }

    /**
     * Valid indexes run from 0 to size() - 1, in ascending key order.
     */
    public final long keyAt(int index) {
        if (this.garbage) {
            this.compact();
        }
        return this.keys[index];
    }

    public final void put(long key, java.lang.Object value) {
        // A negative result holds the complement of the insertion point, undone by ~index below.
        int index = Checks.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            index = ~index;
            // The key sorts between the neighbours of a DELETED slot at its insertion point, so it
            // can take that slot with no shift or growth.
            if (index < this.size && this.values[index] == SparseLongMap.DELETED) {
                this.keys[index] = key;
                this.values[index] = value;
            } else {
                // Compacting only when full can avoid growth; the search is redone because compact
                // moves entries.
                if (this.garbage && this.size >= this.keys.length) {
                    this.compact();
                    index = Checks.binarySearch(this.keys, this.size, key);
                    index = ~index;
                }

                if (this.size >= this.keys.length) {
                    // Round the byte size up to the next (2^n - 12) bucket
                    int byteSize = (this.size + 1) * 8;
                    for (int shift = 4; shift < 32; shift++) {
                        int bucket = (1 << shift) - 12;
                        if (byteSize <= bucket) {
                            byteSize = bucket;
                            break;
                        }
                    }
                    int newCapacity = byteSize / 8;
                    long[] newKeys = new long[newCapacity];
                    Object[] newValues = new Object[newCapacity];
                    System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                    this.keys = newKeys;
                    this.values = newValues;
                }

                // Shifts entries from index up one slot to open a gap; nothing moves when
                // appending.
                int moveCount = this.size - index;
                if (moveCount != 0) {
                    System.arraycopy(this.keys, index, this.keys, index + 1, moveCount);
                    System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
                }

                this.keys[index] = key;
                this.values[index] = value;
                ++this.size;
            }
        }
    }

    public final void remove(long key) {
        int index = Checks.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            if (this.values[index] != SparseLongMap.DELETED) {
                // Marking instead of shifting keeps other indexes fixed until the next compact; an
                // absent or already removed key changes nothing.
                this.values[index] = SparseLongMap.DELETED;
                this.garbage = true;
            }
        }
    }

    public final int size() {
        if (this.garbage) {
            this.compact();
        }
        return this.size;
    }

    public final java.lang.Object valueAt(int index) {
        if (this.garbage) {
            this.compact();
        }
        return this.values[index];
    }

    @Override
    public final java.lang.String toString() {
        // size() compacts first, so the loop can read this.size and sees no DELETED entries.
        if (this.size() <= 0) {
            return "{}";
        }

        StringBuilder builder = new StringBuilder(this.size * 28);
        builder.append('{');

        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            long key = this.keyAt(i);
            builder.append(key);
            builder.append('=');
            java.lang.Object value = this.valueAt(i);
            // A map holding itself prints a placeholder instead of recursing.
            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Map)");
            }
        }

        builder.append('}');
        return builder.toString();
    }
}
