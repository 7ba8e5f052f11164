/*
 * Two EL zone variants, each resolving its label through StringUtils2 with the caller's Context;
 * any new constant needs its own branch.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.StringUtils2

enum class ElZoneType {
	EL_ZONE1,
	EL_ZONE2;
	
	fun getString(context: Context): String?{
		return when (this) {
			EL_ZONE1 -> StringUtils2.getString(context, R.string.el_zone1)
			EL_ZONE2 -> StringUtils2.getString(context, R.string.el_zone2)
		}
	}
}
