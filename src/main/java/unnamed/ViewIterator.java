package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the child views of parent in layout order; remove() takes the last returned child out of
 * the parent.
 */
public final class ViewIterator implements Iterator<View> {
    public final int kind;
    public ViewGroup parent;
    private int index;

    public ViewIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < parent.getChildCount();
    }

    @Override
    public View next() {
        View child = parent.getChildAt(index++);
        if (child == null) {
            throw new NoSuchElementException();
        }
        return child;
    }

    @Override
    public void remove() {
        parent.removeViewAt(--index);
    }
}
