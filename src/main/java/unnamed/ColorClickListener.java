package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/**
 * The taps of the framing line colour panel (LayoutBinder.createLineColorPanel; owner: the
 * panel). Kind 0 is a line colour button: its LineColor tag becomes the frame colour. Kinds 1 to 4
 * are the detail rows' values, each opening its picker under the row, in SettingKey's order: the
 * HDMI crop (kind 1) and the REC/stream crop (kind 2) among FramingOption's values, the tracking
 * start mode among the camera's framing rates (kind 3) and the production effect among its focus
 * areas (kind 4). A picker that is open already is not opened twice; the panel's rebinds keep its
 * selection, and the panel forgets it when it closes.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final int kind;
    public FramingDialogPanel owner;

    public ColorClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FramingDialogPanel panel = this.owner;
        if (kind == 0) {
            OptionList optionList = panel.optionList;
            if (optionList != null) {
                optionList.applySetting(SettingKey.FRAME_COLOR, ((LineColor) view.getTag()).name());
            }
            return;
        }
        Context context = view.getContext();
        FramingData data = panel.framingData;
        switch (kind) {
            case 1: {
                if (panel.cropLevelPicker != null) {
                    return;
                }
                List items = Arrays.asList(FramingOption.values());
                SourceSelectListener listener = new SourceSelectListener(0);
                listener.owner = panel;
                listener.items = items;
                panel.cropLevelPicker = openPicker(panel, labels(items, context), items.indexOf(panel.cropLevel), listener, false,
                        animate -> panel.cropLevelPicker = null);
                return;
            }
            case 2: {
                if (panel.trackingSpeedPicker != null) {
                    return;
                }
                List items = Arrays.asList(FramingOption.values());
                SourceSelectListener listener = new SourceSelectListener(1);
                listener.owner = panel;
                listener.items = items;
                panel.trackingSpeedPicker = openPicker(panel, labels(items, context), items.indexOf(panel.trackingSpeedOption), listener, false,
                        animate -> panel.trackingSpeedPicker = null);
                return;
            }
            case 3: {
                if (panel.framingRatePicker != null || data == null) {
                    return;
                }
                ItemSelectionListener listener = new ItemSelectionListener();
                listener.panel = panel;
                listener.items = data.framingRates;
                panel.framingRatePicker = openPicker(panel, labels(data.framingRates, context), data.framingRates.indexOf(panel.framingRate), listener, true,
                        animate -> panel.framingRatePicker = null);
                return;
            }
            default: {
                if (panel.focusAreaPicker != null || data == null) {
                    return;
                }
                FramingListener listener = new FramingListener();
                listener.owner = panel;
                panel.focusAreaPicker = openPicker(panel, labels(data.focusAreas, context), data.focusAreas.indexOf(panel.focusArea), listener, true,
                        animate -> panel.focusAreaPicker = null);
            }
        }
    }

    /** The labels of a picker's values, in their order. */
    private static List<String> labels(List items, Context context) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof FramingOption) {
                labels.add(((FramingOption) item).label(context));
            } else if (item instanceof TrackingMode) {
                labels.add(((TrackingMode) item).label(context));
            } else {
                labels.add(((FocusOption) item).label(context));
            }
        }
        return labels;
    }

    /**
     * A select-item dialog over the panel's host with the labels, the current value marked and the
     * listener told of each pick (withMore: its rows also offer the help of each value); closing
     * it lets the panel forget it (onClosed), so the row opens a new one next time.
     */
    private static SelectItemDialogPresenter openPicker(FramingDialogPanel panel, List<String> labels, int selected, OnItemActionListener listener, boolean withMore, OverlayPresenter onClosed) {
        SelectItemDialogPresenter picker = panel.host.createContextMenu().createRecyclerPanel(withMore);
        picker.setItems(labels);
        picker.selectOnly(selected);
        picker.setSelectedIndex(selected);
        picker.callback = listener;
        picker.presenter = onClosed;
        picker.show();
        return picker;
    }
}
