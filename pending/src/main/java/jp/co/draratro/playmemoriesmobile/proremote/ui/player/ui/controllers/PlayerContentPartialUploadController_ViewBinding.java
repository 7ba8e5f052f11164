/*
 * Binds the partial upload dialog's view fields by id from a source view and clears them again.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or of the wrong type, and stores the view in the target's matching field. unbind nulls
 * every field and the target reference, and a second call throws because that reference is already
 * null.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public class PlayerContentPartialUploadController_ViewBinding implements Unbinder {

    /**
     * Null after unbind; it doubles as the flag that the bindings were cleared.
     */
    private PlayerContentPartialUploadController target;

    public PlayerContentPartialUploadController_ViewBinding(PlayerContentPartialUploadController target, View source) {
        this.target = target;

        // The quoted string names the field for the failure message; each id must match the
        // controller's @BindView annotation for that field.
        target.mBaseLayout = Utils.findRequiredViewAsType(source, 2131297941, "field 'mBaseLayout'", ViewGroup.class);
        target.mUploadService = Utils.findRequiredViewAsType(source, 2131297942, "field 'mUploadService'", AlsaceTitleValueView.class);
        target.mUploadDirectory = Utils.findRequiredViewAsType(source, 2131297943, "field 'mUploadDirectory'", AlsaceTitleValueView.class);
        target.mFileName = Utils.findRequiredViewAsType(source, 2131297944, "field 'mFileName'", AlsaceTitleValueView.class);
        target.mFileNameErrorText = Utils.findRequiredViewAsType(source, 2131297945, "field 'mFileNameErrorText'", TextView.class);
        target.mPrefixItem = Utils.findRequiredViewAsType(source, 2131297950, "field 'mPrefixItem'", AlsaceTitleValueView.class);
        target.mPrefixErrorText = Utils.findRequiredViewAsType(source, 2131297951, "field 'mPrefixErrorText'", TextView.class);
        target.mInOutItem = Utils.findRequiredViewAsType(source, 2131297949, "field 'mInOutItem'", AlsaceTitleValueView.class);
        target.mDateCreatedItem = Utils.findRequiredViewAsType(source, 2131297948, "field 'mDateCreatedItem'", AlsaceTitleValueView.class);
        target.mPartialUploadSettingTransferButton = Utils.findRequiredViewAsType(source, 2131297952, "field 'mPartialUploadSettingTransferButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerContentPartialUploadController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied to a local and the field cleared before the view fields are nulled,
        // so the guard above trips on any repeated call.
        this.target = null;

        target.mBaseLayout = null;
        target.mUploadService = null;
        target.mUploadDirectory = null;
        target.mFileName = null;
        target.mFileNameErrorText = null;
        target.mPrefixItem = null;
        target.mPrefixErrorText = null;
        target.mInOutItem = null;
        target.mDateCreatedItem = null;
        target.mPartialUploadSettingTransferButton = null;
    }
}
