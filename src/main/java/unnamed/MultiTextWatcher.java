/*
 * Only afterTextChanged does anything; beforeTextChanged and onTextChanged read type and return.
 * For type 0 the checks run in order: empty, leading dot, the first name pattern. The first one to
 * fail marks the edit text activated, shows its error and disables confirm, while passing all
 * three clears the error state. Types other than 0 and 1 save the text as the snapshot title, both
 * in preferences and in the screen state's assist settings.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Shared TextWatcher whose type picks the behavior: 0 validates a folder name on a
 * MonitorFragment, and any other value stores a snapshot title (type 1, a search view's own
 * watcher that nothing here creates, waits in MultiTextWatcher.2.java). target must be set to
 * the matching class before text changes, or the casts fail.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Not final: it is set after construction and read with a cast on every change.
     */
    public Object target;
    public final int type;

    public MultiTextWatcher(int ID) {
        this.type = ID;
    }

    private final void handleBefore(int start, int before, int count, CharSequence s) {
    }

    private final void handleChanged(int start, int before, int count, CharSequence s) {
    }

    private final void handleCount(int start, int before, int count, CharSequence s) {
    }

    private final void handleEditable(Editable s) {
    }

    private final void handleSequence(int start, int before, int count, CharSequence s) {
    }

    private final void handleTextEvent(int start, int before, int count, CharSequence s) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int ID = this.type;
        // Type 1 returns here without doing anything.
        if (ID != 0) {
            if (ID != 1) {
                ViewState cameraControl = ((AutoSnapshotViewHolder) this.target).extraRef;
                // With no extraRef the change is dropped and nothing is saved.
                if (cameraControl != null) {
                    // String.valueOf gives "null" for a null Editable, and that string would be
                    // stored.
                    String string = String.valueOf(s);
                    ScreenState assistSettings = cameraControl.host.fragment.cameraState;
                    // getClass serves as a null check, throwing if the fragment has no camera
                    // state.
                    assistSettings.getClass();
                    // The title is saved to preferences first, then copied into the in-memory
                    // snapshot settings, so both hold the same string.
                    PreferenceStore.putString(PreferenceKey.MONITOR_ASSIST_SNAPSHOT_TITLE, string);
                    assistSettings.assistSettings.snapshot.title = string;
                }
            }
            return;
        }
        MonitorFragment monitorFragment = (MonitorFragment) this.target;
        String inputStr = s.toString();
        // An empty name shows the "specify characters" message, while the next two checks share
        // the "invalid" message.
        if (inputStr.isEmpty()) {
            monitorFragment.focusBarPresenter.contentView.findViewById(R.id.create_folder_text_edittext).setActivated(true);
            monitorFragment.focusBarPresenter.setErrorVisible(true);
            monitorFragment.focusBarPresenter.setErrorMessage(R.string.STRID_create_folder_specify_characters);
            monitorFragment.focusBarPresenter.setConfirmEnabled(false);
            return;
        } else if (inputStr.matches("^\\..*")) {
            monitorFragment.focusBarPresenter.contentView.findViewById(R.id.create_folder_text_edittext).setActivated(true);
            monitorFragment.focusBarPresenter.setErrorVisible(true);
            monitorFragment.focusBarPresenter.setErrorMessage(R.string.STRID_create_folder_invalid_charactors);
            monitorFragment.focusBarPresenter.setConfirmEnabled(false);
            return;
        } else if (!inputStr.matches((String) MonitorConstants.NAME_PATTERNS.get(0))) {
            monitorFragment.focusBarPresenter.contentView.findViewById(R.id.create_folder_text_edittext).setActivated(true);
            monitorFragment.focusBarPresenter.setErrorVisible(true);
            monitorFragment.focusBarPresenter.setErrorMessage(R.string.STRID_create_folder_invalid_charactors);
            monitorFragment.focusBarPresenter.setConfirmEnabled(false);
            return;
        } else {
            // A valid name clears the activated state, hides the error and enables confirm; the
            // last error text is left set but hidden.
            monitorFragment.focusBarPresenter.contentView.findViewById(R.id.create_folder_text_edittext).setActivated(false);
            monitorFragment.focusBarPresenter.setErrorVisible(false);
            monitorFragment.focusBarPresenter.setConfirmEnabled(true);
            return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // type is read, but nothing is done before a change.
        int ID = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int ID = this.type;
    }
}
