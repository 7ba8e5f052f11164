/*
 * Sets a Paint's blend mode from an untyped argument, which must be a BlendMode or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

abstract public class PaintBlendModeHelper
{
    static public void setBlendMode(Paint paint, Object p_blend_mode)
    {
        BlendMode blendMode = (BlendMode)p_blend_mode;
        paint.setBlendMode(blendMode);
    }
}
