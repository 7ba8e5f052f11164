package unnamed;

/**
 * The action behind a dialog panel's button. It returns whether it went through; the panel stays
 * open when it did not.
 */
public interface CancellableJob {
    boolean perform() throws Exception;
}
