/*
 * Task that reprocesses a TextView's text through EmojiProcessor while a given InputFilter is
 * still installed on it. The view and the filter are both held weakly. The task does nothing once
 * either has been collected, when the filter is no longer among the view's filters, or when the
 * view is detached. If processing returns a different CharSequence, the view's text is replaced
 * and the selection read from the processed text is applied again.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakFilterApplier extends BaseTask {
    public WeakReference viewRef;
    public WeakReference filterRef;

    @Override
    public void applyFilter() {
        TextView textView = (TextView) viewRef.get();
        InputFilter inputFilter = (InputFilter) filterRef.get();
        if (!(inputFilter == null || textView == null)) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    // Identity comparison: only the exact filter instance counts, not an equal
                    // one. Every branch after a match returns, so at most one match is handled.
                    if (filters[i] == inputFilter) {
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            EmojiProcessor processor = EmojiProcessor.get();
                            int i2 = 0;
                            // Null text is processed over the empty range 0 to 0.
                            if (text == null) {
                                i2 = 0;
                            } else {
                                // Throws NullPointerException if EmojiProcessor.get() returned
                                // null.
                                processor.getClass();
                                i2 = text.length();
                            }
                            CharSequence processed = processor.process(text, 0, i2);
                            // A same-instance result means nothing was changed, so the view is
                            // left alone.
                            if (text != processed) {
                                // Offsets are read before setText and applied to the spannable
                                // afterwards.
                                int selectionStart = Selection.getSelectionStart(processed);
                                int selectionEnd = Selection.getSelectionEnd(processed);
                                textView.setText(processed);
                                if (processed instanceof Spannable) {
                                    Spannable spannable = (Spannable) processed;
                                    // Example: start 3, end 7 restores the range 3 to 7; start 3,
                                    // end -1 puts the cursor at 3; both negative leaves the
                                    // selection as setText left it.
                                    if (selectionStart < 0 || selectionEnd < 0) {
                                        if (selectionStart >= 0) {
                                            Selection.setSelection(spannable, selectionStart);
                                            return;
                                        } else if (selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionEnd);
                                            return;
                                        } else {
                                            return;
                                        }
                                    } else {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }
}
