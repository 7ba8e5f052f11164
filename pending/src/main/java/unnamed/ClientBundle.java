/*
 * Mutable holder grouping a controller, a session handle and a focus listener.
 */
package unnamed;

public final class ClientBundle {
  public Lifecycle2 controller;
  public SessionHandle session;
  public AdvancedFocusItem listener;
}
