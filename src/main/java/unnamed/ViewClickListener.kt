package unnamed

import android.view.View
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorRecStatusLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorRecStatusPortraitLayout

/**
 * One click listener class shared by many views, where kind selects the branch. target must hold
 * an object of the type that branch casts to, or the click throws ClassCastException. The kinds
 * whose targets are still pending or missing wait in ViewClickListener.2.kt (pending).
 */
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
            21 -> {
                (l as MonitorRecStatusLandscapeLayout).ptpTransport.onStatusClicked()
                return
            }
            22 -> {
                (l as MonitorRecStatusPortraitLayout).animator.onStatusClicked()
                return
            }
        }
    }
}
