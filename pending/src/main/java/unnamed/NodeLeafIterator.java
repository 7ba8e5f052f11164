package unnamed;

import java.util.Iterator;
import java.util.Stack;

/**
 * Walks a tree of Node and Leaf left to right and yields its leaves, skipping those whose bytes
 * are empty. The leftmost leaf is the exception and is yielded without that check. A null root
 * gives an empty iteration.
 */
public final class NodeLeafIterator implements Iterator {

    /**
     * Strongly-refers to all {@link Node}s on this leaf-ward path which have unvisited rights.
     */
    public final Stack<Node> stack;

    /**
     * The next {@link Leaf}. Populated on construction and becomes null at end of iteration.
     */
    public Leaf nextLeaf;

    public NodeLeafIterator(xr root) {
        this.stack = new Stack<>();

        // fill the Stack on construction
        xr pos = root;
        while (pos instanceof Node) {
            stack.push((Node) pos);
            pos = ((Node) pos).leftRoot;
        }
        nextLeaf = (Leaf) pos;
    }

    @Override
    public final Leaf next() {
        if (nextLeaf == null) {
            ErrorHandler.throwNoSuchElement();
            // Reached only if the call above returns.
            return null;
        }
        Leaf returnValue = nextLeaf;
        nextLeaf = null;

        // repopulate the Stack for the next call to next()
        while (!stack.isEmpty()) {
            Node lastNode = stack.pop();
            xr pos = lastNode.rightRoot;
            while (pos instanceof Node) {
                stack.push((Node) pos);
                pos = ((Node) pos).leftRoot;
            }
            Leaf nextLeaf = (Leaf) pos;
            // Keeps popping until a non-empty leaf turns up. If none remains, nextLeaf stays null
            // and hasNext becomes false.
            if (nextLeaf.bytes.length != 0) {
                this.nextLeaf = nextLeaf;
                break;
            }
        }

        return returnValue;
    }

    @Override
    public final boolean hasNext() {
        return nextLeaf != null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
