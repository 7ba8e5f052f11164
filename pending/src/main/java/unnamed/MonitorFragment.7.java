package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

/**
 * Fragment for the monitor screen. It opens the look-option, focus-bar, exposure-program, framing
 * and liveview-quality dialogs. The exposure-program, framing-mode and liveview-quality dialogs
 * all share the touchFunctionDialog slot. Each builds a dialog only when the slot is null. A
 * dialog that exists but is hidden keeps the listener and overlay it was built with, and only its
 * items and selection are replaced.
 */
public class MonitorFragment extends BaseDeviceFragment {
    public static final Logger3 LOG;

    public LiveViewController liveViewController;
    public DisplayConfig displayConfig;
    public CameraButtonPanel focusAssistPresenter;
    public ShootingStateUpdater exposureController2;
    public FocusBarSettingsLoader advancedModeState;
    public MonitorController monitorLayoutController;
    public List capabilityItems;
    public SelectItemDialogPresenter touchFunctionDialog;
    public FocusMapPanel frameSettings;
    public ExposureLockController exposureControl;

    public boolean pendingFlag = false;

    public final ValueHandler autoFocusHandler;

    public final ItemListener dialogFactory;

    /**
     * Builds the look-option panel on first use and then fills its rows from lookData. Rows whose
     * data is off are either hidden or show the auto text with no listener.
     */
    public final void showOptionDialog(BaseLookData lookData, int lutIndex) {
        if (this.liveViewController == null) {
            DialogHelper helper = this.createContextMenu();
            LiveViewController lv = new LiveViewController((FrameLayout) helper.container,
                    (BaseDeviceFragment) helper.fragment, 2131493011, 1);
            SliderBinding binding = SliderBinding.bind(lv.contentView.findViewById(2131297570));
            lv.sliders = binding;
            int p = lv.rootView.getContext().getResources().getDimensionPixelSize(2131165496);
            ((AlsaceTitleValueView) binding.row1).setValueHorizontalPadding(p);
            ((AlsaceTitleValueView) binding.row2).setValueHighlighted(false);
            ((AlsaceTitleValueView) binding.row3).setValueHighlighted(false);
            ((AlsaceTitleValueView) binding.row4).setValueHighlighted(false);
            lv.title = lookData.title;
            lv.index = lutIndex;
            MonitorCallback callback = new MonitorCallback(4);
            callback.fragment = this;
            lv.overlayPresenter = callback;
            lv.show();
            this.liveViewController = lv;
        }

        // After the first call, the controller keeps the index it was built with. The checks below
        // read lv2.index, while lutIndex only reaches the click handler and the UserLUT dialogs.
        final LiveViewController lv2 = this.liveViewController;
        OnLookClickListener2 handler = new OnLookClickListener2();
        handler.owner = this;
        handler.payload = lookData;
        handler.kind = lutIndex;
        SliderBinding sliders = lv2.sliders;
        Map optMap = lookData.options;
        int selectedIdx = lv2.index;
        // Take the option key found at the controller's index position
        Iterator it = optMap.keySet().iterator();
        int apIdx = 0;
        int i2 = 0;
        while (it.hasNext()) {
            int nextIdx = i2 + 1;
            String key = (String) it.next();
            if (i2 == selectedIdx) {
                apIdx = Integer.parseInt(key);
            }
            i2 = nextIdx;
        }
        String name = (String) optMap.get(String.valueOf(apIdx));
        ((AlsaceTitleValueView) sliders.row1).setValue(name);

        long selectOnce = lookData.selectOnce;
        // selectOnce is 1-based and 0 means none, so index 2 matches selectOnce 3. Any other case
        // shows the auto text and leaves the row without a click listener.
        if (selectOnce != 0L && lv2.index + 1L == selectOnce) {
            String title = lookData.title1;
            if (lookData.toneCurve1Enable) {
                // The listener kind (0 to 4) tells the shared handler which row was tapped: curve
                // 1, 2 and 3, user curve, then restore.
                BaseLookClickListener clickListener = new BaseLookClickListener(0);
                clickListener.onClickCallback = handler;
                lv2.setManualImport(true, clickListener, title);
            } else {
                lv2.setManualImport(false, null, title);
            }
        } else {
            lv2.setManualImport(false, null, lv2.getAutoText(2131690094));
        }
        if (lookData.isDisplay) {
            long selectOnce2 = lookData.selectOnce;
            if (selectOnce2 != 0L && lv2.index + 1L == selectOnce2) {
                String title = lookData.title2;
                if (lookData.toneCurve2Enable) {
                    BaseLookClickListener clickListener = new BaseLookClickListener(1);
                    clickListener.onClickCallback = handler;
                    lv2.setTonecurve2(true, clickListener, title);
                } else {
                    lv2.setTonecurve2(false, null, title);
                }
            } else {
                lv2.setTonecurve2(false, null, lv2.getAutoText(2131690094));
            }
        } else {
            ((AlsaceTitleValueView) sliders.row3).setVisibility(View.GONE);
        }
        long selectOnce3 = lookData.selectOnce;
        if (selectOnce3 != 0L && lv2.index + 1L == selectOnce3) {
            String title = lookData.title3;
            if (lookData.toneCurve3Enable) {
                BaseLookClickListener clickListener = new BaseLookClickListener(2);
                clickListener.onClickCallback = handler;
                lv2.setTonecurve3(true, clickListener, title);
            } else {
                lv2.setTonecurve3(false, null, title);
            }
        } else {
            lv2.setTonecurve3(false, null, lv2.getAutoText(2131690094));
        }
        if (lookData.isVLookItem) {
            BaseLookClickListener clickListener = new BaseLookClickListener(3);
            clickListener.onClickCallback = handler;
            lv2.setUserCurve(true, clickListener);
        } else {
            lv2.setUserCurve(false, null);
        }
        if (lookData.isPresetItem) {
            if (lookData.isPreset) {
                List ch = lookData.choices;
                // index + 1L is boxed to a Long, and List.contains compares with equals, so
                // choices must hold Long values for this to match. An Integer 3 never equals a
                // Long 3.
                if (ch != null && ch.contains(lv2.index + 1L)) {
                    BaseLookClickListener clickListener = new BaseLookClickListener(4);
                    clickListener.onClickCallback = handler;
                    lv2.setRestore(true, clickListener);
                } else {
                    lv2.setRestore(false, null);
                }
            } else {
                lv2.setRestore(false, null);
            }
        } else {
            ((View) sliders.extraRow).setVisibility(View.GONE);
            ((Button) sliders.button).setVisibility(View.GONE);
        }
        // If one of the UserLUT dialogs is already open, it is shown again with the new lookData
        // so it does not keep showing the old values.
        if (this.isDialogShowing("UserLUT Input Dialog")) {
            this.showUserLutDialog(lookData, CameraSettingKey2.BaseLookInput, lutIndex);
        }
        if (this.isDialogShowing("UserLUT Output Dialog")) {
            this.showUserLutDialog(lookData, CameraSettingKey2.BaseLookOutput, lutIndex);
        }
        if (this.isDialogShowing("UserLUT Offset Dialog")) {
            this.showUserLutDialog(lookData, CameraSettingKey2.BaseLookAeLevelOffset, lutIndex);
        }
    }

