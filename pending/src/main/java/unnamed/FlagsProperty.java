/*
 * Exposes the int flags field of a FlaggedElement as a reflective property, through one shared
 * instance built in the static initializer.
 */
package unnamed;

public final class FlagsProperty extends ReflectivePropertyImpl {

	public static final FlagsProperty flagsProperty;

	@Override
	public Object get(final Object thisRef) { return ((FlaggedElement) thisRef).flags; }

	public FlagsProperty(final Class ownerKClass, final String name, final String signature, final int flag) {
		super(ownerKClass, name, signature, flag);
	}

	static {
		flagsProperty = new FlagsProperty(FlaggedElement.class, "flags", "getFlags$kotlin_metadata()I", 0);
	}
}
