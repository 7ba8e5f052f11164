/*
 * Menu item click listener whose behavior is chosen by kind when it is built. Kind 0 calls a
 * reflected Method on receiver with the clicked item. Any other kind forwards to a wrapped
 * listener after the item passes through a MenuItemConverter. receiver and method are untyped,
 * their meaning depends on kind, and both must be set before the first click.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class ReflectiveMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};
    public Object receiver;
    public Object method;
    public final int kind;

    public ReflectiveMenuItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        switch (kind) {
            case 0:
                // invoke the target method reflectively
                Object target = this.receiver;
                Method method = (Method) this.method;
                boolean handled = true;
                try {
                    // A boolean-returning target decides whether the click counts as handled; any
                    // other return type leaves handled true.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean) method.invoke(target, item);
                    } else {
                        method.invoke(target, item);
                    }
                    return handled;
                } catch (Exception e) {
                    // Reflection failures, including exceptions thrown inside the target method,
                    // come back as an unchecked RuntimeException.
                    throw new RuntimeException(e);
                }
            default:
                // delegate to the wrapped listener with a converted menu item
                MenuItem.OnMenuItemClickListener listener = (MenuItem.OnMenuItemClickListener) this.receiver;
                return listener.onMenuItemClick(((MenuItemConverter) this.method).wrapMenuItem(item));
        }
    }
}
