/*
 * Lets a char test serve as an ObjectFilter; apply unboxes its argument, so a non-Character
 * throws.
 */
package unnamed;

public abstract class CharacterPredicate implements ObjectFilter {
    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }
}
