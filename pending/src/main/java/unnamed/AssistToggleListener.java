package unnamed;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

/**
 * Handles a toggle on one row of the assist settings panel. When kind is 0, flag d of the matching
 * item is changed in place. Any other kind replaces matching items with copies carrying the new b
 * value and sets the new list. owner is dereferenced without a null check in both branches.
 */
public final class AssistToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public AssistSettingsPanel owner;
    public AssistListItem item;

    public AssistToggleListener(int i) {
        this.kind = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EnableStateAlt actionKind;
        HighResStatus highResStatus;
        AssistFeature assistFavoriteCategory;
        switch (this.kind) {
            case 0:
                AssistSettingsPanel panel = this.owner;
                AssistListItem item = this.item;
                // Only forces a NullPointerException on a null button; the button is not used
                // otherwise.
                compoundButton.getClass();
                panel.getClass();
                androidx.lifecycle.MutableLiveData liveData = panel.itemsLiveData;
                Object items = liveData.getValue();
                items.getClass();
                Iterator it = ((Iterable) items).iterator();
                Object obj;
                // Linear search for the first entry where ir1.b(entry, item) is true; obj stays
                // null when none matches.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (ir1.b((AssistListItem) obj, item)) {
                        break;
                    }
                }
                AssistListItem assistItem = (AssistListItem) obj;
                // A repeated callback with an unchanged d does nothing. A missing item does not
                // stop the update.
                if (assistItem == null || assistItem.d != isChecked) {
                    // Searches a fresh read of the list again and changes the match in place; no
                    // new list is set in this branch.
                    Object items2 = liveData.getValue();
                    items2.getClass();
                    Object found = null;
                    for (Object next : (Iterable) items2) {
                        if (ir1.b((AssistListItem) next, item)) {
                            found = next;
                            break;
                        }
                    }
                    AssistListItem assistItem2 = (AssistListItem) found;
                    if (assistItem2 != null) {
                        assistItem2.d = isChecked;
                    }
                    // indexOfItem gives -1 when the item is absent, and then nothing more happens.
                    // The index picks the assist type from the monitor fragment.
                    int n = panel.indexOfItem(item);
                    if (n != -1) {
                        AssistHost assistHost = panel.assistController;
                        // Without a controller, the item's d is already changed but camera state
                        // and overlays are left as they were.
                        if (assistHost != null) {
                            MonitorFragment monitorFragment = assistHost.a;
                            AssistType type = MonitorFragment.assistTypeAt(monitorFragment, n);
                            // The state must be updated first, because the overlay rebuild, the
                            // count and the layout update below all read cameraState.
                            monitorFragment.cameraState.l(type, isChecked);
                            monitorFragment.focusMapOverlay.u(monitorFragment.buildAssistItems());
                            monitorFragment.focusMapOverlay.t(monitorFragment.cameraState.g.b().size());
                            monitorFragment.monitorLayoutController.U2(monitorFragment.cameraState.g);
                            // Built before the mapping, but sent only if the type maps to a
                            // category and sending is allowed.
                            FavoriteButtonClickedEvent favoriteButtonClickedEvent = new FavoriteButtonClickedEvent(FavoriteButtonClickedEvent.FIELDS);
                            EnableStateAlt enableState = isChecked ? EnableStateAlt.Enable : EnableStateAlt.Disable;
                            type.getClass();
                            // Each AssistType maps to the AssistFeature of the same name; any other
                            // type goes to ErrorHandler.h() and returns without logging.
                            switch (type) {
                                case GammaDisplayAssist:
                                    assistFavoriteCategory = AssistFeature.GammaDisplayAssist;
                                    break;
                                case Waveform:
                                    assistFavoriteCategory = AssistFeature.Waveform;
                                    break;
                                case Histogram:
                                    assistFavoriteCategory = AssistFeature.Histogram;
                                    break;
                                case FalseColor:
                                    assistFavoriteCategory = AssistFeature.FalseColor;
                                    break;
                                case Zebra:
                                    assistFavoriteCategory = AssistFeature.Zebra;
                                    break;
                                case FocusMap:
                                    assistFavoriteCategory = AssistFeature.FocusMap;
                                    break;
                                case Desqueeze:
                                    assistFavoriteCategory = AssistFeature.Desqueeze;
                                    break;
                                case GridLine:
                                    assistFavoriteCategory = AssistFeature.GridLine;
                                    break;
                                case CenterMarker:
                                    assistFavoriteCategory = AssistFeature.CenterMarker;
                                    break;
                                case AspectMarker:
                                    assistFavoriteCategory = AssistFeature.AspectMarker;
                                    break;
                                case AspectSafetyZone:
                                    assistFavoriteCategory = AssistFeature.AspectSafetyZone;
                                    break;
                                case Snapshot:
                                    assistFavoriteCategory = AssistFeature.Snapshot;
                                    break;
                                case Rotation:
                                    assistFavoriteCategory = AssistFeature.Rotation;
                                    break;
                                case FlipHorizontal:
                                    assistFavoriteCategory = AssistFeature.FlipHorizontal;
                                    break;
                                case ElZone:
                                    assistFavoriteCategory = AssistFeature.ElZone;
                                    break;
                                case ImageOverlay:
                                    assistFavoriteCategory = AssistFeature.ImageOverlay;
                                    break;
                                case VectorScope:
                                    assistFavoriteCategory = AssistFeature.VectorScope;
                                    break;
                                default:
                                    ErrorHandler.h();
                                    return;
                            }
                            // itemNumber reports how many entries cameraState.g holds after the
                            // change above.
                            int size = monitorFragment.cameraState.g.b().size();
                            // When sending is not allowed, the method name at stack index 2 is
                            // written to AppLog instead and no event is sent.
                            if (!LogPolicy.isSendAllowed()) {
                                DebugLog.logDebugCall(StringHelper.concat("not allowed to send log. methodName: ",
                                        Thread.currentThread().getStackTrace()[2].getMethodName().toString()));
                                return;
                            }
                            favoriteButtonClickedEvent.setObject("status", enableState.toString());
                            // mode is always "Single" in this branch.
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
                AssistSettingsPanel panel2 = this.owner;
                AssistListItem item2 = this.item;
                compoundButton.getClass();
                androidx.lifecycle.MutableLiveData liveData2 = panel2.itemsLiveData;
                // Items whose b is null are never toggled by this branch.
                if (item2.b != null) {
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
                        if (ir1.b((AssistListItem) obj3, item2)) {
                            break;
                        }
                    }
                    AssistListItem assistItem4 = (AssistListItem) obj3;
                    // An unchanged b returns before any list copy or camera call; a missing item
                    // does not stop the update.
                    if (assistItem4 != null ? ir1.b(assistItem4.b, Boolean.valueOf(isChecked)) : false) {
                        return;
                    }
                    Object items4 = liveData2.getValue();
                    items4.getClass();
                    Iterable iterable = (Iterable) items4;
                    // Builds a new list of the same length. Every entry whose a equals item2.a and
                    // whose b differs is replaced by a copy from AssistListItem.a, not only the
                    // first match. All other entries, nulls included, are kept.
                    ArrayList arrayList = new ArrayList(n70.g0(iterable));
                    for (AssistListItem assistItem5 : (Iterable<AssistListItem>) iterable) {
                        if (assistItem5 != null ? assistItem5.a.equals(item2.a) : false) {
                            if (!ir1.b(assistItem5.b, Boolean.valueOf(isChecked))) {
                                assistItem5 = AssistListItem.a(assistItem5, isChecked, false, 524285);
                            }
                        }
                        arrayList.add(assistItem5);
                    }
                    // Sets the copied list as the new value; the old item objects are not
                    // modified.
                    liveData2.setValue(arrayList);
                    int n2 = panel2.indexOfItem(item2);
                    if (n2 != -1) {
                        AssistHost assistHost2 = panel2.assistController;
                        if (assistHost2 != null) {
                            MonitorFragment monitorFragment2 = assistHost2.a;
                            AssistType type2 = MonitorFragment.assistTypeAt(monitorFragment2, n2);
                            // Uses cameraState.k where kind 0 uses cameraState.l, and unlike kind
                            // 0 it makes no focusMapOverlay.t call.
                            monitorFragment2.cameraState.k(type2, isChecked);
                            monitorFragment2.focusMapOverlay.u(monitorFragment2.buildAssistItems());
                            monitorFragment2.monitorLayoutController.U2(monitorFragment2.cameraState.g);
                            RemoteControlFunctionCommand remoteControlFunctionCommand = new RemoteControlFunctionCommand();
                            if (isChecked) {
                                actionKind = EnableStateAlt.Enable;
                            } else {
                                actionKind = EnableStateAlt.Disable;
                            }
                            switch (type2) {
                                case GammaDisplayAssist:
                                    assistFavoriteCategory = AssistFeature.GammaDisplayAssist;
                                    break;
                                case Waveform:
                                    assistFavoriteCategory = AssistFeature.Waveform;
                                    break;
                                case Histogram:
                                    assistFavoriteCategory = AssistFeature.Histogram;
                                    break;
                                case FalseColor:
                                    assistFavoriteCategory = AssistFeature.FalseColor;
                                    break;
                                case Zebra:
                                    assistFavoriteCategory = AssistFeature.Zebra;
                                    break;
                                case FocusMap:
                                    assistFavoriteCategory = AssistFeature.FocusMap;
                                    break;
                                case Desqueeze:
                                    assistFavoriteCategory = AssistFeature.Desqueeze;
                                    break;
                                case GridLine:
                                    assistFavoriteCategory = AssistFeature.GridLine;
                                    break;
                                case CenterMarker:
                                    assistFavoriteCategory = AssistFeature.CenterMarker;
                                    break;
                                case AspectMarker:
                                    assistFavoriteCategory = AssistFeature.AspectMarker;
                                    break;
                                case AspectSafetyZone:
                                    assistFavoriteCategory = AssistFeature.AspectSafetyZone;
                                    break;
                                case Snapshot:
                                    assistFavoriteCategory = AssistFeature.Snapshot;
                                    break;
                                case Rotation:
                                    assistFavoriteCategory = AssistFeature.Rotation;
                                    break;
                                case FlipHorizontal:
                                    assistFavoriteCategory = AssistFeature.FlipHorizontal;
                                    break;
                                case ElZone:
                                    assistFavoriteCategory = AssistFeature.ElZone;
                                    break;
                                case ImageOverlay:
                                    assistFavoriteCategory = AssistFeature.ImageOverlay;
                                    break;
                                case VectorScope:
                                    assistFavoriteCategory = AssistFeature.VectorScope;
                                    break;
                                default:
                                    ErrorHandler.h();
                                    return;
                            }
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
