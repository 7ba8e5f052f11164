/*
 * Read-only view of two boolean flags, enabled and visible.
 */
package unnamed;

public interface ToggleState
{
    boolean isEnabled();
    boolean isVisible();
}
