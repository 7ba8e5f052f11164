/*
 * Iterator with three modes chosen by kind. Kind 0 walks an EntryView's map entries and returns
 * each one wrapped. Kind 1 walks map entries and returns their keys. Any other kind walks a
 * NestedList's delegate collection and checks before each step that the delegate has not been
 * replaced. The current field holds different things per mode: the last value collection, the last
 * entry, or the captured delegate. In every mode, remove keeps the owning ListOwner's totalSize in
 * step with the elements it drops.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultimapIterator implements Iterator {
    public final int kind;
    public Object owner;
    public Object current;
    public Iterator iterator;

    /**
     * Takes the mode directly and leaves owner and iterator null, so the caller must assign both
     * before hasNext or next runs.
     */
    public MultimapIterator(int kind) {
        this.kind = kind;
    }

    /**
     * current stays null until the first next, which is what lets remove detect a call made before
     * any next.
     */
    public MultimapIterator(EntryView view) {
        this.kind = 0;
        this.owner = view;
        iterator = view.map.entrySet().iterator();
    }

    /**
     * The delegate is captured in current as the reference that later checks compare against; a
     * List delegate gets a list iterator.
     */
    public MultimapIterator(final NestedList nestedCollection) {
        this.kind = 2;
        this.owner = nestedCollection;
        Collection c = nestedCollection.delegate;
        this.current = c;
        this.iterator = (c instanceof List) ? ((List) c).listIterator() : c.iterator();
    }

    /**
     * Refreshes the owner first, then compares by identity, not equals: if the owner now holds a
     * different delegate object, the underlying iterator belongs to the old one and iteration
     * stops with ConcurrentModificationException.
     */
    public void checkForComodification() {
        NestedList owner;
        owner = (NestedList) this.owner;
        owner.refresh();

        if (owner.delegate != (Collection) this.current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                boolean r = this.iterator.hasNext();
                return r;
            }

            case 1:
                return this.iterator.hasNext();
            default: {
                // The check runs before every hasNext and next in this mode, so a replaced
                // delegate is caught before any element is read from it.
                checkForComodification();
                return this.iterator.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                // Keeps the key's value collection so remove can clear it and subtract its size.
                current = (Collection) mapEntry.getValue();
                return ((EntryView) this.owner).wrapEntry(mapEntry);
            }

            case 1: {
                Map.Entry mapEntry = (Map.Entry) this.iterator.next();
                // Keeps the whole entry; remove reads its value collection only when it is needed.
                current = (Map.Entry) mapEntry;
                return mapEntry.getKey();
            }

            default: {
                checkForComodification();
                return this.iterator.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                // current is null both before the first next and right after a remove, so a second
                // remove without an intervening next reaches the DebugLog.illegalState branch.
                boolean r = current != null;

                if (r) {
                    // The map entry is removed first, then its value count is subtracted and the
                    // detached collection cleared; e.g. a key holding 3 values lowers totalSize by
                    // 3.
                    this.iterator.remove();
                    EntryView owner;
                    owner = (EntryView) this.owner;
                    ListOwner multimap = owner.multimap;
                    final int valuesReentered;
                    valuesReentered = ((Collection) this.current).size();
                    multimap.totalSize -= valuesReentered;
                    ((Collection) this.current).clear();
                    this.current = null;
                } else {
                    DebugLog.illegalState("no calls to next() since the last call to remove()");
                }
                return;
            }

            case 1: {
                Map.Entry mapEntry = (Map.Entry) current;
                boolean r = mapEntry != null;

                if (r) {
                    // The value collection is read from the entry before the entry is removed from
                    // the map.
                    Collection collection2 = (Collection) mapEntry.getValue();
                    this.iterator.remove();
                    KeyView keyOwner = (KeyView) owner;
                    ListOwner multimap2 = keyOwner.multimap;
                    int valuesReentered = collection2.size();
                    multimap2.totalSize -= valuesReentered;
                    collection2.clear();
                    this.current = null;
                } else {
                    DebugLog.illegalState("no calls to next() since the last call to remove()");
                }
                return;
            }

            default: {
                // Exactly one element leaves, so totalSize drops by one, and removeIfEmpty is then
                // called so the nested collection can react to becoming empty.
                iterator.remove();
                NestedList nestedCollection = (NestedList) owner;
                ListOwner par;
                par = nestedCollection.multimap;
                --par.totalSize;
                nestedCollection.removeIfEmpty();
            }
        }
    }
}
