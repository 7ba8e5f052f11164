/*
 * Touch listener for a monitor slider, with its behavior fixed by mode. Mode 0 cancels a pending
 * release and every mode other than 0 or 1 cancels a pending press, both on ACTION_UP or
 * ACTION_CANCEL, and both let the event pass on. Mode 1 consumes every event and, from a down
 * press or while tracking, turns the touch into a slider value, reports it and manages tracking
 * state, the delayed value update task and the saved copy of the last event.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

public final class SliderTouchListener
implements View.OnTouchListener {
    public final int mode;
    public MonitorSliderParts slider;

    public SliderTouchListener(int mode) {
        this.mode = mode;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                // Action 1 is ACTION_UP and 3 is ACTION_CANCEL.
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    this.slider.cancelPendingPress();
                }
                return false;
            }
            case 1: {
                Handler handler = this.slider.mainHandler;
                // Only ACTION_DOWN or events during tracking are processed; the rest are still
                // consumed by returning true.
                if (this.slider.isTracking || motionEvent.getAction() == 0) {
                    float position = this.slider.calculateTouchPosition(motionEvent);
                    // A copy of each processed event is kept; the old copy is recycled first so
                    // only one obtained event is held at a time.
                    if (this.slider.lastTouchEvent != null) {
                        this.slider.lastTouchEvent.recycle();
                    }
                    this.slider.lastTouchEvent = MotionEvent.obtain(motionEvent);
                    switch (motionEvent.getAction()) {
                        case 0: 
                        case 2: {
                            // On down or move the position is clamped into normalizedValue, and
                            // the result of convertAbsoluteToNormalized on it is scaled linearly
                            // into the absolute range, or into -1 to 1 without one. Example: a
                            // range of -3 to 3 and a result of 0.75 give 6 * 0.75 - 3 = 1.5.
                            this.slider.clampNormalized(position);
                            double normalized = this.slider.convertAbsoluteToNormalized(this.slider.normalizedValue);
                            double max = this.slider.hasAbsoluteRange ? this.slider.absoluteScaleMax : 1.0;
                            double min = this.slider.hasAbsoluteRange ? this.slider.absoluteScaleMin : -1.0;
                            this.slider.absoluteValue = (max - min) * normalized + min;
                            // With an absolute range, only a change of the rounded value is reported
                            if (this.slider.hasAbsoluteRange && this.slider.absoluteRangeSet) {
                                double previousValue = (this.slider.absoluteScaleMax - this.slider.absoluteScaleMin) * this.slider.convertAbsoluteToNormalized(this.slider.previousNormalizedValue) + this.slider.absoluteScaleMin;
                                // Example: a previous 1.6 and a new 2.4 both round to 2, so
                                // nothing is reported and previousNormalizedValue keeps its old
                                // value.
                                if (Math.round(this.slider.absoluteValue) == Math.round(previousValue)) break;
                            }
                            // Advanced whenever the rounding check passes or does not apply, so
                            // later comparisons are made against the last reported value.
                            this.slider.previousNormalizedValue = this.slider.normalizedValue;
                            if (this.slider.sliderCallback == null) break;
                            this.slider.sliderCallback.onValueChanged(this.slider.absoluteValue);
                            break;
                        }
                        case 1: 
                        case 3: 
                        case 4: {
                            // Without an absolute range, release, cancel or outside touch sends
                            // the slider back to the center 0.5 and reports 0.0; with one, the
                            // value stays where it was left.
                            if (!this.slider.hasAbsoluteRange) {
                                this.slider.clampNormalized(0.5);
                                this.slider.absoluteValue = 0.0;
                                if (this.slider.sliderCallback == null) break;
                                this.slider.sliderCallback.onValueChanged(0.0);
                            }
                        }
                    }
                    switch (motionEvent.getAction()) {
                        case 0: {
                            // A press starts tracking, keeps parents from intercepting the
                            // gesture, schedules valueUpdateTask after 500 ms and records the
                            // start point for the slop test.
                            this.slider.setHandlePositionByTouchBar(motionEvent);
                            this.slider.isTracking = true;
                            this.slider.requestDisallowInterceptTouchEvent(true);
                            handler.postDelayed(this.slider.valueUpdateTask, 500L);
                            this.slider.touchStartX = motionEvent.getX();
                            this.slider.touchStartY = motionEvent.getY();
                            break;
                        }
                        case 4: 
                        case 3: 
                        case 1: {
                            // The end of the gesture undoes what the press set up: both flags are
                            // cleared, the layout callback is enabled once if it had been
                            // notified, the saved event is recycled and the pending task is
                            // removed.
                            if (!this.slider.hasAbsoluteRange) {
                                this.slider.onInteractionEnd();
                            }
                            this.slider.isTracking = false;
                            this.slider.isInteracting = false;
                            if (this.slider.callbackNotified && this.slider.interactionCallback != null) {
                                this.slider.callbackNotified = false;
                                this.slider.interactionCallback.enableSliderLayout();
                            }
                            if (this.slider.lastTouchEvent != null) {
                                this.slider.lastTouchEvent.recycle();
                                this.slider.lastTouchEvent = null;
                            }
                            handler.removeCallbacks(this.slider.valueUpdateTask);
                            break;
                        }
                        case 2: {
                            float dx = Math.abs(this.slider.touchStartX - motionEvent.getX());
                            float dy = Math.abs(this.slider.touchStartY - motionEvent.getY());
                            // Movement is forwarded only beyond touchSlop on either axis from the
                            // start point, or once interaction has begun. Example: a slop of 8 and
                            // a 10-pixel horizontal move forward it.
                            if (dx > this.slider.touchSlop || dy > this.slider.touchSlop || this.slider.isInteracting) {
                                this.slider.dispatchTouchMove();
                            }
                            break;
                        }
                    }
                    // Every processed event, release included, ends with a value update and a
                    // redraw request for the bar.
                    this.slider.onValueChanged();
                    this.slider.sliderBar.postInvalidate();
                }
                return true;
            }
            case 0: 
        }
        // Reached only in mode 0, which falls out of the switch.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            this.slider.cancelPendingRelease();
        }
        return false;
    }
}
