package jp.co.draratro.playmemoriesmobile.proremote.ui.player.ui.controllers;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.DialogHost;
import jp.co.draratro.playmemoriesmobile.proremote.data.UploadServiceInfo;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.BaseDialog;
import player.PlayerSession;
import preference.PreferenceKey;
import preference.Preferences;
import selection.ItemSelectionListener;
import transfer.TransferItems;
import transferitem.TransferTargetItem;
import upload.PartialUploadSettings;
import upload.TextInputFilters;
import util.DateFormats;
import util.Defaults;

public class PlayerContentPartialUploadController extends BaseDialog<PlayerContentPartialUploadController> implements AlsaceTitleValueView.FocusChangeListener {

    /**
     * Source of the content, the in/out points and the directory-editable setting used to build
     * the name and the directory row.
     */
    private final PlayerSession session;
    private final UploadConfirmListener uploadListener;
    /**
     * The same list object the caller passed in, not a copy; selectService replaces its entries in
     * place, so the caller sees the new selection flags.
     */
    private final List<UploadServiceInfo> services;

    /**
     * BindViews
     */
    @BindView(2131297941)
    ViewGroup mBaseLayout;
    @BindView(2131297942)
    AlsaceTitleValueView mUploadService;
    @BindView(2131297943)
    AlsaceTitleValueView mUploadDirectory;
    @BindView(2131297944)
    AlsaceTitleValueView mFileName;
    @BindView(2131297945)
    TextView mFileNameErrorText;
    @BindView(2131297950)
    AlsaceTitleValueView mPrefixItem;
    @BindView(2131297951)
    TextView mPrefixErrorText;
    @BindView(2131297949)
    AlsaceTitleValueView mInOutItem;
    @BindView(2131297948)
    AlsaceTitleValueView mDateCreatedItem;
    @BindView(2131297952)
    Button mPartialUploadSettingTransferButton;

    /**
     * member
     */
    private UploadServiceInfo selectedService;
    /**
     * Shared with SettingsSaveClickListener, which writes the checkbox and prefix values back into
     * this same object.
     */
    private PartialUploadSettings settings;

    public PlayerContentPartialUploadController(
            @NonNull final FrameLayout frameLayout,
            @NonNull final DialogHost dialogHost,
            @NonNull final PlayerSession session,
            @NonNull final PartialUploadSettings playerSettings,
            @NonNull final List<UploadServiceInfo> serviceList,
            @NonNull final UploadConfirmListener listener) {
        super(frameLayout, dialogHost, 2131493055, DialogStyle.Default);

        this.session = session;
        this.uploadListener = listener;
        this.services = serviceList;
        // Takes the first entry flagged selected; if none is flagged, selectedService stays null,
        // so the service row shows an empty name and the transfer click reports nothing.
        for (UploadServiceInfo service : serviceList) {
            if (service.isSelected()) {
                selectedService = service;
                break;
            }
        }
        this.settings = playerSettings;
        // initView dereferences the bound view fields, so they must be populated by the time the
        // super constructor returns; transferClickListener is a field initializer and is already
        // set here.
        initView();
    }

    @Override
    public void onClosed() {
        // do nothing.
    }

    @Override
    public void onFocusChange(@NonNull final View view, final boolean hasFocus) {
        // These three ids are the ones bound to mPrefixItem, mInOutItem and mDateCreatedItem; both
        // gaining and losing focus rebuild the file name, and any other view is ignored.
        switch (view.getId()) {
            case 2131297950:
            case 2131297949:
            case 2131297948:
                updateFileName();
                break;
            default:
        }
    }

    /**
     * directory is null when the chosen service does not support directories; dateCode is the full
     * DateFormats text of the date-created tag, not the short code shown in the view.
     */
    public interface UploadConfirmListener {
        void onUploadConfirmed(@NonNull String serviceId, @Nullable String directory, @NonNull String filename, @NonNull String dateCode);
    }

    public class SettingsSaveClickListener implements View.OnClickListener {

