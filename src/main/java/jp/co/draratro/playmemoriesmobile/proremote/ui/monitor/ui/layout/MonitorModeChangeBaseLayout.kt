/*
 * Abstract base for monitor mode-change layouts; subclasses build mode items and set up the mode
 * list. touching is a public flag that this class itself never reads.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ControlItem
import unnamed.LabelProvider
import unnamed.ToggleListener

public abstract class MonitorModeChangeBaseLayout : ConstraintLayout {
    public final var touching = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * The result is nullable, so callers must handle an index with no item.
     */
    public abstract fun createModeItem(index: Int): LabelProvider?

    public abstract fun setupModes(modes: List<LabelProvider>, currentIndex: Int, parentTag: ControlItem?, loading: Boolean?, listener: ToggleListener?)
}