    public final void adjustFocusBar(AdvancedFocusType barType, MonitorBarPosition side) {
        // loadSettings is called again below for the focus unit. The bar read here comes from this
        // first call.
        MultiModeHolder holder = this.advancedModeState.loadSettings().get(barType);
        FocusBarValue bar;
        // LEFT reads the primary holder and any other side reads the secondary one.
        if (side == MonitorBarPosition.LEFT) {
            bar = (FocusBarValue) holder.primary;
        } else {
            bar = (FocusBarValue) holder.secondary;
        }

        // A value of -1 in pendingStart or pendingEnd means nothing is pending on that edge, so a
        // bar with both at -1 is left untouched.
        if (bar.pendingStart != -1L || bar.pendingEnd != -1L) {
            switch (bar.barType) {
                case FOCUS: {
                    AdvancedFocusData autoFocusSettings = this.exposureController2.afSettings;
                    FocusUnit unit = this.advancedModeState.loadSettings().focusUnit;
                    // The unit picks both the bar's own values and the table they are checked
                    // against, so feet values are never compared with a meter table.
                    ArrayList srcValues = unit == FocusUnit.Feet ? bar.feetValues : bar.meterValues;
                    ArrayList tableValues = unit == FocusUnit.Feet
                            ? autoFocusSettings.feetValueTable : autoFocusSettings.meterValueTable;
                    // If the bar's values already fit the unit's table between min and max, the
                    // range is reset and no clamping is done.
                    if (FocusMapUtil.fitsInTable(srcValues, bar.rangeStart, bar.rangeEnd, tableValues,
                            autoFocusSettings.maxAdvFocusValue, autoFocusSettings.minAdvFocusValue, unit)) {
                        advancedModeState.resetBarRange(barType, side);
                        return;
                    }

                    // Clamp the pending start and end into the current range
                    long pend = bar.pendingStart;
                    if (pend != -1L) {
                        long clamped = autoFocusSettings.maxAdvFocusValue;
                        long minV = autoFocusSettings.minAdvFocusValue;
                        if (pend < minV) {
                            clamped = minV;
                        } else if (pend <= clamped) {
                            clamped = pend;
                        }

                        if (clamped != pend) {
                            advancedModeState.setRangeStart(barType, side, clamped);
                        }
                    }

                    long rend = bar.pendingEnd;
                    if (rend != -1L) {
                        long clamped = autoFocusSettings.maxAdvFocusValue;
                        long minV = autoFocusSettings.minAdvFocusValue;
                        if (rend <= clamped) {
                            if (rend < minV) {
                                clamped = minV;
                            } else {
                                clamped = rend;
                            }
                        }

                        if (clamped != rend) {
                            advancedModeState.setRangeEnd(barType, side, clamped);
                        }
                    }
                    break;
                }
                case IRIS: {
                    AdvancedIrisData iSettings = this.exposureController2.irisUi;
                    ArrayList irisValues = bar.irisValues;
                    ArrayList thresholdTable = iSettings.absoluteValueThresholdTable;
                    if (IrisRangeUtil.fitsInAbsoluteTable(irisValues, bar.rangeStart, bar.rangeEnd,
                            thresholdTable, iSettings.maxAbsoluteValue, iSettings.minAbsoluteValue)) {
                        advancedModeState.resetBarRange(barType, side);
                        return;
                    }

                    long pend3 = bar.pendingStart;
                    if (pend3 != -1L) {
                        long clamped = iSettings.maxAbsoluteValue;
                        long minV = iSettings.minAbsoluteValue;
                        if (pend3 <= clamped) {
                            if (pend3 < minV) {
                                clamped = minV;
                            } else {
                                clamped = pend3;
                            }
                        }

                        if (clamped != pend3) {
                            advancedModeState.setRangeStart(barType, side, clamped);
                        }
                    }

                    long rend = bar.pendingEnd;
                    if (rend != -1L) {
                        long clamped = iSettings.maxAbsoluteValue;
                        long minV = iSettings.minAbsoluteValue;
                        if (rend < minV) {
                            clamped = minV;
                        } else if (rend <= clamped) {
                            clamped = rend;
                        }

                        if (clamped != rend) {
                            advancedModeState.setRangeEnd(barType, side, clamped);
                            // Returning here ends the method the same way as the break below;
                            // nothing follows the switch.
                            return;
                        }
                    }
                    break;
                }
                case SHUTTER: {
                    ShotSettings shutterSettings = this.exposureController2.shutterUi;
                    ArrayList shutterValues = bar.shutterValues;
                    long configVal = bar.rangeStart;
                    long pendVal = bar.rangeEnd;
                    long maxValue = shutterSettings.maxValue;
                    long minValue = shutterSettings.minValue;
                    // These comparisons use the formatted value and label strings, not raw
                    // numbers. Two values that display the same count as equal. The range has to
                    // run from max at rangeStart to min at rangeEnd.
                    if (shutterValues != null
                            && ShutterValueFormatter.formatValue(configVal).equals(ShutterValueFormatter.formatValue(maxValue))
                            && ShutterValueFormatter.formatValue(pendVal).equals(ShutterValueFormatter.formatValue(minValue))
                            && ShutterValueFormatter.formatLabel(configVal).equals(ShutterValueFormatter.formatLabel(maxValue))
                            && ShutterValueFormatter.formatLabel(pendVal).equals(ShutterValueFormatter.formatLabel(minValue))) {
                        long pend2 = bar.pendingStart;
                        if (pend2 != -1L) {
                            long clamped = shutterSettings.maxValue;
                            long minV = shutterSettings.minValue;
                            if (pend2 <= clamped) {
                                if (pend2 < minV) {
                                    clamped = minV;
                                } else {
                                    clamped = pend2;
                                }
                            }

                            if (clamped != pend2) {
                                advancedModeState.setRangeStart(barType, side, clamped);
                            }
                        }

                        long rend = bar.pendingEnd;
                        if (rend != -1L) {
                            long clamped = shutterSettings.maxValue;
                            long minV = shutterSettings.minValue;
                            if (rend < minV) {
                                clamped = minV;
                            } else if (rend <= clamped) {
                                clamped = rend;
                            }

                            if (clamped != rend) {
                                advancedModeState.setRangeEnd(barType, side, clamped);
                                return;
                            }
                        }
                        break;
                    }
                    // Reached when there are no shutter values or the range does not span max to
                    // min; the range is reset instead of clamped.
                    advancedModeState.resetBarRange(barType, side);
                    return;
                }
                default:
                    break;
            }
        }
    }

