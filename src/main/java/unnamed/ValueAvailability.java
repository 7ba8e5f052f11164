package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Which of a picker's values the camera takes directly: while disabled, or for an index past
 * items, the value goes out through the command of the current mode instead.
 */
public final class ValueAvailability {
    public boolean disabled;
    public List items = new ArrayList();
}
