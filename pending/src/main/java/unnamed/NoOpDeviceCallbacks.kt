package unnamed

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import jp.co.draratro.playmemoriesmobile.proremote.IVericDebugCallback
import jp.co.draratro.playmemoriesmobile.proremote.VericDebugEventInfo
import java.io.IOException
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * One object stands in for many listener and query interfaces. Most callbacks have empty bodies,
 * and only the ones with behaviour are commented.
 */
class NoOpDeviceCallbacks(@JvmField val classId: Int) :
    CameraEventListener,
    Subscriber,
    CodecQuery,
    PanelStateListener,
    ModeListener,
    SettingListener,
    FocusBarListener,
    ActionListener,
    ViewListener,
    IVericDebugCallback,
    SessionApi,
    t41,
    CancellableJob,
    StatusListener,
    JobListListener,
    LoggerFactory {

    companion object {
        @JvmStatic
        fun createTypeArgument(
            typeParameter: v34,
            attributes: ErasureAttributes,
            moduleVisibilityHelper: DownloadResult,
            erasedUpperBound: AbstractKotlinType
        ): z34? {
            // Attributes that do not keep flexibility are replaced by a copy marked INFLEXIBLE
            // before the branch below.
            val effectiveAttributes = if (attributes.keepsFlexibility) attributes else ErasureAttributes.copyDefault(
                attributes,
                ErasureFlexibility.INFLEXIBLE,
                false,
                null,
                null,
                61
            )
            // Ordinals 0 and 1 share one branch. Ordinal 2 keeps the upper bound invariant, and
            // any other ordinal goes to throwNoWhenBranch.
            when (effectiveAttributes.flexibility.ordinal) {
                0, 1 -> {
                    // When the flag read through X() is false, the argument is the package's
                    // Nothing type with invariant variance.
                    return if (!typeParameter.X().l) {
                        TypeArgumentValue(
                            ReflectionUtils.getPackageOf(typeParameter).getNothingType(),
                            b84.INVARIANT
                        )
                    } else {
                        val parameters = erasedUpperBound.getConstructor().getParameters()
                        // If the upper bound's constructor has no parameters, the result is a star
                        // projection. Otherwise the bound itself is used with out variance.
                        if (parameters.isEmpty()) ProjectionFactory.starProjection(
                            typeParameter,
                            effectiveAttributes
                        ) else TypeArgumentValue(
                            erasedUpperBound,
                            b84.OUT_VARIANCE
                        )
                    }
                }

                2 -> {
                    return TypeArgumentValue(erasedUpperBound, b84.INVARIANT)
                }

                else -> {
                    ErrorHandler.throwNoWhenBranch()
                    // This return is reached only if throwNoWhenBranch returns.
                    return null
                }
            }
        }

        /**
         * All five keys are required. A missing key or a value of the wrong type throws
         * JSONException from org.json. getInt also accepts a numeric string such as "3".
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseUpdateInfo(source: String): UserPrivacyPolicyStatus {
            val body = HttpConnection.httpGet(source)
            val json = JSONObject(body)
            val url = json.getString("url")
            val regionGroup = json.getString("region_group")
            val version = json.getInt("version")
            val serverDate = json.getString("server_date")
            val updateNeeded = json.getBoolean("is_update_needed")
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

    override fun A0() {
    }

    /**
     * The grace task runs on the main dispatcher, without a re-dispatch when the caller is already
     * on main. A null result counts as a timeout, and pairing goes on.
     */
    suspend fun awaitClassicDiscoveryGrace(application: Application, adapter: BluetoothAdapter) {
        val result = withContext(
            Dispatchers.Main.immediate,
            ClassicDiscoveryGraceTask(application, adapter, null, 1)
        )
        if (result == null) {
            MediaUtils.getTagFor(this).warn("Classic discovery grace timed out. Continue pairing.")
        }
    }

    override fun onModeChanged(mode: Int) {
    }

    override fun onConnected() {
        val id = classId
    }

    override fun onDisconnected() {
    }

    override fun onPanelOpened() {
    }

    override fun onIndexChanged(index: Int) {
    }

    override fun onFocusBarMoved(position: Int, max: Int, type: AdvancedFocusBarType) {
    }

    override fun H1(id: Int, type: Int): g14 {
        return pr0()
    }

    override fun onItemChanged(item: CameraItem, enabled: Boolean) {
    }

    override fun getCurrentMode(): DisplayMode {
        return DisplayMode.DEFAULT
    }

    override fun onResult(result: Int, data: Any?) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Nothing is waited for when shouldSkipDiscovery is true or there is no adapter. Any exception
     * from the wait is logged and not rethrown, so the caller carries on with pairing.
     */
    suspend fun waitForPairingDiscoveryGrace() {
        if (!MediaUtils2.shouldSkipDiscovery()) {
            val adapter = AppGlobals.getBluetoothAdapter()
            if (adapter == null) {
                MediaUtils.getTagFor(this).warn("Bluetooth adapter is null. Skip pairing discovery grace.")
                return
            }
            try {
                awaitClassicDiscoveryGrace(AppInitializer.appContext as Application, adapter)
            } catch (e: Exception) {
                MediaUtils.getTagFor(this).logException(e.message, e)
            }
        }
    }

    override fun onRefresh() {
    }

    /**
     * An EmptyScreenModel is returned whatever modelClass is asked for.
     */
    override fun create(modelClass: Class<*>): ScreenModel {
        return EmptyScreenModel()
    }

    override fun perform(): Boolean {
        return true
    }

    override fun isSupported(index: Int): Boolean {
        return true
    }

    override fun onStarted() {
    }

    override fun V1(seekMap: cm3) {
    }

    override fun onStopped() {
    }

    override fun onReset() {
    }

    override fun onJobListUpdated(type: JobListType, list: ArrayList<*>?) {
    }

    override fun onReady() {
        val id = classId
    }

    override fun onConnectionChanged(connected: Boolean) {
    }

    /**
     * Delegates to the platform codec list, so the index must be in 0 until getCodecCount().
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun onPropertyChanged(state: PropertyState, value: Boolean?) {
    }

    override fun onFocusBarReleased(position: Int, max: Int, type: AdvancedFocusBarType) {
    }

    override fun onItemUpdated(item: CameraItem, enabled: Boolean) {
    }

    override fun onItemRemoved(item: CameraItem) {
    }

    /**
     * No codec feature is ever reported as required.
     */
    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun isSecureDecoderSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // Only the pair secure-playback with video/avc is supported. The match is exact and
        // case-sensitive, so any other feature or mime type gives false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType)
    }

    /**
     * A new logger is built on each call, so repeated calls never share one instance.
     */
    override fun getRequest(name: String): NamedLogger {
        return SwitchableLogger(this, name)
    }

    override fun onCancel() {
    }

    override fun onStateToggled(enabled: Boolean) {
    }

    /**
     * The options are ignored, and the result is the same as getRequest(name).
     */
    override fun getRequestWithOptions(name: String, options: LoggerOptions): NamedLogger {
        return SwitchableLogger(this, name)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun onDeviceInfo(name: String, model: String, version: String, address: String, connected: Boolean) {
    }

    override fun onLockChanged(locked: Boolean) {
    }

    override fun onCompleted() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun setCurrentMode(mode: DisplayMode) {
    }

    override fun onSelectionChanged(selected: Boolean) {
    }

    override fun onNotifyDebugEvent(id: Int, info: VericDebugEventInfo?) {
        val classId = this.classId
    }

    override fun onNotifyPacketInfo(id: Int, timestamp: Long, size: Int, count: Int, rate: Double) {
        val classId = this.classId
    }

    override fun onNotifyPacketSpec(id: Int, width: Int, height: Int, frameRate: Int, bitRate: Int, format: Int) {
        val classId = this.classId
    }

    override fun onResumed() {
    }

    override fun onError(error: ErrorInfo) {
    }

    override fun onClosed() {
    }

    override fun onJobListCleared(type: JobListType) {
    }

    override fun hasExplicitSecureDecoders(): Boolean {
        return false
    }

    override fun onCountChanged(count: Int) {
    }

    override fun onPaused() {
    }

    override fun setRequest(request: NamedLogger) {
    }

    override fun onTimeout() {
    }

    override fun onFinished() {
    }

    override fun onFocusBarTypeChanged(position: Int, type: AdvancedFocusBarType) {
    }

    override fun onErrorCode(code: Int) {
    }

    override fun onPropertyReceived(state: PropertyState) {
    }

    override fun onUpdated() {
    }

    override fun getCurrentRequest(): NamedLogger {
        return SwitchableLogger(this, "root")
    }
}
