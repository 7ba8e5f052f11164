/*
 * Applies fixed offsets to a FocusItem's frame rectangle unless the configured framing type is
 * TYPE2 and either mode is 2 or settings.number is at least 102, in which case the item is
 * returned unchanged. Both settings and mode must be set before apply is called.
 */
package unnamed;

import java.util.function.Function;

public final class FramingOffsetFunction implements Function
{
    public ConfigHolder2 settings;
    public int mode;

    @Override
    public final Object apply(Object t)
    {
        var settings = this.settings;
        var mode = this.mode;
        var original = (FocusItem) t;
        // Any type other than TYPE2 always gets the offsets; TYPE2 with mode 1 and number 101 does
        // too.
        if ((FramingType) settings.value == FramingType.TYPE2)
        {
            if (mode == 2
                    || settings.number >= 102)
            {
                return original;
            }
        }
        // Mode, state and order are copied. For example, x 0 and width 0 become 1024 and
        // 14336.
        return new FocusItem(
                original.focusMode,
                original.focusState,
                original.order,
                new FrameRect(
                        original.payload.x + 1024L,
                        original.payload.y +
                                1024L,
                        original.payload.height +
                                4096L,
                        original.payload.width +
                                14336L));
    }
}
