/*
 * Menu layout for other settings. Once inflated, its only own work is to bind its children and set
 * the title view's text to the other_settings string.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView
import unnamed.CameraSettingKey2
import unnamed.LayoutBindings

/**
 * その他の設定用メニューレイアウト
 */
class MonitorOtherSettingsMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MonitorMenuLayout<CameraSettingKey2>(context, attrs, defStyle) {

    private lateinit var binding: LayoutBindings

    companion object {
        const val defaultValue = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The title view is cast to AlsaceTitleValueView, so any other view type there throws
        // ClassCastException.
        binding = LayoutBindings.bindOtherSettingsLayout(this)
        (binding.titleView as AlsaceTitleValueView)
            .setTitle(context.getString(R.string.other_settings))
    }
}
