/*
 * Maps a type to a stored result when the type's constructor descriptor is a
 * TypeParameterDescriptor, using that parameter's index into parallel keys and values arrays. The
 * key stored at the index must have an equal type, or lookup returns null.
 */
package unnamed;

public final class ArrayLookupRule extends Matcher2 {
    public final TypeParameterDescriptor[] keys;
    public final boolean exact;
    public final Result2[] values;
    
    public ArrayLookupRule(final TypeParameterDescriptor[] keys, final Result2[] values, final boolean exact) {
        // getClass calls make a null keys or values array fail here, at construction.
        keys.getClass();
        values.getClass();
        this.keys = keys;
        this.values = values;
        this.exact = exact;
    }

    @Override
    public boolean isExact() {
        return this.exact;
    }

    @Override
    public Result2 lookup(final AbstractKotlinType abstractKotlinType) {
        final StreamingController descriptor = abstractKotlinType.getConstructor().getDescriptor();
        TypeParameterDescriptor key;
        if (descriptor instanceof TypeParameterDescriptor) {
            key = (TypeParameterDescriptor)descriptor;
        }
        else {
            key = null;
        }
        if (key == null) {
            return null;
        }
        final int index = key.getIndex();
        final TypeParameterDescriptor[] keys = this.keys;
        // Example: a parameter with index 2 against two keys gives null; with index 1, keys[1]
        // must report an equal type.
        if (index >= keys.length || !Intrinsics.areEqual(keys[index].getType(), key.getType())) {
            return null;
        }
        // values is read at the key's index, so it is taken as parallel to keys.
        final Result2 result2 = this.values[index];
        return result2;
    }

    @Override
    public boolean isEmpty() {
        return this.values.length == 0;
    }
}
