/*
 * A popup that hosts a ViewPager2 and tidies the layout after each layout change. Before
 * destruction it saves the current page in a companion field. The next layout change restores that
 * page, but only when needsPageRestore is set. Each layout change also compares the container's
 * measured height with the screen height minus the system bars. If the content is taller, the
 * bottom layout's bottom margin is set to the space_0 dimension. binding must be assigned before
 * either callback runs.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import jp.co.draratro.playmemoriesmobile.proremote.R

class ViewPagerLayoutController(
    layout: FrameLayout,
    context: BaseDeviceFragment,
    int: Int,
    int2: Int
) : OverlayPopup(
    layout,
    context,
    int,
    int2
) {

    public companion object {
        /**
         * It lives in the companion, so all instances share it and it survives the instance that
         * saved it.
         */
        var savedPage = 0
    }

    lateinit var binding: GroupConfig
    var pageAdapter: androidx.viewpager2.adapter.FragmentStateAdapter? = null
    lateinit var lazy: SynchronizedLazy

    override fun onPreDestroy() {
        savedPage = (binding.viewPager as ViewPager2).currentItem
    }

    var needsPageRestore = false

    override fun onLayoutChanged() {
        val currentBinding: GroupConfig = this.binding
        if (this.needsPageRestore) {
            (currentBinding.viewPager as ViewPager2).setCurrentItem(savedPage, false)
            // Clearing the flag limits the restore to one layout pass. Passing false jumps to the
            // page without animation.
            this.needsPageRestore = false
        }
        val insets = ViewCompat.getRootWindowInsets(getContainer())
            ?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
        val systemBarsHeight = insets.top + insets.bottom
        // Example: heightPixels 2400, top inset 80 and bottom inset 48 give 2272. A measured
        // height of 2300 then changes the margin. A zero measured size means the view is not
        // measured yet, and is skipped.
        val availableHeight = getContainer().resources.displayMetrics.heightPixels - systemBarsHeight
        val measuredWidth = getContainer().measuredWidth
        val measuredHeight = getContainer().measuredHeight
        // Content taller than the screen minus system bars: adjust the bottom margin
        if (measuredWidth > 0 && measuredHeight > 0 && measuredHeight > availableHeight) {
            val bottomLayout = currentBinding.bottomLayout as LinearLayout
            val params = bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin =
                parentLayout.context.resources.getDimensionPixelSize(R.dimen.space_0)
            // Assigning the params back is what applies the changed margin.
            bottomLayout.layoutParams = params
        }
    }

    /**
     * binding is lateinit, so this throws if called before binding is assigned.
     */
    fun getContainer(): ConstraintLayout {
        return this.binding.rootLayout as ConstraintLayout
    }
}
