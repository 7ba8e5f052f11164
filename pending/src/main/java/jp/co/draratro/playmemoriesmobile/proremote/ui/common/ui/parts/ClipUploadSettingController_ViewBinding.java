/*
 * Connects the four view fields of ClipUploadSettingController to views found by id under the
 * source view, and clears them again on unbind.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class ClipUploadSettingController_ViewBinding implements Unbinder {
  private ClipUploadSettingController target;

  public ClipUploadSettingController_ViewBinding(ClipUploadSettingController target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class; the quoted
    // text names the field in that error.
    target.mUploadServiceView = Utils.findRequiredViewAsType(source, R.id.upload_service_view, "field 'mUploadServiceView'", AlsaceTitleValueView.class);
    target.mUploadDirectoryView = Utils.findRequiredViewAsType(source, R.id.upload_directory, "field 'mUploadDirectoryView'", AlsaceTitleValueView.class);
    target.mUploadTransferSettingButton = Utils.findRequiredViewAsType(source, R.id.upload_transfer_setting_button, "field 'mUploadTransferSettingButton'", Button.class);
    // Assigned as a plain View, so no type check is made.
    target.mClipUploadSettingLayout = Utils.findRequiredView(source, R.id.upload_setting, "field 'mClipUploadSettingLayout'");
  }

  @Override
  public void unbind() {
    ClipUploadSettingController target = this.target;
    // Nulling target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadServiceView = null;
    target.mUploadDirectoryView = null;
    target.mUploadTransferSettingButton = null;
    target.mClipUploadSettingLayout = null;
  }
}
