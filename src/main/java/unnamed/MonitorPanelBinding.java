/*
 * Builds MonitorPanelBinding holders for monitor panel layouts. Each static bind method looks up
 * the required children under the given root in a fixed order. When every lookup succeeds, it
 * returns a binding tagged with its kind. Otherwise it passes a message naming the first missing
 * id to ErrorHandler. The lookup order decides which id that message names. Each binding's fields
 * are written before VarHandle.storeStoreFence, so those stores are ordered ahead of any later
 * store that publishes the returned reference.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSliderScaleView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait;

/**
 * The view-binding role of AdvancedFocusItem (its kinds 0, 1 and 2; 3 is the snapshot thumbnail's)
 * and of LayoutBinder (its kinds 25, CompositeAdapter's slot row, 26 and 27), under its own name:
 * primary is the bound part itself, or the first child its view reads, secondary the child its view
 * reads (the image button's image, the text panel's text).
 */
public final class MonitorPanelBinding {
    /**
     * Set only by the constructor and records which bind method built the holder: 0 image buttons,
     * 1 slider panel, 2 text panel, 26 stroked text, 27 image layout.
     */
    public final int kind;
    /**
     * Both slots are typed Object, so a reader casts each to the type its kind implies. For
     * example, kind 0 holds a MonitorImageButtonLayout in primary and an AlphaImageView in
     * secondary.
     */
    public Object primary;
    public Object secondary;

    /**
     * Leaves primary and secondary null. Every bind method fills both before the fence.
     */
    public MonitorPanelBinding(int kind) {
        this.kind = kind;
    }

