/*
 * Builds an AccountLayoutBinding for either of the two account layouts by looking up each required
 * child of the given root view in a fixed order and keeping the found views in public slots. Each
 * bind method checks every ID before it builds anything. The first ID that finds no view is
 * reported to ErrorHandler.fail with its resource name, and the method returns null, so no partly
 * filled binder comes back. Some IDs are checked for presence only and not kept. After all lookups
 * the root is cast to the layout class, the binder is filled, and a store-store fence precedes the
 * return.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountSmartphoneLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountStandardLayout;

/**
 * The account layouts' binding role of ActivityLayoutBinder, under its own name: each binder
 * looks up the required children of one account layout (standard or smartphone landscape) and
 * keeps them in the slots the layout reads.
 */
public final class AccountLayoutBinding {
    /**
     * The root view passed to the bind method, cast to the layout class of the method that built
     * this binder.
     */
    public Object contentRoot;
    /**
     * The result of LayoutHolderA.bind on the header child view; the child view itself is not
     * kept.
     */
    public Object headerHolder;
    /**
     * A ConstraintLayout looked up right after the header text, not the header text itself.
     */
    public Object headerLayout;
    /**
     * Despite its name, the last Button of each layout, looked up after the sixth kept text view.
     */
    public Object footerHolder;
    /**
     * The first ConstraintLayout looked up, not the view passed to the bind method, which goes to
     * contentRoot.
     */
    public View rootView;
    /**
     * The second ConstraintLayout kept, looked up right after the first presence-only check.
     */
    public Object layoutRoot;
    /**
     * The TextView looked up right after the header holder.
     */
    public View headerView;
    public View firstButton;
    /**
     * Typed Object, though both bind methods store a Button in it.
     */
    public Object secondButton;
    public View thirdButton;
    /**
     * The six kept text views in lookup order; between the fifth and sixth, each method checks one
     * more TextView that it does not keep.
     */
    public View firstTextView;
    public View secondTextView;
    public View thirdTextView;
    public View fourthTextView;
    public View fifthTextView;
    public View sixthTextView;
    /**
     * The TextView looked up right after the third button, before the header holder.
     */
    public View titleView;

