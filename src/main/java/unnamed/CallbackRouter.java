package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.function.Consumer;

import android.content.Context;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.invoke.VarHandle;

// Several roles chosen by kind; target holds the object each role works on. Here: the job menu's
// "open the app settings" action (kind 19, JobMenuController) and ConnectorViewModel's Wi-Fi error
// and retry (kind 10, called by WifiHandoverController). The other roles wait in
// CallbackRouter.2.java (pending).
// Also here: the delete request's result of ClipBrowserFragment (kind 8: accept) and the framing
// dialog's option list (kind 29: OptionList, on MonitorFragment), and the framing transition speed
// dialog's slider (kind 17: SliderCallback, on DisplayConfig), and the session initializer's
// callback (kind 1: ModelCallback, on a ConnectionHost; SessionController reports the end of the
// session start to it), and the about page's terms of use lookup (kind 3: TermsOfUseListener, on
// the row's ActionClickListener; PatternDetector tells it).
public final class CallbackRouter implements CancellableJob, Cache, Consumer, OptionList, SliderCallback, ModelCallback, TermsOfUseListener {
    public final int kind;
    public Object target;

    public CallbackRouter(int kind) {
        this.kind = kind;
    }

    public CallbackRouter(Object target) {
        kind = 1;
        this.target = target;
    }

    /**
     * Kind 1: a step of the session start failed. Up to seven failures, a USB setup error starts
     * the session over; any other error, or the eighth failure, goes to the remote-control
     * session. A session the camera already has open (ordinal 30) is closed by the session
     * terminator (CallbackHolder kind 8), which then tells the remote-control session.
     */
    @Override
    public void onModelChanged(PtpResponseCode code) {
        ConnectionHost l = (ConnectionHost) this.target;

        if (l.initialized) {
            return;
        }
        Assertions.logDebugCall(code);
        l.initFailureCount.incrementAndGet();
        Assertions.logDebugCall("Init Failed: responseCode: " + code + ", count: " + l.initFailureCount.get());

        if (l.initFailureCount.get() > 7) {
            l.errorHandler.onModelChanged(code);
        } else {
            int count = code.ordinal();

            switch (count) {
                case 30:
                    l.initStarted.set(true);

                    CallbackHolder cls = new CallbackHolder(l.sender);
                    cls.setTerminatorCallback((CommandListener) l.errorHandler);
                    break;
                case 33:
                    ConnectionHost.retryInit(l);
                    break;

                default:
                    l.errorHandler.onModelChanged(code);
            }
        }
    }

    /**
     * Kind 1: the session start ended with what the camera supports. A camera without the live
     * view status is refused (DispatchRunnable kind 4); otherwise the device info is asked for (a
     * failure reaches the remote-control session through a ConnectionListener2) and its changes
     * subscribed to, the session counts as connected and initialized, the
     * remote-control session keeps the result, and the display string lists and the property
     * descriptions are asked for (and asked again on their change events), as is the lens
     * information on its change event; the operation results are subscribed to.
     */
    @Override
    public synchronized void onModelError(SupportedCodes result) {
        ConnectionHost operation = (ConnectionHost) this.target;
        if (!operation.isSupported(result)) {
            ConnectionHost.LOGGER.warn("onInitialized -> FAILED[Unsupported Camera][LiveViewStatus not supported.]");

            DispatchRunnable runnable = new DispatchRunnable(4);
            runnable.target = this;
            VarHandle.storeStoreFence();
            ThreadUtil.executeOnPool(runnable);
        } else {
            Config token = ((ConnectionHost) this.target).deviceInfoCache;
            ConnectionListener2 deviceInfoListener = new ConnectionListener2();
            deviceInfoListener.owner = operation;
            token.addListener(deviceInfoListener);
            Assertions.logMethodEntry();

            new DataCollector(token.sender, 0).getDeviceInfo(token);
            token.permissionObserver.onResult(EnumSet.of(PtpEventCode.DeviceInfoChanged), token.callbackHolder);
            operation.initialized = true;
            operation.connected.set(true);
            operation.errorHandler.onModelError(result);
            // The display string lists, asked for whole before the properties (as the other
            // version's init callback does), so that they stand in the cache once the session is
            // initialized; a change event asks again. The session observes them (a failed request
            // fails the initialization).
            Config displayLists = operation.auxiliaryCache;
            synchronized (displayLists) {
                displayLists.listeners.add(operation.errorHandler);
            }
            new DataCollector(displayLists.sender, 2).getDisplayStringList(DisplayListKey.AllDisplayList, displayLists);
            CameraEventHandler displayListHandler = new CameraEventHandler(4);
            displayListHandler.target = displayLists;
            displayLists.permissionObserver.onResult(EnumSet.of(PtpEventCode.SDIE_DisplayListChangedEvent), displayListHandler);
            // The lens information: asked for on its change event; the session hears a failure
            // (ChangeForwarder, which then removes itself).
            LensInformationController lens = operation.lensInformation;
            ChangeForwarder lensListener = new ChangeForwarder();
            lensListener.owner = operation;
            synchronized (lens) {
                lens.mListeners.add(lensListener);
            }
            lens.mLensState.onResult(EnumSet.of(PtpEventCode.SDIE_LensInformationChanged), lens.mLensDevice);
            // The operation results: each releases the clip flag operations waiting for it.
            CameraEventHandler operationResults = new CameraEventHandler(9);
            operationResults.target = operation.clipFlagQueue;
            operation.observer.onResult(EnumSet.of(PtpEventCode.SDIE_OperationResults), operationResults);
            // The property descriptions: the session hears the first answer (onMapUpdated, through a
            // DelegatingListener), and a change event asks again.
            Config properties = operation.propertyCache;
            DelegatingListener propertyListener = new DelegatingListener();
            propertyListener.target = operation;
            synchronized (properties) {
                properties.listeners.add(propertyListener);
            }
            new DataCollector(properties.sender, 1).getAllDevicePropInfo(false, properties);
            CameraEventHandler propertyHandler = new CameraEventHandler(3);
            propertyHandler.target = properties;
            properties.permissionObserver.onResult(EnumSet.of(PtpEventCode.SDIE_ObjectPropChanged), propertyHandler);
        }
    }

