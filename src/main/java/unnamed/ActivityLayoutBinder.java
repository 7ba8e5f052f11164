/*
 * Binds two view trees into ActivityLayoutBinder instances: bindMonitorClipFlagPortrait (the
 * portrait factory) and bindPlayerControls (the player factory). Each factory looks up required
 * views one at a time with ViewFinder.findViewByIdRecursive and casts each to its expected widget
 * type. At the first absent view it reports that id's resource name through ErrorHandler.fail and
 * returns null. Only after every lookup succeeds does it create the binder, assign its public
 * fields and issue a store-store fence before returning it. The same fields hold different views
 * and sub-bindings depending on which factory filled them, so the field names do not describe
 * their contents.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorClipFlagPortraitLayout;

// Holds the child views bound from one of several layouts.
public final class ActivityLayoutBinder {
    /**
     * Typed as Object because it may hold a view or a sub-binding: the portrait factory stores a
     * FrameLayout here, the player factory the AgreementManager from bindSwitchViews.
     */
    public Object contentRoot;
    /**
     * Holds a LinearLayout from the portrait factory or a StrokedTextView from the player factory.
     */
    public Object headerHolder;
    /**
     * Holds a FrameLayout from the portrait factory or the first ConstraintLayout container from
     * the player factory.
     */
    public Object headerLayout;
    /**
     * Holds a FrameLayout from the portrait factory or the OptionPairBinding built from the option
     * view in the player factory.
     */
    public Object footerHolder;
    /**
     * Not the bound root: the portrait factory stores an AlphaImageView here, the player factory
     * an inner ConstraintLayout.
     */
    public View rootView;
    /**
     * Holds the MonitorPartsBinding from the portrait factory, or the root itself cast to
     * ConstraintLayout from the player factory.
     */
    public Object layoutRoot;
    /**
     * Holds an AlphaImageViewLight from the portrait factory or the ProgressImage from the player
     * factory.
     */
    public View headerView;
    /**
     * Holds an AlphaImageView from the portrait factory or an uncast view from the player factory.
     */
    public View firstButton;
    /**
     * Holds a FrameLayout from the portrait factory or the selector's AgreementManager sub-binding
     * from the player factory.
     */
    public Object secondButton;
    /**
     * Holds an AlphaImageView from the portrait factory or a StrokedTextView from the player
     * factory.
     */
    public View thirdButton;
    /**
     * Despite the names, firstTextView through sixthTextView receive AlphaView, AlphaSwitch,
     * StrokedTextView, AlphaView and two AlphaImageViewLight from the portrait factory. From the
     * player factory they receive a LinearLayout, the PlayerSeekBar, a divider view, two
     * ConstraintLayouts and another divider.
     */
    public View firstTextView;
    public View secondTextView;
    public View thirdTextView;
    public View fourthTextView;
    public View fifthTextView;
    public View sixthTextView;
    /**
     * Holds an AlphaImageView from the portrait factory or the status TextView from the player
     * factory.
     */
    public View titleView;

    /**
     * Precondition: rootView is a MonitorClipFlagPortraitLayout that contains every required id
     * with the expected widget type. A missing id gives null, while a wrong widget type or root
     * type throws ClassCastException.
     */
    public static ActivityLayoutBinder bindMonitorClipFlagPortrait(View rootView) {
        FrameLayout contentRoot = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296550);
        // The message names the id through getResourceName, so a failure shows which view is
        // absent. Returning at once means the ids after it are never looked up.
        if (contentRoot == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296550))); return null; }

        AlphaImageView rootImage = (AlphaImageView) ViewFinder.findViewByIdRecursive(rootView, 2131296552);
        if (rootImage == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296552))); return null; }

        // Checked for null before MonitorPartsBinding.bindBackToHome, so that binding never receives
        // null. The binding, not the view, goes into layoutRoot.
        View layoutRoot = ViewFinder.findViewByIdRecursive(rootView, 2131296553);
        if (layoutRoot == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296553))); return null; }

        MonitorPartsBinding resourceHolder = MonitorPartsBinding.bindBackToHome(layoutRoot);
        // The lookups run in a fixed order, so when several views are absent, only the first one
        // in this sequence is reported.
        FrameLayout headerLayout = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296555);
        if (headerLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296555))); return null; }

        AlphaImageView firstButton = (AlphaImageView) ViewFinder.findViewByIdRecursive(rootView, 2131296557);
        if (firstButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296557))); return null; }

        FrameLayout secondButton = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296559);
        if (secondButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296559))); return null; }

        AlphaImageView thirdButton = (AlphaImageView) ViewFinder.findViewByIdRecursive(rootView, 2131296561);
        if (thirdButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296561))); return null; }

        FrameLayout footerHolder = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296563);
        if (footerHolder == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296563))); return null; }

        AlphaImageView titleView = (AlphaImageView) ViewFinder.findViewByIdRecursive(rootView, 2131296565);
        if (titleView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296565))); return null; }

        // Required but not kept: this lookup only makes a layout without that ConstraintLayout
        // fail the bind.
        if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296567) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296567))); return null; }

        AlphaImageViewLight headerView = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(rootView, 2131296569);
        if (headerView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296569))); return null; }

        AlphaView firstTextView = (AlphaView) ViewFinder.findViewByIdRecursive(rootView, 2131296571);
        if (firstTextView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296571))); return null; }

        AlphaSwitch secondTextView = (AlphaSwitch) ViewFinder.findViewByIdRecursive(rootView, 2131296573);
        if (secondTextView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296573))); return null; }

        StrokedTextView thirdTextView = (StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296575);
        if (thirdTextView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296575))); return null; }

        AlphaView fourthTextView = (AlphaView) ViewFinder.findViewByIdRecursive(rootView, 2131296577);
        if (fourthTextView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296577))); return null; }

        AlphaImageViewLight fifthTextView = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(rootView, 2131296579);
        if (fifthTextView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296579))); return null; }

        AlphaImageViewLight sixthTextView = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(rootView, 2131296581);
        if (sixthTextView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296581))); return null; }

        LinearLayout headerHolder = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296583);
        if (headerHolder == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296583))); return null; }

        // Casting the root throws ClassCastException unless it is a MonitorClipFlagPortraitLayout;
        // since this comes after all lookups, a missing view is reported first.
        MonitorClipFlagPortraitLayout portraitLayout = (MonitorClipFlagPortraitLayout) rootView;
        // Created only after every check has passed, so a returned binder has every one of its
        // fields assigned.
        ActivityLayoutBinder binder = new ActivityLayoutBinder();
        binder.contentRoot = contentRoot;
        // rootView receives the AlphaImageView found second in the sequence, not the root passed
        // in.
        binder.rootView = rootImage;
        // layoutRoot takes the sub-binding rather than a view, which is why that field is typed
        // Object.
        binder.layoutRoot = resourceHolder;
        binder.headerLayout = headerLayout;
        binder.firstButton = firstButton;
        binder.secondButton = secondButton;
        binder.thirdButton = thirdButton;
        binder.footerHolder = footerHolder;
        binder.titleView = titleView;
        binder.headerView = headerView;
        binder.firstTextView = firstTextView;
        binder.secondTextView = secondTextView;
        binder.thirdTextView = thirdTextView;
        binder.fourthTextView = fourthTextView;
        binder.fifthTextView = fifthTextView;
        binder.sixthTextView = sixthTextView;
        binder.headerHolder = headerHolder;
        // Keeps the field stores above from being reordered past the stores that follow, such as
        // one that publishes the returned binder to another holder.
        VarHandle.storeStoreFence();
        return binder;
    }

    /**
     * Precondition: rootView is a ConstraintLayout holding every required id, with the selector
     * and option groups as nested views. The result nests two sub-bindings built by hand here and
     * one from AgreementManager.bindSwitchViews.
     */
    public static ActivityLayoutBinder bindPlayerControls(View rootView) {
        View switchView = ViewFinder.findViewByIdRecursive(rootView, 2131297003);
        if (switchView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297003))); return null; }

        // The switch group is bound by AgreementManager.bindSwitchViews from the found view, and
        // that binding later goes into contentRoot. Its result is not checked for null.
        AgreementManager switchBinding = AgreementManager.bindSwitchViews(switchView);
        View firstView = ViewFinder.findViewByIdRecursive(rootView, 2131297004);
        if (firstView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297004))); return null; }

        // The selector view becomes an AgreementManager that is filled in field by field below.
        // All of its children are checked before that object is created.
        View selectorView = ViewFinder.findViewByIdRecursive(rootView, 2131297005);
        if (selectorView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297005))); return null; }

        // Children of the selector are looked up inside it and reported against it
        if ((ImageView) ViewFinder.findViewByIdRecursive(selectorView, 2131298016) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298016))); return null; }

        LinearLayout selectorLeft = (LinearLayout) ViewFinder.findViewByIdRecursive(selectorView, 2131298017);
        if (selectorLeft == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298017))); return null; }

        ImageView selectorImage = (ImageView) ViewFinder.findViewByIdRecursive(selectorView, 2131298020);
        if (selectorImage == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298020))); return null; }

        LinearLayout selectorMiddle = (LinearLayout) ViewFinder.findViewByIdRecursive(selectorView, 2131298021);
        if (selectorMiddle == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298021))); return null; }

        if ((ImageView) ViewFinder.findViewByIdRecursive(selectorView, 2131298022) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298022))); return null; }

        LinearLayout selectorRight = (LinearLayout) ViewFinder.findViewByIdRecursive(selectorView, 2131298023);
        if (selectorRight == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298023))); return null; }

        View selectorDivider = ViewFinder.findViewByIdRecursive(selectorView, 2131298031);
        if (selectorDivider == null) { ErrorHandler.fail("Missing required view with ID: ".concat(selectorView.getResources().getResourceName(2131298031))); return null; }

        // Casting the selector itself throws ClassCastException unless it is a ConstraintLayout.
        ConstraintLayout selectorLayout = (ConstraintLayout) selectorView;
        // The constructor argument is passed as given. The found views then go into the root,
        // config, agreementId, session, executor and requestQueue fields, in that order. The two
        // ImageViews checked inside the selector are required but not stored.
        AgreementManager selectorBinding = new AgreementManager(9);
        selectorBinding.root = selectorLayout;
        selectorBinding.config = selectorLeft;
        selectorBinding.agreementId = selectorImage;
        selectorBinding.session = selectorMiddle;
        selectorBinding.executor = selectorRight;
        selectorBinding.requestQueue = selectorDivider;
        // Fences the sub-binding's stores so they cannot be reordered past later stores, including
        // the one that puts it into secondButton.
        VarHandle.storeStoreFence();

        // Lookups return to the outer root here. The selector binding is already built but is
        // dropped if any later check fails.
        StrokedTextView strokedText = (StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131297006);
        if (strokedText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297006))); return null; }

        View optionView = ViewFinder.findViewByIdRecursive(rootView, 2131297007);
        if (optionView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297007))); return null; }

        // Children of the option view are looked up inside it and reported against it
        if ((ImageView) ViewFinder.findViewByIdRecursive(optionView, 2131298014) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(optionView.getResources().getResourceName(2131298014))); return null; }

        LinearLayout firstOption = (LinearLayout) ViewFinder.findViewByIdRecursive(optionView, 2131298015);
        if (firstOption == null) { ErrorHandler.fail("Missing required view with ID: ".concat(optionView.getResources().getResourceName(2131298015))); return null; }

        if ((ImageView) ViewFinder.findViewByIdRecursive(optionView, 2131298018) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(optionView.getResources().getResourceName(2131298018))); return null; }

        LinearLayout secondOption = (LinearLayout) ViewFinder.findViewByIdRecursive(optionView, 2131298019);
        if (secondOption == null) { ErrorHandler.fail("Missing required view with ID: ".concat(optionView.getResources().getResourceName(2131298019))); return null; }

        // Casting the option view throws ClassCastException unless it is a LinearLayout.
        LinearLayout optionLayout = (LinearLayout) optionView;
        // Only the two LinearLayout containers are stored; the two ImageViews checked inside the
        // option view are required but not kept.
        OptionPairBinding optionBinding = new OptionPairBinding();
        optionBinding.root = optionLayout;
        optionBinding.firstContainer = firstOption;
        optionBinding.secondContainer = secondOption;
        VarHandle.storeStoreFence();

        // This id, the next one and the ToastView further down are required to exist but are never
        // stored in the binder.
        if ((ImageView) ViewFinder.findViewByIdRecursive(rootView, 2131297008) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297008))); return null; }

        if (ViewFinder.findViewByIdRecursive(rootView, 2131297009) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297009))); return null; }

        ProgressImage progressImage = (ProgressImage) ViewFinder.findViewByIdRecursive(rootView, 2131297010);
        if (progressImage == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297010))); return null; }

        TextView statusText = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131297011);
        if (statusText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297011))); return null; }

        LinearLayout statusContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, 2131297012);
        if (statusContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297012))); return null; }

        ConstraintLayout innerLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131297013);
        if (innerLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297013))); return null; }

        PlayerSeekBar seekBar = (PlayerSeekBar) ViewFinder.findViewByIdRecursive(rootView, 2131297014);
        if (seekBar == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297014))); return null; }

        if ((ToastView) ViewFinder.findViewByIdRecursive(rootView, 2131297015) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297015))); return null; }

        // The root is cast before the remaining lookups. A root that is not a ConstraintLayout
        // therefore throws only if every earlier view was found, and before the later ids are
        // checked.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // These last ids are searched from the outer root, not from the selector or option views.
        ConstraintLayout firstContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131298029);
        if (firstContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298029))); return null; }

        View firstDivider = ViewFinder.findViewByIdRecursive(rootView, 2131298030);
        if (firstDivider == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298030))); return null; }

        ConstraintLayout secondContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131298044);
        if (secondContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298044))); return null; }

        ConstraintLayout thirdContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131298045);
        if (thirdContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298045))); return null; }

        View secondDivider = ViewFinder.findViewByIdRecursive(rootView, 2131298046);
        if (secondDivider == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298046))); return null; }

        StrokedTextView footerText = (StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131298047);
        if (footerText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298047))); return null; }

        // Each field gets a different kind of object than in the portrait factory; three of them
        // hold the sub-bindings built above.
        ActivityLayoutBinder binder = new ActivityLayoutBinder();
        binder.contentRoot = switchBinding;
        binder.firstButton = firstView;
        binder.secondButton = selectorBinding;
        binder.thirdButton = strokedText;
        binder.footerHolder = optionBinding;
        binder.headerView = progressImage;
        binder.titleView = statusText;
        binder.firstTextView = statusContainer;
        binder.rootView = innerLayout;
        binder.secondTextView = seekBar;
        binder.layoutRoot = rootLayout;
        binder.headerLayout = firstContainer;
        binder.thirdTextView = firstDivider;
        binder.fourthTextView = secondContainer;
        binder.fifthTextView = thirdContainer;
        binder.sixthTextView = secondDivider;
        binder.headerHolder = footerText;
        // Same fence as in the portrait factory, this time covering the outer binder's field
        // stores before the reference is returned.
        VarHandle.storeStoreFence();
        return binder;
    }
}
