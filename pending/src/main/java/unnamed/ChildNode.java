/*
 * Resolves a node once to a value and calls update on each listener in dependents; HorizontalRun
 * rules give nodeType 2, any other rule 3.
 */
package unnamed;

import java.util.ArrayList;

public class ChildNode extends AnchorNode {
    public int size;

    public ChildNode(BaseAnchorRule baseAnchorRule) {
        super(baseAnchorRule);
        if (baseAnchorRule instanceof HorizontalRun) {
            this.nodeType = 2;
        } else {
            this.nodeType = 3;
        }
    }

    @Override
    public final void resolve(int i) {
        // The first value wins, and later calls change nothing.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        for (NodeListener listener : (ArrayList<NodeListener>) this.dependents) {
            listener.update(listener);
        }
    }
}
