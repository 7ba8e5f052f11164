/*
 * De-squeeze factors whose labels are fixed strings built in code, such as X1_33 giving "1.33x",
 * so they are not localized.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context

enum class DeSqueezeType {
	X1_25,
	X1_3,
	X1_33,
	X1_5,
	X1_6,
	X1_65,
	X1_8,
	X2_0,

	;

	fun getString(context: Context): String? {
		return when (this) {
			X1_25 -> "1.25x"
			X1_3 -> "1.3x"
			X1_33 -> "1.33x"
			X1_5 -> "1.5x"
			X1_6 -> "1.6x"
			X1_65 -> "1.65x"
			X1_8 -> "1.8x"
			X2_0 -> "2.0x"
		}
	}
}
