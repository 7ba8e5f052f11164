/*
 * Passes newly inserted text of an EditText to EmojiProcessor as the user types. onTextChanged
 * acts only when the view is not in edit mode, the watcher is enabled, EmojiProcessor.configured
 * is non-null, the change does not shrink the text and the text is Spannable. Mode 1 processes the
 * inserted range at once. Modes 0 and 3 schedule one reused TextUpdateTask that holds the view
 * weakly, and any other mode does nothing. restoreSelection reprocesses the whole text in mode 1
 * and puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;

public final class AutoFormatWatcher implements TextWatcher {
    public       EditText editText;
    public       boolean enabled;
    public       TextUpdateTask updateTask;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText view = this.editText;
        // before <= count skips changes that remove more than they insert. Replacing 3 characters
        // with 1 is skipped, while typing 1 character (before 0, count 1) goes on.
        if (!view.isInEditMode() && this.enabled && EmojiProcessor.configured != null && before <= count && s instanceof Spannable) {
            EmojiProcessor manager = EmojiProcessor.getInstance();
            int action = manager.getMode();
            if (action != 0) {
                if (action == 1) {
                    Spannable spannable = (Spannable) s;
                    EmojiProcessor core = EmojiProcessor.getInstance();
                    // The range covers only the inserted characters: pasting 4 characters at
                    // offset 10 processes [10, 14).
                    core.process(spannable, start, start + count);
                    return;
                }

                if (action != 3) {
                    return;
                }
            }

            manager = EmojiProcessor.getInstance();
            // The task is created once and reused for every later schedule. It holds the view
            // through a WeakReference, so the task itself does not keep the view reachable.
            if (this.updateTask == null) {
                TextUpdateTask task = new TextUpdateTask(0);
                task.editTextRef = new WeakReference<>(view);
                // The fence orders the editTextRef store before the store that publishes
                // updateTask, so code that reads updateTask also sees its reference set.
                VarHandle.storeStoreFence();
                this.updateTask = task;
            }

            manager.schedule(this.updateTask);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Does nothing unless action is 1 and the view is non-null and attached. The selection is read
     * before the whole text is processed and set again afterwards.
     */
    public static void restoreSelection(EditText view, int action) {
        if (action == 1) {
            if (view != null && view.isAttachedToWindow()) {
                Editable editable = view.getEditableText();
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                EmojiProcessor processor = EmojiProcessor.getInstance();
                int length;
                // A null editable processes the empty range [0, 0).
                if (editable == null) {
                    length = 0;
                } else {
                    length = editable.length();
                }

                processor.process(editable, 0, length);
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionStart, selectionEnd);
                } else if (selectionStart >= 0) {
                    Selection.setSelection(editable, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionEnd);
                }
            }
        }
    }
}
