/*
 * The hash combines code, second and first, while the list and weight take no part.
 */
package unnamed;

import java.util.ArrayList;

public final class HashedRecord {
    public String first;
    public String second;
    public char code;
    public ArrayList items;
    public double weight;

    @Override
    public final int hashCode() {
        // first must be non-null, because combineHash calls hashCode on it.
        return combineHash(this.code, this.second, this.first);
    }

    public static int combineHash(char c, String head, String tail) {
        return tail.hashCode() + HashUtil.combine(head, c * 31, 31);
    }
}
