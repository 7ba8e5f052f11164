/*
 * Wraps an input method connection so that delete requests go first to
 * VibrationAndNetUtils.deleteCharsAroundCursor on the attached TextView's editable text. The
 * request reaches the wrapped connection only when that helper returns false. textView must be
 * assigned before any delete call arrives.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EditorInputConnection extends InputConnectionWrapper {
    public TextView textView;
    public VibrationAndNetUtils helper;

    public EditorInputConnection(InputConnection delegate, boolean debug) {
        super(delegate, debug);
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = textView.getEditableText();
        // The final false marks the lengths as chars; the code-point variant below passes true
        // instead.
        return VibrationAndNetUtils.deleteCharsAroundCursor(this, editableText, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = textView.getEditableText();
        return VibrationAndNetUtils.deleteCharsAroundCursor(this, editableText, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
