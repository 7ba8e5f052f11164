/*
 * Abstract KeyframeAnimation subclass whose only constructor passes its list unchanged to the
 * parent.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedBase extends KeyframeAnimation {
    public ListBackedBase(List list) {
        super(list);
    }
}
