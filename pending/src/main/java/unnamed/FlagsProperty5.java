/*
 * Exposes the flags field of FlagsOwner through the reflective property base, using one shared
 * instance; get casts its argument to FlagsOwner and returns its flags.
 */
package unnamed;

/**
 * Reflective accessor for the flags property.
 */
public final class FlagsProperty5 extends ReflectivePropertyImpl {
    public static final FlagsProperty5 FLAGS_PROPERTY = new FlagsProperty5(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);
    
    public FlagsProperty5(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(final Object obj) {
        final FlagsOwner owner = (FlagsOwner) obj;
        return owner.flags;
    }
}
