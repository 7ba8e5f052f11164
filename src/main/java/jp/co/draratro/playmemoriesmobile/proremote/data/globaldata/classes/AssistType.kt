package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import androidx.annotation.DrawableRes
import unnamed.StringUtils2

/**
 * Each entry maps to an icon, a selector icon and a label. Every when is exhaustive, so a new
 * entry will not compile until all three are added.
 */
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
	 * These are literal resource IDs, so they only match while the generated resource table keeps
	 * the same numbering.
	 */
	@DrawableRes
	fun getImageResourceId(): Int {
		return when (this) {
			FOCUS_MAP ->  2131231142
			EL_ZONE -> 2131231102
			FALSE_COLOR -> 2131231135
			ZEBRA -> 2131231446
			GAMMA_DISPLAY_ASSIST -> 2131231163
			SNAPSHOT -> 2131231147
			OVERLAY -> 2131231218
			WAVEFORM -> 2131231440
			VECTOR_SCOPE -> 2131231435
			HISTOGRAM -> 2131231210
			CENTER_MARKER -> 2131231046
			ASPECT_MARKER -> 2131230945
			ASPECT_SAFETY_ZONE -> 2131230948
			GUIDE_FRAME -> 2131231206
			DE_SQUEEZE -> 2131231078
			HORIZONTAL_FLIP -> 2131231138
			ROTATION -> 2131231376
		}
	}

	/**
	 * SNAPSHOT and ROTATION return the same drawable here as in getImageResourceId, so their
	 * selected and plain looks are identical.
	 */
	@DrawableRes
	fun getImageResourceSelectorId(): Int {
		return when (this) {
			FOCUS_MAP -> 2131231144
			EL_ZONE -> 2131231104
			FALSE_COLOR -> 2131231137
			ZEBRA -> 2131231448
			GAMMA_DISPLAY_ASSIST -> 2131231166
			SNAPSHOT -> 2131231147
			OVERLAY -> 2131231220
			WAVEFORM -> 2131231442
			VECTOR_SCOPE -> 2131231437
			HISTOGRAM -> 2131231212
			CENTER_MARKER -> 2131231048
			ASPECT_MARKER -> 2131230947
			ASPECT_SAFETY_ZONE -> 2131230950
			GUIDE_FRAME -> 2131231208
			DE_SQUEEZE -> 2131231080
			HORIZONTAL_FLIP -> 2131231141
			ROTATION -> 2131231376
		}
	}

	/**
	 * The branches are not in declaration order (FALSE_COLOR comes before EL_ZONE). when matches
	 * by value, so only the mapping matters, not the order.
	 */
	fun getString(context: Context): String? {
		return when (this) {
			FOCUS_MAP -> StringUtils2.getString(context, 2131689902)
			FALSE_COLOR -> StringUtils2.getString(context, 2131689873)
			EL_ZONE -> StringUtils2.getString(context, 2131689757)
			ZEBRA -> StringUtils2.getString(context, 2131690486)
			GAMMA_DISPLAY_ASSIST -> StringUtils2.getString(context, 2131689950)
			SNAPSHOT -> StringUtils2.getString(context, 2131689914)
			OVERLAY -> StringUtils2.getString(context, 2131689986)
			WAVEFORM -> StringUtils2.getString(context, 2131690451)
			VECTOR_SCOPE -> StringUtils2.getString(context, 2131690443)
			HISTOGRAM -> StringUtils2.getString(context, 2131689982)
			CENTER_MARKER -> StringUtils2.getString(context, 2131689591)
			ASPECT_MARKER -> StringUtils2.getString(context, 2131689538)
			ASPECT_SAFETY_ZONE -> StringUtils2.getString(context, 2131689540)
			GUIDE_FRAME -> StringUtils2.getString(context, 2131689956)
			DE_SQUEEZE -> StringUtils2.getString(context, 2131689693)
			HORIZONTAL_FLIP -> StringUtils2.getString(context, 2131689892)
			ROTATION -> StringUtils2.getString(context, 2131690225)
		}
	}
}
