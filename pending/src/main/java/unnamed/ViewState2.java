/*
 * Contract for a view state that reports flags, exposes a StateSnapshot, and yields ViewState2
 * results from copy2, withParams and reset.
 */
package unnamed;

public interface ViewState2 extends BaseState
{
    ViewState2 copy2();

    boolean isLive();

    ViewState2 withParams(StateParams params);

    boolean isVisible();

    boolean isEnabled();

    boolean isSelected();

    boolean isExpanded();

    boolean isEmpty();

    StateSnapshot getState();

    boolean isPinned();

    ViewState2 reset();
}
