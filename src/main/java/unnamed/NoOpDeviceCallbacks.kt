/*
 * Gives each listener, job and codec-query role it declares a fixed answer, so one instance can be
 * registered for any of them. The members that do act are these. perform and isSupported answer
 * true. The two codec-list queries pass straight through to MediaCodecList. isFeatureRequired and
 * hasExplicitSecureDecoders answer false, and isSecureDecoderSupported accepts a single feature
 * and type pair. The companion's parseUpdateInfo is separate from the callbacks: it fetches a JSON
 * document over HTTP and maps five of its keys onto a UserPrivacyPolicyStatus.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import java.io.IOException
import jp.co.draratro.playmemoriesmobile.proremote.IVericDebugCallback
import jp.co.draratro.playmemoriesmobile.proremote.VericDebugEventInfo
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType
import org.json.JSONException
import org.json.JSONObject

/**
 * One object stands in for many listener and query interfaces. Most callbacks have empty bodies,
 * and only the ones with behaviour are commented.
 * The roles whose types are still missing wait in NoOpDeviceCallbacks.2.kt (pending).
 */
class NoOpDeviceCallbacks(@JvmField val classId: Int) :
    PanelStateListener,
    ModeListener,
    FocusBarListener,
    ViewListener,
    IVericDebugCallback,
    CancellableJob,
    StatusListener,
    DeviceCallbacks,
    Cache,
    PositionStrategy,
    ConnectorSession,
    JobListListener {

    /**
     * source is passed to HttpConnection.httpGet as it is, and the whole response body must parse
     * as one JSON object, or JSONObject throws.
     */
    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseUpdateInfo(source: String): UserPrivacyPolicyStatus {
            val body = HttpConnection.httpGet(source)
            val json = JSONObject(body)
            // All five keys are required. getString, getInt and getBoolean throw JSONException
            // when a key is absent or its value cannot be converted, and the @Throws annotation
            // lets Java callers catch that exception.
            val url = json.getString("url")
            val regionGroup = json.getString("region_group")
            val version = json.getInt("version")
            val serverDate = json.getString("server_date")
            val updateNeeded = json.getBoolean("is_update_needed")
            // Every value is read into a local first, so a bad key throws before any
            // UserPrivacyPolicyStatus is created.
            return UserPrivacyPolicyStatus().apply {
                this.url = url
                this.regionGroup = regionGroup
                this.version = version
                this.serverDate = serverDate
                isUpdateNeeded = updateNeeded
            }
        }
    }

    private fun skipDebugEvent(id: Int, info: VericDebugEventInfo?) {
    }

    private fun dropDebugEvent(id: Int, info: VericDebugEventInfo?) {
    }

    private fun skipPacketInfo(id: Int, timestamp: Long, size: Int, count: Int, rate: Double) {
    }

    private fun dropPacketInfo(id: Int, timestamp: Long, size: Int, count: Int, rate: Double) {
    }

    private fun skipPacketSpec(id: Int, width: Int, height: Int, frameRate: Int, bitRate: Int, format: Int) {
    }

    private fun dropPacketSpec(id: Int, width: Int, height: Int, frameRate: Int, bitRate: Int, format: Int) {
    }

    private fun skipEvent() {
    }

    private fun dropEvent() {
    }

    private fun ignoreEvent() {
    }

    private fun discardEvent() {
    }

    fun A0() {
    }

    fun onModeChanged(mode: Int) {
    }

    fun onConnected() {
        val id = classId
    }

    fun onDisconnected() {
    }

    fun onPanelOpened() {
    }

    fun onIndexChanged(index: Int) {
    }

    /**
     * The focus bar callbacks (move, reset, update, stop and position) ignore all of their
     * arguments.
     */
    override fun onFocusBarMove(position: Int, max: Int, type: AdvancedFocusBarType) {
    }

    fun onResult(result: Int, data: Any?) {
    }

    fun onVisibilityChanged(visible: Boolean) {
    }

    fun onRefresh() {
    }

    /**
     * Answers true with no side effect; isSupported likewise answers true for any index, including
     * negative ones.
     */
    override fun perform(): Boolean {
        return true
    }

    fun isSupported(index: Int): Boolean {
        return true
    }

    override fun onStart() {
    }

    fun onStopped() {
    }

    fun onReset() {
    }

    fun onJobListUpdated(type: JobListType, list: ArrayList<*>?) {
    }

    fun onReady() {
        val id = classId
    }

    fun onConnectionChanged(connected: Boolean) {
    }

    /**
     * The index goes straight to MediaCodecList, which throws for an index outside 0 until
     * getCodecCount().
     */
    fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun onFocusBarReset(position: Int, max: Int, type: AdvancedFocusBarType) {
    }

    /**
     * No feature is ever reported as required, whatever the capabilities contain.
     */
    fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    fun isSecureDecoderSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // Both strings must match exactly and case-sensitively. For example, ("secure-playback",
        // "video/avc") gives true, while ("secure-playback", "video/hevc") and
        // ("adaptive-playback", "video/avc") both give false. The capabilities are not consulted.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType)
    }

    fun onCancel() {
    }

    override fun onEnabledChanged(enabled: Boolean) {
    }

    /**
     * Together with getCodecInfoAt, this gives the valid index range: 0 until this count.
     */
    fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun onDeviceInfo(name: String, model: String, version: String, address: String, connected: Boolean) {
    }

    fun onLockChanged(locked: Boolean) {
    }

    override fun onComplete() {
    }

    override fun onProgress(progress: Int) {
    }

    fun onSelectionChanged(selected: Boolean) {
    }

    override fun onNotifyDebugEvent(id: Int, info: VericDebugEventInfo) {
        val classId = this.classId
    }

    override fun onNotifyPacketInfo(id: Int, timestamp: Long, size: Int, count: Int, rate: Double) {
        val classId = this.classId
    }

    override fun onNotifyPacketSpec(id: Int, width: Int, height: Int, frameRate: Int, bitRate: Int, format: Int) {
        val classId = this.classId
    }

    fun onResumed() {
    }

    fun onClosed() {
    }

    fun onJobListCleared(type: JobListType) {
    }

    override fun onJobListChanged(jobListType: JobListType) {
    }

    /**
     * Always false, even though isSecureDecoderSupported can return true for H.264 secure
     * playback.
     */
    fun hasExplicitSecureDecoders(): Boolean {
        return false
    }

    fun onCountChanged(count: Int) {
    }

    fun onPaused() {
    }

    fun onTimeout() {
    }

    fun onFinished() {
    }

    override fun onFocusBarUpdate(position: Int, type: AdvancedFocusBarType) {
    }

    fun onErrorCode(code: Int) {
    }

    fun onUpdated() {
    }

    override fun onFocusPosition(position: Int) {
    }

    override fun onFocusBarStop(value: Int) {
    }

    /**
     * The button-assignment and control-item callbacks accept their events without changing any
     * state.
     */
    override fun onVisibilityChange(button: ButtonAssignment, isShown: Boolean) {
    }

    override fun onCheckedChange(button: ButtonAssignment, isChecked: Boolean) {
    }

    override fun onSelected(button: ButtonAssignment) {
    }

    override fun resetSelection() {
    }

    override fun onCloseClicked() {
    }

    override fun onStatusClicked() {
    }

    override fun onClipFlagSelected(value: ClipFlagValue) {
    }

    override fun onRecClicked() {
    }

    override fun onHdmiUvcRecordSettingClicked() {
    }

    override fun requestRecLock(locked: Boolean) {
    }

    override fun onStateChanged(item: ControlItem) {
    }

    override fun onIrisChanged(value: Int) {
    }

    override fun onFocusChanged(value: Int) {
    }

    override fun onSwitchChanged(item: ControlItem, isChecked: Boolean) {
    }

    override fun onBarLeftChanged(selected: Boolean) {
    }

    override fun onBarLeftToggled(selected: Boolean) {
    }

    override fun onBarLeftHidden() {
    }

    override fun onBarLeftShown() {
    }

    /**
     * The value is discarded, just as onProgress discards its value.
     */
    override fun applyProgress(progress: Int) {
    }
}
