/*
 * Runs one of the connector-screen actions in the switch, chosen by a caseIndex fixed at
 * construction, against the ConnectorFragment in the fragment field. That field must be set before
 * invoke. Each branch casts the argument to the type it expects (Unit, a connection state, a UI
 * event, a message, connector info and others), so a mismatched argument throws
 * ClassCastException. Most branches build panels through fragment.createContextMenu(), wire them
 * to action objects that also point at the fragment, and show them. Several then store the panel
 * in fragment fields such as alertDialog, noticeDialog or connectionMonitor, so other branches can
 * later dismiss or replace it. Each path that returns yields Unit.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.invoke.VarHandle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * One instance serves one action; the Function1 contract lets it stand wherever a one-argument
 * Kotlin lambda is expected.
 */
public final class MainFragmentHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Set after construction. Branches that reach the fragment throw NullPointerException while it
     * is unset.
     */
    public ConnectorFragment fragment;
    /**
     * Selects the branch in invoke. Values without their own case, including negative ones, fall
     * to default, which calls onUserBack.
     */
    public final int caseIndex;

    public MainFragmentHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        kotlin.Unit result = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ConnectorFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // The cast requires the host to be a MainActivity; a detached fragment yields null
                // and nothing is finished.
                Activity activity = (MainActivity) fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            }
            case 1: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                ViewPagerLayoutController loadingDialogPresenter = fragment.createContextMenu().createPagerLayout();
                // Width and height come from dimension resources and are applied before show.
                loadingDialogPresenter.resize(fragment.getResources().getDimensionPixelSize(R.dimen.info_dialog_width), fragment.getResources().getDimensionPixelSize(R.dimen.info_dialog_max_height));
                DialogAction dialogAction = new DialogAction(4);
                dialogAction.fragment = fragment;
                // storeStoreFence keeps the write of dialogAction.fragment from moving after the
                // write that publishes the action as presenter, so a reader of presenter sees the
                // fragment already set; the later fences serve the same purpose.
                VarHandle.storeStoreFence();
                loadingDialogPresenter.presenter = dialogAction;
                loadingDialogPresenter.show();
                // Stored so the fragment keeps a handle on the visible loading dialog.
                fragment.loadingDialog = loadingDialogPresenter;
                return unit;
            }
            case 2: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                SubscriptionType subscriptionType = SubscriptionType.HDMI_UVC;
                ActionListView subscriptionGuideDialog = fragment.createContextMenu().createSubscriptionDialog();
                DialogAction dialogAction = new DialogAction(7);
                dialogAction.fragment = fragment;
                VarHandle.storeStoreFence();
                subscriptionGuideDialog.presenter = dialogAction;
                subscriptionGuideDialog.debugName = "Uvc Hdmi Subscription Guide Dialog";
                // The dialog is bound to HDMI_UVC before show and resized only after show, unlike
                // the loading dialog in case 1.
                subscriptionGuideDialog.bind(subscriptionType);
                subscriptionGuideDialog.show();
                fragment.subscriptionGuideDialog = subscriptionGuideDialog;
                subscriptionGuideDialog.resize(fragment.getResources().getDimensionPixelSize(R.dimen.custom_survey_dialog), fragment.getResources().getDimensionPixelSize(R.dimen.on_configuration_changed));
                ButtonClickedEvent buttonClickedEvent = new ButtonClickedEvent();
                ActionType analyticsAction = ActionType.Clicked;
                AnalyticsTarget analyticsLabel = AnalyticsTarget.IntroduceSubscriptionDialog;
                AssistFeature analyticsScreen = AssistFeature.Snapshot;
                // Once the dialog is up, a click event is sent with the Clicked action, the
                // IntroduceSubscriptionDialog target and the fixed value HighResMonitoring.
                buttonClickedEvent.sendWithValue(analyticsAction, analyticsLabel, "HighResMonitoring");
                return unit;
            }
            case 3: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // Skipped when the fragment is not added, so no panel is built for a detached
                // screen.
                if (fragment.isAdded()) {
                    CameraButtonPanel previousDialog = fragment.alertDialog;
                    // Any earlier alert is dismissed first, keeping at most one panel in
                    // alertDialog; case 15 follows the same rule.
                    if (previousDialog != null) {
                        previousDialog.dismiss(false);
                    }
                    CameraButtonPanel alertPopup = fragment.createContextMenu().createFocusPanel();
                    alertPopup.showIcon(R.drawable.panel);
                    alertPopup.showMessageResource(R.string.connector_search_failed);
                    DialogAction dialogAction = new DialogAction(6);
                    dialogAction.fragment = fragment;
                    VarHandle.storeStoreFence();
                    // The retry button gets DialogAction(6) bound to this fragment, while the
                    // first button keeps its default.
                    alertPopup.showRetryButton(dialogAction);
                    alertPopup.showFirstButtonDefault();
                    alertPopup.show();
                    fragment.alertDialog = alertPopup;
                }
                return unit;
            }
            case 4: {
                IntentSenderRequest connectionEvent = (IntentSenderRequest) value;
                ActivityResultLauncher connectionEventHandler = fragment.getConnectionEventHandler();
                // A null request throws NullPointerException here, before launch is reached.
                connectionEvent.getClass();
                connectionEventHandler.launch(connectionEvent);
                return unit;
            }
            case 5: {
                ConnectState connectState = (ConnectState) value;
                // A null state does nothing.
                if (connectState != null) {
                    ConnectorViewModel connectorViewModel = fragment.viewModel;
                    if (connectorViewModel == null) {
                        // An unset viewModel raises Kotlin's UninitializedPropertyAccessException,
                        // so the throw null after it is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // While this flag is set, the dialog updates below are skipped. IDLE still
                    // dismisses the progress dialog, and CONNECTED still moves to the monitor
                    // screen.
                    boolean linkedCreatorsConnectRequestSent = connectorViewModel.getLinkedCreatorsConnectRequestSent();
                    if (connectState.equals(ConnectState.IDLE)) {
                        ProgressViewHolder progressDialog = fragment.progressDialog;
                        if (progressDialog != null) {
                            // IDLE dismisses the dialog but leaves the progressDialog field set.
                            progressDialog.dismiss(false);
                        }
                    } else if (connectState.equals(ConnectState.BLE_CONNECTING)) {
                        if (!linkedCreatorsConnectRequestSent) {
                            fragment.showConnectingDialog();
                        }
                    } else if (connectState.equals(ConnectState.WIFI_ONLY)) {
                        if (!linkedCreatorsConnectRequestSent) {
                            fragment.showConnectingDialog();
                            ProgressViewHolder progressDialog = fragment.progressDialog;
                            if (progressDialog != null) {
                                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE. For
                                // WIFI_ONLY, step one shows its image, step two shows its spinner,
                                // and step three shows neither.
                                progressDialog.progressFirst.setVisibility(4);
                                progressDialog.imageFirst.setVisibility(0);
                                progressDialog.progressSecond.setVisibility(0);
                                progressDialog.imageSecond.setVisibility(4);
                                progressDialog.progressThird.setVisibility(4);
                                progressDialog.imageThird.setVisibility(4);
                            }
                        }
                    } else if (connectState.equals(ConnectState.DEVICE_FOUND)) {
                        // DEVICE_FOUND and FINISHED leave the step layout to updateVisibility;
                        // FINISHED also disables the button and fades it to ALPHA_50.
                        if (!linkedCreatorsConnectRequestSent) {
                            fragment.showConnectingDialog();
                            ProgressViewHolder progressDialog = fragment.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.updateVisibility();
                            }
                        }
                    } else if (connectState.equals(ConnectState.FINISHED)) {
                        if (!linkedCreatorsConnectRequestSent) {
                            fragment.showConnectingDialog();
                            ProgressViewHolder progressDialog = fragment.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.updateVisibility();
                                View button = progressDialog.button;
                                button.setEnabled(false);
                                button.setAlpha(MonitorConstants.ALPHA_50);
                            }
                        }
                    } else if (connectState.equals(ConnectState.CONNECTED)) {
                        if (!linkedCreatorsConnectRequestSent) {
                            ConnectorViewModel connectorViewModel2 = fragment.viewModel;
                            if (connectorViewModel2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Only a WIFI_BLUETOOTH search shows all three step images and
                            // disables the button before the screen changes.
                            if (connectorViewModel2.searchNetwork.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH) {
                                fragment.showConnectingDialog();
                                ProgressViewHolder progressDialog = fragment.progressDialog;
                                if (progressDialog != null) {
                                    progressDialog.progressFirst.setVisibility(4);
                                    progressDialog.imageFirst.setVisibility(0);
                                    progressDialog.progressSecond.setVisibility(4);
                                    progressDialog.imageSecond.setVisibility(0);
                                    progressDialog.progressThird.setVisibility(4);
                                    progressDialog.imageThird.setVisibility(0);
                                    View button = progressDialog.button;
                                    button.setEnabled(false);
                                    button.setAlpha(MonitorConstants.ALPHA_50);
                                }
                            }
                        }
                        // Runs for every CONNECTED state, with an empty Bundle, after the optional
                        // dialog update.
                        fragment.showScreen(ContentsType.MONITOR, new Bundle());
                    } else if (!(connectState instanceof DeviceConnecting) && !(connectState instanceof DisconnectPending)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    int flag = ConnectorFragment.DEFAULT_FLAG;
                }
                result = unit;
                return result;
            }
            case 6: {
                UiEvent event = (UiEvent) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                if (event != null) {
                    // Branches on the event's ordinal: 0 shows the pairing notice, 1 dismisses it,
                    // 2 clears the field, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    int ordinal = event.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            fragment.noticeDialog = null;
                        } else {
                            CameraButtonPanel noticeDialog = fragment.noticeDialog;
                            if (noticeDialog != null) {
                                // Dismissing leaves noticeDialog set, so ordinal 0 shows no new
                                // notice until ordinal 2 clears the field.
                                noticeDialog.dismiss(false);
                            }
                        }
                    } else if (fragment.isAdded() && fragment.noticeDialog == null) {
                        CameraButtonPanel alertPopup = fragment.createContextMenu().createFocusPanel();
                        alertPopup.showIcon(R.drawable.button_panel);
                        alertPopup.setMessageText(fragment.getResources().getString(R.string.connector_wifi_pairing_waiting_notice));
                        DialogAction detailsAction = new DialogAction(8);
                        detailsAction.fragment = fragment;
                        VarHandle.storeStoreFence();
                        // The second button runs DialogAction(8), DialogAction(9) becomes the
                        // presenter, and isEnabled is set before show.
                        alertPopup.showSecondButton(detailsAction);
                        alertPopup.clearBackground();
                        alertPopup.isEnabled = true;
                        DialogAction dismissAction = new DialogAction(9);
                        dismissAction.fragment = fragment;
                        VarHandle.storeStoreFence();
                        alertPopup.presenter = dismissAction;
                        alertPopup.show();
                        fragment.noticeDialog = alertPopup;
                    }
                }
                result = unit;
                return result;
            }
            case 7: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // The Wi-Fi handover is disconnected even when the fragment has no arguments; only
                // the toast and back navigation depend on them.
                WifiHandoverController.INSTANCE.disconnectWifiHandover(false);
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // A string stored under the key connector disconnected message wins; without
                    // one, the default disconnected string resource is used.
                    String message = arguments.getString("connector disconnected message", fragment.getString(R.string.connector_disconnected_message));
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    if (activity != null) {
                        activity.showToast(message);
                    }
                    // Back navigation happens only when the linked app state reports a linked
                    // creators app.
                    if (ConnectorFragment.getLinkedAppState().isLinkedCreatorsApp(true)) {
                        fragment.onUserBack();
                    }
                }
                return unit;
            }
            case 8: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                String urlString = fragment.getString(R.string.connector_help_url);
                // getClass throws NullPointerException on a null URL string before parsing.
                urlString.getClass();
                Uri uri = Uri.parse(urlString);
                UriLauncher.openUri(fragment.getContext(), uri);
                return unit;
            }
            case 9: {
                String message = (String) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // Cases 9, 10 and 11 show the same message panel, only for a non-null message on
                // an added fragment, and differ in presenter and icon. None stores its panel in a
                // fragment field, so other branches cannot dismiss it.
                if (message != null && fragment.isAdded()) {
                    CameraButtonPanel alertPopup = fragment.createContextMenu().createFocusPanel();
                    alertPopup.showIcon(R.drawable.panel);
                    alertPopup.setMessageText(message);
                    alertPopup.showFirstButtonDefault();
                    // Case 9 attaches DialogAction(2) as presenter; case 10 attaches none.
                    DialogAction dialogAction = new DialogAction(2);
                    dialogAction.fragment = fragment;
                    VarHandle.storeStoreFence();
                    alertPopup.presenter = dialogAction;
                    alertPopup.show();
                }
                return unit;
            }
            case 10: {
                String message = (String) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                if (message != null && fragment.isAdded()) {
                    CameraButtonPanel alertPopup = fragment.createContextMenu().createFocusPanel();
                    alertPopup.showIcon(R.drawable.panel);
                    alertPopup.setMessageText(message);
                    alertPopup.showFirstButtonDefault();
                    alertPopup.show();
                }
                return unit;
            }
            case 11: {
                String message = (String) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                if (message != null && fragment.isAdded()) {
                    CameraButtonPanel alertPopup = fragment.createContextMenu().createFocusPanel();
                    alertPopup.showIcon(R.drawable.button_panel);
                    alertPopup.setMessageText(message);
                    alertPopup.showFirstButtonDefault();
                    // Case 11 uses VibrationAndNetUtils(24) as presenter, which gets no fragment
                    // reference.
                    VibrationAndNetUtils indexedAction = new VibrationAndNetUtils(24);
                    VarHandle.storeStoreFence();
                    alertPopup.presenter = indexedAction;
                    alertPopup.show();
                }
                return unit;
            }
            case 12: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // Unlike case 7, this always uses the default message and never navigates back.
                MainActivity activity = (MainActivity) fragment.getActivity();
                if (activity != null) {
                    activity.showToast(activity.getString(R.string.connector_disconnected_message));
                }
                return unit;
            }
            case 13: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                QrCodeDialogView connectionInfoDialog = fragment.connectionMonitor;
                // Dismissed only while visible, and the field keeps the dialog after dismissal.
                if (connectionInfoDialog != null && !connectionInfoDialog.isHidden) {
                    connectionInfoDialog.dismiss(false);
                }
                return unit;
            }
            case 14: {
                ConnectorInfoData networkInfoData = (ConnectorInfoData) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                if (networkInfoData != null && fragment.isAdded()) {
                    // The LayoutBinder supplies the FrameLayout container in second and the owning
                    // fragment in first.
                    LayoutBinder dialogHost = fragment.createContextMenu();
                    String host = networkInfoData.modelName;
                    String serialNumber = networkInfoData.serialNumber;
                    String username = networkInfoData.userName;
                    String password = networkInfoData.password;
                    String fingerPrint = networkInfoData.fingerPrint;
                    boolean qrCodeSupported = networkInfoData.isQrSupported;
                    // The callback carries both the fragment and the info data, and is published
                    // before the dialog is built.
                    ConnectionInfoAction dialogCallback = new ConnectionInfoAction(21);
                    dialogCallback.fragment = fragment;
                    dialogCallback.networkInfoData = networkInfoData;
                    VarHandle.storeStoreFence();
                    dialogHost.getClass();
                    QrCodeDialogView connectionInfoDialog = new QrCodeDialogView((FrameLayout) dialogHost.second, (BaseDeviceFragment) dialogHost.first, host, serialNumber, username, password, fingerPrint, qrCodeSupported, dialogCallback);
                    connectionInfoDialog.show();
                    // Stored so case 13 can dismiss it.
                    fragment.connectionMonitor = connectionInfoDialog;
                }
                return unit;
            }
            case 15: {
                DialogRequest connectorMessage = (DialogRequest) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                if (connectorMessage != null && fragment.isAdded()) {
                    CameraButtonPanel previousDialog = fragment.alertDialog;
                    if (previousDialog != null) {
                        previousDialog.dismiss(false);
                    }
                    CameraButtonPanel alertPopup = fragment.createContextMenu().createFocusPanel();
                    alertPopup.showIcon(R.drawable.create);
                    // This confirmation panel replaces any previous alert. Its two buttons and its
                    // presenter each get a ValueAction that holds the same DialogRequest, told
                    // apart by 0, 1 and 2.
                    alertPopup.showMessageResource(R.string.connector_change_connection_confirm);
                    ValueAction firstAction = new ValueAction(0);
                    firstAction.message = connectorMessage;
                    VarHandle.storeStoreFence();
                    alertPopup.showFirstButton(firstAction);
                    ValueAction secondAction = new ValueAction(1);
                    secondAction.message = connectorMessage;
                    VarHandle.storeStoreFence();
                    alertPopup.showSecondButton(secondAction);
                    ValueAction dismissAction = new ValueAction(2);
                    dismissAction.message = connectorMessage;
                    VarHandle.storeStoreFence();
                    alertPopup.presenter = dismissAction;
                    alertPopup.show();
                    fragment.alertDialog = alertPopup;
                }
                return unit;
            }
            case 16: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                ConnectorController jobListModel = fragment.jobListModel;
                if (jobListModel == null) {
                    // An unset jobListModel raises UninitializedPropertyAccessException before
                    // refresh.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jobListModel");
                    throw null;
                }
                jobListModel.refresh();
                return unit;
            }
            case 17: {
                ConnectionListener connectionListener = (ConnectionListener) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // Passes the listener to the fragment's connectionEvents, with no null check here.
                fragment.connectionEvents.dispatch(connectionListener);
                return unit;
            }
            case 18: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                androidx.fragment.app.FragmentActivity hostActivity = fragment.getActivity();
                // The instanceof test also rejects a null activity, so a detached fragment does
                // nothing.
                if (hostActivity instanceof MainActivity) {
                    ((MainActivity) hostActivity).initGlobalMenu();
                }
                return unit;
            }
            case 19: {
                SettingsDestination permissionResult = (SettingsDestination) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                // A null destination throws NullPointerException before openPermissionSettings is
                // called.
                permissionResult.getClass();
                fragment.openPermissionSettings(permissionResult);
                return unit;
            }
            default: {
                kotlin.Unit ignored = (kotlin.Unit) value;
                int flag = ConnectorFragment.DEFAULT_FLAG;
                fragment.onUserBack();
                return unit;
            }
        }
    }
}
