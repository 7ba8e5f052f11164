package unnamed;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The rest of AccessibilityLinkSpan: kind 0, the span that performs an accessibility node's click
 * action (a span id in textColor, an action in backgroundColor and a node in reference). No file
 * calls its constructor, and its node type (AccessibilityNodeInfo2) exists nowhere. Kind 1, the
 * help link, stands in AccessibilityLinkSpan.java.
 */
public final class AccessibilityLinkSpan extends ClickableSpan
{
    public final int kind;
    public int textColor;
    public int backgroundColor;
    public Object reference;

    /**
     * reference must be set before onClick, or the cast call throws.
     */
    public AccessibilityLinkSpan() {
        super();
        this.kind = 0;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final Bundle arguments = new Bundle();
                arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.textColor);
                ((AccessibilityNodeInfo2)this.reference).node.performAction(this.backgroundColor, arguments);
                return;
            }
        }
    }

    public void updateDrawState(final TextPaint textPaint) {
        switch (this.kind) {
            case 0: {
                super.updateDrawState(textPaint);
                return;
            }
        }
    }
}
