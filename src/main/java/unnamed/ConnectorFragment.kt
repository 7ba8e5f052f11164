/*
 * Runs the camera connector screen. onViewCreated builds a ConnectorViewModel by hand, fills each
 * of its LiveData fields and feeds three MediatorLiveData from the device lists and the search
 * network. It also binds two content layouts that share one adapter per device list, and routes
 * each model event to a MainFragmentHandler kind. Lifecycle calls then steer the model: onStop
 * stops the search and marks it background, and onStartChecked clears that flag, acts on the
 * pendingAction set from the arguments, restarts the search and may offer a survey or a review.
 * The menu keys are shared by the menu setup, shouldHandleKey, getHelpText and onMessage, and the
 * dialog fields stop open dialogs from being shown twice.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Date
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.CameraConnectionService
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage
import jp.co.draratro.playmemoriesmobile.proremote.ui.connector.layoutmanager.LinearLayoutManagerWrapper
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity
import jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey.CustomChip
import jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey.CustomChipGroupView

/**
 * Most members read viewModel, which is only assigned inside onViewCreated. A lifecycle callback
 * that reaches one of them before then throws UninitializedPropertyAccessException; only
 * onConfigurationChanged guards its lateinit field.
 */
class ConnectorFragment : BaseDeviceFragment() {
    /**
     * A new instance is constructed on each onViewCreated call instead of being obtained from a
     * provider, so its state lasts only as long as this fragment instance.
     */
    lateinit var viewModel: ConnectorViewModel
    /** The network type list while it is open (ItemSelectedHandler kind 5 closes it). */
    @JvmField var pendingLocationState: OverlayPopup? = null
    /**
     * Set once the survey is shown in onStartChecked and resized in onConfigurationChanged. While
     * it is non-null, onStartChecked neither builds a second survey nor requests a review.
     */
    @JvmField
    var userSurveyDialog: UserSurveyDialog? = null
    /**
     * Assigned only after both content bindings are found in onViewCreated. If a required view is
     * missing, it stays unset, and onConfigurationChanged checks isInitialized before using it.
     */
    lateinit var contentUiController: TextLinkView
    /**
     * Created in onViewCreated, registered with addCallback and handed to the model as
     * model.jobListModel, so both hold the same instance. Its list is cleared by the pending
     * actions in onStartChecked and by an unintended disconnect in onItemChanged.
     */
    lateinit var jobListModel: ConnectorController
    @JvmField
    var selectItemDialog: SelectItemDialogPresenter? = null
    /**
     * Null-safe in both places it is used: onResume resumes it and onDetach stops its scan, and
     * either call is skipped while it is null.
     */
    @JvmField
    var connectionMonitor: QrCodeDialogView? = null
    /**
     * A non-null value makes showConnectingDialog return at once. It is only assigned after every
     * view of the dialog has been found and the dialog is shown.
     */
    @JvmField
    var progressDialog: ProgressViewHolder? = null
    @JvmField
    var alertDialog: CameraButtonPanel? = null
    @JvmField
    var noticeDialog: CameraButtonPanel? = null
    /**
     * On a configuration change, a non-null value is dismissed and replaced by a fresh pager
     * layout dialog sized for the new resources.
     */
    @JvmField
    var loadingDialog: ViewPagerLayoutController? = null
    /**
     * Only resized here, in onConfigurationChanged, to the survey width and the
     * configuration-change height dimension.
     */
    @JvmField
    var subscriptionGuideDialog: ActionListView? = null
    /**
     * A non-null value blocks showReturnCaGuide from opening a second guide panel.
     */
    @JvmField
    var returnCaGuideDialog: ReturnCaGuidePanel? = null
    /** The launcher of the companion device chooser (MainFragmentHandler kind 4) under its other name. */
    val connectionEventHandler get() = resultLauncher
    /** Where the expired event's handler (MainFragmentHandler kind 17) dispatches to. */
    @JvmField
    val connectionEvents = ConnectionEvents()

    /**
     * Posts connectionStateEvent, the event this fragment observes with fragmentObserver
     * (MainFragmentHandler kind 0 finishes the activity). That observer takes no payload, so the
     * expired connection's listener is not passed on.
     */
    inner class ConnectionEvents {
        // The listener argument is ignored, so every expired connection results in the same Unit
        // emission.
        fun dispatch(listener: ConnectionListener) {
            viewModel.connectionStateEvent.value = Unit
        }
    }
    /**
     * Kept as a field so onViewCreated and onPause hand connectionStateEvent the same observer
     * instance.
     */
    val fragmentObserver = androidx.lifecycle.Observer<Any?> { MainFragmentHandler(0).apply { fragment = this@ConnectorFragment }.invoke(it) }
    /**
     * Registered in a field initializer, so registerForActivityResult runs while the fragment is
     * being constructed. The Activity Result API requires registration before the fragment reaches
     * the CREATED state, so this registration cannot be moved into a later callback such as
     * onViewCreated.
     */
    val resultLauncher: androidx.activity.result.ActivityResultLauncher<Any> = registerForActivityResult(HandlerContract(3), CommonCallbacks(18))

    companion object {
        const val DEFAULT_FLAG = 0
        /** The request code of the camera permission request (cameraPermissionRequestEvent). */
        const val CAMERA_PERMISSION_REQUEST = 3

        // Reads the LINKED_CREATORS_APP preference, with NOT_LINK as the default when it was never
        // stored. The unchecked cast throws ClassCastException if the stored value has another
        // type. The result gates showReturnCaGuide in onViewCreated and the panel mode, survey,
        // review and notice checks in onStartChecked.
        @JvmStatic
        fun getLinkedAppState(): LinkedAppState {
            val state = LinkedAppState.NOT_LINK
            val item = PreferenceStore.instance.get(PreferenceKey.LINKED_CREATORS_APP, state)
            return item as LinkedAppState
        }
    }

    /**
     * onViewCreated and onResume both add the same observer with observeForever, which stays
     * attached regardless of lifecycle, so this removal is the only point that detaches it.
     */
    override fun onPause() {
        super.onPause()
        // Uses the fragmentObserver instance that onViewCreated and onResume register on connectionStateEvent.
        viewModel.connectionStateEvent.removeObserver(fragmentObserver)
    }

    override fun onResume() {
        super.onResume()
        connectionMonitor?.resume()
        // LiveData ignores a second observeForever call with an observer that is already
        // registered forever, so this call after the registration in onViewCreated does not make
        // the handler run twice.
        viewModel.connectionStateEvent.observeForever(fragmentObserver)
    }

    override fun onDetach() {
        super.onDetach()
        // Both QR scanners are optional, and each is stopped only if present.
        connectionMonitor?.stopScan()
    }

    /**
     * Decides whether a menu key may be acted on. Each known key needs zero connected devices, and
     * "delete paired camera" also needs at least one paired Bluetooth device. Example: one paired
     * device and no connection gives true; no paired device gives false even with no connection;
     * unknown keys give false.
     */
    public override fun shouldHandleKey(key: String): Boolean {
        if (key == "delete paired camera") {
            if (!BlePairingDeviceStore.getPairedDeviceList().isEmpty()) {
                return getConnectedDeviceCount() <= 0
            }
        } else if (key == "clear credential") {
            return getConnectedDeviceCount() <= 0
        } else if (key == "search network") {
            return getConnectedDeviceCount() <= 0
        }
        return false
    }

