/*
 * Exposes the inherited lp3 storage as a java.util.Map, adding cached key, value and entry views,
 * a copy constructor and array export. The arrays k and l and the count m come from lp3, and l is
 * read in pairs, two slots per entry, as both the copy constructor and toArrayHelper show. Each
 * view is built on its first request and then kept in its public field, so later calls return the
 * same object.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends lp3 implements Map {
    public cg keySetView;
    public eg valuesView;
    public ag entrySetView;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(0);
    }

    /**
     * Calls b with the source count first. When this map is still empty after that, k is copied in
     * bulk for sourceSize slots and l for twice that many. Otherwise each pair is added again
     * through put.
     */
    public ArrayMap(final lp3 source) {
        final int sourceSize = source.m;
        super.b(sourceSize);
        if (super.m == 0) {
            if (sourceSize > 0) {
                System.arraycopy(source.k, 0, super.k, 0, sourceSize);
                System.arraycopy(source.l, 0, super.l, 0, sourceSize << 1);
                super.m = sourceSize;
            }
        } else {
            for (int i = 0; i < sourceSize; ++i) {
                this.put(source.h(i), source.j(i));
            }
        }
    }

    @Override
    public final Set keySet() {
        cg ks = this.keySetView;
        if (ks == null) {
            ks = new cg();
            ks.k = this;
            // The fence orders the write of ks.k before ks is published, so a thread that sees
            // keySetView also sees its map set.
            VarHandle.storeStoreFence();
            this.keySetView = ks;
        }
        return ks;
    }

    @Override
    public final Collection values() {
        eg vs = this.valuesView;
        if (vs == null) {
            vs = new eg();
            vs.k = this;
            VarHandle.storeStoreFence();
            this.valuesView = vs;
        }
        return vs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void putAll(final Map map) {
        // Hands b the current count plus the incoming count once, before the loop puts each entry.
        this.b(super.m + map.size());
        for (final Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
            this.put(e.getKey(), e.getValue());
        }
    }

    @Override
    public final Set entrySet() {
        ag es = this.entrySetView;
        if (es == null) {
            es = new ag(this, 0);
            this.entrySetView = es;
        }
        return es;
    }

    /**
     * Reads slot n of every pair in l, so n of 0 or 1 picks one half; for example, n 1 with three
     * entries reads l[1], l[3] and l[5]. Reuses a when it has room, and otherwise makes a new
     * array of a's component type. It nulls the slot just past the data, as Collection.toArray
     * does.
     */
    public final Object[] toArrayHelper(final int n, final Object[] a) {
        final int sz = super.m;
        final Object[] r = (a.length >= sz) ? a : ((Object[]) Array.newInstance(a.getClass().getComponentType(), sz));
        for (int i = 0; i < sz; ++i) {
            r[i] = super.l[(i << 1) + n];
        }
        if (r.length > sz) {
            r[sz] = null;
        }
        return r;
    }
}
