package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The values a monitor picker offers (shutter values, codec options, self-timer durations, ...),
 * in the order the camera reported them; a picker's index selects one of them.
 */
public final class ValueList {
    public List values = new ArrayList();
}
