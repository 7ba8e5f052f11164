/*
 * Shows the list of monitor-assist entries and opens the settings popup for whichever entry is
 * chosen. updateItemStates restores each group's open state from stored preferences, sets each
 * entry's enabled flag, and publishes the list through itemsLiveData. indexOfItem finds an entry's
 * position in that published list by name. openAssistSettings turns the position into an
 * AssistType through MonitorFragment.findAssistTypeAt, then builds, wires, shows and centres the
 * popup for that type. Each opened popup is stored in its own MonitorFragment field, and that
 * field stops the same popup from being opened twice. onPreDestroy detaches the list's observers
 * from the binding's lifecycle owner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

/**
 * The constructor only forwards its arguments, and none of the three public fields is assigned in
 * this class, so the code that creates the panel must set them before the methods run.
 * onPreDestroy and updateTitle dereference binding without a null check. openAssistSettings
 * returns quietly when assistController is null, but it still needs a non-null item. indexOfItem
 * and updateItemStates dereference itemsLiveData.
 */
public final class AssistSettingsPanel extends OverlayPopup {

    /**
     * Holds the panel's List<AssistListItem>. indexOfItem reads it, and updateItemStates hands it the
     * refreshed list. It may hold no list yet, which indexOfItem treats as empty.
     */
    public androidx.lifecycle.MutableLiveData itemsLiveData;
    /**
     * Supplies two things: the lifecycle owner whose observers onPreDestroy removes, and the
     * titleText view that updateTitle writes. Both methods read it directly, so a null binding
     * ends either call with a NullPointerException.
     */
    public IdMappedBinding binding;
    /**
     * Gives openAssistSettings its MonitorFragment, through the fragment field. The fragment's
     * per-type popup fields act as open guards. The same controller object is handed to every
     * popup as the host or owner of its callbacks, and the guide frame's colour listener targets
     * it directly. When it is null, openAssistSettings does nothing, even for an item that is
     * found.
     */
    public AssistHost assistController;

    /**
     * Removes every observer of itemsLiveData that was registered with the binding's current
     * lifecycle owner, so those observers no longer receive the list. When the binding reports no
     * owner, nothing is removed. Observers registered under any other owner are not affected by
     * this call.
     */
    @Override
    public final void onPreDestroy() {
        androidx.lifecycle.LifecycleOwner owner = this.binding.getLifecycleOwner();
        if (owner != null) {
            this.itemsLiveData.removeObservers(owner);
        }
    }

    /** Returns the position of the item whose key matches the given item's key, or -1. */
    public final int indexOfItem(AssistListItem item) {
        // The unchecked cast assumes the held value is a List<AssistListItem>. A null value falls
        // through to -1.
        List<AssistListItem> items = (List<AssistListItem>) this.itemsLiveData.getValue();
        if (items != null) {
            int idx = 0;
            // The scan goes in list order and returns at the first equal name, so with duplicate
            // names only the earliest position is found. For example, names [Zebra, Overlay,
            // Zebra] and an item named Zebra give 0. equals is called on each stored name with the
            // argument's name, so a null item compares every entry against null and the loop ends
            // with -1.
            for (AssistListItem q : items) {
                if (q.name.equals(item != null ? item.name : null)) {
                    return idx;
                }
                // idx is raised only after a mismatch, so when the method returns it equals the
                // number of entries skipped. In the example above, an item named Overlay skips one
                // entry and returns 1.
                idx++;
            }
        }
        return -1;
    }

