/*
 * Supplies the platform's WindowLayoutComponent on request, or null when it cannot be used.
 * loadWindowLayoutComponent needs a class loader and four class-loader checks to pass before it
 * touches WindowExtensionsProvider. It also returns null if the extensions throw
 * UnsupportedOperationException.
 */
package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutProvider extends ApiCode implements ValueProvider
{
    /**
     * Shared instance. provide runs the whole load again on each call, with no caching.
     */
    public static final WindowLayoutProvider INSTANCE = new WindowLayoutProvider(0);

    public static WindowLayoutComponent loadWindowLayoutComponent()
    {
        ClassLoader classLoader = WindowExtensionsSupport.class.getClassLoader();
        if (classLoader != null
                && WindowExtensionsSupport.validate(new ClassLoaderCheck(classLoader, 3))
                && WindowExtensionsSupport.validate(new ClassLoaderCheck(classLoader, 1))
                && WindowExtensionsSupport.validate(new ClassLoaderCheck(classLoader, 2))
                && WindowExtensionsSupport.validate(new ClassLoaderCheck(classLoader, 0)))
        {
            try
            {
                return WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent();
            }
            catch (UnsupportedOperationException ignored)
            {
            }
        }
        return null;
    }

    @Override
    public final Object provide()
    {
        return loadWindowLayoutComponent();
    }

    public WindowLayoutProvider(int i)
    {
        super(i);
    }
}
