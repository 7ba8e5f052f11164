/*
 * Plain holder pairing a raw EnumMap with a raw HashMap, both initially null.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

public final class EnumHashMaps {
    public EnumMap enumMap;
    public HashMap hashMap;
}
