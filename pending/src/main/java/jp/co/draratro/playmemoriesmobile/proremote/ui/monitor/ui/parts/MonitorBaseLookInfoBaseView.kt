/*
 * Exposes child views of this layout as typed properties, all read through a binding created once
 * inflation finishes. Each getter casts the matching binding field on every access, so none may be
 * read before onFinishInflate has run, since the lateinit binding throws until then.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView
import unnamed.SliderBinding

internal open class MonitorBaseLookInfoBaseView : ConstraintLayout {

    //region binding

    lateinit var binding: SliderBinding

    //endregion

    //region constructor

    constructor(
        context: Context?,
    ) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    //endregion

    //region property

    val deleteButton: Button
        get() = binding.deleteButton as Button

    val fileName: AlsaceTitleValueView
        get() = binding.fileName as AlsaceTitleValueView

    val importButton: Button
        get() = binding.importButton as Button

    val input: AlsaceTitleValueView
        get() = binding.input as AlsaceTitleValueView

    val offset: AlsaceTitleValueView
        get() = binding.offset as AlsaceTitleValueView

    val output: AlsaceTitleValueView
        get() = binding.output as AlsaceTitleValueView

    //endregion

    //region override

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding after super means the children from XML already exist. The method is final, so
        // subclasses cannot replace or skip this step.
        binding = SliderBinding.bind(this)
    }

    //endregion

}
