/*
 * Indexes a fixed set of prefixed types by package name once, at class load, and then matches
 * class names against them. match takes the list for a package, finds the first type whose
 * classNamePrefix starts the name, and accepts the match only if the rest is a non-empty run of
 * decimal digits. It returns that type together with the parsed number, or null.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PrefixRegistry {
    public static final PrefixRegistry instance;
    public LinkedHashMap prefixesByType;

    static {
        PrefixRegistry prefixRegistry = new PrefixRegistry();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Types that share a package FqName go into one list in array order, so an earlier type
        // wins in match when prefixes overlap.
        for (Object obj : ArrayUtilsKt.asList(new PrefixedType[]{FunctionType.FUNCTION, SourceB.INSTANCE, SourceC.INSTANCE, KSuspendFunctionClassId.KSUSPEND_FUNCTION})) {
            PrefixedType prefixedType2 = (PrefixedType) obj;
            FqName fqName = prefixedType2.packageFqName;
            Object obj2 = linkedHashMap.get(fqName);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(fqName, obj2);
            }
            ((List) obj2).add(prefixedType2);
        }
        prefixRegistry.prefixesByType = linkedHashMap;
        // Makes the map writes visible in order before the registry is published through the
        // static field.
        VarHandle.storeStoreFence();
        instance = prefixRegistry;
    }

    public final PrefixMatch match(FqName packageFqName, String className) {
        Integer num;
        PrefixMatch prefixMatch = null;
        List<PrefixedType> list = (List) this.prefixesByType.get(packageFqName);
        if (list == null) {
            return null;
        }
        for (PrefixedType prefixedType : list) {
            if (className.startsWith(prefixedType.classNamePrefix)) {
                String substring = className.substring(prefixedType.classNamePrefix.length());
                // A bare prefix with no digits is no match, and the loop tries the next type.
                if (substring.length() == 0) {
                    num = null;
                } else {
                    int length = substring.length();
                    int i = 0;
                    int i2 = 0;
                    while (true) {
                        if (i >= length) {
                            num = Integer.valueOf(i2);
                            break;
                        }
                        // Parses the digits one by one: for prefix P, the name P12 gives 1, then
                        // 1*10+2=12, while P1x stops at 'x' and gives null. Very long digit runs
                        // overflow int silently.
                        int charAt = substring.charAt(i) - '0';
                        if (!(charAt < 0 || charAt >= 10)) {
                            i2 = (i2 * 10) + charAt;
                            i++;
                        } else {
                            num = null;
                            break;
                        }
                    }
                }
                if (num != null) {
                    int intValue = num.intValue();
                    PrefixMatch prefixMatch2 = new PrefixMatch();
                    prefixMatch2.type = prefixedType;
                    prefixMatch2.suffixNumber = intValue;
                    VarHandle.storeStoreFence();
                    return prefixMatch2;
                }
            }
        }
        // Always null at this point: a package with no list, or no match, both end in null.
        return prefixMatch;
    }
}
