/*
 * Decides for each observer class whether its lifecycle callbacks can go through adapter
 * constructors (type 2) or not (type 1), and caches both the type and the constructor list in two
 * static maps. resolveCallbackType first looks for a class named after the observer with a
 * "_LifecycleAdapter" suffix. Failing that, it checks for OnLifecycleEvent methods and then merges
 * the adapter lists of LifecycleListener superclasses and interfaces through recursive calls.
 * instantiateAdapter then builds one adapter from a cached constructor and a listener.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class LifecycleAdapterCache {
    /**
     * Maps a Class to its Integer callback type, 1 or 2. Every path below stores its result here,
     * so a second call for the same class returns without reflection.
     */
    public static final HashMap callbackTypes = new HashMap<>();
    /**
     * Maps a Class to its list of adapter constructors. An entry is written only when the class
     * resolves to type 2, so after a recursive call returns 2 the parent's list can be read from
     * here.
     */
    public static final HashMap adapterConstructors = new HashMap<>();

    /**
     * Each checked reflection failure is rethrown as a RuntimeException. An exception thrown
     * inside the adapter's own constructor arrives wrapped in InvocationTargetException.
     */
    public static Object instantiateAdapter(Constructor constructor, LifecycleListener listener) {
        try {
            return constructor.newInstance(listener);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int resolveCallbackType(Class cls) {
        String name;
        HashMap types = callbackTypes;
        Integer num = (Integer) types.get(cls);
        if (num != null) {
            return num;
        }
        Constructor constructor = null;
        // Classes with no canonical name, such as anonymous or local classes, skip every lookup
        // and fall through to type 1.
        if (cls.getCanonicalName() != null) {
            try {
                Package pkg = cls.getPackage();
                String canonicalName = cls.getCanonicalName();
                if (pkg != null) {
                    name = pkg.getName();
                } else {
                    name = "";
                }
                // The package prefix and its dot are stripped, nested-class dots become
                // underscores, and the package is put back. For example, a.b.Outer.Inner becomes
                // "Outer.Inner", then "Outer_Inner", and finally a.b.Outer_Inner_LifecycleAdapter.
                if (name.length() != 0) {
                    canonicalName = canonicalName.substring(name.length() + 1);
                }
                String replace = StringUtils.replace(canonicalName, ".", "_");
                String concat = name.length() != 0 ? name.concat(".") : "";
                Class<?> adapterClass = Class.forName(concat + replace + "_LifecycleAdapter");
                // When the adapter class exists, it must declare a constructor taking the observer
                // class. If that constructor is missing the lookup fails with an exception instead
                // of falling back.
                Constructor<?> declaredConstructor = adapterClass.getDeclaredConstructor(cls);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                constructor = declaredConstructor;
            } catch (ClassNotFoundException ignored) {
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap constructors = adapterConstructors;
            if (constructor != null) {
                // The type-2 entry is a list holding only this one constructor.
                constructors.put(cls, ListUtils.listOf(constructor));
                types.put(cls, 2);
                return 2;
            }
            ObserverRegistry observerRegistry = ObserverRegistry.INSTANCE;
            HashMap methodCache = observerRegistry.lifecycleMethodCache;
            // A cached Boolean skips the scan. Otherwise the scan stops at the first
            // OnLifecycleEvent method and hands all declared methods to registerMethods; if none
            // is found, FALSE is cached.
            Boolean bool = (Boolean) methodCache.get(cls);
            if (bool == null) {
                Method[] declaredMethods;
                try {
                    declaredMethods = cls.getDeclaredMethods();
                } catch (NoClassDefFoundError e) {
                    // getDeclaredMethods can throw NoClassDefFoundError when some method signature
                    // refers to a class that is missing at runtime.
                    throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                }
                int length = declaredMethods.length;
                boolean found = false;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        methodCache.put(cls, Boolean.FALSE);
                        break;
                    }
                    Method method = declaredMethods[index];
                    if (((OnLifecycleEvent) method.getAnnotation(OnLifecycleEvent.class)) != null) {
                        observerRegistry.registerMethods(cls, declaredMethods);
                        found = true;
                        break;
                    }
                    index++;
                }
                bool = Boolean.valueOf(found);
            }
            // A class with annotated methods skips this block and ends as type 1.
            if (!bool.booleanValue()) {
                ArrayList arrayList = null;
                Class superclass = cls.getSuperclass();
                // If the superclass or any listener interface resolves to type 1, the whole class
                // becomes type 1. Otherwise the superclass list is copied, so that adding
                // interface constructors does not change the superclass's cached list.
                if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                    if (resolveCallbackType(superclass) == 1) {
                        types.put(cls, 1);
                        return 1;
                    }
                    HashMap superConstructors = adapterConstructors;
                    Object obj = superConstructors.get(superclass);
                    arrayList = new ArrayList((Collection) obj);
                }
                Class[] interfaces = cls.getInterfaces();
                // Interface constructor lists are appended after the superclass's, in
                // getInterfaces order.
                for (Class<?> iface : interfaces) {
                    if (iface != null && LifecycleListener.class.isAssignableFrom(iface)) {
                        if (resolveCallbackType(iface) == 1) {
                            types.put(cls, 1);
                            return 1;
                        }
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        HashMap interfaceConstructors = adapterConstructors;
                        Object obj2 = interfaceConstructors.get(iface);
                        arrayList.addAll((Collection) obj2);
                    }
                }
                // A null list means neither the superclass nor any interface is a
                // LifecycleListener.
                if (arrayList != null) {
                    constructors.put(cls, arrayList);
                    types.put(cls, 2);
                    return 2;
                }
            }
        }
        // Reached for classes without a canonical name, for classes with annotated methods, and
        // for classes with no listener supertypes.
        types.put(cls, 1);
        return 1;
    }
}
