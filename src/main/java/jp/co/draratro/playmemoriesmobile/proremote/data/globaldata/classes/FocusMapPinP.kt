/*
 * A two-state FocusMapPinP flag that converts to and from Boolean and gives a label for each
 * state.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R
import unnamed.StringUtils2

enum class FocusMapPinP{
	On,Off
	;

	/**
	 * Ignores the receiver, so any constant can call it, and getMode(x).isOn() always equals x.
	 */
	fun getMode(isOn:Boolean):FocusMapPinP{
		if(isOn){
			return On
		}else{
			return Off
		}

	}

	fun isOn(): Boolean {
		return this == On
	}

	fun getString(context: Context): String?{
		return when(this){
			On -> StringUtils2.getString(context, R.string.string)
			Off -> StringUtils2.getString(context, R.string.list)
		}
	}
}
