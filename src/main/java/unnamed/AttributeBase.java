/*
 * An abstract base for an attribute set, holding two ids that start at -1, an optional label and
 * an extras map. Subclasses read attributes from a Context, add ids to a set and copy themselves.
 * applyExtras does nothing unless overridden.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class AttributeBase {
   public int primaryId = -1;
   public int secondaryId = -1;
   public String label = null;
   public HashMap extras;

   public static float toFloat(Number value) {
      // A Float is unboxed directly. Any other Number is parsed from its text, so Integer 3
      // becomes "3" and then 3.0f. A null value throws.
      return value instanceof Float ? (float)value : Float.parseFloat(value.toString());
   }

   public abstract void inflateAttributes(Context context, AttributeSet attributes);

   public abstract void collectIds(HashSet output);

   public void applyExtras(HashMap extras) {
   }

   public abstract AttributeBase copy();
}
