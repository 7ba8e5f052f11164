/*
 * Holds the framing presets for one camera, identified by model name and serial number, as a list
 * of FramingPresetGroup entries. It converts to and from JSON through JsonHelper, and each group
 * serializes itself through its own createJsonObject and JSON constructor. updateLicense pushes
 * the paid-preset flag down to every group, and copy produces a new instance with copied groups.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import androidx.annotation.NonNull
import java.util.Objects
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonHelper

/**
 * framingガイド用デバイスごとプリセット管理クラス
 */
class FramingDevicePreset: JsonHelper {
    val modelName: String
    val serialNumber: String
	private var _presetsGroups: List<FramingPresetGroup>
    /**
     * Not written by createJsonObject and not read by the JSON constructor, so an instance loaded
     * from JSON reports false until updateLicense is called.
     */
    private var _isAvailablePaidPreset = false

	val presetGroups: List<FramingPresetGroup>
        get() = _presetsGroups

    constructor(modelName: String, serialNumber: String) {
        this.modelName = modelName
        this.serialNumber = serialNumber
        // A new device starts with exactly one default group.
        _presetsGroups = mutableListOf(*arrayOf(FramingPresetGroup()))
    }

    constructor(@NonNull jsonObject: JSONObject) {
        modelName = getString(jsonObject, KEY_MODEL_NAME)
        serialNumber = getString(jsonObject, KEY_SERIAL_NUMBER)
        _presetsGroups = getPresetGroups(jsonObject, KEY_PRESET_GROUPS)
    }

    private fun getPresetGroups(jsonObject: JSONObject, key: String): List<FramingPresetGroup> {
        val list = ArrayList<FramingPresetGroup>()
        val jsonArray = getJSONArray(jsonObject, key)
        for (i in 0 until jsonArray.length()) {
            // A null element at index i makes requireNonNull throw, which aborts the whole load
            // rather than skipping that group.
            list.add(FramingPresetGroup(Objects.requireNonNull(getJSONObject(jsonArray, i))))
        }
        return list
    }

    private fun putArrayObject(jsonObject: JSONObject, key: String, presetGroups: List<FramingPresetGroup>) {
        val array = JSONArray()
        for (group in presetGroups) {
            putArrayObject(array, group.createJsonObject())
        }
        putObject(jsonObject, key, array)
    }

    fun createJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        putObject(jsonObject, KEY_MODEL_NAME, modelName)
        putObject(jsonObject, KEY_SERIAL_NUMBER, serialNumber)
		putArrayObject(jsonObject, KEY_PRESET_GROUPS, presetGroups)
        return jsonObject
    }

    fun copy():FramingDevicePreset{
        val copy = FramingDevicePreset(modelName, serialNumber)
        // Each group goes through its own copy() into a new list, so the copy never shares this
        // list. The paid flag is carried over explicitly because the two-argument constructor
        // leaves it false.
        copy._presetsGroups = ArrayList(_presetsGroups.map{it.copy()})
        copy._isAvailablePaidPreset = _isAvailablePaidPreset
		return copy
    }
    
    val isAvailablePaidPreset: Boolean
    	get()  = _isAvailablePaidPreset
    
    /**
     * 有償アップデート情報更新
     * @param isAvailablePaidPreset 有償プリセット領域利用可能判定
     */
    fun updateLicense(isAvailablePaidPreset:Boolean):Boolean{
        _isAvailablePaidPreset = isAvailablePaidPreset
        // every group is updated, so the loop must not stop at the first change
        var isUpdated = false
        for (group in presetGroups) {
            if (group.updateLicense(isAvailablePaidPreset)) {
                isUpdated = true
            }
        }
		return isUpdated
    }


    override fun toString(): String {
        return "FramingDevicePreset(modelName='" + modelName + '\'' +
                ", serialNumber='" + serialNumber + '\'' + ", presetGroups=" + presetGroups + ')'
    }

    companion object {
        private const val KEY_MODEL_NAME = "modelName"
        private const val KEY_SERIAL_NUMBER = "serialNumber"
		private const val KEY_PRESET_GROUPS = "presetGroups"
    }
}
