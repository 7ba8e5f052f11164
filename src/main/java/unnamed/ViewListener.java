package unnamed;

/**
 * The listener type that the monitor's record status layouts and the clip property views hold;
 * the screens' listeners (ClipPropertyListener, the monitor's event handlers) implement it.
 */
public interface ViewListener {
}
