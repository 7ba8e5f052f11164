package unnamed;

import java.io.Serializable;

/** Abstract superclass to represent a value that has some type of name. */
public abstract class NamedValue implements xa2, Serializable {
	public String name;

	/** Returns the name. */
	public String getName2() {
		return name;
	}

	@Override
    public final String toString() {
		// A subclass X named "a" prints "unnamed.X(a)". An unset name prints as null.
		return getClass().getName() + "(" + getName2() + ")";
	}
}
