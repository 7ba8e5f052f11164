/*
 * Hosts the camera monitor screen and keeps its overlays lined up with it. After inflation,
 * onFinishInflate checks that each required child exists, in this layout, in the portrait layout
 * and in the advanced focus portrait layout, binds the sub-layouts and stores the views later code
 * needs in public fields. onLayout then shifts the monitor screen and its label into the space
 * left between the side panels in landscape advanced focus mode, and resizes the color reference
 * bar so it ends above the screen's bottom edge. The setters for advancedFocus, assignType and
 * screenScalingStatus request a new layout only on a real change, while the graph, image and lock
 * setters pass straight through to the assist view layout.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorAdvancedFocusPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;

import unnamed.AssistSettings;
import unnamed.AssistViewBinding;
import unnamed.ButtonBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.ControlBinding;
import unnamed.DeviceUtils;
import unnamed.ErrorHandler;
import unnamed.FocusListBinding;
import unnamed.InfoBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutBindings;
import unnamed.LoggerFactory;
import unnamed.MeterBinding;
import unnamed.PanelBinding;
import unnamed.RootPartBinding;
import unnamed.ScreenBinding;
import unnamed.SettingBinding;
import unnamed.SliderBinding;
import unnamed.StatusBinding;
import unnamed.ToolbarBinding;
import unnamed.ViewLookup;

public class MonitorRootLayout extends ConstraintLayout {

    static {
        int level = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorRootLayout.class.getName());
    }

    /**
     * Left and right side panels; onLayout uses their edges as the limits the fitted screen region
     * may not cross, and outside portrait leftView's left edge also places the color reference
     * bar.
     */
    public View leftView;
    public View rightView;
    /**
     * Bar at the left of the screen area; onLayout resizes it on every pass, and
     * applyColorReferenceBarMargin and updateColorReferenceBarHeight change its layout params.
     */
    public ImageView colorReferenceBar;
    /**
     * Label kept flush with the right edge of the region computed for the monitor screen in
     * landscape advanced focus mode.
     */
    public TextView labelView;
    public MonitorScreenLayout screenLayout;
    public MonitorAssistViewLayout assistViewLayout;
    /**
     * Its left padding is added to the color reference bar's left offset in portrait.
     */
    public ConstraintLayout contentLayout;
    public FrameLayout underHeaderLayout;

    /**
     * State read by onLayout and changed through setAdvancedFocus, setAssignType and setEnlarge.
     * In landscape, screenScalingStatus is read on every layout pass, so setEnlarge must have
     * supplied one before the first landscape layout.
     */
    public boolean advancedFocus;
    public AdvancedFocusAssignType assignType;
    public ScreenScalingStatus screenScalingStatus;

    /**
     * Aspect ratio of the displayed image, used to compute the visible width of the monitor
     * screen; defaults to 16:9.
     */
    public SizeF aspectRatio = new SizeF(16, 9); // NOPMD

    public MonitorRootLayout(Context context) {
        super(context);
    }

    public MonitorRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Every required child view is checked; the first missing one is reported with its parent's resources.
        int id = 0;
        // id and parent are set before each lookup, so when a check breaks out of the labeled
        // block they identify the view that was not found for the message built after it.
        View parent = this;
        missing:
        {
            // Checks run in a fixed order and stop at the first missing view; views whose objects
            // are needed later are kept in locals and bound as they are found.
            id = 2131297690;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297691;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297692;
            View leftPanel = ViewLookup.findChildViewById(this, id);
            if (leftPanel == null) {
                break missing;
            }
            id = 2131297693;
            ImageView referenceBar = (ImageView) ViewLookup.findChildViewById(this, id);
            if (referenceBar == null) {
                break missing;
            }
            id = 2131297694;
            View assistView = ViewLookup.findChildViewById(this, id);
            if (assistView == null) {
                break missing;
            }
            // The assist view is bound as soon as it is found; its binding's root becomes
            // assistViewLayout only once every check has passed.
            AssistViewBinding assistBinding = AssistViewBinding.bind(assistView);
            id = 2131297695;
            if ((RelativeLayout) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297696;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297697;
            TextView referenceLabel = (TextView) ViewLookup.findChildViewById(this, id);
            if (referenceLabel == null) {
                break missing;
            }
            id = 2131297698;
            if ((Guideline) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297699;
            if ((Guideline) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297700;
            if ((TextView) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297701;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297702;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297703;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297704;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297705;
            View rootPartView = ViewLookup.findChildViewById(this, id);
            if (rootPartView == null) {
                break missing;
            }
            RootPartBinding.bind(rootPartView);
            id = 2131297706;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297708;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297709;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297710;
            if ((Guideline) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297711;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297712;
            if ((Guideline) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297713;
            View portraitView = ViewLookup.findChildViewById(this, id);
            if (portraitView == null) {
                break missing;
            }

            // Children of the portrait layout
            parent = portraitView;
            id = 2131297687;
            if ((Guideline) ViewLookup.findChildViewById(portraitView, id) == null) {
                break missing;
            }
            id = 2131297717;
            View portraitPanelView = ViewLookup.findChildViewById(portraitView, id);
            if (portraitPanelView == null) {
                break missing;
            }
            PanelBinding.bind(portraitPanelView);
            id = 2131297760;
            View controlView = ViewLookup.findChildViewById(portraitView, id);
            if (controlView == null) {
                break missing;
            }
            ControlBinding.bind(controlView);
            id = 2131297763;
            View firstMeterView = ViewLookup.findChildViewById(portraitView, id);
            if (firstMeterView == null) {
                break missing;
            }
            MeterBinding.bind(firstMeterView);
            id = 2131297776;
            View secondMeterView = ViewLookup.findChildViewById(portraitView, id);
            if (secondMeterView == null) {
                break missing;
            }
            MeterBinding.bind(secondMeterView);
            id = 2131297819;
            View advancedFocusView = ViewLookup.findChildViewById(portraitView, id);
            if (advancedFocusView == null) {
                break missing;
            }

            // Children of the advanced focus portrait layout
            parent = advancedFocusView;
            id = 2131297273;
            View focusPanelView = ViewLookup.findChildViewById(advancedFocusView, id);
            if (focusPanelView == null) {
                break missing;
            }
            PanelBinding.bindAdvancedFocusPart(focusPanelView);
            // These lookups have no null check, and neither do the later scroll view, portrait
            // content, portrait guideline and portrait label lookups, so a missing view here does
            // not stop inflation.
            LinearLayout focusContainer = (LinearLayout) ViewLookup.findChildViewById(advancedFocusView, 2131297275);
            StrokedTextView focusTitle = (StrokedTextView) ViewLookup.findChildViewById(advancedFocusView, 2131297277);
            Guideline focusGuideline = (Guideline) ViewLookup.findChildViewById(advancedFocusView, 2131297304);
            id = 2131297632;
            View focusListView = ViewLookup.findChildViewById(advancedFocusView, id);
            if (focusListView == null) {
                break missing;
            }
            FocusListBinding.bind(focusListView);
            id = 2131297633;
            if ((FrameLayout) ViewLookup.findChildViewById(advancedFocusView, id) == null) {
                break missing;
            }
            ScrollView focusScrollView = (ScrollView) ViewLookup.findChildViewById(advancedFocusView, 2131297634);
            MonitorAdvancedFocusPortraitLayout advancedFocusLayout = (MonitorAdvancedFocusPortraitLayout) advancedFocusView;

            // Back to the portrait layout's remaining children after the advanced focus children.
            parent = portraitView;
            id = 2131297821;
            View settingView = ViewLookup.findChildViewById(portraitView, id);
            if (settingView == null) {
                break missing;
            }
            SettingBinding.bind(settingView);
            id = 2131297836;
            View statusView = ViewLookup.findChildViewById(portraitView, id);
            if (statusView == null) {
                break missing;
            }
            StatusBinding.bind(statusView);
            id = 2131297837;
            View secondSettingView = ViewLookup.findChildViewById(portraitView, id);
            if (secondSettingView == null) {
                break missing;
            }
            SettingBinding.bindAlternate(secondSettingView);
            ConstraintLayout portraitContent = (ConstraintLayout) ViewLookup.findChildViewById(portraitView, 2131297838);
            id = 2131297839;
            View sliderView = ViewLookup.findChildViewById(portraitView, id);
            if (sliderView == null) {
                break missing;
            }
            SliderBinding.bind(sliderView);
            id = 2131297840;
            View buttonView = ViewLookup.findChildViewById(portraitView, id);
            if (buttonView == null) {
                break missing;
            }
            ButtonBinding.bind(buttonView);
            id = 2131297841;
            View infoView = ViewLookup.findChildViewById(portraitView, id);
            if (infoView == null) {
                break missing;
            }
            InfoBinding.bind(infoView);
            id = 2131297842;
            View assistChildView = ViewLookup.findChildViewById(portraitView, id);
            if (assistChildView == null) {
                break missing;
            }
            AssistViewBinding.bindChild(assistChildView);
            id = 2131297843;
            if (ViewLookup.findChildViewById(portraitView, id) == null) {
                break missing;
            }
            id = 2131297844;
            if (ViewLookup.findChildViewById(portraitView, id) == null) {
                break missing;
            }
            id = 2131297845;
            View toolbarView = ViewLookup.findChildViewById(portraitView, id);
            if (toolbarView == null) {
                break missing;
            }
            ToolbarBinding.bind(toolbarView);
            id = 2131297846;
            View secondControlView = ViewLookup.findChildViewById(portraitView, id);
            if (secondControlView == null) {
                break missing;
            }
            ControlBinding.bind(secondControlView);
            id = 2131297847;
            View portraitScreenView = ViewLookup.findChildViewById(portraitView, id);
            if (portraitScreenView == null) {
                break missing;
            }
            ScreenBinding.bindChild(portraitScreenView);
            MonitorPortraitLayout portraitLayout = (MonitorPortraitLayout) portraitView;
            Guideline portraitGuideline = (Guideline) ViewLookup.findChildViewById(portraitView, 2131297849);
            id = 2131297850;
            if (ViewLookup.findChildViewById(portraitView, id) == null) {
                break missing;
            }
            StrokedTextView portraitLabel = (StrokedTextView) ViewLookup.findChildViewById(portraitView, 2131297851);
            id = 2131297875;
            if ((Guideline) ViewLookup.findChildViewById(portraitView, id) == null) {
                break missing;
            }

            // The remaining required views are direct children of this layout again.
            parent = this;
            id = 2131297715;
            View panelView = ViewLookup.findChildViewById(this, id);
            if (panelView == null) {
                break missing;
            }
            PanelBinding.bind(panelView);
            id = 2131297718;
            if (ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297719;
            View rightPanel = ViewLookup.findChildViewById(this, id);
            if (rightPanel == null) {
                break missing;
            }
            id = 2131297720;
            if ((Guideline) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297721;
            View screenView = ViewLookup.findChildViewById(this, id);
            if (screenView == null) {
                break missing;
            }
            ScreenBinding screenBinding = ScreenBinding.bind(screenView);
            id = 2131297722;
            if ((Guideline) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297723;
            ConstraintLayout content = (ConstraintLayout) ViewLookup.findChildViewById(this, id);
            if (content == null) {
                break missing;
            }
            id = 2131297724;
            if ((ImageView) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297725;
            if ((ImageView) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297726;
            FrameLayout underHeader = (FrameLayout) ViewLookup.findChildViewById(this, id);
            if (underHeader == null) {
                break missing;
            }
            id = 2131297743;
            if ((ImageView) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297744;
            if ((StrokedTextView) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297745;
            if ((LinearLayout) ViewLookup.findChildViewById(this, id) == null) {
                break missing;
            }

            // The fields are assigned only after every check has passed, so if a required view is
            // missing they stay unset.
            contentLayout = content;
            screenLayout = (MonitorScreenLayout) screenBinding.root;
            leftView = leftPanel;
            colorReferenceBar = referenceBar;
            labelView = referenceLabel;
            assistViewLayout = (MonitorAssistViewLayout) assistBinding.root;
            underHeaderLayout = underHeader;
            rightView = rightPanel;

            MonitorLandscapeLayout monitorLandscapeLayout = findViewById(2131297706);
            return;
        }
        // Reached only through a break out of the labeled block; the message names the resource of
        // the view that was not found.
        ErrorHandler.fail("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The constraint layout places all children first; the code below then moves the screen,
        // the label and the color reference bar away from those positions.
        super.onLayout(changed, left, top, right, bottom);

        int leftLimit = 0;
        int rightLimit = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Repositioning happens only in landscape with advanced focus on and the monitor not
            // enlarged; otherwise the screen and label keep the constraint layout's positions.
            if (advancedFocus && !screenScalingStatus.isMonitorEnlarge()) {
                // Center the monitor screen in the space left free by the visible side panels
                switch (assignType) {
                // With only the left panel shown, the region may reach this view's right edge.
                // With only the right panel shown, the left limit is the left panel's width rather
                // than its right edge. A type not listed leaves both limits at 0.
                case LEFT_VISIBLE:
                    leftLimit = leftView.getLeft() + leftView.getWidth();
                    rightLimit = getWidth();
                    break;
                case RIGHT_VISIBLE:
                    leftLimit = leftView.getWidth();
                    rightLimit = rightView.getLeft();
                    break;
                case BOTH_VISIBLE:
                    leftLimit = leftView.getLeft() + leftView.getWidth();
                    rightLimit = rightView.getLeft();
                    break;
                }

                // The scale that fits the aspect ratio inside the screen layout's current bounds
                // is the smaller per-axis magnification; for example, a 1600 by 720 screen with
                // 16:9 gives 100 and 80, so mag is 80 and the fitted width is 1280.
                float widthMag = screenLayout.getWidth() / aspectRatio.getWidth();
                float heightMag = screenLayout.getHeight() / aspectRatio.getHeight();
                float mag = Math.min(heightMag, widthMag);
                int newWidth = (int) (aspectRatio.getWidth() * mag);
                // Start from a horizontally centered position: in a root 2000 pixels wide, a
                // region 1280 wide starts at 1000 - 640 = 360.
                int newLeft = (getWidth() / 2) - (newWidth / 2);
                // Only one limit is applied. A left overrun snaps to leftLimit; otherwise a right
                // overrun shifts the region left by the excess. For example, rightLimit 1500 moves
                // 360..1640 back by 140 to 220..1500. If the region is wider than the gap, the
                // left limit wins.
                if (newLeft < leftLimit) {
                    newLeft = leftLimit;
                } else if ((newLeft + newWidth) > rightLimit) {
                    newLeft -= (newLeft + newWidth) - rightLimit;
                }
                // The screen layout keeps its own size and vertical position and is offset so that
                // the fitted region starts at newLeft; in the example it moves to 220 + (1280 -
                // 1600) / 2 = 60.
                screenLayout.layout(newLeft + ((newWidth - screenLayout.getWidth()) / 2), screenLayout.getTop(),
                        newLeft + ((newWidth - screenLayout.getWidth()) / 2) + screenLayout.getWidth(), screenLayout.getBottom());
                // The label's right edge is aligned with the right edge of the fitted region.
                labelView.layout(newLeft + newWidth - labelView.getWidth(), labelView.getTop(), newLeft + newWidth,
                        labelView.getBottom());
            }
        }
        // Left offset for the color reference bar: in portrait, the assist view margin plus the
        // content layout's left padding; in any other orientation, the left panel's left edge.
        int left2 = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            left2 = getResources().getDimensionPixelSize(R.dimen.monitor_assist_view_layout_left_margin) +
                    contentLayout.getPaddingLeft();
        } else {
            left2 = leftView.getLeft();
        }
        // The bar must end one top-margin above the screen's bottom; in landscape an enlarged
        // monitor lowers this limit further by the status bar margins.
        int bottomLimit = screenLayout.getBottom() - getResources().getDimensionPixelSize(R.dimen.monitor_assist_view_layout_top_margin);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            // With advanced focus on and the menu not hidden, an enlarged monitor subtracts the
            // enlarge margin, and on a large screen also the large-screen margin. In every other
            // landscape case an enlarged monitor subtracts only the large-screen margin, whatever
            // the device.
            if (advancedFocus && !screenScalingStatus.isHideMenu()) {
                if (screenScalingStatus.isMonitorEnlarge()) {
                    bottomLimit -= getResources().getDimensionPixelSize(R.dimen.status_bar_margin_bottom_enlarge);
                    if (DeviceUtils.isLargeScreen(this.getContext())) {
                        bottomLimit -= getResources().getDimensionPixelSize(R.dimen.status_bar_margin_bottom_enlarge_for_large_scrren);
                    }
                }
            } else {
                if (screenScalingStatus.isMonitorEnlarge()) {
                    bottomLimit -= getResources().getDimensionPixelSize(R.dimen.status_bar_margin_bottom_enlarge_for_large_scrren);
                }
            }
        }

        // right2 holds the bar's current bottom and top2 its current width, as the constraint
        // layout placed it.
        int right2 = colorReferenceBar.getBottom();
        int top2 = colorReferenceBar.getWidth();
        // A bar reaching past the limit is cut to end at bottomLimit, and its width becomes a
        // quarter of bottomLimit, so a limit of 800 gives width 200; a bar that fits keeps its
        // width and bottom.
        if (right2 > bottomLimit) {
            top2 = bottomLimit / 4;
        } else {
            bottomLimit = right2;
        }
        // Only the top comes from the constraint layout; left, width and bottom come from the
        // steps above.
        colorReferenceBar.layout(left2, colorReferenceBar.getTop(), left2 + top2, bottomLimit);
    }

    public void setGraphType(AssistType type) {
        // Like the other pass-through setters, this needs onFinishInflate to have assigned
        // assistViewLayout.
        assistViewLayout.setGraphType(type);
    }

    public final void setAssistGraphImage(AssistType type, Bitmap bitmap) {
        MonitorAssistViewLayout layout = assistViewLayout;
        LayoutBindings binding = layout.binding;
        // The binding is required; if it is null, Kotlin's UninitializedPropertyAccessException
        // naming the property is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The graph layout is reached through the binding's rightPanel and its scrollView.
        MonitorAssistGraphLayout graphLayout = (MonitorAssistGraphLayout) ((LayoutBindings) binding.rightPanel).scrollView;
        // Each of the four supported assist types routes the bitmap to its own graph view; any
        // other type drops the bitmap.
        switch (type) {
        case WAVEFORM:
            graphLayout.getWaveformView().setGraphImage(bitmap);
            return;
        case HISTOGRAM:
            graphLayout.getHistogramView().setGraphImage(bitmap);
            return;
        case FOCUS_MAP:
            graphLayout.getFocusmapView().setGraphImage(bitmap);
            return;
        case VECTOR_SCOPE:
            graphLayout.getVectorScopeView().setGraphImage(bitmap);
            return;
        default:
            return;
        }
    }

    public void setGraphRotation(Float angle) {
        assistViewLayout.setGraphRotation(angle);
    }

    public void setGraphHorizontalFlip(boolean flip) {
        assistViewLayout.setGraphHorizontalFlip(flip);
    }

    public void setGraphBackgroundOpacity(int opacity) {
        assistViewLayout.setGraphBackgroundOpacity(opacity);
    }

    public void setLiveViewImage(Bitmap image) {
        assistViewLayout.setLiveViewImage(image);
    }

    public void setAdvancedFocus(boolean enable) {
        // Comparing first avoids a layout pass when the value is unchanged; a change triggers
        // onLayout, which recomputes the screen position.
        if (enable != advancedFocus) {
            advancedFocus = enable;
            requestLayout();
        }
    }

    public void setAssignType(AdvancedFocusAssignType type) {
        if (type != assignType) {
            assignType = type;
            requestLayout();
        }
    }

    public void setUnderHeaderVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden header area takes no space in the layout.
        underHeaderLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnlarge(ScreenScalingStatus screenScalingStatus) {
        // Compared by reference, so a different object with the same state still requests a
        // layout.
        if (this.screenScalingStatus != screenScalingStatus) {
            this.screenScalingStatus = screenScalingStatus;
            requestLayout();
        }
    }

    public void setLockState(Boolean lock) {
        assistViewLayout.setLockState(lock);
    }

    public void setZebraImage(Bitmap bitmap) {
        assistViewLayout.setZebraImage(bitmap);
    }

    public void setFalseColorAssistColorReferenceBarImageResource(AssistSettings assistSettings) {
        // PATTERN2 selects icon_false_color_image; every other false color type keeps
        // icon_false_color2_image.
        int resId = R.drawable.icon_false_color2_image;
        if (assistSettings.falseColor.falseColorType == FalseColorType.PATTERN2) {
            resId = R.drawable.icon_false_color_image;
        }
        colorReferenceBar.setImageResource(resId);
        // Switching the image also restores the full, uncompressed bar height.
        updateColorReferenceBarHeight(false);
    }

    /**
     * Chooses the small or the normal height dimension; the new height takes effect only because
     * setLayoutParams reapplies the params.
     */
    public final void updateColorReferenceBarHeight(boolean compress) {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) colorReferenceBar.getLayoutParams();
        params.height = compress ? getResources().getDimensionPixelSize(R.dimen.monitor_color_reference_bar_height_small)
                : getResources().getDimensionPixelSize(R.dimen.monitor_color_reference_bar_height);
        colorReferenceBar.setLayoutParams(params);
    }

    public void setAssistColorReferenceBarVisibility(boolean visible) {
        colorReferenceBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void applyColorReferenceBarMargin(ScreenScalingStatus screenScalingStatus, int extraOffset, boolean addExtra) {
        ViewGroup.MarginLayoutParams params =
                (ConstraintLayout.LayoutParams) colorReferenceBar.getLayoutParams();

        // The margin is rebuilt from the base value on each call, so repeated calls do not add up
        // offsets.
        int baseMargin = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_assist_view_layout_top_margin);
        params.topMargin = baseMargin;
        if (screenScalingStatus.isMonitorEnlarge()) {
            int offset = 0;
            // Without addExtra the large-screen offset is used on any device; with it, the device
            // size picks the large-screen offset or the regular enlarge offset.
            if (addExtra) {
                if (DeviceUtils.isLargeScreen(getContext())) {
                    offset = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_color_reference_bar_margin_top_enlarge_for_large_screen);
                } else {
                    offset = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_color_reference_bar_margin_top_enlarge);
                }
            } else {
                offset = getContext().getResources().getDimensionPixelSize(R.dimen.monitor_color_reference_bar_margin_top_enlarge_for_large_screen);
            }
            // For example, a base of 10, an extraOffset of 20 and an offset of 30 give a top
            // margin of 60; when the monitor is not enlarged, the margin is just the base.
            params.topMargin = baseMargin + extraOffset + offset;
        }

        colorReferenceBar.setLayoutParams(params);
    }

}
