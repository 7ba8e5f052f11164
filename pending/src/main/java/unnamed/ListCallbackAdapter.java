/*
 * Passes the mapped object, cast to a List, to the callback when it is not null and always returns
 * the shared UnitValue instance; both kind branches do the same, and a non-List input throws
 * ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ListCallbackAdapter implements ValueMapper2 {
    public final int kind;
    public ListTarget callback;

    public ListCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object object) {
        int kind = this.kind;
        UnitValue result = UnitValue.instance;
        ListReceiver receiver = this.callback;
        List list = (List) object;
        switch(kind) {
            case 0: {
                if (list != null) {
                    receiver.receive(list);
                }
                return result;
            }
            default: {
                if(list != null) {
                    receiver.receive(list);
                }
                return result;
            }
        }
    }
}