    /**
     * Binds the smartphone landscape account layout. rootView must itself be an
     * AccountSmartphoneLandscapeLayout, or the cast at the end throws ClassCastException after all
     * lookups have passed. If any of its twenty lookups finds nothing, it returns null after
     * ErrorHandler.fail.
     */
    public static AccountLayoutBinding bindAccountSmartphoneLandscape(View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296346);
        // Every check has this shape: the message is the fixed prefix joined to the resource name
        // of the missing ID, and the method stops at once, so later IDs are not looked up and only
        // the first missing one is reported.
        if (rootLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296346))); return null; }

        // Presence only: the view found here is not kept, yet a missing one still makes the whole
        // bind fail.
        if (ViewFinder.findViewByIdRecursive(rootView, 2131296348) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296348))); return null; }

        ConstraintLayout bottomContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296351);
        if (bottomContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296351))); return null; }

        // The cast runs before the null check, so a view of another class under this ID throws
        // ClassCastException instead of going through ErrorHandler.fail.
        Button firstButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296353);
        if (firstButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296353))); return null; }

        // These two ScrollViews are cast and checked but not kept; the cast still throws if the ID
        // names a view that is not a ScrollView.
        if ((ScrollView) ViewFinder.findViewByIdRecursive(rootView, 2131296357) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296357))); return null; }

        if ((ScrollView) ViewFinder.findViewByIdRecursive(rootView, 2131296358) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296358))); return null; }

        Button secondButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296360);
        if (secondButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296360))); return null; }

        Button thirdButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296362);
        if (thirdButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296362))); return null; }

        TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296364);
        if (titleText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296364))); return null; }

        View headerViewHolder = ViewFinder.findViewByIdRecursive(rootView, 2131296367);
        if (headerViewHolder == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296367))); return null; }

        // The holder view has already passed its null check, so LayoutHolderA.bind never receives
        // null here; the slot keeps its result, not the view.
        LayoutHolderA headerHolder = LayoutHolderA.bind(headerViewHolder);
        TextView headerText = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296369);
        if (headerText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296369))); return null; }

        ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296371);
        if (headerLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296371))); return null; }

        TextView text1 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296373);
        if (text1 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296373))); return null; }

        TextView text2 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296375);
        if (text2 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296375))); return null; }

        TextView text3 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296377);
        if (text3 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296377))); return null; }

        TextView text4 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296379);
        if (text4 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296379))); return null; }

        TextView text5 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296381);
        if (text5 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296381))); return null; }

        // Another presence-only check, which makes text6 the seventh TextView looked up after the
        // header layout, not the sixth.
        if ((TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296383) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296383))); return null; }

        TextView text6 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296385);
        if (text6 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296385))); return null; }

        Button footerButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296387);
        if (footerButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296387))); return null; }

        // The cast comes only after every lookup has succeeded, so a root of the wrong class with
        // all children present fails here rather than yielding a binder.
        AccountSmartphoneLandscapeLayout landscapeLayout = (AccountSmartphoneLandscapeLayout) rootView;
        AccountLayoutBinding binder = new AccountLayoutBinding();
        binder.contentRoot = landscapeLayout;
        // The slot named rootView gets the first ConstraintLayout, not the parameter; contentRoot
        // holds the parameter.
        binder.rootView = rootLayout;
        binder.layoutRoot = bottomContainer;
        binder.firstButton = firstButton;
        binder.secondButton = secondButton;
        binder.thirdButton = thirdButton;
        binder.titleView = titleText;
        binder.headerHolder = headerHolder;
        // Both bind methods fill the same slots with views of the same types, so code reading the
        // binder needs no branch for the layout kind.
        binder.headerView = headerText;
        binder.headerLayout = headerLayout;
        binder.firstTextView = text1;
        binder.secondTextView = text2;
        binder.thirdTextView = text3;
        binder.fourthTextView = text4;
        binder.fifthTextView = text5;
        binder.sixthTextView = text6;
        binder.footerHolder = footerButton;
        // The fence keeps all the slot stores above ordered before any store that follows, such as
        // one that hands the returned binder to another thread.
        VarHandle.storeStoreFence();
        return binder;
    }

    /**
     * Binds the standard account layout the same way with its own IDs; rootView must be an
     * AccountStandardLayout. It makes twenty-one lookups, one more than the landscape method: a
     * presence-only ConstraintLayout after the footer button.
     */
    public static AccountLayoutBinding bindAccountStandard(View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296345);
        if (rootLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296345))); return null; }

        if (ViewFinder.findViewByIdRecursive(rootView, 2131296347) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296347))); return null; }

        ConstraintLayout bottomContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296350);
        if (bottomContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296350))); return null; }

        Button firstButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296352);
        if (firstButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296352))); return null; }

        // Where the landscape method checks two ScrollViews, this one checks a ConstraintLayout
        // and then a ScrollView; neither is kept.
        if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296355) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296355))); return null; }

        if ((ScrollView) ViewFinder.findViewByIdRecursive(rootView, 2131296356) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296356))); return null; }

        Button secondButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296359);
        if (secondButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296359))); return null; }

        Button thirdButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296361);
        if (thirdButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296361))); return null; }

        TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296363);
        if (titleText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296363))); return null; }

        View headerViewHolder = ViewFinder.findViewByIdRecursive(rootView, 2131296366);
        if (headerViewHolder == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296366))); return null; }

        // Same holder step as the landscape method; the result lands in headerHolder.
        LayoutHolderA holderA = LayoutHolderA.bind(headerViewHolder);
        TextView headerText = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296368);
        if (headerText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296368))); return null; }

        ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296370);
        if (headerLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296370))); return null; }

        TextView text1 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296372);
        if (text1 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296372))); return null; }

        TextView text2 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296374);
        if (text2 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296374))); return null; }

        TextView text3 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296376);
        if (text3 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296376))); return null; }

        TextView text4 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296378);
        if (text4 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296378))); return null; }

        TextView text5 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296380);
        if (text5 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296380))); return null; }

        // Presence-only TextView, as in the landscape method, so text6 again comes from the next
        // lookup.
        if ((TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296382) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296382))); return null; }

        TextView text6 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296384);
        if (text6 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296384))); return null; }

        Button footerButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296386);
        if (footerButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296386))); return null; }

        // The check only this layout has: even though every kept view was found, a miss here still
        // returns null with no binder.
        if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296388) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296388))); return null; }

        // Cast after all twenty-one lookups; a root of another class throws here.
        AccountStandardLayout standardLayout = (AccountStandardLayout) rootView;
        AccountLayoutBinding binder = new AccountLayoutBinding();
        binder.contentRoot = standardLayout;
        binder.rootView = rootLayout;
        binder.layoutRoot = bottomContainer;
        binder.firstButton = firstButton;
        binder.secondButton = secondButton;
        binder.thirdButton = thirdButton;
        binder.titleView = titleText;
        binder.headerHolder = holderA;
        binder.headerView = headerText;
        binder.headerLayout = headerLayout;
        binder.firstTextView = text1;
        binder.secondTextView = text2;
        binder.thirdTextView = text3;
        binder.fourthTextView = text4;
        binder.fifthTextView = text5;
        binder.sixthTextView = text6;
        binder.footerHolder = footerButton;
        // The same ordering fence as in the landscape method, after the last slot store.
        VarHandle.storeStoreFence();
        return binder;
    }
}
