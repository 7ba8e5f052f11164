/*
 * Inflates the monitor function list layout into a MonitorFunctionListLayout and gathers its
 * required child views into one binding object. inflate attaches the inflated root first, then
 * looks up twenty child ids one after another, wrapping most in ControlBinding or
 * CameraControlTextButtonBinding, and builds the binding only if every lookup succeeds. The local
 * id always holds the id being looked up, so when a lookup returns null the shared failure path at
 * the end can name the missing view in its message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFunctionListLayout;

/**
 * Built by inflate, which assigns all nineteen fields before returning the object.
 */
public final class MonitorFunctionListBinding {

   /**
    * Both top groups hold CameraControlTextButtonBinding objects; the Object type means callers
    * must cast to that binder.
    */
   public Object topLeftGroup;
   public Object topRightGroup;
   /**
    * Rows 1 to 8, 10, 13, 15 and 16 hold ControlBinding; rows 9, 11, 12 and 14 hold
    * CameraControlTextButtonBinding. A cast to the wrong binder fails with ClassCastException.
    */
   public Object row1Control;
   public Object row2Control;
   public Object row3Control;
   public Object row4Control;
   public Object row5Control;
   public Object row6Control;
   public Object row7Control;
   public Object row8Control;
   public Object row9Control;
   public Object row10Control;
   public Object row11Control;
   public Object row12Control;
   /**
    * The only field holding a view rather than a binder: the HorizontalScrollView found in
    * inflate. It sits between row12Control and row13Control, in the same order as the lookups.
    */
   public View scrollView;
   public Object row13Control;
   public Object row14Control;
   public Object row15Control;
   public Object row16Control;

