/*
 * Connects a MonitorUiController to the views inside an inflated monitor layout and later releases
 * them. The constructor looks up each view by resource id under the given root view, checks it
 * against the field's declared class, and writes it straight into the controller's fields. The
 * lock view also gets a touch listener that forwards to the controller's onTouchLockView. unbind
 * clears those same fields and detaches the listener. It may succeed only once per binding
 * instance, and a second call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.controllers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

public class MonitorUiController_ViewBinding implements Unbinder {
    /**
     * Controller whose fields are filled in here. It is set to null by unbind, and that null is
     * how a repeated unbind is detected.
     */
    private MonitorUiController boundController;
    /**
     * Kept apart from controller.mLockView because unbind nulls the controller field before
     * detaching the touch listener, and still needs a reference to the view.
     */
    private View lockView;

    /**
     * Silences the lint warning about a touch listener that never calls performClick; the listener
     * here only forwards events to the controller.
     */
    @SuppressLint("ClickableViewAccessibility")
    public MonitorUiController_ViewBinding(final MonitorUiController controller, View view) {
        boundController = controller;
        // findRequiredViewAsType throws if the id is absent under view or the found view is not
        // the requested class, and the quoted text names the field in that error. A layout missing
        // any of these ids therefore fails during construction instead of leaving a null field.
        controller.mScreen = Utils.findRequiredViewAsType(view, R.id.monitor_screen, "field 'mScreen'", MonitorScreenLayout.class);
        controller.mHeaderLayout = Utils.findRequiredViewAsType(view, R.id.monitor_header_layout, "field 'mHeaderLayout'", MonitorHeaderLayout.class);
        controller.mLandscapeLayout = Utils.findRequiredViewAsType(view, R.id.monitor_landscape_layout, "field 'mLandscapeLayout'", MonitorLayout.class);
        controller.mPortraitLayout = Utils.findRequiredViewAsType(view, R.id.monitor_portrait_layout, "field 'mPortraitLayout'", MonitorLayout.class);
        controller.mAssistView = Utils.findRequiredViewAsType(view, R.id.monitor_assist_view, "field 'mAssistView'", MonitorAssistViewLayout.class);
        // Found without a class check because mLockView is a plain View. The message names both
        // the field and the touch method, since both depend on this view.
        View view2 = Utils.findRequiredView(view, R.id.monitor_lock_view, "field 'mLockView' and method 'onTouchLockView'");
        controller.mLockView = view2;
        lockView = view2;
        // The listener returns whatever onTouchLockView returns, so the controller decides whether
        // the touch is consumed (true) or passed on to other views.
        view2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return controller.onTouchLockView(touchedView, event);
            }
        });
        controller.mRootView = Utils.findRequiredViewAsType(view, R.id.monitor_root, "field 'mRootView'", MonitorRootLayout.class);
        controller.mScreenLayout = Utils.findRequiredViewAsType(view, R.id.monitor_screen_layout, "field 'mScreenLayout'", ConstraintLayout.class);
        controller.mRecTimeCodeLayout = Utils.findRequiredViewAsType(view, R.id.header_rectime_timecode_text_layout, "field 'mRecTimeCodeLayout'", LinearLayout.class);
        controller.mOverHeatingTextLayout = Utils.findRequiredViewAsType(view, R.id.header_over_heating_text_layout, "field 'mOverHeatingTextLayout'", LinearLayout.class);
        controller.mDebugInfoDisplay = Utils.findRequiredViewAsType(view, R.id.monitor_debug_info_text, "field 'mDebugInfoDisplay'", TextView.class);
        controller.mBlackView = Utils.findRequiredViewAsType(view, R.id.monitor_black_view, "field 'mBlackView'", RelativeLayout.class);
        controller.mTail = Utils.findRequiredViewAsType(view, R.id.monitor_tail, "field 'mTail'", ImageView.class);
        controller.mGuideText = Utils.findRequiredViewAsType(view, R.id.monitor_guide_text, "field 'mGuideText'", TextView.class);
        controller.mOutsideTail = Utils.findRequiredViewAsType(view, R.id.monitor_outside_tail, "field 'mOutsideTail'", ImageView.class);
        // Unlike the other text field, mOutsideGuideText is bound as a plain View with no class
        // check.
        controller.mOutsideGuideText = Utils.findRequiredView(view, R.id.monitor_outside_guide_text, "field 'mOutsideGuideText'");
        controller.mPortraitEnlargeVerticalScreenTopGuideline = Utils.findRequiredViewAsType(view, R.id.portrait_enlarge_vertical_screen_top_guideline, "field 'mPortraitEnlargeVerticalScreenTopGuideline'", Guideline.class);
        controller.mPortraitEnlargeVerticalScreenBottomGuideline = Utils.findRequiredViewAsType(view, R.id.portrait_enlarge_vertical_screen_bottom_guideline, "field 'mPortraitEnlargeVerticalScreenBottomGuideline'", Guideline.class);
        controller.mPortraitNormalVerticalScreenBottomGuideline = Utils.findRequiredViewAsType(view, R.id.portrait_normal_vertical_screen_bottom_guideline, "field 'mPortraitNormalVerticalScreenBottomGuideline'", Guideline.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The reference is copied to a local and the field nulled before clearing, so any later
        // call sees null and throws.
        MonitorUiController controller = boundController;
        if (controller != null) {
            boundController = null;
            controller.mScreen = null;
            controller.mHeaderLayout = null;
            controller.mLandscapeLayout = null;
            controller.mPortraitLayout = null;
            controller.mAssistView = null;
            controller.mLockView = null;
            controller.mRootView = null;
            controller.mScreenLayout = null;
            controller.mRecTimeCodeLayout = null;
            controller.mOverHeatingTextLayout = null;
            controller.mDebugInfoDisplay = null;
            controller.mBlackView = null;
            controller.mTail = null;
            controller.mGuideText = null;
            controller.mOutsideTail = null;
            controller.mOutsideGuideText = null;
            controller.mPortraitEnlargeVerticalScreenTopGuideline = null;
            controller.mPortraitEnlargeVerticalScreenBottomGuideline = null;
            controller.mPortraitNormalVerticalScreenBottomGuideline = null;
            // This goes through the separately kept reference because controller.mLockView was
            // already cleared above.
            this.lockView.setOnTouchListener(null);
            this.lockView = null;
            return;
        }
        // Reached only when boundController is null, meaning unbind already ran on this instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
