package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

/**
 * The monitor's stream dialog (MonitorController.onImageSize, kept as MonitorFragment's
 * focusBarDialog): one title-value row a streaming setting (CameraSetting, in its order) showing
 * the stream state (StreamData). The text rows (name, URL, key, port, passphrase) and the number
 * rows (bit rate, latency, maximum bandwidth) are edited in place and sent when the row loses
 * focus; the choice rows (codec, resolution, encryption, streaming on/off) open a list of their
 * options (firstPopup, for the row firstSlot). hostAdapter sends each change to the camera.
 */
public final class HistogramController extends OverlayPopup {
    public StreamSettingsListener channelListener;
    public HistogramPanelBinding titleViews;
    public int selectedIndex;
    public MonitorHostAdapter hostAdapter;
    public StreamData streamData;
    public OverlayPopup firstPopup;
    public OverlayPopup secondPopup;
    public AlsaceTitleValueView firstSlot;
    public AlsaceTitleValueView secondSlot;

    public HistogramController(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int kind) {
        super(frameLayout, host, layoutId, kind);
    }

    /** The rows in the order of CameraSetting. */
    public final List<AlsaceTitleValueView> getTitleValueViews() {
        HistogramPanelBinding b = this.titleViews;
        return Arrays.asList(b.titleValue1, b.titleValue2, b.titleValue3, b.titleValue4, b.titleValue5,
                b.titleValue6, b.titleValue7, b.titleValue8, b.titleValue9, b.titleValue10, b.titleValue11,
                b.titleValue12);
    }

    public final void setImageSize(StreamData streamData) {
        this.streamData = streamData;
    }

    /** Wires the rows: in-place editing for the text and number rows, option lists for the others. */
    public final void setup() {
        for (AlsaceTitleValueView row : getTitleValueViews()) {
            CameraSetting setting = (CameraSetting) row.getTag();
            switch (setting) {
                case CODEC:
                case RESOLUTION:
                case ENCRYPTION:
                case STREAMING:
                    row.setValueClickListener(v -> openOptions(row, setting));
                    break;
                default:
                    row.setEditableValueEditable(true);
                    row.setValueTextPassword(setting == CameraSetting.PASSPHRASE);
                    row.setEditableValueOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            onEdited(setting, row.getEditableValue());
                        }
                    });
                    break;
            }
        }
        update(this.streamData);
    }

    /** Hands an edited text to the camera: the text settings through channel listeners, numbers directly. */
    public final void onEdited(CameraSetting setting, String text) {
        int kind;
        switch (setting) {
            case DISPLAY_NAME:
                kind = 1;
                break;
            case DESTINATION_URL:
                kind = 2;
                break;
            case STREAM_KEY:
                kind = 3;
                break;
            case PORT:
                kind = 4;
                break;
            case PASSPHRASE:
                kind = 5;
                break;
            default:
                if (this.hostAdapter != null && !text.isEmpty()) {
                    this.hostAdapter.applyCameraStringSetting(setting, text);
                }
                return;
        }
        StreamSettingsListener listener = new StreamSettingsListener(kind);
        listener.target = this;
        listener.onTextChanged(text);
    }

    /** The options of a choice row: codecs, resolutions, encryptions, or on and off. */
    public final List<?> getOptions(CameraSetting setting) {
        StreamData data = this.streamData;
        switch (setting) {
            case CODEC:
                return data.codecOptions;
            case RESOLUTION:
                return data.resolutionOptions;
            case ENCRYPTION:
                return data.encryptionOptions;
            default:
                return Arrays.asList(OnOffState2.On, OnOffState2.Off);
        }
    }

    /** Lists the row's options with the current one selected; a choice goes to the camera. */
    public final void openOptions(AlsaceTitleValueView row, CameraSetting setting) {
        if (this.firstPopup != null || this.streamData == null) {
            return;
        }
        List<?> options = getOptions(setting);
        ArrayList<String> labels = new ArrayList<>();
        for (Object option : options) {
            labels.add(option instanceof OnOffState2 ? ((OnOffState2) option).toDisplayString(row.getContext())
                    : String.valueOf(option));
        }
        SelectItemDialogPresenter list = this.host.createContextMenu().createRecyclerPanel(false);
        list.setItems(labels);
        list.selectOnly(options.indexOf(currentValue(setting)));
        list.callback = position -> {
            if (this.hostAdapter != null) {
                this.hostAdapter.applyCameraSetting(setting, position);
            }
            list.dismiss(false);
            this.firstPopup = null;
            this.firstSlot = null;
        };
        list.show();
        this.firstPopup = list;
        this.firstSlot = row;
    }

    public final Object currentValue(CameraSetting setting) {
        StreamData data = this.streamData;
        switch (setting) {
            case CODEC:
                return data.codec;
            case RESOLUTION:
                return data.resolution;
            case ENCRYPTION:
                return data.encryption;
            default:
                return data.enabledState;
        }
    }

    /** Shows the stream state in the rows; a row being edited keeps its text. */
    public final void update(StreamData data) {
        this.streamData = data;
        if (data == null || this.titleViews == null) {
            return;
        }
        for (AlsaceTitleValueView row : getTitleValueViews()) {
            CameraSetting setting = (CameraSetting) row.getTag();
            String value;
            switch (setting) {
                case DISPLAY_NAME:
                    value = data.streamName;
                    break;
                case BIT_RATE:
                    value = String.valueOf(data.bitRate);
                    break;
                case DESTINATION_URL:
                    value = data.url;
                    break;
                case STREAM_KEY:
                    value = data.streamKey;
                    break;
                case PORT:
                    value = String.valueOf(data.port);
                    break;
                case LATENCY:
                    value = String.valueOf(data.latency);
                    break;
                case MAX_BANDWIDTH:
                    value = String.valueOf(data.maxBandwidth);
                    break;
                case PASSPHRASE:
                    value = data.passphrase;
                    break;
                case STREAMING:
                    row.setSwitchChecked(data.enabledState == OnOffState2.On);
                    value = data.enabledState == null ? "" : data.enabledState.toDisplayString(row.getContext());
                    row.setValue(value);
                    continue;
                default:
                    Object current = currentValue(setting);
                    row.setValue(current == null ? "" : current.toString());
                    continue;
            }
            if (!row.hasFocus()) {
                row.setEditableValue(value == null ? "" : value);
            }
        }
        View root = this.touchTarget;
        root.setEnabled(data.isAvailable);
    }

    /** Closes the option lists with the dialog (its presenter then tells the monitor it is gone). */
    @Override
    public final void onDismiss() {
        OverlayPopup popup = this.firstPopup;
        if (popup != null) {
            popup.dismiss(false);
        }
        OverlayPopup popup2 = this.secondPopup;
        if (popup2 != null) {
            popup2.dismiss(false);
        }
        this.firstPopup = null;
        this.secondPopup = null;
        this.firstSlot = null;
        this.secondSlot = null;
    }
}
