/*
 * Base layout for monitor menus that holds a selected value of type T and shows or hides itself.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

public open class MonitorMenuLayout<T : Any?> : ConstraintLayout {
    public final var selectedValue: T? = null

    /**
     * Mask 4 leaves bit 2 clear, so the attributes are kept and defStyle 0 is used.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 4, 0)

    // Bit 2 of defaultsMask drops the given attributes.
    constructor(context: Context, set: AttributeSet?, defaultsMask: Int, reserved: Int) : this(context, if ((defaultsMask and 2) != 0) null else set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Mask 6 has bit 2 set, so the attributes become null.
     */
    constructor(context: Context) : this(context, null, 6, 0)

    /**
     * Uses VISIBLE (0) or GONE (8), so a hidden menu takes no layout space.
     */
    public final fun setMenuVisibility(isVisible: Boolean) {
        if (isVisible) {
            setVisibility(0)
        } else {
            setVisibility(8)
        }
    }
}
