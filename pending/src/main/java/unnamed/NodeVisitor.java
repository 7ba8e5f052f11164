/*
 * Callback interface with two hooks, one for values and one for links between Node objects.
 */
package unnamed;

import java.util.ArrayList;

public interface NodeVisitor {
    void onValue(AdvancedFocusItem fingerId, Object fingers);

    void onLink(Node value, int fingerIndex, ArrayList touch, Node key);
}
