/*
 * A ConstraintLayout that, once inflated, binds its children through
 * MonitorPanelBinding.bindTextPanel and sends setText to the StrokedTextView in the binding's
 * secondary slot. setText needs onFinishInflate to have run first; before that the binding is null
 * and the call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MonitorPanelBinding;

public final class MonitorTextPositionAdjustedTextLayout extends ConstraintLayout {
    @Nullable
    public MonitorPanelBinding binding;

    public MonitorTextPositionAdjustedTextLayout(@NonNull Context context) {
        // The 2 marks attributeSet as defaulted, so the synthetic constructor replaces the passed
        // null with null and falls through to the two-argument constructor.
        this(context, null, 2, null);
    }

    public MonitorTextPositionAdjustedTextLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The binding must be assigned here, after children exist, because bindTextPanel needs the
        // inflated views.
        this.binding = MonitorPanelBinding.bindTextPanel(this);
    }

    public final void setText(@NonNull String str) {
        MonitorPanelBinding multiModeHolder = this.binding;
        if (multiModeHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((StrokedTextView)multiModeHolder.secondary).setText(str);
    }

    public /* synthetic */ MonitorTextPositionAdjustedTextLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultArgsMarker) {
        // Bit 2 of i set means the caller omitted attributeSet; for example i = 2 passes null
        // whatever attributeSet holds.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
