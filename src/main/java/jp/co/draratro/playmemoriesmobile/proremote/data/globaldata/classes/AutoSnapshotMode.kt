/*
 * Chooses when auto snapshots are taken, defaulting to OFF; START_AND_STOP answers true to both
 * containsStart and containsStop, and OFF to neither.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class AutoSnapshotMode {
	START,
	START_AND_STOP,
	STOP,
	OFF;

	companion object {
		@JvmStatic
		fun getDefault(): AutoSnapshotMode {
			return OFF
		}
	}

	fun containsStart(): Boolean {
		return this == START || this == START_AND_STOP
	}

	fun containsStop(): Boolean {
		return this == STOP || this == START_AND_STOP
	}
}