    public final void showExposureProgramDialog(ListState data) {
        if (data != null) {
            List modes = data.items;
            ArrayList items = new ArrayList<>();
            for (int i = 0; i < modes.size(); i++) {
                ItemType item = (ItemType) modes.get(i);
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context context = this.requireContext();
                int ordinal = item.ordinal();
                String label;
                // Ordinal 0 is shown as "-". Each pair of ordinals (37/47 up to 42/52) shares one
                // label. Ordinals 56 to 61 use that same label with a prefix string and a space in
                // front. Any other ordinal falls back to the item's toString.
                if (ordinal != 0) {
                    switch (ordinal) {
                        case 37:
                        case 47:
                            label = context.getString(2131690182);
                            break;
                        case 38:
                        case 48:
                            label = context.getString(2131689529);
                            break;
                        case 39:
                        case 49:
                            label = context.getString(2131690258);
                            break;
                        case 40:
                        case 50:
                            label = context.getString(2131690076);
                            break;
                        case 41:
                        case 51:
                            label = context.getString(2131689546);
                            break;
                        case 42:
                        case 52:
                            label = context.getString(2131689889);
                            break;
                        case 56:
                            label = StringJoin.concat(context.getString(2131690413), " ",
                                    context.getString(2131689889));
                            break;
                        case 57:
                            label = StringJoin.concat(context.getString(2131690413), " ",
                                    context.getString(2131690182));
                            break;
                        case 58:
                            label = StringJoin.concat(context.getString(2131690413), " ",
                                    context.getString(2131689529));
                            break;
                        case 59:
                            label = StringJoin.concat(context.getString(2131690413), " ",
                                    context.getString(2131690258));
                            break;
                        case 60:
                            label = StringJoin.concat(context.getString(2131690413), " ",
                                    context.getString(2131690076));
                            break;
                        case 61:
                            label = StringJoin.concat(context.getString(2131690413), " ",
                                    context.getString(2131689546));
                            break;
                        default:
                            label = item.toString();
                            break;
                    }
                } else {
                    label = "-";
                }
                Integer iconId = item.getIconResource();
                items.add(new SelectItemDialogItem(label, false, iconId, false, false, false, false, false, "", false));
            }
            // indexOf gives -1 when data.type is not in the list, and that value goes straight to
            // the dialog's selection.
            int i = modes.indexOf(data.type);
            // With an empty mode list no dialog is created or updated.
            if (modes.size() > 0 && items.size() > 0) {
                SelectItemDialogPresenter current = this.touchFunctionDialog;
                if (current == null) {
                    // capabilityItems is kept in step with the rows the dialog shows, so it is
                    // replaced every time the items are.
                    this.capabilityItems = modes;
                    itemAction callback = new itemAction(0);
                    callback.fragment = this;
                    MultiModeHolder overlay = new MultiModeHolder(18);
                    overlay.secondary = this;
                    overlay.primary = data;
                    SelectItemDialogPresenter dlg = this.createContextMenu().createRecyclerPanel(false);
                    dlg.adapter.setItems(items);
                    dlg.actionListener = callback;
                    dlg.selectOnly(i);
                    dlg.overlayPresenter = overlay;
                    dlg.setSelectedIndex(i);
                    dlg.maxLines = 1;
                    dlg.debugName = "Exposure Program Dialog";
                    dlg.applyItemStyle();
                    dlg.updateWidth(this.getResources().getDimensionPixelSize(2131165884),
                            this.getResources().getDimensionPixelSize(2131165464));
                    dlg.show();
                    this.touchFunctionDialog = dlg;
                } else {
                    // A visible dialog is left as it is, so its list does not change under the
                    // user.
                    if (current.getIsVisible()) {
                        return;
                    }

                    this.capabilityItems = modes;
                    SelectItemDialogPresenter dd = this.touchFunctionDialog;
                    dd.adapter.setItems(items);
                    dd.selectOnly(i);
                }

                // The end offset is applied to both new and reused dialogs.
                BaseDialogPresenter dd = this.touchFunctionDialog;
                if (dd != null) {
                    dd.setEndOffset(this.getResources().getDimensionPixelSize(2131165464),
                            this.getResources().getDimensionPixelSize(2131165599));
                }
            }
        }
    }

