/*
 * Base for screens tied to camera devices: onCreateView inflates a layout that must contain four
 * views, and onViewCreated builds the context menu state and the connector panel from them and
 * creates connectorList. The fragment keeps that device list current from the controller in
 * onStart and from onBatchReceived, forwards lifecycle steps to its BaseFunctionView listeners,
 * and forwards device, list and error events to its BaseViewModel callbacks. When the devices or
 * modes a screen needs go away, notifyDeviceDisconnected switches to the connector screen.
 * onViewCreated must run before onStart, which clears connectorList, and the fragment enters and
 * leaves the host activity's pendingChildren and children lists along the way.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public class BaseDeviceFragment extends BaseFragment implements ConnectorCallbacks, StateListener {
    public static final Logger2 LOG;
    public ContextMenuState contextMenuState;
    public ConnectorPanel devicePanel;
    public FrameLayout contentFrame;
    public FrameLayout menuContainer;
    /**
     * Created empty in onViewCreated and null before it, which getConnectedDeviceCount guards
     * against; onStart and onBatchReceived clear and refill it rather than replace it.
     */
    public ArrayList<CameraDevice2> connectorList;
    /**
     * Set by launchPreviousApp; onBatchReceived then skips the disconnect screen if the
     * linked-creators-app preference is also on.
     */
    public boolean launchedPrevApp;
    /**
     * Bound to the main looper, so work given to post and postToUi runs on the UI thread.
     */
    public final Handler handler;
    /**
     * Each one gets the fragment's pause, resume, detach, stop and configuration changes, under
     * the method names each call site uses.
     */
    public final ArrayList<BaseFunctionView> listeners;
    /**
     * Accessed under its own lock in onStop, which drops tasks that are unstarted or still
     * running.
     */
    public final ArrayList<BackgroundTask> pendingTasks;
    /**
     * Receives onStart, removeFinished, list updates, errors and capture results whose secondary
     * flag is false.
     */
    public final ArrayList<BaseViewModel> sessionCallbacks;
    /**
     * Receives only capture results whose secondary flag is true.
     */
    public final ArrayList<BaseViewModel> secondarySessionCallbacks;
    /**
     * Starts from the system configuration, which is readable before the fragment is attached;
     * isPortrait refreshes it whenever a context is available.
     */
    public boolean portrait;

    public BaseDeviceFragment() {
        handler = new Handler(Looper.getMainLooper());
        listeners = new ArrayList<>();
        pendingTasks = new ArrayList<>();
        sessionCallbacks = new ArrayList<>();
        secondarySessionCallbacks = new ArrayList<>();
        portrait = Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(2131492913, viewGroup, false);
        // id of the first required view that is missing
        int missingId = 2131296675;
        // The four ids are checked in order, and they are the views onViewCreated casts to a
        // RelativeLayout, two FrameLayouts and the panel root; missingId tracks the first one not
        // found. Example: if only 2131296784 is absent, missingId ends at 2131296784 and its
        // resource name goes into the failure message.
        if (findViewByIdRecursive(inflate, 2131296675) != null) {
            missingId = 2131296783;
            if (findViewByIdRecursive(inflate, 2131296783) != null) {
                missingId = 2131296784;
                if (findViewByIdRecursive(inflate, 2131296784) != null) {
                    missingId = 2131296981;
                    final View viewByIdRecursive = findViewByIdRecursive(inflate, 2131296981);
                    if (viewByIdRecursive != null) {
                        LayoutBindings.bindMainLayout(viewByIdRecursive);
                        return (RelativeLayout) inflate;
                    }
                }
            }
        }
        ErrorHandler.fail("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
        return null;
    }

    @Override
    public void onPause() {
        ((MainActivity) this.getHostContext()).closePopupsFor(this, false);
        // Pausing closes this fragment's popups with false, calls onDestroy on every listener and
        // takes the fragment out of the host's pendingChildren, which onResume does not add back.
        for (final BaseFunctionView baseFunctionView : listeners) {
            baseFunctionView.onDestroy();
        }
        ((BaseActivity) this.getHostContext()).pendingChildren.remove(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (final BaseFunctionView baseFunctionView : listeners) {
            // onResume calls onPause4 on every listener, and onDetach below calls onResume4.
            baseFunctionView.onPause4();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        for (final BaseFunctionView baseFunctionView : listeners) {
            baseFunctionView.onResume4();
        }
    }

    @Override
    public boolean shouldHandleKey(final String s) {
        // updateContextMenu shows a menu item only when its controller's listener returns true for
        // the item's tag; this default returns false for every tag.
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        BaseDeviceFragment.LOG.debug(this.getClass().getSimpleName() + " onStart.");
        // Removing before adding keeps a single entry for this fragment, moved to the end of the
        // host's children list.
        final ArrayList children = ((BaseActivity) this.getHostContext()).children;
        children.remove(this);
        children.add(this);
        this.connectorList.clear();
        // Needs onViewCreated to have created connectorList; the list is refilled from the data of
        // the controller's result.
        this.connectorList.addAll((Collection) this.getSessionInfo().getController().execute().data);
        final ConnectorDependencies dependencies = this.getSessionInfo();
        final DeviceQuery query = new DeviceQuery(dependencies.activity, dependencies.owner);
        query.settings = HighResInput.isEnabled();
        // The set of ConnectorMode values currently available, queried with the high-resolution
        // input setting; each screen type below checks the mode it needs.
        final Set modes = (Set) query.execute().data;
        // The monitor screen stays only if monitoring is available or the camera reaches it over
        // HDMI/UVC (ScreenState.hdmiUvcMode: no network camera status).
        if (this instanceof MonitorFragment && !modes.contains(ConnectorMode.MONITORING) && !((MonitorFragment) this).cameraState.hdmiUvcMode) {
            this.notifyDeviceDisconnected();
        }
        else if ((this instanceof ClipBrowserFragment && !modes.contains(ConnectorMode.BROWSE)) || (this instanceof PresenterFragment && !modes.contains(ConnectorMode.BROWSE)) || (this instanceof JobListFragment && !modes.contains(ConnectorMode.JOBLIST))) {
            this.notifyDeviceDisconnected();
        }
        else if (this.getConnectedDeviceCount() > 0 || !this.requireArguments().getBoolean("device connected.", false) || this instanceof ConnectorFragment) {
            for (final BaseViewModel baseSession2 : sessionCallbacks) {
                baseSession2.onStart();
            }
        }
        else {
            this.notifyDeviceDisconnected();
        }
        final Bundle arguments = this.requireArguments();
        // An error passed in the arguments is shown once as a panel whose presenter targets this
        // fragment; removing the key afterwards keeps a later onStart from showing it again, and
        // onStartChecked learns whether it was shown.
        final boolean containsKey = arguments.containsKey("show error dialog");
        if (containsKey) {
            final CameraButtonPanel panel = this.createContextMenu().createFocusPanel();
            panel.showIcon(R.drawable.panel);
            panel.setMessageText(arguments.getString("show error dialog"));
            panel.showFirstButtonDefault();
            final ListenerAdapter listenerAdapter = new ListenerAdapter(19);
            listenerAdapter.target = this;
            panel.presenter = listenerAdapter;
            panel.show();
            arguments.remove("show error dialog");
        }
        this.onStartChecked(containsKey);
    }

    @Override
    public void onStop() {
        BaseDeviceFragment.LOG.debug(this.getClass().getSimpleName() + " onStop.");
        // Unstarted tasks are cancelled and removed, started but unfinished ones are removed
        // without cancelling, and finished ones stay. Removal runs after the loop because removing
        // from an ArrayList while iterating it throws ConcurrentModificationException. Example:
        // [unstarted, running, finished] leaves [finished].
        synchronized (pendingTasks) {
            final ArrayList<BackgroundTask> removed = new ArrayList<>();
            for (final BackgroundTask backgroundTask : pendingTasks) {
                if (!backgroundTask.started) {
                    backgroundTask.cancel();
                    removed.add(backgroundTask);
                    continue;
                }
                if (!backgroundTask.finished) {
                    removed.add(backgroundTask);
                }
            }
            for (final BackgroundTask backgroundTask : removed) {
                pendingTasks.remove(backgroundTask);
            }
        }
        // Stopping then clears finished work from the session callbacks, closes popups with true,
        // calls onStart2 on every listener and leaves the host's children list, undoing onStart's
        // add.
        for (final BaseViewModel baseSession2 : sessionCallbacks) {
            baseSession2.removeFinished();
        }
        ((MainActivity) this.getHostContext()).closePopupsFor(this, true);
        for (final BaseFunctionView baseFunctionView : listeners) {
            baseFunctionView.onStart2();
        }
        ((BaseActivity) this.getHostContext()).children.remove(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        contentFrame = (FrameLayout) view.findViewById(2131296783);
        this.menuContainer = (FrameLayout) view.findViewById(2131296784);
        final FrameLayout menuContainer = this.menuContainer;
        final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131296675);
        // items is a LinkedHashMap so updateContextMenu walks entries in insertion order, which
        // its separator rules depend on. Listener kind 0 becomes the back listener and kind 1
        // handles clicks on the menu's RelativeLayout.
        final ContextMenuState contextMenuState = new ContextMenuState();
        contextMenuState.items = new LinkedHashMap<>();
        final MenuItemClickListener backListener = new MenuItemClickListener(0);
        backListener.owner = contextMenuState;
        contextMenuState.backListener = backListener;
        contextMenuState.container = relativeLayout;
        relativeLayout.setBackgroundResource(R.color.relative_layout);
        final MenuItemClickListener clickListener = new MenuItemClickListener(1);
        clickListener.owner = contextMenuState;
        relativeLayout.setOnClickListener(clickListener);
        // The menu layout fills menuContainer (-1 is MATCH_PARENT on both sides) and supplies the
        // LinearLayout the menu's list points at.
        menuContainer.addView((ViewGroup) View.inflate(menuContainer.getContext(), 2131492910, null), new RelativeLayout.LayoutParams(-1, -1));
        contextMenuState.list = (LinearLayout) menuContainer.findViewById(2131296678);
        contextMenuState.listener = new VibrationAndNetUtils(15);
        this.contextMenuState = contextMenuState;

        final ViewGroup panelRoot = (ViewGroup) view.findViewById(2131296981);
        // The connector panel takes its views from the same binding onCreateView checked, its
        // sizes from dimension resources, and PanelClickListener kinds 0 to 4 for the right,
        // center and left panels, the main container and the header.
        final ConnectorPanel panel = new ConnectorPanel();
        panel.fragment = this;
        final ConstraintLayout panelLayout = (ConstraintLayout) panelRoot;
        panel.rootView = panelLayout;
        panel.toggleButtons = new LinkedHashMap<>();
        panel.toggleIcons = new LinkedHashMap<>();
        panel.model = new PanelModel();
        final LayoutBindings binding = LayoutBindings.bindMainLayout(panelRoot);
        final SelectionRequest header = (SelectionRequest) binding.headerView;
        panel.contentLayout = (ConstraintLayout) binding.scrollPanel;
        final View rootLayout = (ConstraintLayout) binding.mainContainer;
        panel.titleText = (StrokedTextView) binding.titleView;
        panel.statusText = (StrokedTextView) binding.valueView;
        final LinearLayout secondaryButton = panel.backButton = (LinearLayout) binding.leftPanel;
        final LinearLayout primaryButton = panel.primaryButton = (LinearLayout) binding.rightPanel;
        final LinearLayout tertiaryButton = panel.tertiaryButton = (LinearLayout) binding.centerPanel;
        final View headerContainer = (RelativeLayout) header.root;
        panel.buttonContainer = (LinearLayout) binding.footerPanel;
        panel.scrollView = (HorizontalScrollView) binding.scrollView;
        panel.buttonSize = panelLayout.getResources().getDimensionPixelSize(R.dimen.item_width);
        panel.iconSize = panelLayout.getResources().getDimensionPixelSize(R.dimen.item_height);
        panel.buttonMargin = panelLayout.getResources().getDimensionPixelSize(R.dimen.item_margin);
        panel.buttonWidth = panelLayout.getResources().getDimensionPixelSize(R.dimen.center);
        panel.buttonHeight = panelLayout.getResources().getDimensionPixelSize(R.dimen.start);
        panel.panelPadding = panelLayout.getResources().getDimensionPixelSize(R.dimen.panel_padding);
        final PanelClickListener primaryListener = new PanelClickListener(0);
        primaryListener.owner = panel;
        primaryButton.setOnClickListener(primaryListener);
        final PanelClickListener tertiaryListener = new PanelClickListener(1);
        tertiaryListener.owner = panel;
        tertiaryButton.setOnClickListener(tertiaryListener);
        final PanelClickListener secondaryListener = new PanelClickListener(2);
        secondaryListener.owner = panel;
        secondaryButton.setOnClickListener(secondaryListener);
        final PanelClickListener rootListener = new PanelClickListener(3);
        rootListener.owner = panel;
        rootLayout.setOnClickListener(rootListener);
        final PanelClickListener headerListener = new PanelClickListener(4);
        headerListener.owner = panel;
        headerContainer.setOnClickListener(headerListener);
        // Requesting insets right after setting the listener makes it run for the current window
        // insets rather than waiting for the next change.
        final InsetsHandler insetsHandler = new InsetsHandler(21);
        ViewCompat.setOnApplyWindowInsetsListener(panelLayout, insetsHandler);
        ViewCompat.requestApplyInsets(panelLayout);
        this.devicePanel = panel;
        // Must follow setOnClickListener, which on Android makes a view clickable; this leaves the
        // container with a listener but not clickable.
        rootLayout.setClickable(false);
        // Created here, so onStart, which clears this list, has to come after onViewCreated.
        this.connectorList = new ArrayList<>();
        this.requireActivity().getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        // Same remove-then-add pattern onStart uses for children, keeping one entry at the end.
        final ArrayList pendingChildren = ((BaseActivity) this.getHostContext()).pendingChildren;
        pendingChildren.remove(this);
        pendingChildren.add(this);
    }

    @Override
    public void onDeviceInfo(final UiEvent uiEvent) {
    }

    public final void addCallback(final BaseViewModel baseSession2) {
        sessionCallbacks.add(baseSession2);
    }

    /**
     * Dismisses only FrameOverlayPresenter popups whose host is this fragment, taken from the List
     * stored as the popup container's tag. Walking from the last index down keeps the earlier
     * indexes valid if dismiss removes its entry; no host or no list means nothing to do.
     */
    public final void dismissProgressDialog() {
        LOG.debug("dismissProgressDialog");
        final MainActivity mainActivity = (MainActivity) getHostContext();
        if (mainActivity == null) {
            return;
        }
        final List popups = (List) mainActivity.popupContainer.getTag();
        if (popups == null) {
            return;
        }
        for (int i = -1 + popups.size(); i >= 0; --i) {
            final OverlayPopup popup = (OverlayPopup) popups.get(i);
            if (popup instanceof FrameOverlayPresenter && this == popup.host) {
                popup.dismiss(false);
            }
        }
    }

    @Override
    public void onMessage(final String s) {
    }

    public final int getConnectedDeviceCount() {
        // Counts devices whose isConnected is true; before onViewCreated the list is null and the
        // count is 0.
        if (connectorList == null) {
            BaseDeviceFragment.LOG.debug("getConnectedDeviceNum mConnectorList null!");
            return 0;
        }
        int n = 0;
        for (final CameraDevice2 cameraDevice2 : connectorList) {
            if (cameraDevice2.isConnected()) {
                ++n;
            }
        }
        return n;
    }

    @Override
    public final void onLaunchRequest() {
        this.launchPreviousApp();
    }

    /** The MainActivity that hosts this screen, or null while none is attached (JobMenuController). */
    public final MainActivity getMainActivity() {
        return (MainActivity) this.getHostContext();
    }

    /**
     * Returns null when no MainActivity is attached; otherwise a new LayoutBinder over the
     * activity's popup container with this fragment as first.
     */
    public final LayoutBinder createContextMenu() {
        final MainActivity mainActivity = (MainActivity) this.getHostContext();
        if (mainActivity == null) {
            return null;
        }
        final LayoutBinder layoutBinder = new LayoutBinder(mainActivity.popupContainer);
        layoutBinder.first = this;
        return layoutBinder;
    }

    /** The framing dialog's help popups' name for createContextMenu. */
    public final LayoutBinder getDialogManager() {
        return createContextMenu();
    }

    /** The LUT import's name for createContextMenu. */
    public final LayoutBinder getDialogHost() {
        return createContextMenu();
    }

    /** The clip browser's name: whether any device reports connected. */
    public final boolean isConnected() {
        return getConnectedDeviceCount() > 0;
    }

    @Override
    public void onCaptureResult(final CameraDevice2 cameraDevice2, final ConnectorStatus connectorStatus, final boolean secondary) {
        // The secondary flag picks which callback list receives the device and status; the other
        // list gets nothing.
        if (secondary) {
            for (final BaseViewModel baseSession2 : secondarySessionCallbacks) {
                baseSession2.onEvent(cameraDevice2, connectorStatus);
            }
        }
        else {
            for (final BaseViewModel baseSession2 : sessionCallbacks) {
                baseSession2.onEvent(cameraDevice2, connectorStatus);
            }
        }
    }

    public final ConnectorDependencies getSessionInfo() {
        // Each call builds a fresh holder from MainActivity and sets its owner to this fragment.
        final ConnectorDependencies dependencies = ((MainActivity) this.getHostContext()).createSessionHolder();
        dependencies.owner = this;
        return dependencies;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open context menu; otherwise, on a MainActivity, it opens the
        // global menu when none exists and dismisses it when one does.
        if (!this.contextMenuState.isOpen()) {
            final Context hostContext = this.getHostContext();
            if (hostContext instanceof MainActivity) {
                final MainActivity mainActivity = (MainActivity) hostContext;
                if (mainActivity.globalMenu == null) {
                    mainActivity.initGlobalMenu();
                }
                else {
                    mainActivity.globalMenu.dismiss(false);
                }
            }
        }
        else {
            this.contextMenuState.close();
        }
    }

    public final boolean isPortrait() {
        if (this.getContext() != null) {
            // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; without a context the
            // last stored value is returned.
            portrait = (this.getContext().getResources().getConfiguration().orientation == 1);
        }
        return portrait;
    }

    /** The clip browser's and the transfer player's name for isPortrait. */
    public final boolean isPortraitMode() {
        return isPortrait();
    }

    @Override
    public void onError(final JobList jobList2) {
        for (final BaseViewModel baseSession2 : sessionCallbacks) {
            baseSession2.onStateChanged(jobList2);
        }
    }

    public final void showScreen(ContentsType type, Bundle args) {
        MainActivity application = (MainActivity) getHostContext();
        if (application != null) {
            application.switchContents(type, args, true);
        }
    }

    /** MonitorController's name for showScreen. */
    public final void showContents(ContentsType type, Bundle args) {
        showScreen(type, args);
    }

    @Override
    public final void onListUpdated(final List list) {
        for (final BaseViewModel baseSession2 : sessionCallbacks) {
            baseSession2.onListUpdated(list);
        }
    }

    public final void notifyDeviceDisconnected() {
        // Switches to the connector screen with a disconnected flag and message; the mode checks
        // in onStart and the device drop in onBatchReceived both end here.
        LOG.info("device disconnected.");
        Bundle bundle = new Bundle();
        bundle.putBoolean("connector disconnected", true);
        bundle.putString("connector disconnected message", this.getStr(R.string.connector_disconnected_message));
        this.showScreen(ContentsType.CONNECTOR, bundle);
    }

    public boolean dismissContextMenu() {
        // Returns false when it closed an open menu and true when nothing was open; onUserBack
        // ignores the result.
        if (this.contextMenuState.isOpen()) {
            this.contextMenuState.close();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onReset() {
        BaseDeviceFragment.LOG.debug("onNetworkInterfaceChanged");
        // Acts only when at least one connection setting is listed; the connector screen itself
        // returns, and other screens start a NetworkChangeCheck whose callback forwards to this
        // fragment.
        if (!ConnectionManager2.instance.listConnectionSettings(true).isEmpty()) {
            if (this instanceof ConnectorFragment) {
                return;
            }
            BaseDeviceFragment.LOG.debug("onNetworkInterfaceChanged not ConnectorFragment");
            final ConnectorDependencies dependencies = this.getSessionInfo();
            final BackgroundTask networkChangeCheck = new NetworkChangeCheck(dependencies.activity, dependencies.owner);
            final CallbackForwarder callbackForwarder = new CallbackForwarder(19);
            callbackForwarder.target = this;
            networkChangeCheck.callback = callbackForwarder;
            networkChangeCheck.start();
        }
    }

    public void onRefresh() {
    }

    @Override
    public void onEnabledChanged(final boolean b) {
    }

    public final void launchPreviousApp() {
        LOG.info("launch prev app");
        // The flag is set before the disconnect starts, so any device list that arrives afterwards
        // sees it as true.
        this.launchedPrevApp = true;
        final DisconnectTask disconnectTask = this.getSessionInfo().createDisconnectTask();
        // Disconnects every device rather than one, with a ConnectorSwitchListener reporting back
        // to this fragment.
        disconnectTask.disconnectAll = true;
        final ConnectorSwitchListener switchListener = new ConnectorSwitchListener(0);
        switchListener.host = this;
        disconnectTask.callback = switchListener;
        disconnectTask.start();
    }

    @Override
    public final void onUserBack() {
        this.dismissContextMenu();
    }

    public void onStartChecked(final boolean b) {
    }

    /**
     * The start's error dialog ("show error dialog") was dismissed (ListenerAdapter kind 19). A
     * screen that waits for it overrides this, as it does onStartChecked.
     */
    public void onReady() {
    }

    @Override
    public void onItemChanged(final CameraDevice2 cameraDevice2, final boolean b) {
    }

    public final void post(Runnable param) {
        this.handler.post(param);
    }

    /** The player screens' callbacks' name for post. */
    public final void postToUi(Runnable runnable) {
        post(runnable);
    }

    @Override
    public String getHelpText(final String s) {
        // updateContextMenu puts this text into items of type 2; the default is empty.
        return "";
    }

    public final void showMessage(int n) {
        ((MainActivity) this.getHostContext()).showToast(getStr(n));
    }

    public final void updateContextMenu() {
        // set margin top 0
        View container = contextMenuState.container;
        // The top margin is reset to 0 on every call, whether the menu then closes or opens.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        params.topMargin = 0;
        container.setLayoutParams(params);

        // Acts as a toggle: an open menu is closed and nothing else changes.
        if (contextMenuState.isOpen()) {
            contextMenuState.close();
            return;
        }

        Map.Entry<View, ContextMenuItemHolder> last = null;
        // a separator is only shown when a visible item precedes it
        boolean visible = false;
        int count = 0;
        for (Map.Entry<View, ContextMenuItemHolder> entry : contextMenuState.items.entrySet()) {
            // Mode 5 marks a separator. After one is shown, visible resets, so a run of separators
            // collapses to one and a separator at the start stays hidden. Example: [separator, A,
            // separator, separator, B] shows A, the second entry's separator, and B.
            if (StringUtils2.isMode(5, entry.getValue().type)) {
                if (!visible) {
                    entry.getKey().setVisibility(View.GONE);
                } else {
                    entry.getKey().setVisibility(View.VISIBLE);
                    visible = false;
                    last = entry;
                }
            } else if (entry.getValue().controller.listener.shouldHandleKey(entry.getValue().tag)) {
                entry.getKey().setVisibility(View.VISIBLE);
                // Items of type 1 are shown but disabled; the view types below then refresh
                // content: type 2 sets the help text into its TextView and type 3 unchecks the
                // CheckBox.
                entry.getKey().setEnabled(entry.getValue().type != 1);
                switch (StringUtils2.toType(entry.getValue().type)) {
                    case 2:
                        ((TextView) entry.getKey().findViewById(2131296677)).setText(entry.getValue().controller.listener.getHelpText(entry.getValue().tag));
                        break;
                    case 3:
                        ((CheckBox) entry.getKey()).setChecked(false);
                        break;
                    default:
                        break;
                }
                visible = true;
                count++;
                last = entry;
            } else {
                entry.getKey().setVisibility(View.GONE);
            }
        }

        // a trailing separator is hidden
        if (last != null && StringUtils2.isMode(5, last.getValue().type)) {
            last.getKey().setVisibility(View.GONE);
        }

        // The menu slides in with panel_in only when at least one non-separator item is shown and
        // the container is not already on screen.
        if (count != 0) {
            View menuView = contextMenuState.container;
            if (!menuView.isShown()) {
                menuView.startAnimation(AnimationUtils.loadAnimation(menuView.getContext(), R.anim.panel_in));
                menuView.setVisibility(View.VISIBLE);
                LOG.debug("showView()");
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        for (final BaseFunctionView baseFunctionView : listeners) {
            baseFunctionView.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onBatchReceived(final List list) {
        // The old connected count has to be read before connectorList is refilled below.
        final int connectedDeviceCount = this.getConnectedDeviceCount();
        final ArrayList<CameraDevice2> connected = new ArrayList<CameraDevice2>();
        for (final CameraDevice2 cameraDevice2 : (List<CameraDevice2>) list) {
            if (cameraDevice2.isConnected()) {
                connected.add(cameraDevice2);
            }
        }
        boolean b;
        // A disconnect means some device was connected before and none is in the new list.
        // Example: 2 connected before and 0 now gives true; 0 before and 0 now gives false.
        if (connected.size() <= 0 && connectedDeviceCount > 0) {
            b = true;
        }
        else {
            b = false;
        }
        connectorList.clear();
        connectorList.addAll(list);
        if (b && !(this instanceof ConnectorFragment)) {
            // On screens other than the connector screen, the switch is skipped only when the
            // linked-creators-app preference is set and launchPreviousApp has run.
            if (((LinkedAppState) PreferenceStore.instance.get(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.NOT_LINK)).isLinkedCreatorsApp() && this.launchedPrevApp) {
                return;
            }
            this.notifyDeviceDisconnected();
        }
    }

    @Override
    public void onAction(final String s) {
        // Only the "context menu" action does anything; other strings are ignored.
        switch (s) {
            case "context menu": {
                this.updateContextMenu();
            }
        }
    }

    static {
        final int level = LoggerFactory.level;

        LOG = LoggerFactory.getLogger(BaseDeviceFragment.class.getName());
    }
}
