package unnamed;

/**
 * A task that exposes its parent job and can be handed a failure.
 */
public interface ErrorAwareParent extends Task2 {
    Job2 getParent();

    boolean handleFailure(Throwable t);
}
