/*
 * Resolves a data-binding object for an inflated view. It turns the layout resource id into a
 * small index through LAYOUTS, checks that the root view's tag names the expected layout variant,
 * and then builds the matching binding class. For six layouts the binding constructor takes the
 * view directly. For the other four, the binding is assembled here from the child views that
 * ViewDataBinding.mapBindings finds, with fields, tags, click listeners and dirty flags set before
 * a rebind is requested. The switch dispatches on the LAYOUT_ constants at the bottom, so those
 * must equal the values put into LAYOUTS.
 */
package jp.co.draratro.playmemoriesmobile.proremote;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaCheckBox;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.SubscriptionDialogAlphaSwitch;

import unnamed.BindingClickListener;
import unnamed.ConnectorContentLandscapeBinding;
import unnamed.ConnectorContentPortraitBinding;
import unnamed.ProgressViewBindingImpl;
import androidx.databinding.DataBinderMapper;
import unnamed.DebugLog;
import unnamed.ErrorHandler;
import unnamed.IdMappedBinding;
import unnamed.ListItemBinding;
import unnamed.MenuDrawerBinding;
import unnamed.MonitorAssistViewBinding;
import unnamed.PairedDeviceContentBinding;
import unnamed.SelectItemBinding;
import unnamed.ToggleItemBinding;

