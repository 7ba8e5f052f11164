/*
 * Creates views by class name through reflection and caches each resolved two-argument (Context,
 * AttributeSet) constructor in a static map keyed by the bare name. The name is joined to the
 * optional prefix, such as one of the widget package prefixes. The class is then loaded without
 * initialization through the context's class loader and checked to be a View subclass. Any failure
 * returns null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public final class ViewInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final String[] WIDGET_PACKAGES = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final SimpleArrayMap CONSTRUCTOR_CACHE = new SimpleArrayMap();
    /**
     * Passed unchanged to each constructor, so the caller must put the context and attribute set
     * in these two slots before calling createView.
     */
    public final Object[] constructorArgs = new Object[2];

    public final View createView(Context context, String viewName, String prefix) {
        SimpleArrayMap cache = CONSTRUCTOR_CACHE;
        Constructor constructor = (Constructor) cache.getOrDefault(viewName, (Constructor) null);

        try {
            if (constructor == null) {
                if (prefix != null) {
                    prefix = prefix + viewName;
                } else {
                    prefix = viewName;
                }

                Class viewClass = Class.forName(prefix, false, context.getClassLoader()).asSubclass(View.class);
                constructor = viewClass.getConstructor(CONSTRUCTOR_SIGNATURE);
                // The cache key leaves out the prefix, so the first prefix that resolves a name is
                // reused on later calls whatever prefix they pass.
                cache.put(viewName, constructor);
            }

            constructor.setAccessible(true);
            Object view = constructor.newInstance(this.constructorArgs);
            return (View) view;
        } catch (Exception e) {
            return null;
        }
    }
}
