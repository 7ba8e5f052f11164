package unnamed;

import java.util.List;

/**
 * Fields start as null or false; this class never changes them.
 */
public final class ListState extends BaseState {
    public List items;
    public boolean isLoading;
    public boolean hasMore;
    public ShootingMode type;
    /** Whether one of the list's items is chosen (the HDMI/UVC live view list: the live view button counts as active while the list is enabled and nothing is chosen). */
    public boolean selected;
    /** The list's selection state; None until an item is chosen. */
    public SelectionState state;

    public ListState() {}
}
