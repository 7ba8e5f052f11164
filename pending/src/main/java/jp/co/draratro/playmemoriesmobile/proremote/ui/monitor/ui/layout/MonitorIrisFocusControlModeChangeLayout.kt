/*
 * Wraps a layout whose child views are reached through a view binding created when inflation
 * finishes. It exposes the mode-change button container and passes click, enabled, image,
 * selection and visibility settings on to a private ND clear button. Because binding is lateinit,
 * every accessor and setter here needs onFinishInflate to have run first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeValueLayout

import databinding.ModeChangeLayoutBinding

/**
 * MonitorIrisFocusControlModeChangeLayout
 */
class MonitorIrisFocusControlModeChangeLayout : ConstraintLayout {
    /** コンストラクタ */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** コンストラクタ */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigned only in onFinishInflate, so reading modeChangeButton or calling any ND setter
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ModeChangeLayoutBinding

    /** モード変更ボタンコンテナ */
    val modeChangeButton: MonitorModeChangeValueLayout
        get() = binding.monitorModeChangeButton
    /** NDクリアボタン */
    private val ndClearButton: AlphaImageView
        get() = binding.monitorNdClearButton

    /** * @see View.onFinishInflate() */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view rather than inflating, so the bound children must already be declared
        // in this layout's own XML when inflation completes.
        binding = ModeChangeLayoutBinding.bind(this)
    }

    /**
     * set enabled
     *
     * @param enabled can be enabled
     * @see View.setEnabled()
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Only the mode-change container follows this flag, and its own setEnabled passes it on to
        // every item. The ND clear button keeps its own state, which is changed only through
        // setNdClearButtonEnabled.
        binding.monitorModeChangeButton.isEnabled = enabled
    }


    /**
     * NDクリアボタンのリスナ設定
     *
     * @param listener 設定するリスナ
     */
    fun setNdClearButtonClickListener(listener: OnClickListener) {
        ndClearButton.setOnClickListener(listener)
    }

    /**
     * NDクリアボタンのイネーブル設定
     *
     * @param enabled enabledフラグ
     */
    fun setNdClearButtonEnabled(enabled: Boolean) {
        ndClearButton.isEnabled = enabled
    }

    /**
     * NDクリアボタンのイメージ設定
     *
     * @param drawable 設定するイメージ
     */
    fun setNdClearButtonImage(drawable: Drawable) {
        ndClearButton.setImageDrawable(drawable)
    }

    /**
     * NDクリアボタンセレクト設定
     *
     * @param selected セレクトフラグ
     */
    fun setNdClearButtonSelected(selected: Boolean) {
        ndClearButton.isSelected = selected
    }

    /**
     * NDクリアボタンの表示設定
     *
     * @param visibility 表示設定の可視値
     */
    fun setNdClearButtonVisibility(visibility: Int) {
        // Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
        ndClearButton.visibility = visibility
    }
}
