/*
 * Describes one framing preset rectangle, with its position, its size and a pair of base
 * dimensions, keyed by a string id. Instances are created either with a fresh random id or from
 * JSON. createJsonObject writes back the same seven keys the JSON constructor reads, so a round
 * trip keeps the id and the geometry.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.graphics.Bitmap
import androidx.annotation.NonNull
import java.util.UUID
import org.json.JSONObject
import unnamed.JsonHelper

/**
 * プリセットクラス
 */
class FramingPreset: JsonHelper {

    /**
     * Never serialized, so it is null after loading from JSON until assigned.
     */
    var thumbnail: Bitmap? = null
    var id: String
    var posX: Int
    var posY: Int
    var width: Int
    var height: Int
    var baseWidth: Int
    var baseHeight: Int

    constructor(posX: Int, posY: Int, width: Int, height: Int, baseWidth: Int, baseHeight: Int) {
        // Each new preset gets a random UUID string, so two presets with identical geometry still
        // have distinct ids.
        this.id = UUID.randomUUID().toString()
        this.posX = posX
        this.posY = posY
        this.width = width
        this.height = height
        this.baseWidth = baseWidth
        this.baseHeight = baseHeight
    }

    constructor(@NonNull jsonObject: JSONObject) {
        // The stored id is restored rather than regenerated, so a preset keeps its identity across
        // save and load.
        this.id = getString(jsonObject, KEY_ID)
        this.posX = getInt(jsonObject, KEY_POS_X)
        this.posY = getInt(jsonObject, KEY_POS_Y)
        this.width = getInt(jsonObject, KEY_WIDTH)
        this.height = getInt(jsonObject, KEY_HEIGHT)
        this.baseWidth = getInt(jsonObject, KEY_BASE_WIDTH)
        this.baseHeight = getInt(jsonObject, KEY_BASE_HEIGHT)
    }

    fun createJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        putObject(jsonObject, KEY_ID, id)
        putInt(jsonObject, KEY_POS_X, posX)
        putInt(jsonObject, KEY_POS_Y, posY)
        putInt(jsonObject, KEY_WIDTH, width)
        putInt(jsonObject, KEY_HEIGHT, height)
        putInt(jsonObject, KEY_BASE_WIDTH, baseWidth)
        putInt(jsonObject, KEY_BASE_HEIGHT, baseHeight)
        return jsonObject
    }

    override fun toString(): String {
        return "FramingPreset(id='" + id + '\'' +
                ", posX=" + posX +
                ", posY=" + posY +
                ", width=" + width +
                ", height=" + height +
                ", baseWidth=" + baseWidth +
                ", baseHeight=" + baseHeight +
                ')'
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_POS_X = "posX"
        private const val KEY_POS_Y = "posY"
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_BASE_WIDTH = "baseWidth"
        private const val KEY_BASE_HEIGHT = "baseHeight"
    }
}
