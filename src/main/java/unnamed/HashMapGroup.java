/*
 * Plain holder for three raw HashMap references, with no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapGroup {
    public HashMap first;
    public HashMap second;
    public HashMap third;
}
