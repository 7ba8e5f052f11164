package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.lang.invoke.VarHandle
import java.util.ArrayList
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.VectorScopeScale
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListItemGrid
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListItemList
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.EulaActivity
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorIrisFocusControlLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorRecStatusLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetView

// The rest of ViewClickListener.onClick: the kinds whose targets are still pending or missing, and
// kinds that built code creates (1, 2, 3, 7, 11, 14, 19, 24, 25) whose bodies name members the
// build's classes lack. Each branch goes back into the when of ViewClickListener.kt.
class ViewClickListener : View.OnClickListener {
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun onClick(v: View) {
        val l = target
        when (kind) {
            6 -> {
                val items = (l as ListenerAdapter).target as ListItemBase
                val b = items.viewModel
                if (b == null) {
                    ir1.V("viewModel")
                    // A null viewModel ends the click with NullPointerException after ir1.V is
                    // given the property name.
                    throw NullPointerException()
                }
                b.refresh()
                if (ListItemBase.getLinkedAppState().isLinkedCreatorsApp()) {
                    items.showReturnCaGuide()
                }
                return
            }
            8 -> {
                val render = l as QrCameraScanner
                render.applySelection()
                render.close(false)
                return
            }
            13 -> {
                val passwordField = l as EditDialogPanel
                val editText = passwordField.input
                val inputType = editText.inputType
                val start = editText.selectionStart
                val end = editText.selectionEnd
                val b2 = start != end
                // 0x80 and 0x90 are the Android password and visible-password text variations.
                // When checked, 0x81 becomes 0x91 and the text shows. When unchecked, 0x91 becomes
                // 0x81 and the text is hidden. The 0x90 mask also clears the 0x10 bit.
                if (passwordField.checkBox.isChecked) {
                    editText.inputType = (inputType and 0x80.inv()) or 0x90
                }
                else {
                    editText.inputType = (inputType and 0x90.inv()) or 0x80
                }
                // Changing inputType can reset the cursor, so it is put back at the selection end.
                // With no selection, start and end are equal.
                var i: Int
                if (b2) i = end else i = start
                editText.setSelection(i)
                return
            }
            14 -> {
                val a2 = l as MainActivity
                // Nothing happens unless both the preview container and the side panel controller
                // exist.
                if (a2.viewHolder != null && a2.sidePanelController != null) {
                    val ge = a2.sidePanelController!!
                    val frameLayout = ge.primary
                    val thumbnailInfo: Rect = if (ge.secondary != null) {
                        val snapshotInstantView = ge.secondary
                        snapshotInstantView!!.thumbnailImageRect ?: Rect()
                    } else {
                        Rect()
                    }
                    // The thumbnail rect is relative to primary, and adding primary's left and top
                    // moves it into the parent's coordinates. Example: primary at (100, 200) with
                    // thumbnail (10, 20, 60, 80) gives (110, 220, 160, 280). With no thumbnail
                    // rect, the result is an empty rect at primary's corner.
                    val setData = Rect(frameLayout.left + thumbnailInfo.left, frameLayout.top +
                            thumbnailInfo.top, frameLayout.left + thumbnailInfo.right, frameLayout.top +
                            thumbnailInfo.bottom)
                    var thumbnailInfo2: Pair<Bitmap, Uri>? = null
                    if (a2.sidePanelController!!.secondary != null) {
                        val customerGroup = a2.sidePanelController!!.secondary
                        thumbnailInfo2 = customerGroup!!.thumbnailInfo
                    }
                    val snapshotPreviewController = a2.viewHolder!!
                    // Needs secondary and its thumbnailInfo to be present; the !! throws
                    // NullPointerException otherwise.
                    val bitmap = thumbnailInfo2!!.first  // bitmap
                    val uri = thumbnailInfo2.second      // uri
                    val view = v
                    val frameLayout2 = snapshotPreviewController.secondary
                    // The preview is inflated only while the container is not VISIBLE (0), so a
                    // click during display does not add a second preview.
                    if (snapshotPreviewController.secondary.visibility != 0) {
                        snapshotPreviewController.kind = uri
                        View.inflate(snapshotPreviewController.primary, 2131493068,
                            frameLayout2)
                        val value = frameLayout2.getChildAt(0)
                        snapshotPreviewController.target = value as SnapshotPreview
                        snapshotPreviewController.extra =
                            LayoutBinder(frameLayout2.findViewById<FrameLayout>(2131298170))
                        val previewView = snapshotPreviewController.target as SnapshotPreview?
                        if (previewView != null) {
                            previewView.setImage(bitmap)
                            val snapshotCustomCallback = SlotHolder(15)
                            snapshotCustomCallback.owner = snapshotPreviewController
                            VarHandle.storeStoreFence()
                            previewView.setCallback(snapshotCustomCallback)
                            previewView.requestApplyInsets()
                            // The preview and its main image start INVISIBLE (4) and the second
                            // image GONE (8). The posted action runs after layout, carrying the
                            // target bounds and the clicked view.
                            previewView.visibility = 4
                            val renameDialogBinding = previewView.binding
                            if (renameDialogBinding == null) {
                                ir1.V("binding")
                                throw NullPointerException()
                            }
                            (renameDialogBinding.third as ImageView).visibility = 4
                            var dialogSnapshotPreviewBinding = previewView.binding
                            if (dialogSnapshotPreviewBinding == null) {
                                ir1.V("binding")
                                throw NullPointerException()
                            }
                            (dialogSnapshotPreviewBinding.fourth as ImageView).visibility = 8
                            val action = ActionRunnable2(10)
                            action.preview = previewView
                            action.bounds = setData
                            action.clickedView = view
                            VarHandle.storeStoreFence()
                            previewView.post(action)
                        }
                        frameLayout2.visibility = 0
                    }
                    // Runs whether or not a new preview was shown: the thumbnail is hidden and all
                    // children of primary are removed.
                    if (a2.sidePanelController != null) {
                        val ge2 = a2.sidePanelController!!
                        val snapshotInstantView2 = ge2.secondary
                        snapshotInstantView2?.hideThumbnail()
                        ge2.primary.removeAllViews()
                    }
                }
                return
            }
            15 -> {
                val graphView = l as MonitorAssistGraphLayout
                LogHolder.of(graphView).log("setOnClickScaleListener: onClick")
                // Toggles between X1 and X2; any scale other than X1 switches to X1.
                graphView.applyVectorScopeScale(if (graphView.vectorScopeScale ==
                    VectorScopeScale.X1) VectorScopeScale.X2 else VectorScopeScale.X1, true)
                return
            }
            19 -> {
                val landscapeLayout = l as MonitorLandscapeLayout
                landscapeLayout.onScreenTapped()
                return
            }
            20 -> {
                val monitorSettingsClickHandler = l as MonitorSettingsClickHandler
                val layout = monitorSettingsClickHandler.layout
                // The menu is closed only while it is VISIBLE (0); otherwise the click has no
                // effect.
                if (monitorSettingsClickHandler.settingsMenuLayout.visibility == 0) {
                    layout.presenter.closeSettingsMenu()
                }
                return
            }
            23 -> {
                val histogramView = l as HistogramController
                histogramView.mode = ModeBin.ARC
                histogramView.applyMode(ModeBin.ARC)
                return
            }
            24 -> {
                val layout2 = l as MonitorWhiteBalanceBiaxialLayout
                layout2.bringToFront()
                val layoutMonitorWhiteBalanceBiaxialBinding = layout2.binding
                if (layoutMonitorWhiteBalanceBiaxialBinding != null) {
                    var left = 0.0f
                    var top = 0.0f
                    // The cursor returns to the origin before the axis values are recomputed.
                    layoutMonitorWhiteBalanceBiaxialBinding.cursor.moveTo(left, top)
                    val layout3 = layoutMonitorWhiteBalanceBiaxialBinding.controller
                    val data = layout3.camera.properties.getProperty(7)
                    if (data != null) {
                        val data2 = data as RemoteState
                        val av = CameraController2.canAdjustY(data2)
                        val settingChanged = CameraController2.canAdjustX(data2)
                        // Only adjustable axes are recentred, and an axis that can't be adjusted
                        // keeps its current value. If neither axis can be adjusted, no value is
                        // sent.
                        if (av or settingChanged) {
                            var a4 = 0L
                            var dataLimit: Long
                            if (settingChanged) {
                                dataLimit = data2.xMin
                                val g2 = data2.xMax
                                val g3 = data2.xStep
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
                                    // With a positive step, the axis goes to the midpoint of its
                                    // range snapped to the step. Example: min -100 and max 100
                                    // give 200 / 2 + -100 = 0 before snapping. Long division
                                    // truncates, so min 0 and max 5 give 2.
                                    dataLimit = MathUtils.clampAndSnap((g2 - dataLimit) / 2L + dataLimit, dataLimit, g2, g3)
                                }
                            }
                            else {
                                dataLimit = data2.xValue
                            }
                            if (av) {
                                val constraint2 = data2.yMin
                                val g4 = data2.yMax
                                val g5 = data2.yStep
                                // Same clamp as the x axis: zero when it lies in range, otherwise
                                // the nearer limit.
                                if (g5 <= 0L) {
                                    if (0L < constraint2) {
                                        a4 = constraint2
                                    }
                                    else if (0L > g4) {
                                        a4 = g4
                                    }
                                }
                                else {
                                    a4 = MathUtils.clampAndSnap((g4 - constraint2) / 2L + constraint2, constraint2, g4, g5)
                                }
                            }
                            else {
                                a4 = data2.yValue
                            }
                            layout3.setBiaxialValue(data2, dataLimit, a4, true, true)
                        }
                    }
                }
                return
            }
            27 -> {
                (l as ActionPanel).presenter.onActionClicked()
                return
            }
        }
    }
}
