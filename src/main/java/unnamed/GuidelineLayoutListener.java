/*
 * Global layout callback that positions constraint guidelines on MonitorController's screen once
 * its constraint layout has a real size. Mode 0 puts guidelineTop at the header's top and
 * bottomGuideline at the first visible control view, both relative to rootLayout2, then sets
 * enlargeGuidelineSet. Any other mode puts guidelineCenter at the gap between the header and that
 * view, then sets overlayVisible. Both modes act only in portrait, and the screen field has to be
 * set before the listener is registered.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class GuidelineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public MonitorController screen;
    public final int mode;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.mode;
        MonitorController monitorController = this.screen;
        switch (i) {
            case 0: {
                ConstraintLayout constraintLayout = monitorController.constraintLayout;
                // A zero width or height means layout is unfinished. Returning here keeps the
                // listener registered, so a later pass retries.
                if (constraintLayout.getWidth() != 0 && constraintLayout.getHeight() != 0) {
                    // The listener removes itself before checking orientation, so the work runs at
                    // most once even when it is then skipped.
                    constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (DeviceUtils.isPortrait(monitorController.context)) {
                        int[] headerLocation = new int[2];
                        int[] controlLocation = new int[2];
                        View header = monitorController.headerLayout;
                        // With no visible control view, the guidelines stay unchanged, and the
                        // listener, already removed, does not retry.
                        View controlView = MonitorController.findFirstVisibleView(monitorController);
                        if (controlView == null) {
                            MonitorController.LOG.warn("cameraControlLayout is null");
                            return;
                        }
                        header.getLocationOnScreen(headerLocation);
                        controlView.getLocationOnScreen(controlLocation);
                        int[] rootLocation = new int[2];
                        monitorController.rootLayout2.getLocationOnScreen(rootLocation);
                        int headerTop = headerLocation[1];
                        int rootTop = rootLocation[1];
                        // Guideline begin values count from the layout's own top, hence the
                        // offsets from rootLayout2. For example, header at y 200, root at 80 and
                        // control at 900 give 120 and 820.
                        int controlTop = controlLocation[1] - rootTop;
                        ConstraintSet constraintSet = new ConstraintSet();
                        // Cloning copies the current constraints, so applying the set changes only
                        // the guidelines.
                        constraintSet.clone(constraintLayout);
                        constraintSet.setGuidelineBegin(monitorController.guidelineTop.getId(), headerTop - rootTop);
                        constraintSet.setGuidelineBegin(monitorController.bottomGuideline.getId(), controlTop);
                        constraintSet.applyTo(constraintLayout);
                        monitorController.enlargeGuidelineSet = true;
                        return;
                    }
                    MonitorController.LOG.warn("skip setEnlargeScreenGuideline because now landscape (global layout callback is stale)");
                    return;
                }
                return;
            }
            default: {
                ConstraintLayout constraintLayout = monitorController.constraintLayout;
                if (constraintLayout.getWidth() != 0 && constraintLayout.getHeight() != 0) {
                    constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (DeviceUtils.isPortrait(monitorController.context)) {
                        int[] headerLocation = new int[2];
                        int[] controlLocation = new int[2];
                        View header = monitorController.headerLayout;
                        View controlView = MonitorController.findFirstVisibleView(monitorController);
                        if (controlView == null) {
                            MonitorController.LOG.warn("cameraControlLayout is null");
                            return;
                        }
                        header.getLocationOnScreen(headerLocation);
                        controlView.getLocationOnScreen(controlLocation);
                        // Distance from the header's top to the control's top, minus the header
                        // height. For example, header at 200 with height 100 and control at 900
                        // give 600.
                        int height = (controlLocation[1] - headerLocation[1]) - header.getHeight();
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);
                        constraintSet.setGuidelineBegin(monitorController.guidelineCenter.getId(), height);
                        constraintSet.applyTo(constraintLayout);
                        monitorController.overlayVisible = true;
                        return;
                    }
                    MonitorController.LOG.warn("skip setNormalScreenGuideline because now landscape (global layout callback is stale)");
                    return;
                }
                return;
            }
        }
    }

    public GuidelineLayoutListener(int i) {
        this.mode = i;
    }
}
