/*
 * Enumerates aspect marker ratios, each mapped to a display label by getString and to numeric
 * width and height terms by getRatioPair.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.util.Pair

enum class AspectMarkerRatio {
	X9_16,//9:16
	X4_5,//4:5
	X1_1,//1:1
	X4_3,//4:3
	X13_9,//13:9
	X14_9,//14:9
	X15_9,//15:9
	X16_9,//16:9
	X17_9,//17:9
	X1_66_1,//1.66:1
	X1_85_1,//1.85:1
	X1_91_1,//1.91:1
	X2_1,//2:1
	X2_35_1,//2.35:1
	X2_39_1,//2.39:1

	;fun getString(): String? {
		return when (this) {
			X9_16 -> "9:16"
			X4_5 -> "4:5"
			X1_1 -> "1:1"
			X4_3 -> "4:3"
			X13_9 -> "13:9"
			X14_9 -> "14:9"
			X15_9 -> "15:9"
			X16_9 -> "16:9"
			X17_9 -> "17:9"
			X1_66_1 -> "1.66:1"
			X1_85_1 -> "1.85:1"
			X1_91_1 -> "1.91:1"
			X2_1 -> "2:1"
			X2_35_1 -> "2.35:1"
			X2_39_1 -> "2.39:1"
		}
	}
	
	fun getRatioPair(): Pair<Number, Number>? {

		val pair =  when (this){
			X9_16 -> 9 to 16
			X4_5 -> 4 to 5
			X1_1 -> 1 to 1
			X4_3 -> 4 to 3
			X13_9 -> 13 to 9
			X14_9 -> 14 to 9
			X15_9 -> 15 to 9
			X16_9 -> 16 to 9
			X17_9 -> 17 to 9
			X1_66_1 -> 1.66 to 1
			X1_85_1 -> 1.85 to 1
			X1_91_1 -> 1.91 to 1
			X2_1 -> 2 to 1
			X2_35_1 -> 2.35 to 1
			X2_39_1 -> 2.39 to 1
		}

		return Pair(pair.first as Number,pair.second as Number)
	}
}
