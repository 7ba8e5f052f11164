/*
 * Two center marker shapes, each resolving its label from the Context's string resources;
 * getString throws if the resource is missing.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R

enum class CenterMarkerType {
	OPEN_CROSS,
	DOT;

	fun getString(context: Context): String? {
		return when (this) {
			OPEN_CROSS -> context.resources.getString(R.string.open_cross)
			DOT -> context.resources.getString(R.string.dot)
		}
	}

}
