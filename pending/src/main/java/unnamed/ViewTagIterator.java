/*
 * Abstract base whose four fields take a different meaning in each role. As a view tag property,
 * index is the tag key, mark the minimum SDK, count the accessibility change type and target the
 * value class. As a map iterator over IndexedHashMap, index is the cursor, mark the last returned
 * slot and count the expected modCount. As a buffer table reader, target is a ByteBuffer, mark the
 * base position and count the field bound.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.WeakHashMap;

// Shared base for view tag properties, map iterators and buffer table reads; the fields are used differently by each.
public abstract class ViewTagIterator {
    public int index;
    public int mark;
    public int count;
    public Object target;

    public ViewTagIterator() {
        if (SharedInstance.current == null) {
            // Creates the shared instance once, the first time any subclass is built with the
            // no-argument constructor.
            SharedInstance.current = new SharedInstance(16);
        }
    }

    public int readOffset(int offset) {
        if (offset < count) {
            // Offsets are relative to mark: with mark=100 and count=8, offset 4 reads the short at
            // 104, while offset 8 or more returns 0 without touching the buffer.
            return ((ByteBuffer) target).getShort(mark + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        // count holds the map's modCount as last seen; any change since then made outside this
        // iterator fails here.
        if (((IndexedHashMap) target).modCount != count) {
            throw new ConcurrentModificationException();
        }
    }

    public abstract Object frameworkGet(View view);

    public abstract void frameworkSet(View view, Object value);

    public void advanceToValid() {
        while (true) {
            int i = this.index;
            IndexedHashMap indexedHashMap = (IndexedHashMap) this.target;
            // Skips slots whose presence entry is negative, stopping at the first live slot or at
            // length.
            if (i >= indexedHashMap.length || indexedHashMap.presence[i] >= 0) {
                return;
            }
            i++;
            this.index = i;
        }
    }

    public void set(View view, CharSequence charSequence) {
        // On SDK mark or newer, the value goes straight to frameworkSet and no tag or delegate
        // work is done.
        if (Build.VERSION.SDK_INT >= this.mark) {
            frameworkSet(view, charSequence);
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        int minSdk = this.mark;
        AccessibilityDelegateCompat baseAccessibilityDelegate = null;
        Object current;
        if (sdk >= minSdk) {
            current = frameworkGet(view);
        } else {
            current = view.getTag(index);
            // A tag of the wrong type is treated as no previous value.
            if (!((Class) target).isInstance(current)) {
                current = null;
            }
        }
        if (shouldUpdate(current, charSequence)) {
            WeakHashMap trackedViews = ViewCompat.trackedViews;
            View.AccessibilityDelegate delegate = ViewDelegates.getAccessibilityDelegate(view);
            // An existing compat adapter is reused, a plain delegate is wrapped, and a view with
            // no delegate gets a fresh AccessibilityDelegateCompat.
            if (delegate != null) {
                if (delegate instanceof AccessibilityDelegateAdapter) {
                    baseAccessibilityDelegate = ((AccessibilityDelegateAdapter) delegate).delegateCompat;
                } else {
                    baseAccessibilityDelegate = new AccessibilityDelegateCompat(delegate);
                }
            }
            ViewCompat.setAccessibilityDelegate(view, baseAccessibilityDelegate == null ? new AccessibilityDelegateCompat() : baseAccessibilityDelegate);
            view.setTag(index, charSequence);
            // The change type passed is count.
            ViewCompat.notifyAccessibilityChange(view, count);
        }
    }

    public boolean hasNext() {
        return index < ((IndexedHashMap) target).length;
    }

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    public void remove() {
        IndexedHashMap indexedHashMap = (IndexedHashMap) this.target;
        checkForComodification();
        // mark is -1 until a slot has been returned and again after each removal, so calling
        // remove twice in a row only logs.
        if (mark != -1) {
            indexedHashMap.checkMutable();
            indexedHashMap.removeAt(mark);
            mark = -1;
            // Resyncs the expected modCount, since removeAt changed it, so the next comodification
            // check passes.
            count = indexedHashMap.modCount;
            return;
        }
        DebugLog.error("Call next() before removing element from the iterator.");
    }

    /**
     * Skips the shared-instance setup done by the no-argument constructor.
     */
    public ViewTagIterator(int unused) {
    }
}
