/*
 * Orders objects in whichever of several unrelated ways the kind chosen at construction selects.
 * Every case casts both arguments to its own type, so a comparator must only see values of that
 * type, and any kind without a case falls back to natural String order. DEFAULT uses kind 0, which
 * ranks declarations by typeRank and then by name. Most other kinds reduce to comparing one field
 * or key, by subtraction or through Diagnostics.compareValues.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.WeakHashMap;

// The rest of SortComparator: its kinds that are copied library code (kotlin-reflect declaration
// order, a media player's buffer and item orders, a layout solver's rows).
public final class SortComparator implements Comparator {
    public static final SortComparator DEFAULT = new SortComparator(0);

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // The rank difference is right minus left, so higher ranks sort first: an enum
                // entry (8) against a Node (2) gives 2 - 8 = -6. Two enum entries return 0 and
                // keep their existing relative order under a stable sort; other equal ranks fall
                // back to identifier order.
                FileInfo2 left = (FileInfo2) first;
                FileInfo2 right = (FileInfo2) second;
                Integer found = null;
                int rankDiff = typeRank(right) - typeRank(left);
                if (rankDiff != 0) {
                    found = Integer.valueOf(rankDiff);
                } else if (!ClassUtils.isKind(left, DeclarationKind.ENUM_ENTRY) || !ClassUtils.isKind(right, DeclarationKind.ENUM_ENTRY)) {
                    int compareTo = left.getName().identifier.compareTo(right.getName().identifier);
                    if (compareTo != 0) {
                        found = Integer.valueOf(compareTo);
                    }
                }
                return found != null ? found.intValue() : 0;
            }
            case 1: {
                // Equal keys compare as equal whatever their ids; otherwise the smaller id sorts
                // first.
                KeyedRecord left = (KeyedRecord) first;
                KeyedRecord right = (KeyedRecord) second;
                if (left.key.equals(right.key)) {
                    return 0;
                }
                return left.id < right.id ? -1 : 1;
            }
            case 2: {
                int[] left = (int[]) first;
                int[] right = (int[]) second;
                return left[0] - right[0];
            }
            case 3: {
                // Strings that match from the fifth character on are ordered by length, shorter
                // first: "ab" against "abcd" skips the loop and gives -1, while "abcdX" against
                // "wxyzA" gives 1 because 'X' follows 'A'.
                String left = (String) first;
                String right = (String) second;
                int min = Math.min(left.length(), right.length());
                // The first four characters are not compared.
                int index = 4;
                while (index < min) {
                    char leftChar = left.charAt(index);
                    char rightChar = right.charAt(index);
                    if (leftChar != rightChar) {
                        return leftChar < rightChar ? -1 : 1;
                    }
                    index++;
                }
                int leftLength = left.length();
                int rightLength = right.length();
                if (leftLength == rightLength) {
                    return 0;
                }
                return leftLength < rightLength ? -1 : 1;
            }
            case 4: {
                // Nodes are ordered by the path values of their qualified names.
                Content leftName = ReflectionUtils.qualifiedNameOf((Node) first);
                Content rightName = ReflectionUtils.qualifiedNameOf((Node) second);
                return Diagnostics.compareValues(leftName.path.value, rightName.path.value);
            }
            case 7: {
                View view = (View) first;
                View view2 = (View) second;
                WeakHashMap viewMap = ViewCompatCache.viewMap;
                float z = ta4.m(view);
                float z2 = ta4.m(view2);
                // Views with a higher Z come first.
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            }
            case 10:
                return ((SortKey) first).order - ((SortKey) second).order;
            case 11: {
                // Items with a recyclerView come before those without, then immediate before not,
                // then higher priority, then smaller distance; two attached, non-immediate items
                // with priorities 5 and 3 put the 5 first since 3 - 5 is negative.
                ItemPosition left = (ItemPosition) first;
                ItemPosition right = (ItemPosition) second;
                boolean leftDetached = left.recyclerView == null;
                if (leftDetached != (right.recyclerView == null)) {
                    if (leftDetached) {
                        return 1;
                    }
                    return -1;
                }
                boolean leftImmediate = left.immediate;
                if (leftImmediate != right.immediate) {
                    if (leftImmediate) {
                        return -1;
                    }
                    return 1;
                }
                int priorityDiff = right.priority - left.priority;
                if (priorityDiff != 0) {
                    return priorityDiff;
                }
                int distanceDiff = left.distance - right.distance;
                if (distanceDiff != 0) {
                    return distanceDiff;
                }
                return 0;
            }
            case 12:
                return Diagnostics.compareValues(((CapabilityItem) first).ordinal(), ((CapabilityItem) second).ordinal());
            case 13:
                return Diagnostics.compareValues(((Method) first).getName(), ((Method) second).getName());
            case 14:
                return Diagnostics.compareValues(((SortableValue) first).sortKey(), ((SortableValue) second).sortKey());
            case 15: {
                // A null from compareOrNull is treated as a tie.
                CacheType left = (CacheType) first;
                CacheType right = (CacheType) second;
                RuleSpec ruleSpec = DeclarationContainer.DEFAULT_RULE;
                Integer result = CacheTypes.compareOrNull(left, right);
                return result != null ? result.intValue() : 0;
            }
            case 16:
                if (first == null) {
                    second.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 20:
                return ((kr3) first).l - ((kr3) second).l;
            case 21: {
                // Ascending by entry index, compared explicitly instead of by subtraction.
                IndexHolder left = (IndexHolder) first;
                IndexHolder right = (IndexHolder) second;
                int leftIndex = left.entry.index;
                int rightIndex = right.entry.index;
                if (leftIndex > rightIndex) {
                    return 1;
                }
                return leftIndex == rightIndex ? 0 : -1;
            }
            default:
                return ((String) first).compareTo((String) second);
        }
    }

    /**
     * Ranks declarations from 8 for enum entries down to 0 for anything unmatched; the checks run
     * in order, so a descriptor matching several types takes the first rank. For Metadata2 and
     * ViewState2 a missing receiver ranks one higher (6 over 5, 4 over 3).
     */
    public static int typeRank(FileInfo2 descriptor) {
        // A null descriptor is reported through ClassUtils.reportNull, then throw null raises a
        // NullPointerException.
        if (descriptor == null) {
            ClassUtils.reportNull(36);
            throw null;
        }
        int marker = ClassUtils.initMarker;
        if (ClassUtils.isKind(descriptor, DeclarationKind.ENUM_ENTRY)) {
            return 8;
        }
        if (descriptor instanceof ValueSource) {
            return 7;
        }
        if (descriptor instanceof Metadata2) {
            return ((Metadata2) descriptor).getReceiver() == null ? 6 : 5;
        }
        if (descriptor instanceof ViewState2) {
            return ((ViewState2) descriptor).getReceiver() == null ? 4 : 3;
        }
        if (descriptor instanceof Node) {
            return 2;
        }
        return descriptor instanceof DecodedEntry ? 1 : 0;
    }
}
