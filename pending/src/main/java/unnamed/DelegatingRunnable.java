/*
 * Task that forwards run to its target controller: mode 0 calls performPrimary and any other mode
 * calls performSecondary, and target must be set before run.
 */
package unnamed;

public final class DelegatingRunnable implements Task {

    public final int mode;
    public Controller target;

    public DelegatingRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            this.target.performPrimary();
        } else {
            this.target.performSecondary();
        }
    }
}