    /**
     * Needs one child, an AlphaImageView. The root is cast to MonitorImageButtonLayout only after
     * that child is found, so a missing child is reported whatever the root's type, while a found
     * child under a root of another type throws ClassCastException.
     */
    public static MonitorPanelBinding bindImageButtons(View view) {
        AlphaImageView imageView = (AlphaImageView) ViewLookup.findViewByIdRecursive(view, 2131297623);
        if (imageView != null) {
            MonitorPanelBinding binding = new MonitorPanelBinding(0);
            binding.primary = (MonitorImageButtonLayout) view;
            binding.secondary = imageView;
            VarHandle.storeStoreFence();
            return binding;
        }
        // Reached when the lookup returns null. The caller receives null only if failMissing
        // returns.
        ErrorHandler.failMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297623)));
        return null;
    }

    /**
     * Three children must exist, but only the third, a StrokedTextView, is kept as secondary. The
     * root is cast to MonitorTextPositionAdjustedTextLayout after all three are found.
     */
    public static MonitorPanelBinding bindTextPanel(View view) {
        // Same scheme as bindSliderPanel: the checks run in order, and the error names the first
        // missing id.
        int id = 2131296726;
        if (ViewLookup.findViewByIdRecursive(view, 2131296726) != null) {
            id = 2131296728;
            if ((TextView) ViewLookup.findViewByIdRecursive(view, 2131296728) != null) {
                id = 2131297853;
                StrokedTextView textView = (StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297853);
                if (textView != null) {
                    MonitorPanelBinding binding = new MonitorPanelBinding(2);
                    binding.primary = (MonitorTextPositionAdjustedTextLayout) view;
                    binding.secondary = textView;
                    VarHandle.storeStoreFence();
                    return binding;
                }
            }
        }
        // id holds the last value assigned before a null lookup. For example, if the first child
        // exists but the second lookup returns null, id is 2131296728 here.
        ErrorHandler.failMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Both views must exist, or the missing ID is reported. Casting the root view to
     * MonitorAutoFocusSliderScaleView checks its type, so a different root throws
     * ClassCastException before the binding is built.
     */
    public static MonitorPanelBinding bindStrokedText(View view) {
        StrokedTextView strokedTextView = (StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297326);
        if (strokedTextView == null) {
            // This binder and bindImageLayout report through reportMissingView and name each id
            // directly in its own branch, instead of tracking it in a variable as the failMissing
            // binders do. The caller receives null only if reportMissingView returns.
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297326));
            return null;
        }
        AlphaView alphaView = (AlphaView) ViewLookup.findViewByIdRecursive(view, 2131297327);
        if (alphaView != null) {
            MonitorAutoFocusSliderScaleView monitorAutoFocusSliderScaleView = (MonitorAutoFocusSliderScaleView) view;
            // Kind 26 keeps the two children and not the root. The cast above serves only as a
            // type check on the root.
            MonitorPanelBinding binding = new MonitorPanelBinding(26);
            binding.primary = strokedTextView;
            binding.secondary = alphaView;
            VarHandle.storeStoreFence();
            return binding;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297327));
        return null;
    }

    /**
     * Every ID checked here must be present even where the view is not kept. The first missing one
     * is reported. The root must be a MonitorButtonPositionAdjustedImageButtonLayout, or the cast
     * throws.
     */
    public static MonitorPanelBinding bindImageLayout(View view) {
        if (ViewLookup.findViewByIdRecursive(view, 2131296726) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296726));
            return null;
        } else if (((TextView) ViewLookup.findViewByIdRecursive(view, 2131296728)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296728));
            return null;
        } else if (ViewLookup.findViewByIdRecursive(view, 2131297384) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297384));
            return null;
        } else {
            // Only this fourth lookup's view is kept, as secondary. The first three lookups act
            // purely as presence checks, in the order that decides which id is reported.
            AlphaImageView alphaImageView = (AlphaImageView) ViewLookup.findViewByIdRecursive(view, 2131297385);
            if (alphaImageView != null) {
                // The cast comes after all four children are found, so a missing child is reported
                // before any type check on the root.
                MonitorButtonPositionAdjustedImageButtonLayout imageButtonLayout = (MonitorButtonPositionAdjustedImageButtonLayout) view;
                MonitorPanelBinding binding = new MonitorPanelBinding(27);
                binding.primary = imageButtonLayout;
                binding.secondary = alphaImageView;
                VarHandle.storeStoreFence();
                return binding;
            }
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297385));
            return null;
        }
    }

    /**
     * Checks twelve children in a fixed order, then binds the container with id 2131297912 through
     * MonitorZoomMeterBinding.bind. That call checks the container's own split bar and zoom meter
     * and casts it to MonitorZoomMeterBarLayout. None of the children ends up in the returned
     * binding.
     */
    public static MonitorPanelBinding bindSliderPanel(View view) {
        // The cast runs before any lookup. A root of another type throws ClassCastException rather
        // than reporting a missing view.
        MonitorSliderPartsPortrait monitorSliderPartsPortrait = (MonitorSliderPartsPortrait) view;
        // Holds the id of the first missing child view
        int id = 2131297891;
        if ((MonitorSliderBar) ViewLookup.findViewByIdRecursive(view, 2131297891) != null) {
            id = 2131297892;
            if ((ConstraintLayout) ViewLookup.findViewByIdRecursive(view, 2131297892) != null) {
                id = 2131297895;
                if ((StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297895) != null) {
                    id = 2131297896;
                    if ((StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297896) != null) {
                        id = 2131297897;
                        if ((AlphaImageView) ViewLookup.findViewByIdRecursive(view, 2131297897) != null) {
                            id = 2131297898;
                            if ((StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297898) != null) {
                                id = 2131297899;
                                if ((AlphaView) ViewLookup.findViewByIdRecursive(view, 2131297899) != null) {
                                    id = 2131297906;
                                    if ((AlphaImageView) ViewLookup.findViewByIdRecursive(view, 2131297906) != null) {
                                        id = 2131297907;
                                        if ((AlphaImageView) ViewLookup.findViewByIdRecursive(view, 2131297907) != null) {
                                            id = 2131297908;
                                            if ((StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297908) != null) {
                                                id = 2131297909;
                                                if ((StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297909) != null) {
                                                    id = 2131297910;
                                                    if ((StrokedTextView) ViewLookup.findViewByIdRecursive(view, 2131297910) != null) {
                                                        id = 2131297912;
                                                        View findViewByIdRecursive = ViewLookup.findViewByIdRecursive(view, 2131297912);
                                                        if (findViewByIdRecursive != null) {
                                                            // The returned zoom meter binding is not kept. This
                                                            // call only runs its checks, so a container that
                                                            // lacks a split bar or zoom meter fails here even
                                                            // though every id of this layout was found.
                                                            MonitorZoomMeterBinding.bind(findViewByIdRecursive);
                                                            MonitorPanelBinding binding = new MonitorPanelBinding(1);
                                                            binding.primary = monitorSliderPartsPortrait;
                                                            // primary and secondary both hold the same root
                                                            // view.
                                                            binding.secondary = monitorSliderPartsPortrait;
                                                            VarHandle.storeStoreFence();
                                                            return binding;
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
        // id names the first lookup that returned null. For example, if the first eleven lookups
        // succeed and the twelfth returns null, id is 2131297910. The caller receives null only if
        // failMissing returns.
        ErrorHandler.failMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
