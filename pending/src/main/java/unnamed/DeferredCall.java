/*
 * Task that, when run, calls update on its Controller with the two stored int arguments.
 */
package unnamed;

public final class DeferredCall implements Task {
  public Controller target;
  public int firstArg;
  public int secondArg;

  @Override
  public final void run() {
    Controller target = this.target;
    target.update(this.firstArg, this.secondArg);
  }
}
