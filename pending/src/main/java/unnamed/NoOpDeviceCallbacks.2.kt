package unnamed

import android.app.Application
import android.bluetooth.BluetoothAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

// The rest of NoOpDeviceCallbacks: the roles whose types are still missing (camera events,
// subscriber, codec query, setting and action listeners, session API, t41,
// logger factory),
// the Bluetooth pairing discovery grace (waits for ClassicDiscoveryGraceTask,
// MediaUtils2, AppGlobals; nothing calls it), and a copy of kotlin-reflect's erasure code
// (createTypeArgument), which nothing outside the class calls.
class NoOpDeviceCallbacks(@JvmField val classId: Int) :
    CameraEventListener,
    Subscriber,
    CodecQuery,
    SettingListener,
    ActionListener,
    SessionApi,
    t41,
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

    override fun H1(id: Int, type: Int): g14 {
        return pr0()
    }

    override fun onItemChanged(item: CameraItem, enabled: Boolean) {
    }

    override fun getCurrentMode(): DisplayMode {
        return DisplayMode.DEFAULT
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

    /**
     * An EmptyScreenModel is returned whatever modelClass is asked for.
     */
    override fun create(modelClass: Class<*>): ScreenModel {
        return EmptyScreenModel()
    }

    override fun V1(seekMap: cm3) {
    }

    override fun onPropertyChanged(state: PropertyState, value: Boolean?) {
    }

    override fun onItemUpdated(item: CameraItem, enabled: Boolean) {
    }

    override fun onItemRemoved(item: CameraItem) {
    }

    /**
     * A new logger is built on each call, so repeated calls never share one instance.
     */
    override fun getRequest(name: String): NamedLogger {
        return SwitchableLogger(this, name)
    }

    /**
     * The options are ignored, and the result is the same as getRequest(name).
     */
    override fun getRequestWithOptions(name: String, options: LoggerOptions): NamedLogger {
        return SwitchableLogger(this, name)
    }

    override fun setCurrentMode(mode: DisplayMode) {
    }

    override fun onError(error: ErrorInfo) {
    }

    override fun setRequest(request: NamedLogger) {
    }

    override fun onPropertyReceived(state: PropertyState) {
    }

    override fun getCurrentRequest(): NamedLogger {
        return SwitchableLogger(this, "root")
    }
}
