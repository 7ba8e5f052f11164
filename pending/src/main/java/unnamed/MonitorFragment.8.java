package unnamed;

import android.net.Uri;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

public class MonitorFragment extends BaseDeviceFragment {
    public SelectItemDialogPresenter touchFunctionDialog;

    public AssistDialog assistDialog;
    public List itemList;
    public Uri uri = null;
    public final Qualifier qualifier;
    public ScreenState cameraState;

    /**
     * Builds one row per supported assist type. Group headers (ItemType2.Parent) are added before
     * their Child rows, so the order of the blocks below is the order of the list.
     */
    public final ArrayList buildAssistItems() {
        ArrayList assistItems = new ArrayList();
        BindEvent bindEvent = this.cameraState.assistSettings;
        // Fewer than six shown types leaves room to select another one
        boolean canSelectMore = bindEvent.getShownTypes().size() < 6;

        // --- FOCUS_MAP ---
        if (bindEvent.isSupported(AssistType.FOCUS_MAP)) {
            FocusMapData focusMapSetting = bindEvent.focusMapSetting;
            ItemType2 itemType = ItemType2.None;
            String title = AssistType.FOCUS_MAP.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.FOCUS_MAP).enabled;
            boolean selected = bindEvent.getState(AssistType.FOCUS_MAP).selected;
            // The detail reads "<label> : <focus map position>". The last flag set here is true
            // only when the state is enabled and the focus map setting is active.
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.FOCUS_MAP).selected || canSelectMore, w().getString(R.string.DISAVE_008_14_2) + " : " + ((FocusMapPinP) focusMapSetting.value).getString(w()), true, AssistType.FOCUS_MAP.getImageResourceId(), null, true, true, bindEvent.getState(AssistType.FOCUS_MAP).enabled && focusMapSetting.active, false, false, false, false, itemType, false));
        }

        // --- EL_ZONE ---
        if (bindEvent.isSupported(AssistType.EL_ZONE)) {
            ItemType2 itemType = ItemType2.None;
            String title = AssistType.EL_ZONE.getString(w());
            // The row counts as enabled only if the camera reports it enabled and available and
            // the subscription has EL_ZONE. Without the feature the row is still added, but as
            // unavailable, and the !hasFeature flag further down is true.
            Boolean enabled = bindEvent.getState(AssistType.EL_ZONE).enabled && bindEvent.getState(AssistType.EL_ZONE).available && SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE);
            boolean available = bindEvent.getState(AssistType.EL_ZONE).available && SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE);
            boolean selected = bindEvent.getState(AssistType.EL_ZONE).selected;
            boolean selectable = bindEvent.getState(AssistType.EL_ZONE).selected || canSelectMore;
            // EL_ZONE passes no detail text (null, false), unlike the value-showing rows.
            assistItems.add(new AssistItem2(title, enabled, available, selected, selectable, null, false, AssistType.EL_ZONE.getImageResourceId(), null, true, false, false, true, !SubscriptionUtil.hasFeature(CameraFeature.EL_ZONE), true, false, itemType, false));
        }

        // --- FALSE_COLOR ---
        if (bindEvent.isSupported(AssistType.FALSE_COLOR)) {
            ColorInfo falseColorSetting = bindEvent.falseColorSetting;
            ItemType2 itemType = ItemType2.None;
            String title = AssistType.FALSE_COLOR.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.FALSE_COLOR).enabled;
            boolean selected = bindEvent.getState(AssistType.FALSE_COLOR).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.FALSE_COLOR).selected || canSelectMore, falseColorSetting.value.getString(w()), true, AssistType.FALSE_COLOR.getImageResourceId(), null, true, true, false, false, false, false, false, itemType, false));
        }

        // --- ZEBRA ---
        if (bindEvent.isSupported(AssistType.ZEBRA)) {
            AssistSettings4 zebraSetting = bindEvent.zebraSetting;
            // ZEBRA1 shows level and range, while any other type shows only the ZEBRA2 level. For
            // example, level 70 and range 5 give "<ZEBRA1> (70%±5)", and a ZEBRA2 level of 100
            // gives "<ZEBRA2> (100%)".
            if (zebraSetting.type == ZebraType.ZEBRA1) {
                ItemType2 itemType = ItemType2.None;
                String title = AssistType.ZEBRA.getString(w());
                Boolean enabled = bindEvent.getState(AssistType.ZEBRA).enabled;
                boolean selected = bindEvent.getState(AssistType.ZEBRA).selected;
                boolean selectable = bindEvent.getState(AssistType.ZEBRA).selected || canSelectMore;
                StringBuilder sb = new StringBuilder();
                sb.append(ZebraType.ZEBRA1.getString(w()));
                sb.append(" (");
                sb.append(zebraSetting.zebra1Level);
                sb.append("%±");
                assistItems.add(new AssistItem2(title, enabled, true, selected, selectable, DeviceNameUtil.appendAndBuild(zebraSetting.zebra1Range, ")", sb), true, AssistType.ZEBRA.getImageResourceId(), null, true, true, false, false, false, false, false, itemType, false));
            } else {
                ItemType2 itemType = ItemType2.None;
                String title = AssistType.ZEBRA.getString(w());
                Boolean enabled = bindEvent.getState(AssistType.ZEBRA).enabled;
                boolean selected = bindEvent.getState(AssistType.ZEBRA).selected;
                boolean selectable = bindEvent.getState(AssistType.ZEBRA).selected || canSelectMore;
                StringBuilder sb = new StringBuilder();
                sb.append(ZebraType.ZEBRA2.getString(w()));
                sb.append(" (");
                assistItems.add(new AssistItem2(title, enabled, true, selected, selectable, DeviceNameUtil.appendAndBuild(zebraSetting.zebra2Level, "%)", sb), true, AssistType.ZEBRA.getImageResourceId(), null, true, true, false, false, false, false, false, itemType, false));
            }
        }

        // --- GAMMA_DISPLAY_ASSIST ---
        if (bindEvent.isSupported(AssistType.GAMMA_DISPLAY_ASSIST)) {
            ItemType2 itemType = ItemType2.None;
            String title = AssistType.GAMMA_DISPLAY_ASSIST.getString(w());
            // Enabled requires available as well, so an unavailable gamma assist never shows as
            // enabled, even when its state says enabled.
            boolean enabled = bindEvent.getState(AssistType.GAMMA_DISPLAY_ASSIST).enabled && bindEvent.getState(AssistType.GAMMA_DISPLAY_ASSIST).available;
            boolean available = bindEvent.getState(AssistType.GAMMA_DISPLAY_ASSIST).available;
            boolean selected = bindEvent.getState(AssistType.GAMMA_DISPLAY_ASSIST).selected;
            assistItems.add(new AssistItem2(title, enabled, available, selected, bindEvent.getState(AssistType.GAMMA_DISPLAY_ASSIST).selected || canSelectMore, A(R.string.DISPMENU_000_15), true, AssistType.GAMMA_DISPLAY_ASSIST.getImageResourceId(), null, true, false, false, true, false, false, false, itemType, false));
        }

        // --- SNAPSHOT ---
        if (bindEvent.isSupported(AssistType.SNAPSHOT)) {
            ItemType2 itemType = ItemType2.None;
            String title = AssistType.SNAPSHOT.getString(w());
            // Snapshot passes null for enabled, uses the same icon for both icon slots, and takes
            // its available state from the camera. The !hasFeature flag marks it when the
            // subscription lacks SNAPSHOT.
            assistItems.add(new AssistItem2(title, null, true, bindEvent.getState(AssistType.SNAPSHOT).selected, bindEvent.getState(AssistType.SNAPSHOT).selected || canSelectMore, null, false, AssistType.SNAPSHOT.getImageResourceId(), AssistType.SNAPSHOT.getImageResourceId(), bindEvent.getState(AssistType.SNAPSHOT).available, true, false, false, !SubscriptionUtil.hasFeature(CameraFeature.SNAPSHOT), false, false, itemType, false));
        }

        // --- OVERLAY ---
        if (bindEvent.isSupported(AssistType.OVERLAY)) {
            ItemType2 itemType = ItemType2.None;
            String title = AssistType.OVERLAY.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.OVERLAY).enabled;
            boolean hasFeature = SubscriptionUtil.hasFeature(CameraFeature.OVERLAY);
            boolean selected = bindEvent.getState(AssistType.OVERLAY).selected;
            // The third argument here is the subscription check rather than a camera state.
            // Without OVERLAY the row is added but unavailable.
            assistItems.add(new AssistItem2(title, enabled, hasFeature, selected, bindEvent.getState(AssistType.OVERLAY).selected || canSelectMore, null, false, AssistType.OVERLAY.getImageResourceId(), null, true, true, false, false, !SubscriptionUtil.hasFeature(CameraFeature.OVERLAY), true, false, itemType, false));
        }

        // --- WAVEFORM / HISTOGRAM / VECTOR_SCOPE ---
        if (bindEvent.isSupported(AssistType.WAVEFORM) || bindEvent.isSupported(AssistType.HISTOGRAM) || bindEvent.isSupported(AssistType.VECTOR_SCOPE)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = z().getString(R.string.DISAVE_008_13_2);
            // Header rows pass null for enabled and no icon, are never selected, and are always
            // selectable.
            assistItems.add(new AssistItem2(title, null, true, false, true, null, false, null, null, true, false, false, false, false, false, false, itemType, false));
        }
        // This row depends on the visible state rather than isSupported, unlike its siblings.
        if (bindEvent.getState(AssistType.WAVEFORM).visible) {
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.WAVEFORM.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.WAVEFORM).enabled;
            boolean selected = bindEvent.getState(AssistType.WAVEFORM).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.WAVEFORM).selected || canSelectMore, null, false, AssistType.WAVEFORM.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }
        // The children are appended in the order waveform, vector scope, histogram, whatever order
        // the header's condition lists them in.
        if (bindEvent.isSupported(AssistType.VECTOR_SCOPE)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.VECTOR_SCOPE.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.VECTOR_SCOPE).enabled;
            boolean selected = bindEvent.getState(AssistType.VECTOR_SCOPE).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.VECTOR_SCOPE).selected || canSelectMore, null, false, AssistType.VECTOR_SCOPE.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }
        if (bindEvent.isSupported(AssistType.HISTOGRAM)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.HISTOGRAM.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.HISTOGRAM).enabled;
            boolean selected = bindEvent.getState(AssistType.HISTOGRAM).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.HISTOGRAM).selected || canSelectMore, null, false, AssistType.HISTOGRAM.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }

        // --- CENTER_MARKER / ASPECT_MARKER / ASPECT_SAFETY_ZONE / GUIDE_FRAME ---
        if (bindEvent.isSupported(AssistType.CENTER_MARKER) || bindEvent.isSupported(AssistType.ASPECT_MARKER) || bindEvent.isSupported(AssistType.ASPECT_SAFETY_ZONE) || bindEvent.isSupported(AssistType.GUIDE_FRAME)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = z().getString(R.string.DISAVE_001_9);
            ItemType2 parentType = ItemType2.Parent;
            assistItems.add(new AssistItem2(title, null, true, false, true, null, false, null, null, true, false, false, false, false, false, false, parentType, false));
        }
        // Center marker depends on the visible state, while the other members of this group depend
        // on isSupported.
        if (bindEvent.getState(AssistType.CENTER_MARKER).visible) {
            AssistSettings2 centerMarkerSetting = bindEvent.centerMarkerSetting;
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.CENTER_MARKER.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.CENTER_MARKER).enabled;
            boolean selected = bindEvent.getState(AssistType.CENTER_MARKER).selected;
            // The detail is the current center marker value's label.
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.CENTER_MARKER).selected || canSelectMore, centerMarkerSetting.value.getString(w()), true, AssistType.CENTER_MARKER.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }
        if (bindEvent.isSupported(AssistType.ASPECT_MARKER)) {
            AssistLineSettings assistLineSettings2 = bindEvent.aspectMarkerSetting;
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.ASPECT_MARKER.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.ASPECT_MARKER).enabled;
            boolean selected = bindEvent.getState(AssistType.ASPECT_MARKER).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.ASPECT_MARKER).selected || canSelectMore, assistLineSettings2.value.getString(), true, AssistType.ASPECT_MARKER.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }
        if (bindEvent.isSupported(AssistType.ASPECT_SAFETY_ZONE)) {
            SafetyZoneInfo safetyZoneSetting = bindEvent.safetyZoneSetting;
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.ASPECT_SAFETY_ZONE.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.ASPECT_SAFETY_ZONE).enabled;
            boolean selected = bindEvent.getState(AssistType.ASPECT_SAFETY_ZONE).selected;
            // The detail is the safety zone value with a percent sign, for example 90 gives "90%".
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.ASPECT_SAFETY_ZONE).selected || canSelectMore, DeviceNameUtil.appendAndBuild(safetyZoneSetting.value, "%", new StringBuilder()), true, AssistType.ASPECT_SAFETY_ZONE.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }
        if (bindEvent.isSupported(AssistType.GUIDE_FRAME)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.GUIDE_FRAME.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.GUIDE_FRAME).enabled;
            boolean selected = bindEvent.getState(AssistType.GUIDE_FRAME).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.GUIDE_FRAME).selected || canSelectMore, null, false, AssistType.GUIDE_FRAME.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }

        // --- DE_SQUEEZE / HORIZONTAL_FLIP / ROTATION ---
        if (bindEvent.isSupported(AssistType.DE_SQUEEZE) || bindEvent.isSupported(AssistType.HORIZONTAL_FLIP) || bindEvent.isSupported(AssistType.ROTATION)) {
            ItemType2 itemType = ItemType2.Parent;
            // The header title joins three labels with "/" in the fixed order de-squeeze,
            // horizontal flip, rotation.
            String title = z().getString(R.string.DISPMENU_000_5) + "/" + z().getString(R.string.DISPMENU_000_3) + "/" + z().getString(R.string.ROTATION);
            ItemType2 parentType = ItemType2.Parent;
            assistItems.add(new AssistItem2(title, null, true, false, true, null, false, null, null, true, false, false, false, false, false, false, parentType, false));
        }
        // Like the center marker, de-squeeze is gated on visible rather than isSupported.
        if (bindEvent.getState(AssistType.DE_SQUEEZE).visible) {
            AssistDeSqueezeSetting deSqueezeSetting = bindEvent.deSqueezeSetting;
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.DE_SQUEEZE.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.DE_SQUEEZE).enabled;
            boolean selected = bindEvent.getState(AssistType.DE_SQUEEZE).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.DE_SQUEEZE).selected || canSelectMore, ((DeSqueezeType) deSqueezeSetting.value).getString(w()), true, AssistType.DE_SQUEEZE.getImageResourceId(), null, true, true, false, false, false, false, false, ItemType2.Child, false));
        }
        if (bindEvent.isSupported(AssistType.HORIZONTAL_FLIP)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.HORIZONTAL_FLIP.getString(w());
            Boolean enabled = bindEvent.getState(AssistType.HORIZONTAL_FLIP).enabled;
            boolean selected = bindEvent.getState(AssistType.HORIZONTAL_FLIP).selected;
            assistItems.add(new AssistItem2(title, enabled, true, selected, bindEvent.getState(AssistType.HORIZONTAL_FLIP).selected || canSelectMore, null, false, AssistType.HORIZONTAL_FLIP.getImageResourceId(), null, true, false, false, false, false, false, false, ItemType2.Child, false));
        }
        if (bindEvent.isSupported(AssistType.ROTATION)) {
            ItemType2 itemType = ItemType2.Parent;
            String title = AssistType.ROTATION.getString(w());
            boolean selected = bindEvent.getState(AssistType.ROTATION).selected;
            boolean selectable = bindEvent.getState(AssistType.ROTATION).selected || canSelectMore;
            Integer rotationDefaultIconResId = AssistType.ROTATION.getImageResourceId();
            Integer rotationIconResId = AssistType.ROTATION.getImageResourceId();
            // Rotation passes null for enabled and the same icon for both slots.
            assistItems.add(new AssistItem2(title, null, true, selected, selectable, null, false, rotationDefaultIconResId, rotationIconResId, true, false, false, false, false, false, false, ItemType2.Child, false));
        }

        return assistItems;
    }

    /**
     * Shows the base look list in touchFunctionDialog, or refreshes the items of the dialog
     * already held there.
     */
    public final void updateBaseLookDialog(final BaseLookData baseLookData) {
        Map map = baseLookData.baseLookMap;
        // Copies the map's values into a new list, so later changes to the map do not change the
        // dialog's items.
        LinkedList linkedList = new LinkedList(map.values());
        // The index is computed from the same map, so it has to count positions in the order
        // map.values() iterates, or the wrong row gets selected.
        int selectedIndex = BaseLookData.indexOf(map, baseLookData.currentBaseLook);
        SelectItemDialogPresenter currentDialog = this.touchFunctionDialog;
        if (currentDialog == null) {
            // With no dialog yet, a new one is built, shown, and then kept in touchFunctionDialog,
            // so the next call takes the refresh path.
            SelectItemDialogPresenter presenter = createContextMenu().runOnUI(true);
            presenter.setItems(linkedList);

            presenter.selectOnly(selectedIndex);
            presenter.setSelectedIndex(selectedIndex);
            presenter.selectionMode = 1;
            presenter.resetEllipsize();
            presenter.showMessage(false, A(R.string.PLAYVIEW_008));
            presenter.debugName = "PPLUT User BaseLook Dialog";
            BaseLookCallback baseLookCallback = new BaseLookCallback(6);
            baseLookCallback.fragment = this;
            baseLookCallback.baseLookMap = map;
            // The fence orders the callback's field writes before the store that hands the
            // callback to the presenter, so whoever reads presenter.callback sees fragment and
            // baseLookMap already set.
            VarHandle.storeStoreFence();
            presenter.callback = baseLookCallback;
            MonitorCallback monitorCallback = new MonitorCallback(15);
            monitorCallback.fragment = this;
            // The same ordering applies to the second callback before it is published through
            // presenter.address.
            VarHandle.storeStoreFence();
            presenter.address = monitorCallback;
            presenter.show();
            // The field is assigned only after show() returns.
            this.touchFunctionDialog = presenter;
        } else {
            // When the existing dialog's recycler reports ready, the call returns without
            // replacing the items or the selection.
            if (currentDialog.isRecyclerReady()) {
                return;
            }
            SelectItemDialogPresenter presenter2 = this.touchFunctionDialog;
            // Only the items and the single selection are refreshed here. setSelectedIndex, the
            // selection mode, the message and the callbacks are not set again on this path.
            presenter2.setItems(linkedList);

            presenter2.selectOnly(selectedIndex);

        }
    }
}