    /** Opens the settings popup of the assist type at the item's position, unless that popup is already open. */
    public final void openAssistSettings(AssistListItem item) {
        // getClass on a null reference throws NullPointerException, so a null item is rejected
        // here before any lookup. indexOfItem on its own would have returned -1 for it.
        item.getClass();
        int idx = indexOfItem(item);
        // -1 covers both a name that is absent from the list and a list that has not been
        // published yet; in either case nothing opens. From here on only the position is used, so
        // the item's place in the published list is what selects the AssistType.
        if (idx != -1) {
            AssistHost controller = this.assistController;
            if (controller != null) {
                MonitorFragment fragment = controller.fragment;
                // Every branch below follows one pattern. It tests a MonitorFragment field for
                // that type, and a non-null field means the popup is already open, so nothing
                // happens. Otherwise it builds the popup, fills it from
                // fragment.cameraState.assistSettings, shows it, stores it in that field, and
                // centres it on focusMapOverlay when that overlay exists. A type that matches no
                // branch opens nothing.
                AssistType item2 = MonitorFragment.findAssistTypeAt(fragment, idx);
                // The false-colour list holds exactly two labels, PATTERN1 then PATTERN2, each the
                // localized string from the fragment's context. The current type is found by
                // comparing its localized string with these labels. For example, a current
                // PATTERN2 gives index 1. A current type whose string matches neither label gives
                // -1, which is what selectOnly then receives.
                if (item2 == AssistType.FALSE_COLOR) {
                    if (fragment.falseColorSelector == null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(FalseColorType.PATTERN1.getString(fragment.getContext()));
                        arrayList.add(FalseColorType.PATTERN2.getString(fragment.getContext()));
                        int indexOf = arrayList.indexOf(fragment.cameraState.assistSettings.falseColor.falseColorType.getString(fragment.getContext()));
                        SelectItemDialogPresenter recyclerPanel = fragment.getLayoutBinder().createRecyclerPanel(false);
                        recyclerPanel.setItems(arrayList);
                        recyclerPanel.selectOnly(indexOf);
                        // The handler keeps the controller and the same label list that the panel
                        // shows, so a selected position refers to the same order of labels. The
                        // constructor argument differs between the two list panels here: 0 for
                        // false colour and 1 for de-squeeze.
                        SelectionHandler selectionHandler = new SelectionHandler(0);
                        selectionHandler.owner = controller;
                        selectionHandler.items = arrayList;
                        // storeStoreFence keeps the stores to the handler's fields from being
                        // reordered past the store that hands the handler to the panel. A reader
                        // that sees the handler therefore also sees its owner and items. Every
                        // listener hand-off below is preceded by the same fence for the same
                        // reason.
                        VarHandle.storeStoreFence();
                        recyclerPanel.callback = selectionHandler;
                        // Each popup's presenter is a HostCallback with the controller as host and
                        // its own constructor number. The numbers are 0 here, 3 for zebra, 4 for
                        // focus map, 5 for de-squeeze, 6 for guide frame, 7 for centre marker, 8
                        // for safety zone, 9 for aspect marker, 10 for snapshot and 2 for the
                        // scopes. The overlay branch uses an OverlayCallback instead.
                        HostCallback hostCallback = new HostCallback(0);
                        hostCallback.host = controller;
                        VarHandle.storeStoreFence();
                        recyclerPanel.presenter = hostCallback;
                        // The width is a pixel size read from a dimension resource, passed with 0
                        // as the second argument, as in every branch. This panel reads
                        // recycler_panel_0141, while the de-squeeze list panel reads
                        // recycler_panel, so the two list panels take their widths from separate
                        // resources.
                        recyclerPanel.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.recycler_panel_0141), 0);
                        recyclerPanel.showMessage(false, fragment.getString(R.string.recycler_panel));
                        recyclerPanel.clearBackground();
                        recyclerPanel.show();
                        // The field is assigned only after show(), so the guard at the top of this
                        // branch sees null until the panel is on screen. From then on, a repeated
                        // call for false colour returns without building a second panel.
                        fragment.falseColorSelector = recyclerPanel;
                        OverlayPopup uiManager = fragment.focusMapOverlay;
                        if (uiManager != null) {
                            // The panel takes the centre point of focusMapOverlay when that
                            // overlay exists. When there is no overlay, setCenter is not called,
                            // and the panel keeps whatever position show() left it in.
                            recyclerPanel.setCenter(uiManager.getCenterPoint());
                        }
                    }
                } else if (item2 == AssistType.ZEBRA) {
                    if (fragment.monitorRecorder == null) {
                        LayoutBinder layoutBinder = fragment.getLayoutBinder();
                        layoutBinder.getClass();
                        // Zebra is the first of the popups built directly rather than through a
                        // LayoutBinder factory. Each of these uses layoutBinder.second as the
                        // parent FrameLayout, layoutBinder.first as the owning fragment, its own
                        // layout resource, and mode 3. The getClass call just above rejects a null
                        // binder. The defaults ZEBRA1, range 1 and an origin anchor are set before
                        // updateZebraView reads the current settings at the end of the wiring.
                        ZebraPanel zebraSettingsPopup = new ZebraPanel((FrameLayout) layoutBinder.second, (BaseDeviceFragment) layoutBinder.first, R.layout.layout_zebra_panel, 3);
                        zebraSettingsPopup.zebraType = ZebraType.ZEBRA1;
                        zebraSettingsPopup.rangeValue = 1;
                        zebraSettingsPopup.anchor = new Point(0, 0);
                        // The content root is found inside touchTarget, and every required child
                        // is then looked up beneath it. id holds either the id about to be checked
                        // or, when a check fails in an else branch, the id that failed. The single
                        // fail call at the end therefore names the first missing view. Some
                        // lookups, such as 2131298353 and 2131298354, run before id is updated and
                        // set it only on failure.
                        View root = zebraSettingsPopup.touchTarget.findViewById(2131297245);
                        FrameLayout rootLayout = (FrameLayout) root;
                        int id = 2131297246;
                        View sliderRoot = Views.bindView(root, 2131297246);
                        if (sliderRoot != null) {
                            // SelectionRequest.bind wraps the view found at the slider id. The
                            // wrapper is stored in the binding holder and not used again here; the
                            // slider that gets configured at the end is the one returned by
                            // getSlider().
                            SelectionRequest topSelectItemSideSelector = SelectionRequest.bind(sliderRoot);
                            id = 2131297247;
                            AlsaceTitleValueView bottomSelectItemSideSelector = (AlsaceTitleValueView) Views.bindView(root, 2131297247);
                            if (bottomSelectItemSideSelector != null) {
                                id = 2131298350;
                                TextView sliderTabContent = (TextView) Views.bindView(root, 2131298350);
                                if (sliderTabContent != null) {
                                    id = 2131298351;
                                    if ((LinearLayout) Views.bindView(root, 2131298351) != null) {
                                        id = 2131298352;
                                        TextView sliderTabContent2 = (TextView) Views.bindView(root, 2131298352);
                                        if (sliderTabContent2 != null) {
                                            AlsaceTitleValueView slider = (AlsaceTitleValueView) Views.bindView(root, 2131298353);
                                            if (slider != null) {
                                                if ((ScrollView) Views.bindView(root, 2131298354) != null) {
                                                    // The holder keeps the two title-value rows, the two
                                                    // tab texts and the slider wrapper. The LinearLayout
                                                    // and ScrollView lookups only confirm that those
                                                    // views exist; they are not stored. The holder is
                                                    // assigned before the layout listener and the click
                                                    // listeners are added.
                                                    ViewBindingHolder binding = new ViewBindingHolder(11);
                                                    binding.content = topSelectItemSideSelector;
                                                    binding.extras = bottomSelectItemSideSelector;
                                                    binding.values = sliderTabContent;
                                                    binding.items = sliderTabContent2;
                                                    binding.extra = slider;
                                                    VarHandle.storeStoreFence();
                                                    zebraSettingsPopup.binding = binding;
                                                    ViewLayoutListener layoutListener = new ViewLayoutListener(4);
                                                    layoutListener.target = zebraSettingsPopup;
                                                    VarHandle.storeStoreFence();
                                                    zebraSettingsPopup.addLayoutListener(layoutListener);
                                                    // Both title-value rows are set up the same way:
                                                    // highlighted value, title colour from the popup's
                                                    // parent context, centred value, and an
                                                    // OptionPickerClickListener holding the popup. The
                                                    // slider row gets the listener numbered 0 and the
                                                    // bottom selector gets the one numbered 1, so each
                                                    // row has its own listener instance.
                                                    slider.setValueHighlighted(true);
                                                    View parentLayout = zebraSettingsPopup.parentLayout;
                                                    slider.setTitleColor(parentLayout.getContext());
                                                    slider.centerValue();
                                                    OptionPickerClickListener valueClickListener = new OptionPickerClickListener(0);
                                                    valueClickListener.panel = zebraSettingsPopup;
                                                    VarHandle.storeStoreFence();
                                                    slider.setValueClickListener(valueClickListener);
                                                    bottomSelectItemSideSelector.setValueHighlighted(true);
                                                    bottomSelectItemSideSelector.setTitleColor(parentLayout.getContext());
                                                    bottomSelectItemSideSelector.centerValue();
                                                    OptionPickerClickListener valueClickListener2 = new OptionPickerClickListener(1);
                                                    valueClickListener2.panel = zebraSettingsPopup;
                                                    VarHandle.storeStoreFence();
                                                    bottomSelectItemSideSelector.setValueClickListener(valueClickListener2);
                                                    // The slider is given the ZEBRA type before its
                                                    // callback is attached. getSlider is called twice,
                                                    // once for each step; both calls go to the same
                                                    // popup.
                                                    zebraSettingsPopup.getSlider().applySliderType(ShutterType.ZEBRA);
                                                    MonitorSliderParts slider2 = zebraSettingsPopup.getSlider();
                                                    ActionDispatcher sliderCallback = new ActionDispatcher(22);
                                                    sliderCallback.delegate = zebraSettingsPopup;
                                                    VarHandle.storeStoreFence();
                                                    slider2.setISliderCallback(sliderCallback);
                                                    VarHandle.storeStoreFence();
                                                    // updateZebraView receives the assistSettings object
                                                    // held in cameraState itself; no copy is made here.
                                                    // It runs after every listener has been attached, so
                                                    // the views it updates already have their handlers.
                                                    zebraSettingsPopup.updateZebraView(fragment.cameraState.assistSettings);
                                                    Owner assistSettingsDataHolder = new Owner();
                                                    assistSettingsDataHolder.host = controller;
                                                    VarHandle.storeStoreFence();
                                                    // The Owner object wraps the controller and becomes
                                                    // the popup's owner. The aspect marker branch stores
                                                    // the same kind of wrapper as its colorPicker, while
                                                    // the focus map and snapshot popups keep a ViewState
                                                    // with the controller instead.
                                                    zebraSettingsPopup.owner = assistSettingsDataHolder;
                                                    HostCallback hostCallback = new HostCallback(3);
                                                    hostCallback.host = controller;
                                                    VarHandle.storeStoreFence();
                                                    zebraSettingsPopup.presenter = hostCallback;
                                                    zebraSettingsPopup.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.zebra_settings_popup), 0);
                                                    zebraSettingsPopup.clearBackground();
                                                    zebraSettingsPopup.show();
                                                    fragment.monitorRecorder = zebraSettingsPopup;
                                                    OverlayPopup focusMapOverlay = fragment.focusMapOverlay;
                                                    if (focusMapOverlay != null) {
                                                        zebraSettingsPopup.setCenter(focusMapOverlay.getCenterPoint());
                                                        // Both paths return, so a fully wired zebra popup
                                                        // never reaches the failure call below. Only a
                                                        // missing view drops out of the nested checks to
                                                        // that call.
                                                        return;
                                                    }
                                                    return;
                                                }
                                                id = 2131298354;
                                            } else {
                                                id = 2131298353;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // getResourceName turns the tracked id into its resource name for the
                        // message. If fail returns, the method returns with the popup neither
                        // shown nor stored, so monitorRecorder stays null and a later call starts
                        // the build again.
                        ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        return;
                    }
                } else {
                    // sliderType is declared ahead of the focus map test because two later
                    // branches use it: the focus map popup applies it to its first slider at 277,
                    // and the scope branch applies it to its only slider at 996.
                    AssistType assistType = AssistType.FOCUS_MAP;
                    ShutterType sliderType = ShutterType.GRAPH_BACKGROUND_OPACITY;
                    if (item2 == assistType) {
                        if (fragment.frameSettings == null) {
                            LayoutBinder layoutBinder = fragment.getLayoutBinder();
                            layoutBinder.getClass();
                            // The focus map popup needs fourteen views under its root. Three
                            // LinearLayouts, a TextView and a ScrollView are only checked for
                            // presence. The value row, pin switch, two titles, two slider wrappers
                            // and two value texts are kept in the holder.
                            FocusMapPanel focusMapLevelSettingSubScreen = new FocusMapPanel((FrameLayout) layoutBinder.second, (BaseDeviceFragment) layoutBinder.first, R.layout.layout_focus_map_panel, 3);
                            View root = focusMapLevelSettingSubScreen.touchTarget.findViewById(2131297137);
                            int id = 2131296765;
                            if ((LinearLayout) Views.bindView(root, 2131296765) != null) {
                                id = 2131296766;
                                AlsaceTitleValueView settingsView = (AlsaceTitleValueView) Views.bindView(root, 2131296766);
                                if (settingsView != null) {
                                    id = 2131296767;
                                    if ((LinearLayout) Views.bindView(root, 2131296767) != null) {
                                        id = 2131296768;
                                        if ((LinearLayout) Views.bindView(root, 2131296768) != null) {
                                            id = 2131296769;
                                            CompoundButton switchCompat = (SwitchCompat) Views.bindView(root, 2131296769);
                                            if (switchCompat != null) {
                                                id = 2131296770;
                                                if ((TextView) Views.bindView(root, 2131296770) != null) {
                                                    id = 2131296771;
                                                    if ((ScrollView) Views.bindView(root, 2131296771) != null) {
                                                        id = 2131297135;
                                                        TextView textView = (TextView) Views.bindView(root, 2131297135);
                                                        if (textView != null) {
                                                            TextView textView2 = (TextView) Views.bindView(root, 2131297136);
                                                            if (textView2 != null) {
                                                                FrameLayout rootLayout = (FrameLayout) root;
                                                                View opacitySliderRoot = Views.bindView(root, 2131297138);
                                                                if (opacitySliderRoot != null) {
                                                                    // Each slider root is wrapped by
                                                                    // SelectionRequest.bind, and its sliderParts are
                                                                    // cast to MonitorSliderPartsLandscape. Any other
                                                                    // slider class at that id ends the call with a
                                                                    // ClassCastException before the holder is built.
                                                                    SelectionRequest selectionRequest = SelectionRequest.bind(opacitySliderRoot);
                                                                    MonitorSliderParts monitorSliderParts = (MonitorSliderPartsLandscape) selectionRequest.sliderParts;
                                                                    View focusMapSliderRoot = Views.bindView(root, 2131297139);
                                                                    if (focusMapSliderRoot != null) {
                                                                        SelectionRequest selectionRequest2 = SelectionRequest.bind(focusMapSliderRoot);
                                                                        MonitorSliderParts monitorSliderParts2 = (MonitorSliderPartsLandscape) selectionRequest2.sliderParts;
                                                                        TextView textView3 = (TextView) Views.bindView(root, 2131297140);
                                                                        if (textView3 != null) {
                                                                            TextView textView4 = (TextView) Views.bindView(root, 2131297141);
                                                                            if (textView4 != null) {
                                                                                // The two sliders and their titles and values are
                                                                                // the horizontal and vertical pairs that FocusMapPanel
                                                                                // reads, in view order.
                                                                                FocusMapViews binding = new FocusMapViews();
                                                                                binding.focusMapValue = settingsView;
                                                                                binding.pinSwitch = switchCompat;
                                                                                binding.horizontalTitle = textView;
                                                                                binding.verticalTitle = textView2;
                                                                                binding.horizontalSlider = selectionRequest;
                                                                                binding.verticalSlider = selectionRequest2;
                                                                                binding.horizontalValue = textView3;
                                                                                binding.verticalValue = textView4;
                                                                                VarHandle.storeStoreFence();
                                                                                focusMapLevelSettingSubScreen.views = binding;
                                                                                // The touch point at the origin, the HIGH_RESOLUTION
                                                                                // type and the pin Off state are set before bindData
                                                                                // runs at the end of the wiring, which receives the
                                                                                // current settings.
                                                                                focusMapLevelSettingSubScreen.touchPoint = new Point(0, 0);
                                                                                focusMapLevelSettingSubScreen.focusMapType = FocusMapType.HIGH_RESOLUTION;
                                                                                focusMapLevelSettingSubScreen.pin = FocusMapPinP.Off;
                                                                                ViewLayoutListener layoutListener = new ViewLayoutListener(2);
                                                                                layoutListener.target = focusMapLevelSettingSubScreen;
                                                                                VarHandle.storeStoreFence();
                                                                                focusMapLevelSettingSubScreen.addLayoutListener(layoutListener);
                                                                                // The two sliders are set up differently. The
                                                                                // wrapper stored as verticalSlider gets
                                                                                // FOCUS_MAP_OPACITY with a SliderCallbackRouter
                                                                                // numbered 17. The one stored as horizontalSlider
                                                                                // gets GRAPH_BACKGROUND_OPACITY with a
                                                                                // CallbackForwarder also numbered 17. Swapping these
                                                                                // two calls swaps the types between the sliders.
                                                                                monitorSliderParts2.applySliderType(ShutterType.FOCUS_MAP_OPACITY);
                                                                                SliderCallbackRouter focusMapSliderCallback = new SliderCallbackRouter(17);
                                                                                focusMapSliderCallback.target = focusMapLevelSettingSubScreen;
                                                                                VarHandle.storeStoreFence();
                                                                                monitorSliderParts2.setISliderCallback(focusMapSliderCallback);
                                                                                monitorSliderParts.applySliderType(sliderType);
                                                                                CallbackForwarder opacitySliderCallback = new CallbackForwarder(17);
                                                                                opacitySliderCallback.target = focusMapLevelSettingSubScreen;
                                                                                VarHandle.storeStoreFence();
                                                                                monitorSliderParts.setISliderCallback(opacitySliderCallback);
                                                                                CheckedChangeListener checkedListener = new CheckedChangeListener(1);
                                                                                checkedListener.target = focusMapLevelSettingSubScreen;
                                                                                VarHandle.storeStoreFence();
                                                                                // The pin switch reports changes through a
                                                                                // CheckedChangeListener numbered 1 that holds the
                                                                                // popup. It is attached before bindData, so any
                                                                                // change bindData makes to the switch's checked
                                                                                // state reaches this listener.
                                                                                switchCompat.setOnCheckedChangeListener(checkedListener);
                                                                                settingsView.setValueHighlighted(true);
                                                                                settingsView.setTitleColor(focusMapLevelSettingSubScreen.parentLayout.getContext());
                                                                                settingsView.centerValue();
                                                                                ViewClickListener valueClickListener = new ViewClickListener(11);
                                                                                valueClickListener.target = focusMapLevelSettingSubScreen;
                                                                                VarHandle.storeStoreFence();
                                                                                // The value row is highlighted, coloured from the
                                                                                // popup's parent context and centred, and its clicks
                                                                                // go to a ViewClickListener numbered 11 that holds
                                                                                // the popup.
                                                                                settingsView.setValueClickListener(valueClickListener);
                                                                                VarHandle.storeStoreFence();
                                                                                // bindData is the last step that touches views: it
                                                                                // runs after the layout listener, both slider
                                                                                // callbacks, the switch listener and the click
                                                                                // listener are in place.
                                                                                focusMapLevelSettingSubScreen.bindData(fragment.cameraState.assistSettings);
                                                                                ViewState viewState = new ViewState();
                                                                                viewState.host = controller;
                                                                                VarHandle.storeStoreFence();
                                                                                // host2 holds a ViewState that wraps the controller,
                                                                                // separate from the HostCallback presenter set just
                                                                                // below.
                                                                                focusMapLevelSettingSubScreen.host2 = viewState;
                                                                                HostCallback hostCallback = new HostCallback(4);
                                                                                hostCallback.host = controller;
                                                                                VarHandle.storeStoreFence();
                                                                                focusMapLevelSettingSubScreen.presenter = hostCallback;
                                                                                // The width is read from the
                                                                                // focus_map_level_setting_sub_screen dimension; the
                                                                                // scope popups read the same resource at 1024, so
                                                                                // changing it resizes both.
                                                                                focusMapLevelSettingSubScreen.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.focus_map_level_setting_sub_screen), 0);
                                                                                focusMapLevelSettingSubScreen.clearBackground();
                                                                                focusMapLevelSettingSubScreen.show();
                                                                                fragment.frameSettings = focusMapLevelSettingSubScreen;
                                                                                OverlayPopup viewController = fragment.focusMapOverlay;
                                                                                if (viewController != null) {
                                                                                    focusMapLevelSettingSubScreen.setCenter(viewController.getCenterPoint());
                                                                                    return;
                                                                                }
                                                                                return;
                                                                            }
                                                                            id = 2131297141;
                                                                        } else {
                                                                            id = 2131297140;
                                                                        }
                                                                    } else {
                                                                        id = 2131297139;
                                                                    }
                                                                } else {
                                                                    id = 2131297138;
                                                                }
                                                            } else {
                                                                id = 2131297136;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This is reached only when one of the fourteen lookups fails. id
                            // names the first failure, and frameSettings is left null, so a later
                            // call tries again.
                            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return;
                        }
                    } else if (item2 == AssistType.DE_SQUEEZE) {
                        // De-squeeze reuses the list-panel pattern of false colour, with labels
                        // from getDeSqueezeTypeLabels. The current value is cast to DeSqueezeType,
                        // and its localized string is located among the labels. A value that
                        // matches no label gives -1. A value of another type raises
                        // ClassCastException.
                        if (fragment.cameraSource == null) {
                            ArrayList deSqueezeTypeLabels = fragment.getDeSqueezeTypeLabels();
                            int indexOf2 = deSqueezeTypeLabels.indexOf(((DeSqueezeType) fragment.cameraState.assistSettings.deSqueeze.value).getString(fragment.getContext()));
                            SelectItemDialogPresenter recyclerPanel = fragment.getLayoutBinder().createRecyclerPanel(false);
                            recyclerPanel.setItems(deSqueezeTypeLabels);
                            recyclerPanel.selectOnly(indexOf2);
                            // The SelectionHandler numbered 1 keeps the same label list that the
                            // panel was given, so a selected position refers back to that list.
                            SelectionHandler selectionHandler = new SelectionHandler(1);
                            selectionHandler.owner = controller;
                            selectionHandler.items = deSqueezeTypeLabels;
                            VarHandle.storeStoreFence();
                            recyclerPanel.callback = selectionHandler;
                            HostCallback hostCallback = new HostCallback(5);
                            hostCallback.host = controller;
                            VarHandle.storeStoreFence();
                            recyclerPanel.presenter = hostCallback;
                            // The width comes from recycler_panel, while the false-colour panel
                            // reads recycler_panel_0141. There is no showMessage call on this
                            // path.
                            recyclerPanel.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.recycler_panel), 0);
                            recyclerPanel.clearBackground();
                            recyclerPanel.show();
                            fragment.cameraSource = recyclerPanel;
                            OverlayPopup layoutController2 = fragment.focusMapOverlay;
                            if (layoutController2 != null) {
                                recyclerPanel.setCenter(layoutController2.getCenterPoint());
                            }
                        }
                    } else if (item2 == AssistType.GUIDE_FRAME) {
                        // The guide frame dialog comes from the binder's createButtonGrid and
                        // starts on the current guide frame colour. The cast requires
                        // guideFrame.value to be a LineColor. Its colour listener, a
                        // CallbackForwarder numbered 28, targets the controller, whereas the
                        // listeners in the other branches target their popup.
                        if (fragment.exposureControl == null) {
                            ExposureLockController colorDialog = fragment.getLayoutBinder().createButtonGrid();
                            colorDialog.setLineColor((LineColor) fragment.cameraState.assistSettings.guideFrame.value);
                            CallbackForwarder colorListener = new CallbackForwarder(28);
                            colorListener.target = controller;
                            VarHandle.storeStoreFence();
                            colorDialog.listener = colorListener;
                            String string = fragment.getString(R.string.fragment);
                            // getClass rejects a null string before it reaches setText, so a
                            // missing message fails here rather than inside the grid.
                            string.getClass();
                            colorDialog.grid.messageView.setText(string);
                            colorDialog.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.color_dialog), 0);
                            colorDialog.clearBackground();
                            // The centring checks here, in ViewLayoutListener and in MonitorCallback
                            // test this name, so the literals must stay equal.
                            colorDialog.debugName = "Guide Frame Color Dialog";
                            HostCallback hostCallback = new HostCallback(6);
                            hostCallback.host = controller;
                            VarHandle.storeStoreFence();
                            colorDialog.presenter = hostCallback;
                            colorDialog.show();
                            fragment.exposureControl = colorDialog;
                            OverlayPopup overlay = fragment.focusMapOverlay;
                            // The condition re-reads debugName, which was set a few lines above.
                            // The centring call goes through fragment.exposureControl, which was
                            // assigned colorDialog at 384, so it moves this same dialog.
                            if (overlay != null && Objects.equals(colorDialog.debugName, "Guide Frame Color Dialog")) {
                                fragment.exposureControl.setCenter(fragment.focusMapOverlay.getCenterPoint());
                            }
                        }
                    } else if (item2 == AssistType.CENTER_MARKER) {
                        // The centre marker popup keeps a value row and eight colour buttons. One
                        // LinearLayout and the ScrollView are only checked for presence. The
                        // defaults OPEN_CROSS and WHITE are set before bindState reads the current
                        // settings.
                        if (fragment.cameraController == null) {
                            LayoutBinder layoutBinder2 = fragment.getLayoutBinder();
                            layoutBinder2.getClass();
                            CenterMarkerPanel centerMarkerSettingsPopup = new CenterMarkerPanel((FrameLayout) layoutBinder2.second, (BaseDeviceFragment) layoutBinder2.first, R.layout.layout_center_marker_panel, 3);
                            View root = centerMarkerSettingsPopup.touchTarget.findViewById(2131297108);
                            int id = 2131296523;
                            AlsaceTitleValueView valueView = (AlsaceTitleValueView) Views.bindView(root, 2131296523);
                            if (valueView != null) {
                                id = 2131296524;
                                Button blueButton = (Button) Views.bindView(root, 2131296524);
                                if (blueButton != null) {
                                    id = 2131296525;
                                    Button cyanButton = (Button) Views.bindView(root, 2131296525);
                                    if (cyanButton != null) {
                                        id = 2131296526;
                                        Button grayButton = (Button) Views.bindView(root, 2131296526);
                                        if (grayButton != null) {
                                            id = 2131296527;
                                            Button greenButton = (Button) Views.bindView(root, 2131296527);
                                            if (greenButton != null) {
                                                id = 2131296528;
                                                if ((LinearLayout) Views.bindView(root, 2131296528) != null) {
                                                    id = 2131296529;
                                                    Button magentaButton = (Button) Views.bindView(root, 2131296529);
                                                    if (magentaButton != null) {
                                                        id = 2131296530;
                                                        Button redButton = (Button) Views.bindView(root, 2131296530);
                                                        if (redButton != null) {
                                                            id = 2131296531;
                                                            Button whiteButton = (Button) Views.bindView(root, 2131296531);
                                                            if (whiteButton != null) {
                                                                id = 2131296532;
                                                                Button yellowButton = (Button) Views.bindView(root, 2131296532);
                                                                if (yellowButton != null) {
                                                                    id = 2131296533;
                                                                    if ((ScrollView) Views.bindView(root, 2131296533) != null) {
                                                                        FrameLayout rootLayout = (FrameLayout) root;
                                                                        CenterMarkerBinding binding = new CenterMarkerBinding();
                                                                        binding.valueView = valueView;
                                                                        binding.blueButton = blueButton;
                                                                        binding.cyanButton = cyanButton;
                                                                        binding.grayButton = grayButton;
                                                                        binding.greenButton = greenButton;
                                                                        binding.magentaButton = magentaButton;
                                                                        binding.redButton = redButton;
                                                                        binding.whiteButton = whiteButton;
                                                                        binding.yellowButton = yellowButton;
                                                                        VarHandle.storeStoreFence();
                                                                        centerMarkerSettingsPopup.binding = binding;
                                                                        centerMarkerSettingsPopup.touchPoint = new Point(0, 0);
                                                                        centerMarkerSettingsPopup.centerMarkerType = CenterMarkerType.OPEN_CROSS;
                                                                        LineColor lineColor = LineColor.WHITE;
                                                                        centerMarkerSettingsPopup.lineColor = lineColor;
                                                                        ViewLayoutListener layoutListener = new ViewLayoutListener(1);
                                                                        layoutListener.target = centerMarkerSettingsPopup;
                                                                        VarHandle.storeStoreFence();
                                                                        centerMarkerSettingsPopup.addLayoutListener(layoutListener);
                                                                        valueView.setValueHighlighted(true);
                                                                        valueView.setTitleColor(centerMarkerSettingsPopup.parentLayout.getContext());
                                                                        valueView.centerValue();
                                                                        ViewClickListener valueClickListener = new ViewClickListener(3);
                                                                        valueClickListener.target = centerMarkerSettingsPopup;
                                                                        VarHandle.storeStoreFence();
                                                                        valueView.setValueClickListener(valueClickListener);
                                                                        // Each button is tagged with its LineColor, and the
                                                                        // WHITE tag is the same lineColor object used as the
                                                                        // default. The two marker branches below use buttons
                                                                        // named by position but tag the same eight colours,
                                                                        // for example rightView with WHITE and topView with
                                                                        // BLUE.
                                                                        whiteButton.setTag(lineColor);
                                                                        grayButton.setTag(LineColor.GRAY);
                                                                        yellowButton.setTag(LineColor.YELLOW);
                                                                        cyanButton.setTag(LineColor.CYAN);
                                                                        greenButton.setTag(LineColor.GREEN);
                                                                        magentaButton.setTag(LineColor.MAGENTA);
                                                                        redButton.setTag(LineColor.RED);
                                                                        blueButton.setTag(LineColor.BLUE);
                                                                        // Each element from getButtons is cast to Button, so
                                                                        // any other kind raises ClassCastException. Every
                                                                        // button gets its own ItemClickListener numbered 3,
                                                                        // which holds both the popup and that button, so a
                                                                        // click handler has the button and its colour tag.
                                                                        Iterator iterator = centerMarkerSettingsPopup.getButtons().iterator();
                                                                        while (iterator.hasNext()) {
                                                                            View colorButton = (Button) iterator.next();
                                                                            ItemClickListener clickListener = new ItemClickListener(3);
                                                                            clickListener.target = centerMarkerSettingsPopup;
                                                                            clickListener.view = colorButton;
                                                                            VarHandle.storeStoreFence();
                                                                            colorButton.setOnClickListener(clickListener);
                                                                        }
                                                                        VarHandle.storeStoreFence();
                                                                        // bindState runs only after every button has its tag
                                                                        // and its click listener. The HostAwareListener that
                                                                        // wraps the controller is set afterwards, and then
                                                                        // the presenter, after the width and background.
                                                                        centerMarkerSettingsPopup.bindState(fragment.cameraState.assistSettings);
                                                                        HostAwareListener hostListener = new HostAwareListener();
                                                                        hostListener.host = controller;
                                                                        VarHandle.storeStoreFence();
                                                                        centerMarkerSettingsPopup.listener = hostListener;
                                                                        centerMarkerSettingsPopup.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.center_marker_settings_popup), 0);
                                                                        centerMarkerSettingsPopup.clearBackground();
                                                                        HostCallback hostCallback = new HostCallback(7);
                                                                        hostCallback.host = controller;
                                                                        VarHandle.storeStoreFence();
                                                                        centerMarkerSettingsPopup.presenter = hostCallback;
                                                                        centerMarkerSettingsPopup.show();
                                                                        fragment.cameraController = centerMarkerSettingsPopup;
                                                                        OverlayPopup overlay = fragment.focusMapOverlay;
                                                                        if (overlay != null) {
                                                                            centerMarkerSettingsPopup.setCenter(overlay.getCenterPoint());
                                                                            return;
                                                                        }
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return;
                        }
                    } else if (item2 == AssistType.ASPECT_SAFETY_ZONE) {
                        if (fragment.cameraStatus == null) {
                            LayoutBinder layoutBinder3 = fragment.getLayoutBinder();
                            layoutBinder3.getClass();
                            // The safety zone popup keeps one slider wrapper, eight colour buttons
                            // and two titles. Two LinearLayouts and the ScrollView are only
                            // checked for presence. As before, a slider of any class other than
                            // MonitorSliderPartsLandscape raises ClassCastException.
                            CameraStatus safetyZoneSettingsPopup = new CameraStatus((FrameLayout) layoutBinder3.second, (BaseDeviceFragment) layoutBinder3.first, R.layout.layout_camera_status, 3);
                            View root = safetyZoneSettingsPopup.touchTarget.findViewById(2131297105);
                            int id = 2131296432;
                            View sliderRoot = Views.bindView(root, 2131296432);
                            if (sliderRoot != null) {
                                SelectionRequest selectionRequest3 = SelectionRequest.bind(sliderRoot);
                                MonitorSliderParts monitorSliderParts3 = (MonitorSliderPartsLandscape) selectionRequest3.sliderParts;
                                id = 2131296433;
                                Button topView = (Button) Views.bindView(root, 2131296433);
                                if (topView != null) {
                                    id = 2131296434;
                                    Button topView2 = (Button) Views.bindView(root, 2131296434);
                                    if (topView2 != null) {
                                        id = 2131296435;
                                        Button bottomSelectItemSideSelector3 = (Button) Views.bindView(root, 2131296435);
                                        if (bottomSelectItemSideSelector3 != null) {
                                            id = 2131296436;
                                            Button bottomView = (Button) Views.bindView(root, 2131296436);
                                            if (bottomView != null) {
                                                id = 2131296437;
                                                if ((LinearLayout) Views.bindView(root, 2131296437) != null) {
                                                    id = 2131296438;
                                                    Button leftView = (Button) Views.bindView(root, 2131296438);
                                                    if (leftView != null) {
                                                        id = 2131296439;
                                                        Button leftView2 = (Button) Views.bindView(root, 2131296439);
                                                        if (leftView2 != null) {
                                                            id = 2131296440;
                                                            Button rightView = (Button) Views.bindView(root, 2131296440);
                                                            if (rightView != null) {
                                                                Button rightView2 = (Button) Views.bindView(root, 2131296441);
                                                                if (rightView2 != null) {
                                                                    id = 2131296442;
                                                                    if ((ScrollView) Views.bindView(root, 2131296442) != null) {
                                                                        id = 2131296443;
                                                                        if ((LinearLayout) Views.bindView(root, 2131296443) != null) {
                                                                            TextView titleView2 = (TextView) Views.bindView(root, 2131296444);
                                                                            if (titleView2 != null) {
                                                                                TextView titleView3 = (TextView) Views.bindView(root, 2131296445);
                                                                                if (titleView3 != null) {
                                                                                    FrameLayout rootLayout = (FrameLayout) root;
                                                                                    MonitorViewBinder binding = new MonitorViewBinder();
                                                                                    // The holder's field names do not describe their
                                                                                    // contents. primaryLabel is the slider wrapper.
                                                                                    // primaryView holds the BLUE button, primaryMarker
                                                                                    // CYAN, secondaryImage GRAY, secondaryMarker GREEN,
                                                                                    // secondaryBinding MAGENTA, frameView RED,
                                                                                    // layoutView WHITE and containerView YELLOW, as the
                                                                                    // tags further down show.
                                                                                    binding.primaryLabel = selectionRequest3;
                                                                                    binding.primaryView = topView;
                                                                                    binding.primaryMarker = topView2;
                                                                                    binding.secondaryImage = bottomSelectItemSideSelector3;
                                                                                    binding.secondaryMarker = bottomView;
                                                                                    binding.secondaryBinding = leftView;
                                                                                    binding.frameView = leftView2;
                                                                                    binding.layoutView = rightView;
                                                                                    binding.containerView = rightView2;
                                                                                    binding.textView = titleView2;
                                                                                    binding.rootView = titleView3;
                                                                                    VarHandle.storeStoreFence();
                                                                                    safetyZoneSettingsPopup.binding = binding;
                                                                                    LineColor lineColor2 = LineColor.WHITE;
                                                                                    safetyZoneSettingsPopup.lineColor = lineColor2;
                                                                                    // The slider is given the ASPECT_SAFETY_ZONE type
                                                                                    // before its SliderCallbackRouter numbered 5,
                                                                                    // holding the popup, is attached.
                                                                                    monitorSliderParts3.applySliderType(ShutterType.ASPECT_SAFETY_ZONE);
                                                                                    SliderCallbackRouter sliderCallback = new SliderCallbackRouter(5);
                                                                                    sliderCallback.target = safetyZoneSettingsPopup;
                                                                                    VarHandle.storeStoreFence();
                                                                                    monitorSliderParts3.setISliderCallback(sliderCallback);
                                                                                    rightView.setTag(lineColor2);
                                                                                    bottomSelectItemSideSelector3.setTag(LineColor.GRAY);
                                                                                    rightView2.setTag(LineColor.YELLOW);
                                                                                    topView2.setTag(LineColor.CYAN);
                                                                                    bottomView.setTag(LineColor.GREEN);
                                                                                    leftView.setTag(LineColor.MAGENTA);
                                                                                    leftView2.setTag(LineColor.RED);
                                                                                    topView.setTag(LineColor.BLUE);
                                                                                    Iterator iterator = safetyZoneSettingsPopup.getButtons().iterator();
                                                                                    while (iterator.hasNext()) {
                                                                                        View colorButton = (Button) iterator.next();
                                                                                        // Every colour button gets its own ItemClickListener
                                                                                        // numbered 2, holding the popup and that button.
                                                                                        ItemClickListener clickListener = new ItemClickListener(2);
                                                                                        clickListener.target = safetyZoneSettingsPopup;
                                                                                        clickListener.view = colorButton;
                                                                                        VarHandle.storeStoreFence();
                                                                                        colorButton.setOnClickListener(clickListener);
                                                                                    }
                                                                                    VarHandle.storeStoreFence();
                                                                                    AssistSettings g = fragment.cameraState.assistSettings;
                                                                                    // getClass rejects null settings before the two
                                                                                    // calls below. updateColorSelection then bindData
                                                                                    // both receive the same settings object, in that
                                                                                    // order.
                                                                                    g.getClass();
                                                                                    safetyZoneSettingsPopup.updateColorSelection(g);
                                                                                    safetyZoneSettingsPopup.bindData(g);
                                                                                    HostAwareListener dataListener = new HostAwareListener();
                                                                                    dataListener.host = controller;
                                                                                    VarHandle.storeStoreFence();
                                                                                    safetyZoneSettingsPopup.listener = dataListener;
                                                                                    safetyZoneSettingsPopup.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.safety_zone_settings_popup), 0);
                                                                                    safetyZoneSettingsPopup.clearBackground();
                                                                                    HostCallback hostCallback = new HostCallback(8);
                                                                                    hostCallback.host = controller;
                                                                                    VarHandle.storeStoreFence();
                                                                                    safetyZoneSettingsPopup.presenter = hostCallback;
                                                                                    safetyZoneSettingsPopup.show();
                                                                                    fragment.cameraStatus = safetyZoneSettingsPopup;
                                                                                    OverlayPopup overlay = fragment.focusMapOverlay;
                                                                                    if (overlay != null) {
                                                                                        safetyZoneSettingsPopup.setCenter(overlay.getCenterPoint());
                                                                                        return;
                                                                                    }
                                                                                    return;
                                                                                }
                                                                                id = 2131296445;
                                                                            } else {
                                                                                id = 2131296444;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    id = 2131296441;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return;
                        }
                    } else if (item2 == AssistType.ASPECT_MARKER) {
                        if (fragment.cameraConnection == null) {
                            LayoutBinder layoutBinder4 = fragment.getLayoutBinder();
                            layoutBinder4.getClass();
                            // The aspect marker popup keeps a ratio row, a slider wrapper, eight
                            // colour buttons and two titles. Two LinearLayouts and the ScrollView
                            // are only checked for presence. The defaults X2_39_1, an origin
                            // marker point and WHITE are set before the current settings are read.
                            MonitorSettingsView aspectRatioMarkerSettingsPopup = new MonitorSettingsView((FrameLayout) layoutBinder4.second, (BaseDeviceFragment) layoutBinder4.first, R.layout.layout_monitor_settings_view, 3);
                            View root = aspectRatioMarkerSettingsPopup.touchTarget.findViewById(2131297104);
                            int id = 2131296417;
                            AlsaceTitleValueView sideSelectItemSideSelector = (AlsaceTitleValueView) Views.bindView(root, 2131296417);
                            if (sideSelectItemSideSelector != null) {
                                id = 2131296418;
                                View sliderRoot = Views.bindView(root, 2131296418);
                                if (sliderRoot != null) {
                                    SelectionRequest bindViewHolder3 = SelectionRequest.bind(sliderRoot);
                                    MonitorSliderParts monitorSliderParts4 = (MonitorSliderPartsLandscape) bindViewHolder3.sliderParts;
                                    id = 2131296419;
                                    Button topView3 = (Button) Views.bindView(root, 2131296419);
                                    if (topView3 != null) {
                                        id = 2131296420;
                                        Button topView4 = (Button) Views.bindView(root, 2131296420);
                                        if (topView4 != null) {
                                            id = 2131296421;
                                            Button bottomSelectItemSideSelector2 = (Button) Views.bindView(root, 2131296421);
                                            if (bottomSelectItemSideSelector2 != null) {
                                                id = 2131296422;
                                                Button bottomView2 = (Button) Views.bindView(root, 2131296422);
                                                if (bottomView2 != null) {
                                                    id = 2131296423;
                                                    if ((LinearLayout) Views.bindView(root, 2131296423) != null) {
                                                        id = 2131296424;
                                                        Button leftView3 = (Button) Views.bindView(root, 2131296424);
                                                        if (leftView3 != null) {
                                                            id = 2131296425;
                                                            Button leftView4 = (Button) Views.bindView(root, 2131296425);
                                                            if (leftView4 != null) {
                                                                Button rightView3 = (Button) Views.bindView(root, 2131296426);
                                                                if (rightView3 != null) {
                                                                    Button rightView4 = (Button) Views.bindView(root, 2131296427);
                                                                    if (rightView4 != null) {
                                                                        id = 2131296428;
                                                                        if ((ScrollView) Views.bindView(root, 2131296428) != null) {
                                                                            id = 2131296429;
                                                                            if ((LinearLayout) Views.bindView(root, 2131296429) != null) {
                                                                                TextView titleView4 = (TextView) Views.bindView(root, 2131296430);
                                                                                if (titleView4 != null) {
                                                                                    TextView titleView5 = (TextView) Views.bindView(root, 2131296431);
                                                                                    if (titleView5 != null) {
                                                                                        FrameLayout rootLayout = (FrameLayout) root;
                                                                                        AspectMarkerBinding binding6 = new AspectMarkerBinding();
                                                                                        binding6.aspectRatioView = sideSelectItemSideSelector;
                                                                                        binding6.sliderHolder = bindViewHolder3;
                                                                                        binding6.blueButton = topView3;
                                                                                        binding6.cyanButton = topView4;
                                                                                        binding6.grayButton = bottomSelectItemSideSelector2;
                                                                                        binding6.greenButton = bottomView2;
                                                                                        binding6.magentaButton = leftView3;
                                                                                        binding6.redButton = leftView4;
                                                                                        binding6.whiteButton = rightView3;
                                                                                        binding6.yellowButton = rightView4;
                                                                                        binding6.titleView = titleView4;
                                                                                        binding6.valueLabel = titleView5;
                                                                                        VarHandle.storeStoreFence();
                                                                                        aspectRatioMarkerSettingsPopup.binding = binding6;
                                                                                        aspectRatioMarkerSettingsPopup.aspectRatio = AspectMarkerRatio.X2_39_1;
                                                                                        aspectRatioMarkerSettingsPopup.markerPoint = new Point(0, 0);
                                                                                        LineColor lineColor3 = LineColor.WHITE;
                                                                                        aspectRatioMarkerSettingsPopup.lineColor = lineColor3;
                                                                                        ViewLayoutListener layoutListener = new ViewLayoutListener(0);
                                                                                        layoutListener.target = aspectRatioMarkerSettingsPopup;
                                                                                        VarHandle.storeStoreFence();
                                                                                        aspectRatioMarkerSettingsPopup.addLayoutListener(layoutListener);
                                                                                        sideSelectItemSideSelector.setValueHighlighted(true);
                                                                                        sideSelectItemSideSelector.setTitleColor(aspectRatioMarkerSettingsPopup.parentLayout.getContext());
                                                                                        sideSelectItemSideSelector.centerValue();
                                                                                        ViewClickListener valueClickListener = new ViewClickListener(1);
                                                                                        valueClickListener.target = aspectRatioMarkerSettingsPopup;
                                                                                        VarHandle.storeStoreFence();
                                                                                        sideSelectItemSideSelector.setValueClickListener(valueClickListener);
                                                                                        // The slider is given the ASPECT_MARKER type, and
                                                                                        // its callback is an IndexedSliderCallback numbered
                                                                                        // 6 that holds the popup. The ratio row's clicks go
                                                                                        // to a ViewClickListener numbered 1.
                                                                                        monitorSliderParts4.applySliderType(ShutterType.ASPECT_MARKER);
                                                                                        IndexedSliderCallback sliderCallback = new IndexedSliderCallback(6);
                                                                                        sliderCallback.target = aspectRatioMarkerSettingsPopup;
                                                                                        VarHandle.storeStoreFence();
                                                                                        monitorSliderParts4.setISliderCallback(sliderCallback);
                                                                                        rightView3.setTag(lineColor3);
                                                                                        bottomSelectItemSideSelector2.setTag(LineColor.GRAY);
                                                                                        rightView4.setTag(LineColor.YELLOW);
                                                                                        topView4.setTag(LineColor.CYAN);
                                                                                        bottomView2.setTag(LineColor.GREEN);
                                                                                        leftView3.setTag(LineColor.MAGENTA);
                                                                                        leftView4.setTag(LineColor.RED);
                                                                                        topView3.setTag(LineColor.BLUE);
                                                                                        Iterator iterator = aspectRatioMarkerSettingsPopup.getButtons().iterator();
                                                                                        while (iterator.hasNext()) {
                                                                                            View colorButton = (Button) iterator.next();
                                                                                            // Every colour button gets its own ItemClickListener
                                                                                            // numbered 1, holding the popup and that button.
                                                                                            ItemClickListener clickListener = new ItemClickListener(1);
                                                                                            clickListener.target = aspectRatioMarkerSettingsPopup;
                                                                                            clickListener.view = colorButton;
                                                                                            VarHandle.storeStoreFence();
                                                                                            colorButton.setOnClickListener(clickListener);
                                                                                        }
                                                                                        VarHandle.storeStoreFence();
                                                                                        AssistSettings g2 = fragment.cameraState.assistSettings;
                                                                                        g2.getClass();
                                                                                        // The chained assignment replaces the X2_39_1
                                                                                        // default with the stored ratio in both the popup
                                                                                        // and the local variable. The row then shows
                                                                                        // ratio.getString(), so a stored X2_39_1 displays
                                                                                        // that ratio's own text. The cast requires the
                                                                                        // binding's aspectRatioView to be an
                                                                                        // AlsaceTitleValueView.
                                                                                        AspectMarkerRatio ratio = aspectRatioMarkerSettingsPopup.aspectRatio = g2.aspectMarker.ratio;
                                                                                        ((AlsaceTitleValueView) aspectRatioMarkerSettingsPopup.binding.aspectRatioView).setValue(ratio.getString());
                                                                                        aspectRatioMarkerSettingsPopup.updateSliderLabels(g2);
                                                                                        aspectRatioMarkerSettingsPopup.updateColorSelection(g2);
                                                                                        Owner assistSettingsDataHolder3 = new Owner();
                                                                                        // The chained assignment leaves host equal to
                                                                                        // controller, so the HostCallback numbered 9 below
                                                                                        // gets the same host as the colorPicker wrapper.
                                                                                        AssistHolder host = assistSettingsDataHolder3.host = controller;
                                                                                        VarHandle.storeStoreFence();
                                                                                        aspectRatioMarkerSettingsPopup.colorPicker = assistSettingsDataHolder3;
                                                                                        aspectRatioMarkerSettingsPopup.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.aspect_ratio_marker_settings_popup), 0);
                                                                                        aspectRatioMarkerSettingsPopup.clearBackground();
                                                                                        HostCallback hostCallback = new HostCallback(9);
                                                                                        hostCallback.host = host;
                                                                                        VarHandle.storeStoreFence();
                                                                                        aspectRatioMarkerSettingsPopup.presenter = hostCallback;
                                                                                        aspectRatioMarkerSettingsPopup.show();
                                                                                        fragment.cameraConnection = aspectRatioMarkerSettingsPopup;
                                                                                        OverlayPopup overlay = fragment.focusMapOverlay;
                                                                                        if (overlay != null) {
                                                                                            aspectRatioMarkerSettingsPopup.setCenter(overlay.getCenterPoint());
                                                                                            return;
                                                                                        }
                                                                                        return;
                                                                                    }
                                                                                    id = 2131296431;
                                                                                } else {
                                                                                    id = 2131296430;
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        id = 2131296427;
                                                                    }
                                                                } else {
                                                                    id = 2131296426;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return;
                        }
                    } else if (item2 == AssistType.SNAPSHOT) {
                        if (fragment.loadingIndicator == null) {
                            LayoutBinder layoutBinder5 = fragment.getLayoutBinder();
                            layoutBinder5.getClass();
                            // The snapshot popup needs seventeen views. Four RadioButtons, a
                            // title-value row, an AlphaSwitch and four LinearLayouts are kept.
                            // Another LinearLayout, a RelativeLayout, a ScrollView and four
                            // TextViews are only checked for presence.
                            AutoSnapshotViewHolder autoSnapshotSettingsPopup = new AutoSnapshotViewHolder((FrameLayout) layoutBinder5.second, (BaseDeviceFragment) layoutBinder5.first, R.layout.layout_auto_snapshot_view_holder, 3);
                            View root = autoSnapshotSettingsPopup.touchTarget.findViewById(2131297200);
                            int id = 2131296475;
                            if ((LinearLayout) Views.bindView(root, 2131296475) != null) {
                                FrameLayout layout2 = (FrameLayout) root;
                                id = 2131297974;
                                LinearLayout leftLayout = (LinearLayout) Views.bindView(root, 2131297974);
                                if (leftLayout != null) {
                                    id = 2131298100;
                                    RadioButton header = (RadioButton) Views.bindView(root, 2131298100);
                                    if (header != null) {
                                        id = 2131298101;
                                        RadioButton main = (RadioButton) Views.bindView(root, 2131298101);
                                        if (main != null) {
                                            id = 2131298102;
                                            RadioButton scroll = (RadioButton) Views.bindView(root, 2131298102);
                                            if (scroll != null) {
                                                id = 2131298103;
                                                RadioButton sv = (RadioButton) Views.bindView(root, 2131298103);
                                                if (sv != null) {
                                                    id = 2131298174;
                                                    if ((ScrollView) Views.bindView(root, 2131298174) != null) {
                                                        id = 2131298177;
                                                        AlsaceTitleValueView alsaceTitleValueView2 = (AlsaceTitleValueView) Views.bindView(root, 2131298177);
                                                        if (alsaceTitleValueView2 != null) {
                                                            id = 2131298178;
                                                            CompoundButton alphaSwitch = (AlphaSwitch) Views.bindView(root, 2131298178);
                                                            if (alphaSwitch != null) {
                                                                id = 2131298179;
                                                                if ((RelativeLayout) Views.bindView(root, 2131298179) != null) {
                                                                    id = 2131298199;
                                                                    LinearLayout rightLayout = (LinearLayout) Views.bindView(root, 2131298199);
                                                                    if (rightLayout != null) {
                                                                        id = 2131298200;
                                                                        LinearLayout centerLayout = (LinearLayout) Views.bindView(root, 2131298200);
                                                                        if (centerLayout != null) {
                                                                            id = 2131298205;
                                                                            LinearLayout footerLayout = (LinearLayout) Views.bindView(root, 2131298205);
                                                                            if (footerLayout != null) {
                                                                                id = 2131298266;
                                                                                if ((TextView) Views.bindView(root, 2131298266) != null) {
                                                                                    id = 2131298267;
                                                                                    if ((TextView) Views.bindView(root, 2131298267) != null) {
                                                                                        id = 2131298268;
                                                                                        if ((TextView) Views.bindView(root, 2131298268) != null) {
                                                                                            id = 2131298269;
                                                                                            if ((TextView) Views.bindView(root, 2131298269) != null) {
                                                                                                LayoutBindings o = new LayoutBindings();
                                                                                                o.leftPanel = leftLayout;
                                                                                                o.headerView = header;
                                                                                                o.mainContainer = main;
                                                                                                o.scrollPanel = scroll;
                                                                                                o.scrollView = sv;
                                                                                                o.titleView = alsaceTitleValueView2;
                                                                                                o.valueView = alphaSwitch;
                                                                                                o.rightPanel = rightLayout;
                                                                                                o.centerPanel = centerLayout;
                                                                                                o.footerPanel = footerLayout;
                                                                                                VarHandle.storeStoreFence();
                                                                                                // The layout bindings are stored before either lazy
                                                                                                // initializer is created, so the rows list produced
                                                                                                // when lazyRows is read below can use them.
                                                                                                autoSnapshotSettingsPopup.layoutBinding = o;
                                                                                                ViewStateInitializer initializer = new ViewStateInitializer(0);
                                                                                                initializer.target = autoSnapshotSettingsPopup;
                                                                                                VarHandle.storeStoreFence();
                                                                                                // lazyRows is built from the initializer numbered 0
                                                                                                // and kept only in this method. presenter2 is built
                                                                                                // from the initializer numbered 1 and stored on the
                                                                                                // popup. Only lazyRows is read here.
                                                                                                SynchronizedLazy lazyRows = new SynchronizedLazy(initializer);
                                                                                                ViewStateInitializer initializer2 = new ViewStateInitializer(1);
                                                                                                initializer2.target = autoSnapshotSettingsPopup;
                                                                                                VarHandle.storeStoreFence();
                                                                                                autoSnapshotSettingsPopup.presenter2 = new SynchronizedLazy(initializer2);
                                                                                                autoSnapshotSettingsPopup.editValue = "";
                                                                                                // editValue starts empty and the mode starts OFF;
                                                                                                // bindData at the end then receives the current
                                                                                                // settings.
                                                                                                autoSnapshotSettingsPopup.mode = AutoSnapshotMode.OFF;
                                                                                                // The title row restyles its title when disabled.
                                                                                                // The AlphaSwitch reports changes through a
                                                                                                // CheckedChangeListener numbered 13 that holds the
                                                                                                // popup.
                                                                                                alsaceTitleValueView2.setTitleStyleChangedOnDisable(true);
                                                                                                CheckedChangeListener checkedListener = new CheckedChangeListener(13);
                                                                                                checkedListener.target = autoSnapshotSettingsPopup;
                                                                                                VarHandle.storeStoreFence();
                                                                                                alphaSwitch.setOnCheckedChangeListener(checkedListener);
                                                                                                alsaceTitleValueView2.setTitleColor(autoSnapshotSettingsPopup.parentLayout.getContext());
                                                                                                RegexInputFilter unicodeFilter = InputPatterns.unicodePattern;
                                                                                                ValueInputFilter valueInputFilter = new ValueInputFilter();
                                                                                                VarHandle.storeStoreFence();
                                                                                                // Arrays.copyOf of a one-element array yields a new
                                                                                                // array holding the same single ValueInputFilter, so
                                                                                                // the editable value gets exactly one filter from
                                                                                                // this call.
                                                                                                alsaceTitleValueView2.setEditableValueInputFilter(Arrays.copyOf(new InputFilter[]{valueInputFilter}, 1));
                                                                                                MultiTextWatcher textWatcher = new MultiTextWatcher(2);
                                                                                                textWatcher.target = autoSnapshotSettingsPopup;
                                                                                                VarHandle.storeStoreFence();
                                                                                                // Text changes in the editable value go to a
                                                                                                // MultiTextWatcher numbered 2 that holds the popup.
                                                                                                // A separate FocusListener receives focus changes on
                                                                                                // the same field.
                                                                                                alsaceTitleValueView2.editableValue.addTextChangedListener(textWatcher);
                                                                                                alsaceTitleValueView2.setEditableValueOnFocusChangeListener(new FocusListener());
                                                                                                // Reading lazyRows here produces the rows list, and
                                                                                                // each element is cast to LinearLayout, so any other
                                                                                                // kind raises ClassCastException. Every row gets its
                                                                                                // own ItemClickListener numbered 14, holding the
                                                                                                // popup and that row.
                                                                                                Iterator iterator = ((List) lazyRows.getValue()).iterator();
                                                                                                while (iterator.hasNext()) {
                                                                                                    View row = (LinearLayout) iterator.next();
                                                                                                    ItemClickListener clickListener = new ItemClickListener(14);
                                                                                                    clickListener.target = autoSnapshotSettingsPopup;
                                                                                                    clickListener.view = row;
                                                                                                    VarHandle.storeStoreFence();
                                                                                                    row.setOnClickListener(clickListener);
                                                                                                }
                                                                                                VarHandle.storeStoreFence();
                                                                                                // bindData runs after the switch listener, the input
                                                                                                // filter, the text watcher and every row listener
                                                                                                // are attached. extraRef then gets a ViewState that
                                                                                                // wraps the controller.
                                                                                                autoSnapshotSettingsPopup.bindData(fragment.cameraState.assistSettings);
                                                                                                ViewState viewState = new ViewState();
                                                                                                viewState.host = controller;
                                                                                                VarHandle.storeStoreFence();
                                                                                                autoSnapshotSettingsPopup.extraRef = viewState;
                                                                                                autoSnapshotSettingsPopup.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.auto_snapshot_settings_popup), 0);
                                                                                                autoSnapshotSettingsPopup.clearBackground();
                                                                                                HostCallback hostCallback = new HostCallback(10);
                                                                                                hostCallback.host = controller;
                                                                                                VarHandle.storeStoreFence();
                                                                                                autoSnapshotSettingsPopup.presenter = hostCallback;
                                                                                                autoSnapshotSettingsPopup.show();
                                                                                                fragment.loadingIndicator = autoSnapshotSettingsPopup;
                                                                                                OverlayPopup overlay = fragment.focusMapOverlay;
                                                                                                if (overlay != null) {
                                                                                                    autoSnapshotSettingsPopup.setCenter(overlay.getCenterPoint());
                                                                                                    return;
                                                                                                }
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return;
                        }
                    } else if (item2 == AssistType.OVERLAY) {
                        if (fragment.assistStatusHolder == null) {
                            // The settings object and its overlay part are read once. The same
                            // object is bound to the popup, captured by the callback, changed
                            // below and then passed to the monitor layout controller.
                            AssistSettings settings = fragment.cameraState.assistSettings;
                            FocusMapData focusMapData = settings.overlay;
                            // The overlay popup comes ready-made from the binder's
                            // createOverlayPanel, so this branch has no view lookups and no
                            // failure path.
                            AssistStatusHolder attachAssistUiParts = fragment.getLayoutBinder().createOverlayPanel();
                            // The popup is bound before the overlay's enabled flag is set below, so
                            // it sees the flag as it was before opening.
                            attachAssistUiParts.bindData(fragment.cameraState.assistSettings);
                            HostAwareListener hostListener = new HostAwareListener();
                            hostListener.host = controller;
                            VarHandle.storeStoreFence();
                            attachAssistUiParts.listener = hostListener;
                            // The overlay callback keeps the controller, the overlay settings and
                            // the whole settings object, so it can act on the same instance this
                            // method changes.
                            OverlayCallback overlayCallback = new OverlayCallback();
                            overlayCallback.host = controller;
                            overlayCallback.focusMapData = focusMapData;
                            overlayCallback.settings = settings;
                            VarHandle.storeStoreFence();
                            attachAssistUiParts.presenter = overlayCallback;
                            // The width comes from the attach_assist_ui_parts dimension.
                            attachAssistUiParts.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.attach_assist_ui_parts), 0);
                            attachAssistUiParts.clearBackground();
                            attachAssistUiParts.show();
                            fragment.assistStatusHolder = attachAssistUiParts;
                            // Opening the overlay turns it on. The monitor layout
                            // controller then gets the changed settings so it can show them.
                            focusMapData.enabled = true;
                            fragment.monitorLayoutController.applyAssistSettings(settings);
                            OverlayPopup focusMapOverlay2 = fragment.focusMapOverlay;
                            if (focusMapOverlay2 != null) {
                                // Centring re-reads fragment.assistStatusHolder rather than the
                                // local variable; that field was set to this popup at 945.
                                OverlayPopup assistOptionsStatusHolder = fragment.assistStatusHolder;
                                if (assistOptionsStatusHolder != null) {
                                    assistOptionsStatusHolder.setCenter(focusMapOverlay2.getCenterPoint());
                                }
                            }
                        }
                    } else if ((item2 == AssistType.WAVEFORM || item2 == AssistType.VECTOR_SCOPE
                            || item2 == AssistType.HISTOGRAM) && fragment.liveViewStats == null) {
                        AssistGraphType scopeType;
                        // At this point item2 is one of the three scope types, so the default case
                        // cannot be taken. It exists so that scopeType is definitely assigned on
                        // every path, as Java requires.
                        switch (item2) {
                            case WAVEFORM:
                                scopeType = AssistGraphType.Waveform;
                                break;
                            case VECTOR_SCOPE:
                                scopeType = AssistGraphType.VectorScope;
                                break;
                            case HISTOGRAM:
                                scopeType = AssistGraphType.Histogram;
                                break;
                            default:
                                return;
                        }
                        LayoutBinder layoutBinder6 = fragment.getLayoutBinder();
                        layoutBinder6.getClass();
                        MonitorOpacityPart monitorImageEffectSequenceSlotView = new MonitorOpacityPart((FrameLayout) layoutBinder6.second, (BaseDeviceFragment) layoutBinder6.first, R.layout.layout_monitor_opacity_part, 3);
                        // The graph mode is set on the popup before its views are looked up and
                        // before bindData runs.
                        monitorImageEffectSequenceSlotView.mode = scopeType;
                        View root = monitorImageEffectSequenceSlotView.touchTarget.findViewById(2131297242);
                        int id = 2131297240;
                        TextView titleView5 = (TextView) Views.bindView(root, 2131297240);
                        if (titleView5 != null) {
                            id = 2131297241;
                            TextView valueLabel5 = (TextView) Views.bindView(root, 2131297241);
                            if (valueLabel5 != null) {
                                LinearLayout rootLayout = (LinearLayout) root;
                                id = 2131297243;
                                View sliderRoot = Views.bindView(root, 2131297243);
                                if (sliderRoot != null) {
                                    SelectionRequest bindViewHolder5 = SelectionRequest.bind(sliderRoot);
                                    MonitorSliderParts monitorSliderParts6 = (MonitorSliderPartsLandscape) bindViewHolder5.sliderParts;
                                    // The binding keeps the title and the slider wrapper. The
                                    // value label is not stored; it gets its text here instead.
                                    AdvancedFocusItem binding = new AdvancedFocusItem(5);
                                    binding.primary = titleView5;
                                    binding.secondary = bindViewHolder5;
                                    VarHandle.storeStoreFence();
                                    monitorImageEffectSequenceSlotView.viewBinding = binding;
                                    // The scope slider uses the GRAPH_BACKGROUND_OPACITY type
                                    // declared before the focus map test, with a MultiRoleHandler
                                    // numbered 22 that holds the popup.
                                    monitorSliderParts6.applySliderType(sliderType);
                                    MultiRoleHandler sliderCallback = new MultiRoleHandler(22);
                                    sliderCallback.target = monitorImageEffectSequenceSlotView;
                                    VarHandle.storeStoreFence();
                                    monitorSliderParts6.setISliderCallback(sliderCallback);
                                    // The label is a resource string followed by " : ". For
                                    // example, a string reading Level gives the text "Level : ".
                                    valueLabel5.setText(monitorImageEffectSequenceSlotView.parentLayout.getContext().getResources().getString(R.string.value_label5) + " : ");
                                    VarHandle.storeStoreFence();
                                } else {
                                    ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                    monitorImageEffectSequenceSlotView = null;
                                }
                            } else {
                                ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                monitorImageEffectSequenceSlotView = null;
                            }
                        } else {
                            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            monitorImageEffectSequenceSlotView = null;
                        }
                        monitorImageEffectSequenceSlotView.bindData(fragment.cameraState.assistSettings);
                        // presenter3 holds a MonitorPresenter that keeps the controller as its
                        // owner, set alongside the HostCallback numbered 2.
                        MonitorPresenter dataListener = new MonitorPresenter();
                        dataListener.owner = controller;
                        VarHandle.storeStoreFence();
                        monitorImageEffectSequenceSlotView.presenter3 = dataListener;
                        HostCallback am4 = new HostCallback(2);
                        am4.host = controller;
                        VarHandle.storeStoreFence();
                        monitorImageEffectSequenceSlotView.presenter = am4;
                        // The width is read from the same focus_map_level_setting_sub_screen
                        // dimension as the focus map popup.
                        monitorImageEffectSequenceSlotView.updateWidth(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.focus_map_level_setting_sub_screen), 0);
                        monitorImageEffectSequenceSlotView.clearBackground();
                        monitorImageEffectSequenceSlotView.show();
                        fragment.liveViewStats = monitorImageEffectSequenceSlotView;
                        OverlayPopup overlay = fragment.focusMapOverlay;
                        if (overlay != null) {
                            // Centring re-reads fragment.liveViewStats, which was assigned this
                            // popup just above.
                            OverlayPopup liveViewStats = fragment.liveViewStats;
                            if (liveViewStats != null) {
                                liveViewStats.setCenter(overlay.getCenterPoint());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the title as the base title string followed by a parenthesised part from getString2,
     * which is given the count and the constant 6. For example, if getString2 returned "3/6" and
     * the base title were "Assist", the title would read "Assist (3/6)".
     */
    public final void updateTitle(int count) {
        String title = this.parentLayout.getContext().getString(R.string.title_0193) + " (" + getString2(R.string.title_0308, count, 6) + ")";
        this.binding.titleText.setText(title);
    }

    /** Restores the stored open state of the grouped entries and sets whether each item is enabled. */
    public final void updateItemStates(ArrayList<AssistListItem> itemList) {
        // index is the current position and nextIndex the position after it. index is only
        // advanced at the end of the loop body.
        int index = 0;
        for (Object item : itemList) {
            int nextIndex = index + 1;
            // index can become negative only if the int overflows past Integer.MAX_VALUE. That
            // case goes to ArrayUtils.throwIndexOverflow, and the throw null after it tells the
            // compiler that the branch ends there.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            // Each element is cast to AssistListItem, and its name is the key compared against the
            // group labels.
            AssistListItem assistItem = (AssistListItem) item;
            String key = assistItem.name;
            AssistMonitorKind videoSignalKind = AssistMonitorKind.VideoSignalMonitor;
            View fragmentView = this.parentLayout;
            Context context = fragmentView.getContext();
            context.getClass();
            // The group labels come from AssistMonitorKind.getLabel with the parent view's
            // context, so a match needs the item's name to equal that localized label exactly. The
            // getClass call before each comparison rejects a null context.
            if (key.equals(videoSignalKind.getLabel(context))) {
                // Each group's open state is read from its own preference and defaults to false
                // when none is stored. Items that match no group keep their current expanded state.
                assistItem.expanded = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_VIDEO_SIGNAL_MONITOR_LIST_OPEN, false);
            } else {
                AssistMonitorKind markerKind = AssistMonitorKind.Marker;
                Context context2 = fragmentView.getContext();
                context2.getClass();
                if (key.equals(markerKind.getLabel(context2))) {
                    assistItem.expanded = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_MARKER_LIST_OPEN, false);
                } else {
                    AssistMonitorKind deSqueezeKind = AssistMonitorKind.DeSqueezeAndFlipAndRotation;
                    Context context3 = fragmentView.getContext();
                    context3.getClass();
                    if (key.equals(deSqueezeKind.getLabel(context3))) {
                        assistItem.expanded = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_DESQUEEZE_FLIP_LIST_OPEN, false);
                    }
                }
            }
            // Enablement depends on the type's ordinal. Ordinal 1 always disables the item.
            // Ordinals 0 and 2 enable it except at position 0. For types with ordinals 0, 0, 1
            // the items become disabled, enabled, disabled.
            int ordinal = assistItem.type.ordinal();
            if (ordinal == 1) {
                assistItem.enabled = false;
            } else if (ordinal == 0 || ordinal == 2) {
                assistItem.enabled = index != 0;
            } else {
                // An ordinal other than 0, 1 or 2 goes to noWhenBranchMatched, and the method then
                // returns without calling setValue. Items earlier in the list have already been
                // changed in place, but observers are not notified.
                ErrorHandler.noWhenBranchMatched();
                return;
            }
            index = nextIndex;
        }
        // The caller's ArrayList itself becomes the held value, so indexOfItem later reads this
        // same instance. setValue on a MutableLiveData must be called on the main thread, and it
        // delivers the list to active observers.
        this.itemsLiveData.setValue(itemList);
    }

    /**
     * All arguments go straight to OverlayPopup. The three public fields still have to be assigned
     * after construction.
     */
    public AssistSettingsPanel(FrameLayout parent, BaseDeviceFragment fragment, int layoutId, int mode) {
        super(parent, fragment, layoutId, mode);
    }
}
