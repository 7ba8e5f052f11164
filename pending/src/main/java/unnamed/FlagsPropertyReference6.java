/*
 * Property reference that reads the flags field of a FlagsOwner. The static block builds one
 * instance for its getter, and DEFAULT_ID stays 0.
 */
package unnamed;

public final class FlagsPropertyReference6 extends ReflectivePropertyImpl {
	public static final int DEFAULT_ID;

	static {
		DEFAULT_ID = 0;
		new FlagsPropertyReference6(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);
	}

	public FlagsPropertyReference6(final Class clazz, final String s, final String s2, final int n) {
		super(clazz, s, s2, n);
	}

	@Override
	public Object get (final Object o) {
		return ((FlagsOwner)o).flags;
	}
}
