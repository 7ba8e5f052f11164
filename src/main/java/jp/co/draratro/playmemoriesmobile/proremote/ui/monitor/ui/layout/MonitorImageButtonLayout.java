/*
 * Image button layout for the monitor panel. It binds its children once inflation finishes and
 * returns the binding's secondary view, cast to AlphaImageView, as the image view its base class
 * asks for.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;

import unnamed.MonitorPanelBinding;
import unnamed.ImageButtonLayout;

public final class MonitorImageButtonLayout extends ImageButtonLayout
{
    public MonitorPanelBinding binding;

    public MonitorImageButtonLayout(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public AlphaImageView getImageView()
    {
        MonitorPanelBinding b = this.binding;
        // Before onFinishInflate the binding is null. Intrinsics.throwUninitializedPropertyAccessException is then called with the field name,
        // and if it returns, throw null raises a NullPointerException.
        if (b != null) {
            return (AlphaImageView) b.secondary;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // The binding is set only after the base class finishes inflation, so getImageView called
        // earlier throws instead of returning null.
        this.binding = MonitorPanelBinding.bindImageButtons(this);
    }
}
