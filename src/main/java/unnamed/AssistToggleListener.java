/*
 * Reacts to a switch or check box toggle by changing the assist item list held in the owning
 * panel's itemsLiveData. When the item has a position and the panel has a controller, it then
 * pushes the change to the monitor fragment's camera state, focus map overlay and layout
 * controller, and reports it. The constructor does not set owner and item, so both must be
 * assigned before the first callback. When a lookup finds no position or the controller is
 * missing, every later step is skipped without error, but the list change already made stays.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

/**
 * Handles a toggle on one row of the assist settings panel (OptionAdapter sets it on the row's
 * switches). Kind 0, the select switch: the matching item's selected flag is changed in place and
 * the type becomes a favourite or stops being one. Any other kind, the check box: matching items are
 * replaced with copies carrying the new checked value, the new list is set and the assist type is
 * switched on or off. owner is dereferenced without a null check in both branches.
 */
public final class AssistToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction. Only 0 is handled on its own; every other value takes the same
     * branch.
     */
    public final int kind;
    public AssistSettingsPanel owner;
    /**
     * Compared with list entries by Objects.equals in the searches and by name in the rebuild. The
     * check-box branch reads its checked field at once, so it must not be null there.
     */
    public AssistListItem item;

    public AssistToggleListener(int i) {
        this.kind = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // actionKind and highResStatus are assigned only in the check-box branch;
        // assistFavoriteCategory is used by both branches.
        EnableStateAlt actionKind;
        HighResStatus highResStatus;
        AssistFeature assistFavoriteCategory;
        switch (this.kind) {
            case 0:
                AssistSettingsPanel panel = this.owner;
                AssistListItem item = this.item;
                // The getClass calls on the button and the panel serve only as null checks,
                // throwing NullPointerException before any state is read.
                compoundButton.getClass();
                panel.getClass();
                androidx.lifecycle.MutableLiveData liveData = panel.itemsLiveData;
                // getValue can be null if no list has been set, and the getClass below then throws
                // instead of skipping the toggle.
                Object items = liveData.getValue();
                items.getClass();
                // The stored value is treated as an Iterable of AssistListItem. Entries may be
                // null and are matched with Objects.equals.
                Iterator it = ((Iterable) items).iterator();
                Object match;
                // Linear search for the first entry equal to item; match stays
                // null when none matches.
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    if (Objects.equals(match, item)) {
                        break;
                    }
                }
                AssistListItem assistItem = (AssistListItem) match;
                // A repeated callback with an unchanged selected flag does nothing. A missing item does not
                // stop the update.
                if (assistItem == null || assistItem.selected != isChecked) {
                    // The list is read and searched a second time, and the flag is written
                    // straight into the entry found, so the LiveData value is never replaced and
                    // setValue is not called in this branch.
                    Object items2 = liveData.getValue();
                    items2.getClass();
                    Object found = null;
                    for (Object next : (Iterable) items2) {
                        if (Objects.equals(next, item)) {
                            found = next;
                            break;
                        }
                    }
                    AssistListItem assistItem2 = (AssistListItem) found;
                    if (assistItem2 != null) {
                        assistItem2.selected = isChecked;
                    }
                    // The item's position in the panel, not the entry found, decides which assist
                    // type is changed. A result of -1 skips every later step, even though the flag
                    // is already written.
                    int n = panel.indexOfItem(item);
                    if (n != -1) {
                        AssistHost assistHost = panel.assistController;
                        // Without a controller, the item's selected flag is already changed but camera state
                        // and overlays are left as they were.
                        if (assistHost != null) {
                            MonitorFragment monitorFragment = assistHost.fragment;
                            AssistType type = MonitorFragment.findAssistTypeAt(monitorFragment, n);
                            // The favourite change goes to the camera state first; the overlay
                            // rebuild, title count and layout update below read the state after
                            // it, so they must stay after this call.
                            monitorFragment.cameraState.updateAssistFavorite(type, isChecked);
                            monitorFragment.focusMapOverlay.updateItemStates(monitorFragment.buildAssistItems());
                            monitorFragment.focusMapOverlay.updateTitle(monitorFragment.cameraState.assistSettings.getFavoriteTypes().size());
                            monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
                            // The event is built before the send check below and is dropped unused
                            // when sending is not allowed.
                            FavoriteButtonClickedEvent favoriteButtonClickedEvent = new FavoriteButtonClickedEvent(FavoriteButtonClickedEvent.FIELDS);
                            EnableStateAlt enableState = isChecked ? EnableStateAlt.Enable : EnableStateAlt.Disable;
                            type.getClass();
                            // Each AssistType maps to the AssistFeature of the same name; any other
                            // type is unreachable and returns without logging.
                            switch (type) {
                                case GAMMA_DISPLAY_ASSIST:
                                    assistFavoriteCategory = AssistFeature.GammaDisplayAssist;
                                    break;
                                case WAVEFORM:
                                    assistFavoriteCategory = AssistFeature.Waveform;
                                    break;
                                case HISTOGRAM:
                                    assistFavoriteCategory = AssistFeature.Histogram;
                                    break;
                                case FALSE_COLOR:
                                    assistFavoriteCategory = AssistFeature.FalseColor;
                                    break;
                                case ZEBRA:
                                    assistFavoriteCategory = AssistFeature.Zebra;
                                    break;
                                case FOCUS_MAP:
                                    assistFavoriteCategory = AssistFeature.FocusMap;
                                    break;
                                case DE_SQUEEZE:
                                    assistFavoriteCategory = AssistFeature.Desqueeze;
                                    break;
                                case GUIDE_FRAME:
                                    assistFavoriteCategory = AssistFeature.GridLine;
                                    break;
                                case CENTER_MARKER:
                                    assistFavoriteCategory = AssistFeature.CenterMarker;
                                    break;
                                case ASPECT_MARKER:
                                    assistFavoriteCategory = AssistFeature.AspectMarker;
                                    break;
                                case ASPECT_SAFETY_ZONE:
                                    assistFavoriteCategory = AssistFeature.AspectSafetyZone;
                                    break;
                                case SNAPSHOT:
                                    assistFavoriteCategory = AssistFeature.Snapshot;
                                    break;
                                case ROTATION:
                                    assistFavoriteCategory = AssistFeature.Rotation;
                                    break;
                                case HORIZONTAL_FLIP:
                                    assistFavoriteCategory = AssistFeature.FlipHorizontal;
                                    break;
                                case EL_ZONE:
                                    assistFavoriteCategory = AssistFeature.ElZone;
                                    break;
                                case OVERLAY:
                                    assistFavoriteCategory = AssistFeature.ImageOverlay;
                                    break;
                                case VECTOR_SCOPE:
                                    assistFavoriteCategory = AssistFeature.VectorScope;
                                    break;
                                default:
                                    Preconditions.unreachable();
                                    return;
                            }
                            // itemNumber reports how many favourites the assist settings hold after the
                            // change above.
                            int size = monitorFragment.cameraState.assistSettings.getFavoriteTypes().size();
                            // When sending is not allowed, only a debug line with a method name
                            // taken from the current stack trace is written. The camera and
                            // overlay changes above have already been applied and stay in place.
                            if (!LogPolicy.isSendAllowed()) {
                                DebugLog.logDebugCall(CodeTables.joinStrings("not allowed to send log. methodName: ",
                                        Thread.currentThread().getStackTrace()[2].getMethodName().toString()));
                                return;
                            }
                            // All four values are strings. mode is always "Single" in this
                            // listener, and itemNumber is the favourite count converted with
                            // String.valueOf.
                            favoriteButtonClickedEvent.setObject("status", enableState.toString());
                            favoriteButtonClickedEvent.setObject("mode", "Single");
                            favoriteButtonClickedEvent.setObject("favoriteFunction", assistFavoriteCategory.toString());
                            favoriteButtonClickedEvent.setObject("itemNumber", String.valueOf(size));
                            LogPolicy.send(favoriteButtonClickedEvent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unlike kind 0, the panel gets no getClass check, so a null owner fails when
                // itemsLiveData is read.
                AssistSettingsPanel panel2 = this.owner;
                AssistListItem item2 = this.item;
                compoundButton.getClass();
                androidx.lifecycle.MutableLiveData liveData2 = panel2.itemsLiveData;
                // Items without a check box (checked null) are never toggled by this branch.
                if (item2.checked != null) {
                    Object items3 = liveData2.getValue();
                    items3.getClass();
                    Iterator it3 = ((Iterable) items3).iterator();
                    Object obj3;
                    while (true) {
                        if (!it3.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it3.next();
                        if (Objects.equals(obj3, item2)) {
                            break;
                        }
                    }
                    AssistListItem assistItem4 = (AssistListItem) obj3;
                    // An unchanged checked value returns before any list copy or camera call; a missing item
                    // does not stop the update.
                    if (assistItem4 != null ? Objects.equals(assistItem4.checked, isChecked) : false) {
                        return;
                    }
                    // The list is read again to build the replacement. Entries are copied into a
                    // new list rather than edited, so the old list and its entries are left
                    // unchanged.
                    Object items4 = liveData2.getValue();
                    items4.getClass();
                    Iterable iterable = (Iterable) items4;
                    // Builds a new list of the same length. Every entry whose name equals item2's
                    // and whose checked value differs is replaced by a copy, not only the first
                    // match. All other entries, nulls included, are kept.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (AssistListItem assistItem5 : (Iterable<AssistListItem>) iterable) {
                        // Matching here is by name, while the search above used Objects.equals, so
                        // entries that share the name but differ in other fields also get the new
                        // value.
                        if (assistItem5 != null ? assistItem5.name.equals(item2.name) : false) {
                            if (!Objects.equals(assistItem5.checked, isChecked)) {
                                // The copy takes the new checked value and every other field from
                                // the old entry, except the two positional arguments after
                                // detailVisible, which are passed as false.
                                assistItem5 = new AssistListItem(assistItem5.name, isChecked, assistItem5.checkEnabled, assistItem5.selected, assistItem5.enabled,
                                        assistItem5.valueText, assistItem5.valueVisible, assistItem5.iconResId, assistItem5.actionIconResId,
                                        assistItem5.actionEnabled, assistItem5.settingsVisible, assistItem5.noteVisible, assistItem5.infoVisible,
                                        assistItem5.detailVisible, false, false, assistItem5.type, assistItem5.expanded);
                            }
                        }
                        arrayList.add(assistItem5);
                    }
                    // setValue replaces the list and notifies observers; LiveData requires this
                    // call on the main thread.
                    liveData2.setValue(arrayList);
                    // As in kind 0, -1 ends the toggle here, after the new list has already been
                    // set.
                    int n2 = panel2.indexOfItem(item2);
                    if (n2 != -1) {
                        AssistHost assistHost2 = panel2.assistController;
                        if (assistHost2 != null) {
                            MonitorFragment monitorFragment2 = assistHost2.fragment;
                            AssistType type2 = MonitorFragment.findAssistTypeAt(monitorFragment2, n2);
                            // Switches the type on or off (kind 0 changes the favourites), and unlike
                            // kind 0 it makes no updateTitle call.
                            monitorFragment2.cameraState.updateAssistDisplay(type2, isChecked);
                            // As in kind 0, the overlay and layout calls come after the camera
                            // state change, so they see the switched state.
                            monitorFragment2.focusMapOverlay.updateItemStates(monitorFragment2.buildAssistItems());
                            monitorFragment2.monitorLayoutController.applyAssistSettings(monitorFragment2.cameraState.assistSettings);
                            // The change is reported through a command object instead of the event
                            // used by kind 0; Enable or Disable follows isChecked.
                            RemoteControlFunctionCommand remoteControlFunctionCommand = new RemoteControlFunctionCommand();
                            if (isChecked) {
                                actionKind = EnableStateAlt.Enable;
                            } else {
                                actionKind = EnableStateAlt.Disable;
                            }
                            // This is the same type-to-feature mapping as kind 0, and its result
                            // is passed as the feature argument of reportStatus.
                            switch (type2) {
                                case GAMMA_DISPLAY_ASSIST:
                                    assistFavoriteCategory = AssistFeature.GammaDisplayAssist;
                                    break;
                                case WAVEFORM:
                                    assistFavoriteCategory = AssistFeature.Waveform;
                                    break;
                                case HISTOGRAM:
                                    assistFavoriteCategory = AssistFeature.Histogram;
                                    break;
                                case FALSE_COLOR:
                                    assistFavoriteCategory = AssistFeature.FalseColor;
                                    break;
                                case ZEBRA:
                                    assistFavoriteCategory = AssistFeature.Zebra;
                                    break;
                                case FOCUS_MAP:
                                    assistFavoriteCategory = AssistFeature.FocusMap;
                                    break;
                                case DE_SQUEEZE:
                                    assistFavoriteCategory = AssistFeature.Desqueeze;
                                    break;
                                case GUIDE_FRAME:
                                    assistFavoriteCategory = AssistFeature.GridLine;
                                    break;
                                case CENTER_MARKER:
                                    assistFavoriteCategory = AssistFeature.CenterMarker;
                                    break;
                                case ASPECT_MARKER:
                                    assistFavoriteCategory = AssistFeature.AspectMarker;
                                    break;
                                case ASPECT_SAFETY_ZONE:
                                    assistFavoriteCategory = AssistFeature.AspectSafetyZone;
                                    break;
                                case SNAPSHOT:
                                    assistFavoriteCategory = AssistFeature.Snapshot;
                                    break;
                                case ROTATION:
                                    assistFavoriteCategory = AssistFeature.Rotation;
                                    break;
                                case HORIZONTAL_FLIP:
                                    assistFavoriteCategory = AssistFeature.FlipHorizontal;
                                    break;
                                case EL_ZONE:
                                    assistFavoriteCategory = AssistFeature.ElZone;
                                    break;
                                case OVERLAY:
                                    assistFavoriteCategory = AssistFeature.ImageOverlay;
                                    break;
                                case VECTOR_SCOPE:
                                    assistFavoriteCategory = AssistFeature.VectorScope;
                                    break;
                                default:
                                    Preconditions.unreachable();
                                    return;
                            }
                            // Despite its name, this variable holds the fragment's cameraState,
                            // the ScreenState that also supplies forMonitorOnly for the report.
                            ScreenState assistSettings = monitorFragment2.cameraState;
                            // The high-res status reported follows the camera state's HDMI/UVC flag at
                            // the time of the toggle.
                            if (assistSettings.hdmiUvcMode) {
                                highResStatus = HighResStatus.Enable;
                            } else {
                                highResStatus = HighResStatus.Disable;
                            }
                            // No LogPolicy.isSendAllowed() check is made in this branch before
                            // reporting.
                            remoteControlFunctionCommand.reportStatus(actionKind, assistFavoriteCategory, highResStatus, assistSettings.forMonitorOnly, monitorFragment2.getAssistTypeLabel(type2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
