package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context

enum class CenterMarkerType {
	OPEN_CROSS,
	DOT;

	/**
	 * Labels are read directly from context resources, not through StringUtils2.
	 */
	fun getString(context: Context): String? {
		return when (this) {
			OPEN_CROSS -> context.resources.getString(2131690135)
			DOT -> context.resources.getString(2131689722)
		}
	}

}
