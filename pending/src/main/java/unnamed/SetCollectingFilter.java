/*
 * Filters nodes during a walk: the root and every node whose type is not a ContainerNode pass,
 * while any other node is rejected after the collection mapped from its type is added to targets.
 */
package unnamed;

import java.util.function.Function;

import java.util.Collection;
import java.util.Set;

public final class SetCollectingFilter extends BaseContent {
    public Node root;
    public Set targets;
    public Function mapper;

    @Override
    public final boolean accept(Object obj) {
        Node node = (Node) obj;
        if (node != this.root) {
            NodeType type = node.getNodeType();
            if (type instanceof ContainerNode) {
                // mapper must return a Collection, or the cast fails; targets and mapper must be
                // set before the first call.
                this.targets.addAll((Collection) this.mapper.apply(type));
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object result() {
        return UnitValue.INSTANCE;
    }
}
