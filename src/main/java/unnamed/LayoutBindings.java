/*
 * Binds five layouts into one shared holder type, one static method per layout, filling the same
 * ten fields with different view types in each. bindAssistViewLayout calls bindAssistGraphLayout
 * and bindWhiteBalanceLayout on two of its children and stores their holders in its own fields.
 * Every child and root is cast as soon as it is found, so a view of the wrong class throws
 * ClassCastException rather than reaching ErrorHandler.fail. Each method ends with a store-store
 * fence before returning.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorOtherSettingsMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

/**
 * View holders for several layouts. Each bind method looks up the required child views of one
 * layout, reports the first missing one and returns null in that case.
 */
public final class LayoutBindings {
    /**
     * A ConstraintLayout in bindMainLayout and bindAssistViewLayout, a FrameLayout in
     * bindAssistGraphLayout, an AlsaceTitleValueView in bindOtherSettingsLayout and an
     * AlphaImageView in bindWhiteBalanceLayout.
     */
    public View mainContainer;
    /**
     * Typed Object because it holds a SelectionRequest from bindMainLayout, a plain child view
     * from bindAssistGraphLayout, and the root view itself from the other three binds.
     */
    public Object headerView;
    public View leftPanel;
    /**
     * Typed Object because bindAssistViewLayout stores the nested LayoutBindings from
     * bindAssistGraphLayout here; the other binds store a LinearLayout, AlphaImageView or
     * AlsaceTitleValueView.
     */
    public Object rightPanel;
    public View centerPanel;
    public View footerPanel;
    public View scrollPanel;
    /**
     * A HorizontalScrollView from bindMainLayout, a Guideline from bindAssistViewLayout, the root
     * MonitorAssistGraphLayout from bindAssistGraphLayout, and a child view in the other two
     * binds.
     */
    public View scrollView;
    /**
     * A StrokedTextView in bindMainLayout, a TextView in bindAssistGraphLayout and a FrameLayout
     * in bindWhiteBalanceLayout; in bindAssistViewLayout it is an uncast View.
     */
    public View titleView;
    /**
     * Typed Object because bindAssistViewLayout stores the nested LayoutBindings from
     * bindWhiteBalanceLayout here; elsewhere it is a StrokedTextView, FrameLayout or
     * AlsaceTitleValueView.
     */
    public Object valueView;
    /** bindAssistViewLayout's inset view (the assist graph's tablet inset); null elsewhere. */
    public View insetView;

