/*
 * A frame layout whose alpha follows its enabled and pressed state: low when disabled, mid while
 * pressed and full otherwise. setEnabled and setPressed both recompute the alpha from the view's
 * current state after the superclass has updated it. The result therefore does not depend on which
 * of the two was called last.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AlphaValues;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlphaFrameLayout extends FrameLayout {
    public AlphaFrameLayout(Context context) {
        this(context, null, 2, null);
    }

    public AlphaFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Kotlin default-arguments constructor: bit 2 in the mask means the attribute set was omitted,
     * so null is passed on. The one-argument constructor uses this path with mask 2.
     */
    public AlphaFrameLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultArgsMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    @Override // android.view.View
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        if (!isEnabled()) {
            setAlpha(AlphaValues.scaleLow);
        } else if (isPressed()) {
            setAlpha(AlphaValues.scaleMid);
        } else {
            setAlpha(AlphaValues.scaleFull);
        }
    }

    @Override // android.view.View
    public void setPressed(boolean z) {
        super.setPressed(z);
        if (!isEnabled()) {
            setAlpha(AlphaValues.scaleLow);
        } else if (isPressed()) {
            setAlpha(AlphaValues.scaleMid);
        } else {
            setAlpha(AlphaValues.scaleFull);
        }
    }
}
