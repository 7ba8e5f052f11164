/*
 * Forwards its two stored ints to a PlayerListener as a video size change.
 */
package unnamed;

public final class IntPairSetter implements ValueListener2 {
   public int first;
   public int second;

   public final void onValue(Object value) {
      ((PlayerListener)value).onVideoSizeChanged(this.first, this.second);
   }
}
