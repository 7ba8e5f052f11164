/*
 * Singleton incomplete state, shared through ACTIVE, whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements IncompleteState {
    public static final ActiveState ACTIVE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
