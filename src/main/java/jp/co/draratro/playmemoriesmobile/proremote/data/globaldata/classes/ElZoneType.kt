package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import unnamed.StringUtils2

enum class ElZoneType {
	EL_ZONE1,
	EL_ZONE2;
	
	/**
	 * Each zone resolves its label from its own string resource each time it is called.
	 */
	fun getString(context: Context): String?{
		return when (this) {
			EL_ZONE1 -> StringUtils2.getString(context, 2131689759)
			EL_ZONE2 -> StringUtils2.getString(context, 2131689760)
		}
	}
}
