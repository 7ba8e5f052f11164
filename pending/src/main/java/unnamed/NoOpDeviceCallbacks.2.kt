/*
 * Answers a set of listener and factory interfaces with empty bodies or fixed defaults. The item,
 * property, error and request callbacks do nothing, the current display mode is always DEFAULT,
 * the model factory returns a new EmptyScreenModel whatever class is asked for, and each logger
 * lookup returns a new SwitchableLogger bound to this object. The companion's createTypeArgument
 * chooses the type argument for an erased type parameter from the flexibility in its erasure
 * attributes.
 */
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
// and a copy of kotlin-reflect's erasure code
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
            // Attributes that keep flexibility are used as they are; any others are replaced by a
            // default copy with flexibility set to INFLEXIBLE, and the switch below then sees that
            // value.
            val effectiveAttributes = if (attributes.keepsFlexibility) attributes else ErasureAttributes.copyDefault(
                attributes,
                ErasureFlexibility.INFLEXIBLE,
                false,
                null,
                null,
                61
            )
            // The branch is chosen by the enum ordinal, so it follows ErasureFlexibility's
            // declaration order: ordinals 0 and 1 share one path, ordinal 2 takes the invariant
            // bound, and any other ordinal goes to ErasureHandler's no-branch error.
            when (effectiveAttributes.flexibility.ordinal) {
                0, 1 -> {
                    return if (!typeParameter.X().l) {
                        TypeArgumentValue(
                            ReflectionUtils.getPackageOf(typeParameter).getNothingType(),
                            b84.INVARIANT
                        )
                    } else {
                        val parameters = erasedUpperBound.getConstructor().getParameters()
                        // An upper bound whose constructor takes no parameters gives a star
                        // projection for the type parameter; otherwise the bound itself is used
                        // with out variance.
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
                    // The null after this call is reached only if throwNoWhenBranch returns
                    // normally.
                    ErrorHandler.throwNoWhenBranch()
                    return null
                }
            }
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
     * The name is the only input used, so each call builds a distinct logger even for a name asked
     * for before.
     */
    override fun getRequest(name: String): NamedLogger {
        return SwitchableLogger(this, name)
    }

    /**
     * The options are not read; the result matches getRequest for the same name.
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
        // setRequest stores nothing, so this returns a new logger named "root" on every call.
        return SwitchableLogger(this, "root")
    }
}
