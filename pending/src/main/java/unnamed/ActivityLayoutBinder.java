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

import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountSmartphoneLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountStandardLayout;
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
    public Object contentRoot;
    public Object headerHolder;
    public Object headerLayout;
    public Object footerHolder;
    public View rootView;
    public Object layoutRoot;
    public View headerView;
    public View firstButton;
    public Object secondButton;
    public View thirdButton;
    public View firstTextView;
    public View secondTextView;
    public View thirdTextView;
    public View fourthTextView;
    public View fifthTextView;
    public View sixthTextView;
    public View titleView;

    /**
     * Binds the landscape account layout. Lookups stop at the first missing ID: that ID's resource
     * name goes to ErrorHandler.fail and null is returned, so callers must handle a null binder.
     */
    public static ActivityLayoutBinder bindAccountSmartphoneLandscape(View rootView) {
        // Each lookup is cast before the null check. A view of another class under the ID throws
        // ClassCastException instead of reaching fail.
        ConstraintLayout rootLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296346);
        // getResourceName resolves the ID for the message. An ID the resources do not know throws
        // there instead of being reported.
        if (rootLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296346))); return null; }

        // Existence-only check: the layout must contain this view, but the binder does not keep
        // it.
        if (ViewFinder.findViewByIdRecursive(rootView, 2131296348) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296348))); return null; }

        ConstraintLayout bottomContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296351);
        if (bottomContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296351))); return null; }

        Button firstButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296353);
        if (firstButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296353))); return null; }

        // Both scroll views are only checked for presence; neither is stored.
        if ((ScrollView) ViewFinder.findViewByIdRecursive(rootView, 2131296357) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296357))); return null; }

        if ((ScrollView) ViewFinder.findViewByIdRecursive(rootView, 2131296358) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296358))); return null; }

        Button secondButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296360);
        if (secondButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296360))); return null; }

        Button thirdButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296362);
        if (thirdButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296362))); return null; }

        TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296364);
        if (titleText == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296364))); return null; }

        // Checked for null first so LayoutHolderA.bind never receives null. The nested binding,
        // not the raw view, goes into headerHolder.
        View headerViewHolder = ViewFinder.findViewByIdRecursive(rootView, 2131296367);
        if (headerViewHolder == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296367))); return null; }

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

        // Required but not stored. The kept text views are the five before it and the one after,
        // as firstTextView through sixthTextView.
        if ((TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296383) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296383))); return null; }

        TextView text6 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296385);
        if (text6 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296385))); return null; }

        Button footerButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296387);
        if (footerButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296387))); return null; }

        // rootView must be an AccountSmartphoneLandscapeLayout. This cast runs only after every
        // lookup passed, so a wrong root type clears all checks and then throws
        // ClassCastException.
        AccountSmartphoneLandscapeLayout landscapeLayout = (AccountSmartphoneLandscapeLayout) rootView;
        // The binder is created only after every check passed, so it is never returned partly
        // filled.
        ActivityLayoutBinder binder = new ActivityLayoutBinder();
        // contentRoot holds the root layout itself, while the field named rootView holds the inner
        // ConstraintLayout.
        binder.contentRoot = landscapeLayout;
        binder.rootView = rootLayout;
        binder.layoutRoot = bottomContainer;
        binder.firstButton = firstButton;
        binder.secondButton = secondButton;
        binder.thirdButton = thirdButton;
        binder.titleView = titleText;
        binder.headerHolder = headerHolder;
        binder.headerView = headerText;
        binder.headerLayout = headerLayout;
        binder.firstTextView = text1;
        binder.secondTextView = text2;
        binder.thirdTextView = text3;
        binder.fourthTextView = text4;
        binder.fifthTextView = text5;
        binder.sixthTextView = text6;
        // footerHolder keeps the footer button directly, not a nested binding.
        binder.footerHolder = footerButton;
        // Keeps every field store above from being reordered after a later store that publishes
        // the binder reference.
        VarHandle.storeStoreFence();
        return binder;
    }

    /**
     * Same steps as the landscape binding, with this layout's own IDs. Where the landscape layout
     * checks a second ScrollView, this one checks a ConstraintLayout. It also requires one more
     * unstored container before the binder is built.
     */
    public static ActivityLayoutBinder bindAccountStandard(View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296345);
        if (rootLayout == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296345))); return null; }

        if (ViewFinder.findViewByIdRecursive(rootView, 2131296347) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296347))); return null; }

        ConstraintLayout bottomContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296350);
        if (bottomContainer == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296350))); return null; }

        Button firstButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296352);
        if (firstButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296352))); return null; }

        // Existence-only check; under this layout the ID must be a ConstraintLayout, not a
        // ScrollView.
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

        if ((TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296382) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296382))); return null; }

        TextView text6 = (TextView) ViewFinder.findViewByIdRecursive(rootView, 2131296384);
        if (text6 == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296384))); return null; }

        Button footerButton = (Button) ViewFinder.findViewByIdRecursive(rootView, 2131296386);
        if (footerButton == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296386))); return null; }

        // Extra required container with no landscape counterpart; checked, never stored.
        if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296388) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296388))); return null; }

        // rootView must be an AccountStandardLayout. Any other root throws ClassCastException
        // here, after all lookups have passed.
        AccountStandardLayout standardLayout = (AccountStandardLayout) rootView;
        ActivityLayoutBinder binder = new ActivityLayoutBinder();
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
        // Same store ordering as in the landscape binding.
        VarHandle.storeStoreFence();
        return binder;
    }

    /**
     * Binds the portrait clip-flag monitor layout. Unlike the account layouts, the fields named
     * like text views hold AlphaView, AlphaSwitch, StrokedTextView and AlphaImageViewLight
     * instances. The button fields hold image views and a FrameLayout, so readers must not cast
     * them to TextView or Button.
     */
    public static ActivityLayoutBinder bindMonitorClipFlagPortrait(View rootView) {
        FrameLayout contentRoot = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296550);
        if (contentRoot == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296550))); return null; }

        AlphaImageView rootImage = (AlphaImageView) ViewFinder.findViewByIdRecursive(rootView, 2131296552);
        if (rootImage == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296552))); return null; }

        // Checked for null before MonitorPartsBinding.bindBackToHome, so that binding never receives
        // null. The binding, not the view, goes into layoutRoot.
        View layoutRoot = ViewFinder.findViewByIdRecursive(rootView, 2131296553);
        if (layoutRoot == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296553))); return null; }

        MonitorPartsBinding resourceHolder = MonitorPartsBinding.bindBackToHome(layoutRoot);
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

        // Existence-only check; this container is not kept.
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

        // rootView must be a MonitorClipFlagPortraitLayout or this cast throws ClassCastException.
        // The root itself is not stored; contentRoot holds the FrameLayout found inside it.
        MonitorClipFlagPortraitLayout portraitLayout = (MonitorClipFlagPortraitLayout) rootView;
        ActivityLayoutBinder binder = new ActivityLayoutBinder();
        binder.contentRoot = contentRoot;
        // The field named rootView holds an AlphaImageView here, not a layout.
        binder.rootView = rootImage;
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
        // headerHolder holds a LinearLayout here, not a nested binding as in the account layouts.
        binder.headerHolder = headerHolder;
        VarHandle.storeStoreFence();
        return binder;
    }

    /**
     * Binds the player control bar. Two included views are bound inline as nested bindings. The
     * binder fields carry different kinds of object than in the other layouts, so a caller must
     * know which method produced the binder before casting a field.
     */
    public static ActivityLayoutBinder bindPlayerControls(View rootView) {
        View switchView = ViewFinder.findViewByIdRecursive(rootView, 2131297003);
        if (switchView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297003))); return null; }

        // Checked for null first so AgreementManager.bindSwitchViews never receives null. Its
        // result is stored as contentRoot.
        AgreementManager switchBinding = AgreementManager.bindSwitchViews(switchView);
        View firstView = ViewFinder.findViewByIdRecursive(rootView, 2131297004);
        if (firstView == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297004))); return null; }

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

        // selectorView must be a ConstraintLayout. The cast runs only after all six children were
        // found inside it.
        ConstraintLayout selectorLayout = (ConstraintLayout) selectorView;
        // Built by hand from the selector's children. Its fields named config, agreementId,
        // session, executor and requestQueue all receive views.
        AgreementManager selectorBinding = new AgreementManager(9);
        selectorBinding.root = selectorLayout;
        selectorBinding.config = selectorLeft;
        selectorBinding.agreementId = selectorImage;
        selectorBinding.session = selectorMiddle;
        selectorBinding.executor = selectorRight;
        selectorBinding.requestQueue = selectorDivider;
        // Orders the nested binding's field stores before it is stored into the outer binder.
        VarHandle.storeStoreFence();

        // From here lookups start at rootView again, so IDs are searched across the whole tree.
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

        // optionView must be a LinearLayout. Both image views inside it are required, but only the
        // two containers are kept.
        LinearLayout optionLayout = (LinearLayout) optionView;
        LayoutHolderA optionBinding = new LayoutHolderA();
        optionBinding.root = optionLayout;
        optionBinding.firstContainer = firstOption;
        optionBinding.secondContainer = secondOption;
        VarHandle.storeStoreFence();

        // Required but not stored.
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

        // Required toast view, checked but not kept.
        if ((ToastView) ViewFinder.findViewByIdRecursive(rootView, 2131297015) == null) { ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297015))); return null; }

        // rootView must be a ConstraintLayout. This cast runs before the remaining lookups, so a
        // wrong root type throws here even if later IDs are also missing.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // These lookups start at the root, unlike the selector and option children above.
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

        // A failed lookup above discards the nested bindings already built, so no partly filled
        // binder is returned.
        ActivityLayoutBinder binder = new ActivityLayoutBinder();
        // In this layout contentRoot, secondButton and footerHolder hold nested bindings, and
        // layoutRoot holds the root. rootView holds an inner ConstraintLayout, and the fields
        // named like text views hold containers, dividers and a seek bar.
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
        VarHandle.storeStoreFence();
        return binder;
    }
}
