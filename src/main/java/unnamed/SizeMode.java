/*
 * Four size modes; ordinals follow declaration order, FIXED 0 to MATCH_PARENT 3.
 */
package unnamed;

public enum SizeMode {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
