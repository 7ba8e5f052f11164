/*
 * Two false color patterns whose labels come from string resources through StringUtils2; the
 * exhaustive when forces any new pattern to add a label.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.StringUtils2

enum class FalseColorType {
	PATTERN1,
	PATTERN2;
	
	fun getString(context: Context): String?{
		return when (this) {
			PATTERN1 -> StringUtils2.getString(context, R.string.pattern1)
			PATTERN2 -> StringUtils2.getString(context, R.string.pattern2)
		}
	}
}