   /**
    * Precondition: the inflated layout must contain all twenty ids below. The root is added to
    * layout before any lookup, so it stays attached even when a child is missing and no binding is
    * returned.
    */
   public static MonitorFunctionListBinding inflate(LayoutInflater inflater, MonitorFunctionListLayout layout) {
      // attachToRoot is false, so layout only supplies LayoutParams here; the next line attaches
      // the view.
      View rootView = inflater.inflate(2131493009, layout, false);
      layout.addView(rootView);
      // Resource id reported when a required child view is missing
      int id = 2131297386;
      // findViewByIdRecursive is treated as returning null for an absent id; every lookup starts
      // from rootView.
      View child = ViewFinder.findViewByIdRecursive(rootView, id);
      // Each lookup is nested inside the success of the one before, so lookups stop at the first
      // missing id and the error names that one, not any later gap.
      if (child != null) {
         // Some children are bound as CameraControlTextButtonBinding and the rest as ControlBinding. Changing
         // a child's view type in the layout means changing its binder here as well.
         CameraControlTextButtonBinding topLeftGroup = CameraControlTextButtonBinding.bind(child);
         // From here on, id is set before its lookup, so when that lookup fails id already names
         // the missing view for the failure path.
         id = 2131297401;
         child = ViewFinder.findViewByIdRecursive(rootView, id);
         if (child != null) {
            CameraControlTextButtonBinding topRightGroup = CameraControlTextButtonBinding.bind(child);
            id = 2131297408;
            child = ViewFinder.findViewByIdRecursive(rootView, id);
            if (child != null) {
               // Rows 1 to 7 follow one pattern: look up, check for null, bind, then move to the
               // next id.
               ControlBinding row1Control = ControlBinding.bind(child);
               id = 2131297409;
               child = ViewFinder.findViewByIdRecursive(rootView, id);
               if (child != null) {
                  ControlBinding row2Control = ControlBinding.bind(child);
                  id = 2131297410;
                  child = ViewFinder.findViewByIdRecursive(rootView, id);
                  if (child != null) {
                     ControlBinding row3Control = ControlBinding.bind(child);
                     id = 2131297411;
                     child = ViewFinder.findViewByIdRecursive(rootView, id);
                     if (child != null) {
                        ControlBinding row4Control = ControlBinding.bind(child);
                        id = 2131297412;
                        child = ViewFinder.findViewByIdRecursive(rootView, id);
                        if (child != null) {
                           ControlBinding row5Control = ControlBinding.bind(child);
                           id = 2131297413;
                           child = ViewFinder.findViewByIdRecursive(rootView, id);
                           if (child != null) {
                              ControlBinding row6Control = ControlBinding.bind(child);
                              id = 2131297414;
                              child = ViewFinder.findViewByIdRecursive(rootView, id);
                              if (child != null) {
                                 ControlBinding row7Control = ControlBinding.bind(child);
                                 id = 2131297419;
                                 // This LinearLayout is only checked for presence and is not
                                 // stored in the binding; the cast throws ClassCastException if
                                 // the view with this id has another type.
                                 LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
                                 // A null here has no else branch; id still holds this lookup's
                                 // id, so the failure path reports it just the same.
                                 if (linearLayout != null) {
                                    id = 2131297453;
                                    child = ViewFinder.findViewByIdRecursive(rootView, id);
                                    if (child != null) {
                                       ControlBinding row8Control = ControlBinding.bind(child);
                                       id = 2131297454;
                                       child = ViewFinder.findViewByIdRecursive(rootView, id);
                                       if (child != null) {
                                          // Row 9 is bound with CameraControlTextButtonBinding
                                          // while its neighbours, rows 8 and 10, use
                                          // ControlBinding.
                                          CameraControlTextButtonBinding row9Control = CameraControlTextButtonBinding.bind(child);
                                          id = 2131297455;
                                          child = ViewFinder.findViewByIdRecursive(rootView, id);
                                          if (child != null) {
                                             ControlBinding row10Control = ControlBinding.bind(child);
                                             id = 2131297456;
                                             child = ViewFinder.findViewByIdRecursive(rootView, id);
                                             if (child != null) {
                                                CameraControlTextButtonBinding row11Control = CameraControlTextButtonBinding.bind(child);
                                                id = 2131297463;
                                                child = ViewFinder.findViewByIdRecursive(rootView, id);
                                                if (child != null) {
                                                   CameraControlTextButtonBinding row12Control = CameraControlTextButtonBinding.bind(child);
                                                   id = 2131297476;
                                                   // Unlike the other children, this view is kept as is
                                                   // rather than wrapped in a binder, and the cast
                                                   // requires a HorizontalScrollView.
                                                   HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findViewByIdRecursive(rootView, id);
                                                   if (scrollView != null) {
                                                      id = 2131297483;
                                                      child = ViewFinder.findViewByIdRecursive(rootView, id);
                                                      // Rows 13 to 16 also lack else branches; as with row
                                                      // 8, a null falls through to the failure path with
                                                      // id already set.
                                                      if (child != null) {
                                                         ControlBinding row13Control = ControlBinding.bind(child);
                                                         id = 2131297484;
                                                         child = ViewFinder.findViewByIdRecursive(rootView, id);
                                                         if (child != null) {
                                                            CameraControlTextButtonBinding row14Control = CameraControlTextButtonBinding.bind(child);
                                                            id = 2131297490;
                                                            child = ViewFinder.findViewByIdRecursive(rootView, id);
                                                            if (child != null) {
                                                               ControlBinding row15Control = ControlBinding.bind(child);
                                                               id = 2131297491;
                                                               child = ViewFinder.findViewByIdRecursive(rootView, id);
                                                               if (child != null) {
                                                                  ControlBinding row16Control = ControlBinding.bind(child);
                                                                  // The root must be a ConstraintLayout or this cast
                                                                  // throws, even though the root itself is not stored.
                                                                  ConstraintLayout root = (ConstraintLayout) rootView;
                                                                  // Reached only when all twenty lookups succeeded, so
                                                                  // the binding is never returned partly filled.
                                                                  MonitorFunctionListBinding binding = new MonitorFunctionListBinding();
                                                                  binding.topLeftGroup = topLeftGroup;
                                                                  binding.topRightGroup = topRightGroup;
                                                                  binding.row1Control = row1Control;
                                                                  binding.row2Control = row2Control;
                                                                  binding.row3Control = row3Control;
                                                                  binding.row4Control = row4Control;
                                                                  binding.row5Control = row5Control;
                                                                  binding.row6Control = row6Control;
                                                                  binding.row7Control = row7Control;
                                                                  binding.row8Control = row8Control;
                                                                  binding.row9Control = row9Control;
                                                                  binding.row10Control = row10Control;
                                                                  binding.row11Control = row11Control;
                                                                  binding.row12Control = row12Control;
                                                                  binding.scrollView = scrollView;
                                                                  binding.row13Control = row13Control;
                                                                  binding.row14Control = row14Control;
                                                                  binding.row15Control = row15Control;
                                                                  binding.row16Control = row16Control;
                                                                  // Keeps the field stores above from being reordered
                                                                  // after any store that follows, such as one that
                                                                  // publishes the returned binding to another thread.
                                                                  VarHandle.storeStoreFence();
                                                                  return binding;
                                                               }
                                                            }
                                                         }
                                                      }
                                                   } else {
                                                      // Sets id to the value it already holds from the
                                                      // failed scrollView lookup; the failure path reports
                                                      // that id.
                                                      id = 2131297476;
                                                   }
                                                } else {
                                                   id = 2131297463;
                                                }
                                             } else {
                                                id = 2131297456;
                                             }
                                          } else {
                                             id = 2131297455;
                                          }
                                       } else {
                                          id = 2131297454;
                                       }
                                    }
                                 }
                              } else {
                                 // Reached when row7Control's view is missing; like the other else
                                 // branches, id keeps the id of the lookup that failed.
                                 id = 2131297414;
                              }
                           } else {
                              id = 2131297413;
                           }
                        } else {
                           id = 2131297412;
                        }
                     } else {
                        id = 2131297411;
                     }
                  } else {
                     id = 2131297410;
                  }
               } else {
                  id = 2131297409;
               }
            } else {
               id = 2131297408;
            }
         } else {
            // Reached when topRightGroup's view is missing; a missing topLeftGroup view skips
            // straight to the failure path with its id already set.
            id = 2131297401;
         }
      }

      // Reached after any failed lookup; getResourceName turns the id into its full
      // package:type/entry name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      String msg = "Missing required view with ID: ".concat(resourceName);
      // If fail returns instead of throwing, inflate returns null, so callers get no binding.
      ErrorHandler.fail(msg);
      return null;
   }
}
