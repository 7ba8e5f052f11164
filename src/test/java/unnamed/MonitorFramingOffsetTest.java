/*
 * The helper builds a FramingOffsetFunction from a framing type, a number and a mode. The test
 * checks that apply shifts a FocusItem's frame in some cases and returns the same item in others.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MonitorFramingOffsetTest {
    private static FramingOffsetFunction offset(FramingType type, int number, int mode) {
        ConfigHolder2 settings = new ConfigHolder2(4, false);
        settings.value = type;
        settings.number = number;
        FramingOffsetFunction function = new FramingOffsetFunction();
        function.settings = settings;
        function.mode = mode;
        return function;
    }

    @Test
    public void framesAreShiftedExceptForType2InMode2OrFromSize102() {
        FocusItem item = new FocusItem(1, 2, 3, new FrameRect(10, 20, 30, 40));

        // Focus mode, state and order are kept. x goes 10 to 1034 (+1024), y goes 20 to 1044
        // (+1024), height goes 30 to 4126 (+4096) and width goes 40 to 14376 (+14336).
        FocusItem shifted = (FocusItem) offset(FramingType.TYPE1, 0, 2).apply(item);
        assertEquals(1, shifted.focusMode);
        assertEquals(2, shifted.focusState);
        assertEquals(3, shifted.order);
        assertEquals(1034L, shifted.payload.x);
        assertEquals(1044L, shifted.payload.y);
        assertEquals(4096L + 30L, shifted.payload.height);
        assertEquals(14336L + 40L, shifted.payload.width);

        // TYPE2 in mode 2 returns the very same object, and so does TYPE2 with number 102 in mode
        // 1.
        assertSame(item, offset(FramingType.TYPE2, 0, 2).apply(item));
        assertSame(item, offset(FramingType.TYPE2, 102, 1).apply(item));
        // With number 101 in mode 1 the item is still shifted, so the cut-off lies between 101 and
        // 102.
        assertEquals(1034L, ((FocusItem) offset(FramingType.TYPE2, 101, 1).apply(item)).payload.x);
    }
}
