/*
 * A Matcher2 whose project returns null for every type, and which prints as a fixed label.
 */
package unnamed;

public final class EmptyTypeSubstitution extends Matcher2 {
    @Override
    public final Result2 project(AbstractKotlinType type) {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
