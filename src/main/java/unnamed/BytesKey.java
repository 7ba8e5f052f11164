/*
 * A key built from three ints and a byte array, with equals and hashCode that agree so it can be
 * used in hash-based collections. Equality requires the same class, equal ints and equal contents
 * across the whole data array, not just the offset/length slice. The array is stored by reference,
 * so changing it after the key is placed in a map changes the key's hash.
 */
package unnamed;

import java.util.Arrays;

public final class BytesKey
{
    public final int index;
    public final byte[] data;
    public final int offset;
    public final int length;

    public BytesKey(int index, int offset, int length, byte[] data)
    {
        this.index = index;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public boolean equals(Object other)
    {
        if (this != other)
        {
            return other != null && this.getClass() == other.getClass() && this.index == ((BytesKey)other).index && this.offset == ((BytesKey)other).offset && this.length == ((BytesKey)other).length && Arrays.equals(this.data, ((BytesKey)other).data);
        }
        else
        {
            return true;
        }
    }

    public int hashCode()
    {
        // Example: index 1, array hash h, offset 0 and length 2 give ((1*31 + h)*31 + 0)*31 + 2.
        int result = this.index;

        result = result * 31 + Arrays.hashCode(this.data);
        result = result * 31 + this.offset;
        result = result * 31 + this.length;

        return result;
    }
}
