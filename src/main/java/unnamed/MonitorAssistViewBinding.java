/*
 * Binds one row of a monitor assist list to an AssistListItem and handles the row's clicks.
 * executeBindings takes and clears the pending dirty bits under the object lock, derives
 * visibilities and resources from the inherited item, and writes them to the row's views;
 * hasPendingBindings reads the same bits. Flag values 1 and 4 (mask 5) gate every item-driven view
 * write, and flag 4 alone gates attaching the five click listeners and the icon alpha. onClick
 * routes listener ids 1 to 5 to the inherited presenter: guide panels, opening settings, applying
 * an assist function, or toggling a group's expanded state.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

public final class MonitorAssistViewBinding extends SubscriptionDialogBinding implements BindingCallback {

    /**
     * Pending dirty bits. executeBindings reads them and resets them to 0 in one synchronized
     * block, and any non-zero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;
    /**
     * The five click listener fields are read only in executeBindings, so they reach their views
     * only in a pass where flag 4 is set.
     */
    public BindingClickListener mPrimaryClickListener;
    public BindingClickListener mQuaternaryClickListener;
    public BindingClickListener mQuinaryClickListener;
    public BindingClickListener mSecondaryClickListener;
    public BindingClickListener mTertiaryClickListener;

    /**
     * Maps three layout view ids to the fixed indices 17, 18 and 19; filled once when the class
     * loads.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        MonitorAssistViewBinding.viewIdToIndex.put(R.id.assist_content_layout, 17);
        MonitorAssistViewBinding.viewIdToIndex.put(R.id.assist_bottom_layout, 18);
        MonitorAssistViewBinding.viewIdToIndex.put(R.id.assist_divider_view, 19);
    }

    /**
     * Returning false means no field change report ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final int objectFieldId,
            final Object object) {
        return false;
    }

    public MonitorAssistViewBinding(final Object bindingComponent, final View view,
            final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Copies and clears the dirty bits, then computes every view value from the item only when
     * flag 1 or 4 is set; otherwise the values keep neutral defaults and the item views are left
     * alone. Each boolean also ORs one of a pair of higher bits into the local copy to record its
     * branch; only the expandable bits and bit 8 are read back. A null item binds as all false or
     * null.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssistListItem item = controller;
        long itemDirtyFlags = dirtyFlags & 5L;
        Integer actionIconResource = null;
        int hasCheckedState;
        boolean actionEnabled;
        int valueVisibility;
        String valueText;
        boolean selected;
        int iconVisibility;
        boolean checked;
        int infoVisibility;
        int iconResId;
        int checkVisibility;
        int settingsVisibility;
        boolean expandable;
        int actionIconResId;
        int actionVisibility;
        boolean checkEnabled;
        boolean enabled;
        int parentVisibility;
        String name;
        int detailVisibility;
        int noteVisibility;
        int childVisibility;
        if (itemDirtyFlags != 0L) {
            Integer iconResource;
            AssistListItemType type;
            boolean infoVisible;
            boolean detailVisible;
            Boolean checkedValue;
            boolean settingsVisible;
            boolean noteVisible;
            boolean valueVisible;
            if (item != null) {
                actionIconResource = item.actionIconResId;
                settingsVisible = item.settingsVisible;
                enabled = item.enabled;
                iconResource = item.iconResId;
                checkEnabled = item.checkEnabled;
                type = item.type;
                selected = item.selected;
                expandable = item.expandable;
                infoVisible = item.infoVisible;
                valueText = item.valueText;
                noteVisible = item.noteVisible;
                valueVisible = item.valueVisible;
                name = item.name;
                detailVisible = item.detailVisible;
                checkedValue = item.checked;
                actionEnabled = item.actionEnabled;
            } else {
                iconResource = null;
                type = null;
                valueText = null;
                name = null;
                checkedValue = null;
                valueVisible = false;
                actionEnabled = false;
                enabled = false;
                checkEnabled = false;
                selected = false;
                expandable = false;
                infoVisible = false;
                noteVisible = false;
                settingsVisible = false;
                detailVisible = false;
            }
            if (itemDirtyFlags != 0L) {
                // Each pair below sets exactly one of two bits, e.g. settingsVisible true adds
                // 65536 and false adds 32768.
                dirtyFlags |= settingsVisible ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (expandable) {
                    // 0x14000000 is bits 0x10000000 and 0x04000000. Both are tested further down
                    // to decide whether item.open is read, so only expandable rows read it.
                    dirtyFlags |= 0x14000000L;
                } else {
                    dirtyFlags |= 0xa000000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= infoVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= noteVisible ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= valueVisible ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= detailVisible ? 17179869184L : 8589934592L;
            }
            // A null action icon binds resource 0 and, below, makes alphaIcon INVISIBLE so that it
            // keeps its space in the layout.
            actionIconResId = actionIconResource == null ? 0 : actionIconResource.intValue();
            int noActionIcon;
            if (actionIconResource == null) {
                noActionIcon = 1;
            } else {
                noActionIcon = 0;
            }
            // Visibility values are Android's View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
            settingsVisibility = settingsVisible ? 0 : 8;
            int noIcon;
            if (iconResource == null) {
                noIcon = 1;
            } else {
                noIcon = 0;
            }
            iconResId = iconResource == null ? 0 : iconResource.intValue();
            int isParent;
            // Only type Parent counts as a parent; a null type binds like any other non-parent
            // row.
            if (type == AssistListItemType.Parent) {
                isParent = 1;
            } else {
                isParent = 0;
            }
            infoVisibility = infoVisible ? 0 : 8;
            noteVisibility = noteVisible ? 0 : 8;
            valueVisibility = valueVisible ? 0 : 8;
            detailVisibility = detailVisible ? 0 : 8;
            // A null checked value means the row has no checkbox state. checkBox becomes INVISIBLE
            // and checked binds false.
            if (checkedValue != null) {
                hasCheckedState = 1;
            } else {
                hasCheckedState = 0;
            }
            // safeUnbox turns a null Boolean into false.
            checked = safeUnbox(checkedValue);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= noActionIcon != 0 ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= noIcon != 0 ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isParent != 0 ? 16777280L : 8388640L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                // 136 is 128 + 8, so a row without checked state sets bit 8, which the divider
                // test below reads.
                dirtyFlags |= hasCheckedState != 0 ? 272L : 136L;
            }
            actionVisibility = noActionIcon != 0 ? 4 : 0;
            // Parent rows show rowLayout and hide detailLayout; every other row does the opposite.
            childVisibility = isParent != 0 ? 8 : 0;
            parentVisibility = isParent != 0 ? 0 : 8;
            iconVisibility = noIcon != 0 ? 8 : 0;
            checkVisibility = hasCheckedState != 0 ? 0 : 4;
        } else {
            name = null;
            valueText = null;
            actionIconResource = null;
            valueVisibility = 0;
            parentVisibility = 0;
            actionEnabled = false;
            enabled = false;
            iconResId = 0;
            actionVisibility = 0;
            iconVisibility = 0;
            actionIconResId = 0;
            selected = false;
            childVisibility = 0;
            noteVisibility = 0;
            detailVisibility = 0;
            expandable = false;
            infoVisibility = 0;
            checkEnabled = false;
            checked = false;
            hasCheckedState = 0;
            settingsVisibility = 0;
            checkVisibility = 0;
        }
        // The alpha is applied only when flag 4 is set, so the 0 fallback never reaches a view.
        float arrowAlpha = (dirtyFlags & 4L) != 0L ? AlphaValues.arrowAlpha : 0.0F;
        // Bit 8 marks rows without checked state, so here the divider is wanted for such rows that
        // have an action icon, and rows with checked state get it just below. As a result the
        // divider shows when the row has a checked state or an action icon.
        int showDivider = (dirtyFlags & 8L) != 0L && actionIconResource != null ? 1 : 0;
        boolean open;
        boolean closed;
        // closed is the negation of item.open. Example: an expandable open row shows arrowIcon and
        // hides checkIcon; an expandable closed row shows checkIcon; a non-expandable row hides
        // both.
        if ((dirtyFlags & 0x14000000L) != 0L) {
            if (item != null) {
                open = item.open;
            } else {
                open = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                closed = !open;
            } else {
                closed = false;
            }
        } else {
            open = false;
            closed = false;
        }
        long bindDirtyFlags = dirtyFlags & 5L;
        int openVisibility;
        int dividerVisibility;
        int closedVisibility;
        if (bindDirtyFlags != 0L) {
            if (hasCheckedState != 0) {
                showDivider = 1;
            }
            // the open/closed arrows only apply to expandable items
            if (!expandable) {
                open = false;
            }
            if (!expandable) {
                closed = false;
            }
            if (bindDirtyFlags != 0L) {
                dirtyFlags |= showDivider != 0 ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= open ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= closed ? 1024L : 512L;
            }
            openVisibility = open ? 0 : 8;
            dividerVisibility = showDivider != 0 ? 0 : 8;
            closedVisibility = closed ? 0 : 8;
        } else {
            closedVisibility = 0;
            openVisibility = 0;
            dividerVisibility = 0;
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Listener assignment: rowLayout gets the primary listener, alphaIcon the quaternary,
            // secondActionIcon the secondary, firstActionIcon the tertiary, and infoIcon the
            // quinary.
            rowLayout.setOnClickListener(mPrimaryClickListener);
            alphaIcon.setOnClickListener(mQuaternaryClickListener);
            secondActionIcon.setOnClickListener(mSecondaryClickListener);
            firstActionIcon.setOnClickListener(mTertiaryClickListener);
            infoIcon.setOnClickListener(mQuinaryClickListener);
            // View.setAlpha needs API level 11, hence the check.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                checkIcon.setAlpha(arrowAlpha);
                arrowIcon.setAlpha(arrowAlpha);
            }
        }
        if ((dirtyFlags & 5L) != 0L) {
            rowLayout.setVisibility(parentVisibility);
            // titleText and detailText both show the item's name.
            TextViewBindingAdapter.setText(titleText, name);
            Assertions.bindSelected(subscriptionSwitch, selected);
            subscriptionSwitch.setEnabled(enabled);
            leadingIcon.setVisibility(iconVisibility);
            leadingIcon.setImageResource(iconResId);
            alphaIcon.setEnabled(actionEnabled);
            // alphaIcon is always bound unselected; the item's selected flag goes to
            // subscriptionSwitch instead.
            alphaIcon.setSelected(false);
            alphaIcon.setVisibility(actionVisibility);
            alphaIcon.setImageResource(actionIconResId);
            secondActionIcon.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(detailText, name);
            TextViewBindingAdapter.setText(this.valueText, valueText);
            this.valueText.setVisibility(valueVisibility);
            detailLayout.setVisibility(childVisibility);
            // checkIcon follows the closed state and arrowIcon the open state.
            checkIcon.setVisibility(closedVisibility);
            arrowIcon.setVisibility(openVisibility);
            switchLayout.setVisibility(noteVisibility);
            firstActionIcon.setVisibility(settingsVisibility);
            Assertions.bindSelected(checkBox, checked);
            checkBox.setEnabled(checkEnabled);
            checkBox.setVisibility(checkVisibility);
            divider.setVisibility(dividerVisibility);
            infoIcon.setVisibility(infoVisibility);
        }
    }

    /**
     * True while any dirty bit is set; it uses the same lock as the read-and-clear in
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != this.mDirtyFlags) {
                return true;
            }
            return false;
        }
    }

    /**
     * Dispatches by listener id. Every case does nothing when the presenter is null. Cases 1, 3
     * and 4 also stop when the item is not in the presenter's list (index -1) or the presenter has
     * no holder. Ids other than 1 to 5 are ignored.
     */
    @Override
    public final void onClick(final int id) {
        switch (id) {
            case 1: {
                AssistListItem item = controller;
                AssistSettingsPanel assistPresenter = presenter;
                if (assistPresenter != null) {
                    int assistIndex = assistPresenter.indexOfItem(item);
                    if (assistIndex != -1) {
                        AssistHolder holder = assistPresenter.assistController;
                        if (holder != null) {
                            MonitorFragment assistController = holder.fragment;
                            // Only a Focus Map row shows the guide panel; any other assist type
                            // does nothing on this click.
                            if (MonitorFragment.findAssistTypeAt(assistController, assistIndex) == AssistType.FOCUS_MAP) {
                                CameraButtonPanel alertBuilder = assistController.createContextMenu().createFocusPanel();
                                alertBuilder.showIcon(R.drawable.panel);
                                alertBuilder.showMessageResource(R.string.STRID_MON_FOCUSMAP_GUIDE);
                                alertBuilder.showFirstButtonDefault();
                                alertBuilder.show();
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                AssistListItem item = controller;
                AssistSettingsPanel assistPresenter = presenter;
                if (assistPresenter != null) {
                    assistPresenter.openAssistSettings(item);
                }
                return;
            }
            case 3: {
                AssistListItem item = controller;
                AssistSettingsPanel assistPresenter = presenter;
                if (assistPresenter != null) {
                    int assistIndex = assistPresenter.indexOfItem(item);
                    if (assistIndex != -1) {
                        AssistHolder holder = assistPresenter.assistController;
                        if (holder != null) {
                            MonitorFragment assistController = holder.fragment;
                            AssistType assistType = MonitorFragment.findAssistTypeAt(assistController, assistIndex);

                            String message;
                            // Gamma display assist shows the gamma text. EL zone shows the gamma
                            // text, a newline, then the SLOG3 zebra note. Any other type returns
                            // without a panel.
                            if (assistType == AssistType.GAMMA_DISPLAY_ASSIST) {
                                message = assistController.getString(R.string.STRID_MON_GAMMA);
                            } else if (assistType == AssistType.EL_ZONE) {
                                message = assistController.getString(R.string.STRID_MON_GAMMA) +
                                        "\n" +
                                        assistController.getString(R.string.STRID_MON_SLOG3_ZEBRA_ALLOW_NOTE);
                            } else {
                                return;
                            }

                            CameraButtonPanel alertBuilder = assistController.createContextMenu().createFocusPanel();
                            alertBuilder.showIcon(R.drawable.button_panel);
                            alertBuilder.setMessageText(message);
                            alertBuilder.showFirstButtonDefault();

                            // The panel's callback gets the holder as its host, and the panel is
                            // kept on the fragment as focusAssistPresenter.
                            HostCallback listener = new HostCallback(1);
                            listener.host = holder;
                            alertBuilder.presenter = listener;
                            alertBuilder.show();
                            assistController.focusAssistPresenter = alertBuilder;
                        }
                    }
                }
                return;
            }
            case 4: {
                AssistListItem item = controller;
                AssistSettingsPanel assistPresenter = presenter;
                if (assistPresenter == null) {
                    return;
                }

                int itemIndex = assistPresenter.indexOfItem(item);
                if (itemIndex == -1) {
                    return;
                }
                AssistHolder holder = assistPresenter.assistController;
                if (holder == null) {
                    return;
                }

                MonitorFragment assistController = holder.fragment;
                AssistType assistType = MonitorFragment.findAssistTypeAt(assistController, itemIndex);
                // Snapshot always shows the subscription prompt first, and goes on to send the
                // command only when the SNAPSHOT feature is available.
                if (assistType == AssistType.SNAPSHOT) {
                    assistController.showSnapshotSubscriptionPrompt(true);
                    if (!SubscriptionUtil.hasFeature(CameraFeature.SNAPSHOT)) {
                        return;
                    }
                } else if (assistType == AssistType.ROTATION) {
                    // Rotation moves the stored screen degree forward by 90 and wraps at 360:
                    // 0→90, 180→270, 270→360→0. The screen layout and graph rotation are then set
                    // from a fresh getScreenDegree() read.
                    float userangle = ScreenState.getScreenDegree() + 90.0f;
                    float angle = userangle >= 360.0f ? userangle % 360.0f : userangle;
                    Float val = angle;
                    PreferenceStore.put(PreferenceKey.MONITOR_SCREEN_DEGREE, val);
                    MonitorController controller2 = assistController.monitorLayoutController;
                    float degree = ScreenState.getScreenDegree();
                    MonitorScreenLayout screenLayout = controller2.screenLayout;
                    screenLayout.setCurrentRotate(degree);
                    Float graphDegree = degree;
                    MonitorRootLayout root = controller2.rootLayout2;
                    root.setGraphRotation(graphDegree);
                }

                RemoteControlFunctionCommand cmdBuilder = new RemoteControlFunctionCommand();
                EnableStateAlt eState = EnableStateAlt.Apply;
                AssistFeature feature;
                // Maps each handled assist type to the feature sent in the command; GUIDE_FRAME
                // goes out as GridLine and OVERLAY as ImageOverlay. Any other value reaches
                // unreachable() and returns without sending.
                switch (assistType) {
                    case GAMMA_DISPLAY_ASSIST:
                        feature = AssistFeature.GammaDisplayAssist;
                        break;
                    case WAVEFORM:
                        feature = AssistFeature.Waveform;
                        break;
                    case HISTOGRAM:
                        feature = AssistFeature.Histogram;
                        break;
                    case FALSE_COLOR:
                        feature = AssistFeature.FalseColor;
                        break;
                    case ZEBRA:
                        feature = AssistFeature.Zebra;
                        break;
                    case FOCUS_MAP:
                        feature = AssistFeature.FocusMap;
                        break;
                    case DE_SQUEEZE:
                        feature = AssistFeature.Desqueeze;
                        break;
                    case GUIDE_FRAME:
                        feature = AssistFeature.GridLine;
                        break;
                    case CENTER_MARKER:
                        feature = AssistFeature.CenterMarker;
                        break;
                    case ASPECT_MARKER:
                        feature = AssistFeature.AspectMarker;
                        break;
                    case ASPECT_SAFETY_ZONE:
                        feature = AssistFeature.AspectSafetyZone;
                        break;
                    case SNAPSHOT:
                        feature = AssistFeature.Snapshot;
                        break;
                    case ROTATION:
                        feature = AssistFeature.Rotation;
                        break;
                    case HORIZONTAL_FLIP:
                        feature = AssistFeature.FlipHorizontal;
                        break;
                    case EL_ZONE:
                        feature = AssistFeature.ElZone;
                        break;
                    case OVERLAY:
                        feature = AssistFeature.ImageOverlay;
                        break;
                    case VECTOR_SCOPE:
                        feature = AssistFeature.VectorScope;
                        break;
                    default:
                        Preconditions.unreachable();
                        return;
                }

                ScreenState cameraState = assistController.cameraState;
                // The report carries the camera state's HDMI/UVC and monitor-only values, not the
                // item's.
                HighResStatus toggleState = cameraState.hdmiUvcMode ? HighResStatus.Enable : HighResStatus.Disable;
                boolean highlighted = cameraState.forMonitorOnly;
                String modeTitle = assistController.getAssistTypeLabel(assistType);
                // The command always reports Apply for the clicked feature, labelled with the
                // fragment's text for that assist type.
                cmdBuilder.reportStatus(eState, feature, toggleState, highlighted, modeTitle);
                return;
            }
            case 5: {
                AssistListItem assistItem = controller;
                AssistSettingsPanel assistPresenter = presenter;
                if (assistPresenter != null) {
                    String name = assistItem.name;
                    View presenterView = assistPresenter.touchTarget;
                    Context context = presenterView.getContext();
                    // The row is matched to a group by its localized label, and the stored
                    // preference is the new open state, the negation of expanded. A row that
                    // matches none of the three labels changes no preference but is still toggled
                    // below.
                    if (name.equals(AssistMonitorKind.VideoSignalMonitor.getLabel(context))) {
                        Boolean val = !assistItem.expanded;
                        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_VIDEO_SIGNAL_MONITOR_LIST_OPEN, val);
                    } else if (name.equals(AssistMonitorKind.Marker.getLabel(presenterView.getContext()))) {
                        Boolean val = !assistItem.expanded;
                        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_MARKER_LIST_OPEN, val);
                    } else if (name.equals(AssistMonitorKind.DeSqueezeAndFlipAndRotation.getLabel(presenterView.getContext()))) {
                        Boolean val = !assistItem.expanded;
                        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_DESQUEEZE_FLIP_LIST_OPEN, val);
                    }
                    // The list is rebuilt rather than edited so observers receive a new list.
                    // Every item with this name is replaced by a copy with expanded flipped and
                    // two other flags forced to false.
                    if (assistPresenter.indexOfItem(assistItem) != -1) {
                        androidx.lifecycle.MutableLiveData itemLivedata = assistPresenter.itemsLiveData;
                        Object value = itemLivedata.getValue();
                        Iterable items = (Iterable) value;
                        // collectionSizeOrDefault sizes the new list to the item count, or to 10
                        // when items is not a Collection.
                        ArrayList newList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (AssistListItem item : (Iterable<AssistListItem>) items) {
                            if (item.name.equals(name)) {
                                item = new AssistListItem(item.name, item.checked, item.checkEnabled, item.selected, item.enabled,
                                        item.valueText, item.valueVisible, item.iconResId, item.actionIconResId,
                                        item.actionEnabled, item.settingsVisible, item.noteVisible, item.infoVisible,
                                        item.detailVisible, false, false, item.type, !item.expanded);
                            }
                            newList.add(item);
                        }
                        // setValue publishes the new list to observers; LiveData requires this
                        // call on the main thread.
                        itemLivedata.setValue(newList);
                    }
                }
                return;
            }
        }
    }
}