    /** The search network item shows the type searched now. */
    override fun getHelpText(key: String): String {
        // The value is read fresh on every call, so the help text follows a network change made
        // from the search network list without rebuilding the menu. Other keys, or a null network
        // value, get no help text.
        val type = viewModel.searchNetwork.getValue()
        return if (key == "search network" && type != null) type.toString(requireContext()) else ""
    }

    /**
     * Search is cancelled and the model marked as background. onStartChecked clears the background
     * flag again.
     */
    override fun onStop() {
        super.onStop()
        // Stopping the search before setting the background flag means that no new result arrives
        // after the screen leaves the foreground while the model still counts as visible.
        viewModel.stopSearch()
        viewModel.setBackground(true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Process-wide flag shared with the reporting task. The compareAndSet below claims it so
        // only one report is in flight at a time; this method only resets it when submission
        // fails.
        val jobScheduler = ExecutorHolder.started
        val context = requireContext().applicationContext

        // Report the connector visit at most once a day
        if (NetworkUtils.hasActiveNetwork(context.applicationContext)) {
            // A missing preference, or a stored value that is not a Long, falls back to 0, which
            // counts as never reported.
            val lastCheckedTimestamp: Long = PreferenceStore.instance.get(PreferenceKey.CONNECTOR_VISIT_DATE, 0L) as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()

            // Worked example: with the last report at T, a visit at T + 86,399,999 ms is skipped
            // and one at T + 86,400,000 ms (24 h) reports. compareAndSet lets only one report be
            // submitted while ExecutorHolder.started is true.
            if ((lastCheckedTimestamp == 0L || currentTimeMillis - lastCheckedTimestamp >= 86400000L)
                && jobScheduler.compareAndSet(false, true)
            ) {
                // The task pairs handler kind 27 with callback kind 26 and runs on the
                // single-thread executor, off the main thread.
                try {
                    val session = MonitorEventHandler(27)
                    val info = NoOpDeviceCallbacks(26)
                    val executor = ExecutorHolder.SINGLE_THREAD_EXECUTOR
                    val task = DispatchTask2(24)
                    task.target = session
                    task.argument = info
                    executor.submit(task)
                } catch (e: Exception) {
                    // A failed submission gives the flag back, so a later visit can try the report
                    // again instead of being blocked for the rest of the process.
                    jobScheduler.set(false)
                }
            }
        }
        // Written only on the first visit and never overwritten here. onStartChecked measures the
        // one-day survey delay from this value.
        if (!PreferenceStore.contains(PreferenceKey.FIRST_MOVE_CONNECTOR_DATE)) {
            PreferenceStore.put(PreferenceKey.FIRST_MOVE_CONNECTOR_DATE, System.currentTimeMillis())
        }

        // Built before the model, because the model is given this same instance as its
        // jobListModel.
        jobListModel = ConnectorController(getSessionInfo(), requireContext())
        addCallback(jobListModel)

        // The fields are filled by hand, and their order matters: the mediator sources and
        // observers below take these LiveData objects directly. If a field were replaced after
        // that point, the mediators and the UI would keep listening to the old object.
        val model = ConnectorViewModel(getSessionInfo(), requireContext())
        model.jobListModel = jobListModel

        // The order of this list is the order of the search network picker in onMessage, and its
        // current entry is selected by index.
        model.supportedInterfaces = ArrayUtils.toList(arrayOf(
            NetworkInterfaceType.WIFI_BLUETOOTH,
            NetworkInterfaceType.WIFI,
            NetworkInterfaceType.USB,
            NetworkInterfaceType.ETHERNET,
            NetworkInterfaceType.WIFI_TETHERING,
            NetworkInterfaceType.USB_TETHERING
        ))

        // The stored search network, or MonitorConstants.DEFAULT_NETWORK_INTERFACE when none is
        // saved. The cast throws if the stored value is not a NetworkInterfaceType.
        model.searchNetwork = androidx.lifecycle.MutableLiveData(PreferenceStore.instance.get(
            PreferenceKey.SEARCH_NETWORK,
            MonitorConstants.DEFAULT_NETWORK_INTERFACE
        ) as NetworkInterfaceType)

        model.showNoDeviceGuide = androidx.lifecycle.MutableLiveData(false)
        model.pairingGuideVisible = androidx.lifecycle.MutableLiveData(false)

        // Both device lists start empty rather than unset, so the adapters observed below receive
        // an empty list at once instead of waiting for the first search result.
        model.primaryDevices = androidx.lifecycle.MutableLiveData(emptyList())
        model.secondaryDevices = androidx.lifecycle.MutableLiveData(emptyList())
        model.searchable = androidx.lifecycle.MutableLiveData(true)

        // LiveData created without a value does not notify its observers until the first setValue
        // or postValue. Each event field below therefore fires its MainFragmentHandler only for
        // real emissions, never on registration.
        model.selectedDevice = androidx.lifecycle.MutableLiveData()
        model.isLoading = androidx.lifecycle.MutableLiveData(false)

        model.resultEvent = androidx.lifecycle.MutableLiveData()
        model.lifecycleEvent = androidx.lifecycle.MutableLiveData()
        model.bluetoothEvent = androidx.lifecycle.MutableLiveData()
        model.locationEvent = androidx.lifecycle.MutableLiveData()
        model.attemptEvent = androidx.lifecycle.MutableLiveData()
        model.dialogEvent = androidx.lifecycle.MutableLiveData()
        model.writeSettingsEvent = androidx.lifecycle.MutableLiveData()
        model.toastEvent = androidx.lifecycle.MutableLiveData()
        model.uvcEnabled = androidx.lifecycle.MutableLiveData()
        model.isRefreshing = androidx.lifecycle.MutableLiveData(false)
        model.showToastEvent = androidx.lifecycle.MutableLiveData()
        model.toastErrorEvent = androidx.lifecycle.MutableLiveData()

        model.snackBarEvent = androidx.lifecycle.MutableLiveData()
        model.noticeEvent = androidx.lifecycle.MutableLiveData()
        model.expiredEvent = androidx.lifecycle.MutableLiveData()
        model.requiredUpdateEvent = androidx.lifecycle.MutableLiveData()

        // Starting at IDLE matters because onBackPressed and onStartChecked both compare against
        // IDLE. Leaving it unset would block back navigation and skip the search start in
        // onStartChecked.
        model.connectState = androidx.lifecycle.MutableLiveData(ConnectState.IDLE)
        model.authRequiredEvent = androidx.lifecycle.MutableLiveData()
        model.messageEvent = androidx.lifecycle.MutableLiveData()
        model.reconnectedEvent = androidx.lifecycle.MutableLiveData()

        model.activeDevice = androidx.lifecycle.MutableLiveData()
        model.productSupported = androidx.lifecycle.MutableLiveData()
        model.bluetoothRequestEvent = androidx.lifecycle.MutableLiveData()
        model.locationRequestEvent = androidx.lifecycle.MutableLiveData()
        model.cameraPermissionRequestEvent = androidx.lifecycle.MutableLiveData()
        model.linkedAppConnectFinished = androidx.lifecycle.MutableLiveData()
        model.usbPermissionEvent = androidx.lifecycle.MutableLiveData()
        model.wifiSettingsEvent = androidx.lifecycle.MutableLiveData()
        model.pairingDialogEvent = androidx.lifecycle.MutableLiveData()
        model.retryEvent = androidx.lifecycle.MutableLiveData()
        model.permissionRequestEvent = androidx.lifecycle.MutableLiveData()
        model.autoConnectNotice = androidx.lifecycle.MutableLiveData()
        model.disabledMessage = androidx.lifecycle.MutableLiveData()
        model.permissionRequired = androidx.lifecycle.MutableLiveData()
        model.pairingMessage = androidx.lifecycle.MutableLiveData()
        model.connectErrorMessage = androidx.lifecycle.MutableLiveData()
        model.warningMessage = androidx.lifecycle.MutableLiveData()
        model.guideMessage = androidx.lifecycle.MutableLiveData()
        model.navigateEvent = androidx.lifecycle.MutableLiveData()
        model.closeEvent = androidx.lifecycle.MutableLiveData()

        // listMediator combines the primary, secondary and active device values through
        // SwitchCallback kinds 6 to 8. searchMediator combines both lists and searchable through
        // kinds 9 to 11, and networkMediator follows searchNetwork through kind 12. A
        // MediatorLiveData only listens to its sources while it has an active observer of its own.
        val connectLoaderA = androidx.lifecycle.MediatorLiveData<Any?>()
        model.listMediator = connectLoaderA

        val connectLoaderB = androidx.lifecycle.MediatorLiveData<Any?>()
        model.searchMediator = connectLoaderB

        val connectLoaderC = androidx.lifecycle.MediatorLiveData<Any?>()
        model.networkMediator = connectLoaderC

        WeakHashMap<Any, Any>()

        model.settingsDestination = androidx.lifecycle.MutableLiveData()
        model.connectionStateEvent = androidx.lifecycle.MutableLiveData()
        model.stepUpEvent = androidx.lifecycle.MutableLiveData()

        // The holder and the model point at each other, so the holder can reach the model it
        // belongs to.
        val connectionHolder = ConnectionHolder()
        connectionHolder.owner = model
        model.connectionHolder = connectionHolder

        // Default before the arguments are read below. onStartChecked consumes the value and
        // resets it to NONE.
        model.pendingAction = PendingAction.NONE

        model.lock = ReentrantLock()
        // Two separate observer instances share the same controller, one for Bluetooth state and
        // one for USB devices, so each can be registered on its own.
        model.bluetoothStateObserver = ConnectorDeviceObserver().apply { controller = model }
        model.usbDeviceListener = ConnectorDeviceObserver().apply { controller = model }

        run {
            val switchCallback = SwitchCallback(6).apply { target = model }
            connectLoaderA.addSource(model.primaryDevices, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }

        run {
            val switchCallback = SwitchCallback(7).apply { target = model }
            connectLoaderA.addSource(model.secondaryDevices, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }

        run {
            val switchCallback = SwitchCallback(8).apply { target = model }
            connectLoaderA.addSource(model.activeDevice, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }

        run {
            val switchCallback = SwitchCallback(9).apply { target = model }
            connectLoaderB.addSource(model.primaryDevices, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }

        run {
            val switchCallback = SwitchCallback(10).apply { target = model }
            connectLoaderB.addSource(model.secondaryDevices, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }

        run {
            val switchCallback = SwitchCallback(11).apply { target = model }
            connectLoaderB.addSource(model.searchable, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }
        run {
            val switchCallback = SwitchCallback(12).apply { target = model }
            connectLoaderC.addSource(model.searchNetwork, androidx.lifecycle.Observer<Any?> { switchCallback.map(it) })
        }

        // Runs once the device lists, the searchable flag and the mediator sources exist, so its
        // first update reaches the mediators.
        model.refreshDevices()

        // Each callback object is built with a kind number and the model as its target. All are
        // attached before viewModel is published below, so no other code sees a half-built model.
        run {
            val connectionTask = ConnectorResultCallback(2).apply { target = model }
            model.activityTask = connectionTask
        }

        run {
            val executor = ListenerAdapter(11).apply { target = model }
            model.listenerAdapter = executor
        }

        run {
            val networkTask = CallbackForwarder(12).apply { target = model }
            model.callbackForwarder = networkTask
        }

        run {
            val callbackRouter = CallbackRouter(10).apply { target = model }
            model.callbackRouter = callbackRouter
        }

        run {
            val connectionTask = ActivityHolder2(13).apply { target = model }
            model.activityHolder = connectionTask
        }

        viewModel = model
        // Registered only after viewModel is assigned, so callbacks delivered through addCallback
        // can already read the field.
        addCallback(model)

        val requireActivity = requireActivity()
        val viewGroup = contentFrame
        val owner = viewLifecycleOwner
        // One LayoutCallbacks instance is shared by the four layout managers created below.
        val holder = LayoutCallbacks(3).apply { target = this@ConnectorFragment }
        val uiController = TextLinkView(
            requireActivity,
            viewGroup,
            R.layout.fragment_paired_camera_detail,
            this
        )
        uiController.viewModel = model

        // missingId always holds the ID about to be looked up. If the first lookup fails, the
        // report at the end names the first ID; if only the second fails, the assignment after the
        // block switches to the second ID. Either way, the method ends without assigning
        // contentUiController or registering the event observers.
        val rootView = uiController.rootLayout.findViewById<View>(2131296630)
        val layout = rootView as ConstraintLayout
        var missingId = 2131296639
        val portraitView = MediaUtils.findViewByIdRecursive<View>(rootView, 2131296639)
        if (portraitView != null) {
            val mapper = DataBindingRegistry.MAPPER
            // The view found by the first ID is bound with the landscape content layout and
            // becomes the primary binding. The view found by the second ID is bound with the
            // portrait layout and becomes the secondary binding.
            val portraitBinding = mapper.getDataBinder(portraitView, R.layout.layout_connector_content_landscape) as ConnectorContentLandscapeBinding
            val landscapeView = MediaUtils.findViewByIdRecursive<View>(rootView, 2131296650)
            if (landscapeView != null) {
                val landscapeBinding = mapper.getDataBinder(landscapeView, R.layout.layout_connector_content_portrait) as ConnectorContentPortraitBinding
                val bindings = ContentBindings()
                bindings.root = layout
                bindings.primary = portraitBinding
                bindings.secondary = landscapeBinding
                uiController.binding = bindings

                // A data binding only observes LiveData in its expressions once a lifecycle owner
                // is set. Using the view lifecycle owner stops those updates when the view is
                // destroyed.
                uiController.getPrimaryBinding().setLifecycleOwner(owner)
                uiController.getSecondaryBinding().setLifecycleOwner(owner)

                val portraitImpl = uiController.getPrimaryBinding() as ConnectorContentLandscapeBinding
                portraitImpl.viewModel = model
                // The dirty bit is set while holding the binding's own monitor, the lock the
                // rebind holds when it reads the flags. notifyPropertyChanged and requestRebind
                // then schedule a re-evaluation of the expressions against the new model. The same
                // three steps are repeated for the secondary binding.
                synchronized(portraitImpl) {
                    portraitImpl.dirtyFlags = portraitImpl.dirtyFlags or 0x100L
                }
                portraitImpl.notifyPropertyChanged(1)
                portraitImpl.requestRebind()

                val landscapeImpl = uiController.getSecondaryBinding() as ConnectorContentPortraitBinding
                landscapeImpl.viewModel = model
                synchronized(landscapeImpl) {
                    landscapeImpl.dirtyFlags = landscapeImpl.dirtyFlags or 0x100L
                }
                landscapeImpl.notifyPropertyChanged(1)
                landscapeImpl.requestRebind()

                // Passes true in landscape. onConfigurationChanged makes the same call with the
                // new orientation.
                uiController.togglePanels(requireActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

                // One adapter serves the linked groups of both bindings, since a RecyclerView
                // adapter may be attached to several views. Each view still needs its own layout
                // manager, because RecyclerView rejects a LayoutManager already attached to
                // another view.
                val adapter = ConnectorDeviceAdapter(owner, model, requireActivity)
                uiController.getPrimaryBinding().linkedVideosGroup.adapter = adapter
                uiController.getPrimaryBinding().linkedVideosGroup.layoutManager = LinearLayoutManagerWrapper(requireActivity, holder)
                uiController.getSecondaryBinding().linkedVideosGroup.adapter = adapter
                uiController.getSecondaryBinding().linkedVideosGroup.layoutManager = LinearLayoutManagerWrapper(requireActivity, holder)
                val jobList = model.primaryDevices
                jobList.observe(owner, androidx.lifecycle.Observer<List<ConnectorDevice>> { adapter.submitList(it) })

                // A second shared adapter, fed from secondaryDevices, drives the queue groups of
                // both bindings.
                val adapterLayoutId = ConnectorDeviceAdapter(owner, model, requireActivity)
                uiController.getPrimaryBinding().queueFullGroup.adapter = adapterLayoutId
                uiController.getPrimaryBinding().queueFullGroup.layoutManager = LinearLayoutManagerWrapper(requireActivity, holder)
                uiController.getSecondaryBinding().queueFullGroup.adapter = adapterLayoutId
                uiController.getSecondaryBinding().queueFullGroup.layoutManager = LinearLayoutManagerWrapper(requireActivity, holder)
                val m = model.secondaryDevices
                m.observe(owner, androidx.lifecycle.Observer<List<ConnectorDevice>> { adapterLayoutId.submitList(it) })
                // Why the chosen network type cannot search (Bluetooth off, ...; null while it can).
                model.disabledMessage.observe(owner, androidx.lifecycle.Observer<String?> { text ->
                    for (binding in listOf(uiController.getPrimaryBinding(), uiController.getSecondaryBinding())) {
                        // Both bindings are updated together, so the hidden panel already shows
                        // the right state when togglePanels switches to it.
                        binding.networkDisabledMessage.text = text
                        binding.networkDisabledMessage.visibility = if (text == null) View.GONE else View.VISIBLE
                    }
                })

                // createLinkText is called once per view, so each TextView gets its own text
                // object. LinkMovementMethod is what makes the clickable spans in that text
                // respond to touch.
                val portraitLink = uiController.getPrimaryBinding().deviceStateOffline
                portraitLink.text = uiController.createLinkText()
                portraitLink.movementMethod = LinkMovementMethod.getInstance()
                val landscapeLink = uiController.getSecondaryBinding().deviceStateOffline
                landscapeLink.text = uiController.createLinkText()
                landscapeLink.movementMethod = LinkMovementMethod.getInstance()

                val privacyPolicyLink = uiController.getPrimaryBinding().selectedModeLandscape
                val spannableString = SpannableString(privacyPolicyLink.text)
                // The underline covers the whole current text, from index 0 to its length. Text
                // set on this view later replaces the spannable and drops the underline.
                spannableString.setSpan(UnderlineSpan(), 0, privacyPolicyLink.text.length, 33)
                privacyPolicyLink.text = spannableString

                val landscapePolicyLink = uiController.getSecondaryBinding().selectedModeLandscape
                val landscapeSpannable = SpannableString(landscapePolicyLink.text)
                landscapeSpannable.setSpan(UnderlineSpan(), 0, landscapePolicyLink.text.length, 33)
                landscapePolicyLink.text = landscapeSpannable

                // The auto switch entry is hidden on both bindings unless HDMI is available.
                val isHdmiAvailable = HdmiSupport.isAvailable()
                uiController.getPrimaryBinding().autoSwitch.visibility = if (isHdmiAvailable) View.VISIBLE else View.GONE
                uiController.getSecondaryBinding().autoSwitch.visibility = if (isHdmiAvailable) View.VISIBLE else View.GONE

                if (isHdmiAvailable) {
                    // With the HDMI_UVC feature, the entry tracks uvcEnabled, which
                    // onEnabledChanged updates. Without the feature, the uvcEnabled observer is
                    // never registered, so later onEnabledChanged values leave the view unchanged.
                    if (SubscriptionUtil.hasFeature(CameraFeature.HDMI_UVC)) {
                        val switchRecordingButton = model.uvcEnabled
                        switchRecordingButton.observe(owner, ViewStateCallbacks(1).apply { target = uiController })
                    } else {
                        // The device cannot use UVC: show the entry as unavailable
                        uiController.getPrimaryBinding().privacyModeOn.isEnabled = false
                        // The dimmed, disabled state is applied once here and is not restored in
                        // this method; it lasts as long as these views.
                        uiController.getSecondaryBinding().privacyModeOn.isEnabled = false
                        val disabledAlpha = MonitorConstants.ALPHA_50
                        uiController.getPrimaryBinding().imagePlayIcon.alpha = disabledAlpha
                        uiController.getSecondaryBinding().imagePlayIcon.alpha = disabledAlpha
                        uiController.getPrimaryBinding().connectenicon.visibility = View.VISIBLE
                        uiController.getSecondaryBinding().connectenicon.visibility = View.VISIBLE
                        val inactiveAlpha = MonitorConstants.ALPHA_40
                        uiController.getPrimaryBinding().connectenicon.alpha = inactiveAlpha
                        uiController.getSecondaryBinding().connectenicon.alpha = inactiveAlpha
                        uiController.getPrimaryBinding().compatibilityNote.visibility = View.VISIBLE
                        uiController.getSecondaryBinding().compatibilityNote.visibility = View.VISIBLE
                    }
                }

                // Assigned only after every binding step above has succeeded, so isInitialized in
                // onConfigurationChanged also means the bindings are complete.
                contentUiController = uiController

                val devicePanel = devicePanel
                // The fragment receives the panel's menu button events. The title is then cleared
                // through the same panel.
                devicePanel.listener = this
                devicePanel.addMenuButton(R.drawable.menu_pr, true, "context menu")
                this.devicePanel.setTitle("")
                // set menu item
                val contextMenuState = contextMenuState
                // The menu items added below route their selections to this fragment through
                // onMessage.
                contextMenuState.listener = this
                // These keys must match the strings checked in shouldHandleKey and
                // onMessage.
                contextMenuState.addItem(
                    "delete paired camera",
                    getString(R.string.PRO_CEC_010_010_660),
                    2
                )
                // The label comes from a raw resource ID, while the other two items use named
                // string resources.
                this.contextMenuState.addItem(
                    "clear credential",
                    getString(2131689603),
                    2
                )
                this.contextMenuState.addItem("search network", getString(R.string.connector_search_network), 3)

                // Each emission builds a new MainFragmentHandler of the given kind, bound to this
                // fragment. These observers use the view lifecycle owner, so they are dropped when
                // the view is destroyed and added again on the next onViewCreated. warningMessage
                // and usbPermissionEvent both use kind 10.
                viewModel.resultEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(8).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.connectErrorMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(9).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.warningMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(10).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.locationEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(11).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.attemptEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(12).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.writeSettingsEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(13).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.dialogEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(14).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.toastEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(15).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.messageEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(16).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.expiredEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(17).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.requiredUpdateEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(18).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.settingsDestination.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(19).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.noticeEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(20).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.showToastEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(1).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.toastErrorEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(2).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.snackBarEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(3).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.stepUpEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(4).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.connectState.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(5).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.authRequiredEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(6).apply { fragment = this@ConnectorFragment }.invoke(it) })
                viewModel.reconnectedEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(7).apply { fragment = this@ConnectorFragment }.invoke(it) })
                // A refused USB access: its message in an alert (ConnectorDeviceObserver.onUsbPermissionDenied).
                viewModel.usbPermissionEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { MainFragmentHandler(10).apply { fragment = this@ConnectorFragment }.invoke(it) })

                // The camera permission that the HDMI/UVC check and the QR code scan ask for: the
                // system's dialog asks the user (its answer needs no handling here: the screens
                // check the permission when they use the camera).
                viewModel.cameraPermissionRequestEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Unit> {
                    // The request is only made while the camera permission is missing.
                    // CAMERA_PERMISSION_REQUEST is the request code passed with it.
                    if (!PermissionChecker.hasPermissions(requireContext(), listOf(PermissionGroup.CAMERA))) {
                        PermissionChecker.requestPermissions(requireActivity(), CAMERA_PERMISSION_REQUEST, listOf(PermissionGroup.CAMERA))
                    }
                })

                val p = viewModel.connectionStateEvent
                // Unlike the view-scoped observers above, this one is not tied to a lifecycle
                // owner, so it stays attached until onPause removes it.
                p.observeForever(fragmentObserver)

                // Handle the reason this screen was opened
                arguments?.let {
                    // Only the first true flag, in this order, is handled, and only that key is
                    // removed, so it is not replayed when the fragment is recreated with the same
                    // arguments. Example: with both "network changed" and "finish app" true,
                    // pendingAction becomes NETWORK_CHANGED and "finish app" stays in the Bundle.
                    if (it.getBoolean("connector disconnected", false)) {
                        viewModel.pendingAction = PendingAction.NOTIFY_DISCONNECTED
                        it.remove("connector disconnected")
                    } else if (it.getBoolean("network changed", false)) {
                        viewModel.pendingAction = PendingAction.NETWORK_CHANGED
                        it.remove("network changed")
                    } else if (it.getBoolean("launch previous app", false)) {
                        // The only branch that acts at once instead of leaving a pendingAction for
                        // onStartChecked.
                        launchPreviousApp()
                        it.remove("launch previous app")
                    } else if (it.getBoolean("background app", false)) {
                        viewModel.pendingAction = PendingAction.BACKGROUND
                        it.remove("background app")
                        // The return guide is considered for "background app", for arguments with
                        // no known flag and for a null Bundle. The other flags never open it.
                        if (getLinkedAppState().isLinkedCreatorsApp(true)) showReturnCaGuide()
                    } else if (it.getBoolean("finish app", false)) {
                        viewModel.pendingAction = PendingAction.FINISH_APP
                        it.remove("finish app")
                    } else {
                        if (getLinkedAppState().isLinkedCreatorsApp(true)) showReturnCaGuide()
                    }
                } ?: run {
                    if (getLinkedAppState().isLinkedCreatorsApp(true)) showReturnCaGuide()
                }

                val margins = contentUiController.binding.root as ConstraintLayout
                // Window insets reaching the content root go to the shared CommonCallbacks kind 20
                // listener.
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(margins, CommonCallbacks(20))

                // Asks the framework to dispatch insets again, so the listener just installed is
                // applied without waiting for the next layout change.
                androidx.core.view.ViewCompat.requestApplyInsets(margins)

                val observers = ObserverRegistry()
                var capacity = 10 * 8
                for (shift in 4 until 32) {
                    val size = (1 shl shift) - 12
                    if (capacity <= size) {
                        capacity = size
                        break
                    }
                }
                LongArray(capacity / 8)
                arrayOfNulls<Any>(capacity / 8)
                var capacity1 = 10 * 8
                for (shift in 4 until 32) {
                    val size = (1 shl shift) - 12
                    if (capacity1 <= size) {
                        capacity1 = size
                        break
                    }
                }
                LongArray(capacity1 / 8)
                arrayOfNulls<Any>(capacity1 / 8)
                var capacity2 = 10 * 8
                for (shift in 4 until 32) {
                    val size = (1 shl shift) - 12
                    if (capacity2 <= size) {
                        capacity2 = size
                        break
                    }
                }
                LongArray(capacity2 / 8)
                arrayOfNulls<Any>(capacity2 / 8)
                CopyOnWriteArrayList<Any>()
                if (!observers.hasObservers()) {
                    return
                }
                throw IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.")
            }
            missingId = 2131296650
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDeviceInfo(event: UiEvent) {
        // The event is handed to the authRequiredEvent observer, MainFragmentHandler kind 6, which
        // only receives it while the view lifecycle is active.
        viewModel.authRequiredEvent.setValue(event)
    }

    override fun onMessage(key: String) {
        if (key == "delete paired camera") {
            // The paired device screen opens with an empty Bundle. Whether the key may be used at
            // all is decided by shouldHandleKey.
            showScreen(ContentsType.PAIRED_DEVICE, Bundle())
            return
        }
        if (key == "search network") {
            // The network types the connector searches on; a pick switches the search to it.
            val types = viewModel.supportedInterfaces
            // The items are the labels of supportedInterfaces in list order, so item index i is
            // type i.
            val list = createContextMenu().createRecyclerPanel(true)
            list.setItems(types.map { it.toString(requireContext()) })
            // indexOf returns -1 when the current value is null or not in supportedInterfaces, and
            // selectOnly receives that value unchanged.
            list.selectOnly(types.indexOf(viewModel.searchNetwork.getValue()))
            list.callback = ItemSelectedHandler(5).apply { target = this@ConnectorFragment }
            list.debugName = "Search Network Dialog"
            list.show()
            pendingLocationState = list
            return
        }
        if (key == "clear credential") {
            // A confirmation panel with the logout icon and message. Its first button runs
            // DialogAction kind 1 on this fragment.
            val builder = createContextMenu().createFocusPanel()
            builder.showIcon(R.drawable.ic_dialog_logout)
            builder.showMessageResource(R.string.LOGIN_010_000_002)
            builder.showFirstButton(DialogAction(1).apply { fragment = this@ConnectorFragment })
            builder.showDefaultAction()
            builder.show()
        }
    }

    override fun onCaptureResult(request: CameraDevice2, deviceKey: ConnectorStatus, isReconnect: Boolean) {
        super.onCaptureResult(request, deviceKey, isReconnect)
    }

    override fun onBackPressed() {
        // While a connection is not IDLE, back presses are swallowed unless canGoBack is set.
        // Example: connectState CONNECTING with canGoBack false does nothing, while IDLE always
        // reaches super.onBackPressed.
        if (viewModel.connectState.getValue() != ConnectState.IDLE) {
            if (!viewModel.canGoBack) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onError(jobList: JobList) {
        super.onError(jobList)
        AppLogger.of(this).debug("onJobListDataChanged")
        // The model keeps the latest list, which replaces any earlier one. The log tag differs
        // from the method name.
        viewModel.jobListData = jobList
    }

    override fun onReset() {
        super.onReset()

        val viewModel = viewModel

        val sender = viewModel.manager

        // The connect task runs on every reset, whatever the network type, and reports to
        // ConnectorResultCallback kind 0 on the model.
        val connectTask: BackgroundTask = ConnectTask(sender.activity, sender.owner)
        connectTask.callback = ConnectorResultCallback(0).apply { target = viewModel }
        connectTask.execute()
        val type = viewModel.searchNetwork.getValue() as NetworkInterfaceType?
        if (type != null && (type == NetworkInterfaceType.WIFI_BLUETOOTH || type == NetworkInterfaceType.USB)) {
            // For WIFI_BLUETOOTH and USB, the running search is left alone. Any other type, and
            // also a null value since the check requires non-null, goes on to restart the search.
            return
        }

        // A restart in this order: stop, refresh the lists, start, then clear the connector list
        // by passing an empty list with the true flag. Example: WIFI restarts; USB returns above.
        viewModel.stopSearch()
        viewModel.refreshDevices()
        viewModel.startSearch()
        viewModel.updateConnectorList(ArrayList<CameraDeviceInfo>(), true)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Reaches the UI only where HDMI_UVC registered an observer in onViewCreated. Otherwise
        // the value is stored and never shown.
        viewModel.uvcEnabled.setValue(enabled)
    }

    override fun onStartChecked(visible: Boolean) {
        // Typed as Long so preference defaults come back as Long. An Int 0 default would make the
        // "as Long" casts below throw whenever the key is absent.
        val zero = 0L
        val viewModel = viewModel

        // Posted to reconnectedEvent, MainFragmentHandler kind 7, after a pending disconnect.
        val signal = Unit
        val loadingState = viewModel.reconnectedEvent
        val jobListMonitor = viewModel.jobListModel
        val sender = viewModel.manager
        // Reverses the background flag set in onStop before any refresh or search below.
        viewModel.setBackground(false)

        // When the search network is Wi-Fi/Bluetooth and Bluetooth is not ready, the scanner is
        // stopped and the repository emptied before any refresh.
        if (viewModel.searchNetwork.getValue() == NetworkInterfaceType.WIFI_BLUETOOTH && !viewModel.isBluetoothReady()) {
            // The scanner is stopped before its device list is cleared, so no scan result can
            // refill the list in between.
            BluetoothScanManager.instance.stop()
            BluetoothScanManager.instance.clearDevices()
        }

        if (viewModel.connectState.getValue() == ConnectState.IDLE) {
            // All of this runs only in IDLE. Outside IDLE, the pending action is still reset to
            // NONE below without being acted on.
            viewModel.refreshDevices()
            // Dispatch is by ordinal, so reordering the PendingAction constants changes which
            // branch runs. Ordinal 4 has no branch here (it waits in ConnectorFragment.2.kt) but
            // still stops the connection service below; 3 ("Close the app?" OK) also finishes the
            // screen.
            when (viewModel.pendingAction.ordinal) {
                1 -> {
                    // Both disconnect branches first clear the shared job list and then disconnect
                    // through a different SwitchCallback kind.
                    jobListMonitor.clear()
                    viewModel.disconnectAllDevices(callback = SwitchCallback(0).apply { target = viewModel })
                    loadingState.setValue(signal)
                }
                2 -> {
                    jobListMonitor.clear()
                    viewModel.disconnectAllDevices(callback = SwitchCallback(1).apply { target = viewModel })
                    loadingState.setValue(signal)
                }
                3 -> requireActivity().finish()
            }
            val c = viewModel.pendingAction.ordinal
            // Example: ordinal 2 clears the list, disconnects, posts the signal, notifies the
            // service and starts the search. Ordinal 0 or 5 and above only starts the search.
            if (c == 1 || c == 2 || c == 3 || c == 4) {
                CameraConnectionService.logger.notifyDisconnected()
            }

            viewModel.startSearch()
        }

        // Runs in every state, IDLE or not, after the IDLE block has finished.
        val startTask: ConnectorStartTask = ConnectorStartTask(sender.activity, sender.owner)
        startTask.viewModel = viewModel
        startTask.execute()

        // Cleared unconditionally, so a pending action is consumed by the first onStartChecked
        // call, even when connectState was not IDLE.
        viewModel.pendingAction = PendingAction.NONE

        val isPreviousAppApp = getLinkedAppState().isLinkedCreatorsApp()

        // The panel mode follows the linked state. The menu is refreshed because item availability
        // depends on the connected device count that shouldHandleKey checks.
        devicePanel.setMode(if (isPreviousAppApp) ConnectorPanelMode.PREV_APP else ConnectorPanelMode.GLOBAL_MENU)
        devicePanel.updateMenuState(contextMenuState.hasVisibleItems())

        // For the linked app, the survey, the review and checkNotice are all skipped.
        if (!isPreviousAppApp) {
            // Offer the user survey one day after the connector was first opened
            if (isResumed() && userSurveyDialog == null
                && (PreferenceStore.getBoolean(PreferenceKey.MOVE_CONNECT_BY_LAUNCH_APP, false)
                        && !PreferenceStore.getBoolean(PreferenceKey.USER_SURVEY_SAVED, false))
            ) {
                // All of these must hold for the survey: the fragment is resumed, no survey is
                // open, MOVE_CONNECT_BY_LAUNCH_APP is true, no survey has been saved, the freshly
                // read state is not linked, SurveyPolicy allows it, and the first visit date is
                // stored.
                val store = PreferenceStore.instance
                val linkedState = store.get(PreferenceKey.LINKED_CREATORS_APP, LinkedAppState.NOT_LINK) as LinkedAppState
                if (!linkedState.isLinkedCreatorsApp()) {
                    if (SurveyPolicy.isEnabled()) {
                        if (PreferenceStore.contains(PreferenceKey.FIRST_MOVE_CONNECTOR_DATE)) {
                            val firstMoveDate = store.get(PreferenceKey.FIRST_MOVE_CONNECTOR_DATE, zero) as Long
                            // Example: a first visit at T with this check at T + 86,399,999 ms
                            // shows nothing, while at T + 86,400,000 ms (24 h) the survey is
                            // built.
                            if (System.currentTimeMillis() - firstMoveDate >= 86400000L) {
                                val factory = createContextMenu()
                                // The factory pair gives the container as its second value and the
                                // owning fragment as its first.
                                val container = factory.second as FrameLayout
                                val dialogOwner = factory.first as BaseDeviceFragment
                                val customSurveyDialog = UserSurveyDialog(container, dialogOwner, R.layout.layout_user_survey_dialog, 1)
                                val surveyRoot = customSurveyDialog.contentView.findViewById<View>(2131297239)
                                val surveyLayout = surveyRoot as FrameLayout
                                var missingId = 2131298297
                                // Each lookup sets missingId first. A missing view is reported and
                                // returns from onStartChecked, so the review check, checkNotice
                                // and the MOVE_CONNECT_BY_LAUNCH_APP reset at the end do not run
                                // in that pass.
                                val doneButton = MediaUtils.findViewByIdRecursive<View>(surveyRoot, 2131298297) as Button?
                                if (doneButton == null) {
                                    ErrorHandler.reportMissingView("Missing required view with ID: " + surveyRoot.resources.getResourceName(missingId))
                                    return
                                }
                                missingId = 2131298298
                                val customChipGroupView = MediaUtils.findViewByIdRecursive<View>(surveyRoot, 2131298298) as CustomChipGroupView?
                                if (customChipGroupView == null) {
                                    ErrorHandler.reportMissingView("Missing required view with ID: " + surveyRoot.resources.getResourceName(missingId))
                                    return
                                }
                                missingId = 2131298299
                                if (MediaUtils.findViewByIdRecursive<View>(surveyRoot, 2131298299) as ScrollView? == null) {
                                    ErrorHandler.reportMissingView("Missing required view with ID: " + surveyRoot.resources.getResourceName(missingId))
                                    return
                                }
                                missingId = 2131298300
                                if (MediaUtils.findViewByIdRecursive<View>(surveyRoot, 2131298300) as TextView? == null) {
                                    ErrorHandler.reportMissingView("Missing required view with ID: " + surveyRoot.resources.getResourceName(missingId))
                                    return
                                }
                                missingId = 2131298301
                                if (MediaUtils.findViewByIdRecursive<View>(surveyRoot, 2131298301) as LinearLayout? == null) {
                                    ErrorHandler.reportMissingView("Missing required view with ID: " + surveyRoot.resources.getResourceName(missingId))
                                    return
                                }
                                missingId = 2131298302
                                if (MediaUtils.findViewByIdRecursive<View>(surveyRoot, 2131298302) as TextView? == null) {
                                    ErrorHandler.reportMissingView("Missing required view with ID: " + surveyRoot.resources.getResourceName(missingId))
                                    return
                                }
                                // Only the done button and the chip group are kept. The other four
                                // views are checked for presence only.
                                val surveyViews = ViewPair(4)
                                surveyViews.first = doneButton
                                surveyViews.second = customChipGroupView
                                customSurveyDialog.views = surveyViews

                                val horizontalSpacing = customChipGroupView.resources.getDimensionPixelSize(R.dimen.questionnaire_chip_marginHorizontal)
                                val verticalSpacing = customChipGroupView.resources.getDimensionPixelSize(R.dimen.vertical_spacing)
                                // The spacing is changed, and a layout pass requested, only when
                                // either value differs from the resources.
                                if (customChipGroupView.horizontalSpacing != horizontalSpacing || customChipGroupView.verticalSpacing != verticalSpacing) {
                                    customChipGroupView.horizontalSpacing = horizontalSpacing
                                    customChipGroupView.verticalSpacing = verticalSpacing
                                    customChipGroupView.requestLayout()
                                }

                                // One chip per SurveyChoice in declaration order. The tag carries
                                // the choice so the listener can tell the chips apart. The
                                // DoNotAnswer chip is also kept on the dialog.
                                for (choice in SurveyChoice.entries) {
                                    val chipContext = (customSurveyDialog.views.second as CustomChipGroupView).context
                                    val chipView = CustomChip(Objects.requireNonNull(chipContext))
                                    chipView.text = chipView.context.getString(choice.labelRes)
                                    chipView.tag = choice
                                    if (choice == SurveyChoice.DoNotAnswer) {
                                        customSurveyDialog.doNotAnswerChip = chipView
                                    }
                                    (customSurveyDialog.views.second as CustomChipGroupView).addView(chipView)
                                }

                                val chipGroup = customSurveyDialog.views.second as CustomChipGroupView
                                chipGroup.setChipsCheckedChangeListener(ViewStateCallbacks(8).apply { target = customSurveyDialog })
                                // The done button state is set before the dialog is shown, so it
                                // already reflects no chips being checked.
                                customSurveyDialog.updateDoneButton()
                                val doneView: View = customSurveyDialog.views.first as Button
                                doneView.setOnClickListener(ClickCallbacks(2).apply { target = customSurveyDialog })
                                customSurveyDialog.isEnabled = false
                                // Each dialog action goes through DialogAction kind 10 on this
                                // fragment.
                                customSurveyDialog.presenter = DialogAction(10).apply { fragment = this@ConnectorFragment }
                                customSurveyDialog.show()
                                // Stored only after show(), which also keeps the review request
                                // below from running in this same pass.
                                userSurveyDialog = customSurveyDialog
                                // Sized after showing. onConfigurationChanged repeats this with
                                // the new resources.
                                customSurveyDialog.updateWidth(resources.getDimensionPixelSize(R.dimen.custom_survey_dialog), 0)
                            }
                        }
                    }
                }
            }

            // Ask for an in-app review when the usage conditions are met
            val baseContext = context
            // context is null once the fragment is detached, and the review check is then skipped.
            run {
                if (baseContext != null) {
                    val unsetValue: Int = -1
                    // Besides the conditions listed at the threshold check below, the review needs
                    // the launch flag, no survey in this pass, no linked app and an active
                    // network.
                    if (PreferenceStore.getBoolean(PreferenceKey.MOVE_CONNECT_BY_LAUNCH_APP, false) && userSurveyDialog == null
                        && (!getLinkedAppState().isLinkedCreatorsApp() && NetworkUtils.hasActiveNetwork(baseContext))
                    ) {
                        val store = PreferenceStore.instance
                        // Missing keys fall back to 0, 0L and -1, and the casts throw if a stored
                        // value has another type.
                        val monitorCount = store.get(PreferenceKey.MOVE_MONITOR_COUNT, 0) as Int
                        val nowMills = Date().time
                        val showReviewTimeMills = store.get(PreferenceKey.SHOW_REQUEST_REVIEW_DIALOG_DATE, zero) as Long
                        val diffMills = nowMills - showReviewTimeMills
                        val reviewedVersion = store.get(PreferenceKey.REVIEWED_VERSION, unsetValue) as Int
                        val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseContext)

                        MediaUtils.logger(TypeUtil.REVIEW_FLOW).debug("moveMonitorCount = $monitorCount,diffMills = $diffMills, reviewedVersion = $reviewedVersion, isGooglePlayServicesAvailable = $isGooglePlayServicesAvailable, region = ${RegionUtils.getCurrentCountry()}")

                        // Worked threshold: 10800000000 ms is 125 days (125 × 86,400,000). With no
                        // stored date, showReviewTimeMills is 0, so diffMills equals the current
                        // epoch time and the gap check passes. The request also needs at least 5
                        // monitor visits, a version code different from the reviewed one, a Play
                        // services result of 0 (ConnectionResult.SUCCESS) and a region other than
                        // China.
                        if (monitorCount >= 5 && diffMills >= 10800000000L && reviewedVersion != AppVersions.getVersionCode(baseContext)
                            && isGooglePlayServicesAvailable == 0 && !RegionUtils.isChina()
                        ) {
                            val activityContext: Context? = activity
                            if (activityContext != null) {
                                // The application context is preferred, with the activity itself
                                // as the fallback. The activity is still passed to the listener,
                                // because launching the review flow needs an Activity.
                                val appContext: Context = activityContext.applicationContext ?: activityContext
                                // The library checks the Play Store, binds its review service and
                                // answers on the main thread; DispatchAdapter.onComplete launches
                                // the flow.
                                val reviewManager = ReviewManagerFactory.create(appContext)
                                reviewManager.requestReviewFlow().addOnCompleteListener(
                                    DispatchAdapter(18).apply { target = reviewManager; argument = activityContext }
                                )
                            }
                        }
                    }
                }
            }

            // Runs only when not linked, after the survey and review checks.
            viewModel.checkNotice()
        }

        // Cleared on every call, including linked ones. The survey and review checks, which
        // require it to be true, can therefore pass on at most one onStartChecked call each time
        // it is set.
        PreferenceStore.put(PreferenceKey.MOVE_CONNECT_BY_LAUNCH_APP, false)
    }

    override fun onItemChanged(request: CameraDevice2, isIntentional: Boolean) {
        AppLogger.of(this).debug("onConnectorDisconnected")
        // An intentional disconnect only refreshes the device list. An unintended one also clears
        // the job list, ends the Wi-Fi handover and shows a toast.
        if (!isIntentional) {
            val manager = jobListModel
            manager.clear()
            WifiHandoverController.disconnectWifiHandover(false)
            // A null activity skips the toast. A non-null activity of another type makes this cast
            // throw.
            val mainActivity = activity as MainActivity?
            mainActivity?.showToast(mainActivity.getString(R.string.robot_out))
        }
        viewModel.refreshDevices()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Guards the case where onViewCreated stopped early or has not run yet, in which the
        // controller was never assigned.
        if (::contentUiController.isInitialized) {
            contentUiController.togglePanels(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        } else {
            AppLogger.of(this).warn("onConfigurationChanged called before onViewCreated. skip layout update.")
        }
        val currentInfoDialog = loadingDialog
        if (currentInfoDialog != null) {
            // The old dialog is dismissed and a new one is built from the new configuration's
            // resources. needsPageRestore asks the new dialog to come back to the page that was
            // open before.
            currentInfoDialog.dismiss(false)

            val creatorBuilder = createContextMenu().createPagerLayout()
            creatorBuilder.needsPageRestore = true
            creatorBuilder.resize(
                resources.getDimensionPixelSize(R.dimen.info_dialog_width),
                resources.getDimensionPixelSize(R.dimen.info_dialog_max_height)
            )
            creatorBuilder.presenter = DialogAction(4).apply { fragment = this@ConnectorFragment }
            creatorBuilder.show()
            loadingDialog = creatorBuilder
        }
        // Resized in place instead of being rebuilt like the info dialog.
        subscriptionGuideDialog?.resize(
            resources.getDimensionPixelSize(R.dimen.custom_survey_dialog),
            resources.getDimensionPixelSize(R.dimen.on_configuration_changed)
        )

        userSurveyDialog?.updateWidth(resources.getDimensionPixelSize(R.dimen.custom_survey_dialog), 0)
    }

    override fun onBatchReceived(list: List<*>) {
        super.onBatchReceived(list)

        val c = viewModel

        // The cast is unchecked because of erasure, so an element of another type fails later,
        // where it is used, not here.
        @Suppress("UNCHECKED_CAST") c.onConnectorsUpdated(list as List<CameraDevice2>)
        val devices = ConnectionManager2.instance.listConnectionSettings(true)
        // The no-device guide shows only when there are no stored connection settings and no
        // linked app.
        c.showNoDeviceGuide.setValue(
            devices.isEmpty() && !ConnectorViewModel.linkedAppState().isLinkedCreatorsApp()
        )
        // Refreshing after the update lets the lists and the mediators reflect the new connectors.
        c.refreshDevices()

        // Updating context menu
        devicePanel.updateMenuState(contextMenuState.hasVisibleItems())
    }

    fun showConnectingDialog() {
        // If dialog is already shown, do not display again
        if (progressDialog != null) return
        // The first value of the factory pair is the owning fragment and the second is the
        // container, the same as for the survey.
        val factory = createContextMenu()
        val callback = FragmentCallbacks(10).apply { target = this@ConnectorFragment }
        val dialog = ProgressViewHolder(factory.second as FrameLayout, factory.first as BaseDeviceFragment, R.layout.layout_progress_view_holder, 2)
        val dialogRoot = dialog.contentView.findViewById<View>(2131297110)
        // Eight lookups, with missingId set before each one, so the report names the first missing
        // view. Only a complete set of views is wired and shown.
        var missingId = 2131296489
        val cameraIcon = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131296489) as ImageView?
        if (cameraIcon != null) {
            missingId = 2131296490
            val cameraProgress = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131296490) as ProgressImage?
            if (cameraProgress != null) {
                missingId = 2131296515
                val networkIcon = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131296515) as ImageView?
                if (networkIcon != null) {
                    missingId = 2131296516
                    val networkProgress = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131296516) as ProgressImage?
                    if (networkProgress != null) {
                        missingId = 2131296518
                        val cancelButton = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131296518) as Button?
                        if (cancelButton != null) {
                            missingId = 2131296628
                            if (MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131296628) as LinearLayout? != null) {
                                val dialogLayout = dialogRoot as RelativeLayout
                                missingId = 2131298342
                                val phoneIcon = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131298342) as ImageView?
                                if (phoneIcon != null) {
                                    missingId = 2131298343
                                    val phoneProgress = MediaUtils.findViewByIdRecursive<View>(dialogRoot, 2131298343) as ProgressImage?
                                    if (phoneProgress != null) {
                                        // The first, second and third slots are the camera,
                                        // network and phone icon and progress pairs.
                                        dialog.isEnabled = false
                                        dialog.progressFirst = cameraProgress
                                        dialog.progressThird = phoneProgress
                                        dialog.progressSecond = networkProgress
                                        dialog.imageFirst = cameraIcon
                                        dialog.imageThird = phoneIcon
                                        dialog.imageSecond = networkIcon
                                        dialog.button = cancelButton
                                        // Cancel clicks pass through ClickForwarder kind 6 to
                                        // FragmentCallbacks kind 10, which targets this fragment.
                                        cancelButton.setOnClickListener(ClickForwarder(6).apply { target = callback })
                                        dialog.presenter = DialogAction(0).apply { fragment = this@ConnectorFragment }
                                        dialog.isAnimating = true
                                        dialog.show()
                                        // Assigned only after show(), so a missing view leaves the
                                        // field null and a later call may try again.
                                        progressDialog = dialog
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The not-null assertion throws NullPointerException when the dialog root itself was not
        // found.
        ErrorHandler.reportMissingView("Missing required view with ID: " + dialogRoot!!.resources.getResourceName(missingId))
    }

    fun showReturnCaGuide() {
        // Both preferences default to true, so the guide opens until one of them is stored as
        // false.
        if (returnCaGuideDialog == null && PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG, true)
            && PreferenceStore.getBoolean(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, true)
        ) {
            // The panel is shown and stored before it is positioned, so a failure while
            // positioning still leaves the field set.
            val guideBuilder = createContextMenu().createCheckPanel()
            guideBuilder.show()
            returnCaGuideDialog = guideBuilder
            // Point the guide arrow at the menu button in the header
            val menuResources = devicePanel.rootView.context.resources
            // Example: icon_size 24, start 16, center 48, arrow width 20 and arrow_offset 4 px
            // give start = 40, center = 24 + 40 = 64 and an x offset of 64 - (10 + 4) = 50.
            // Integer division drops odd halves.
            val iconSize = menuResources.getDimensionPixelSize(R.dimen.icon_size)
            val start = menuResources.getDimensionPixelSize(R.dimen.start) + iconSize
            val center = menuResources.getDimensionPixelSize(R.dimen.center) / 2 + start
            val panelView = guideBuilder.contentView
            val arrowOffset = panelView.context.resources.getDimensionPixelSize(R.dimen.arrow_offset)
            guideBuilder.setStartOffset(
                center - (panelView.context.resources.getDimensionPixelSize(R.dimen.dialog_return_ca_guide_panel_arrow_width) / 2 + arrowOffset),
                resources.getDimensionPixelSize(R.dimen.dialog_return_ca_guide_panel_y)
            )
        }
    }

    fun openPermissionSettings(qn: SettingsDestination) {
        // Dispatch is by ordinal, so the order of the SettingsDestination constants decides which
        // screen opens.
        when (qn.ordinal) {
            0 -> {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                // The location settings are opened only when some activity resolves the intent.
                // When none does, the call does nothing.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }
            1 -> {
                // Opens this app's details screen, using a package URI built from the running
                // package name.
                startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
            else -> {
                // Any other SettingsDestination ordinal falls here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