    public final void showFramingModeDialog(BaseState state) {
        FramingData framing;
        if (state != null) {
            framing = (FramingData) state;
        } else {
            // With no state passed in, the framing data cached on the controller is used.
            framing = this.exposureController2.focusAssistUi;
        }

        Stream stream = framing.presets.stream();
        FramingDialogItemMapper mapper = new FramingDialogItemMapper(0);
        mapper.owner = this;
        List labels = (List) stream.map(mapper).collect(Collectors.toList());
        // -1 when the current preset is not among the presets.
        int itemIdx = framing.presets.indexOf(framing.current);

        SelectItemDialogPresenter current = this.touchFunctionDialog;
        if (current == null) {
            MonitorController controller = this.monitorLayoutController;
            MonitorLayout primaryLayout = controller.primaryLayout;
            CameraSettingKey2 key = CameraSettingKey2.FramingOperationMode;
            // Both layouts are marked only when a new dialog is built, not when a hidden one is
            // refilled.
            primaryLayout.setSettingState(key, true);
            controller.secondaryLayout.setSettingState(key, true);

            SelectItemDialogPresenter dialog = this.createContextMenu().createRecyclerPanel(true);
            dialog.setItemTexts(labels);
            dialog.selectOnly(itemIdx);
            itemAction callback = new itemAction(3);
            callback.fragment = this;
            dialog.actionListener = callback;
            MonitorCallback mcb = new MonitorCallback(2);
            mcb.fragment = this;
            dialog.overlayPresenter = mcb;
            dialog.debugName = "Framing Operation Mode Dialog";
            dialog.show();
            this.touchFunctionDialog = dialog;
            return;
        }
        if (current.getIsVisible()) {
            return;
        }

        SelectItemDialogPresenter desc = this.touchFunctionDialog;
        desc.setItemTexts(labels);
        desc.selectOnly(itemIdx);
    }

