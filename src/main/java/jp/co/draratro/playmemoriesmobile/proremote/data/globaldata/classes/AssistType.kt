/*
 * Lists the monitoring assist functions and maps each one to an icon, a selector icon and a
 * localized label. Each mapping is an exhaustive when over the enum, so adding a constant fails to
 * compile until all three methods cover it. The methods share no state and can be called in any
 * order, and only getString needs a Context.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import androidx.annotation.DrawableRes
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.StringUtils2

enum class AssistType {
	FOCUS_MAP,
	EL_ZONE,
	FALSE_COLOR,
	ZEBRA,
	GAMMA_DISPLAY_ASSIST,
	SNAPSHOT,
	OVERLAY,
	WAVEFORM,
	VECTOR_SCOPE,
	HISTOGRAM,
	CENTER_MARKER,
	ASPECT_MARKER,
	ASPECT_SAFETY_ZONE,
	GUIDE_FRAME,
	DE_SQUEEZE,
	HORIZONTAL_FLIP,
	ROTATION,

	;

	/**
	 * Returns the plain icon for each assist. SNAPSHOT and ROTATION return the same drawable here
	 * as in getImageResourceSelectorId, so for those two the plain and selector icons are
	 * identical.
	 */
	@DrawableRes
	fun getImageResourceId(): Int {
		return when (this) {
			FOCUS_MAP ->  R.drawable.focus_map
			EL_ZONE -> R.drawable.el_zone
			FALSE_COLOR -> R.drawable.false_color
			ZEBRA -> R.drawable.zebra
			GAMMA_DISPLAY_ASSIST -> R.drawable.gamma_display_assist
			SNAPSHOT -> R.drawable.snapshot
			OVERLAY -> R.drawable.overlay
			WAVEFORM -> R.drawable.waveform
			VECTOR_SCOPE -> R.drawable.vector_scope
			HISTOGRAM -> R.drawable.histogram
			CENTER_MARKER -> R.drawable.center_marker
			ASPECT_MARKER -> R.drawable.aspect_marker
			ASPECT_SAFETY_ZONE -> R.drawable.aspect_safety_zone
			GUIDE_FRAME -> R.drawable.guide_frame
			DE_SQUEEZE -> R.drawable.de_squeeze
			HORIZONTAL_FLIP -> R.drawable.horizontal_flip
			ROTATION -> R.drawable.rotation
		}
	}

	/**
	 * Returns the suffixed drawable variant for each assist, except SNAPSHOT and ROTATION, which
	 * return the same resource as getImageResourceId.
	 */
	@DrawableRes
	fun getImageResourceSelectorId(): Int {
		return when (this) {
			FOCUS_MAP -> R.drawable.focus_map_01a8
			EL_ZONE -> R.drawable.el_zone_0180
			FALSE_COLOR -> R.drawable.false_color_01a1
			ZEBRA -> R.drawable.zebra_02d8
			GAMMA_DISPLAY_ASSIST -> R.drawable.gamma_display_assist_01be
			SNAPSHOT -> R.drawable.snapshot
			OVERLAY -> R.drawable.overlay_01f4
			WAVEFORM -> R.drawable.waveform_02d2
			VECTOR_SCOPE -> R.drawable.vector_scope_02cd
			HISTOGRAM -> R.drawable.histogram_01ec
			CENTER_MARKER -> R.drawable.center_marker_0148
			ASPECT_MARKER -> R.drawable.aspect_marker_00e3
			ASPECT_SAFETY_ZONE -> R.drawable.aspect_safety_zone_00e6
			GUIDE_FRAME -> R.drawable.guide_frame_01e8
			DE_SQUEEZE -> R.drawable.de_squeeze_0168
			HORIZONTAL_FLIP -> R.drawable.horizontal_flip_01a5
			ROTATION -> R.drawable.rotation
		}
	}

	/**
	 * Resolves the label through StringUtils2 with the caller's Context. The branch order differs
	 * from the declaration order (FALSE_COLOR comes before EL_ZONE), which has no effect because
	 * each constant matches exactly one branch.
	 */
	fun getString(context: Context): String? {
		return when (this) {
			FOCUS_MAP -> StringUtils2.getString(context, R.string.focus_map)
			FALSE_COLOR -> StringUtils2.getString(context, R.string.false_color)
			EL_ZONE -> StringUtils2.getString(context, R.string.el_zone)
			ZEBRA -> StringUtils2.getString(context, R.string.zebra)
			GAMMA_DISPLAY_ASSIST -> StringUtils2.getString(context, R.string.gamma_display_assist)
			SNAPSHOT -> StringUtils2.getString(context, R.string.snapshot)
			OVERLAY -> StringUtils2.getString(context, R.string.overlay)
			WAVEFORM -> StringUtils2.getString(context, R.string.waveform)
			VECTOR_SCOPE -> StringUtils2.getString(context, R.string.vector_scope)
			HISTOGRAM -> StringUtils2.getString(context, R.string.histogram)
			CENTER_MARKER -> StringUtils2.getString(context, R.string.center_marker)
			ASPECT_MARKER -> StringUtils2.getString(context, R.string.aspect_marker)
			ASPECT_SAFETY_ZONE -> StringUtils2.getString(context, R.string.aspect_safety_zone)
			GUIDE_FRAME -> StringUtils2.getString(context, R.string.guide_frame)
			DE_SQUEEZE -> StringUtils2.getString(context, R.string.de_squeeze)
			HORIZONTAL_FLIP -> StringUtils2.getString(context, R.string.horizontal_flip)
			ROTATION -> StringUtils2.getString(context, R.string.rotation)
		}
	}
}
