/*
 * Builds the monitor screen's header. After inflation it binds every child view into public fields
 * through MonitorHeaderBinding, and it gives each tappable view a HeaderClickListener that carries
 * a numeric action code and has this layout as owner. Callers then drive it through
 * setFavoriteButton, which fills the favorite assist slots from AssistSettings, license checks and
 * the lock preference. They also call updateHeaderScaling, which rewires the center row's
 * constraints and then calls updateHeaderVisibility to choose which areas show for the orientation
 * and for the linked-app state read from PreferenceStore. The view fields stay null until
 * onFinishInflate runs, so the other methods only work on an inflated header.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFavoriteButtonLayout;

import unnamed.AppLogger;
import unnamed.AssistClickListener;
import unnamed.AssistSettings;
import unnamed.CameraFeature;
import unnamed.ConsumeTouchListener;
import unnamed.DeviceUtils;
import unnamed.FavoriteClickListener;
import unnamed.FocusMapData;
import unnamed.GlobalLayoutDispatcher;
import unnamed.HeaderClickListener;
import unnamed.MonitorConstants;
import unnamed.MonitorController;
import unnamed.MonitorHeaderBinding;
import unnamed.PanelViews;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.SubscriptionUtil;
import androidx.constraintlayout.widget.ConstraintSet;

public class MonitorHeaderLayout extends ConstraintLayout
{
    /**
     * Used as a ConstraintSet target id in updateHeaderScaling. 0 is ConstraintSet.PARENT_ID, so a
     * side connected to it attaches to the edge of the root layout the set was cloned from.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Root of the bound header, typed as this class. Like every view field below, it stays null
     * until onFinishInflate assigns it from the binding.
     */
    public MonitorHeaderLayout rootLayout;
    public ConstraintLayout contentLayout;
    public LinearLayout centerLayout;
    public ConstraintLayout panelLayout;
    public HorizontalScrollView scrollView;
    public LinearLayout indicatorLayout;
    public LinearLayout prevAppContainer;
    public LinearLayout prevAppButton;
    public LinearLayout nextAppButton;
    public RelativeLayout toolbarLayout;
    public LinearLayout modeLayout;
    /**
     * The six favorite slot containers, index-aligned with favoriteButtons. setFavoriteButton
     * always uses slot i's layout and button together, so both lists must keep the same order and
     * length.
     */
    public List<LinearLayout> favoriteLayouts;
    public List<MonitorFavoriteButtonLayout> favoriteButtons;
    public LinearLayout shootLayout;
    public LinearLayout movieButton;
    public AlphaImageViewLight shootIcon;
    public AlphaImageViewLight movieIcon;
    public LinearLayout zoomLayout;
    public LinearLayout focusLayout;
    public LinearLayout exposureProgramModeLayout;
    public LinearLayout settingsButton;
    public LinearLayout helpButton;
    public LinearLayout bottomLayout;
    public LinearLayout menuButton;
    public ImageView batteryIcon;
    public ImageView cardIcon;
    public ConstraintLayout timeCodeLayout;
    public StrokedTextView recTimeText;
    public StrokedTextView recTimeUnitText;
    public ImageView recIcon;
    public ImageView lockIcon;
    public ImageView indicatorIcon;
    public StrokedTextView indicatorText;
    public ImageView zoomIcon;
    public AlphaImageViewLight exposureProgramModeIcon;
    public ImageView focusIcon;
    public AlphaImageViewLight settingsIcon;
    public AlphaImageViewLight helpIcon;
    public AlphaImageViewLight menuIcon;
    public AlphaImageViewLight leftIcon;
    public AlphaImageViewLight rightIcon;
    /** The HDMI/UVC live view button and its icon (MonitorFragment.updateHdmiUvcLiveviewButton). */
    public LinearLayout liveviewButton;
    public ImageView liveviewIcon;
    /** The menu and status areas MonitorController drives (see MonitorHeaderBinding). */
    public ImageView lockIconSub;
    public LinearLayout headerMenuView;
    public LinearLayout sideMenuButton;
    public LinearLayout sideMenuButtonSub;
    public LinearLayout assistButton;
    public LinearLayout framingButton;
    public LinearLayout exposureButton;
    public LinearLayout cameraControlButton;
    public ImageView cameraControlIcon;
    public TextView cameraControlLabel;
    public LinearLayout cameraControlButtonSub;
    public ImageView cameraControlIconSub;
    public TextView cameraControlLabelSub;
    public LinearLayout toggleButton;
    public ImageView toggleIcon;
    public LinearLayout liveViewButton;
    public ImageView liveViewIcon;
    public View leftSpacer;
    public View rightSpacer;
    public ImageView slotOneView;
    public ImageView slotTwoView;
    public ImageView statusIconView;
    public StrokedTextView statusTextView;
    public LinearLayout remainingLayout;
    public View remainingLevelView;
    public StrokedTextView remainingTextView;
    public StrokedTextView remainingMaxTextView;
    public LinearLayout statusArea;
    public LinearLayout menuArea;
    public ConstraintLayout headerBackground;
    public MonitorController controller;

    static
    {
        // The level is read but not used; the call registers this class name with the logger.
        int logLevel = AppLogger.level;
        AppLogger.create(MonitorHeaderLayout.class.getName());
    }

    /**
     * No constructor binds views; that happens only in onFinishInflate, so a header created in
     * code and never inflated keeps every view field null.
     */
    public MonitorHeaderLayout(final Context context)
    {
        super(context);
    }

    public MonitorHeaderLayout(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MonitorHeaderLayout(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The horizontal center of the exposure program mode area is half its current width, truncated
     * to int (a width of 121 gives 60.5, then 60). That value becomes a point at y 0, which is
     * passed to DeviceUtils.convertPoint with the root and the area, and only its x is returned.
     * The width is 0 before the first layout pass, so the result means something only after
     * layout.
     */
    public final float getExposureProgramModeIconCenterPosition()
    {
        int width = exposureProgramModeLayout.getWidth();
        int centerX = (int)((float)width / 2.0f);
        return DeviceUtils.convertPoint(new Point(centerX, 0), rootLayout, exposureProgramModeLayout).x;
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // Both lists are filled locally and assigned to the fields only once they are complete.
        List<MonitorFavoriteButtonLayout> favoriteButtons = new ArrayList<>();
        List<LinearLayout> favoriteLayouts = new ArrayList<>();
        MonitorHeaderBinding binding = MonitorHeaderBinding.bind(this);
        rootLayout = binding.rootLayout;
        contentLayout = binding.contentLayout;
        centerLayout = binding.centerLayout;
        panelLayout = binding.panelLayout;
        scrollView = binding.scrollView;
        indicatorLayout = binding.indicatorLayout;
        prevAppContainer = binding.prevAppContainer;
        prevAppButton = binding.prevAppButton;
        nextAppButton = binding.nextAppButton;
        // The toolbar and the left and right icons are read from the panel binding and cast to
        // their concrete types, so a different view type in the layout would throw
        // ClassCastException here.
        PanelViews panelViews = binding.panelViews;
        toolbarLayout = (RelativeLayout) panelViews.toolbarLayout;
        modeLayout = binding.modeLayout;
        // The slot order from 0 to 5 sets the index at which each favorite assist type lands.
        favoriteLayouts.add(binding.favoriteLayout0);
        favoriteLayouts.add(binding.favoriteLayout1);
        favoriteLayouts.add(binding.favoriteLayout2);
        favoriteLayouts.add(binding.favoriteLayout3);
        favoriteLayouts.add(binding.favoriteLayout4);
        favoriteLayouts.add(binding.favoriteLayout5);
        this.favoriteLayouts = favoriteLayouts;
        favoriteButtons.add((MonitorFavoriteButtonLayout) binding.favoriteButton0.view);
        favoriteButtons.add((MonitorFavoriteButtonLayout) binding.favoriteButton1.view);
        favoriteButtons.add((MonitorFavoriteButtonLayout) binding.favoriteButton2.view);
        favoriteButtons.add((MonitorFavoriteButtonLayout) binding.favoriteButton3.view);
        favoriteButtons.add((MonitorFavoriteButtonLayout) binding.favoriteButton4.view);
        favoriteButtons.add((MonitorFavoriteButtonLayout) binding.favoriteButton5.view);
        this.favoriteButtons = favoriteButtons;
        shootLayout = binding.shootLayout;
        shootIcon = binding.shootIcon;
        movieButton = binding.movieButton;
        movieIcon = binding.movieIcon;
        zoomLayout = binding.zoomLayout;
        zoomIcon = binding.zoomIcon;
        focusLayout = binding.focusLayout;
        focusIcon = binding.focusIcon;
        exposureProgramModeLayout = binding.exposureProgramModeLayout;
        exposureProgramModeIcon = binding.exposureProgramModeIcon;
        settingsButton = binding.settingsButton;
        settingsIcon = binding.settingsIcon;
        menuButton = binding.menuButton;
        menuIcon = binding.menuIcon;
        helpButton = binding.helpButton;
        helpIcon = binding.helpIcon;
        bottomLayout = binding.bottomLayout;
        batteryIcon = binding.batteryIcon;
        cardIcon = binding.cardIcon;
        timeCodeLayout = binding.timeCodeLayout;
        recTimeText = binding.recTimeText;
        recTimeUnitText = binding.recTimeUnitText;
        recIcon = binding.recIcon;
        lockIcon = binding.lockIcon;
        indicatorIcon = binding.indicatorIcon;
        indicatorText = binding.indicatorText;
        leftIcon = (AlphaImageViewLight) panelViews.leftIcon;
        rightIcon = (AlphaImageViewLight) panelViews.rightIcon;
        // Each listener carries a numeric code that selects its action, with this layout set as
        // owner before the listener is attached to its view.
        HeaderClickListener prevAppListener = new HeaderClickListener(0);
        prevAppListener.owner = this;
        prevAppButton.setOnClickListener(prevAppListener);
        HeaderClickListener nextAppListener = new HeaderClickListener(4);
        nextAppListener.owner = this;
        nextAppButton.setOnClickListener(nextAppListener);
        HeaderClickListener shootListener = new HeaderClickListener(5);
        shootListener.owner = this;
        shootLayout.setOnClickListener(shootListener);
        HeaderClickListener movieListener = new HeaderClickListener(6);
        movieListener.owner = this;
        movieButton.setOnClickListener(movieListener);
        HeaderClickListener zoomListener = new HeaderClickListener(7);
        zoomListener.owner = this;
        zoomLayout.setOnClickListener(zoomListener);
        HeaderClickListener focusListener = new HeaderClickListener(8);
        focusListener.owner = this;
        focusLayout.setOnClickListener(focusListener);
        HeaderClickListener exposureProgramModeListener = new HeaderClickListener(9);
        exposureProgramModeListener.owner = this;
        exposureProgramModeLayout.setOnClickListener(exposureProgramModeListener);
        HeaderClickListener settingsListener = new HeaderClickListener(10);
        settingsListener.owner = this;
        settingsButton.setOnClickListener(settingsListener);
        HeaderClickListener toolbarListener = new HeaderClickListener(1);
        toolbarListener.owner = this;
        toolbarLayout.setOnClickListener(toolbarListener);
        HeaderClickListener helpListener = new HeaderClickListener(2);
        helpListener.owner = this;
        helpButton.setOnClickListener(helpListener);
        HeaderClickListener menuListener = new HeaderClickListener(3);
        menuListener.owner = this;
        menuButton.setOnClickListener(menuListener);
        liveviewButton = binding.liveviewButton;
        liveviewIcon = binding.liveviewIcon;
        lockIconSub = binding.lockIconSub;
        headerMenuView = binding.headerMenuView;
        sideMenuButton = binding.sideMenuButton;
        sideMenuButtonSub = binding.sideMenuButtonSub;
        assistButton = binding.assistButton;
        framingButton = binding.framingButton;
        exposureButton = binding.exposureButton;
        cameraControlButton = binding.cameraControlButton;
        cameraControlIcon = binding.cameraControlIcon;
        cameraControlLabel = binding.cameraControlLabel;
        cameraControlButtonSub = binding.cameraControlButtonSub;
        cameraControlIconSub = binding.cameraControlIconSub;
        cameraControlLabelSub = binding.cameraControlLabelSub;
        toggleButton = binding.toggleButton;
        toggleIcon = binding.toggleIcon;
        liveViewButton = binding.liveViewButton;
        liveViewIcon = binding.liveViewIcon;
        leftSpacer = binding.leftSpacer;
        rightSpacer = binding.rightSpacer;
        slotOneView = binding.slotOneView;
        slotTwoView = binding.slotTwoView;
        statusIconView = binding.statusIconView;
        statusTextView = binding.statusTextView;
        remainingLayout = binding.remainingLayout;
        remainingLevelView = binding.remainingLevelView;
        remainingTextView = binding.remainingTextView;
        remainingMaxTextView = binding.remainingMaxTextView;
        statusArea = binding.statusArea;
        menuArea = binding.menuArea;
        headerBackground = binding.headerBackground;
        // The live view buttons follow the same pattern with codes 11 and 12. liveviewButton and
        // liveViewButton are different views, bound separately.
        HeaderClickListener liveviewListener = new HeaderClickListener(11);
        liveviewListener.owner = this;
        liveviewButton.setOnClickListener(liveviewListener);
        HeaderClickListener qualityListener = new HeaderClickListener(12);
        qualityListener.owner = this;
        liveViewButton.setOnClickListener(qualityListener);
        // The side menu's buttons whose state MonitorController keeps as that of a header action:
        // assist (the assist list), exposure (the exposure program mode) and the toggle, whose
        // icon is the touch function's (MonitorController.applyFocusState).
        HeaderClickListener assistListener = new HeaderClickListener(13);
        assistListener.owner = this;
        assistButton.setOnClickListener(assistListener);
        // Code 9 is also used by the exposure program mode area, and code 8 below by the focus
        // area, so these side menu buttons fire the same actions as those header items.
        HeaderClickListener exposureListener = new HeaderClickListener(9);
        exposureListener.owner = this;
        exposureButton.setOnClickListener(exposureListener);
        HeaderClickListener toggleListener = new HeaderClickListener(8);
        toggleListener.owner = this;
        toggleButton.setOnClickListener(toggleListener);
        rootLayout.setOnTouchListener(new ConsumeTouchListener(4));
        // The dispatcher, with this layout as its target, is registered on the scroll view's tree
        // observer, so it is notified on global layout passes after inflation.
        GlobalLayoutDispatcher layoutDispatcher = new GlobalLayoutDispatcher(8);
        layoutDispatcher.target = this;
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutDispatcher);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig)
    {
        // A fresh dispatcher is registered on each configuration change, so the layout-driven work
        // runs again once the view is laid out in the new configuration.
        GlobalLayoutDispatcher layoutDispatcher = new GlobalLayoutDispatcher(8);
        layoutDispatcher.target = this;
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutDispatcher);
    }

    public void setExposureProgramModeVisibility(final boolean visibility)
    {
        // GONE rather than INVISIBLE, so the hidden area gives up its space in the header.
        exposureProgramModeLayout.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Walks all favoriteButtons.size() slots. Slot i gets the i-th favorite type if one exists and
     * is cleared otherwise; favorite types beyond the slot count are not shown.
     */
    public void setFavoriteButton(final AssistSettings assistSettings)
    {
        List<AssistType> selectedTypes = assistSettings.getFavoriteTypes();
        for (int i = 0; i < favoriteButtons.size(); i++) {
            LinearLayout favoriteLayout = favoriteLayouts.get(i);
            MonitorFavoriteButtonLayout button = favoriteButtons.get(i);
            if (i < selectedTypes.size()) {
                AssistType type = selectedTypes.get(i);
                button.setImageDrawable(AppCompatResources.getDrawable(getContext(), type.getImageResourceSelectorId()));
                // The lock preference defaults to false when unset. While it is true, no slot is
                // operable and the license badges are disabled.
                boolean lockAssistIcon = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
                boolean isOpen = assistSettings.get(type).available;
                // A slot is operable only when the monitor is not locked and the settings mark the
                // type as available.
                boolean isOperable = !lockAssistIcon && isOpen;
                boolean isLicenseUnassociated = false;
                boolean needsProPlan = false;
                // Only SNAPSHOT, OVERLAY and EL_ZONE are license-checked, and the last two also
                // set the pro plan badge flag. Every other type counts as licensed.
                switch (type) {
                    case SNAPSHOT:
                        isLicenseUnassociated = !SubscriptionUtil.hasFeature(CameraFeature.SNAPSHOT);
                        break;
                    case OVERLAY:
                        isLicenseUnassociated = !SubscriptionUtil.hasFeature(CameraFeature.OVERLAY);
                        needsProPlan = true;
                        break;
                    case EL_ZONE:
                        isLicenseUnassociated = !SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE);
                        needsProPlan = true;
                        break;
                    default:
                }
                // Unlicensed types show badges and take their image alpha from the inverse of
                // isOperable; licensed types always get true and no badges.
                if (isLicenseUnassociated) {
                    button.setImageAlpha(!isOperable);
                    button.updateLicenseBadges(true, needsProPlan);
                } else {
                    button.setImageAlpha(true);
                    button.updateLicenseBadges(false, false);
                }
                // An unlicensed slot stays enabled while unlocked even when it is not operable, so
                // its container still takes the tap. Example: EL_ZONE that is unavailable and
                // unlocked, without the feature, gives isOperable false and isLicenseUnassociated
                // true. The container is then enabled, the button disabled, and the badges shown
                // with the pro plan flag.
                favoriteLayout.setEnabled(isOperable || (isLicenseUnassociated && !lockAssistIcon));
                button.setEnabled(isOperable);
                button.setLicenseBadgeEnabled(!lockAssistIcon);
                // ROTATION and SNAPSHOT get an AssistClickListener and no selected-state update;
                // every other type becomes a selectable toggle below.
                if (type == AssistType.ROTATION || type == AssistType.SNAPSHOT) {
                    AssistClickListener assistListener = new AssistClickListener(7);
                    assistListener.owner = this;
                    assistListener.type = type;
                    favoriteLayout.setOnClickListener(assistListener);
                } else {
                    favoriteLayout.setOnClickListener(null);
                    // For these two types, selection also requires availability, so a type that is
                    // enabled but unavailable shows as unselected.
                    if (type == AssistType.GAMMA_DISPLAY_ASSIST || type == AssistType.EL_ZONE) {
                        favoriteLayout.setSelected(assistSettings.get(type).enabled && assistSettings.get(type).available);
                    } else {
                        favoriteLayout.setSelected(assistSettings.get(type).enabled);
                    }
                    // Replaces whatever listener an earlier call left on this slot, since
                    // setFavoriteButton can run again with a different type order.
                    FavoriteClickListener favoriteListener = new FavoriteClickListener(0);
                    favoriteListener.owner = this;
                    favoriteListener.type = type;
                    favoriteListener.layout = favoriteLayout;
                    favoriteListener.button = button;
                    favoriteLayout.setOnClickListener(favoriteListener);
                }
                // Only FOCUS_MAP can show the warning icon, and only while it is enabled and its
                // focus map data carries the warning flag; every other type clears it.
                if (type == AssistType.FOCUS_MAP) {
                    FocusMapData focusMapSetting = assistSettings.focusMap;
                    button.setWarningIconVisible(assistSettings.isEnabled(type) && focusMapSetting.warning);
                } else {
                    button.setWarningIconVisible(false);
                }
            } else {
                // Empty slot. setOnClickListener marks a view clickable even for a null listener,
                // so clickability is turned off after it, and the image, selection, warning and
                // badges are cleared.
                favoriteLayout.setOnClickListener(null);
                favoriteLayout.setClickable(false);
                button.setImageDrawable(null);
                favoriteLayout.setSelected(false);
                button.setWarningIconVisible(false);
                button.updateLicenseBadges(false, false);
            }
        }
    }

    public void setGlobalPrevAppEnabled(final boolean enabled)
    {
        // The container, the previous app button and the next app button are enabled or disabled
        // together. The buttons are at full alpha when enabled and at MonitorConstants.ALPHA_40
        // otherwise.
        prevAppContainer.setEnabled(enabled);
        prevAppButton.setEnabled(enabled);
        prevAppButton.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        nextAppButton.setEnabled(enabled);
        nextAppButton.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
    }

    public final void updateHeaderVisibility(final boolean isHideMenu, final boolean isPortrait)
    {
        // The linked state comes from preferences and defaults to NOT_LINK when unset. The cast
        // expects the stored value to be a LinkedAppState.
        LinkedAppState linkedAppState = (LinkedAppState) PreferenceStore.instance.get(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.NOT_LINK);
        boolean isLinkedCreatorsApp = linkedAppState.isLinkedCreatorsApp();
        // Hidden menu: the indicator strip shows instead of the center and panel, which stay
        // INVISIBLE so they keep their space. Only the next app button can show, and only when
        // linked.
        if (isHideMenu) {
            contentLayout.setVisibility(VISIBLE);
            centerLayout.setVisibility(INVISIBLE);
            panelLayout.setVisibility(INVISIBLE);
            indicatorLayout.setVisibility(VISIBLE);
            nextAppButton.setVisibility(isLinkedCreatorsApp ? VISIBLE : GONE);
            prevAppButton.setVisibility(GONE);
        } else {
            boolean isShowCenterLayout;
            boolean isShowIconOnTop;
            // Both orientations choose the top icon the same way; orientation only decides whether
            // the center layout shows, which it does in landscape only.
            if (isPortrait) {
                isShowCenterLayout = false;
                isShowIconOnTop = !isLinkedCreatorsApp;
            } else {
                isShowCenterLayout = true;
                isShowIconOnTop = !isLinkedCreatorsApp;
            }
            contentLayout.setVisibility(VISIBLE);
            centerLayout.setVisibility(isShowCenterLayout ? VISIBLE : INVISIBLE);
            panelLayout.setVisibility(VISIBLE);
            indicatorLayout.setVisibility(INVISIBLE);
            // Outside hidden mode exactly one of next and previous shows: next when linked,
            // previous when not.
            nextAppButton.setVisibility(isLinkedCreatorsApp ? VISIBLE : GONE);
            prevAppButton.setVisibility(isShowIconOnTop ? VISIBLE : GONE);
        }
    }

    public final void updateHeaderScaling(final ScreenScalingStatus screenScalingStatus, final boolean needsUpdate, final boolean initialized, final boolean isPortrait)
    {
        // When initialized is true, help and exposure program mode are removed and shoot is shown,
        // before the constraints are rebuilt.
        if (initialized) {
            helpButton.setVisibility(GONE);
            exposureProgramModeLayout.setVisibility(GONE);
            shootLayout.setVisibility(VISIBLE);
        }

        // Constraints are cloned from the root's current layout, the center layout's start, end
        // and top are rewired, and the set is applied back. The ConstraintSet side constants used
        // are 3 TOP, 4 BOTTOM, 6 START and 7 END.
        ConstraintSet initialSet = new ConstraintSet();
        initialSet.clone(rootLayout);
        // On a phone with needsUpdate, the center layout spans the root's full width below the
        // previous app container. Otherwise, on a tablet or without an update, it sits between
        // that container's end and the content layout's start, aligned to the root's top.
        if (needsUpdate && !DeviceUtils.isTablet(getContext())) {
            initialSet.connect(centerLayout.getId(), 6, INITIAL_VALUE, 6);
            initialSet.connect(centerLayout.getId(), 7, INITIAL_VALUE, 7);
            initialSet.connect(centerLayout.getId(), 3, prevAppContainer.getId(), 4);
        } else {
            initialSet.connect(centerLayout.getId(), 6, prevAppContainer.getId(), 7);
            initialSet.connect(centerLayout.getId(), 7, contentLayout.getId(), 6);
            initialSet.connect(centerLayout.getId(), 3, INITIAL_VALUE, 3);
        }
        initialSet.applyTo(rootLayout);
        // The menu is hidden only in landscape; in portrait hideMenu is false whatever the scaling
        // status says.
        boolean hideMenu = !isPortrait && screenScalingStatus.isHideMenu();
        updateHeaderVisibility(hideMenu, isPortrait);
    }

    public int getGlobalPrevAppCenterOffsetFromLeft()
    {
        // Adds three dimension resources in pixels, with the third halved by integer division:
        // sizes 16, 40 and 49 give 16 + 40 + 24 = 80.
        int toolbarLeftPadding = getResources().getDimensionPixelSize(R.dimen.icon_size);
        int toolbarButtonWidth = getResources().getDimensionPixelSize(R.dimen.start);
        int toolbarButtonHalfWidth = getResources().getDimensionPixelSize(R.dimen.center) / 2;
        return toolbarLeftPadding + toolbarButtonWidth + toolbarButtonHalfWidth;
    }

    /**
     * While the menu is hidden the indicator strip stands in for the panel; otherwise the panel
     * shows. visible is whether the header itself is shown, which the caller applies to the areas.
     */
    public final void setMenuHidden(final boolean menuHidden, final boolean visible)
    {
        // INVISIBLE keeps each area's space, so switching between panel and indicator does not
        // shift the rest of the header.
        panelLayout.setVisibility(menuHidden ? INVISIBLE : VISIBLE);
        indicatorLayout.setVisibility(menuHidden ? VISIBLE : INVISIBLE);
    }

    /** updateHeaderScaling under the name the monitor controller calls it by. */
    public final void updateScreenState(final ScreenScalingStatus screenScalingStatus, final boolean needsUpdate, final boolean initialized, final boolean isPortrait)
    {
        updateHeaderScaling(screenScalingStatus, needsUpdate, initialized, isPortrait);
    }
}
