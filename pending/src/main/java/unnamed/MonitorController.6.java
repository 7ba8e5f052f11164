package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

public final class MonitorController extends BaseFragment2 implements MonitorListener {
    public AssistController presenter;
    public boolean bound;
    public Handler handler;
    public MonitorScreenLayout screenLayout;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorRootLayout rootLayout2;
    public ConstraintLayout constraintLayout;
    public TextView statusText;
    public ImageView bottomIcon;
    public TextView labelText;

    @Override
    public final void setAudioMonitor(boolean on) {
        AssistController assistController = presenter;
        // When turning off, the settings holder is reset and its selection set to -1 (none) before
        // the command is sent, so no stale selection stays active after disabling.
        if (!on) {
            assistController.assistSettingsHolder.reset();
            assistController.assistSettingsHolder.setSelection(-1);
        }

        CameraCommand cmd = assistController.exposureController2.commandSource.create();
        // The command type is fixed; only booleanValue carries the new on/off state.
        cmd.controlType = 110;
        cmd.booleanValue = on;
        cmd.send();
        // The analytics event is sent after send() returns, using Enable or Disable with the
        // Framing label.
        AnalyticsAction action = on ? AnalyticsAction.Enable : AnalyticsAction.Disable;
        (new AnalyticsTracker()).sendWithValue(action, AnalyticsLabel.Framing, null);
    }

