/*
 * Connects AuthenticateDialogController to its layout, in the pattern of ButterKnife's generated
 * bindings. The constructor looks up every annotated view by id in the source view, casts it to
 * the field's declared type and stores it in the controller. Five views also get a debouncing
 * click listener that forwards to the matching handler, and those views are kept so unbind can
 * detach their listeners. unbind clears all twelve fields and the five listeners, and it may
 * succeed only once.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class AuthenticateDialogController_ViewBinding implements Unbinder {
  private AuthenticateDialogController target;

  /**
   * The view fields exist only so unbind can remove the click listeners it added.
   */
  private View checkBoxView;

  private View qrCodeTabButtonView;

  private View manualInputTabButtonView;

  private View connectButtonView;

  private View qrCodeScanButtonView;

  public AuthenticateDialogController_ViewBinding(AuthenticateDialogController target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the description string when the id is
    // absent, so a layout missing any of these views fails at construction.
    target.mTabButtonLayout = Utils.findRequiredViewAsType(source, R.id.tab_button_layout, "field 'mTabButtonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qr_code_tab_button, "field 'mQrCodeTabButton' and method 'onClickQrCodeTabButton'");
    target.mQrCodeTabButton = Utils.castView(view, R.id.qr_code_tab_button, "field 'mQrCodeTabButton'", Button.class);
    qrCodeTabButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, which prevents double tabs, double connects and duplicate scanner dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQrCodeTabButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_input_tab_button, "field 'mManualInputTabButton' and method 'onClickManualInputTabButton'");
    target.mManualInputTabButton = Utils.castView(view, R.id.manual_input_tab_button, "field 'mManualInputTabButton'", Button.class);
    manualInputTabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickManualInputTabButton(v);
      }
    });
    target.mUserNameEdit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'mUserNameEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onClickCheckBox'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckBox(v);
      }
    });
    target.mFingerPrintTitleText = Utils.findRequiredViewAsType(source, R.id.fingerprint_title_text, "field 'mFingerPrintTitleText'", TextView.class);
    target.mFingerPrintText = Utils.findRequiredViewAsType(source, R.id.fingerprint_text, "field 'mFingerPrintText'", TextView.class);
    target.mQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'mQrCodeLayout'", LinearLayout.class);
    target.mManualInputLayout = Utils.findRequiredViewAsType(source, R.id.manual_input_layout, "field 'mManualInputLayout'", LinearLayout.class);
    target.mManualInputGuideText = Utils.findRequiredViewAsType(source, R.id.manual_input_guide_text, "field 'mManualInputGuideText'", TextView.class);
    target.mAuthenticateDialogLayout = Utils.findRequiredViewAsType(source, R.id.authenticate_dialog_layout, "field 'mAuthenticateDialogLayout'", ViewGroup.class);
    // The connect and scan buttons are looked up only to attach handlers; no controller field
    // holds them.
    view = Utils.findRequiredView(source, R.id.connect_button, "method 'onClickConnectButton'");
    connectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConnectButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_scan_button, "method 'onClickQrCodeScanButton'");
    qrCodeScanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQrCodeScanButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticateDialogController target = this.target;
    // A second unbind throws instead of running on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabButtonLayout = null;
    target.mQrCodeTabButton = null;
    target.mManualInputTabButton = null;
    target.mUserNameEdit = null;
    target.mPasswordEdit = null;
    target.mCheckBox = null;
    target.mFingerPrintTitleText = null;
    target.mFingerPrintText = null;
    target.mQrCodeLayout = null;
    target.mManualInputLayout = null;
    target.mManualInputGuideText = null;
    target.mAuthenticateDialogLayout = null;

    // The listeners are removed from the kept views, so the views no longer hold a path back to
    // the controller.
    qrCodeTabButtonView.setOnClickListener(null);
    qrCodeTabButtonView = null;
    manualInputTabButtonView.setOnClickListener(null);
    manualInputTabButtonView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    connectButtonView.setOnClickListener(null);
    connectButtonView = null;
    qrCodeScanButtonView.setOnClickListener(null);
    qrCodeScanButtonView = null;
  }
}
