/*
 * Carries a focus mode, a focus state, an ordering key and a frame rectangle. Items sort by the
 * order field, and toString prints the mode and state codes as names.
 */
package unnamed;

public final class FocusItem implements Comparable {
   public final int focusMode;
   public final int focusState;
   public final int order;
   public final FrameRect payload;

   public FocusItem(int focusMode, int focusState, int order, FrameRect payload) {
      this.focusMode = focusMode;
      this.focusState = focusState;
      this.order = order;
      this.payload = payload;
   }

   /**
    * Subtracting gives the sign of the order difference; for example, order 3 against 5 yields -2,
    * so this item sorts first.
    */
   public final int compareTo(Object other) {
      return this.order - ((unnamed.FocusItem)other).order;
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("{");
      // Modes 1 to 3 get names; 0 and any unlisted code print as null.
      switch(this.focusMode) {
         case 0:
         default:
            sb.append("null");
            break;
         case 1:
            sb.append("Undefined");
            break;
         case 2:
            sb.append("NonAutoFocus");
            break;
         case 3:
            sb.append("AutoFocus");
      }

      sb.append(", ");
      // States follow the same scheme: 0 or any unlisted code prints null.
      switch(this.focusState) {
         case 0:
         default:
            sb.append("null");
            break;
         case 1:
            sb.append("Undefined");
            break;
         case 2:
            sb.append("NotFocused");
            break;
         case 3:
            sb.append("Focused");
      }

      return sb.append(", ").append(this.order).append(", ")
       .append(this.payload).append("}").toString();
   }
}
