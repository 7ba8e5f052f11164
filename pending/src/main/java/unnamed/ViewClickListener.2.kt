/*
 * Handles a click by casting target to the type its kind expects and calling into that object.
 * Depending on the kind, it refreshes a list item's view model, applies and closes a QR scanner,
 * or switches a dialog field between two input types. It can also toggle a graph's vector scope
 * scale, or pass taps, a settings-menu close, a histogram mode or an action to monitor layouts and
 * panels. kind is fixed by the constructor and target is assigned afterwards. onClick reads target
 * once, each branch returns after its calls, and a kind with no branch does nothing.
 */
package unnamed

import android.view.View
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
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorIrisFocusControlLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorRecStatusLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetView

// The rest of ViewClickListener.onClick: the kinds whose targets are still pending or missing, and
// kinds that built code creates (19) whose bodies name members the
// build's classes lack. Each branch goes back into the when of ViewClickListener.kt.
class ViewClickListener : View.OnClickListener {
    /**
     * Chosen once in the constructor and never changed; onClick matches it against the branch
     * numbers, and a value with no branch makes the click do nothing.
     */
    val kind: Int
    /**
     * Exposed as a plain Java field so the creator assigns it directly after construction; it must
     * hold the type its kind casts to before the first click, or the cast throws.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun onClick(v: View) {
        val l = target
        when (kind) {
            6 -> {
                // The target is a ListenerAdapter whose own target must be a ListItemBase; either
                // cast throws on any other type.
                val items = (l as ListenerAdapter).target as ListItemBase
                val b = items.viewModel
                // A missing viewModel ends the click with NullPointerException before anything is
                // refreshed.
                if (b == null) {
                    ir1.V("viewModel")
                    throw NullPointerException()
                }
                b.refresh()
                // The guide is shown only after the refresh, and only while the linked app state
                // reports the linked creators app.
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
                // True when the field has a selected range rather than just a caret; it decides
                // where the caret goes after the type change.
                val b2 = start != end
                // Each branch clears one bit pattern and sets the other, keeping the rest of
                // inputType. Example: 0x81 with the box checked gives (0x81 and not 0x80) or 0x90
                // = 0x91; unchecked, 0x91 gives (0x91 and not 0x90) or 0x80 = 0x81.
                if (passwordField.checkBox.isChecked) {
                    editText.inputType = (inputType and 0x80.inv()) or 0x90
                }
                else {
                    editText.inputType = (inputType and 0x90.inv()) or 0x80
                }
                var i: Int
                // The selection read before the type change is put back as a single caret: a range
                // collapses to its end and a caret stays where it was. Example: selection 3..7
                // leaves the caret at 7.
                if (b2) i = end else i = start
                editText.setSelection(i)
                return
            }
            15 -> {
                val graphView = l as MonitorAssistGraphLayout
                LogHolder.of(graphView).log("setOnClickScaleListener: onClick")
                // Any scale other than X1 switches to X1, so repeated taps move only between X1
                // and X2.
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
                // visibility 0 is View.VISIBLE: the menu is closed through the layout's presenter
                // only while it is shown, so a tap on a hidden menu does nothing.
                if (monitorSettingsClickHandler.settingsMenuLayout.visibility == 0) {
                    layout.presenter.closeSettingsMenu()
                }
                return
            }
            23 -> {
                val histogramView = l as HistogramController
                // The mode field is set before applyMode is called with the same ARC value.
                histogramView.mode = ModeBin.ARC
                histogramView.applyMode(ModeBin.ARC)
                return
            }
            // Forwards the tap to the panel's presenter; nothing else happens on the panel here.
            27 -> {
                (l as ActionPanel).presenter.onActionClicked()
                return
            }
        }
    }
}
