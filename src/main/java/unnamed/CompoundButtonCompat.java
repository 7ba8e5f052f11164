/*
 * Static helpers that read and set a CompoundButton's button tint list and tint mode by calling
 * the button's own methods directly, with no version checks or fallback.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonCompat {
   public static ColorStateList getButtonTintList(CompoundButton host) {
      return host.getButtonTintList();
   }

   public static void setButtonTintList(CompoundButton host, ColorStateList tintList) {
      host.setButtonTintList(tintList);
   }

   public static void setButtonTintMode(CompoundButton host, PorterDuff.Mode tintMode) {
      host.setButtonTintMode(tintMode);
   }

   public static PorterDuff.Mode getButtonTintMode(CompoundButton host) {
      return host.getButtonTintMode();
   }
}
