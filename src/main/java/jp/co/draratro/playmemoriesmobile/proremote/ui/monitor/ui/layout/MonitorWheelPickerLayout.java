/*
 * A LinearLayout wrapping a WheelPicker, a tappable "top back" row and a unit button, all reached
 * through a ResourceHolder created in onFinishInflate. Every accessor and setter reads that
 * binding and throws an uninitialized-property error if called before inflation finishes. show
 * makes the panel visible and starts the picker. reset hides it and detaches the picker's timer,
 * listeners, touch handling and scroll before calling release, so the two are meant to be called
 * in alternation. valueType is a plain slot that callers fill and read back.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;

import unnamed.CameraSettingKey2;
import unnamed.ConsumeTouchListener;
import unnamed.MonitorConstants;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ResourceHolder;

public final class MonitorWheelPickerLayout extends LinearLayout {
    public static final int defaultState = 0;
    public ResourceHolder binding;

    @Nullable
    public CameraSettingKey2 valueType = null;

    public MonitorWheelPickerLayout(@NonNull Context context) {
        super(context);
    }

    public MonitorWheelPickerLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * visible shows the unit button. Otherwise alternate picks INVISIBLE, which keeps its space in
     * the row, over GONE, which collapses it; for example (false, true) hides the button but
     * leaves the row width unchanged.
     */
    public final void applyUnitButtonVisibility(boolean visible, boolean alternate) {
        ResourceHolder resourceHolder = this.binding;
        if (visible) {
            if (resourceHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((StrokedTextView) resourceHolder.fourth).setVisibility(View.VISIBLE);
            return;
        }
        if (resourceHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((StrokedTextView) resourceHolder.fourth).setVisibility(alternate ? View.INVISIBLE : View.GONE);
    }

    /**
     * The picker sits in the binding's second slot; the cast assumes bindWheelPicker placed a
     * WheelPicker there.
     */
    public final WheelPicker getWheelPicker() {
        ResourceHolder resourceHolder = this.binding;
        if (resourceHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return (WheelPicker) resourceHolder.second;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ResourceHolder resourceHolder = ResourceHolder.bindWheelPicker(this);
        this.binding = resourceHolder;
        // The vibration preference is read once here, at inflation, with
        // MonitorConstants.DEFAULT_ENABLED as the fallback when nothing is stored.
        getWheelPicker().setEnableVibrate(PreferenceStore.getBoolean(PreferenceKey.VIBRATION, MonitorConstants.DEFAULT_ENABLED));
    }

    /**
     * The view is hidden first, then the picker's pending timer is cancelled and cleared so that
     * no timer task outlives the panel.
     */
    public final void reset() {
        setVisibility(View.GONE);
        WheelPicker wheelPicker = getWheelPicker();
        Timer timer = wheelPicker.timer;
        if (timer != null) {
            timer.cancel();
            wheelPicker.timer = null;
        }
        // Replacing the touch listener drops any listener a caller installed while the panel was
        // shown, and the selection listener is removed as well.
        getWheelPicker().setOnTouchListener(new ConsumeTouchListener(14));
        getWheelPicker().setOnItemSelectedListener(null);
        WheelPicker wheelPicker2 = getWheelPicker();
        // Touch is switched off and any running scroll is stopped. scrollAborted records that it
        // ended early, and it is set only when a scroll was actually still in progress.
        wheelPicker2.touchEnabled = false;
        Scroller scroller = wheelPicker2.scroller;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            wheelPicker2.scrollAborted = true;
        }
        // release runs last, after timer, listeners and scrolling have all been detached.
        getWheelPicker().release();
    }

    /**
     * i is a dimension resource id, not pixels; it is converted with getDimensionPixelSize.
     * getLayoutParams must be non-null, so the view needs to be attached or already have params.
     */
    public final void setLayoutWidth(int i) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(i);
        setLayoutParams(layoutParams);
        requestLayout();
    }

    public final void setTopBackViewClickListener(View.OnClickListener onClickListener) {
        ResourceHolder resourceHolder = this.binding;
        if (resourceHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) resourceHolder.third).setOnClickListener(onClickListener);
    }

    /**
     * Both branches read the same binding; only the chosen visibility differs, VISIBLE or GONE,
     * never INVISIBLE.
     */
    public final void setTopBackViewVisibility(boolean visible) {
        ResourceHolder resourceHolder;
        int visibility;
        if (visible) {
            resourceHolder = this.binding;
            if (resourceHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            visibility = View.VISIBLE;
        } else {
            resourceHolder = this.binding;
            if (resourceHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            visibility = View.GONE;
        }
        ((LinearLayout) resourceHolder.third).setVisibility(visibility);
    }

    public final void setUnitButtonClickListener(View.OnClickListener onClickListener) {
        ResourceHolder resourceHolder = this.binding;
        if (resourceHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((StrokedTextView) resourceHolder.fourth).setOnClickListener(onClickListener);
    }

    public final void setUnitButtonText(@NonNull String str) {
        ResourceHolder resourceHolder = this.binding;
        if (resourceHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((StrokedTextView) resourceHolder.fourth).setText(str);
    }

    /**
     * This overload always takes the collapsing GONE path when hiding.
     */
    public final void setUnitButtonVisibility(boolean z) {
        applyUnitButtonVisibility(z, false);
    }

    /**
     * Nothing in this class reads valueType; it only carries the caller's setting between
     * setValueType and getValueType.
     */
    public final CameraSettingKey2 getValueType() {
        return this.valueType;
    }

    public final void setValueType(@Nullable CameraSettingKey2 cameraSettingKey2) {
        this.valueType = cameraSettingKey2;
    }

    /**
     * The opposite of reset: the panel becomes visible, then the picker is started.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
        getWheelPicker().start();
    }
}
