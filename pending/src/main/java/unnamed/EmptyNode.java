/*
 * A TreeNode that ignores every change: slice, insert, withLeft and withRight all return this same
 * instance, and insert drops its key and value. depth reports the blackDepth fixed at
 * construction.
 */
package unnamed;

import java.util.Comparator;

public final class EmptyNode extends TreeNode {
    public final int blackDepth;

    public EmptyNode(int blackDepth) {
        this.blackDepth = blackDepth;
    }

    @Override // unnamed.TreeNode
    public final TreeNode slice(int type, int endFrame) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final TreeNode insert(Object key, Object value, Comparator comparator) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withLeft(boolean left, boolean right) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final TreeNode withRight(boolean left, boolean right) {
        return this;
    }

    @Override // unnamed.TreeNode
    public final int depth() {
        return this.blackDepth;
    }
}
