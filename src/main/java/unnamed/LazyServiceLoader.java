package unnamed;

public abstract class LazyServiceLoader {
    public static final ReflectionConverters SERVICE;

    static {
        // Falls back to the base implementation when the subclass cannot be instantiated
        ReflectionConverters service = null;
        try {
            // Class.newInstance rethrows constructor exceptions unchecked. Only the three listed
            // failures, or a missing class, lead to the fallback.
            service = (ReflectionConverters) Class.forName("unnamed.ReflectionConvertersImpl").newInstance();
        } catch (ClassNotFoundException | ClassCastException | InstantiationException | IllegalAccessException e) {
        }
        SERVICE = service == null ? new ReflectionConverters() : service;
    }
}
