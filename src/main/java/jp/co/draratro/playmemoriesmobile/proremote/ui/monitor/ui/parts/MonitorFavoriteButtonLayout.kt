/*
 * A favorite button with a warning icon and two license badges, bound in onFinishInflate.
 * setEnabled passes the enabled state to the button image and warning icon only. The badges get
 * their enabled state from setLicenseBadgeEnabled and their visibility from updateLicenseBadges.
 * setImageAlpha dims the image independently of its enabled flag.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight
import unnamed.FavoriteButtonsBinding
import unnamed.MonitorConstants

class MonitorFavoriteButtonLayout : ConstraintLayout {

    /**
     * Every accessor below goes through this, so any call before onFinishInflate throws.
     */
    private lateinit var binding: FavoriteButtonsBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = FavoriteButtonsBinding.bind(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        favoriteButtonImage.isEnabled = enabled
        warningIcon.isEnabled = enabled
    }

    /**
     * Each access rereads and casts the bound child, which must be an AlphaImageViewLight.
     */
    private val favoriteButtonImage: AlphaImageViewLight
        get() = binding.cameraControlFavoriteButton as AlphaImageViewLight

    private val warningIcon: AlphaImageViewLight
        get() = binding.cameraControlWarningIcon as AlphaImageViewLight

    private val licenseBadge: AlphaImageViewLight
        get() = binding.cameraControlLicenseBadge as AlphaImageViewLight

    private val licensePBadge: AlphaImageViewLight
        get() = binding.cameraControlLicensePBadge as AlphaImageViewLight

    fun setImageDrawable(d: Drawable?) {
        favoriteButtonImage.setImageDrawable(d)
    }

    fun setImageAlpha(isEnable: Boolean) {
        favoriteButtonImage.alpha = if (isEnable) MonitorConstants.ALPHA_100 else MonitorConstants.ALPHA_40
    }

    fun setWarningIconVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        warningIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun updateLicenseBadges(showLicenseBadge: Boolean, showLicenseP: Boolean) {
        // At most one badge shows: showLicenseBadge false shows none; true with showLicenseP false
        // shows licenseBadge; true with true shows licensePBadge.
        licenseBadge.visibility = if (showLicenseBadge && !showLicenseP) View.VISIBLE else View.GONE
        licensePBadge.visibility = if (showLicenseBadge && showLicenseP) View.VISIBLE else View.GONE
    }

    fun setLicenseBadgeEnabled(isEnabled: Boolean) {
        licenseBadge.isEnabled = isEnabled
        licensePBadge.isEnabled = isEnabled
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
}