    @Override
    public final void onFocusLock() {
        AssistController assistController = presenter;
        AdvancedFocusType advType = assistController.monitorLayoutController.getAdvancedFocusType();
        JBinderFolderHandler controller = assistController.getPanelHost();
        AdvancedFocusBarController barController = new AdvancedFocusBarController((FrameLayout) controller.container,
                (PanelContext) controller.panelContext, 2131492992, 1);
        // Labels start empty and are overwritten from the persisted settings below, before
        // refresh() runs.
        barController.lastSetting = "";
        barController.bar1Primary = "";
        barController.bar1Secondary = "";
        barController.bar2Primary = "";
        barController.bar2Secondary = "";
        barController.bar3Primary = "";
        barController.bar3Secondary = "";
        MonitorBarBackgroundColor whiteColor = barController.backgroundColor = MonitorBarBackgroundColor.WHITE;
        View panelView = barController.contentView.findViewById(2131297337);
        // ID of the child view that is reported when a required one is missing
        int missingId = 2131296478;
        Button focusButton1 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296478);
        if (focusButton1 != null) {
            missingId = 2131296479;
            Button focusButton2 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296479);
            if (focusButton2 != null) {
                missingId = 2131296480;
                Button focusButton3 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296480);
                if (focusButton3 != null) {
                    missingId = 2131296481;
                    Button focusButton4 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296481);
                    if (focusButton4 != null) {
                        TextView backgroundColorLabelText = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297336);
                        // panelView itself is cast to ConstraintLayout, so the view found under
                        // that ID must be a ConstraintLayout or this throws ClassCastException.
                        ConstraintLayout backgroundColorLayout = (ConstraintLayout) panelView;
                        LinearLayout focusLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297338);
                        missingId = 2131297339;
                        Button confirmButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297339);
                        if (confirmButton != null) {
                            missingId = 2131297340;
                            if (ViewFinder.findViewByIdRecursive(panelView, 2131297340) != null) {
                                missingId = 2131297341;
                                Button resetButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297341);
                                if (resetButton != null) {
                                    missingId = 2131297342;
                                    Button unitButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297342);
                                    if (unitButton != null) {
                                        missingId = 2131297343;
                                        if (ViewFinder.findViewByIdRecursive(panelView, 2131297343) != null) {
                                            TextView firstBarTitle = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297344);
                                            CheckBox firstPrimaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297345);
                                            Button firstPrimaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297346);
                                            View firstBarRow = ViewFinder.findViewByIdRecursive(panelView, 2131297347);
                                            // The first bar row is required. Its ID is assigned to
                                            // missingId in the else branch because missingId was
                                            // not set before this lookup.
                                            if (firstBarRow != null) {
                                                ConstraintLayout firstBarLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297348);
                                                TextView firstBarDivider = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297349);
                                                LinearLayout firstPrimaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297350);
                                                LinearLayout firstSecondaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297351);
                                                TextView firstSecondaryLabel = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297352);
                                                CheckBox firstSecondaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297353);
                                                // firstSecondaryCheck is required. If it is absent,
                                                // missingId has not been updated before this lookup,
                                                // so the matching else branch sets it.
                                                if (firstSecondaryCheck != null) {
                                                    Button firstSecondaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297354);
                                                    CheckBox secondPrimaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297355);
                                                    Button secondPrimaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297356);
                                                    missingId = 2131297357;
                                                    View secondBarRow = ViewFinder.findViewByIdRecursive(panelView, 2131297357);
                                                    if (secondBarRow != null) {
                                                        ConstraintLayout secondBarLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                2131297358);
                                                        TextView secondBarDivider = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297359);
                                                        LinearLayout secondPrimaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297360);
                                                        LinearLayout secondSecondaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297361);
                                                        TextView secondSecondaryLabel = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297362);
                                                        CheckBox secondSecondaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297363);
                                                        // The second row's secondary checkbox and its button
                                                        // are both required. Each has an else branch that
                                                        // records its own ID.
                                                        if (secondSecondaryCheck != null) {
                                                            Button secondSecondaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297364);
                                                            if (secondSecondaryButton != null) {
                                                                CheckBox thirdPrimaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297365);
                                                                Button thirdPrimaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297366);
                                                                missingId = 2131297367;
                                                                View thirdBarRow = ViewFinder.findViewByIdRecursive(panelView, 2131297367);
                                                                if (thirdBarRow != null) {
                                                                    ConstraintLayout thirdBarLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                            2131297368);
                                                                    TextView thirdBarDivider = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297369);
                                                                    LinearLayout thirdPrimaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                            2131297370);
                                                                    LinearLayout thirdSecondaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                            2131297371);
                                                                    TextView thirdSecondaryLabel = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297372);
                                                                    CheckBox thirdSecondaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297373);
                                                                    // thirdSecondaryCheck is required, and its else
                                                                    // branch records the ID. The third row's primary
                                                                    // checkbox and button stay optional.
                                                                    if (thirdSecondaryCheck != null) {
                                                                        Button thirdSecondaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView,
                                                                                2131297374);
                                                                        ConstraintLayout barsLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                                2131297375);
                                                                        HorizontalScrollView barsScrollView = (HorizontalScrollView) ViewFinder.findViewByIdRecursive(panelView,
                                                                                2131297376);
                                                                        missingId = 2131297377;
                                                                        if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297377)
                                                                                != null) {
                                                                            ControlPanelViews panelViews = new ControlPanelViews();
                                                                            panelViews.button1 = focusButton1;
                                                                            panelViews.button2 = focusButton2;
                                                                            panelViews.button3 = focusButton3;
                                                                            panelViews.button4 = focusButton4;
                                                                            panelViews.button5 = confirmButton;
                                                                            panelViews.button6 = resetButton;
                                                                            panelViews.button7 = unitButton;
                                                                            panelViews.checkBox1 = firstPrimaryCheck;
                                                                            panelViews.button8 = firstPrimaryButton;
                                                                            panelViews.view1 = firstBarRow;
                                                                            panelViews.text1 = firstBarDivider;
                                                                            panelViews.checkBox2 = firstSecondaryCheck;
                                                                            panelViews.button9 = firstSecondaryButton;
                                                                            panelViews.checkBox3 = secondPrimaryCheck;
                                                                            panelViews.button10 = secondPrimaryButton;
                                                                            panelViews.view2 = secondBarRow;
                                                                            panelViews.text2 = secondBarDivider;
                                                                            CheckBox secondSecondaryBox = panelViews.checkBox4 = secondSecondaryCheck;
                                                                            Button secondSecondaryTypeButton = panelViews.button11 = secondSecondaryButton;
                                                                            panelViews.checkBox5 = thirdPrimaryCheck;
                                                                            // These locals alias the four color buttons in tag
                                                                            // order: focusButton1 to focusButton4 are black,
                                                                            // dark grey, light grey and white.
                                                                            View whiteButton = focusButton4;
                                                                            panelViews.button12 = thirdPrimaryButton;
                                                                            panelViews.view3 = thirdBarRow;
                                                                            panelViews.text3 = thirdBarDivider;
                                                                            CheckBox thirdSecondaryBox = panelViews.checkBox6 = thirdSecondaryCheck;
                                                                            View lightGreyButton = focusButton3;
                                                                            panelViews.button13 = thirdSecondaryButton;
                                                                            View darkGreyButton = focusButton2;
                                                                            barController.focusButtons = panelViews;
                                                                            View blackButton = focusButton1;
                                                                            int visible = 0;
                                                                            // Every listener gets an integer code that selects
                                                                            // its action and a back reference to barController
                                                                            // as owner. The codes assigned here are 0 to 15.
                                                                            // Only the color buttons share a code (10).
                                                                            ButtonClickListener topListener = new ButtonClickListener(0);
                                                                            topListener.owner = barController;
                                                                            unitButton.setOnClickListener(topListener);
                                                                            // Views that the chain above does not require are
                                                                            // wired only when found. Required ones such as
                                                                            // secondSecondaryTypeButton and the secondary
                                                                            // checkboxes are wired without a check.
                                                                            if (firstPrimaryButton != null) {
                                                                                ButtonClickListener resetListener = new ButtonClickListener(13);
                                                                                resetListener.owner = barController;
                                                                                firstPrimaryButton.setOnClickListener(resetListener);
                                                                            }
                                                                            if (firstSecondaryButton != null) {
                                                                                ButtonClickListener leftGearListener = new ButtonClickListener(14);
                                                                                leftGearListener.owner = barController;
                                                                                firstSecondaryButton.setOnClickListener(leftGearListener);
                                                                            }
                                                                            if (secondPrimaryButton != null) {
                                                                                ButtonClickListener rightGearListener = new ButtonClickListener(15);
                                                                                rightGearListener.owner = barController;
                                                                                secondPrimaryButton.setOnClickListener(rightGearListener);
                                                                            }
                                                                            ButtonClickListener typeListener = new ButtonClickListener(1);
                                                                            typeListener.owner = barController;
                                                                            secondSecondaryTypeButton.setOnClickListener(typeListener);
                                                                            if (thirdPrimaryButton != null) {
                                                                                ButtonClickListener bgColorListener = new ButtonClickListener(2);
                                                                                bgColorListener.owner = barController;
                                                                                thirdPrimaryButton.setOnClickListener(bgColorListener);
                                                                            }
                                                                            if (thirdSecondaryButton != null) {
                                                                                ButtonClickListener bgColorListener2 = new ButtonClickListener(3);
                                                                                bgColorListener2.owner = barController;
                                                                                thirdSecondaryButton.setOnClickListener(bgColorListener2);
                                                                            }
                                                                            if (firstPrimaryCheck != null) {
                                                                                ButtonClickListener visibilityListener1 = new ButtonClickListener(4);
                                                                                visibilityListener1.owner = barController;
                                                                                firstPrimaryCheck.setOnClickListener(visibilityListener1);
                                                                            }
                                                                            ButtonClickListener visibilityListener2 = new ButtonClickListener(5);
                                                                            visibilityListener2.owner = barController;
                                                                            firstSecondaryCheck.setOnClickListener(visibilityListener2);
                                                                            if (secondPrimaryCheck != null) {
                                                                                ButtonClickListener checkboxListener3 = new ButtonClickListener(6);
                                                                                checkboxListener3.owner = barController;
                                                                                secondPrimaryCheck.setOnClickListener(checkboxListener3);
                                                                            }
                                                                            ButtonClickListener checkboxListener2 = new ButtonClickListener(7);
                                                                            checkboxListener2.owner = barController;
                                                                            secondSecondaryBox.setOnClickListener(checkboxListener2);
                                                                            if (thirdPrimaryCheck != null) {
                                                                                ButtonClickListener checkboxListener4 = new ButtonClickListener(8);
                                                                                checkboxListener4.owner = barController;
                                                                                thirdPrimaryCheck.setOnClickListener(checkboxListener4);
                                                                            }
                                                                            ButtonClickListener checkboxListener5 = new ButtonClickListener(9);
                                                                            checkboxListener5.owner = barController;
                                                                            thirdSecondaryBox.setOnClickListener(checkboxListener5);
                                                                            // Tags pair each color button with its color:
                                                                            // button1 is BLACK, button2 DARK_GREY, button3
                                                                            // LIGHT_GREY, button4 WHITE. All four share listener
                                                                            // code 10, so the tag is the only thing that tells
                                                                            // them apart. The selection loop below relies on
                                                                            // these same tags.
                                                                            blackButton.setTag(MonitorBarBackgroundColor.BLACK);
                                                                            darkGreyButton.setTag(MonitorBarBackgroundColor.DARK_GREY);
                                                                            lightGreyButton.setTag(MonitorBarBackgroundColor.LIGHT_GREY);
                                                                            whiteButton.setTag(whiteColor);
                                                                            // Each element is cast to Button, so
                                                                            // getFocusButtons() must yield only Buttons. Each
                                                                            // one gets a separate listener instance with code
                                                                            // 10.
                                                                            Iterator iterator = barController.getFocusButtons().iterator();
                                                                            while (iterator.hasNext()) {
                                                                                View colorButton = (Button) iterator.next();
                                                                                ButtonClickListener colorListener = new ButtonClickListener(10);
                                                                                colorListener.owner = barController;
                                                                                colorButton.setOnClickListener(colorListener);
                                                                            }
                                                                            // These are the confirm and reset buttons found
                                                                            // earlier, read back through focusButtons (button6
                                                                            // and button5) rather than through the locals.
                                                                            View resetView = barController.focusButtons.button6;
                                                                            ButtonClickListener resetViewListener = new ButtonClickListener(11);
                                                                            resetViewListener.owner = barController;
                                                                            resetView.setOnClickListener(resetViewListener);
                                                                            View confirmView = barController.focusButtons.button5;
                                                                            ButtonClickListener confirmListener = new ButtonClickListener(12);
                                                                            confirmListener.owner = barController;
                                                                            confirmView.setOnClickListener(confirmListener);
                                                                            // With supportsAllBars true, all three bar types are
                                                                            // entered with their own enabled flags. Otherwise
                                                                            // only advType gets an entry. Any type other than ND
                                                                            // or focus falls through to the iris flag.
                                                                            HashMap<AdvancedFocusType, Boolean> featureMap = new HashMap<>();
                                                                            // supportsAllBars is decided from the camera info.
                                                                            // It is a separate check from
                                                                            // barController.isAdvancedSupported(), which the
                                                                            // visibility loop uses.
                                                                            boolean isAdvanced = CameraFeatures.supportsAllBars(assistController.getCameraInfo());
                                                                            ShootingStateUpdater exposureController = assistController.exposureController2;
                                                                            AdvancedFocusType irisType = AdvancedFocusType.IRIS_TYPE;
                                                                            AdvancedFocusType focusType = AdvancedFocusType.FOCUS_TYPE;
                                                                            AdvancedFocusType ndType = AdvancedFocusType.ND_TYPE;
                                                                            if (isAdvanced) {
                                                                                featureMap.put(focusType, exposureController.isFocusBarEnabled());
                                                                                featureMap.put(irisType, assistController.exposureController2.isIrisBarEnabled());
                                                                                featureMap.put(ndType, assistController.exposureController2.isNdBarEnabled());
                                                                            } else if (advType == ndType) {
                                                                                featureMap.put(advType, exposureController.isNdBarEnabled());
                                                                            } else if (advType == focusType) {
                                                                                featureMap.put(advType, exposureController.isFocusBarEnabled());
                                                                            } else {
                                                                                featureMap.put(advType, exposureController.isIrisBarEnabled());
                                                                            }
                                                                            ControlPanelViews uiPresenter = barController.focusButtons;
                                                                            barController.featureFlags = featureMap;
                                                                            // Rows map by key: focus to view1, iris to view2, ND
                                                                            // to view3. A disabled focus or iris row becomes
                                                                            // INVISIBLE (4) and keeps its space. A disabled ND
                                                                            // row becomes GONE (8). When isAdvancedSupported()
                                                                            // is false, each entry also hides the other two rows
                                                                            // with GONE, so only the row for its own key can
                                                                            // show.
                                                                            for (Map.Entry<AdvancedFocusType, Boolean> entry : featureMap.entrySet()) {
                                                                                if (entry.getKey() == focusType) {
                                                                                    uiPresenter.view1.setVisibility(entry.getValue()
                                                                                            .booleanValue() ? 0 : 4);
                                                                                    if (!barController.isAdvancedSupported()) {
                                                                                        uiPresenter.view2.setVisibility(8);
                                                                                        uiPresenter.view3.setVisibility(8);
                                                                                    }
                                                                                }
                                                                                if (entry.getKey() == irisType) {
                                                                                    uiPresenter.view2.setVisibility(entry.getValue()
                                                                                            .booleanValue() ? 0 : 4);
                                                                                    if (!barController.isAdvancedSupported()) {
                                                                                        uiPresenter.view1.setVisibility(8);
                                                                                        uiPresenter.view3.setVisibility(8);
                                                                                    }
                                                                                }
                                                                                if (entry.getKey() == ndType) {
                                                                                    uiPresenter.view3.setVisibility(entry.getValue()
                                                                                            .booleanValue() ? 0 : 8);
                                                                                    if (!barController.isAdvancedSupported()) {
                                                                                        uiPresenter.view1.setVisibility(8);
                                                                                        uiPresenter.view2.setVisibility(8);
                                                                                    }
                                                                                }
                                                                            }
                                                                            // The panel works on a new FocusSettings. Its three
                                                                            // bar groups are taken through copy() instead of
                                                                            // being shared, while unit and background color are
                                                                            // assigned directly. barController.focusSettings
                                                                            // therefore is never the object held by
                                                                            // advancedModeState.
                                                                            FocusSettings persistedSettings = assistController.advancedModeState.getSettings();
                                                                            FocusSettings settings = new FocusSettings();
                                                                            settings.firstBars = persistedSettings.firstBars.copy();
                                                                            settings.secondBars = persistedSettings.secondBars.copy();
                                                                            settings.thirdBars = persistedSettings.thirdBars.copy();
                                                                            FocusUnit unit = settings.unit = persistedSettings.unit;
                                                                            settings.backgroundColor = persistedSettings.backgroundColor;
                                                                            barController.focusSettings = settings;
                                                                            // The unit label depends on a Context, so it is
                                                                            // resolved through the parent view instead of being
                                                                            // stored in the settings.
                                                                            String label = unit.getString(barController.parent.getContext());
                                                                            barController.lastSetting = label;
                                                                            // The show* fields are filled by position, not by
                                                                            // their names. showFocus and showIris come from the
                                                                            // first group's primary and secondary. showNd and
                                                                            // showBar1 come from the second group, and showBar2
                                                                            // and showBar3 from the third. Keep this pairing
                                                                            // when editing the checkbox bindings below.
                                                                            BarItem firstPrimary = (BarItem) settings.firstBars.primary;
                                                                            AdvancedFocusBarType firstPrimaryType = firstPrimary.type;
                                                                            barController.bar1Primary = barController.getLabel(firstPrimaryType);
                                                                            BarItem firstSecondary = (BarItem) settings.firstBars.secondary;
                                                                            AdvancedFocusBarType firstSecondaryType = firstSecondary.type;
                                                                            barController.bar1Secondary = barController.getLabel(firstSecondaryType);
                                                                            BarItem firstPrimaryItem = (BarItem) settings.firstBars.primary;
                                                                            barController.showFocus = firstPrimaryItem.visible;
                                                                            BarItem firstSecondaryItem = (BarItem) settings.firstBars.secondary;
                                                                            barController.showIris = firstSecondaryItem.visible;
                                                                            BarItem secondPrimary = (BarItem) settings.secondBars.primary;
                                                                            AdvancedFocusBarType secondPrimaryType = secondPrimary.type;
                                                                            barController.bar2Primary = barController.getLabel(secondPrimaryType);
                                                                            BarItem secondSecondary = (BarItem) settings.secondBars.secondary;
                                                                            AdvancedFocusBarType secondSecondaryType = secondSecondary.type;
                                                                            barController.bar2Secondary = barController.getLabel(secondSecondaryType);
                                                                            BarItem secondPrimaryItem = (BarItem) settings.secondBars.primary;
                                                                            barController.showNd = secondPrimaryItem.visible;
                                                                            BarItem secondSecondaryItem = (BarItem) settings.secondBars.secondary;
                                                                            barController.showBar1 = secondSecondaryItem.visible;
                                                                            BarItem thirdPrimary = (BarItem) settings.thirdBars.primary;
                                                                            AdvancedFocusBarType thirdPrimaryType = thirdPrimary.type;
                                                                            barController.bar3Primary = barController.getLabel(thirdPrimaryType);
                                                                            BarItem thirdSecondary = (BarItem) settings.thirdBars.secondary;
                                                                            AdvancedFocusBarType thirdSecondaryType = thirdSecondary.type;
                                                                            barController.bar3Secondary = barController.getLabel(thirdSecondaryType);
                                                                            BarItem thirdPrimaryItem = (BarItem) settings.thirdBars.primary;
                                                                            barController.showBar2 = thirdPrimaryItem.visible;
                                                                            BarItem thirdSecondaryItem = (BarItem) settings.thirdBars.secondary;
                                                                            barController.showBar3 = thirdSecondaryItem.visible;
                                                                            // This replaces the WHITE default set when the
                                                                            // controller was created. The selection loop below
                                                                            // reads backgroundColor, so this assignment must
                                                                            // come first.
                                                                            barController.backgroundColor = settings.backgroundColor;
                                                                            barController.focusButtons.button7.setText(barController.lastSetting);
                                                                            ControlPanelViews views = barController.focusButtons;
                                                                            TextView firstPrimaryText = views.button8;
                                                                            // Optional views are null-checked before setText or
                                                                            // setChecked. checkBox2, button11, checkBox4 and
                                                                            // checkBox6 are written directly because the lookup
                                                                            // chain guarantees them.
                                                                            if (firstPrimaryText != null) {
                                                                                firstPrimaryText.setText(barController.bar1Primary);
                                                                            }
                                                                            TextView firstSecondaryText = views.button9;
                                                                            if (firstSecondaryText != null) {
                                                                                firstSecondaryText.setText(barController.bar1Secondary);
                                                                            }
                                                                            CompoundButton firstPrimaryToggle = views.checkBox1;
                                                                            if (firstPrimaryToggle != null) {
                                                                                firstPrimaryToggle.setChecked(barController.showFocus);
                                                                            }
                                                                            barController.focusButtons.checkBox2.setChecked(barController.showIris);
                                                                            View firstDivider = views.text1;
                                                                            if (firstDivider != null) {
                                                                                // A row's divider is VISIBLE (0) only while that bar
                                                                                // is off; otherwise it is INVISIBLE (4) and keeps
                                                                                // its space.
                                                                                firstDivider.setVisibility(barController.isBar1Off() ? 0 : 4);
                                                                            }
                                                                            TextView secondPrimaryText = views.button10;
                                                                            if (secondPrimaryText != null) {
                                                                                secondPrimaryText.setText(barController.bar2Primary);
                                                                            }
                                                                            barController.focusButtons.button11.setText(barController.bar2Secondary);
                                                                            CompoundButton secondPrimaryToggle = views.checkBox3;
                                                                            if (secondPrimaryToggle != null) {
                                                                                secondPrimaryToggle.setChecked(barController.showNd);
                                                                            }
                                                                            barController.focusButtons.checkBox4.setChecked(barController.showBar1);
                                                                            View secondDivider = views.text2;
                                                                            if (secondDivider != null) {
                                                                                secondDivider.setVisibility(barController.isBar2Off() ? 0 : 4);
                                                                            }
                                                                            TextView thirdPrimaryText = views.button12;
                                                                            if (thirdPrimaryText != null) {
                                                                                thirdPrimaryText.setText(barController.bar3Primary);
                                                                            }
                                                                            TextView thirdSecondaryText = views.button13;
                                                                            if (thirdSecondaryText != null) {
                                                                                thirdSecondaryText.setText(barController.bar3Secondary);
                                                                            }
                                                                            CompoundButton thirdPrimaryToggle = views.checkBox5;
                                                                            if (thirdPrimaryToggle != null) {
                                                                                thirdPrimaryToggle.setChecked(barController.showBar2);
                                                                            }
                                                                            barController.focusButtons.checkBox6.setChecked(barController.showBar3);
                                                                            View thirdDivider = views.text3;
                                                                            if (thirdDivider != null) {
                                                                                // This is the same rule written the other way round:
                                                                                // visible is 0, so the divider shows only when
                                                                                // isBar3Off() is true, otherwise 4.
                                                                                thirdDivider.setVisibility(!barController.isBar3Off() ? 4 : visible);
                                                                            }
                                                                            // Find the color button whose tag matches the current background color
                                                                            Iterator update = barController.getFocusButtons().iterator();
                                                                            Object candidate;
                                                                            do {
                                                                                if (!update.hasNext()) {
                                                                                    candidate = null;
                                                                                    break;
                                                                                }
                                                                                candidate = update.next();
                                                                            } while (((Button) candidate).getTag() != barController.backgroundColor);
                                                                            View selectedButton = (Button) candidate;
                                                                            if (selectedButton != null) {
                                                                                selectedButton.setSelected(true);
                                                                            }
                                                                            // The dispatcher and event listener both point back
                                                                            // at the presenter, so panel events reach it once
                                                                            // refresh() has drawn the panel.
                                                                            EventDispatcher dispatcher = new EventDispatcher(27);
                                                                            dispatcher.target = assistController;
                                                                            barController.dispatcher = dispatcher;
                                                                            MonitorCallback aCallback = new MonitorCallback(14);
                                                                            aCallback.owner = assistController;
                                                                            barController.eventListener = aCallback;
                                                                            // refresh() runs only after every label, flag,
                                                                            // listener, dispatcher and event listener has been
                                                                            // set. The presenter keeps the controller as
                                                                            // framingPresetModel only on this success path.
                                                                            barController.refresh();
                                                                            assistController.framingPresetModel = barController;
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131297373;
                                                                    }
                                                                }
                                                            } else {
                                                                missingId = 2131297364;
                                                            }
                                                        } else {
                                                            missingId = 2131297363;
                                                        }
                                                    }
                                                } else {
                                                    missingId = 2131297353;
                                                }
                                            } else {
                                                missingId = 2131297347;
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
        // Only reached when a required view was not found. Every successful path returns early
        // after storing the panel on the presenter. The message uses the resource name of
        // missingId rather than the bare number.
        Failures.raiseNullPointer("Missing required view with ID: ".concat(panelView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setShutterCount(int ordinal) {
        presenter.exposureController2.setPresetIndex(ordinal);
    }

    @Override
    public final void onProgress(FocusState2 focusMode, Boolean var2) {
        AssistController presenter = this.presenter;

        // The switch is on ordinal(), so reordering the FocusState2 constants changes which branch
        // runs. Only ordinals 0, 5 and 6 do anything; all others are ignored. var2 is unboxed in
        // each handled case, so a null Boolean throws a NullPointerException there.
        switch (focusMode.ordinal()) {
            case 0: {
                IrisSetting assistState = var2 ? IrisSetting.On : IrisSetting.Off;
                ShootingStateUpdater exposureController = presenter.exposureController2;
                boolean assistOn = assistState == IrisSetting.On;
                // The AF assist command is enqueued while commandLock is held. If no dispatcher is
                // attached, no command is sent, but the on-screen focus value below is still
                // updated.
                synchronized (exposureController.commandLock) {
                    CameraCommandDispatcher cmdDispatcher = exposureController.commandDispatcher;
                    if (cmdDispatcher != null) {
                        FunctionCommand command = new FunctionCommand(AfFunction.AF_ASSIST);
                        command.enabled = assistOn;
                        cmdDispatcher.enqueue(command);
                    }
                }
                // Control type 1 must be a FocusBarValue, or the cast fails.
                FocusBarValue focusValue = (FocusBarValue) presenter.monitorLayoutController.primaryLayout.getControlByType(1);
                focusValue.afAssist = assistState;
                presenter.monitorLayoutController.applyFocusOperation(focusValue, SettingValue.AfAssist);
                break;
            }

            case 5: {
                IrisSetting irisState = var2 ? IrisSetting.On : IrisSetting.Off;
                boolean irisOn = irisState.equals(IrisSetting.On);
                ShootingStateUpdater exposureController1 = presenter.exposureController2;
                // The iris choice is stored in preferences and in irisUi before the bar is shown
                // or hidden, so both hold the new state whichever path runs.
                PreferenceStore.putBoolean(PreferenceKey.IRIS_BAR_CLICK, irisOn);
                exposureController1.irisUi.state = IrisSetting.boolValues(irisOn);
                IrisBarValue irisValue = (IrisBarValue) presenter.monitorLayoutController.primaryLayout.getControlByType(4);
                irisValue.state = irisState;
                if (irisOn) {
                    // currentValue is narrowed to int before it is passed on. For example, 5.9
                    // becomes 5.
                    presenter.showIrisBar(irisValue, (int) irisValue.currentValue);
                } else {
                    // When switched off, the iris control is first scheduled to hide and then
                    // reported as changed with its Off state.
                    MonitorController monitorController = presenter.monitorLayoutController;
                    ControlItemKind kind = ControlItemKind.IRIS;
                    monitorController.scheduleHide(kind);
                    monitorController.onRemoteChanged(kind, irisValue);
                }
                break;
            }

            case 6: {
                IrisSetting ndState = var2 ? IrisSetting.On : IrisSetting.Off;
                boolean ndOn = ndState.equals(IrisSetting.On);
                ShootingStateUpdater exposureController1 = presenter.exposureController2;
                // The ND choice is stored in preferences and in the NdBarValue held by shutterUi
                // before the bar is shown or hidden.
                PreferenceStore.putBoolean(PreferenceKey.ND_BAR_CLICK, ndOn);
                NdBarValue ndUi = exposureController1.shutterUi;
                IrisSetting storedState = IrisSetting.boolValues(ndOn);
                ndUi.state = storedState;
                // Control type 5 must be an NdBarValue, or the cast fails.
                NdBarValue ndValue = (NdBarValue) presenter.monitorLayoutController.primaryLayout.getControlByType(5);
                ndValue.state = ndState;
                if (ndOn) {
                    presenter.showNdBar(ndValue, (int) ndValue.currentValue);
                } else {
                    // Switching off sends the update through routeNdUpdate tagged AdvNdBarClick,
                    // instead of the hide-then-notify sequence used for iris.
                    presenter.monitorLayoutController.routeNdUpdate(ndValue, SettingValue.AdvNdBarClick);
                }
                break;
            }

            default:
                break;
        }
    }
}
