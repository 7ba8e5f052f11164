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

    public ListState() {}
}
