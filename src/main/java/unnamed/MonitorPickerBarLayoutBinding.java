/*
 * Connects a monitor picker bar layout to typed fields by looking up each child view under that
 * layout. bind checks seventeen required ids in a fixed order and stops at the first one it cannot
 * find, failing with a message that names that resource. After all required views are found, it
 * reads nine optional views, which stay null when absent, and returns a fully filled binding.
 * Callers use the fields instead of repeating lookups, so the binding is only as current as the
 * layout it was built from.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.ColorbarView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarTouchArea;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorScaleLayout;

public final class MonitorPickerBarLayoutBinding {
   /**
    * The fields from here through touchArea are non-null in any binding that bind returns.
    */
   public ColorbarView colorbar;
   public TextView topLabel;
   public View topDivider;
   public ImageView leftIcon;
   public ImageView rightIcon;
   public View middleDivider;
   public ImageView leftMarker;
   public ImageView rightMarker;
   public TextView bottomLabel;
   public View bottomDivider;
   public TextView middleLabel;
   public MonitorScaleLayout scaleLayout;
   public View extraDivider;
   public TextView extraLabel;
   public View endDivider;
   public MonitorPickerBarTouchArea touchArea;
   // The views only some picker bars hold (null where the bar's layout has none).
   public TextView valueText;
   /**
    * bind fills this from the far-side subject distance view. labelText gets the near-side one and
    * valueText the focus distance text, so field names and view ids do not line up one to one.
    */
   public TextView unitText;
   public TextView labelText;
   public View disabledOverlay;
   public View highlightView;
   public View centerView;
   public TextView titleTextView;
   public ImageView ndBarClickTopIcon;
   public ImageView ndBarClickBottomIcon;

   /**
    * layout must be non-null, since both the lookups and the failure message use it. The method
    * either returns a binding with every required field set, or takes the failure path at the end.
    */
   public static MonitorPickerBarLayoutBinding bind(MonitorPickerBarLayout layout) {
      // id always holds the id of the lookup in progress, so that if a lookup returns null, the
      // code after the nested checks can name exactly which view was missing.
      int id = 2131297521;
      // Each result is cast to the type its field expects. A view of another class under that id
      // would raise ClassCastException rather than the missing-view error.
      ColorbarView colorbar = (ColorbarView) ViewLookup.findViewByIdRecursive(layout, 2131297521);
      if (colorbar != null) {
         id = 2131297524;
         TextView topLabel = (TextView) ViewLookup.findViewByIdRecursive(layout, 2131297524);
         if (topLabel != null) {
            id = 2131297639;
            View topDivider = ViewLookup.findViewByIdRecursive(layout, 2131297639);
            if (topDivider != null) {
               id = 2131297746;
               ImageView leftIcon = (ImageView) ViewLookup.findViewByIdRecursive(layout, 2131297746);
               if (leftIcon != null) {
                  id = 2131297747;
                  ImageView rightIcon = (ImageView) ViewLookup.findViewByIdRecursive(layout, 2131297747);
                  if (rightIcon != null) {
                     id = 2131297748;
                     View middleDivider = ViewLookup.findViewByIdRecursive(layout, 2131297748);
                     if (middleDivider != null) {
                        id = 2131297749;
                        ImageView leftMarker = (ImageView) ViewLookup.findViewByIdRecursive(layout, 2131297749);
                        if (leftMarker != null) {
                           id = 2131297750;
                           ImageView rightMarker = (ImageView) ViewLookup.findViewByIdRecursive(layout, 2131297750);
                           if (rightMarker != null) {
                              id = 2131297751;
                              TextView bottomLabel = (TextView) ViewLookup.findViewByIdRecursive(layout, 2131297751);
                              if (bottomLabel != null) {
                                 id = 2131297752;
                                 View bottomDivider = ViewLookup.findViewByIdRecursive(layout, 2131297752);
                                 if (bottomDivider != null) {
                                    id = 2131297753;
                                    TextView middleLabel = (TextView) ViewLookup.findViewByIdRecursive(layout, 2131297753);
                                    if (middleLabel != null) {
                                       id = 2131297755;
                                       // This container must be present, but it is only checked
                                       // and never stored in the binding.
                                       if ((ConstraintLayout) ViewLookup.findViewByIdRecursive(layout, 2131297755) != null) {
                                          id = 2131297758;
                                          MonitorScaleLayout scaleLayout = (MonitorScaleLayout) ViewLookup.findViewByIdRecursive(layout, 2131297758);
                                          if (scaleLayout != null) {
                                             id = 2131297762;
                                             View extraDivider = ViewLookup.findViewByIdRecursive(layout, 2131297762);
                                             if (extraDivider != null) {
                                                id = 2131297774;
                                                TextView extraLabel = (TextView) ViewLookup.findViewByIdRecursive(layout, 2131297774);
                                                if (extraLabel != null) {
                                                   id = 2131297775;
                                                   View endDivider = ViewLookup.findViewByIdRecursive(layout, 2131297775);
                                                   if (endDivider != null) {
                                                      // Unlike the earlier steps, id is not updated before
                                                      // this lookup. It still holds the end divider's id
                                                      // until the line below the null check replaces it.
                                                      MonitorPickerBarTouchArea touchArea = (MonitorPickerBarTouchArea) ViewLookup.findViewByIdRecursive(layout, 2131297783);
                                                      if (touchArea != null) {
                                                         // Reached only after all seventeen required lookups
                                                         // succeeded. The binding is therefore created only
                                                         // in the fully valid case.
                                                         MonitorPickerBarLayoutBinding binding = new MonitorPickerBarLayoutBinding();
                                                         binding.colorbar = colorbar;
                                                         binding.topLabel = topLabel;
                                                         binding.topDivider = topDivider;
                                                         binding.leftIcon = leftIcon;
                                                         binding.rightIcon = rightIcon;
                                                         binding.middleDivider = middleDivider;
                                                         binding.leftMarker = leftMarker;
                                                         binding.rightMarker = rightMarker;
                                                         binding.bottomLabel = bottomLabel;
                                                         binding.bottomDivider = bottomDivider;
                                                         binding.middleLabel = middleLabel;
                                                         binding.scaleLayout = scaleLayout;
                                                         binding.extraDivider = extraDivider;
                                                         binding.extraLabel = extraLabel;
                                                         binding.endDivider = endDivider;
                                                         binding.touchArea = touchArea;
                                                         // Optional views: each result is stored as is, with
                                                         // no null check, because some picker bar layouts do
                                                         // not contain them.
                                                         binding.valueText = (TextView) ViewLookup.findViewByIdRecursive(layout, R.id.focus_distance_text);
                                                         binding.labelText = (TextView) ViewLookup.findViewByIdRecursive(layout, R.id.subject_distance_near_side_value_text);
                                                         binding.unitText = (TextView) ViewLookup.findViewByIdRecursive(layout, R.id.subject_distance_far_side_value_text);
                                                         binding.disabledOverlay = ViewLookup.findViewByIdRecursive(layout, R.id.disable_cover);
                                                         binding.highlightView = ViewLookup.findViewByIdRecursive(layout, R.id.center_divider);
                                                         binding.centerView = ViewLookup.findViewByIdRecursive(layout, R.id.monitor_picker_bar_center_item);
                                                         binding.titleTextView = (TextView) ViewLookup.findViewByIdRecursive(layout, R.id.focus_value_control_not_supported_text);
                                                         binding.ndBarClickTopIcon = (ImageView) ViewLookup.findViewByIdRecursive(layout, R.id.monitor_picker_bar_nd_bar_click_top_image);
                                                         binding.ndBarClickBottomIcon = (ImageView) ViewLookup.findViewByIdRecursive(layout, R.id.monitor_picker_bar_nd_bar_click_bottom_image);
                                                         // Stops the field writes above from being reordered
                                                         // after later stores, such as one that shares the
                                                         // returned binding with other code.
                                                         VarHandle.storeStoreFence();
                                                         return binding;
                                                      }
                                                      // For example, when everything up to endDivider is
                                                      // found but touchArea is missing, this assignment
                                                      // makes the error name the touch area instead of the
                                                      // end divider.
                                                      id = 2131297783;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed null check falls through to here. getResourceName turns the numeric id into
      // its resource name for the message.
      ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
      return null;
   }
}
