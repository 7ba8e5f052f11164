/*
 * Turns a Constructor into a new ConstructorImpl that holds it, exposed as a one-argument Function
 * through the shared INSTANCE.
 */
package unnamed;

import java.util.function.Function;

import java.lang.reflect.Constructor;

public final class ConstructorFunction extends FunctionReference implements Function {

	/**
	 * Shared instance for a one-argument function bound to ConstructorImpl's constructor that
	 * takes a Constructor.
	 */
	public static final ConstructorFunction INSTANCE = new ConstructorFunction(1, ConstructorImpl.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

	public ConstructorFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object apply(Object o) {
		// An argument that is not a Constructor throws ClassCastException here, while null passes
		// the cast and leaves the new wrapper's constructor null.
		Constructor p0 = (Constructor) o;
		ConstructorImpl imp = new ConstructorImpl();
		imp.constructor = p0;
		return imp;
	}
}
