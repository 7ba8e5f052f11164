/*
 * Abstract holder of an enabled flag; the no-argument constructor leaves it false.
 */
package unnamed;

public abstract class BaseState {
    public boolean enabled;

    public BaseState() {
    }

    public BaseState(boolean z) {
        this.enabled = z;
    }
}
