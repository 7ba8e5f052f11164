/*
 * Mutable box holding a single Controller reference, read and written directly by callers.
 */
package unnamed;

public final class ControllerHolder4 {
    public Controller controller;
}
