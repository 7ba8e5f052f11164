/*
 * A plain holder with no behaviour: every field is public, mutable and null until a binder assigns
 * it, and nothing here checks that a field is set before it is read.
 */
package unnamed;

import android.view.View;

/**
 * Holds the bound child views of the framing (line colour) panel's layout, as
 * LayoutBinder.createLineColorPanel finds them and FramingDialogPanel reads them.
 */
public final class FramingPanelBinding {
   /**
    * Most views are typed Object, so a reader must cast each one to the view class it expects.
    */
   public Object topLeftGroup;
   public Object topRightGroup;
   public Object row1Control;
   public Object row2Control;
   public Object row3Control;
   public Object row4Control;
   public Object row8Control;
   public Object row9Control;
   public Object row10Control;
   public Object row11Control;
   public Object row12Control;
   public Object row13Control;
   public Object row14Control;
   public Object row15Control;
   public Object row16Control;
   public View scrollView;
   /**
    * Rows 5 to 7 are held as typed bindings, not bare controls, so the rowNControl numbering skips
    * them.
    */
   public SliderBinding row5Binding;
   public SliderBinding row6Binding;
   public SelectionRequest row7Binding;
   public Object lineColorButton1;
   public Object lineColorButton2;
   public Object lineColorButton3;
   public Object lineColorButton4;
   public Object lineColorButton5;
   public Object lineColorButton6;
   public Object lineColorButton7;
   public Object lineColorButton8;
   public Object listLayout;
   public Object detailLayout;
}
