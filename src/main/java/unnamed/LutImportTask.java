/*
 * Drives the user LUT import on the monitor screen through three entry points. Each entry point
 * reads the untyped target, payload and kind fields as different types, so an instance must be set
 * up for the method that will be called. handleEvent reacts to a menu choice by opening a LUT
 * dialog, a file picker or a confirmation panel. accept takes the background import result, closes
 * the fragment's input stream and shows an outcome dialog or toast. For one outcome it builds a
 * rename dialog whose button holds a new instance prepared for perform. perform reopens the picked
 * file and restarts the import with the edited name.
 */
package unnamed;

import java.util.function.Consumer;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class LutImportTask implements Consumer, CancellableJob
{
    /**
     * MonitorFragment for handleEvent and perform, ShootingStateUpdater for accept.
     */
    public Object target;
    /**
     * BaseLookData for handleEvent, the imported file name for accept, and the file extension for
     * perform.
     */
    public Object payload;
    /**
     * Passed through unchanged to the dialogs, listeners and import call.
     */
    public int kind;
    
    /**
     * Chooses by the setting key's ordinal. Ordinals other than 57 to 61 do nothing.
     */
    public void handleEvent(final CameraSettingKey2 cameraSettingKey2) {
        final MonitorFragment fragment = (MonitorFragment) this.target;
        final BaseLookData baseLookData = (BaseLookData) this.payload;
        final int kind = this.kind;
        final Logger3 log = MonitorFragment.LOG;
        switch (cameraSettingKey2.ordinal()) {
            default: {
                break;
            }
            case 57:
            case 58:
            case 59:
                // These three keys share the user LUT dialog, told apart by passing the key
                // itself.
                fragment.showUserLutDialog(baseLookData, cameraSettingKey2, kind);
                break;
            case 60:
                // Opens the document picker for binary files, starting at the primary storage
                // Download folder. The request is launched through the fragment's
                // autoFocusHandler.
                final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary:Download"));
                intent.setType("application/octet-stream");
                fragment.autoFocusHandler.launch(intent);
                break;
            case 61:
                final OverlayPopup irisBarPresenter = fragment.irisBarPresenter;
                // Any panel already held in irisBarPresenter is dismissed first, and the new panel
                // takes its place at the end, so the fragment keeps at most one such panel.
                if (irisBarPresenter != null) {
                    irisBarPresenter.dismiss(false);
                }
                final CameraButtonPanel dialog = fragment.createContextMenu().createFocusPanel();
                dialog.showIcon(R.drawable.create);
                dialog.showMessageResource(R.string.create);
                dialog.showDefaultAction();
                final ActionListener okAction = new ActionListener(1);
                okAction.kind = kind;
                okAction.owner = fragment;
                // Makes the listener's field writes come before the listener is handed to the
                // dialog. The same pattern is used for each callback built in this class.
                VarHandle.storeStoreFence();
                dialog.setPositiveAction(okAction);
                final MonitorCallback dismissCallback = new MonitorCallback(20);
                dismissCallback.owner = fragment;
                VarHandle.storeStoreFence();
                dialog.presenter = dismissCallback;
                dialog.show();
                fragment.irisBarPresenter = dialog;
                break;
        }
    }
    
    /**
     * Receives the finished background import and reports its outcome to the user.
     */
    @Override
    public void accept(final Object o) {
        final ShootingStateUpdater shootingStateUpdater = (ShootingStateUpdater)this.target;
        final String fileName = (String)this.payload;
        final int kind = this.kind;
        final BackgroundTaskResult result = (BackgroundTaskResult)o;
        final MonitorFragment fragment = shootingStateUpdater.fragment;
        ImportError error;
        // A failed task is treated as ImportError.UKNOWN_ERROR, whatever data it carries.
        if (result.success) {
            error = (ImportError)result.data;
        }
        else {
            error = ImportError.UKNOWN_ERROR;
        }
        // The stream opened for the import is closed before the activity check, so it is released
        // even when the fragment has lost its activity.
        final InputStream imageStream = fragment.imageStream;
        if (imageStream != null) {
            try {
                imageStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        final MainActivity mainActivity = (MainActivity)fragment.getActivity();
        // With no activity nothing is shown, and the progress dialog is not dismissed here.
        if (mainActivity != null) {
            fragment.dismissProgressDialog();
            // Ordinals 0 to 3 each have a case. Any other ordinal only dismisses the progress
            // dialog.
            switch (error.ordinal()) {
                case 3: {
                    final CameraButtonPanel dialog = fragment.createContextMenu().createFocusPanel();
                    dialog.showIcon(R.drawable.panel);
                    dialog.showMessageResource(R.string.controlgridbuttons);
                    dialog.showFirstButtonDefault();
                    dialog.show();
                    break;
                }
                case 2: {
                    // Builds the same panel as the case above, with a different message.
                    final CameraButtonPanel dialog = fragment.createContextMenu().createFocusPanel();
                    dialog.showIcon(R.drawable.panel);
                    dialog.showMessageResource(R.string.dialog_015e);
                    dialog.showFirstButtonDefault();
                    dialog.show();
                    break;
                }
                case 1: {
                    final Logger3 log = ByteStrings.logger;
                    // The last extension is stripped only if the name ends in a dot followed by at
                    // least one non-dot character. "clip.v2.cube" becomes "clip.v2", "name." stays
                    // as is, and ".cube" becomes empty.
                    String baseName = fileName;
                    if (fileName.length() > 0) {
                        baseName = fileName;
                        if (fileName.matches(".*\\.[^.]+$")) {
                            baseName = fileName.substring(0, fileName.lastIndexOf("."));
                        }
                    }
                    final String extension = ByteStrings.extractExtension(fileName);
                    // Leaves room for the extension within 63 by subtracting its character count.
                    // For example, a 5-character extension gives the base name 58 UTF-8 bytes. The
                    // Utf8LengthFilter holds later edits to the same limit.
                    final int maxBytes = 63 - extension.length();
                    final InputFilter[] filters = { InputPatterns.forType("LUTFileName"), new Utf8LengthFilter(maxBytes) };
                    String displayName = baseName;
                    // Cut the base name to the longest prefix that fits the UTF-8 byte limit
                    truncate: {
                        // A name within the limit is used unchanged.
                        if (baseName.getBytes(StandardCharsets.UTF_8).length > maxBytes) {
                            final StringBuilder sb = new StringBuilder();
                            int i = 0;
                            int byteCount = 0;
                            try {
                                while (i < baseName.length()) {
                                    final int next = i + 1;
                                    final String character = baseName.substring(i, next);
                                    final byte[] bytes = character.getBytes(StandardCharsets.UTF_8);
                                    // Example with maxBytes 4 and base "aébc": 'a' adds 1, 'é'
                                    // adds 2 (total 3) and 'b' adds 1 (total 4). 'c' would make 5,
                                    // so the result is "aéb".
                                    if (bytes.length + byteCount > maxBytes) {
                                        displayName = sb.toString();
                                        break truncate;
                                    }
                                    sb.append(character);
                                    byteCount += bytes.length;
                                    i = next;
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reached if an exception stops the loop, keeping the prefix built so
                            // far.
                            displayName = sb.toString();
                        }
                    }
                    final CameraButtonPanel dialog = fragment.createContextMenu().createFocusPanel();
                    final View contentView = dialog.contentView;
                    // Stored so that perform can later read the edited name from this dialog's
                    // EditText (view id 2131297961).
                    fragment.focusBarPresenter = dialog;
                    dialog.showIcon(R.drawable.panel);
                    dialog.showMessageResource(R.string.dialog_015d);
                    contentView.findViewById(2131297962).setVisibility(0);
                    ((TextView)contentView.findViewById(2131297962)).setText(dialog.getString2(R.string.content_view));
                    contentView.findViewById(2131297961).setVisibility(0);
                    // The watcher is attached before the name is set and the filters after it, so
                    // the prefilled name reaches the watcher but not the filters. This is why the
                    // name is trimmed by hand above.
                    final MultiTextWatcher multiTextWatcher = new MultiTextWatcher(0);
                    multiTextWatcher.target = fragment;
                    VarHandle.storeStoreFence();
                    ((EditText)contentView.findViewById(2131297961)).addTextChangedListener(multiTextWatcher);
                    ((EditText)contentView.findViewById(2131297961)).setText(displayName);
                    ((EditText)contentView.findViewById(2131297961)).setFilters(filters);
                    // This instance is built for perform: the fragment as target and the extension
                    // as payload, so the extension is added back to whatever name the user types.
                    final LutImportTask lutImportTask = new LutImportTask();
                    lutImportTask.target = fragment;
                    lutImportTask.payload = extension;
                    lutImportTask.kind = kind;
                    VarHandle.storeStoreFence();
                    contentView.findViewById(2131297958).setVisibility(0);
                    final Button button = (Button)contentView.findViewById(2131297970);
                    button.setVisibility(0);
                    button.setOnClickListener(new ViewActionListener(dialog, lutImportTask));
                    dialog.updateButtonPanelVisibility();
                    dialog.showDefaultAction();
                    final MonitorCallback dismissCallback = new MonitorCallback(22);
                    dismissCallback.owner = fragment;
                    VarHandle.storeStoreFence();
                    dialog.presenter = dismissCallback;
                    // Only a label for this dialog instance.
                    dialog.debugName = "UserLUT Import Rename Dialog";
                    dialog.show();
                    break;
                }
                case 0: {
                    // On success a toast and a status report follow, and no dialog is left open.
                    final String message = fragment.getString(R.string.message_021f);
                    ((MainActivity)fragment.getActivity()).showToast(message);
                    final RemoteControlFunctionCommand remoteControlFunctionCommand = new RemoteControlFunctionCommand();
                    final EnableStateAlt apply = EnableStateAlt.Apply;
                    final AssistFeature lutImport = AssistFeature.LutImport;
                    final ScreenState cameraState = fragment.cameraState;
                    // Reports the apply with the HDMI/UVC and monitor-only flags of the camera state.
                    remoteControlFunctionCommand.reportStatus(apply, lutImport, cameraState.hdmiUvcMode ? HighResStatus.Enable : HighResStatus.Disable, cameraState.forMonitorOnly, null);
                    break;
                }
            }
        }
    }
    
    /**
     * Opens fragment.imageUri and keeps the stream on the fragment, where accept closes it later.
     * It then shows progress and starts the import with the typed name plus the extension. If
     * opening fails, the IOException is only printed and the progress dialog and import are
     * skipped. The method returns true in both cases.
     */
    @Override
    public boolean perform() {
        final MonitorFragment fragment = (MonitorFragment) this.target;
        final String extension = (String)this.payload;
        final int kind = this.kind;
        final Logger3 log = MonitorFragment.LOG;
        final ContentResolver contentResolver = fragment.requireContext().getContentResolver();
        try {
            fragment.imageStream = contentResolver.openInputStream(fragment.imageUri);
            fragment.getDialogHost().getProgressDialog().show();
            fragment.startLutImport(((EditText)fragment.focusBarPresenter.contentView.findViewById(2131297961)).getText().toString() + extension, fragment.imageStream, kind);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
}
