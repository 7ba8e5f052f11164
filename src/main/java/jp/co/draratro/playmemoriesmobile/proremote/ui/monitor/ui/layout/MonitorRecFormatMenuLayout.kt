package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import unnamed.CommandBus
import unnamed.CameraSettingKey2

class MonitorRecFormatMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MonitorMenuLayout<CameraSettingKey2>(context, attrs, defStyle) {

    private lateinit var binding: CommandBus

    companion object {
        const val defaultValue = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound after inflation, once child views exist. The lateinit binding must not be read
        // before this runs.
        binding = CommandBus.bind(this)
    }
}
