/*
 * Shows a single-line text entry dialog set up through chained setters, each returning this, that
 * add a hint, filters, an input type, a show/hide toggle for the text, live validation and an
 * error message. setOnOkListener wires the OK button so that, when clicked, it reads the current
 * text and passes it to a TextConfirmListener. Order matters because setInputType replaces the
 * whole type: calling it after setShowInputTextEnabled discards the PASSWORD bit that the toggle
 * relies on. onShow focuses the field and opens the keyboard, reposting itself each frame until
 * the input method is attached to the view.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.FocusListenerFactory;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.DialogManager;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.AlphaLevels;

public class InputTextDialogController extends BaseDialog<InputTextDialogController> {

    private static final H9.b_2 LOGGER = H9.c_2.f(InputTextDialogController.class);

    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.show_input_text_button)
    CheckBox mShowInputTextButton;
    @BindView(R.id.hint_text)
    TextView mHintText;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.ok_button)
    Button mOkButton;

    /**
     * With the toggle unchecked, onClickShowInputTextButton treats the text as hidden.
     */
    public InputTextDialogController(FrameLayout rootView, DialogManager manager) {
        super(rootView, manager, R.layout.dialog_input_text);
        findView(R.id.edit_text).setOnFocusChangeListener(FocusListenerFactory.create());
        mShowInputTextButton.setChecked(false);
    }

    /**
     * If addValidation was called first, this text change runs the validation immediately.
     */
    public InputTextDialogController setText(String text) {
        ((EditText) findView(R.id.edit_text)).setText(text);
        return this;
    }

    /**
     * The hint row appears only once this is called.
     */
    public InputTextDialogController setHint(String text) {
        mHintText.setVisibility(View.VISIBLE);
        mHintText.setText(text);
        return this;
    }

    /**
     * With no filters given, the existing filters are kept rather than cleared.
     */
    public InputTextDialogController setFilters(InputFilter... filters) {
        if (filters.length > 0) {
            ((EditText) findView(R.id.edit_text)).setFilters(filters);
        }
        return this;
    }

    public InputTextDialogController setInputType(int type) {
        mEditText.setInputType(type);
        return this;
    }

    public InputTextDialogController setOnOkListener(TextConfirmListener listener) {
        findView(R.id.ok_button).setOnClickListener(new BaseDialog.ActionClickListener(new ConfirmClickListener(listener)));
        return this;
    }

    public InputTextDialogController setShowInputTextEnabled(boolean enabled) {
        mShowInputTextButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Only the right padding changes: it is wider when the toggle is shown, so the text does
        // not run under it.
        mEditText.setPadding(mEditText.getPaddingLeft(),
                mEditText.getPaddingTop(),
                enabled ? getContext().getResources().getDimensionPixelSize(R.dimen.dialog_text_padding_right_large)
                        : getContext().getResources().getDimensionPixelSize(R.dimen.dialog_text_padding_right),
                mEditText.getPaddingBottom());
        int inputType = mEditText.getInputType();
        if (enabled) {
            // Example: TYPE_CLASS_TEXT (0x01) becomes 0x81, a hidden password.
            inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else {
            // When disabled, a PASSWORD (0x80) or VISIBLE_PASSWORD (0x90) variation is removed
            // entirely, so 0x81 becomes 0x01; other variations are kept and the text class is
            // added.
            int variation = inputType & InputType.TYPE_MASK_VARIATION;
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                inputType &= ~InputType.TYPE_MASK_VARIATION;
            }
            inputType |= InputType.TYPE_CLASS_TEXT;
        }
        mEditText.setInputType(inputType);
        return this;
    }

    /**
     * The checks run only when the text changes, so the OK button starts enabled whatever the
     * initial text is. A blank check comes first, and invalidPattern must match the whole text to
     * reject it, because String.matches is a full match.
     */
    public InputTextDialogController addValidation(boolean allowBlank, String invalidPattern) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!allowBlank && text.isEmpty()) {
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorText.setText(R.string.common_empty_input);
                    mEditText.setActivated(true);
                    mOkButton.setEnabled(false);
                    mOkButton.setAlpha(AlphaLevels.DISABLED);
                } else if (invalidPattern != null && text.matches(invalidPattern)) {
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorText.setText(R.string.common_invalid_format);
                    mEditText.setActivated(true);
                    mOkButton.setEnabled(false);
                    mOkButton.setAlpha(AlphaLevels.DISABLED);
                } else {
                    mErrorText.setVisibility(View.INVISIBLE);
                    mEditText.setActivated(false);
                    mOkButton.setEnabled(true);
                    mOkButton.setAlpha(AlphaLevels.ENABLED);
                }
            }
        });
        return this;
    }

    public InputTextDialogController setErrorText(int id) {
        setErrorText(getString(id));
        return this;
    }

    /**
     * This writes to a separate error group, not to the validation's mErrorText, and nothing here
     * hides it again.
     */
    public InputTextDialogController setErrorText(String text) {
        ((TextView) findView(R.id.error_message_text)).setText(text);
        findView(R.id.error_group).setVisibility(View.VISIBLE);
        return this;
    }

    @OnClick(R.id.show_input_text_button)
    public void onClickShowInputTextButton(View view) {
        int inputType = mEditText.getInputType();
        int selectionStart = mEditText.getSelectionStart();
        int selectionEnd = mEditText.getSelectionEnd();
        boolean isSelected = (selectionStart != selectionEnd);
        int newInputType;
        if (mShowInputTextButton.isChecked()) {
            // & binds tighter than |, so checked turns 0x81 into (0x81 & ~0x80) | 0x90 = 0x91 and
            // unchecked turns 0x91 back into 0x81.
            newInputType = inputType & ~InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            newInputType = inputType & ~InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        mEditText.setInputType(newInputType);
        // As in the authenticate dialog, a selected range collapses to its end and a plain cursor
        // stays in place.
        mEditText.setSelection(isSelected ? selectionEnd : selectionStart);
    }

    @Override
    protected void onShow() {
        super.onShow();
        final View editText = findView(R.id.edit_text);
        editText.requestFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first, and then shown only when the input method connection to
        // the field is active.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (inputMethodManager.isActive(editText)) {
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            // Retry on the next frame until the input method is attached to the view
            editText.post(new Runnable() {
                @Override
                public void run() {
                    if (inputMethodManager != null && inputMethodManager.isActive(editText)) {
                        inputMethodManager.showSoftInput(editText, 0);
                    } else if (editText != null) {
                        editText.post(this);
                    }
                }
            });
        }
    }

    public interface TextConfirmListener {
        void onTextConfirmed(String text);
    }

    /**
     * Reads the text when the button is clicked, not when the listener is set.
     */
    private class ConfirmClickListener implements OnActionListener {

        private final TextConfirmListener callback;

        ConfirmClickListener(TextConfirmListener callback) {
            this.callback = callback;
        }

        @Override
        public boolean onAction() {
            EditText editText = (EditText) findView(R.id.edit_text);
            callback.onTextConfirmed(editText.getText().toString());
            return true;
        }
    }
}
