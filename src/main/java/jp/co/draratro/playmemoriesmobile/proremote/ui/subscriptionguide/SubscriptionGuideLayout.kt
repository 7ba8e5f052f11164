/*
 * Lays out the subscription guide screen. Its views come from ComponentHolder, which inflates them
 * when the layout is built. An underlined link text opens the catalog, and setters fill the item
 * list adapter and the explanation text. In the China region, the explanation text view is hidden.
 * openSubscriptionCatalog picks a URI by region, opens it through UriLauncher, and then sends an
 * analytics click event.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.ActionType
import unnamed.AnalyticsTarget
import unnamed.ButtonClickedEvent
import unnamed.ComponentHolder
import unnamed.ItemListAdapter
import unnamed.MediaUtils
import unnamed.RegionUtils
import unnamed.UriLauncher

/**
 * サブスクリプション加入案内画面Layout
 */
class SubscriptionGuideLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    constructor(context: Context) : super(context)

    /**
     * Declared before the init block, so the views already exist when init wires them up.
     */
    @JvmField
    val binding = ComponentHolder.inflate(LayoutInflater.from(context), this)

    init {
         // カタログの文字にアンダーラインを付ける
        (binding.secondary as TextView).paint.isUnderlineText = true

        (binding.secondary as View).setOnClickListener {
            openSubscriptionCatalog(this)
        }

        // The view stays hidden even if setSubscriptionGuideExplanationText is called later,
        // because that method changes only the text.
        if (RegionUtils.isChina()) {
            (binding.primary as TextView).visibility = View.GONE
        }
    }

    /**
     * 加入案内画面用Adapterをセットする
     */
    fun setSubscriptionGuideAdapter(adapter: ItemListAdapter) {
        (binding.context as RecyclerView).adapter = adapter
    }

    /**
     * 加入案内文字をセットする
     */
    fun setSubscriptionGuideExplanationText(text: String) {
        (binding.primary as TextView).text = text
    }

    companion object {
        @JvmStatic
        fun openSubscriptionCatalog(layout: SubscriptionGuideLayout) {
            // The China region gets a fixed catalog page; other regions get a URI that MediaUtils
            // builds from an ID string.
            val uri: Uri = if (RegionUtils.isChina()) {
                Uri.parse("https://catalog.example/catalog/zh-hans-cn/monitorcontrol/index.html")
            } else {
                MediaUtils.buildCidUri("app-mandc-account-20260723")
            }
            UriLauncher.openUri(layout.context, uri)

            // The event is sent only after openUri returns; if that call throws, nothing is
            // recorded.
            ButtonClickedEvent().sendWithValue(
                ActionType.Clicked,
                AnalyticsTarget.JumpCatalogPage,
                "IntroduceSubscription"
            )
        }
    }
}
