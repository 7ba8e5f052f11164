package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageButtonLayout;
import unnamed.MonitorPanelBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MonitorButtonPositionAdjustedImageButtonLayout extends ImageButtonLayout {
    public MonitorPanelBinding binding;

    public MonitorButtonPositionAdjustedImageButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows Kotlin's default-argument pattern: when bit 2 of the mask is set, attrs is replaced
     * by null.
     */
    public MonitorButtonPositionAdjustedImageButtonLayout(Context context, AttributeSet attrs, int i, DefaultConstructorMarker defaultArgsMarker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The binding exists only once inflation has finished.
        binding = MonitorPanelBinding.bindImageLayout(this);
    }

    @Override
    public AlphaImageView getImageView() {
        MonitorPanelBinding binding = this.binding;
        if (binding != null) {
            return (AlphaImageView) binding.secondary;
        } else {
            // Called before onFinishInflate, getImageView throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
