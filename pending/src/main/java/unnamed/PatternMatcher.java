/*
 * Matcher state: a list of segments, a segment index and an index, with a ':' separator matcher
 * and a '*' wildcard matcher.
 */
package unnamed;

import java.util.ArrayList;

public final class PatternMatcher {
    public static final MultiRoleHandler SEPARATOR = MultiRoleHandler.fromChar(':');
    public static final MultiRoleHandler WILDCARD = MultiRoleHandler.fromChar('*');
    public ArrayList segments;
    public int segmentIndex;
    public int index;
}