    /** Kind 3: while the address is fetched, the settings screen shows its loading panel. */
    @Override
    public void onLoading() {
        ActionClickListener h = (ActionClickListener) this.target;
        h.host.listener.functionFragment.createContextMenu().getProgressDialog().show();
    }

    /**
     * Kind 3: the loading panel closes, the panel may look the address up again, and the terms of
     * use page opens on the sheet's flipper in a web view (layout 0x7f0c00d9).
     */
    @Override
    public void onSuccess(String address) {
        ViewFlipperPanel v = ((ActionClickListener) this.target).host;

        v.listener.functionFragment.dismissProgressDialog();
        v.animator = null;

        View view = v.adapter.inflateView(2131493081);
        ViewGroup root = (ViewGroup) view;

        LayoutBinder lb = v.listener.functionFragment.createContextMenu();
        ListenerAdapter ad = v.adapter;

        WebPageHolder wv = new WebPageHolder();
        wv.container = root;
        wv.listener = ad;

        WebView webView = (WebView) root.findViewById(2131298260);
        wv.webView = webView;

        if (webView != null) {
            WebPageCallback callback = new WebPageCallback(0);
            callback.target = wv;
            VarHandle.storeStoreFence();

            (wv.presenter = new SelectionRequest(webView, lb, callback)).load(address);
        }

        VarHandle.storeStoreFence();
        v.adapter.showPage(view, wv);
    }

    /** Kind 3: the loading panel closes and the message shows in an alert. */
    @Override
    public void onFailure(String message) {
        ViewFlipperPanel panel = ((ActionClickListener) this.target).host;
        panel.listener.functionFragment.dismissProgressDialog();
        panel.animator = null;
        CameraButtonPanel cp = panel.listener.functionFragment.createContextMenu().createFocusPanel();
        cp.showIcon(R.drawable.panel);
        cp.setMessageText(message);
        cp.prepare();
        cp.show();
    }

