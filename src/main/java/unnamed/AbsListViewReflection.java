/*
 * Finds three non-public AbsListView and AdapterView methods by exact signature once, when the
 * class loads, and makes each accessible. reflectionReady is true only if all three lookups
 * succeed. Because the lookups run in order, a failure leaves that method and every later one
 * null. Callers must check the flag or the individual field before invoking.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionReady;

    static {
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        // Only the NoSuchMethodException path clears the flag.
        boolean flag = true;
        try {
            // The parameter types must match exactly: int, View, boolean, float, float.
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector",
                    int.class, View.class, boolean.class, float.class, float.class);
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            setNextSelectedPositionInt.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            flag = false;
        }
        // Methods found before a failure stay available.
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionReady = flag;
    }

}
