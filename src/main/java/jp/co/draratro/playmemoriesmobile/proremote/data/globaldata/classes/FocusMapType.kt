/*
 * Low and high resolution focus map choices, each mapped to a label through StringUtils2 using the
 * caller's Context.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.StringUtils2

enum class FocusMapType {
	LOW_RESOLUTION,
	HIGH_RESOLUTION;
	
	fun getString(context: Context):String?{
		return when (this){
			LOW_RESOLUTION -> StringUtils2.getString(context, R.string.low_resolution)
			HIGH_RESOLUTION -> StringUtils2.getString(context, R.string.high_resolution)
		}
	}
}
