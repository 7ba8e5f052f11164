/*
 * A Supplier whose work is chosen by kind. Kinds 0 and 1 load annotations, or a value, for an
 * entry at an index through a codec factory's component, and fall back to EmptyLists.INSTANCE. Any
 * other kind resolves the index-th type argument of a reflected type. source, target and index
 * must be set before get, with the types each kind casts them to.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

public final class TypeArgumentResolver implements Supplier {

	public final int kind;
	public Object source;
	public Object target;
	public int index;

	public TypeArgumentResolver(int i) {
		this.kind = i;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		Object empty = EmptyLists.INSTANCE;
		Object obj = null;
		switch (kind) {
			case 0:
			{
				CodecFactory codecFactory = (CodecFactory) this.source;
				PhotoEntryBase mediaEntry = (PhotoEntryBase) this.target;
				int index = this.index;
				CodecContext codecContext = codecFactory.context;
				ComponentBase component = codecFactory.resolve((ContainerSource) codecContext.container);
				// If the component does not resolve, obj stays null and the empty list is
				// returned.
				if (component != null) {
					obj = CollectionUtil.toList(((AnnotationLoader) ((ComponentStore) codecContext.components).annotationLoader).loadAnnotations(component, mediaEntry, index));
				}
				if (obj != null) {
					empty = obj;
				}
				return empty;
			}
			case 1:
			{
				CodecFactory codecFactory2 = (CodecFactory) this.source;
				PhotoEntryBase mediaEntry2 = (PhotoEntryBase) this.target;
				int index2 = this.index;
				CodecContext codecContext2 = codecFactory2.context;
				ComponentBase component2 = codecFactory2.resolve((ContainerSource) codecContext2.container);
				if (component2 != null) {
					obj = ((AnnotationLoader) ((ComponentStore) codecContext2.components).annotationLoader).loadValue(component2, mediaEntry2, index2);
				}
				if (obj != null) {
					empty = obj;
				}
				return empty;
			}
			default:
			{
				TypeSource typeSource = (TypeSource) this.source;
				int index3 = this.index;
				LazyValue lazy = (LazyValue) this.target;
				ClassDataHolder loader = typeSource.typeHolder;
				Type source = loader != null ? (Type) loader.get() : null;
				// A Class has an argument only as an array, namely its component type. Any
				// non-array class yields Object.
				if (source instanceof Class) {
					if (((Class) source).isArray()) {
						obj = ((Class) source).getComponentType();
					}
					if (obj == null) {
						obj = Object.class;
					}
				} else if (source instanceof GenericArrayType) {
					// A generic array has one argument, its component type at index 0; other
					// indexes are reported through ErrorHandler.raise.
					if (index3 == 0) {
						obj = ((GenericArrayType) source).getGenericComponentType();
					} else {
						ErrorHandler.raise("Array type has been queried for a non-0th argument: ", typeSource);
					}
				} else if (source instanceof ParameterizedType) {
					// lazy supplies the parameterized type's argument list, and index must lie
					// within it.
					Type type = (Type) ((List) lazy.getValue()).get(index3);
					if (type instanceof WildcardType) {
						// A wildcard resolves to its lower bound, else to its first upper bound
						WildcardType wildcardType = (WildcardType) type;
						// For example, ? super Integer resolves to Integer, while ? extends Number
						// has no lower bound and resolves to Number.
						Type[] lowerBounds = wildcardType.getLowerBounds();
						Type bound = (Type) ArgsConverter.firstOrNull(lowerBounds);
						if (bound == null) {
							Type[] upperBounds = wildcardType.getUpperBounds();
							bound = (Type) ArgsConverter.first(upperBounds);
						}
						type = bound;
					}
					obj = type;
				} else {
					// Any other Type is reported as non-generic, including the null that comes
					// from a missing holder.
					ErrorHandler.raise("Non-generic type has been queried for arguments: ", typeSource);
				}
				return obj;
			}
		}
	}
}
