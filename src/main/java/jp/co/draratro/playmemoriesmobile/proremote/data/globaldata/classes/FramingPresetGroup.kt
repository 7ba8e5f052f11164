/*
 * Holds framing presets split into a free list and a paid list, with a license flag deciding
 * whether the paid list is usable. Add, remove, reorder and clear each build a flat list from
 * getAvailablePresets, change it, then hand it to updatePresetsByLicense. That method refills the
 * free list with the first PRESET_NUM_FOR_FREE entries and, only when paid presets are available,
 * the paid list with the rest. Both lists are read from and written to JSON under separate keys,
 * while the license flag is set only through updateLicense or copy.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonHelper
import unnamed.AppLogger

class FramingPresetGroup : JsonHelper {
    private var _presetsForFree: MutableList<FramingPreset> = mutableListOf()
    private var _presetsForPaid: MutableList<FramingPreset> = mutableListOf()
    /**
     * License flag that stays false until updateLicense is called, so a group built from JSON
     * starts with only the free list available.
     */
    private var _isAvailablePaidPreset = false

    companion object {
        /**
         * Capacity limits: the free list holds up to 2, and with the paid license the whole group
         * holds up to 2 + 8 = 10.
         */
        const val PRESET_NUM_FOR_FREE = 2
        const val PRESET_NUM_FOR_PAID = 8

        private const val KEY_PRESETS_FOR_FREE = "presetsForFree"
        private const val KEY_PRESETS_FOR_PAID = "presetsForPaid"
    }

    constructor()
    constructor(jsonObject: JSONObject) {
        this._presetsForFree = getPresets(jsonObject, KEY_PRESETS_FOR_FREE)
        this._presetsForPaid = getPresets(jsonObject, KEY_PRESETS_FOR_PAID)
    }

    /**
     * Builds one list from the JSON array under key, in array order, wrapping each element in
     * FramingPreset; elements are non-null-asserted, so a null entry throws.
     */
    private fun getPresets(jsonObject: JSONObject, key: String): MutableList<FramingPreset> {
        val presets = mutableListOf<FramingPreset>()
        val jsonArray = JsonHelper.getJSONArray(jsonObject, key)
        for (i in 0 until jsonArray.length()) {
            val framingJson = JsonHelper.getJSONObject(jsonArray, i)
            presets.add(FramingPreset(framingJson!!))
        }
        return presets
    }

    private fun putArrayObject(jsonObject: JSONObject, key: String, presets: List<FramingPreset>) {
        val presetsJsonArray = JSONArray()
        for (preset in presets) {
            JsonHelper.putArrayObject(presetsJsonArray, preset.createJsonObject())
        }
        JsonHelper.putObject(jsonObject, key, presetsJsonArray)
    }

    /**
     * Splits a flat ordered list across the two lists: with paid available, 5 presets put indexes
     * 0-1 in free and 2-4 in paid; without paid, only the free list is rewritten and the paid list
     * keeps its old contents.
     */
    private fun updatePresetsByLicense(presets: List<FramingPreset>) {
        val deepCopyPresets = presets.toMutableList()

        // Always update Free preset
        if (presets.isEmpty()) {
            _presetsForFree.clear()
        } else {
            _presetsForFree = deepCopyPresets.subList(0, min(PRESET_NUM_FOR_FREE, presets.size)).toMutableList()
        }

        if (!this.isAvailablePaidPreset()) {
            return
        }

        if (presets.size <= PRESET_NUM_FOR_FREE) {
            _presetsForPaid.clear()
        } else {
            _presetsForPaid = deepCopyPresets.subList(PRESET_NUM_FOR_FREE, presets.size).toMutableList()
        }
    }

    fun addPreset(preset: FramingPreset) {
        if (!canAddPreset()) {
            AppLogger.of(this).warn("failed to add preset. limit size.")
            return
        }

        // Appends at the end of the flat list, so a new preset lands in the free list while it has
        // room and otherwise in the paid list.
        val presets = getAvailablePresets().toMutableList().also {
            it.add(preset)
        }
        updatePresetsByLicense(presets)
    }

    fun canAddPreset(): Boolean = getAvailablePresets().size < getPresetMax()

    /**
     * Copies both lists into new list objects along with the license flag, so later edits to one
     * group's lists do not change the other's.
     */
    fun copy() = FramingPresetGroup().also { it._presetsForFree = _presetsForFree.toMutableList(); it._presetsForPaid = _presetsForPaid.toMutableList(); it._isAvailablePaidPreset = _isAvailablePaidPreset }

    fun createJsonObject() = JSONObject().also {
        putArrayObject(it, KEY_PRESETS_FOR_FREE, getPresetsForFree())
        putArrayObject(it, KEY_PRESETS_FOR_PAID, getPresetsForPaid())
    }

    /**
     * Includes the paid list even when the license flag is off, unlike getAvailablePresets.
     */
    fun getAllPresets(): List<FramingPreset> = _presetsForFree + _presetsForPaid

    fun getAvailablePresets(): List<FramingPreset> {
        if (isAvailablePaidPreset()) {
            return _presetsForFree + _presetsForPaid
        } else {
            return _presetsForFree
        }
    }

    fun getPresetMax(): Int = if (isAvailablePaidPreset()) PRESET_NUM_FOR_FREE + PRESET_NUM_FOR_PAID else PRESET_NUM_FOR_FREE

    /**
     * Returns the backing list itself, which updatePresetsByLicense may later replace with a new
     * list.
     */
    fun getPresetsForFree(): MutableList<FramingPreset> = _presetsForFree

    fun getPresetsForPaid(): MutableList<FramingPreset> = _presetsForPaid

    fun isAvailablePaidPreset(): Boolean = _isAvailablePaidPreset

    fun removeAllPreset() {
        updatePresetsByLicense(emptyList())
    }

    /**
     * Out-of-range indexes are ignored; the index counts across free then paid presets, so index 2
     * is the first paid preset.
     */
    fun removePreset(index: Int) {
        val all = getAvailablePresets().toMutableList()
        if ((index < 0) || (all.size <= index)) {
            return
        }

        all.removeAt(index)

        updatePresetsByLicense(all)
    }

    /**
     * Moves the preset at source to destination and shifts the ones between, so [A,B,C] with
     * source 0 and destination 2 gives [B,C,A].
     */
    fun replacePreset(source: Int, destination: Int) {
        val all = getAvailablePresets().toMutableList()
        if ((source < 0) || (all.size <= source) || (destination < 0) || (all.size <= destination)) {
            return
        }

        val temp = all[source]
        all.removeAt(source)
        all.add(destination, temp)

        updatePresetsByLicense(all)
    }

    override fun toString(): String {
        return "FramingPresetGroup(presetsForFree=$_presetsForFree, presetsForPaid=$_presetsForPaid)"
    }

    /**
     * Returns true only when turning the license on finds an empty free list but a non-empty paid
     * list; in that case the presets are re-split so the first ones move into the free list.
     */
    fun updateLicense(isPaid: Boolean): Boolean {
        _isAvailablePaidPreset = isPaid

        // Free presets are empty while paid presets remain: redistribute them.
        if (isAvailablePaidPreset() &&
            _presetsForFree.size < 1 &&
            getPresetsForPaid().isNotEmpty()) {
            AppLogger.of(this).info("update preset by license")
            updatePresetsByLicense(getAvailablePresets())

            return true
        }

        return false
    }
}