    @Override
    public boolean perform() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        BaseFragment controller = ((JobMenuController) this.target).controller;
        Uri uri = Uri.fromParts("package", controller.requireContext().getPackageName(), null);
        intent.setData(uri);
        controller.startActivity(intent);
        return true;
    }

    public void showWifiError(int type) {
        ConnectorViewModel h = (ConnectorViewModel) this.target;
        if (type == 0) {
            throw null;
        }
        int ordinal = StringUtils2.ordinal(type);
        BluetoothConnectResult reason;
        if (ordinal != 0) {
            if (ordinal != 3) {
                reason = BluetoothConnectResult.WifiConnectFailure;
            } else {
                reason = BluetoothConnectResult.WifiConnectFailureForDisabledWifi;
            }
        } else {
            reason = null;
        }
        if (reason != null) {
            CameraConnectionManager cm = CameraConnectionManager.INSTANCE;
            ConnectorViewModel.sendBleConnectionLog(reason, CameraConnectionManager.targetDevice, null, null);
        }

        int mapped = ConnectErrorMappings.ERROR_TYPE[StringUtils2.ordinal(type)];
        Context context = h.context;
        String s;
        switch (mapped) {
            case 1:
                s = context.getString(R.string.wifi_error);
                break;
            default:
                s = context.getString(R.string.wifi_error_0148);
                break;
        }

        h.resetConnectState(s);
    }

    public void retryConnection() {
        ConnectorViewModel h = (ConnectorViewModel) this.target;

        ActionRunnable3 stateChange = new ActionRunnable3(1);
        stateChange.presenter = h;
        VarHandle.storeStoreFence();
        ThreadUtil.postOnMain(stateChange);

        CameraConnectionManager cm = CameraConnectionManager.INSTANCE;
        BluetoothPeerInfo d = CameraConnectionManager.targetDevice;

        if (d == null) {
            h.resetConnectState(null);
        } else {
            ConnectorDependencies deps = h.manager;

            ConnectTask conn = new ConnectTask(deps.activity, deps.owner);
            conn.retryCount = 3;
            conn.retryIntervalMs = 1000;

            conn.addressFinder = new NetworkAddressFinder();
            VarHandle.storeStoreFence();

            conn.listener = h;
            conn.retryCount = 6;
            conn.retryIntervalMs = 1000;

            // The search result goes to DispatchAdapter 6 (the SSDP search result for this peer).
            DispatchAdapter callback = new DispatchAdapter(6);
            callback.target = h;
            callback.argument = d;
            VarHandle.storeStoreFence();
            conn.callback = callback;

            conn.start();
        }
    }

    @Override
    public void onBarLeftShown() {
        MonitorLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        int i = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setMonitorBarMode(monitorBarPosition);
    }

    @Override
    public void onBarLeftChanged(boolean shown) {
        MonitorPortraitLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        long val = shown ? monitorLayout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int j = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setMonitorBarTime(monitorBarPosition, val);
    }

    @Override
    public void onBarLeftToggled(boolean pinned) {
        MonitorPortraitLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        long val = pinned ? monitorLayout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int i = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setZoomBarTime(monitorBarPosition, val);
    }

    @Override
    public void onBarLeftHidden() {
        MonitorLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        int i = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setMonitorBarPosition(monitorBarPosition);
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 8:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    ClipBrowserFragment.LOG.info("onActivityResult: delete. result: " + result);
                    ClipBrowserFragment m = (ClipBrowserFragment) this.target;
                    ArrayList selected = m.browserModel.getSelectedClips();
                    if (selected.size() > 0 && result.getResultCode() == -1) {
                        ClipBrowserFragment.runSelectionCheck(m, selected);
                    } else if (!selected.isEmpty()) {
                        Object[] args = new Object[1];
                        MediaClip clip = (MediaClip) selected.get(0);
                        CameraButtonPanel panel = m.createContextMenu().createFocusPanel();
                        panel.showIcon(R.drawable.panel);
                        args[0] = clip.getFileName(false);
                        panel.showFormattedMessage(R.string.adjacent_semi_transparent_button_panel, args);
                        panel.showFirstButtonDefault();
                        panel.show();
                    }
                    return;
                }
        }
    }

    // The framing dialog's OptionList (kind 29, MonitorController.onClose): the on/off options and
    // the picked indexes hand on to the handlers below under the names this role gives them; the
    // frame colour and opacity (applySetting) come from EmojiCompatConfig's copy of the role.
    @Override
    public void setOption(SettingKey key, boolean enabled) {
        setTrackingMode(key, enabled);
    }

    @Override
    public void setValue(SettingKey key, int index) {
        onTrackingItemSelected(key, index);
    }

    public void setTrackingMode(SettingKey key, boolean focus) {
        MonitorFragment m = (MonitorFragment) this.target;
        MonitorLayout layout = m.monitorLayoutController.primaryLayout;
        FramingData data = (FramingData) layout.getControlByType(11);
        if (key == SettingKey.TRACKING_START_MODE) {
            TrackingMode mode;
            if (focus) {
                mode = TrackingMode.AUTO;
            } else {
                mode = TrackingMode.MANUAL;
            }

            data.framingRate = mode;
            m.framingDialog.bindFramingRate(data);

            BaseViewModel exposureController2 = m.exposureController2;

            TrackingStartMode tm = (focus ? TrackingStartMode.Auto : TrackingStartMode.Manual);
            CameraControlTask task = exposureController2.manager.newControlTask();
            String value = tm.toString();
            task.controlType = 113;
            task.stringValue = value;
            task.send();
        } else if (key == SettingKey.HDMI || key == SettingKey.REC_STREAM) {
            // The HDMI crop (FRAMING_HDMI_CROP) or the recording crop (FRAMING_RECORDING_IMAGE_CROP).
            CameraControlTask task = m.exposureController2.manager.newControlTask();
            task.controlType = key == SettingKey.HDMI ? 119 : 118;
            task.booleanValue = focus;
            task.send();
        }

        MonitorController controller = m.monitorLayoutController;
        FocusType focusType = FocusType.FRAMING;
        controller.scheduleHide(focusType);
        m.monitorLayoutController.onRemoteChanged(focusType, data);
    }

    public void onTrackingItemSelected(SettingKey key, int index) {
        MonitorFragment m = (MonitorFragment) this.target;
        FramingData data = (FramingData) m.monitorLayoutController.primaryLayout.getControlByType(11);

        int ordinal = key.ordinal();
        if (ordinal != 5) {
            if (ordinal != 6) {
                if (ordinal == 7) {
                    data.trackingSpeedSliderValue = ((Number) data.trackingSpeed.get(index)).longValue();
                    m.framingDialog.bindTrackingSlider(data);
                    m.exposureController2.selectValue(index);
                }
            } else {
                AutoFocusItem item = (AutoFocusItem) data.cropSliderIndex.get(index);
                data.cropSliderMode = item;
                m.framingDialog.bindCropSlider(data);
                m.exposureController2.selectAfItem(index);
            }
        } else {
            FocusOption option = (FocusOption) data.focusAreas.get(index);
            data.focusArea = option;
            m.framingDialog.bindFocusArea(data);

            BaseViewModel exposureController2 = m.exposureController2;

            // OFF, 15 s and 30 s count from 1 here (INVALID is last in FocusOption).
            int optionOrdinal = option.ordinal() + 1;
            ZoomMode undefined = ZoomMode.Undefined;
            ZoomMode zm;
            if (optionOrdinal != 1) {
                if (optionOrdinal != 2) {
                    if (optionOrdinal != 3) {
                        zm = undefined;
                    } else {
                        zm = ZoomMode.IntervalZoomInOut30sec;
                    }
                } else {
                    zm = ZoomMode.IntervalZoomInOut15sec;
                }
            } else {
                zm = ZoomMode.Off;
            }
            if (zm != undefined) {
                CameraControlTask task = exposureController2.manager.newControlTask();
                String value = zm.toString();
                task.controlType = 114;
                task.stringValue = value;
                task.send();
            }
        }

        MonitorController controller = m.monitorLayoutController;
        FocusType ft = FocusType.FRAMING;
        controller.scheduleHide(ft);
        m.monitorLayoutController.onRemoteChanged(ft, data);
    }

    /**
     * Ordinal 0 sets the colour and ordinal 1 the opacity, and all others are ignored. The order
     * is state, then stored preference, then screen, then dialog. parseInt and LineColor.valueOf
     * throw on an unknown value.
     */
    @Override
    public void applySetting(SettingKey settingKey, String value) {
        MonitorFragment fragment = (MonitorFragment) this.target;
        int ordinal = settingKey.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            int opacity = Integer.parseInt(value);
            fragment.framingFramePresenter.framingState.backgroundTransparency = opacity;
            PreferenceStore.put(PreferenceKey.MONITOR_FRAMING_FRAME_BACKGROUND_TRANSPARENCY, opacity);
            fragment.monitorLayoutController.screenLayout.setFramingFrameOuterBackgroundOpacity(opacity);
            fragment.framingDialog.bindZoomLabel(fragment.framingFramePresenter.framingState);
            return;
        }
        LineColor color = LineColor.valueOf(value);
        FramingState framingState = fragment.framingFramePresenter.framingState;
        framingState.frameColor = color;
        PreferenceStore.put(PreferenceKey.MONITOR_FRAMING_FRAME_COLOR, color);
        fragment.monitorLayoutController.screenLayout.setFramingFrameColor(color);
        fragment.framingDialog.bindSelectedColor(framingState);
    }

    @Override
    public void onStepUp(double x) {
        DisplayConfig dc = (DisplayConfig) this.target;

        if (x < dc.lowerBound) {
            long y = MediaUtils.roundToInt(x) + dc.offset;
            TimestampListener listener = dc.listener;
            if (listener != null) {
                listener.onTimestamp(y);
            }
        }
    }

    @Override
    public void onStepDown(double x) {
        DisplayConfig dc = (DisplayConfig) this.target;

        if (x > dc.upperBound) {
            long y = MediaUtils.roundToInt(x) - dc.offset;

            TimestampListener listener = dc.listener;
            if (listener != null) {
                listener.onTimestamp(y);
            }
        }
    }

    @Override
    public void onValueChanged(double pos) {
        DisplayConfig dc = (DisplayConfig) this.target;

        TimestampListener listener = dc.listener;
        if (listener != null) {
            listener.onTimestamp((long) pos);
        }
    }
}
