/*
 * Checks rename input after each edit and updates RenameDialog's error text, input frame and
 * confirm button. Empty text and text matching validationPattern are rejected: the error shows,
 * the frame is activated and the button is disabled at half alpha. Any other text, including all
 * non-empty text when no pattern is set, hides the error and enables the button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class InputValidationWatcher implements TextWatcher {
    public String validationPattern;
    public RenameDialog holder;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        RenameDialog inputFormHolder = this.holder;
        View inputFrame = inputFormHolder.inputFrame;
        TextView errorText = inputFormHolder.errorText;
        View confirmButton = inputFormHolder.confirmButton;
        String text = editable.toString();
        if (text.isEmpty()) {
            // 0 is View.VISIBLE, and the empty case shows the error_text string.
            errorText.setVisibility(0);
            errorText.setText(R.string.error_text);
            inputFrame.setActivated(true);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(MonitorConstants.ALPHA_50);
        } else if (this.validationPattern == null || !text.matches(this.validationPattern)) {
            // 4 is View.INVISIBLE, so the error text keeps its space and the form does not shift.
            errorText.setVisibility(4);
            inputFrame.setActivated(false);
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(MonitorConstants.ALPHA_100);
        } else {
            errorText.setVisibility(0);
            errorText.setText(R.string.fallback_id);
            inputFrame.setActivated(true);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(MonitorConstants.ALPHA_50);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
