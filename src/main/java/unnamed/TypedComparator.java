package unnamed;

import java.util.Comparator;

/**
 * Orders the signature byte arrays of a font provider check (kind 10, MediaUtils2). Its other
 * kinds, which only library copies and pieces waiting in pending create, wait in
 * TypedComparator.2.java (pending). Arguments that are not byte arrays throw ClassCastException.
 */
public final class TypedComparator implements Comparator
{
    public final int kind;
    
    public TypedComparator(final int value) {
        this.kind = value;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final byte[] array = (byte[])o;
                final byte[] array2 = (byte[])o2;
                // A shorter array sorts first regardless of content. Equal lengths compare the
                // first differing byte as a signed value, e.g. {1,2} vs {1,5} gives -3, and
                // (byte)0x80 (-128) sorts before 0x7F.
                if (array.length == array2.length) {
                    for (int i = 0; i < array.length; ++i) {
                        if (array[i] != array2[i]) {
                            return array[i] - array2[i];
                        }
                    }
                    return 0;
                }
                return array.length - array2.length;
            }
        }
    }
}
