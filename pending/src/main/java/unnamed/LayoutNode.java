/*
 * Node with a type code inherited from BaseLayoutNode, a long time value and two child lists, leaf
 * nodes and nested LayoutNode containers; each list is searched by type code, and toString prints
 * the type name followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutNode extends BaseLayoutNode {
    public final ArrayList leaves;
    public final ArrayList containers;
    public final long timeUs;

    public LayoutNode(final int n, final long timeUs) {
        super(n, 0);
        this.timeUs = timeUs;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    /**
     * Linear scan returning the first container whose type equals n, or null when none matches or
     * the list is empty; the result is reset to null on each pass, so only the break leaves a
     * match behind.
     */
    public final LayoutNode findContainer(final int n) {
        final ArrayList containers = this.containers;
        final int size = containers.size();
        int i = 0;
        int n2;
        LayoutNode layoutNode;
        while (true) {
            n2 = size;
            layoutNode = null;
            if (i == n2) {
                break;
            }
            final LayoutNode layoutNode2 = (LayoutNode)containers.get(i);
            if (layoutNode2.type == n) {
                layoutNode = layoutNode2;
                break;
            }
            ++i;
        }
        return layoutNode;
    }

    /**
     * Same first-match scan over leaves; each element must be a LeafNode or the cast throws
     * ClassCastException.
     */
    public final LeafNode findLeaf(final int n) {
        final ArrayList leaves = this.leaves;
        final int size = leaves.size();
        int i = 0;
        int n2;
        LeafNode leafNode;
        while (true) {
            n2 = size;
            leafNode = null;
            if (i == n2) {
                break;
            }
            final LeafNode leafNode2 = (LeafNode)leaves.get(i);
            if (leafNode2.type == n) {
                leafNode = leafNode2;
                break;
            }
            ++i;
        }
        return leafNode;
    }

    @Override
    public final String toString() {
        return BaseLayoutNode.typeToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