        private final PartialUploadSettings settings;

        public SettingsSaveClickListener(PartialUploadSettings playerSettings) {
            settings = playerSettings;
        }

        @Override
        public void onClick(final View v) {
            // The four settings writes come before the null check, so the checkbox and prefix
            // state is saved even when no service is selected and no upload is reported.
            settings.setPrefixEnabled(mPrefixItem.isChecked());
            settings.setPrefix(mPrefixItem.getEditableValue());
            settings.setInOutEnabled(mInOutItem.isChecked());
            settings.setDateCreatedEnabled(mDateCreatedItem.isChecked());
            if (selectedService == null) {
                return;
            }
            // The file name is sent as currently shown, including any manual edits made after
            // updateFileName last rebuilt it.
            uploadListener.onUploadConfirmed(
                    selectedService.getId(),
                    selectedService.isDirectorySupported() ? mUploadDirectory.getEditableValue() : null,
                    mFileName.getEditableValue(),
                    DateFormats.format((Date) mDateCreatedItem.getTag())
            );
        }
    }

    /**
     * Order matters here: the date tag must be set before formatDateCode reads it, and the in/out
     * and date values must be in place before the final updateFileName appends them.
     */
    public void initView() {
        mUploadService.setCheckable(false);
        mUploadService.setOnValueClickListener(transferClickListener);

        // Upload directory(Set the character restriction)
        InputFilter[] uploadDirectoryFilter = new InputFilter[]{
                TextInputFilters.characterFilter("None"),
                TextInputFilters.maxBytesFilter(StandardCharsets.UTF_8, 128)};
        // The limit counts UTF-8 bytes, not characters, so three-byte characters reach it after 42
        // of them (126 bytes) and a 43rd would exceed 128.
        mUploadDirectory.setEditableValueInputFilter(uploadDirectoryFilter);

        // File name(Add a character restriction, TextWatcher)
        mFileName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // no operation
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // no operation
            }

