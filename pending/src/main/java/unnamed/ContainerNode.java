/*
 * Keeps the child widgets of a container in an array that grows as needed, with childCount marking
 * how many slots are in use. copyFrom rebuilds that list from another container by mapping each
 * source child to its copy. collectChildren first adds every direct child to the group's result
 * and then hands each child to ClassFinder.collect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ContainerNode extends ConstraintWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;
    
    /**
     * Ignores null and the container itself; when the array is full its capacity doubles, so the
     * fifth child grows it from 4 to 8 slots.
     */
    public final void addChild(ConstraintWidget child) {
        if (child == this || child == null) {
            return;
        }
        final int n = this.childCount + 1;
        if (n > this.children.length) {
            this.children = Arrays.copyOf(this.children, this.children.length * 2);
        }
        this.children[this.childCount] = child;
        ++this.childCount;
    }
    
    @Override
    public void copyFrom(final ConstraintWidget constraintWidget, final HashMap hashMap) {
        super.copyFrom(constraintWidget, hashMap);
        final ContainerNode containerNode = (ContainerNode)constraintWidget;
        // childCount is reset first, so the copy replaces this container's children instead of
        // adding to them; a child with no entry in the map comes back null, and addChild drops it.
        this.childCount = 0;
        for (int i = 0; i < containerNode.childCount; ++i) {
            this.addChild((ConstraintWidget)hashMap.get(containerNode.children[i]));
        }
    }
    
    public final void collectChildren(final int mode, final DependentGroup group, final ArrayList list) {
        for (int i = 0; i < this.childCount; ++i) {
            final ConstraintWidget constraintWidget = this.children[i];
            // The contains check keeps a child from being added twice, and all direct children are
            // added before any recursion starts.
            if (!group.result.contains(constraintWidget)) {
                group.result.add(constraintWidget);
            }
        }
        for (int j = 0; j < this.childCount; ++j) {
            ClassFinder.collect(this.children[j], mode, list, group);
        }
    }
    
    public void onInit() {
    }
}
