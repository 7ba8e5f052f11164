package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Kind 1 is a help link with custom colors. Kind 0 (a span id in textColor, an action in
 * backgroundColor and a node in reference), whose constructor no file calls, waits in
 * AccessibilityLinkSpan.2.java.
 */
public final class AccessibilityLinkSpan extends ClickableSpan
{
    public final int kind;
    public int textColor;
    public int backgroundColor;
    public Object reference;

    public AccessibilityLinkSpan(final WeakReference weakReference, final int textColor, final int backgroundColor) {
        super();
        this.kind = 1;
        this.reference = weakReference;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                // Only a weak reference is held, so a click after the view model is collected does
                // nothing.
                final ConnectorViewModel connectorViewModel = ((WeakReference<ConnectorViewModel>)this.reference).get();
                if (connectorViewModel != null) {
                    AppLogger.of(connectorViewModel).info("show help");
                    connectorViewModel.resultEvent.postValue(kotlin.Unit.INSTANCE);
                }
            }
        }
    }

    public void updateDrawState(final TextPaint textPaint) {
        switch (this.kind) {
            default: {
                // Colors are set after the default styling so that they take effect.
                super.updateDrawState(textPaint);
                textPaint.setColor(this.textColor);
                textPaint.bgColor = this.backgroundColor;
            }
        }
    }
}
