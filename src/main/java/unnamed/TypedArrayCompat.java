/*
 * Static pass-through to TypedArray.getType for the attribute at the given index.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class TypedArrayCompat {
    public static int getType(final TypedArray typedArray, final int index) {
        return typedArray.getType(index);
    }
}
