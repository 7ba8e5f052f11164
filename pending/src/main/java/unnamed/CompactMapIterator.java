/*
 * Walks a CompactMap's entries, acting as both the iterator and the single reusable Map.Entry that
 * next hands back, so any entry a caller keeps reflects whatever index the iterator has reached.
 * canRemove doubles as the "positioned on an entry" flag: next sets it, remove clears it, and
 * every entry accessor fails through DebugLog while it is false.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CompactMapIterator<K, V> implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
    @Override
    public K getKey() {
        if(this.canRemove) {
            return  (K) this.container.keyAt(this.index);
        } else {
            DebugLog.fail("This container does not support retaining Map.Entry objects");
            return  null;
        }
    }

    @Override
    public V getValue() {
        if(this.canRemove) {
            return (V) this.container.valueAt(this.index);
        } else {
            DebugLog.fail("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public V setValue(V newVal) {
        if(this.canRemove) {
            // Writes straight into the container's backing array, so the map sees the new value at
            // once; for example, index 2 maps to slot 5.
            Object[] array = this.container.array;
            // Values sit at the odd slots of the interleaved key/value array.
            int index = (this.index << 1) + 1;
            Object v0 = array[index];
            array[index] = newVal;
            return (V) v0;
        } else {
            DebugLog.fail("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public Map.Entry<K, V> next() {
        if (this.hasNext()) {
            // Advances before returning, so the accessors read the entry at the new index.
            ++index;
            this.canRemove = true;
            return this;
        } else {
            ErrorHandler.noMoreElements();
            return  null;
        }
    }

    @Override
    public void remove() {
        if (this.canRemove) {
            this.container.removeAt(this.index);
            // Stepping index back by one makes the following next return to the same position, and
            // lowering size keeps hasNext in step with the smaller container; clearing canRemove
            // blocks a second remove and any entry access until next runs again.
            --this.index;
            --this.size;
            this.canRemove = false;
        } else {
            DebugLog.failState();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this.canRemove) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            } else {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object thisKey = this.container.keyAt(this.index);
                // Null-safe comparison, first of the key and then of the value, in line with the
                // Map.Entry equality contract.
                if (key == thisKey || key != null && key.equals(thisKey)) {
                    Object value = entry.getValue();
                    Object thisValue = this.container.valueAt(this.index);
                    boolean result = value == thisValue || value != null && value.equals(thisValue);
                    return result;
                } else {
                    return false;
                }
            }
        } else {
            DebugLog.fail("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.canRemove) {
            Object key = this.container.keyAt(this.index);
            Object value = this.container.valueAt(this.index);
            // Map.Entry hash, with null counting as 0; for example, a key hash of 6 and a value
            // hash of 3 give 6 ^ 3 = 5.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        } else {
            DebugLog.fail("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }

    /**
     * Bound that hasNext checks against; remove lowers it together with the container's own size.
     */
    public int size;
    public int index;
    public boolean canRemove;
    public CompactMap<K, V> container;
}
