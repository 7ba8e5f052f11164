/*
 * A mutable settings object. Every numeric limit starts at Integer.MAX_VALUE, every color list
 * starts at the shared empty list, and each instance gets its own new cache and region set.
 * setSize updates the size, re-enables the settings and returns this so calls can chain.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class RenderSettings {
   public int width;
   public final int maxWidth;
   public int height;
   public final int maxHeight;
   public final int maxDepth;
   public final int maxArea;
   public final int minX;
   public final int minY;
   public final Marker quality;
   public boolean enabled;
   public final ImmutableList background;
   public ImmutableList currentColor;
   public final ImmutableList defaultColor;
   public final ImmutableList fallbackColor;
   public int state;
   public final HashMap cache;
   public final HashSet dirtyRegions;

   public RenderSettings() {
      // Every numeric bound starts at Integer.MAX_VALUE, including minX and minY and the initial
      // width and height.
      this.maxWidth = Integer.MAX_VALUE;
      this.maxHeight = Integer.MAX_VALUE;
      this.maxDepth = Integer.MAX_VALUE;
      this.maxArea = Integer.MAX_VALUE;
      this.width = Integer.MAX_VALUE;
      this.height = Integer.MAX_VALUE;
      this.enabled = true;
      this.defaultColor = ArrayImmutableList.EMPTY;
      this.fallbackColor = ArrayImmutableList.EMPTY;
      this.minX = Integer.MAX_VALUE;
      this.minY = Integer.MAX_VALUE;
      this.background = ArrayImmutableList.EMPTY;
      this.quality = Marker.INSTANCE;
      // currentColor starts as the same list object as background. It is the only reassignable
      // color field.
      this.currentColor = this.background;
      this.state = 0;
      // These collections are final references with mutable contents, and each instance owns its
      // own.
      this.cache = new HashMap();
      this.dirtyRegions = new HashSet();
   }

   public RenderSettings setSize(int width, int height) {
      this.width = width;
      this.height = height;
      // enabled is set to true even if it was off before. The sizes are stored unchecked, so
      // setSize(0, -1) is accepted.
      this.enabled = true;
      // Returning this lets calls chain, as in new RenderSettings().setSize(640, 480).
      return this;
   }
}
