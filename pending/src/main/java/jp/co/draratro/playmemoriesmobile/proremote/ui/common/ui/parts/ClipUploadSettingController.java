/*
 * Shows an upload settings dialog in which the user picks an upload service and a target directory
 * for a set of transfer items, then hands those choices to a listener. The constructor keeps the
 * given UploadSettings, picks the first service flagged as default and fills the views. Both the
 * initial fill and a later service pick build a path with buildDirectoryPath and show it through
 * updateDirectoryViews. selectedService is the state shared by the service dialog, the view
 * refresh and the transfer button. The button reports session, service, edited directory and items
 * to the listener registered with setTransferListener.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import logging.Logger;
import logging.LoggerFactory;

import text.TextInputFilters;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import callback.ChildListener;

import listener.ItemSelectionListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.UploadServiceInfo;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.BaseDialog;

import transfer.TransferItem;

public abstract class ClipUploadSettingController extends BaseDialog<ClipUploadSettingController> {
    private static final Logger LOG = LoggerFactory.getLogger(ClipUploadSettingController.class);

    /**
     * Source of the services, folder names, editability, session id and transfer items for the
     * life of the dialog.
     */
    private UploadSettings settings;
    private List<UploadServiceInfo> services;

    /**
     * Current service choice, shared by the dialog callback, updateDirectoryViews and the transfer
     * button; it stays null if no service is flagged default.
     */
    private UploadServiceInfo selectedService;
    /**
     * Null until setTransferListener is called; while null, the transfer button does nothing.
     */
    private UploadStartListener startListener;

    /**
     * Package-visible so the generated binding class can assign these fields and null them on
     * unbind.
     */
    @BindView(R.id.upload_service_view)
    AlsaceTitleValueView mUploadServiceView;
    @BindView(R.id.upload_directory)
    AlsaceTitleValueView mUploadDirectoryView;
    @BindView(R.id.upload_transfer_setting_button)
    Button mUploadTransferSettingButton;
    @BindView(R.id.upload_setting)
    View mClipUploadSettingLayout;


    public ClipUploadSettingController(final FrameLayout itemDetailsLayout, final ChildListener
            childListener, final UploadSettings settings) {
        super(itemDetailsLayout, childListener, R.layout.d_clip_upload_setting, BaseDialog
                .DialogStyle.Default);

        this.settings = settings;
        // This is the same list object held by settings, not a copy.
        services = settings.getServices();

        // The break makes the first default-flagged service win when several are flagged. If none
        // is, setupViews fails with a NullPointerException on selectedService.
        for (final UploadServiceInfo item : this.settings.getServices()) {
            if (item.isDefault()) {
                selectedService = item;
                break;
            }
        }

        // Reads the bound view fields and selectedService, so it must run after both are set.
        setupViews();
    }


    private void setupViews() {
        // The service value can't be typed in; tapping it opens the selection dialog instead.
        mUploadServiceView.setEditable(false);
        mUploadServiceView.setOnValueClickListener(this::showServiceDialog);

        // The directory value gets the shared text filter plus a limit of 128 counted in UTF-8
        // bytes, not characters.
        final InputFilter[] filters = {
                TextInputFilters.textFilter("None"),
                TextInputFilters.byteLengthFilter(StandardCharsets.UTF_8, 128)
        };
        mUploadDirectoryView.setEditableValueInputFilter(filters);
        mUploadTransferSettingButton.setOnClickListener(this::onTransferButtonClicked);

        LOG.debug("getDirectoryName = " + selectedService.getDirectoryName());
        // The initial path comes from the settings' folder names and the default service's
        // directory name.
        final String tranceDirectory = buildDirectoryPath(settings.getFolderName(), settings
                        .getDefaultFolderName(), selectedService.getDirectoryName());
        LOG.debug("tranceDirectory = " + tranceDirectory);
        updateDirectoryViews(tranceDirectory);
    }

    private void showServiceDialog(final View v) {
        final List<UploadServiceInfo> items = services;
        final UploadServiceInfo selected = selectedService;

        // The current service id is passed so the dialog can mark the present choice. The listener
        // is given the folder names as they are when the dialog opens.
        getOwner().createSelectionDialog().setTitle(R.string.PROADJ_5001_Title)
                .setItems(new ServiceClickListener(settings.getFolderName(), settings
                        .getDefaultFolderName()), items, selected.getId())
                .show();
    }

    /**
     * On a pick, it replaces the shared selection and rebuilds the directory path, overwriting any
     * text the user typed into the directory field.
     */
    private final class ServiceClickListener implements ItemSelectionListener<UploadServiceInfo> {

        private final String folderName;
        private final String defaultFolderName;

        private ServiceClickListener(final String folderName, final String defaultFolderName) {
            this.folderName = folderName;
            this.defaultFolderName = defaultFolderName;
        }

        @Override
        public void onItemSelected(final UploadServiceInfo data) {
            // The transfer button reads this field, so a later upload uses the newly picked
            // service.
            selectedService = data;
            LOG.debug("getDirectoryName(onClickItem) = " + selectedService.getDirectoryName());
            final String tranceDirectory = buildDirectoryPath(folderName, defaultFolderName,
                    selectedService.getDirectoryName());
            LOG.debug("tranceDirectory(onClickItem) = " + tranceDirectory);
            updateDirectoryViews(tranceDirectory);
        }
    }

    private void onTransferButtonClicked(final View v) {
        if (startListener != null) {
            // Sends the text currently in the directory field, which may be user-edited, rather
            // than the computed path. It sends null when the service has directories disabled.
            startListener.start(
                    settings.getSessionId(),
                    selectedService,
                    selectedService.isDirectoryEnabled() ? mUploadDirectoryView
                            .getEditableValue() : null,
                    settings.getTransferItems());
        }
    }

    // Falls back to today's date when the service gives no directory name.
    private String buildDirectoryPath(final String folderName, final String defaultFolderName,
                                      final String serviceDirectoryName) {
        // A null folder name returns the service directory unchanged, with no date fallback, so
        // the result can itself be null.
        if (folderName == null) {
            return serviceDirectoryName;
        }
        // Locale.US keeps the year_month_day digits ASCII whatever the device locale.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
        final String now = dateFormat.format(new Date());
        final String directoryName = serviceDirectoryName != null && serviceDirectoryName.length
                () > 0 ? serviceDirectoryName : now;
        // An empty folder name falls back to the default folder, if any. For example, service
        // "Clips" with folder "A001" gives "Clips/A001" on Android.
        if (folderName.length() > 0) {
            // File.separator is the platform separator, "/" on Android.
            return directoryName + File.separator + folderName;
        }
        // With an empty folder name and no default, only the service directory or the date is
        // returned. For example, service "" and folder "" give just today's date.
        if (defaultFolderName == null) {
            return directoryName;
        }
        // For example, service "Clips", folder "" and default "DEF" give "Clips/DEF".
        return directoryName + File.separator + defaultFolderName;
    }

    private void updateDirectoryViews(final String tranceDirectory) {
        // The service name is refreshed on every call, including the initial fill.
        mUploadServiceView.setValue(selectedService.getName());
        if (selectedService.isDirectoryEnabled()) {
            // Editability is taken from settings each time, so a service switch can't leave the
            // field in a different state.
            mUploadDirectoryView.setEditableValue(tranceDirectory);
            mUploadDirectoryView.setVisibility(View.VISIBLE);
            mUploadDirectoryView.setEditableValueEditable(settings.isEditable());
        } else {
            // Clearing the value means no stale path remains when the field is hidden. INVISIBLE
            // keeps the field's layout space, so the dialog does not resize.
            mUploadDirectoryView.setEditableValue("");
            mUploadDirectoryView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns this, so the call can be chained onto construction.
     */
    public ClipUploadSettingController setTransferListener(UploadStartListener startListener) {
        this.startListener = startListener;
        return this;
    }

    /**
     * directory is null when the chosen service has directories disabled.
     */
    public interface UploadStartListener {
        void start(String sessionId, UploadServiceInfo uploadServiceInfo, String directory,
                   List<TransferItem> items);
    }


    /**
     * Immutable holder for the dialog's input. The lists and the byte array are stored by
     * reference as given.
     */
    public static final class UploadSettings {
        private final String sessionId;
        private final String folderName;
        private final List<UploadServiceInfo> services;
        private final List<TransferItem> transferItems;
        private final String defaultFolderName;
        private final boolean editable;
        private final String extraText;
        private final byte[] payload;
        private final String label;

        public UploadSettings(final String sessionId,
                              final String folderName,
                              final List<UploadServiceInfo> services,
                              final List<TransferItem> transferItems, boolean editable) {

            // Short form: no default folder, empty extra text and label, no payload.
            this(sessionId, folderName, null,
                    services, transferItems, editable, "", null, "");
        }

        public UploadSettings(
                final String sessionId,
                final String folderName,
                final String defaultFolderName,
                final List<UploadServiceInfo> services,
                final List<TransferItem> transferItems,
                final boolean editable,
                final String extraText,
                final byte[] payload,
                final String label
        ) {
            this.sessionId = sessionId;
            this.folderName = folderName;
            this.services = services;
            this.transferItems = transferItems;
            this.defaultFolderName = defaultFolderName;
            this.editable = editable;
            this.extraText = extraText;
            this.payload = payload;
            this.label = label;

        }

        public List<TransferItem> getTransferItems() {
            return transferItems;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getDefaultFolderName() {
            return defaultFolderName;
        }

        public List<UploadServiceInfo> getServices() {
            return services;
        }

        public String getFolderName() {
            return folderName;
        }

        public boolean isEditable() {
            return editable;
        }

    }

}
