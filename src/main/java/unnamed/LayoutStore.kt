package unnamed

import org.json.JSONObject

/**
 * Saved positions of the white balance biaxial panel, one per orientation, read from preferences
 * (MONITOR_WHITE_BALANCE_BIAXIAL_DATA: {"dataList": [{isPortrait, x, y}, ...]}) once when the object
 * initializes. MonitorWhiteBalanceBiaxialLayout writes them back; x and y are -1 for an orientation
 * with no saved position.
 */
object LayoutStore {
    class BiaxialPos(val isPortrait: Boolean, var x: Float, var y: Float)

    @JvmField
    var jsonValue: JSONObject = JSONObject()

    @JvmField
    var layouts: ArrayList<BiaxialPos> = ArrayList()

    init {
        val stored = PreferenceStore.preferences.get(PreferenceKey.MONITOR_WHITE_BALANCE_BIAXIAL_DATA, null) as String?
        if (stored != null) {
            jsonValue = JsonHelper.createJSONObject(stored, JSONObject())
            val array = JsonHelper.getJSONArray(jsonValue, "dataList")
            for (i in 0 until array.length()) {
                val item = JsonHelper.getJSONObject(array, i)
                layouts.add(
                    BiaxialPos(
                        JsonHelper.getBoolean(item, "isPortrait"),
                        JsonHelper.getDouble(item, "x").toFloat(),
                        JsonHelper.getDouble(item, "y").toFloat()
                    )
                )
            }
        }
    }

    /** A copy of the saved position for this orientation, or (-1, -1) when none is saved. */
    @JvmStatic
    fun getLayoutData(isPortrait: Boolean): BiaxialPos {
        val saved = layouts.firstOrNull { it.isPortrait == isPortrait } ?: return BiaxialPos(isPortrait, -1f, -1f)
        return BiaxialPos(saved.isPortrait, saved.x, saved.y)
    }
}