    /**
     * Checks fifteen IDs in a fixed order. It keeps nine of the found views plus the header's
     * SelectionRequest, checks the other five only for presence, and finally casts rootView itself
     * to ConstraintLayout.
     */
    public static LayoutBindings bindMainLayout(View rootView) {
        // The lookup is recursive, so the header may sit at any depth under rootView; the raw view
        // is kept only long enough to build its SelectionRequest.
        final View headerRoot = ViewLookup.findViewByIdRecursive(rootView, 2131296976);
        if (headerRoot == null) {
            // getResourceName runs only on this failure path; it throws
            // Resources.NotFoundException if the ID is not in the app's resources, in which case
            // fail is never reached.
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296976));
            return null;
        }
        // The header is stored as the SelectionRequest built over its subtree, not as the view
        // itself.
        final SelectionRequest headerView = SelectionRequest.bind(headerRoot);

        // This child is required but not kept: the cast only checks its type, and the result is
        // dropped after the null test.
        if ((AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, 2131296977) == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296977));
            return null;
        }

        // The cast is applied to the lookup result before the null test; a null passes the cast,
        // but a view of another class throws ClassCastException here.
        final LinearLayout leftPanel = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296978);
        if (leftPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296978));
            return null;
        }

        if ((AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, 2131296979) == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296979));
            return null;
        }

        final LinearLayout rightPanel = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296980);
        if (rightPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296980));
            return null;
        }

        // Another presence-only check, here for a FrameLayout.
        if ((FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296982) == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296982));
            return null;
        }

        final ConstraintLayout mainContainer =
                (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296983);
        if (mainContainer == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296983));
            return null;
        }

        // A presence-only check for an ImageView.
        if ((ImageView) ViewLookup.findViewByIdRecursive(rootView, 2131296984) == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296984));
            return null;
        }

        final LinearLayout centerPanel = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296985);
        if (centerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296985));
            return null;
        }

        final LinearLayout footerPanel = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296986);
        if (footerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296986));
            return null;
        }

        final HorizontalScrollView scrollView =
                (HorizontalScrollView) ViewLookup.findViewByIdRecursive(rootView, 2131296987);
        if (scrollView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296987));
            return null;
        }

        final ConstraintLayout scrollPanel =
                (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, 2131296988);
        if (scrollPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296988));
            return null;
        }

        // A presence-only check for an AlphaImageView.
        if ((AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131296989) == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296989));
            return null;
        }

        final StrokedTextView titleView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131296990);
        if (titleView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296990));
            return null;
        }

        final StrokedTextView valueView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131296991);
        if (valueView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131296991));
            return null;
        }

        // The root cast runs only after every child is found. It throws ClassCastException when
        // rootView is not a ConstraintLayout, and its result is never stored.
        final ConstraintLayout hostView = (ConstraintLayout) rootView;
        final LayoutBindings result = new LayoutBindings();
        result.headerView = headerView;
        result.leftPanel = leftPanel;
        result.rightPanel = rightPanel;
        result.mainContainer = mainContainer;
        result.centerPanel = centerPanel;
        result.footerPanel = footerPanel;
        result.scrollView = scrollView;
        result.scrollPanel = scrollPanel;
        result.titleView = titleView;
        result.valueView = valueView;
        // The fence orders all the field writes before any later store that publishes the returned
        // object.
        VarHandle.storeStoreFence();

        return result;
    }

    /**
     * Checks ten child IDs under rootView, two of which are panels bound by their own methods. A
     * failure in the graph bind ends this method before any later ID is looked up, and the
     * white-balance bind runs last.
     */
    public static LayoutBindings bindAssistViewLayout(View rootView) {
        // Casting first means a root of the wrong class fails with ClassCastException before any
        // lookup or error report.
        final MonitorAssistViewLayout hostView = (MonitorAssistViewLayout) rootView;

        final View leftPanel = ViewLookup.findViewByIdRecursive(rootView, 2131297154);
        if (leftPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297154));
            return null;
        }

        // The graph panel is found as a plain View and then bound as its own layout, so its
        // children are searched under this panel, not the whole root.
        final View graphPanel = ViewLookup.findViewByIdRecursive(rootView, 2131297158);
        if (graphPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297158));
            return null;
        }
        // The nested bind reports its own missing view. If it returns null, this method returns
        // null too.
        final LayoutBindings graphBindings = bindAssistGraphLayout(graphPanel);
        if (graphBindings == null) {
            return null;
        }

        final View centerPanel = ViewLookup.findViewByIdRecursive(rootView, 2131297168);
        if (centerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297168));
            return null;
        }

        // The inset view: MonitorController hands it a task that runs before its next draw.
        final View insetView = ViewLookup.findViewByIdRecursive(rootView, 2131297169);
        if (insetView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297169));
            return null;
        }

        final View footerPanel = ViewLookup.findViewByIdRecursive(rootView, 2131297170);
        if (footerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297170));
            return null;
        }

        final View scrollPanel = ViewLookup.findViewByIdRecursive(rootView, 2131297171);
        if (scrollPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297171));
            return null;
        }

        // The Guideline goes into scrollView; this is the only bind that stores a Guideline.
        final Guideline scrollView = (Guideline) ViewLookup.findViewByIdRecursive(rootView, 2131297172);
        if (scrollView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297172));
            return null;
        }

        final View titleView = ViewLookup.findViewByIdRecursive(rootView, 2131297173);
        if (titleView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297173));
            return null;
        }

        final ConstraintLayout mainContainer =
                (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297174);
        if (mainContainer == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297174));
            return null;
        }

        // This panel must be a MonitorWhiteBalanceBiaxialLayout, since bindWhiteBalanceLayout
        // casts its root to that class; a missing panel is reported here under its own ID.
        final View wbPanel = ViewLookup.findViewByIdRecursive(rootView, 2131297176);
        if (wbPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297176));
            return null;
        }
        // The nested bind reports its own missing view. If it returns null, this method returns
        // null too.
        final LayoutBindings wbBindings = bindWhiteBalanceLayout(wbPanel);
        if (wbBindings == null) {
            return null;
        }

        // The nested holders go into Object-typed fields, the graph bindings into rightPanel and
        // the white-balance bindings into valueView, so readers must cast them back to
        // LayoutBindings.
        final LayoutBindings result = new LayoutBindings();
        result.headerView = hostView;
        result.leftPanel = leftPanel;
        result.rightPanel = graphBindings;
        result.centerPanel = centerPanel;
        result.footerPanel = footerPanel;
        result.scrollPanel = scrollPanel;
        result.scrollView = scrollView;
        result.titleView = titleView;
        result.mainContainer = mainContainer;
        result.valueView = wbBindings;
        result.insetView = insetView;
        VarHandle.storeStoreFence();

        return result;
    }

    /**
     * Binds nine children plus the root, which is stored in scrollView. bindAssistViewLayout calls
     * it with its graph panel as rootView, so every lookup stays within that panel's subtree.
     */
    public static LayoutBindings bindAssistGraphLayout(View rootView) {
        final View headerView = ViewLookup.findViewByIdRecursive(rootView, 2131297157);
        if (headerView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297157));
            return null;
        }

        final AlphaImageView leftPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131297159);
        if (leftPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297159));
            return null;
        }

        final AlphaImageView rightPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131297160);
        if (rightPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297160));
            return null;
        }

        final FrameLayout centerPanel = (FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297161);
        if (centerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297161));
            return null;
        }

        final AlphaImageView footerPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131297162);
        if (footerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297162));
            return null;
        }

        final FrameLayout mainContainer = (FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297163);
        if (mainContainer == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297163));
            return null;
        }

        final FrameLayout scrollPanel = (FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297164);
        if (scrollPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297164));
            return null;
        }

        // The root cast runs only after six children are found; a root of the wrong class throws
        // ClassCastException at this point.
        final MonitorAssistGraphLayout scrollView = (MonitorAssistGraphLayout) rootView;

        final TextView titleView = (TextView) ViewLookup.findViewByIdRecursive(rootView, 2131297166);
        if (titleView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297166));
            return null;
        }

        final FrameLayout valueView = (FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131297167);
        if (valueView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297167));
            return null;
        }

        final LayoutBindings result = new LayoutBindings();
        result.headerView = headerView;
        result.leftPanel = leftPanel;
        result.rightPanel = rightPanel;
        result.centerPanel = centerPanel;
        result.footerPanel = footerPanel;
        result.mainContainer = mainContainer;
        result.scrollPanel = scrollPanel;
        result.scrollView = scrollView;
        result.titleView = titleView;
        result.valueView = valueView;
        VarHandle.storeStoreFence();

        return result;
    }

    /**
     * Requires nine AlsaceTitleValueView children and stores all of them; the root becomes
     * headerView.
     */
    public static LayoutBindings bindOtherSettingsLayout(View rootView) {
        // A view with one of these IDs but another class throws ClassCastException rather than
        // being reported.
        final AlsaceTitleValueView leftPanel =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297305);
        if (leftPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297305));
            return null;
        }

        final AlsaceTitleValueView rightPanel =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297332);
        if (rightPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297332));
            return null;
        }

        final AlsaceTitleValueView centerPanel =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297492);
        if (centerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297492));
            return null;
        }

        final AlsaceTitleValueView footerPanel =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297495);
        if (footerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297495));
            return null;
        }

        final AlsaceTitleValueView mainContainer =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297496);
        if (mainContainer == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297496));
            return null;
        }

        final AlsaceTitleValueView scrollPanel =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297497);
        if (scrollPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297497));
            return null;
        }

        final AlsaceTitleValueView scrollView =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297727);
        if (scrollView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297727));
            return null;
        }

        final AlsaceTitleValueView titleView =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297854);
        if (titleView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297854));
            return null;
        }

        final AlsaceTitleValueView valueView =
                (AlsaceTitleValueView) ViewLookup.findViewByIdRecursive(rootView, 2131297890);
        if (valueView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131297890));
            return null;
        }

        // The root is cast only after every child is found, so a wrong root class surfaces after
        // all nine lookups have run.
        final MonitorOtherSettingsMenuLayout hostView = (MonitorOtherSettingsMenuLayout) rootView;
        final LayoutBindings result = new LayoutBindings();
        result.headerView = hostView;
        result.leftPanel = leftPanel;
        result.rightPanel = rightPanel;
        result.centerPanel = centerPanel;
        result.footerPanel = footerPanel;
        result.mainContainer = mainContainer;
        result.scrollPanel = scrollPanel;
        result.scrollView = scrollView;
        result.titleView = titleView;
        result.valueView = valueView;
        VarHandle.storeStoreFence();

        return result;
    }

    /**
     * Binds ten IDs: seven AlphaImageView and two FrameLayout children are stored, and one
     * StrokedTextView is checked only for presence. It is called directly or through
     * bindAssistViewLayout with that method's panel as rootView.
     */
    public static LayoutBindings bindWhiteBalanceLayout(View rootView) {
        final MonitorWhiteBalanceBiaxialLayout hostView =
                (MonitorWhiteBalanceBiaxialLayout) rootView;

        final AlphaImageView leftPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298331);
        if (leftPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298331));
            return null;
        }

        final AlphaImageView rightPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298332);
        if (rightPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298332));
            return null;
        }

        final AlphaImageView centerPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298333);
        if (centerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298333));
            return null;
        }

        final AlphaImageView footerPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298334);
        if (footerPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298334));
            return null;
        }

        final AlphaImageView mainContainer =
                (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298335);
        if (mainContainer == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298335));
            return null;
        }

        final AlphaImageView scrollPanel = (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298336);
        if (scrollPanel == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298336));
            return null;
        }

        final AlphaImageView scrollView =
                (AlphaImageView) ViewLookup.findViewByIdRecursive(rootView, 2131298337);
        if (scrollView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298337));
            return null;
        }

        final FrameLayout titleView =
                (FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131298338);
        if (titleView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298338));
            return null;
        }

        final FrameLayout valueView =
                (FrameLayout) ViewLookup.findViewByIdRecursive(rootView, 2131298339);
        if (valueView == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298339));
            return null;
        }

        // The StrokedTextView is required, but no field points to it.
        if ((StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, 2131298340) == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + rootView.getResources().getResourceName(2131298340));
            return null;
        }

        // headerView holds the root itself, so callers of bindAssistViewLayout reach this root
        // through valueView's headerView.
        final LayoutBindings result = new LayoutBindings();
        result.headerView = hostView;
        result.leftPanel = leftPanel;
        result.rightPanel = rightPanel;
        result.centerPanel = centerPanel;
        result.footerPanel = footerPanel;
        result.mainContainer = mainContainer;
        result.scrollPanel = scrollPanel;
        result.scrollView = scrollView;
        result.titleView = titleView;
        result.valueView = valueView;
        VarHandle.storeStoreFence();

        return result;
    }
}
