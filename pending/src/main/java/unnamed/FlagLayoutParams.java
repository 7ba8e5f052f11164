/*
 * Layout params that add four boolean flags and separate top and bottom margin fields to
 * BaseLayoutParams. The three constructors pass their arguments unchanged to the matching super
 * constructors: one copies existing params, one takes an explicit size, one reads XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlagLayoutParams extends BaseLayoutParams {
   public boolean enabled;
   public boolean pinned;
   public boolean highlighted;
   public boolean expanded;
   public int topMargin;
   public int bottomMargin;

   public FlagLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public FlagLayoutParams(int width, int height) {
      super(width, height);
   }

   public FlagLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
