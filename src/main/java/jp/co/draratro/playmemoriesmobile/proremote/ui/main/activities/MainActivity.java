/*
 * Runs the app's main screen: it decides at start whether the user may reach it, then swaps
 * content fragments into one container and keeps menus, popups, the keep-screen-on flag and usage
 * logging in step with the connected cameras. onCreate checks a chain of stored version and
 * permission preferences; the first check that fails starts another activity and finishes this
 * one. Only when every check passes does it build the layout and open the monitor or connector
 * content. Each content change goes through switchContents, which defers the request into
 * pendingContents while the activity is not resumed; onResume replays it. Device batches and
 * enabled-state changes are passed to every child listener first, and then the global menu and the
 * screen flag are refreshed.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.CameraConnectionService;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.feedbackguide.FeedbackGuideActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.initialsubscriptionguide.activity.InitialSubscriptionGuideActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.activity.PrivacyPolicyActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity.WhatsNewActivity;

import androidx.fragment.app.FragmentTransaction;

import unnamed.AccountSettingsFragment;
import unnamed.ActivityHolder2;
import unnamed.AppVersions;
import unnamed.ArrayUtils;
import unnamed.BackCallback;
import unnamed.BaseDeviceFragment;
import unnamed.BaseFragment;
import unnamed.ClipBrowserFragment;
import unnamed.ByteStrings;
import unnamed.CameraAvailabilityMonitor;
import unnamed.CameraButtonPanel;
import unnamed.CameraDevice2;
import unnamed.BackgroundTaskResult;
import unnamed.ClipListBuilder;
import unnamed.ClipTransferFragment;
import unnamed.CodeTables;
import unnamed.ComponentHolder;
import unnamed.ConnectionController;
import unnamed.ConnectionManager2;
import unnamed.ConnectionMethod;
import unnamed.ConnectorMode;
import unnamed.ConnectorDependencies;
import unnamed.ConnectorFragment;
import unnamed.ConnectorSwitchListener;
import unnamed.ContentsType;
import unnamed.DataBindingRegistry;
import unnamed.DelayedToastRunnable;
import unnamed.DeviceUtils;
import unnamed.DispatchTask2;
import unnamed.ErrorHandler;
import unnamed.EulaFragment;
import unnamed.FileListFragment;
import unnamed.FocusListener;
import unnamed.HighResInput;
import unnamed.HighResStatus;
import unnamed.JobListFragment;
import unnamed.ListenerAdapter;
import unnamed.MonitorLogEvent;
import unnamed.ActionSource;
import unnamed.LogKey;
import unnamed.LogPolicy;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MediaUtils;
import unnamed.Assertions;
import unnamed.MenuDrawerBinding;
import unnamed.MenuItemFactory;
import unnamed.MenuPanel;
import unnamed.MenuViews;
import unnamed.BaseActivity;
import unnamed.MonitorConstants;
import unnamed.MonitorFragment;
import unnamed.NetworkInterfaceMonitor;
import unnamed.OverlayPopup;
import unnamed.SnackbarBuilder;
import unnamed.PendingContents;
import unnamed.PlayerClipInfoFragment;
import unnamed.PortalAppLauncher;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.SlotHolder;
import unnamed.StateListener;
import unnamed.ActionLogStatus;
import unnamed.SubscriptionUtil;
import unnamed.TagUtils;
import unnamed.VibrationSettingsFragment;
import unnamed.ViewBindingHolder;
import unnamed.ViewScreenLogEvent;
import unnamed.WindowUtils;

public class MainActivity extends BaseActivity {
    /**
     * Created once in the static initializer and shared by every instance.
     */
    public static final Logger2 log;
    /**
     * Null until initGlobalMenu builds it. updateGlobalMenu and handleLaunchIntent check for null,
     * so calls made before then do nothing to the menu.
     */
    public MenuPanel globalMenu;
    /**
     * Set to NONE in onCreate and changed only after switchContents commits a fragment
     * transaction; updateGlobalMenu also uses its ordinal to choose the highlighted menu mode.
     */
    public ContentsType currentContents;
    /**
     * Its view tag holds the list of OverlayPopup entries that onConfigurationChanged,
     * handleBackPress and closePopupsFor read; a tag of any other type would fail the list cast.
     */
    public FrameLayout popupContainer;
    /**
     * True from onCreate and from onResume until onPause; while it is false, switchContents stores
     * the request instead of changing fragments.
     */
    public boolean resumed;
    public ToastView toastView;
    /**
     * Recorded in onCreate so that onConfigurationChanged can detect when the tablet
     * classification flips.
     */
    public boolean isTablet;
    /**
     * Pairs this activity with the overlay frame; handleBackPress reads the frame back through its
     * values field to decide what a back press closes.
     */
    public ViewBindingHolder viewHolder;
    public ComponentHolder sidePanelController;
    /**
     * Holds only the most recent deferred switch, because each deferral overwrites it;
     * switchContents clears it whenever it runs while resumed.
     */
    public PendingContents pendingContents;

    static {
        int level = LoggerFactory.defaultLevel;
        // The logger is keyed by the fully qualified class name.
        log = LoggerFactory.getLogger(MainActivity.class.getName());
    }

    public MainActivity() {
        // The child listener lists start empty; onEnabledChanged, onBatchReceived and
        // handleBackPress iterate children.
        children = new ArrayList<>();
        pendingChildren = new ArrayList<>();
        new SlotHolder(3);
    }

    /**
     * Returns true at the first connected element and false for an empty list. Every element is
     * cast to CameraDevice2, so a list holding any other type throws. A null list throws as well.
     */
    public static boolean anyDeviceConnected(List batch) {
        for (CameraDevice2 connectionContext : (List<CameraDevice2>) batch) {
            if (connectionContext.isConnected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // Children hear about the change before the menu and the screen flag are recomputed, so
        // their state is already updated when the menu reads the manager.
        for (StateListener fragment : (ArrayList<StateListener>) this.children) {
            fragment.onEnabledChanged(enabled);
        }
        this.updateGlobalMenu();
        ConnectionManager2 manager = ConnectionManager2.instance;
        // Reads the stored connection settings with the argument false and keeps the screen on if
        // any of them reports a connection.
        List batch = manager.listConnectionSettings(false);
        boolean keep = anyDeviceConnected(batch);
        this.setKeepScreenOn(keep);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log.debug("MainActivity onConfigurationChanged. newConfig=" + newConfig);
        // When the tablet classification changes, the current instance finishes and a fresh one is
        // started with no saved state, so that activity_main is inflated again for the new
        // classification.
        if (this.isTablet != DeviceUtils.isTablet(this)) {
            log.debug("Recreate Activity because the tablet judgment has changed");
            Intent intent = new Intent(this, MainActivity.class);
            this.finish();
            this.startActivity(intent);
        } else {
            View container = this.popupContainer;
            if (container != null) {
                Object tag = container.getTag();
                int tagKey = TagUtils.TAG_ID;
                List<OverlayPopup> popups = (List<OverlayPopup>) tag;
                if (popups != null) {
                    // When the classification is unchanged, the overlay padding of every listed
                    // popup is reset to zero so that no inset carried over from the old
                    // configuration remains.
                    for (int i = 0; i < popups.size(); ++i) {
                        popups.get(i).overlayFrame.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Boxed default for the integer preference reads below, so a key that was never written
        // reads as 0.
        Integer zero = 0;
        super.onCreate(savedInstanceState);
        if ((this.getIntent().getFlags() & 1048576) == 0) {
            // The launch intent is handled before the early finish below, so its preference writes
            // (USB launch, linked app, camera address) are stored even when this instance then
            // finishes.
            this.handleLaunchIntent(this.getIntent());
        }
        if ((this.getIntent().getFlags() & 4194304) != 0) {
            // Finishes before any field is set or any layout is inflated; nothing below runs for
            // this intent.
            this.finish();
            return;
        }
        log.debug("MainActivity onCreate. config=" + this.getResources().getConfiguration());
        this.currentContents = ContentsType.NONE;
        this.resumed = true;
        this.pendingContents = null;
        Context context_ = this.getApplicationContext();
        Logger2 versionLog = AppVersions.LOG;
        PreferenceStore store = PreferenceStore.instance;
        PreferenceKey key = PreferenceKey.EULA_AGREED_VERSION;
        // The gates run in a fixed order: EULA version, privacy policy, subscription guide in
        // supported countries, what's new, feedback guide, then permission together with the last
        // executed version. The first failed gate opens its activity and finishes this one. For
        // example, with the EULA version equal to the current code but WHATS_NEW_CONFIRMED_VERSION
        // one lower, the flow ends in WhatsNewActivity.
        int version = ((Integer) store.get(key, zero)).intValue();
        if (version == AppVersions.getVersionCode(context_)) {
            // is update needed?
            if (!PreferenceStore.getBoolean(PreferenceKey.IS_PP_UPDATE_NEEDED, false) && AppVersions.getPrivacyPolicyVersion() != 0) {
                // This branch runs only when no privacy-policy update is flagged and the policy
                // version is nonzero; otherwise the final inner else opens PrivacyPolicyActivity.
                // Outside supported countries the subscription guide is skipped and the what's-new
                // check follows.
                if (SubscriptionUtil.isSupportedCountry()) {
                    key = PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION;
                    version = ((Integer) store.get(key, zero)).intValue();
                    // The guide is shown whenever its confirmed version differs from the current
                    // version code, older or newer; the enter and exit animation extras are
                    // carried over.
                    if (version != AppVersions.getVersionCode(this)) {
                        Intent intent = new Intent(this, InitialSubscriptionGuideActivity.class);
                        this.copyLaunchExtras(intent);
                        this.startActivity(intent);
                        this.finish();
                        // The screen event is sent after finish(), which only schedules the
                        // finish, so this code still runs.
                        ViewScreenLogEvent screenEvent = new ViewScreenLogEvent();
                        screenEvent.sendLogEvent(ActionSource.IntroduceFunctions);
                        return;
                    }
                }

                key = PreferenceKey.WHATS_NEW_CONFIRMED_VERSION;
                version = ((Integer) store.get(key, zero)).intValue();
                if (version == AppVersions.getVersionCode(this)) {
                    key = PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION;
                    version = ((Integer) store.get(key, zero)).intValue();
                    if (version == AppVersions.getVersionCode(this)) {
                        // Both parts must hold: PERMISSION_CHECKED is true and the current code is
                        // not above LAST_EXECUTED_VERSION. For example, code 120 with a stored 119
                        // opens PermissionActivity.
                        if (PreferenceStore.getBoolean(PreferenceKey.PERMISSION_CHECKED, false) && AppVersions.getVersionCode(this.getApplicationContext()) <= ((Integer) store.get(PreferenceKey.LAST_EXECUTED_VERSION, zero)).intValue()) {
                            // The stored search network is applied to the monitor before any UI
                            // exists, so content opened below sees the saved interface type.
                            NetworkInterfaceMonitor.instance.setInterfaceType((NetworkInterfaceType) store.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE));
                            // Back gestures go to a BackCallback that holds this activity as its
                            // target; it is registered at priority 0.
                            BackCallback callback = new BackCallback(2);
                            callback.target = this;
                            // The fence orders the target write before the callback is published,
                            // so any thread that sees the callback also sees its target; the same
                            // pattern follows each holder set up below.
                            VarHandle.storeStoreFence();
                            this.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, callback);
                            // Recorded before the layout is inflated; onConfigurationChanged
                            // compares against this value.
                            this.isTablet = DeviceUtils.isTablet(this);
                            this.setContentView(R.layout.activity_main);
                            this.popupContainer = (FrameLayout) this.findViewById(2131296785);
                            this.toastView = (ToastView) this.findViewById(2131296337);
                            FrameLayout frameContainer = (FrameLayout) this.findViewById(2131298163);
                            // Stops at once if the inflated layout lacks the overlay frame, rather
                            // than failing later in handleBackPress.
                            Objects.requireNonNull(frameContainer);

                            ViewBindingHolder holder = new ViewBindingHolder(16);
                            holder.content = this;
                            holder.values = frameContainer;
                            VarHandle.storeStoreFence();
                            this.viewHolder = holder;

                            FrameLayout sidePanel = (FrameLayout) this.findViewById(2131298175);
                            // The side panel frame must exist as well; it is kept with this
                            // activity in sidePanelController.
                            Objects.requireNonNull(sidePanel);
                            ComponentHolder holder_ = new ComponentHolder();
                            holder_.primary = this;
                            holder_.secondary = sidePanel;
                            VarHandle.storeStoreFence();
                            this.sidePanelController = holder_;
                            // API Level 35 未満の場合のみstatusbar/navigationbarのハンドリングをする
                            if (Build.VERSION.SDK_INT < 35) {
                                WindowUtils.setFitsSystemWindows(this.getWindow(), false);
                            }
                            log.info("EULA is agreed.");
                            log.debug("initializeMain");
                            Intent intent = this.getIntent();
                            String action = intent.getAction();
                            String type = intent.getType();
                            String uri = Uri.decode(intent.getDataString());
                            Bundle bundle = intent.getExtras();
                            log.debug("initializeMain" + " intent=" + intent + " action=" + action + " uri=" + uri + " bundle=" + bundle + ", type=" + type);
                            // A VIEW intent with a URI that was not opened from history is sent
                            // again to MainActivity with the same action, type, data and extras.
                            // On this path the instance picks no content of its own; the new
                            // intent carries the URI forward.
                            if ((intent.getFlags() & 1048576) != 1048576 && "android.intent.action.VIEW".equals(action) && uri != null) {
                                Intent newIntent = new Intent(this, MainActivity.class);
                                newIntent.setAction(action);
                                newIntent.setType(type);
                                newIntent.setData(intent.getData());
                                if (bundle != null) {
                                    newIntent.putExtras(bundle);
                                }

                                this.startActivity(newIntent);
                            } else {
                                // The normal path marks a launch-triggered connect and notifies
                                // the service when the listed cameras, pending ones included,
                                // hold any device.
                                PreferenceStore.put(PreferenceKey.MOVE_CONNECT_BY_LAUNCH_APP, Boolean.TRUE);
                                // With includePending set, the listing also counts cameras that
                                // are still pending. The result data is read as a list and may be
                                // null.
                                ConnectionController controller = this.createSessionHolder().getController();
                                controller.includePending = true;
                                List batch = (List) controller.execute().data;
                                if (batch != null && !batch.isEmpty()) {
                                    CameraConnectionService.notifyConnected();
                                }

                                if (ConnectionManager2.instance.findConnectedSettings() != null) {
                                    // resumed was set to true above, so this switch runs at once
                                    // rather than being deferred. A connected setting opens the
                                    // monitor; otherwise the connector opens, and both are forced
                                    // to refresh.
                                    this.moveToContents(ContentsType.MONITOR, true, false);
                                } else {
                                    this.moveToContents(ContentsType.CONNECTOR, true, false);
                                }

                                PreferenceKey keyname = PreferenceKey.PENDING_LOCAL_REC_CLIP_NAME;
                                String localRecFailedFilePath = (String) store.get(keyname, "");
                                // The stored clip path is cleared before the background thread
                                // starts, so a later launch does not handle the same path again.
                                // The thread receives the path as its argument.
                                if (!ByteStrings.isNullOrEmpty(localRecFailedFilePath)) {
                                    PreferenceStore.put(keyname, "");
                                    DispatchTask2 task_ = new DispatchTask2(12);
                                    task_.target = this;
                                    task_.argument = localRecFailedFilePath;
                                    VarHandle.storeStoreFence();
                                    new Thread(task_).start();
                                }
                            }
                        } else {
                            // Unlike the guide screens, the permission screen gets no animation
                            // extras.
                            Intent perm = new Intent(this, PermissionActivity.class);
                            this.startActivity(perm);
                            this.finish();
                        }
                    } else {
                        Intent feedbackIntent = new Intent(this, FeedbackGuideActivity.class);
                        this.copyLaunchExtras(feedbackIntent);
                        this.startActivity(feedbackIntent);
                        this.finish();
                    }
                } else {
                    Intent intent = new Intent(this, WhatsNewActivity.class);
                    this.copyLaunchExtras(intent);
                    this.startActivity(intent);
                    this.finish();
                    ViewScreenLogEvent screenEvent = new ViewScreenLogEvent();
                    screenEvent.sendLogEvent(ActionSource.WhatsNew);
                }
            } else {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                this.copyLaunchExtras(intent);
                this.startActivity(intent);
                this.finish();
            }
        } else {
            // The EULA has not been agreed for this version code, including the never-stored case
            // that reads as 0; the initial screen takes over without animation extras.
            Intent evkey = new Intent(this, InitialActivity.class);
            this.startActivity(evkey);
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        log.debug("MainActivity onDestroy.");
        super.onDestroy();
    }

    /**
     * Each call builds a new ConnectorDependencies bound to this activity, with no owner
     * fragment (a fragment's getSessionInfo sets itself as owner).
     */
    public final ConnectorDependencies createSessionHolder() {
        ConnectorDependencies deps = new ConnectorDependencies();
        deps.activity = this;
        deps.owner = null;
        VarHandle.storeStoreFence();
        return deps;
    }

    /**
     * Reads the linked-app state, defaulting to NOT_LINK. When the state is linked, it is reset to
     * NOT_LINK before the portal app is launched and this activity finishes, so a later call does
     * not repeat the hand-off.
     */
    public final void finishIfLinkedCreatorsApp() {
        LinkedAppState state = LinkedAppState.NOT_LINK;
        PreferenceStore store = PreferenceStore.instance;
        PreferenceKey key = PreferenceKey.LINKED_CREATORS_APP;
        LinkedAppState value = (LinkedAppState) store.get(key, state);
        if (value.isLinkedCreatorsApp()) {
            PreferenceStore.put(key, state);
            PortalAppLauncher.launchPortalApp(this.getApplicationContext());
            this.finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is routed to handleBackPress and the method returns false; all other keys get
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                this.handleBackPress();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        log.debug("onNewIntent intent=" + intent);
        super.onNewIntent(intent);
        // The menu is refreshed before the intent is examined, so it reflects the state from
        // before any preference writes made by handleLaunchIntent.
        this.updateGlobalMenu();
        ContentsType none = ContentsType.NONE;
        ContentsType contents;
        // A USB or linked-camera launch selects the monitor when a connected setting exists and
        // the connector otherwise. Any other intent starts from NONE.
        if (this.handleLaunchIntent(intent)) {
            ConnectionManager2 manager = ConnectionManager2.instance;
            if (manager.findConnectedSettings() != null) {
                contents = ContentsType.MONITOR;
            } else {
                contents = ContentsType.CONNECTOR;
            }
        } else {
            contents = none;
        }

        // Intents reopened from history switch nothing, even when handleLaunchIntent returned
        // true.
        if ((intent.getFlags() & 1048576) == 0) {
            String action = intent.getAction();
            Uri uri = intent.getData();
            String uriStr;
            if (uri == null) {
                log.debug("getUri uri=null");
                uriStr = null;
            } else {
                String uriOrg = uri.toString();
                log.debug("getUri uriOrg=" + uriOrg);
                // Is local content
                if (uriOrg.startsWith("file")) {
                    String uriDecoded = Uri.decode(intent.getDataString());
                    log.debug("getUri uriOrg(decode)=" + uriDecoded);
                    uriStr = uriDecoded;
                } else {
                    uriStr = uriOrg;
                }
            }

            Bundle bundle = new Bundle();
            // The labeled block lets the VIEW branch break out and skip the fallback that follows
            // it.
            resolve: {
                if ("android.intent.action.VIEW".equals(action) && uriStr != null) {
                    String type = intent.getType();
                    if (type != null) {
                        log.info("move to " + none);
                    }

                    if (!bundle.containsKey("show error dialog")) {
                        // A VIEW intent replaces the launch-based choice. From NONE it goes to the
                        // connector, from either player it goes to the browser, and from any other
                        // content it stays on the current content. The URI travels in the
                        // arguments under "URI".
                        bundle.putString("URI", uriStr);
                        if (none.equals(none)) {
                            if (none.equals(this.currentContents)) {
                                contents = ContentsType.CONNECTOR;
                            } else if (!ContentsType.URI_PLAYER.equals(this.currentContents) && !ContentsType.VERIC_PLAYER.equals(this.currentContents)) {
                                contents = this.currentContents;
                            } else {
                                contents = ContentsType.BROWSER;
                            }
                        } else {
                            contents = none;
                        }
                        break resolve;
                    }
                }
                if (none.equals(contents)) {
                    contents = none;
                }
            }

            if (!none.equals(contents)) {
                // When fragments are present, the first one is cast to BaseDeviceFragment, so a
                // first fragment of another type throws here.
                List fragments = getSupportFragmentManager().getFragments();
                if (!fragments.isEmpty()) {
                    Objects.requireNonNull((BaseDeviceFragment) fragments.get(0));
                }

                // Any content other than NONE is switched with a forced refresh, so the same
                // content is rebuilt with the new arguments.
                this.switchContents(contents, bundle, true);
            }
        }
    }

    @Override
    public final void onPause() {
        log.debug("MainActivity onPause.");
        String monitorDir = MonitorConstants.DCIM_MONITOR_DIR;
        // Cleared before super.onPause, so any switch requested from here on is deferred until
        // onResume.
        this.resumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        log.debug("MainActivity onResume.");
        this.resumed = true;
        PendingContents pending = this.pendingContents;
        // The deferred request is replayed with its stored arguments and refresh flag;
        // switchContents clears pendingContents when it runs.
        if (pending != null) {
            this.switchContents(pending.contents, pending.arguments, pending.forceRefresh);
        }

        String monitorDir = MonitorConstants.DCIM_MONITOR_DIR;
    }

    @Override
    public final void onStart() {
        CameraAvailabilityMonitor monitor = CameraAvailabilityMonitor.instance;
        // Registration happens only once while the flag is false. Callbacks are delivered on the
        // main looper. The flag becomes true even when no CameraManager is available.
        if (!CameraAvailabilityMonitor.isRegistered) {
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                CameraManager manager = CameraAvailabilityMonitor.cameraManager;
                if (manager != null) {
                    manager.registerAvailabilityCallback(CameraAvailabilityMonitor.availabilityCallback, handler);
                }

                CameraAvailabilityMonitor.isRegistered = true;
            } catch (IllegalArgumentException exception) {
                MediaUtils.getLogger(monitor).error(exception.getMessage(), exception);
            }
        }

        if (CameraAvailabilityMonitor.shouldUpdate()) {
            CameraAvailabilityMonitor.update();
        }

        super.onStart();
        ConnectorDependencies deps = this.createSessionHolder();
        ConnectionController controller = deps.getController();
        // A fresh listing decides the screen flag; a failed listing counts as no connection.
        BackgroundTaskResult state = controller.execute();
        // Keeps the screen on only if the listing succeeded and at least one listed device is
        // connected.
        boolean keep = state.success ? anyDeviceConnected((List) state.data) : false;
        this.setKeepScreenOn(keep);
    }

    @Override
    public final void onStop() {
        log.debug("MainActivity onStop.");
        CameraAvailabilityMonitor monitor = CameraAvailabilityMonitor.instance;
        // The flag is reset even when unregistering throws, so the next onStart registers again.
        if (CameraAvailabilityMonitor.isRegistered) {
            try {
                CameraManager manager = CameraAvailabilityMonitor.cameraManager;
                if (manager != null) {
                    manager.unregisterAvailabilityCallback(CameraAvailabilityMonitor.availabilityCallback);
                }
            } catch (IllegalArgumentException exception) {
                MediaUtils.getLogger(monitor).error(exception.getMessage(), exception);
            }

            CameraAvailabilityMonitor.isRegistered = false;
        }

        super.onStop();
    }

    @Override
    public final void onBatchReceived(List batch) {
        // As with enabled changes, children receive the batch before the menu and the screen flag
        // are updated from the same list.
        for (StateListener fragment : (ArrayList<StateListener>) this.children) {
            fragment.onBatchReceived(batch);
        }

        this.updateGlobalMenu();
        boolean keep = anyDeviceConnected(batch);
        this.setKeepScreenOn(keep);
    }

    // Keeps the screen on while a device is connected or the flag is set
    public final void setKeepScreenOn(boolean enable) {
        // While the high-resolution input is on, the screen stays on even when enable is false.
        if (!enable && !HighResInput.isEnabled()) {
            this.getWindow().clearFlags(128);
        } else {
            this.getWindow().addFlags(128);
        }
    }

    public final void switchContents(ContentsType contents, Bundle arguments, boolean setNewTask) {
        // While paused, the request is only stored, and a later request replaces an earlier one;
        // onResume replays it.
        if (this.resumed) {
            ConnectionMethod method = null;
            // Cleared at once, so a request dropped further down is not replayed by onResume.
            this.pendingContents = null;
            // When the same content is requested without setNewTask, no fragment is built and no
            // logging happens.
            if (!this.currentContents.equals(contents) || setNewTask) {
                BaseFragment fragment;
                // Ordinals 1 to 10 each map to one fragment class; for example, ordinal 2 builds
                // MonitorFragment. Any other ordinal logs a warning and leaves currentContents
                // unchanged.
                switch (contents.ordinal()) {
                    case 1:
                        fragment = new ConnectorFragment();
                        break;
                    case 2:
                        fragment = new MonitorFragment();
                        break;
                    case 3:
                        fragment = new ClipBrowserFragment();
                        break;
                    case 4:
                        fragment = new ClipTransferFragment();
                        break;
                    case 5:
                        fragment = new PlayerClipInfoFragment();
                        break;
                    case 6:
                        fragment = new JobListFragment();
                        break;
                    case 7:
                        fragment = new AccountSettingsFragment();
                        break;
                    case 8:
                        fragment = new VibrationSettingsFragment();
                        break;
                    case 9:
                        fragment = new EulaFragment();
                        break;
                    case 10:
                        fragment = new FileListFragment();
                        break;
                    default:
                        String msg = "Unexpected Contents =" + contents;
                        log.warn(msg);
                        fragment = null;
                        break;
                }

                // A fresh device listing is stored in the arguments under "device connected."
                // before the fragment receives them. A failed listing gives false. The arguments
                // must not be null.
                BackgroundTaskResult state = this.createSessionHolder().getController().execute();
                boolean connected = state.success ? anyDeviceConnected((List) state.data) : false;
                arguments.putBoolean("device connected.", connected);
                if (fragment != null) {
                    ContentsType oldContents = this.currentContents;
                    // When the fragment manager has already saved its state, the method returns
                    // without committing; the request is lost and currentContents keeps its old
                    // value.
                    if (getSupportFragmentManager().isStateSaved()) {
                        log.warn("Fragment already added and state has been saved");
                        return;
                    }
                    fragment.setArguments(arguments);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The new fragment replaces whatever is in the content container. commit only
                    // schedules the transaction, so currentContents changes before the fragment is
                    // attached.
                    transaction.replace(2131296786, fragment, null);
                    transaction.setTransition(4099);
                    transaction.commit();
                    this.currentContents = contents;
                    ActionSource logEventType;
                    // Ordinals 3, 6 and 8 log as Undefined, and 4 and 5 log as Player. Ordinals 9,
                    // 10 and any others send no screen event.
                    switch (contents.ordinal()) {
                        case 1:
                            logEventType = ActionSource.Connect;
                            break;
                        case 2:
                            logEventType = ActionSource.Monitoring;
                            break;
                        case 3:
                        case 6:
                        case 8:
                            logEventType = ActionSource.Undefined;
                            break;
                        case 4:
                        case 5:
                            logEventType = ActionSource.Player;
                            break;
                        case 7:
                            logEventType = ActionSource.Account;
                            break;
                        default:
                            logEventType = null;
                            break;
                    }

                    if (logEventType != null) {
                        ViewScreenLogEvent viewScreenLogEvent = new ViewScreenLogEvent();
                        viewScreenLogEvent.sendLogEvent(logEventType);
                    }

                    // Monitoring is logged on entering and on leaving the monitor. For example,
                    // going from MONITOR to BROWSER sends End, and going from CONNECTOR to MONITOR
                    // sends Start.
                    if (contents == ContentsType.MONITOR || oldContents == ContentsType.MONITOR) {
                        NetworkInterfaceType interfaceType = (NetworkInterfaceType) PreferenceStore.instance.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
                        // The saved search network chooses the connection method. An unknown value
                        // reports an unexpected value and returns, but the fragment transaction
                        // has already been committed by then.
                        switch (interfaceType) {
                            case WIFI:
                                method = ConnectionMethod.Wifi;
                                break;
                            case WIFI_TETHERING:
                                method = ConnectionMethod.TetheringWifi;
                                break;
                            case USB_TETHERING:
                                method = ConnectionMethod.TetheringUsb;
                                break;
                            case ETHERNET:
                                method = ConnectionMethod.WiredLan;
                                break;
                            case WIFI_BLUETOOTH:
                                method = ConnectionMethod.BTPairing;
                                break;
                            case USB:
                                method = ConnectionMethod.Usb;
                                break;
                            // NONE leaves method null, so no monitoring event is sent.
                            case NONE:
                                break;
                            default:
                                ErrorHandler.onUnexpectedValue();
                                return;
                        }

                        if (method != null) {
                            MonitorLogEvent event = new MonitorLogEvent(MonitorLogEvent.DEFAULT_VALUE);
                            ActionLogStatus status = contents == ContentsType.MONITOR ? ActionLogStatus.Start : ActionLogStatus.End;
                            HighResStatus highResStatus = HighResInput.isEnabled() ? HighResStatus.Enable : HighResStatus.Disable;
                            // Device fields are left out only when the high-resolution input is
                            // on and no device is connected.
                            boolean skipDeviceInfo = HighResInput.isEnabled() && !connected;

                            LogPolicy policy = LogPolicy.INSTANCE;
                            // When sending is not allowed, the event is dropped; stack frame 2
                            // supplies the name of the calling method for the debug note.
                            if (!LogPolicy.isSendAllowed()) {
                                Assertions.logDebugCall(CodeTables.joinStrings("not allowed to send log. methodName: ", Thread.currentThread().getStackTrace()[2].getMethodName().toString()));
                                return;
                            }
                            String statusText = status.toString();
                            LogKey key = LogKey.STATUS;
                            event.setObject("status", statusText);

                            if (!skipDeviceInfo) {
                                ConnectionManager2 connectionManager = ConnectionManager2.instance;
                                CameraDevice2 device = connectionManager.findConnectedSettings();
                                String model = "";
                                String serial;
                                ClipListBuilder info;
                                // With a connected setting and wireless data for it, the model
                                // comes from projectName and the serial from getModelName;
                                // otherwise both are sent as empty strings.
                                if (device != null && (info = connectionManager.getWirelessPtpManager(device)) != null) {
                                    model = info.projectName;
                                    serial = connectionManager.getModelName(device);
                                } else {
                                    serial = "";
                                }

                                event.setObject("modelName", model);
                                event.setObject("modelSerialNumber", serial);
                                event.setObject("connectionMethod", method.toString());
                            }

                            event.setObject("highResStatus", highResStatus.toString());
                            LogPolicy.send(event);
                        }
                    }
                }
            }
        } else {
            // The arguments bundle is stored as given, and the refresh flag keeps its value for
            // the replay in onResume.
            PendingContents pending = new PendingContents();
            pending.contents = contents;
            pending.arguments = arguments;
            pending.forceRefresh = setNewTask;
            VarHandle.storeStoreFence();
            this.pendingContents = pending;
        }
    }

    public final void moveToContents(ContentsType contents, boolean isRefresh, boolean isGlobalMenu) {
        log.debug("moveContents contents=" + contents + " isRefresh=" + isRefresh + " isGlobalMenu=" + isGlobalMenu);
        // A new bundle is made on each call. Requests from the global menu are marked so that the
        // fragment can tell where they came from; isRefresh becomes setNewTask.
        Bundle bundle = new Bundle();
        if (isGlobalMenu) {
            bundle.putBoolean("from global menu", true);
        }
        this.switchContents(contents, bundle, isRefresh);
    }

    public final void handleBackPress() {
        BaseDeviceFragment connectorFragment = null;
        // If several children are BaseDeviceFragment, the last one in the list is used.
        for (StateListener fragment : (ArrayList<StateListener>) this.children) {
            if (fragment instanceof BaseDeviceFragment) {
                connectorFragment = (BaseDeviceFragment) fragment;
            }
        }

        boolean handled = false;
        // Back closes the first layer it finds: the overlay frame first, then the popup container,
        // then the fragment's context menu. Only the fragment step can set handled, and with no
        // fragment that step counts as handled.
        if (((FrameLayout) this.viewHolder.values).getVisibility() == View.VISIBLE) {
            View overlay = (FrameLayout) this.viewHolder.values;
            if (overlay.findViewById(2131298170).getVisibility() == View.VISIBLE) {
                Object tag = overlay.findViewById(2131298170).getTag();
                int tagKey = TagUtils.TAG_ID;
                List<OverlayPopup> popups = (List<OverlayPopup>) tag;
                if (popups != null) {
                    // The scan runs from the end of the tagged list and dismisses only the first
                    // enabled popup it meets, so each press closes at most one popup; when none is
                    // enabled, nothing happens.
                    int i = popups.size();
                    while (true) {
                        if (--i >= 0) {
                            OverlayPopup popup = popups.get(i);
                            if (popup.isEnabled) {
                                // Dismiss popup
                                popup.dismiss(false);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else {
                // If the inner popup host is hidden, the whole overlay fades out instead.
                this.viewHolder.fadeOut();
            }
        } else if (this.popupContainer.getVisibility() == View.VISIBLE) {
            Object tag = this.popupContainer.getTag();
            int tagKey = TagUtils.TAG_ID;
            List<OverlayPopup> popups = (List<OverlayPopup>) tag;
            if (popups != null) {
                int i = popups.size();
                while (true) {
                    if (--i >= 0) {
                        OverlayPopup popup = popups.get(i);
                        if (popup.isEnabled) {
                            // Dismiss popup
                            popup.dismiss(false);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            // dismissContextMenu decides whether the press goes on to the app-level handling
            // below.
            handled = connectorFragment != null ? connectorFragment.dismissContextMenu() : true;
        }

        if (handled) {
            LinkedAppState state = LinkedAppState.NOT_LINK;
            LinkedAppState value = (LinkedAppState) PreferenceStore.instance.get(PreferenceKey.LINKED_CREATORS_APP, state);
            // For a linked app, the fragment returns the user to the previous app, and nothing
            // happens when there is no fragment. Otherwise a button panel with an icon and a
            // message is shown on the popup container, and its first button's listener holds the
            // fragment.
            if (value.isLinkedCreatorsApp()) {
                if (connectorFragment == null) {
                    return;
                }

                connectorFragment.launchPreviousApp();
            } else {
                CameraButtonPanel view = new CameraButtonPanel(this.popupContainer, null, R.layout.layout_camera_button_panel);
                view.touchTarget.findViewById(2131297961).setOnFocusChangeListener(new FocusListener());
                view.showIcon(R.drawable.create);
                view.showMessageResource(R.string.message_resource);
                ConnectorSwitchListener switchListener = new ConnectorSwitchListener(2);
                switchListener.host = connectorFragment;
                VarHandle.storeStoreFence();
                view.showFirstButton(switchListener);
                view.showDefaultAction();
                view.show();
            }
        }
    }

    public final void copyLaunchExtras(Intent target) {
        String extraName = MonitorConstants.KEY_ENTER_ANIM;
        // A missing extra is copied as 0, so the target always carries both animation keys.
        target.putExtra(extraName, this.getIntent().getIntExtra(extraName, 0));
        extraName = MonitorConstants.KEY_EXIT_ANIM;
        target.putExtra(extraName, this.getIntent().getIntExtra(extraName, 0));
    }

    public final void closePopupsFor(BaseDeviceFragment fragment, boolean onlyAnimating) {
        Object tag = this.popupContainer.getTag();
        int tagKey = TagUtils.TAG_ID;
        List<OverlayPopup> popups = (List<OverlayPopup>) tag;
        if (popups != null) {
            // Walking from the end keeps the lower indices valid if removing a popup shrinks this
            // same list. With onlyAnimating set, only popups that are animating are considered,
            // and only those belonging to the given fragment are closed.
            for (int i = popups.size() - 1; i >= 0; --i) {
                OverlayPopup popup = popups.get(i);
                if (!onlyAnimating || popup.isAnimating) {
                    BaseDeviceFragment host = popup.host;
                    if (fragment == host) {
                        Object parentTag = popup.parentLayout.getTag();
                        int parentTagKey = TagUtils.TAG_ID;
                        List<OverlayPopup> siblings = (List<OverlayPopup>) parentTag;
                        // The presenter handles the dismiss only if the popup is still listed in its parent's tag
                        // list. removeFromParent runs in every case.
                        if (siblings != null && siblings.contains(popup)) {
                            popup.presenter.handleDismiss(false);
                        }

                        popup.removeFromParent();
                    }
                }
            }
        }
    }

    public final boolean handleLaunchIntent(Intent intent) {
        boolean usbIntent = false;
        // A UsbDevice extra named "device" marks a USB launch; a null intent counts as neither
        // kind of launch.
        if (intent != null && intent.getParcelableExtra("device", UsbDevice.class) != null) {
            usbIntent = true;
        }

        if (usbIntent) {
            PreferenceStore.put(PreferenceKey.USB_LAUNCHED_APP, Boolean.TRUE);
            if (this.globalMenu != null) {
                this.globalMenu.dismiss(false);
            }

            log.debug("launch USB attached");
        }

        // Starts as true so that a USB launch returns true without checking the camera ID.
        boolean linkedCreatorsApp = true;
        if (!usbIntent) {
            linkedCreatorsApp = false;
            if (intent != null && intent.getExtras() != null) {
                // A camera BLE ID marks a linked launch. Unless the state is already LINKED_CA, it
                // becomes LINKED_CA_WAITING_PREPARE and the return guide is flagged. For example,
                // from NOT_LINK with ID "X", the state becomes waiting, the flag is set to true,
                // "X" is stored, and the method returns true.
                String bleAddress = intent.getExtras().getString("TARGET_CAMERA_BLE_ID");
                if (bleAddress != null) {
                    LinkedAppState state = LinkedAppState.NOT_LINK;
                    if ((LinkedAppState) PreferenceStore.instance.get(PreferenceKey.LINKED_CREATORS_APP, state) != LinkedAppState.LINKED_CA) {
                        PreferenceStore.put(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.LINKED_CA_WAITING_PREPARE);
                        PreferenceStore.put(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, Boolean.TRUE);
                    }

                    PreferenceStore.put(PreferenceKey.TARGET_CAMERA_BLE_ADDRESS, bleAddress);
                    if (this.globalMenu != null) {
                        this.globalMenu.dismiss(false);
                    }

                    log.debug("linked app data is updated. TARGET_CAMERA_BLE_ID=" + bleAddress);
                    linkedCreatorsApp = true;
                }
            }
        } else {
            // A USB launch clears any linked-app state, the guide flag and the stored camera
            // address, so a USB session never keeps an earlier link.
            PreferenceStore.put(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.NOT_LINK);
            PreferenceStore.put(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, Boolean.FALSE);
            PreferenceStore.put(PreferenceKey.TARGET_CAMERA_BLE_ADDRESS, "");
            if (this.globalMenu != null) {
                this.globalMenu.dismiss(false);
            }
        }

        if (!usbIntent && !linkedCreatorsApp) {
            return false;
        } else {
            return true;
        }
    }

    public final void initGlobalMenu() {
        // The menu is built once; later calls do nothing until globalMenu is cleared.
        if (this.globalMenu == null) {
            ImageView[] indicators = new ImageView[6];
            MenuPanel menu = new MenuPanel(Objects.requireNonNull(this.popupContainer), null, R.layout.fragment_global_menu, 3);
            View menuView = menu.contentView.findViewById(2131296774);
            MenuViews binding = (MenuViews) DataBindingRegistry.MAPPER.getDataBinder(menuView, R.layout.fragment_global_menu);
            menu.views = binding;
            // The indicator order (connector, monitor, browser, job list, account, settings)
            // follows the order of the six icons in the menu binding.
            indicators[0] = binding.connectorIcon;
            indicators[1] = binding.monitorIcon;
            indicators[2] = binding.browserIcon;
            indicators[3] = binding.jobListIcon;
            indicators[4] = binding.accountIcon;
            indicators[5] = binding.settingsIcon;
            menu.indicators = ArrayUtils.asList(indicators);
            MenuDrawerBinding drawer = (MenuDrawerBinding) binding;
            drawer.menuPanel = menu;
            synchronized (drawer) {
                // The dirty bit is set under the binding's lock before the property change and the
                // rebind are requested, so the next rebind picks up the new menuPanel.
                drawer.mDirtyFlags |= 1L;
            }

            drawer.notifyPropertyChanged(3);
            drawer.requestRebind();
            menu.updateMenuState();
            VarHandle.storeStoreFence();
            ActivityHolder2 activityHolder = new ActivityHolder2(27);
            activityHolder.target = this;
            VarHandle.storeStoreFence();
            // Both the host and the presenter wrap this activity, so menu actions call back into
            // it.
            menu.host = activityHolder;
            ListenerAdapter adapter = new ListenerAdapter(24);
            adapter.target = this;
            VarHandle.storeStoreFence();
            menu.presenter = adapter;
            menu.show();
            this.globalMenu = menu;
            // The place (from the end and the top) is applied after show, and the selection is then refreshed.
            menu.setEndOffset(this.getResources().getDimensionPixelSize(R.dimen.dd), this.getResources().getDimensionPixelSize(R.dimen.touch_function_dialog));
            this.updateGlobalMenu();
        }
    }

    /** A snackbar on this screen's popup container, shown once it is given its message. */
    public final SnackbarBuilder createSnackbar() {
        return new SnackbarBuilder(this.popupContainer);
    }

    public final void showToast(String text) {
        ToastView view = this.toastView;
        view.setText(text);
        view.startAnimation(view.displayAnimation);
        // Each toast gets the next delivery id, and the counter wraps to 0 after passing 10000:
        // 10000 becomes 10001, and 10001 becomes 0. The hide task posted 1500 ms later receives
        // the id that was current when it was posted.
        if (view.animState <= 10000) {
            ++view.animState;
        } else {
            view.animState = 0;
        }

        int deliveryId = view.animState;
        DelayedToastRunnable hideTask = new DelayedToastRunnable(2);
        hideTask.target = view;
        hideTask.argument = deliveryId;
        VarHandle.storeStoreFence();
        view.postDelayed(hideTask, 1500L);
    }

    public final void updateGlobalMenu() {
        if (this.globalMenu != null) {
            // The menu items available depend on the connection manager and on whether
            // high-resolution input is enabled.
            boolean visible = HighResInput.isEnabled();
            Set items = MenuItemFactory.createMenuItems(ConnectionManager2.instance, visible);
            MenuPanel menu = this.globalMenu;
            menu.enabledModes = items;
            // The menu state is refreshed once after the items change and again after the selected
            // mode is set below.
            menu.updateMenuState();
            MenuPanel panel = this.globalMenu;
            ConnectorMode selected = null;
            // Ordinals 4, 5, 9, 10 and any others leave the mode null, so no menu entry is
            // highlighted for those contents.
            switch (this.currentContents.ordinal()) {
                case 1:
                    selected = ConnectorMode.CONNECT;
                    break;
                case 2:
                    selected = ConnectorMode.MONITORING;
                    break;
                case 3:
                    selected = ConnectorMode.BROWSE;
                    break;
                case 6:
                    selected = ConnectorMode.JOBLIST;
                    break;
                case 7:
                    selected = ConnectorMode.ACCOUNT;
                    break;
                case 8:
                    selected = ConnectorMode.SETTINGS;
            }

            panel.currentMode = selected;
            panel.updateMenuState();
        }
    }
}
