/*
 * Builds FocusFrameInfo objects with a small helper, sorts them by their natural order and checks
 * the text each one prints: type name, state name, priority and region.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class MonitorFocusFrameTest {
    private static FocusFrameInfo frame(int priority, int type, int state, FrameRect region) {
        FocusFrameInfo info = new FocusFrameInfo();
        info.priority = priority;
        info.frameType = type;
        info.focusState = state;
        info.region = region;
        return info;
    }

    @Test
    public void framesSortByPriorityAndNameTheirTypeStateAndRegion() {
        List<FocusFrameInfo> frames = new ArrayList<>();
        frames.add(frame(3, 9, 2, new FrameRect(1, 2, 3, 4)));
        frames.add(frame(1, 4, 3, new FrameRect(100, 50, 20, 40)));
        // The priority-1 frame was added second but sorts first.
        Collections.sort(frames);
        // The region prints its last two values swapped: FrameRect(100, 50, 20, 40) reads {100,
        // 50, 40, 20}.
        assertEquals("{Wide, Focused, 1, {100, 50, 40, 20}}", frames.get(0).toString());
        assertEquals("{Contrast, Failed, 3, {1, 2, 4, 3}}", frames.get(1).toString());
    }

    @Test
    public void unknownTypeAndStateNameNull() {
        // Type 19 and state 9 give no name and print null, and so does a null region.
        assertEquals("{null, null, 0, null}", frame(0, 19, 9, null).toString());
    }
}
