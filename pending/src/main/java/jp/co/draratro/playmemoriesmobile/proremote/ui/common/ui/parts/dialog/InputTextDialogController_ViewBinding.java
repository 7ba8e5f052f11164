/*
 * Connects InputTextDialogController to its layout, in the pattern of ButterKnife's generated
 * bindings. The constructor finds the five views by id, casts them to each field's type, and gives
 * only the show-text toggle a debouncing click listener that forwards to
 * onClickShowInputTextButton. The views reached through findView, such as the error group, are not
 * bound here. unbind clears the five fields and the one listener, and a second call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class InputTextDialogController_ViewBinding implements Unbinder {
  private InputTextDialogController target;

  private View showInputTextButtonView;

  public InputTextDialogController_ViewBinding(InputTextDialogController target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    // Any missing id throws at construction with this description in the message.
    view = Utils.findRequiredView(source, R.id.show_input_text_button, "field 'mShowInputTextButton' and method 'onClickShowInputTextButton'");
    target.mShowInputTextButton = Utils.castView(view, R.id.show_input_text_button, "field 'mShowInputTextButton'", CheckBox.class);
    showInputTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowInputTextButton(v);
      }
    });
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'mHintText'", TextView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'mOkButton'", Button.class);
  }

  @Override
  public void unbind() {
    InputTextDialogController target = this.target;
    // This guard makes unbind work only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mShowInputTextButton = null;
    target.mHintText = null;
    target.mErrorText = null;
    target.mOkButton = null;

    // Only the toggle had a listener, so only it needs detaching.
    showInputTextButtonView.setOnClickListener(null);
    showInputTextButtonView = null;
  }
}