    public final void showFramingPresetInfo(String preset) {
        // Each of the four known preset labels maps to its description string. Any other preset
        // gives an empty message. A null preset throws NullPointerException.
        String style = preset.equals(this.requireContext().getString(2131690023)) ? this.requireContext().getString(2131690024)
                : preset.equals(this.requireContext().getString(2131690195)) ? this.requireContext().getString(2131690196)
                : preset.equals(this.requireContext().getString(2131690423)) ? this.requireContext().getString(2131690424)
                : preset.equals(this.requireContext().getString(2131690425)) ? this.requireContext().getString(2131690426) : "";

        CameraButtonPanel presenter = this.createContextMenu().createFocusPanel();
        presenter.setIconResource(2131231274);
        presenter.setMessageText(style);
        presenter.showFirstButtonDefault();
        presenter.debugName = "Framing Preset Info Dialog";
        MonitorCallback mcb = new MonitorCallback(21);
        mcb.fragment = this;
        presenter.overlayPresenter = mcb;
        presenter.show();
        this.focusAssistPresenter = presenter;
    }

    public final void applyWhiteBalanceShift(ShootingSettings values,
            long currentA, long currentB,
            boolean primaryPair, boolean primalyGroup) {
        // Nothing changes unless at least one of the two pairs is enabled.
        boolean capPair = isCapturePairEnabled(values);
        boolean secPair = isSecondaryPairEnabled(values);
        if (capPair || secPair) {
            // The new shift is stored in values before the layout is notified, so onRemoteChanged
            // sees the new A and B.
            values.whiteBalanceShiftA = currentA;
            values.whiteBalanceShiftB = currentB;
            this.monitorLayoutController.onRemoteChanged(FocusType.WB_BIAXIAL, values);
            this.monitorLayoutController.scheduleHide(FocusType.WB_BIAXIAL);
            // An axis that is not selected is sent as 0 with its flag false. If neither flag is
            // set, only the layout is updated and no position is sent.
            if (primaryPair && primalyGroup) {
                this.exposureController2.setAdvancedPosition(currentA, currentB, true, true);
            } else if (primaryPair) {
                this.exposureController2.setAdvancedPosition(currentA, 0L, true, false);
            } else if (primalyGroup) {
                this.exposureController2.setAdvancedPosition(0L, currentB, false, true);
            }
        }
    }