/**
 * The class keeps no per-instance state; everything it needs is the static LAYOUTS table and the
 * index constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the indices handled in getDataBinder
    public static final SparseIntArray LAYOUTS = new SparseIntArray(10);

    static {
        // Each value must equal one of the LAYOUT_ constants below. SparseIntArray.get returns 0
        // for an absent key, so indices start at 1 and 0 stays free as the unknown-layout answer.
        // The initial capacity of 10 equals the number of entries put here.
        LAYOUTS.put(R.layout.fragment_global_menu, 1);
        LAYOUTS.put(R.layout.layout_connector_content_landscape, 2);
        LAYOUTS.put(R.layout.layout_connector_content_portrait, 3);
        LAYOUTS.put(R.layout.layout_connector_device_list_item, 4);
        LAYOUTS.put(R.layout.layout_dialog_select_item, 5);
        LAYOUTS.put(R.layout.layout_dialog_select_item_row, 6);
        LAYOUTS.put(R.layout.layout_paired_device_content, 7);
        LAYOUTS.put(R.layout.layout_paired_device_list_item, 8);
        LAYOUTS.put(R.layout.layout_tool_dialog_item, 9);
        LAYOUTS.put(R.layout.layout_tool_dialog_item_row, 10);
    }

    /**
     * Returns a one-element list holding the mapper of the androidx baseAdapters library, so the
     * data-binding runtime also consults that mapper alongside this one.
     */
    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Every failure returns null rather than throwing: an unknown layout id, a view without a tag,
     * or a tag that differs from the expected string, where the last two are also logged or
     * reported. Example: a layout id registered under 7 whose root tag is
     * "layout/layout_paired_device_content_0" takes the paired-device-content branch and gets a
     * fully wired PairedDeviceContentBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Any layout id not put into LAYOUTS yields 0 here, which the next check turns into a null
        // result.
        final int i = LAYOUTS.get(layoutId);
        if (i <= 0) {
            return null;
        }
        // The tag is the marker that confirms which layout variant was inflated; without it the
        // call gives up before reaching the switch.
        Object tag = view.getTag();
        if (tag == null) {
            DebugLog.error("view must have a tag");
            return null;
        }
        switch (i) {
            case  LAYOUT_FRAGMENTGLOBALMENU: {
                // Only the "_0" variant tag is accepted. Any other value, including the tag of a
                // different layout, is reported together with the received value and null is
                // returned; every case below follows this pattern.
                if ("layout/fragment_global_menu_0".equals(tag)) {
                    // The first six cases leave all child-view lookup to the binding constructor,
                    // which receives only the root view.
                    return new MenuDrawerBinding(view);
                }
                ErrorHandler.report("The tag for fragment_global_menu is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTCONNECTORCONTENTLANDSCAPE: {
                if ("layout/layout_connector_content_landscape_0".equals(tag)) {
                    return new ConnectorContentLandscapeBinding(view);
                }
                ErrorHandler.report("The tag for layout_connector_content_landscape is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTCONNECTORCONTENTPORTRAIT: {
                if ("layout/layout_connector_content_portrait_0".equals(tag)) {
                    return new ConnectorContentPortraitBinding(view);
                }
                ErrorHandler.report("The tag for layout_connector_content_portrait is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTCONNECTORDEVICELISTITEM: {
                if ("layout/layout_connector_device_list_item_0".equals(tag)) {
                    return new ProgressViewBindingImpl(view);
                }
                ErrorHandler.report("The tag for layout_connector_device_list_item is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTDIALOGSELECTITEM: {
                if ("layout/layout_dialog_select_item_0".equals(tag)) {
                    return new SelectItemBinding(view);
                }
                ErrorHandler.report("The tag for layout_dialog_select_item is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTDIALOGSELECTITEMROW: {
                if ("layout/layout_dialog_select_item_row_0".equals(tag)) {
                    return new ListItemBinding(view);
                }
                ErrorHandler.report("The tag for layout_dialog_select_item_row is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTPAIREDDEVICECONTENT: {
                if ("layout/layout_paired_device_content_0".equals(tag)) {
                    // mapBindings is asked for 3 slots, filled using the id table on
                    // PairedDeviceContentBinding: slot 0 is the root ConstraintLayout, slot 1 the
                    // list and slot 2 the menu. The casts below depend on that table's ordering.
                    Object[] views = ViewDataBinding.mapBindings(view, 3, PairedDeviceContentBinding.VIEW_IDS);
                    ConstraintLayout contentLayout = (ConstraintLayout) views[0];
                    DynamicMenu menu = (DynamicMenu) views[2];
                    RecyclerView deviceList = (RecyclerView) views[1];
                    // The binding is created with a null first argument and 0 as the third, and
                    // its view fields are assigned afterwards rather than through the constructor.
                    PairedDeviceContentBinding binding = new PairedDeviceContentBinding(null, view, 0);
                    binding.rootLayout = contentLayout;
                    binding.dynamicMenu = menu;
                    binding.recyclerView = deviceList;
                    // All bits are set while the fields are wired, then narrowed before the first
                    // rebind.
                    binding.dirtyFlags = -1L;
                    // Tags used to locate views during mapping are cleared once the references are
                    // held on the binding.
                    contentLayout.setTag(null);
                    // Stores the binding on the root view under this key, so the view can be
                    // mapped back to its binding.
                    view.setTag(2131296685, binding);
                    // The flag is written while holding the binding's monitor, so the value is
                    // visible to any thread that later synchronizes on the same binding. The value
                    // 2 sets only bit 1.
                    synchronized (binding) {
                        binding.dirtyFlags = 2L;
                    }
                    // requestRebind comes last, so every field, tag and flag above is already in
                    // place when the pending bindings are evaluated.
                    binding.requestRebind();
                    return binding;
                }
                ErrorHandler.report("The tag for layout_paired_device_content is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTPAIREDDEVICELISTITEM: {
                if ("layout/layout_paired_device_list_item_0".equals(tag)) {
                    // Four slots: 0 is the RelativeLayout root, 1 the title text, 2 the check box
                    // and 3 an image view. Only slots 1 and 2 are stored on the binding.
                    Object[] views = ViewDataBinding.mapBindings(view, 4, ToggleItemBinding.sViewsWithIds);
                    CheckBox checkBox = (CheckBox) views[2];
                    ImageView icon = (ImageView) views[3];
                    TextView nameText = (TextView) views[1];
                    ToggleItemBinding binding = new ToggleItemBinding(null, view, 0);
                    binding.toggleButton = checkBox;
                    binding.titleText = nameText;
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) views[0]).setTag(null);
                    checkBox.setTag(null);
                    nameText.setTag(null);
                    view.setTag(2131296685, binding);
                    // The listener is created after the binding is stored on the root view and
                    // gets 1 as its second argument. The row layout further down numbers its five
                    // listeners 1 to 5 the same way.
                    binding.clickListener = new BindingClickListener(binding, 1);
                    synchronized (binding) {
                        // For this binding the initial flag is 4, which sets only bit 2, instead
                        // of 2.
                        binding.dirtyFlags = 4L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                ErrorHandler.report("The tag for layout_paired_device_list_item is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTTOOLDIALOGITEM: {
                if ("layout/layout_tool_dialog_item_0".equals(tag)) {
                    // Slots: 0 is the LinearLayout root, 1 the title, 2 the description and 3 the
                    // item list.
                    Object[] views = ViewDataBinding.mapBindings(view, 4, IdMappedBinding.VIEW_IDS);
                    LinearLayout rootLayout = (LinearLayout) views[0];
                    RecyclerView itemList = (RecyclerView) views[3];
                    TextView titleText = (TextView) views[1];
                    TextView descriptionText = (TextView) views[2];
                    IdMappedBinding binding = new IdMappedBinding(null, view, 0);
                    binding.itemList = itemList;
                    binding.titleText = titleText;
                    binding.descriptionText = descriptionText;
                    binding.dirtyFlags = -1L;
                    rootLayout.setTag(null);
                    view.setTag(2131296685, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 2L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                ErrorHandler.report("The tag for layout_tool_dialog_item is invalid. Received: ", tag);
                return null;
            }
            case  LAYOUT_LAYOUTTOOLDIALOGITEMROW: {
                if ("layout/layout_tool_dialog_item_row_0".equals(tag)) {
                    // Twenty slots are mapped for the row layout using
                    // MonitorAssistViewBinding.viewIdToIndex. Slot 0 is the ConstraintLayout root,
                    // and every other slot used here is cast to a specific view type. A change to
                    // that table must be mirrored in these casts, or a ClassCastException follows.
                    Object[] views = ViewDataBinding.mapBindings(view, 20, MonitorAssistViewBinding.viewIdToIndex);
                    ImageView endIcon = (ImageView) views[19];
                    ConstraintLayout detailLayout = (ConstraintLayout) views[15];
                    TextView detailText = (TextView) views[16];
                    Barrier barrier = (Barrier) views[18];
                    AlphaCheckBox checkBox = (AlphaCheckBox) views[3];
                    ImageView checkIcon = (ImageView) views[4];
                    AlphaImageView alphaIcon = (AlphaImageView) views[12];
                    ImageView infoIcon = (ImageView) views[9];
                    TextView titleText = (TextView) views[5];
                    TextView valueText = (TextView) views[6];
                    ConstraintLayout rowLayout = (ConstraintLayout) views[2];
                    ImageView firstActionIcon = (ImageView) views[13];
                    ImageView secondActionIcon = (ImageView) views[14];
                    View divider = (View) views[1];
                    ImageView arrowIcon = (ImageView) views[8];
                    SubscriptionDialogAlphaSwitch subscriptionSwitch = (SubscriptionDialogAlphaSwitch) views[11];
                    ConstraintLayout switchLayout = (ConstraintLayout) views[10];
                    ImageView leadingIcon = (ImageView) views[7];
                    LinearLayout extraLayout = (LinearLayout) views[17];
                    MonitorAssistViewBinding binding = new MonitorAssistViewBinding(null, view, 0);
                    binding.endIcon = endIcon;
                    binding.detailLayout = detailLayout;
                    binding.detailText = detailText;
                    binding.checkBox = checkBox;
                    binding.checkIcon = checkIcon;
                    binding.alphaIcon = alphaIcon;
                    binding.infoIcon = infoIcon;
                    binding.titleText = titleText;
                    binding.valueText = valueText;
                    binding.rowLayout = rowLayout;
                    binding.firstActionIcon = firstActionIcon;
                    binding.secondActionIcon = secondActionIcon;
                    binding.divider = divider;
                    binding.arrowIcon = arrowIcon;
                    binding.subscriptionSwitch = subscriptionSwitch;
                    binding.switchLayout = switchLayout;
                    binding.leadingIcon = leadingIcon;
                    // This binding names its flag field mDirtyFlags. As in the other cases it
                    // starts at -1 and is reduced to 4 under the binding's monitor just before the
                    // rebind.
                    binding.mDirtyFlags = -1L;
                    // Tags are cleared on the mapped views stored on the binding. The end icon,
                    // the barrier and the extra layout are left untouched.
                    detailLayout.setTag(null);
                    detailText.setTag(null);
                    checkBox.setTag(null);
                    checkIcon.setTag(null);
                    alphaIcon.setTag(null);
                    infoIcon.setTag(null);
                    titleText.setTag(null);
                    valueText.setTag(null);
                    rowLayout.setTag(null);
                    firstActionIcon.setTag(null);
                    secondActionIcon.setTag(null);
                    divider.setTag(null);
                    arrowIcon.setTag(null);
                    subscriptionSwitch.setTag(null);
                    switchLayout.setTag(null);
                    leadingIcon.setTag(null);
                    ((ConstraintLayout) views[0]).setTag(null);
                    view.setTag(2131296685, binding);
                    // Five listeners, numbered 1 to 5, are attached after the binding has been
                    // stored on the root view.
                    binding.mQuinaryClickListener = new BindingClickListener(binding, 5);
                    binding.mTertiaryClickListener = new BindingClickListener(binding, 3);
                    binding.mSecondaryClickListener = new BindingClickListener(binding, 2);
                    binding.mQuaternaryClickListener = new BindingClickListener(binding, 4);
                    binding.mPrimaryClickListener = new BindingClickListener(binding, 1);
                    synchronized (binding) {
                        binding.mDirtyFlags = 4L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                ErrorHandler.report("The tag for layout_tool_dialog_item_row is invalid. Received: ", tag);
                return null;
            }
        }
        // Reached only for an index outside 1 to 10, which the static table never produces.
        return null;
    }

    /**
     * A new layout needs three matching changes: a constant here, an entry in LAYOUTS with the
     * same value, and a switch case.
     */
    private static final int LAYOUT_FRAGMENTGLOBALMENU = 1;
    private static final int LAYOUT_LAYOUTCONNECTORCONTENTLANDSCAPE = 2;
    private static final int LAYOUT_LAYOUTCONNECTORCONTENTPORTRAIT = 3;
    private static final int LAYOUT_LAYOUTCONNECTORDEVICELISTITEM = 4;
    private static final int LAYOUT_LAYOUTDIALOGSELECTITEM = 5;
    private static final int LAYOUT_LAYOUTDIALOGSELECTITEMROW = 6;
    private static final int LAYOUT_LAYOUTPAIREDDEVICECONTENT = 7;
    private static final int LAYOUT_LAYOUTPAIREDDEVICELISTITEM = 8;
    private static final int LAYOUT_LAYOUTTOOLDIALOGITEM = 9;
    private static final int LAYOUT_LAYOUTTOOLDIALOGITEMROW = 10;
}
