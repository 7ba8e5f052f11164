/*
 * Computes a constant's type by mapping the evaluation context through loader, and returns that
 * type as loaded.
 */
package unnamed;

public class ResponseFilter extends ConstantValue {

	public ValueMapper2 loader;

	@Override
	public final AbstractKotlinType getType(EvalContext context) {
		AbstractKotlinType b = (AbstractKotlinType) loader.map(context);
		if (!TypeFactory.isError(b)) {
			StreamingController e = b.getConstructor().getDescriptor();
			if (e == null || TypeFactory.resolve(e) == null) {
				if (TypeFactory.matches(b, ServiceLocator3.uByte.fqName) || TypeFactory.matches(b, ServiceLocator3.uShort.fqName) || TypeFactory.matches(b, ServiceLocator3.uInt.fqName) ||
						TypeFactory.matches(b, ServiceLocator3.uLong.fqName)) {
				}
			}
		}
		return b;
	}


	/**
	 * Hands the constant's value to the ConstantValue base.
	 */
	public ResponseFilter(Object obj) {
		super(obj);
	}
}
