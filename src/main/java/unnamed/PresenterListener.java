package unnamed;

/**
 * The common type of the listeners that a presenter hands its events to (item selection, panel
 * state, camera events); each sub-interface declares its own callbacks.
 */
public interface PresenterListener {
}