            @Override
            public void afterTextChanged(final Editable s) {
                final String inputFileName = s.toString();
                // An empty name, or a name starting with a space or a dot such as " clip" or
                // ".clip", each gets its own error text, marks the field activated, and disables
                // and dims the transfer button.
                if (inputFileName.isEmpty()) {
                    mFileNameErrorText.setVisibility(View.VISIBLE);
                    mFileNameErrorText.setText(2131689694);
                    mFileName.setActivated(true);
                    mPartialUploadSettingTransferButton.setEnabled(false);
                    mPartialUploadSettingTransferButton.setAlpha(Defaults.DISABLED_ALPHA);
                } else if (inputFileName.matches("^[ \\.].*$")) {
                    mFileNameErrorText.setVisibility(View.VISIBLE);
                    mFileNameErrorText.setText(2131689733);
                    mFileName.setActivated(true);
                    mPartialUploadSettingTransferButton.setEnabled(false);
                    mPartialUploadSettingTransferButton.setAlpha(Defaults.DISABLED_ALPHA);
                } else {
                    // Any other name clears the error and re-enables the button; INVISIBLE rather
                    // than GONE keeps the error text's space so the rows below do not move.
                    mFileNameErrorText.setVisibility(View.INVISIBLE);
                    mFileName.setActivated(false);
                    mPartialUploadSettingTransferButton.setEnabled(true);
                    mPartialUploadSettingTransferButton.setAlpha(Defaults.ENABLED_ALPHA);
                }
            }
        });
        InputFilter[] filenameFilter = new InputFilter[]{
                TextInputFilters.characterFilter("ClipName"),
                TextInputFilters.maxBytesFilter(StandardCharsets.UTF_8, 116)};
        // File names are capped at 116 UTF-8 bytes with the same character filter as the prefix.
        mFileName.setEditableValueInputFilter(filenameFilter);

        // Prefix(Add a character restriction, TextWatcher)
        mPrefixItem.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // no operation
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // no operation
            }

            @Override
            public void afterTextChanged(final Editable s) {
                final String inputPrefix = s.toString();
                // The prefix gets the same leading space or dot check as the file name but may be
                // empty; an empty prefix with its checkbox on still adds a lone "_" separator.
                if (inputPrefix.matches("^[ \\.].*$")) {
                    mPrefixErrorText.setVisibility(View.VISIBLE);
                    mPrefixErrorText.setText(2131689733);
                    mPrefixItem.setActivated(true);
                    mPartialUploadSettingTransferButton .setEnabled(false);
                    mPartialUploadSettingTransferButton .setAlpha(Defaults.DISABLED_ALPHA);
                } else {
                    mPrefixErrorText.setVisibility(View.INVISIBLE);
                    mPrefixItem.setActivated(false);
                    mPartialUploadSettingTransferButton .setEnabled(true);
                    mPartialUploadSettingTransferButton .setAlpha(Defaults.ENABLED_ALPHA);
                }
                // The name is rebuilt on every prefix edit, after the button state has been set.
                updateFileName();
            }
        });

        InputFilter[] prefixFilter = new InputFilter[]{
                TextInputFilters.characterFilter("ClipName"),
                TextInputFilters.maxBytesFilter(StandardCharsets.UTF_8, 8)};
        // The prefix is capped at 8 UTF-8 bytes.
        mPrefixItem.setEditableValueInputFilter(prefixFilter);

        // Rebuild the file name when these items change
        mPrefixItem.setFocusChangeListener(this);
        // The in/out and date items have no text watcher, so focus changes on them, as on the
        // prefix, are the path to onFocusChange and a rebuilt name.
        mInOutItem.setFocusChangeListener(this);
        mDateCreatedItem.setFocusChangeListener(this);

        // OK Button
        mPartialUploadSettingTransferButton.setOnClickListener(new SettingsSaveClickListener(settings));

        // Prefix
        mPrefixItem.setEditableValue(settings.getPrefix());
        mPrefixItem.setChecked(settings.isPrefixEnabled());

        // InOutPoint
        mInOutItem.setChecked(settings.isInOutEnabled());
        // Computed once from the session's in and out points when the dialog is built.
        mInOutItem.setValue(buildInOutSuffix());

        // DateCreated
        mDateCreatedItem.setChecked(settings.isDateCreatedEnabled());
        // The tag keeps the full Date, the moment the dialog was built, for the upload call, while
        // the displayed value is the short code from formatDateCode.
        mDateCreatedItem.setTag(new Date());
        mDateCreatedItem.setValue(formatDateCode());

        refreshServiceViews();
        updateFileName();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the window holding the base layout, used before the service
        // list dialog opens.
        imm.hideSoftInputFromWindow(mBaseLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void updateFileName() {
        // The transfer target is read from preferences on every rebuild, falling back to the
        // default, so a changed preference applies at the next rebuild.
        TransferTarget transferTarget = (TransferTarget) Preferences.get(PreferenceKey.TRANSFER_TARGET, Defaults.TRANSFER_TARGET);
        TransferTargetItem transferTargetItem = TransferItems.getTargetItem(session.getContent(), transferTarget);

        // Parts are joined by "_": with prefix AB, target name CLIP and in/out on with suffix
        // 00000100-00000500, the result is AB_CLIP_00000100-00000500.
        final StringBuilder fileName = new StringBuilder();

        // append prefix
        if (mPrefixItem.isChecked()) {
            fileName.append(mPrefixItem.getEditableValue());
            fileName.append("_");
        }

        // append file name
        fileName.append(transferTargetItem.getFileName());

        // append in out point
        if (mInOutItem.isChecked()) {
            fileName.append("_");
            fileName.append(buildInOutSuffix());
        }

        // append shoot time
        if (mDateCreatedItem.isChecked()) {
            fileName.append("_");
            // Appends the displayed short date code, not the full formatted date that the upload
            // call sends.
            fileName.append(mDateCreatedItem.getValue());
        }

        // update file name
        mFileName.setEditableValue(fileName.toString());
    }

    // group(1): first two digits of the year, group(2): last two digits of the year, group(3): MM, group(4): DD
    private String formatDateCode() {
        // Only the first match is used and the result drops the first two year digits, so text
        // containing 1234-56-78 gives 345678; text with no such pattern gives an empty string.
        final Date date = (Date) mDateCreatedItem.getTag();
        final String dateString = DateFormats.format(date);
        final Pattern pattern = Pattern.compile("([0-9][0-9])([0-9][0-9])-([0-9][0-9])-([0-9][0-9])");
        final Matcher matcher = pattern.matcher(dateString);
        if (matcher.find()) {
            return matcher.group(2) + matcher.group(3) + matcher.group(4);
        }
        return "";
    }

    private String buildInOutSuffix() {
        // Strips every non-digit from the in and out point texts and joins them with "-", so
        // 00:01:02:03 and 00:01:10:00 give 00010203-00011000.
        return session.getInPoint().getText().replaceAll("[^0-9]", "") + "-" + session.getOutPoint().getText().replaceAll("[^0-9]", "");
    }

    private void refreshServiceViews() {
        // The directory row uses INVISIBLE, not GONE, so it keeps its space; whether it can be
        // edited comes from the session settings.
        if (selectedService != null) {
            mUploadService.setValue(selectedService.getName());
            if (selectedService.isDirectorySupported()) {
                mUploadDirectory.setVisibility(View.VISIBLE);
                mUploadDirectory.setEditableValue(selectedService.getDirectory());
                mUploadDirectory.setEditableValueEditable(session.getSettings().isDirectoryEditable());
            } else {
                mUploadDirectory.setVisibility(View.INVISIBLE);
            }
        } else {
            mUploadService.setValue("");
            mUploadDirectory.setVisibility(View.INVISIBLE);
        }
    }

    private void selectService(@NonNull final UploadServiceInfo service, @Nullable final String directory) {
        // Builds a fresh selected copy instead of changing the chosen entry; a non-null directory
        // overrides the service's own, and null keeps it.
        final UploadServiceInfo serviceInfo = new UploadServiceInfo(
                service.getId(),
                service.getName(),
                service.getType(),
                (directory == null) ? service.getDirectory() : directory,
                true
        );
        selectedService = serviceInfo;

        // Update all services to keep them consistent
        for (int w = 0; w < services.size(); w++) {
            final UploadServiceInfo ws = services.get(w);
            // If this is the selected service, replace the entire service with the selected service
            if (ws.getId().equals(serviceInfo.getId())) {
                services.set(w, serviceInfo);
                continue;
            }
            // If this is another service, replace it with an unselected copy
            final UploadServiceInfo newServiceInfo = new UploadServiceInfo(
                    ws.getId(),
                    ws.getName(),
                    ws.getType(),
                    ws.getDirectory(),
                    false
            );
            services.set(w, newServiceInfo);
        }
        refreshServiceViews();
    }

    /**
     * A field initializer, so it exists before the constructor body calls initView and attaches it
     * to the service row.
     */
    private final View.OnClickListener transferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Holds the id of the first entry flagged selected, or an empty string when none is,
            // and the list dialog receives it as the current choice.
            String selectedServiceName = "";
            for (UploadServiceInfo s : services) {
                if (s.isSelected()) {
                    selectedServiceName = s.getId();
                    break;
                }
            }
            // The keyboard and focus are dropped before the list dialog opens so that no text item
            // keeps input behind it.
            hideKeyboard();
            mBaseLayout.clearFocus();
            getDialogHost().createListDialog().setTitle(2131689659)
                    .setItems(new ItemSelectionListener<UploadServiceInfo>() {
                        @Override
                        public void onItemSelected(@NonNull final UploadServiceInfo service) {
                            // The directory is passed as null, so the picked service keeps its own
                            // directory.
                            selectService(service, null);
                        }
                    }, services, selectedServiceName)
                    .show();
        }
    };
}
