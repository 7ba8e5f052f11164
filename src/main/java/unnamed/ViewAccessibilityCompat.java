/*
 * Abstract holder of one static map, viewInfos, with weakly held keys; it has no initializer, so
 * it is null until assigned.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class ViewAccessibilityCompat {
    public static WeakHashMap viewInfos;



}
