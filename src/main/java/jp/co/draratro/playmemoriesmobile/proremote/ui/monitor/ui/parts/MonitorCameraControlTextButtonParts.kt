/*
 * A camera-control button that mirrors its enabled, pressed and selected states onto its bound
 * outer layout and label, and sets the label's weight from those states. Each state setter calls
 * the superclass, copies the state to both children, then reruns updateTypeface. The binding is
 * created in onFinishInflate, so any setter called before inflation finishes throws on the
 * lateinit access.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView
import unnamed.CameraControlTextButtonBinding
import unnamed.MonitorConstants

class MonitorCameraControlTextButtonParts : ConstraintLayout {
    
    /**
     * trueのとき有効状態に関わらず押下中・選択中に太字表示する
     */
    var boldWhenSelected = false

    /**
     * Set in onFinishInflate; the casts below require cameraControlTextButton to be a LinearLayout
     * and itemName a StrokedTextView.
     */
    lateinit var binding: CameraControlTextButtonBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = CameraControlTextButtonBinding.bind(this)

        // Applies the initial weight; changing boldWhenSelected later has no visible effect until
        // the next state change or an explicit updateTypeface call.
        updateTypeface()
    }

    override fun setEnabled(isEnabled: Boolean) {
        
        super.setEnabled(isEnabled)

        (binding.cameraControlTextButton as LinearLayout).isEnabled = isEnabled
        (binding.itemName as StrokedTextView).isEnabled = isEnabled
        (binding.itemName as StrokedTextView).alpha = if (isEnabled) MonitorConstants.ALPHA_100 else MonitorConstants.ALPHA_40

        updateTypeface()

        // A disabled button is also released, and setPressed reruns updateTypeface, so with
        // boldWhenSelected on a disabled button stays bold only while it is still selected.
        if (!isEnabled) {
            isPressed = false
        }
    }

    override fun setPressed(isPressed: Boolean) {

        super.setPressed(isPressed)

        (binding.cameraControlTextButton as LinearLayout).isPressed = isPressed
        (binding.itemName as StrokedTextView).isPressed = isPressed

        updateTypeface()
    }

    override fun setSelected(isSelected: Boolean) {

        super.setSelected(isSelected)

        (binding.cameraControlTextButton as LinearLayout).isSelected = isSelected
        (binding.itemName as StrokedTextView).isSelected = isSelected

        updateTypeface()
    }

    fun setText(name: String) {
        (binding.itemName as StrokedTextView).text = name
    }

    /**
     * 押下中または選択中に太字表示、それ以外では標準表示
     */
    fun updateTypeface() {
        // Example: disabled and selected gives bold when boldWhenSelected is true and normal when
        // false; enabled but neither pressed nor selected gives normal in both modes.
        if (this.boldWhenSelected) {
            if (isPressed || isSelected)
                (binding.itemName as StrokedTextView).setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            else
                (binding.itemName as StrokedTextView).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        } else if (isEnabled) {
            if (isPressed || isSelected)
                (binding.itemName as StrokedTextView).setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            else
                (binding.itemName as StrokedTextView).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            (binding.itemName as StrokedTextView).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
}