    /**
     * Builds and shows a single-line option list with one entry selected, and hands it back to the
     * caller. Unlike the other dialogs it is not stored in touchFunctionDialog.
     */
    public final SelectItemDialogPresenter createOptionDialog(List items, int selected,
            OnItemActionListener cb, OverlayPresenter presenter) {
        SelectItemDialogPresenter dlg = this.createContextMenu().createRecyclerPanel(true);
        dlg.setItemTexts(items);
        dlg.actionListener = cb;
        dlg.selectOnly(selected);
        dlg.overlayPresenter = presenter;
        dlg.setSelectedIndex(selected);
        dlg.maxLines = 1;
        dlg.show();
        return dlg;
    }

    public final void showLiveviewQualityDialog(CameraCapabilities caps) {
        ArrayList dialogItems = new ArrayList<>();
        List switchValues = caps.getSwitchValues();
        for (SwitchValue value : (List<SwitchValue>) switchValues) {
            Context context = this.requireContext();
            int ordinal = value.ordinal();
            String text;
            switch (ordinal) {
                case 0:
                    text = context.getString(2131690094);
                    break;
                case 1:
                    text = context.getString(2131690060);
                    break;
                case 2:
                    text = context.getString(2131690062);
                    break;
                case 3:
                    text = context.getString(2131690064);
                    break;
                case 4:
                    text = context.getString(2131690063);
                    break;
                // Any ordinal past 4 ends the whole method, so no dialog is shown or updated for
                // that call.
                default:
                    ErrorHandler.fail();
                    return;
            }
            Integer icon = value.getIconResource();
            dialogItems.add(new SelectItemDialogItem(text, false, icon, false, false, false, false, false, "", false));
        }

        // The preference defaults to on. When it is on, the capability's focusSwitch is used if
        // supportsSwitchOn is set, and On otherwise. When it is off, Off is selected.
        SwitchValue selectedValue = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LIVEVIEW_ON, true)
                ? (caps.supportsSwitchOn ? caps.focusSwitch : SwitchValue.On) : SwitchValue.Off;
        // -1 when the chosen value is not among the offered switch values.
        int selectedIdx = caps.getSwitchValues().indexOf(selectedValue);

        SelectItemDialogPresenter current = this.touchFunctionDialog;
        if (current == null) {
            this.capabilityItems = switchValues;
            SelectItemDialogPresenter dialog = this.createContextMenu().createRecyclerPanel(false);
            dialog.adapter.setItems(dialogItems);
            itemAction callback = new itemAction(1);
            callback.fragment = this;
            dialog.actionListener = callback;
            dialog.selectOnly(selectedIdx);
            MonitorCallback mcb = new MonitorCallback(3);
            mcb.fragment = this;
            dialog.overlayPresenter = mcb;
            dialog.maxLines = 1;
            dialog.debugName = "Liveview Image Quality Dialog";
            dialog.updateWidth(this.getResources().getDimensionPixelSize(2131165682), 0);
            dialog.show();
            this.touchFunctionDialog = dialog;
        } else {
            if (current.getIsVisible()) {
                return;
            }

            this.capabilityItems = switchValues;
            SelectItemDialogPresenter playbackDialog = this.touchFunctionDialog;
            playbackDialog.adapter.setItems(dialogItems);
            playbackDialog.selectOnly(selectedIdx);
        }

        // touchFunctionDialog is non-null here on every path that gets this far.
        this.touchFunctionDialog.setEndOffset(this.getResources().getDimensionPixelSize(2131165464),
                this.getResources().getDimensionPixelSize(2131165599));
    }
}
