/*
 * Dispatches a click by kind, after casting target to the type that kind expects. Most branches
 * forward the tap to a method or callback on the target. Kinds 1, 3 and 11 build a recycler popup
 * menu of choices and give it a BaseLookCallback and a DialogListener that point back to the
 * panel. They also store the menu in the panel, so a second tap cannot open another. Kind 14 opens
 * a snapshot preview from the side panel thumbnail, kind 24 resets the white-balance marker and
 * shift, and kind 26 removes checked paired devices and rebuilds their list.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.lang.invoke.VarHandle
import kotlin.jvm.internal.Intrinsics
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListItemGrid
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListItemList
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.EulaActivity
import jp.co.draratro.playmemoriesmobile.proremote.ui.feedbackguide.FeedbackGuideActivity
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotThumbnail
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorIrisFocusControlLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorRecStatusLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetView
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout

/**
 * One click listener class shared by many views, where kind selects the branch. target must hold
 * an object of the type that branch casts to, or the click throws ClassCastException. The kinds
 * whose targets are still pending or missing wait in ViewClickListener.2.kt (pending).
 */
class ViewClickListener : View.OnClickListener {
    /**
     * Fixed by the constructor; onClick matches it against the branches below, and a kind with no
     * branch here leaves the click without effect.
     */
    val kind: Int
    /**
     * A plain Java field assigned after construction by whoever wires the listener; a null or
     * wrongly typed value makes the branch's cast throw.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun onClick(v: View) {
        // Copied once into a local, so every step of a branch works on the same object even if
        // target is reassigned.
        val l = target
        when (kind) {
            0 -> {
                val toggle = l as AlsaceTitleValueView
                toggle.setChecked(!toggle.checked)
                return
            }
            1 -> {
                val listenContent = l as MonitorSettingsView
                // The popup field doubles as a guard: the menu stored in it below makes later taps
                // skip this block until popup is null again.
                if (listenContent.popup == null) {
                    val ratios = MonitorSettingsView.getAspectMarkerRatios()
                    // The index is looked up in ratios but applied to labels built from options,
                    // so both calls must list the ratios in the same order. If the current
                    // aspectRatio is not among them, indexOf gives -1 and that is passed to
                    // setSelectedIndex as is.
                    val options = MonitorSettingsView.getAspectMarkerRatios()
                    val list = ArrayList<String?>(options.size)
                    val iterator = options.iterator()
                    while (iterator.hasNext()) {
                        list.add(((iterator.next() as AspectMarkerRatio).getString()))
                    }
                    val index = ratios.indexOf(listenContent.aspectRatio)
                    val popupMenu = listenContent.host.createContextMenu().createRecyclerPanel(false)
                    popupMenu.setItems(list)
                    popupMenu.setSelectedIndex(index)
                    // The callback gets the panel and the same ratios list, in label order, so a
                    // position in the menu lines up with a ratio.
                    val t = BaseLookCallback(0)
                    t.owner = listenContent
                    t.values = ratios
                    // The store-store fence orders the writes to owner and values before the
                    // callback reference is published to the menu; the same pattern comes before
                    // every hand-off below.
                    VarHandle.storeStoreFence()
                    popupMenu.callback = t
                    val t2 = DialogListener(3)
                    t2.owner = listenContent
                    VarHandle.storeStoreFence()
                    popupMenu.presenter = t2
                    // Setup order: prepare, then the start offset from R.dimen.popup_menu in
                    // pixels, then updateLayout. The menu is recorded in popup before it is
                    // centred on markerPoint and shown.
                    popupMenu.prepare()
                    popupMenu.setStartOffset(listenContent.parentLayout.context.resources.getDimensionPixelSize(R.dimen.popup_menu), 0)
                    popupMenu.updateLayout()
                    listenContent.popup = popupMenu
                    popupMenu.setCenter(listenContent.markerPoint)
                    popupMenu.show()
                }
                return
            }
            2 -> {
                (l as BrowserFragment).showCameraOrLocalFragment()
                return
            }
            3 -> {
                val panel = l as CenterMarkerPanel
                // parentPanel guards this menu the way popup does for kind 1.
                if (panel.parentPanel == null) {
                    val centerMarkerPanelCenterMarkerPanelBinding = panel.binding
                    // values and labels are built from the same two types in the same order, so
                    // index 0 is OPEN_CROSS and 1 is DOT; any other centerMarkerType selects -1.
                    val values = ArrayList<CenterMarkerType>()
                    values.add(CenterMarkerType.OPEN_CROSS)
                    values.add(CenterMarkerType.DOT)
                    val labels = ArrayList<CenterMarkerType>()
                    labels.add(CenterMarkerType.OPEN_CROSS)
                    labels.add(CenterMarkerType.DOT)
                    val labels2 = ArrayList<String?>(labels.size)
                    val iterator2 = labels.iterator()
                    while (iterator2.hasNext()) {
                        labels2.add(((iterator2.next() as CenterMarkerType)
                            .getString(panel.parentLayout.context)))
                    }
                    val index2 = values.indexOf(panel.centerMarkerType)
                    val popupMenu2 = panel.host.createContextMenu().createRecyclerPanel(false)
                    popupMenu2.setItems(labels2)
                    popupMenu2.setSelectedIndex(index2)
                    // Same wiring as the aspect menu, but with BaseLookCallback(2) and
                    // DialogListener(7), each owned by this panel.
                    val t3 = BaseLookCallback(2)
                    t3.owner = panel
                    t3.values = values
                    VarHandle.storeStoreFence()
                    popupMenu2.callback = t3
                    val t4 = DialogListener(7)
                    t4.owner = panel
                    VarHandle.storeStoreFence()
                    popupMenu2.presenter = t4
                    popupMenu2.prepare()
                    popupMenu2.setStartOffset(panel.parentLayout.context.resources.getDimensionPixelSize(R.dimen.popup_menu2), 0)
                    popupMenu2.updateLayout()
                    panel.parentPanel = popupMenu2
                    popupMenu2.setCenter(panel.touchPoint)
                    popupMenu2.show()
                }
                return
            }
            4 -> {
                // Grid items toggle through a static helper that takes the item, list items
                // through their own method.
                ClipListItemGrid.toggleSelection(l as ClipListItemGrid)
                return
            }
            5 -> {
                (l as ClipListItemList).toggleSelection()
                return
            }
            7 -> {
                (l as DeviceTab).callback.onTabClick()
                return
            }
            9 -> {
                val eulaActivity = l as EulaActivity
                eulaActivity.handleBackPressed()
                return
            }
            10 -> {
                val feedbackGuideActivity = l as FeedbackGuideActivity
                // The current version code is stored under FEEDBACK_GUIDE_CONFIRMED_VERSION before
                // navigateToMain leaves the screen.
                val a = AppVersions.getVersionCode(feedbackGuideActivity)
                PreferenceStore.put(PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, a)
                feedbackGuideActivity.navigateToMain()
                return
            }
            11 -> {
                val panel2 = l as FocusMapPanel
                // dismissListener holds the open menu and, like popup in kind 1, keeps a second
                // tap from opening another.
                if (panel2.dismissListener == null) {
                    val options2 = ArrayList<String?>()
                    options2.add(FocusMapType.HIGH_RESOLUTION.getString(panel2.host.requireContext()))
                    options2.add(FocusMapType.LOW_RESOLUTION.getString(panel2.host.requireContext()))
                    // The current type is found by its localized string, so the two entries must
                    // give distinct strings; no match selects -1.
                    val index3 = options2.indexOf(panel2.focusMapType.getString(panel2.host.requireContext()))
                    val popupMenu3 = panel2.host.createContextMenu().createRecyclerPanel(false)
                    popupMenu3.setItems(options2)
                    popupMenu3.setSelectedIndex(index3)
                    val t5 = BaseLookCallback(3)
                    // Unlike kinds 1 and 3, the callback gets the label strings themselves as
                    // values, not enum constants.
                    t5.values = options2
                    t5.owner = panel2
                    VarHandle.storeStoreFence()
                    popupMenu3.callback = t5
                    val t6 = DialogListener(22)
                    t6.owner = panel2
                    VarHandle.storeStoreFence()
                    popupMenu3.presenter = t6
                    popupMenu3.prepare()
                    popupMenu3.setStartOffset(panel2.host.requireContext().resources.getDimensionPixelSize(R.dimen.popup_menu3), 0)
                    popupMenu3.updateLayout()
                    panel2.dismissListener = popupMenu3
                    popupMenu3.setCenter(panel2.touchPoint)
                    popupMenu3.show()
                }
                return
            }
            12 -> {
                (l as ControlPanel).dismiss(false)
                return
            }
            14 -> {
                val a2 = l as MainActivity
                // Both the preview holder and the side panel controller must be present, or the
                // click does nothing.
                if (a2.viewHolder != null && a2.sidePanelController != null) {
                    val ge = a2.sidePanelController!!
                    val frameLayout = ge.secondary as FrameLayout
                    val thumbnailInfo: Rect = if (ge.context != null) {
                        val snapshotInstantView = ge.context as SnapshotThumbnail?
                        snapshotInstantView!!.thumbnailImageRect ?: Rect()
                    } else {
                        Rect()
                    }
                    // The thumbnail rect is relative to the side panel, and adding its left and top
                    // moves it into the parent's coordinates. Example: the panel at (100, 200) with
                    // thumbnail (10, 20, 60, 80) gives (110, 220, 160, 280). With no thumbnail
                    // rect, the result is an empty rect at the side panel's corner.
                    val setData = Rect(frameLayout.left + thumbnailInfo.left, frameLayout.top +
                            thumbnailInfo.top, frameLayout.left + thumbnailInfo.right, frameLayout.top +
                            thumbnailInfo.bottom)
                    // Left null when the side panel holds no thumbnail view.
                    var thumbnailInfo2: Pair<Bitmap, Uri>? = null
                    if (a2.sidePanelController!!.context != null) {
                        val customerGroup = a2.sidePanelController!!.context as SnapshotThumbnail?
                        thumbnailInfo2 = customerGroup!!.thumbnailInfo
                    }
                    val snapshotPreviewController = a2.viewHolder!!
                    // Needs the thumbnail and its thumbnailInfo to be present; the !! throws
                    // NullPointerException otherwise.
                    val bitmap = thumbnailInfo2!!.first  // bitmap
                    val uri = thumbnailInfo2.second      // uri
                    val view = v
                    // visibility 0 is View.VISIBLE: a preview already on screen is neither rebuilt
                    // nor refilled.
                    val frameLayout2 = snapshotPreviewController.values as FrameLayout
                    if (frameLayout2.visibility != 0) {
                        // The image's Uri is stored on the holder before the layout is inflated.
                        snapshotPreviewController.items = uri
                        View.inflate(snapshotPreviewController.content as Context, R.layout.dialog_snapshot_preview,
                            frameLayout2)
                        // getChildAt(0) takes the first child, so the container must be empty
                        // before inflation for this to be the new SnapshotPreview; a child of any
                        // other type throws on the cast.
                        val value = frameLayout2.getChildAt(0)
                        snapshotPreviewController.target = value as SnapshotPreview
                        snapshotPreviewController.extra =
                            LayoutBinder(frameLayout2.findViewById<FrameLayout>(2131298170))
                        val previewView = snapshotPreviewController.target as SnapshotPreview?
                        if (previewView != null) {
                            previewView.setImage(bitmap)
                            // SlotHolder(15) is given the holder as owner and published behind a
                            // fence before it becomes the preview's callback.
                            val snapshotCustomCallback = SlotHolder(15)
                            snapshotCustomCallback.owner = snapshotPreviewController
                            VarHandle.storeStoreFence()
                            previewView.setCallback(snapshotCustomCallback)
                            previewView.requestApplyInsets()
                            // The preview starts INVISIBLE (4); the binding's third view is also
                            // made INVISIBLE and its fourth GONE (8).
                            previewView.visibility = 4
                            val renameDialogBinding = previewView.binding
                            // A binding that was never set throws
                            // UninitializedPropertyAccessException; the NullPointerException after
                            // it is not reached.
                            if (renameDialogBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding")
                                throw NullPointerException()
                            }
                            (renameDialogBinding.third as ImageView).visibility = 4
                            var dialogSnapshotPreviewBinding = previewView.binding
                            if (dialogSnapshotPreviewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding")
                                throw NullPointerException()
                            }
                            (dialogSnapshotPreviewBinding.fourth as ImageView).visibility = 8
                            // The SwitchTask gets the preview, the thumbnail rect in parent
                            // coordinates and the clicked view. post queues it, so it runs only
                            // after this handler returns, by which time the container is VISIBLE
                            // and the side panel is cleared.
                            val action = SwitchTask(10)
                            action.firstArg = previewView
                            action.secondArg = setData
                            action.thirdArg = view
                            VarHandle.storeStoreFence()
                            previewView.post(action)
                        }
                        // The container turns VISIBLE only after the preview inside it is set up.
                        frameLayout2.visibility = 0
                    }
                    // Runs whether or not a new preview was shown: the thumbnail is hidden and all
                    // children of the side panel are removed.
                    if (a2.sidePanelController != null) {
                        val ge2 = a2.sidePanelController!!
                        val snapshotInstantView2 = ge2.context as SnapshotThumbnail?
                        snapshotInstantView2?.hideThumbnail()
                        (ge2.secondary as FrameLayout).removeAllViews()
                    }
                }
                return
            }
            16 -> {
                val handler2 = l as MonitorCameraControlItemButton
                // The button hands itself to its clickHandler.
                handler2.clickHandler.onItemClick(handler2)
                return
            }
            17 -> {
                val callback = (l as MonitorFramingPresetView).callback
                // A view without a callback, or a list without a listener, makes the tap do
                // nothing; a callback of any type other than MonitorFramingPresetList throws on
                // the cast.
                if (callback != null) {
                    val presetListener = (callback as MonitorFramingPresetList).callback
                    presetListener?.onPresetClicked()
                }
                return
            }
            18 -> {
                // The safe casts below mean null callbacks, or callbacks of another type, make the
                // tap do nothing rather than throw.
                val irisFocusControlLandscapeLayout = l as MonitorIrisFocusControlLandscapeLayout
                // The panel's REC button (phones): the monitor layout that listens to the advanced
                // focus panel holding it starts or stops recording, as the camera control's does.
                val panel = irisFocusControlLandscapeLayout.callbacks as? MonitorAdvancedFocusLayout
                (panel?.callbacks as? CameraControlListener)?.onRecClicked()
                return
            }
            // Landscape forwards to ptpTransport and portrait (kind 22) to animator, each with
            // onStatusClicked.
            21 -> {
                (l as MonitorRecStatusLandscapeLayout).ptpTransport.onStatusClicked()
                return
            }
            22 -> {
                (l as MonitorRecStatusPortraitLayout).animator.onStatusClicked()
                return
            }
            24 -> {
                val layout2 = l as MonitorWhiteBalanceBiaxialLayout
                // Raised above its siblings before anything else changes.
                layout2.bringToFront()
                val layoutMonitorWhiteBalanceBiaxialBinding = layout2.binding
                // Without a binding nothing happens, not even the marker reset.
                if (layoutMonitorWhiteBalanceBiaxialBinding != null) {
                    var left = 0.0f
                    var top = 0.0f
                    // The marker goes to (0, 0) before the controller is checked, so it moves even
                    // when the return below ends the click.
                    layout2.setMarkerPosition(left, top)
                    val layout3 = layout2.monitorController ?: return
                    // Control type 7 must be a ShootingSettings; null means no shift is applied.
                    val data = layout3.primaryLayout.getControlByType(7)
                    if (data != null) {
                        val data2 = data as ShootingSettings
                        val av = MonitorFragment.isCapturePairEnabled(data2)
                        val settingChanged = MonitorFragment.isSecondaryPairEnabled(data2)
                        // Work goes on only if at least one pair is enabled; the axis whose pair
                        // is disabled keeps its current value while the other is reset.
                        if (av or settingChanged) {
                            var a4 = 0L
                            var dataLimit: Long
                            // dataLimit first holds horizontalMin and is overwritten only in the
                            // cases below.
                            if (settingChanged) {
                                dataLimit = data2.horizontalMin
                                val g2 = data2.horizontalMax
                                val g3 = data2.horizontalStep
                                // With no positive step, zero is clamped into min..max. Examples:
                                // min -10 and max 10 give 0; min 5 gives 5; min -10 and max -3
                                // give -3.
                                if (g3 <= 0L) {
                                    // Without a step size, clamp zero into the allowed range
                                    if (0L >= dataLimit) {
                                        if (0L > g2) {
                                            dataLimit = g2
                                        }
                                        else {
                                            dataLimit = 0L
                                        }
                                    }
                                }
                                else {
                                    // With a positive step, the midpoint is rounded toward zero by
                                    // Long division and then passed with the range and step to
                                    // clampAndSnap. Example: min 0 and max 7 give 7 / 2 + 0 = 3 as
                                    // the value to snap.
                                    dataLimit = MathUtils.clampAndSnap((g2 - dataLimit) / 2L + dataLimit, dataLimit, g2, g3)
                                }
                            }
                            else {
                                dataLimit = data2.horizontalValue
                            }
                            if (av) {
                                val constraint2 = data2.verticalMin
                                val g4 = data2.verticalMax
                                val g5 = data2.verticalStep
                                // a4 starts at 0 and is replaced only when zero lies outside
                                // verticalMin..verticalMax, the same clamp as the horizontal axis
                                // with the tests in another order.
                                if (g5 <= 0L) {
                                    if (0L < constraint2) {
                                        a4 = constraint2
                                    }
                                    else if (0L > g4) {
                                        a4 = g4
                                    }
                                }
                                else {
                                    // Same midpoint formula as the horizontal axis, with the
                                    // vertical range and step.
                                    a4 = MathUtils.clampAndSnap((g4 - constraint2) / 2L + constraint2, constraint2, g4, g5)
                                }
                            }
                            else {
                                a4 = data2.verticalValue
                            }
                            // The presenter gets both values, horizontal first.
                            layout3.presenter.applyWhiteBalanceShift(data2, dataLimit, a4, true, true)
                        }
                    }
                }
                return
            }
            25 -> {
                val a5 = (l as AssistStatusHolder).listener
                // pendingFlag is set before launch, so a second tap while the picker is open
                // returns here.
                if (a5 == null || a5.host.fragment.pendingFlag) {
                    return
                }
                val cVar = a5.host.fragment
                cVar.pendingFlag = true
                cVar.exposureHandler.launch(arrayOf("image/*"))
                return
            }
            26 -> {
                val handler3 = l as ProviderHolder
                val adapter = handler3.viewModelA
                val items = adapter.value
                val selectedItems = ArrayList<Any>()
                // viewModelA must hold CheckedItem entries; a null value fails the cast.
                val iterator5 = (items as Iterable<CheckedItem>).iterator()
                while (iterator5.hasNext()) {
                    val item = iterator5.next()
                    if (item.checked) {
                        selectedItems.add(item)
                    }
                }
                val selectedDevices = ArrayList<PairedDeviceEntry>(selectedItems.size)
                val iterator6 = selectedItems.iterator()
                while (iterator6.hasNext()) {
                    selectedDevices.add(((iterator6.next() as CheckedItem).device))
                }
                // With nothing checked, the store and the list are left untouched.
                if (selectedDevices.isNotEmpty()) {
                    AppLogger.of(handler3).info("delete paring device")
                    val h2 = selectedDevices.iterator()
                    while (h2.hasNext()) {
                        // Entries are removed by address, and the store is saved once after all
                        // removals.
                        BlePairingDeviceStore.pairedDevices.remove(h2.next().address)
                    }
                    BlePairingDeviceStore.INSTANCE.saveDeviceList()
                    // The list is rebuilt from the saved store, not by filtering the old one, and
                    // every entry starts unchecked.
                    val pairedDevices = BlePairingDeviceStore.getPairedDeviceList()
                    val checkedItems = ArrayList<CheckedItem>(pairedDevices.size)
                    val h3 = pairedDevices.iterator()
                    while (h3.hasNext()) {
                        checkedItems.add(CheckedItem(h3.next() as PairedDeviceEntry, false))
                    }
                    adapter.value = checkedItems
                    // Unit is written to viewModelC only after the new list is in place.
                    handler3.viewModelC.value = Unit
                }
                return
            }
            28 -> {
                val privacyPolicyLayout = l as PrivacyPolicyLayout
                // GONE (8) hides the agree button before the page at pageIndex is shown again.
                privacyPolicyLayout.agreeButton.visibility = 8
                privacyPolicyLayout.showPage(privacyPolicyLayout.pageIndex)
                return
            }
            29 -> {
                val wi = l as ReturnCaGuidePanel
                // The stored flag is the inverse of the box, so ticking do-not-show-again saves
                // false; SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT is set false either way before the
                // panel closes.
                val showAgain = !wi.doNotShowAgain.isChecked
                PreferenceStore.put(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG, showAgain)
                PreferenceStore.put(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, false)
                wi.dismiss(false)
                return
            }
        }
    }
}
