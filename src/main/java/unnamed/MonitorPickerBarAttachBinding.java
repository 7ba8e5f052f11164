/*
 * Binds the picker bar attach layout by looking up six required children in order. When all six
 * exist, it returns a binding that holds them together with the root as rootLayout. Otherwise the
 * first missing ID goes to ErrorHandler.fail. Unlike the other binders, no cast checks the root's
 * type and no fence follows the stores.
 */
package unnamed;

import android.view.View;
import android.widget.Space;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The view binding of the picker bar attach layout (MonitorPickerBarAttachLayout): the layout
 * itself, the spaces on either side and the focus, iris, relative iris and ND picker bars.
 */
public final class MonitorPickerBarAttachBinding {
    /**
     * The view passed to bind, kept as it is without a type check.
     */
    public View rootLayout;
    public Space leftSpace;
    public Space rightSpace;
    /**
     * The four picker bars are held as plain View, so a reader that needs a bar's own class must
     * cast it.
     */
    public View focusPickerBar;
    public View irisPickerBar;
    public View irisRelativePickerBar;
    public View ndPickerBar;

    /**
     * No binding object is created until all six lookups have succeeded. On a miss, only the error
     * path runs.
     */
    public static MonitorPickerBarAttachBinding bind(View view) {
        // i is the ID being checked, so the failure message names the first one missing.
        int i = R.id.monitor_picker_bar_root_layout_left_space;
        Space leftSpace = MediaUtils.findViewByIdRecursive(view, i);
        if (leftSpace != null) {
            i = R.id.monitor_picker_bar_root_layout_right_space;
            Space rightSpace = MediaUtils.findViewByIdRecursive(view, i);
            if (rightSpace != null) {
                i = R.id.monitor_focus_picker_bar_layout;
                View focusPickerBar = MediaUtils.findViewByIdRecursive(view, i);
                if (focusPickerBar != null) {
                    i = R.id.monitor_iris_picker_bar_layout;
                    View irisPickerBar = MediaUtils.findViewByIdRecursive(view, i);
                    if (irisPickerBar != null) {
                        i = R.id.monitor_iris_relative_picker_bar_layout;
                        View irisRelativePickerBar = MediaUtils.findViewByIdRecursive(view, i);
                        if (irisRelativePickerBar != null) {
                            i = R.id.monitor_nd_picker_bar_layout;
                            View ndPickerBar = MediaUtils.findViewByIdRecursive(view, i);
                            if (ndPickerBar != null) {
                                // the layout is its own root (monitor_picker_bar_root_layout)
                                MonitorPickerBarAttachBinding binding = new MonitorPickerBarAttachBinding();
                                binding.rootLayout = view;
                                binding.leftSpace = leftSpace;
                                binding.rightSpace = rightSpace;
                                binding.focusPickerBar = focusPickerBar;
                                binding.irisPickerBar = irisPickerBar;
                                binding.irisRelativePickerBar = irisRelativePickerBar;
                                binding.ndPickerBar = ndPickerBar;
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // The caller receives null only if fail returns. For example, with both spaces and the
        // focus bar found but the iris bar missing, i is monitor_iris_picker_bar_layout and its
        // resource name goes into the message.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
