/*
 * One click handler class serving two buttons of a ZebraPanel: value 0 opens a picker between the
 * two zebra types, and any other value opens a picker of ±1 to ±10 range steps. Each picker is
 * built once, wired to a ZebraSelectCallback and a ZebraPopupDismissListener that hold the panel
 * and item list, stored on the panel, then shown at the panel's anchor.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

public final class OptionPickerClickListener implements View.OnClickListener {
    public final int value;
    public ZebraPanel panel;

    public OptionPickerClickListener(int n) {
        this.value = n;
    }

    @Override
    public final void onClick(final View view) {
        int n = this.value;
        ZebraPanel zebraPanel = this.panel;
        switch (n) {
            case 0: {
                // Skips opening while nextPanel is still set, so repeated taps do not stack
                // popups.
                if (zebraPanel.nextPanel == null) {
                    ArrayList<String> list = new ArrayList<String>();
                    ZebraType zebraType = ZebraType.ZEBRA1;
                    View parentLayout = zebraPanel.parentLayout;
                    list.add(zebraType.getString(parentLayout.getContext()));
                    list.add(ZebraType.ZEBRA2.getString(parentLayout.getContext()));
                    // Matches the current type by its localized label; -1 is passed on unchanged
                    // when no label matches.
                    int index = list.indexOf(zebraPanel.zebraType.getString(parentLayout.getContext()));
                    SelectItemDialogPresenter popup = zebraPanel.host.createContextMenu().createRecyclerPanel(false);
                    popup.setItems(list);
                    popup.selectOnly(index);
                    // Mode 1 of the callback and dismiss listener pairs with the type picker, mode
                    // 0 with the range picker.
                    ZebraSelectCallback callback = new ZebraSelectCallback(1);
                    callback.items = list;
                    callback.panel = zebraPanel;
                    popup.callback = callback;
                    ZebraPopupDismissListener dismissListener = new ZebraPopupDismissListener(1);
                    dismissListener.panel = zebraPanel;
                    popup.presenter = dismissListener;
                    popup.prepare();
                    popup.setMargins(parentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.popup_0508), 0);
                    popup.updateLayout();
                    zebraPanel.nextPanel = popup;
                    popup.show(zebraPanel.anchor);
                }
                break;
            }
            default: {
                // The range picker has its own guard field, prevPanel, independent of the type
                // picker.
                if (zebraPanel.prevPanel == null) {
                    final ArrayList<String> labels = new ArrayList<String>(10);
                    int index = 0;
                    // Adds i after incrementing: index 0 adds "±1", index 9 adds "±10", then index
                    // 10 ends the loop, giving ten labels.
                    while (true) {
                        final int i = index + 1;
                        if (index >= 10) {
                            break;
                        }
                        index = i;
                        labels.add("\u00b1" + i);
                    }
                    // Locates rangeValue among the labels, so 3 selects index 2 and values outside
                    // 1 to 10 give -1.
                    index = labels.indexOf("\u00b1" + zebraPanel.rangeValue);
                    final SelectItemDialogPresenter popup = zebraPanel.host.createContextMenu().createRecyclerPanel(false);
                    popup.setItems(labels);
                    popup.selectOnly(index);
                    final ZebraSelectCallback callback = new ZebraSelectCallback(0);
                    callback.items = labels;
                    callback.panel = zebraPanel;
                    popup.callback = callback;
                    final ZebraPopupDismissListener dismissListener = new ZebraPopupDismissListener(0);
                    dismissListener.panel = zebraPanel;
                    popup.presenter = dismissListener;
                    popup.prepare();
                    // Uses the popup dimension, unlike the popup_0508 margin of the type picker.
                    popup.setMargins(zebraPanel.parentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.popup), 0);
                    popup.updateLayout();
                    zebraPanel.prevPanel = popup;
                    popup.show(zebraPanel.anchor);
                    break;
                }
                break;
            }
        }
    }
}
