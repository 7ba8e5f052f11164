/*
 * Combines two unrelated jobs in one class. As a subtitle decoder factory it reports supported
 * MIME types and their priorities, and resolve builds a fresh decoder for each of eight subtitle
 * formats from the format's initialization data; the other hook methods return fixed values or do
 * nothing. Its companion parses an action-log configuration from JSON. parseConfig reads the
 * endpoints, an optional dispatch setting and the log groups, then parseOperations turns
 * action_log_operations into invalidate, replace and remove descriptors through parseOperation and
 * isValidOperationFormat, with checkRange and toStringMap as helpers. wrapForRendering is a
 * separate helper that builds a definitely-not-null type from a given type.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.SparseArray

import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.CameraConnectionService
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory


// The rest of ActionLogConfigParser: the roles that only library copies create or call (subtitle
// decoder factory for the media player, sample, extractor and playback hooks, kotlin-reflect's
// source and children providers, the default cancel listener) and the action-log configuration
// parser (parseConfig and its helpers), which nothing calls. The clip-list, device-tab and
// Bluetooth scan listener roles stand in ActionLogConfigParser.kt.
class ActionLogConfigParser : SampleListener, CancelListener, ExtractorHook, ResultResolver, ChildrenProvider, SourceProvider, PlaybackObserver {
	override fun resolve(format: MediaFormat2): SubtitleDecoder? {
		val mimeType = format.sampleMimeType
		val initializationData = format.initializationData
		// Each supported MIME type returns its own new decoder from inside the when. Only an
		// unmatched type falls through to the invalid-argument report and null.
		when (mimeType) {
			"application/dvbsubs" -> {
				return SliderBinding(0).apply {
					// The first initialization entry must be a ByteArray; its first two unsigned
					// shorts become the page id and the ancillary page id.
					val b = ParsableByteArray(initializationData[0] as ByteArray)
					val pageId = b.readUnsignedShort()
					val ancillaryPageId = b.readUnsignedShort()
					paint = Paint().apply {
						style = Paint.Style.FILL_AND_STROKE
						xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
						pathEffect = null
					}
					borderPaint = Paint().apply {
						style = Paint.Style.FILL
						xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
						pathEffect = null
					}
					canvas = Canvas()
					clipRegion = DvbDisplayRegion(719, 575, 0, 719, 0, 575)
					clut = ClutDefinition(
						0,
						intArrayOf(0, -1, -16777216, -8421505),
						SliderBinding.defaultWidth(),
						SliderBinding.defaultHeight()
					)
					// The page state starts with an empty sparse array for each segment kind.
					pageState = DvbPageState().apply {
						this.pageId = pageId
						this.ancillaryPageId = ancillaryPageId
						clutSegments = SparseArray()
						objectSegments = SparseArray()
						regionSegments = SparseArray()
						displaySegments = SparseArray()
						pageSegments = SparseArray()
					}
				}
			}

			"application/pgs" -> {
				// The holder gets two empty buffers and a palette state with a 256-entry palette.
				return ResourceHolder(25).apply {
					first = ParsableByteArray()
					fourth = ParsableByteArray()
					second = PgsPaletteState().apply {
						buffer = ParsableByteArray()
						palette = IntArray(256)
					}
				}
			}

			"application/x-mp4-vtt" -> {
				return Mp4WebvttDecoder().apply {
					parsableBuffer = ParsableByteArray()
				}
			}

			"text/vtt" -> {
				return VttDecoder(21).apply {
					textBuffer = ParsableByteArray()
					cssParser = CssParser().apply {
						input = ParsableByteArray()
						buffer = StringBuilder()
					}
				}
			}

			"application/x-quicktime-tx3g" -> {
				return Tx3gDecoder().apply {
					buffer = ParsableByteArray()
					// Style defaults are read from a 48 or 53 byte sample description
					if (initializationData.size == 1 && ((initializationData[0] as ByteArray).size == 48 || (initializationData[0] as ByteArray).size == 53)) {
						val sampleDescription = initializationData[0] as ByteArray
						justification = sampleDescription[24].toInt()
						// Bytes 26 to 29 form the background colour with byte 26 highest, so bytes
						// 0xFF 0x00 0x00 0x80 give 0xFF000080. The and 0xFF masks keep negative
						// bytes from spreading sign bits into the higher bytes.
						backgroundColor = ((sampleDescription[26].toInt() and 0xFF) shl 24) or
								((sampleDescription[27].toInt() and 0xFF) shl 16) or
								((sampleDescription[28].toInt() and 0xFF) shl 8) or
								(sampleDescription[29].toInt() and 0xFF)

						// The whole tail from byte 43 to the end must decode to exactly "Serif" to
						// select serif. In a 48-byte description that tail is 5 bytes, and any
						// other text selects sans-serif.
						fontFamily = if ("Serif" == String(
								sampleDescription,
								43,
								sampleDescription.size - 43,
								CharsetHolder.charset
							)
						) "serif" else "sans-serif"
						// The size is byte 25 times 20, with the byte read as signed.
						fontSize = sampleDescription[25] * 20

						val scaledFontSize = fontSize
						// Bit 0x20 of byte 0 turns styling on.
						hasStyling = (sampleDescription[0].toInt() and 0x20) != 0
						if (hasStyling) {
							// Bytes 10 and 11 form a big-endian value that is divided by the font
							// size and clamped to 0 to 0.95. With byte 25 = 3 the size is 60, so a
							// value of 48 gives 0.8, and a value of 60 gives 1.0, which is clamped
							// to 0.95.
							lineFraction = MathUtil.clamp(((sampleDescription[11].toInt() and 0xFF) or ((sampleDescription[10].toInt() and 0xFF) shl 8)).toFloat() / scaledFontSize, 0.0f, 0.95f)
						} else {
							lineFraction = 0.85f
						}
					} else {
						// Without exactly one 48- or 53-byte entry, the decoder keeps fixed
						// defaults, among them fontSize -1 and a line fraction of 0.85.
						justification = 0
						backgroundColor = -1
						fontFamily = "sans-serif"
						hasStyling = false
						lineFraction = 0.85f
						fontSize = -1
					}
				}
			}

			"text/x-ssa" -> {
				return SsaDecoder().apply {
					playResX = -3.4028235E38f
					playResY = -3.4028235E38f
					buffer = ParsableByteArray()
					// A header needs two entries. Entry 0 must be a Format: line, which is checked
					// before parsing, and entry 1 is parsed as header data with the shared
					// charset.
					if (initializationData != null && !initializationData.isEmpty()) {
						hasHeader = true

						val ssaHeaderLine = MathUtil.decodeToString(initializationData[0] as ByteArray)
						MediaUtils2.checkArgument(ssaHeaderLine.startsWith("Format:"))
						// The !! turns a null parse result into a NullPointerException.
						val headerFormat = SubtitleFormat.parse(ssaHeaderLine)!!
						this.format = headerFormat

						parseData(ParsableByteArray(initializationData[1] as ByteArray), CharsetHolder.charset)
					} else {
						hasHeader = false
						this.format = null
					}
				}
			}

			"application/x-subrip" -> {
				return SubRipDecoder().apply {
					textBuilder = StringBuilder()
					cues = ArrayList()
					buffer = ParsableByteArray()
				}
			}

			"application/ttml+xml" -> {
				val ttmlDecoder = TtmlDecoder()
				// If the factory cannot be created, the failure is reported and null is returned
				// instead of a decoder.
				return try {
					val factory = XmlPullParserFactory.newInstance()
					ttmlDecoder.xmlParserFactory = factory
					// Namespace awareness is set after the factory is stored, which still takes
					// effect because the decoder holds the same object.
					factory.setNamespaceAware(true)
					ttmlDecoder
				} catch (e: XmlPullParserException) {
					ErrorHandler.onError("Couldn't create XmlPullParserFactory instance", e)
					null
				}
			}
		}
		ErrorHandler.onInvalidArgument("Unsupported MIME type: $mimeType")
		return null
	}

	/**
	 * Always throws IllegalStateException.
	 */
	override fun getSource(): AbstractKotlinType {
		throw IllegalStateException("This method should not be called")
	}

	/**
	 * A null object gives the empty iterable, and so does a MotionWidget whose children is null.
	 */
	override fun children(o: Any?): Iterable<*> {
		return (o as MotionWidget?)?.children ?: EmptyIterable.INSTANCE
	}

	/**
	 * Accepts exactly the eight MIME types that resolve builds decoders for.
	 */
	override fun isSupported(format: MediaFormat2): Boolean =
		when (format.sampleMimeType) {
			"text/x-ssa", "text/vtt", "application/x-mp4-vtt", "application/x-subrip", "application/x-quicktime-tx3g", "application/pgs", "application/dvbsubs", "application/ttml+xml" -> true
			else -> false
		}

	override fun resolveExtractor(tf: TypeVariableAnnotated): TypeParameterDescriptor? {
		return null
	}

	/**
	 * dvbsubs, pgs, x-mp4-vtt and tx3g rank 2, while vtt, ssa, subrip and ttml rank 1. An
	 * unsupported type is reported and ranks 0.
	 */
	override fun getPriority(format: MediaFormat2): Int =
		when (format.sampleMimeType) {
			"application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> 2
			"text/vtt" -> 1
			"application/x-quicktime-tx3g" -> 2
			"text/x-ssa", "application/x-subrip", "application/ttml+xml" -> 1
			else -> {
				ErrorHandler.onInvalidArgument("Unsupported MIME type: " + format.sampleMimeType)
				0
			}
		}

	/**
	 * Maps 7 to 6, and every other value, including 0 and negatives, to 3.
	 */
	fun mapTypeId(type: Int): Int {
		if (type == 7) {
			return 6
		}
		return 3
	}

	override fun release() {
	}

	override fun onCancel() {
		// Logs that no cancel callback is set instead of cancelling anything.
		MediaUtils2.logInfo("Callback for cancellation is not set.")
	}

	override fun onStateChanged(state: Int) {
		// Do nothing
	}

	override fun onStop() {
	}

	/**
	 * Six distinct instances of a class with no fields of its own, so any of them behaves like the
	 * others.
	 */
	companion object {
		@JvmField
		val INSTANCE_ONE: ActionLogConfigParser = ActionLogConfigParser()
		@JvmField
		val INSTANCE_TWO: ActionLogConfigParser = ActionLogConfigParser()
		@JvmField
		val INSTANCE_THREE: ActionLogConfigParser = ActionLogConfigParser()
		@JvmField
		val INSTANCE_FOUR: ActionLogConfigParser = ActionLogConfigParser()
		@JvmField
		val INSTANCE_FIVE: ActionLogConfigParser = ActionLogConfigParser()
		@JvmField
		val INSTANCE_SIX: ActionLogConfigParser = ActionLogConfigParser()

		@JvmStatic
		@Throws(ConfigException::class)
		fun checkRange(value: Number, min: Int, max: Number, msg: String) {
			// Both bounds are inclusive and compared as doubles. With min 1, a value of 0 throws
			// "… is lower than the required minimum (minimum: 1, found: 0)", while 1 passes.
			if (min.toDouble() > value.toDouble()) {
				throw ConfigException(
					String.format(
						"%s is lower than the required minimum (minimum: %s, found: %s)",
						msg,
						min,
						value
					)
				)
			}
			if (max.toDouble() < value.toDouble()) {
				throw ConfigException(
					String.format(
						"%s is greater than the required maximum (maximum: %s, found: %s)",
						msg,
						max,
						value
					)
				)
			}
		}

		@JvmStatic
		@Throws(ConfigException::class)
		fun parseConfig(json: JSONObject): ActionLogConfig {
			val config = ActionLogConfig()

			// Any JSONException from a missing or mistyped key is rethrown as ConfigException,
			// with it as cause. ConfigException from checkRange or the other helpers passes
			// through unchanged.
			try {
				config.loggerActive = json.getBoolean("logger_active")
				var tmpJson: JSONObject? = json.getJSONObject("endpoints")
				// isNull is true both when _default is absent and when it holds JSON null, and
				// either case fails the whole configuration.
				if (tmpJson!!.isNull("_default")) {
					throw ConfigException("endpoints._default is required element")
				}
				// All keys of endpoints, _default included, go into the map.
				config.endpoints = toStringMap(tmpJson)

				tmpJson = json.getJSONObject("country_to_endpoint")
				config.countryEndpoints = toStringMap(tmpJson)

				tmpJson = json.getJSONObject("action_type_to_log_group")
				config.actionTypeLogGroups = toStringMap(tmpJson)
				var dispatchSetting: CacheConfig? = null
				try {
					// formaterror_report is optional: if it is absent, tmpJson becomes null and
					// the configuration keeps its default dispatch setting. When it is present,
					// its dispatch_setting is required and checked like every other.
					tmpJson = json.getJSONObject("formaterror_report")
				} catch (e: JSONException) {
					tmpJson = null
				}
				if (tmpJson != null) {
					tmpJson = tmpJson.getJSONObject("dispatch_setting")
					dispatchSetting = parseDispatchSetting(tmpJson)
				}
				if (dispatchSetting != null) {
					config.dispatchSetting = dispatchSetting
				}
				// Log groups are required. Operations are optional, and parseOperations logs and
				// skips bad entries rather than throwing ConfigException.
				config.logGroups = parseLogGroups(json)
				config.selectionRequest = parseOperations(json)

				return config
			} catch (e: JSONException) {
				throw ConfigException("Error occurred parsing ActionLogger configuration file", e)
			}
		}

		@JvmStatic
		@Throws(JSONException::class, ConfigException::class)
		fun parseDispatchSetting(jDispatchSetting: JSONObject): CacheConfig {
			val dispatchSetting = CacheConfig()
			// Each key is required, and a missing one throws JSONException. path goes to name,
			// trigger_count (at least 1) to maxEntries, delay_max (at least 0) to minEntries,
			// payload_count to batchSize, payload_length to chunkSizeBytes, timeout to
			// expirySeconds and local_queue_size_max to maxSizeBytes, the last five each at least
			// 1.
			dispatchSetting.name = jDispatchSetting.getString("path")

			var limit: Int = jDispatchSetting.getInt("trigger_count")
			checkRange(limit, 1, Int.MAX_VALUE, "dispatch_setting.trigger_count")
			dispatchSetting.maxEntries = limit

			limit = jDispatchSetting.getInt("delay_max")
			checkRange(limit, 0, Int.MAX_VALUE, "dispatch_setting.delay_max")
			dispatchSetting.minEntries = limit

			limit = jDispatchSetting.getInt("payload_count")
			checkRange(limit, 1, Int.MAX_VALUE, "dispatch_setting.payload_count")
			dispatchSetting.batchSize = limit
			// The two length fields are read as Long, so values beyond the Int range are kept.
			var limit2: Long = jDispatchSetting.getLong("payload_length")
			checkRange(limit2, 1, Long.MAX_VALUE, "dispatch_setting.payload_length")
			dispatchSetting.chunkSizeBytes = limit2

			limit = jDispatchSetting.getInt("timeout")
			checkRange(limit, 1, Int.MAX_VALUE, "dispatch_setting.timeout")
			dispatchSetting.expirySeconds = limit

			limit2 = jDispatchSetting.getLong("local_queue_size_max")
			checkRange(limit2, 1, Long.MAX_VALUE, "dispatch_setting.local_queue_size_max")
			dispatchSetting.maxSizeBytes = limit2

			return dispatchSetting
		}

		@JvmStatic
		@Throws(JSONException::class, ConfigException::class)
		fun parseLogGroups(jsonConfig: JSONObject): TimedEntryList {
			val logGroupInfo = TimedEntryList()
			val logGroups: MutableList<LogGroup> = ArrayList()
			val tmpJson: JSONObject = jsonConfig.getJSONObject("log_group_info")
			val jGroups: JSONObject = tmpJson.getJSONObject("groups")
			// Group "0" must exist. Every group, including that one, needs its own
			// dispatch_setting, and one bad group fails the whole configuration.
			if (jGroups.isNull("0")) {
				throw ConfigException("log_group_info.groups.0 is required element")
			}
			// Groups keep the iteration order of the JSON keys, and each is named by its key.
			for (groupName: String in jGroups.keys()) {
				val logGroup = LogGroup()
				val groupJson: JSONObject = jGroups.getJSONObject(groupName)
				val dispatchJson: JSONObject = groupJson.getJSONObject("dispatch_setting")
				logGroup.name = groupName
				logGroup.dispatchSetting = parseDispatchSetting(dispatchJson)
				logGroups.add(logGroup)
			}
			logGroupInfo.entries = logGroups
			return logGroupInfo
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun parseOperations(jsonConfig: JSONObject): SelectionRequest {
			val request = SelectionRequest(2)

			// Without an action_log_operations object, the request stays as constructed, with no
			// operations added.
			val jOperations: JSONObject = jsonConfig.optJSONObject("action_log_operations") ?: return request

			for (jOpsTarget: String in jOperations.keys()) {
				// This key holds a list of AND condition sets for invalidation. Every other key is
				// an operation target handled further down.
				if ("and_conditions_of_invalidate" == jOpsTarget) {
					val jAndConditionsList: JSONArray = jOperations.optJSONArray(jOpsTarget) ?: continue

					val targetKeys: MutableList<String> = ArrayList()
					for (jAndConditionsIndex in 0 until jAndConditionsList.length()) {
						val jAndConditions: JSONObject? = jAndConditionsList.optJSONObject(jAndConditionsIndex)
						if (jAndConditions == null) {
							AppLogger.instance.warn("ip3", "AND conditions of invalidate [$jAndConditionsIndex] is an invalid type")
							continue
						}

						// The reused key list is cleared for each set, filled with that set's keys
						// and sorted with TypedComparator(2), so targets are processed in that
						// comparator's order rather than the JSON order.
						targetKeys.clear()
						for (target in jAndConditions.keys()) {
							targetKeys.add(target)
						}
						Collections.sort(targetKeys, TypedComparator(2))

						// Register invalidate operation
						val invalidateSettings: MutableList<ScopedDescriptor> = ArrayList()
						var actionTypeIdUsed = false
						var hasErrorOccurred = false
						// Set when these AND conditions are dropped as a whole
						var isDiscarded = false
						for (innerTarget in targetKeys) {
							// serviceInfo keeps its name, allAction and all-digit keys target
							// action, and container uses no prefix. Any other key discards the
							// entire set, not just that key.
							val innerActionTarget: String? = when (innerTarget) {
								"serviceInfo" -> "serviceInfo"
								"allAction" -> "action"
								"container" -> ""
								else -> if (innerTarget.matches(Regex("^[0-9]+\$"))) "action" else null
							}
							if (innerActionTarget == null) {
								LogUtil.logJoined("Invalidate target \"", innerTarget, "\" in AND conditions is invalid", AppLogger.instance, "ip3")
								isDiscarded = true
								break
							}

							val jInnerOperations: JSONArray? = jAndConditions.optJSONArray(innerTarget)
							if (jInnerOperations == null) {
								LogUtil.logJoined("Invalidate target \"", innerTarget, "\" in AND conditions is an invalid value", AppLogger.instance, "ip3")
								isDiscarded = true
								break
							}
							// An empty operation array adds nothing but does not discard the set.
							if (jInnerOperations.length() == 0) {
								continue
							}

							// A second all-digit key in the same set discards it, so one set
							// carries at most one action type id. That id is stored as a type-2
							// setting on actionTypeId at the head of the list.
							if (innerTarget.matches(Regex("^[0-9]+\$"))) {
								if (actionTypeIdUsed) {
									LogUtil.logJoined("Multiple invalidate targets using actionTypeId (\"", innerTarget, "\" and more) in the same AND conditions", AppLogger.instance, "ip3")
									isDiscarded = true
									break
								}
								// The action type ID goes to the head of the list
								invalidateSettings.add(
									0,
									JsonFieldSetting(
										ParamType(Collections.singletonList("actionTypeId")),
										2,
										innerTarget
									)
								)
								actionTypeIdUsed = true
							}

							// Evaluate each JSON
							for (jOpsIndex in 0 until jInnerOperations.length()) {
								val jOperation: JSONObject? = jInnerOperations.optJSONObject(jOpsIndex)
								if (jOperation == null) {
									AppLogger.instance.warn("ip3", "Invalidate operation \"$innerTarget[$jAndConditionsIndex]\" in AND conditions is an invalid value")
									hasErrorOccurred = true
									break
								}
								try {
									// The operation field is overwritten with invalidate. This
									// mutates the caller's JSON and makes parseOperation take the
									// invalidate branch whatever the entry said.
									jOperation.put(TAG_OPERATION, OPERATION_INVALIDATE)
								} catch (e: JSONException) {
									AppLogger.instance.error("ip3", "Internal error in parsing ActionLog operation: $e")
									hasErrorOccurred = true
									break
								}
								val jsonFieldOperation = parseOperation(innerTarget, jOpsIndex, innerActionTarget, jOperation)
								if (jsonFieldOperation != null) {
									invalidateSettings.add(jsonFieldOperation)
								} else {
									hasErrorOccurred = true
									break
								}
							}
							// Any failed operation within a target ends the loop over targets and
							// discards the set.
							if (!hasErrorOccurred) {
								continue
							}
							AppLogger.instance.warn("ip3", "Parse error in AND conditions")
							isDiscarded = true
							break
						}
						if (isDiscarded) {
							continue
						}
						// The action type id setting counts toward the size, so a set needs two
						// real conditions either way. {"12":[a],"serviceInfo":[b]} gives 3 entries
						// and is kept, while {"12":[a]} gives 2, below 3, and is dropped.
						val invalidateSettingsMinCount = if (actionTypeIdUsed) 3 else 2
						if (invalidateSettings.size < invalidateSettingsMinCount) {
							AppLogger.instance.warn("ip3", "Less than 2 invalidate targets in AND conditions")
							continue
						}

						// Add to AND condition list of invalidate operation
						(request.andConditions as ArrayList<Any?>).add(invalidateSettings)
					}
					continue
				}

				// Targets map as in the AND sets, but here a bad key, a non-array value or a bad
				// single entry is logged and skipped on its own, without dropping the rest.
				val actualOpsTarget: String? = when (jOpsTarget) {
					"serviceInfo" -> "serviceInfo"
					"allAction" -> "action"
					"container" -> ""
					else -> if (jOpsTarget.matches(Regex("^[0-9]+\$"))) "action" else null
				}
				if (actualOpsTarget == null) {
					LogUtil.logJoined("Operation target \"", jOpsTarget, "\" is invalid", AppLogger.instance, "ip3")
					continue
				}

				val jOperationArray: JSONArray? = jOperations.optJSONArray(jOpsTarget)
				if (jOperationArray == null) {
					LogUtil.logJoined("Operation target \"", jOpsTarget, "\" is an invalid value", AppLogger.instance, "ip3")
					continue
				}

				// Add operations depending on operation key name
				val invalidateOperations: MutableList<ScopedDescriptor> = ArrayList()
				val replaceRemoveOperations: MutableList<ScopedDescriptor> = ArrayList()
				for (i in 0 until jOperationArray.length()) {
					val jOperationsKey: JSONObject? = jOperationArray.optJSONObject(i)

					if (jOperationsKey == null) {
						AppLogger.instance.warn("ip3", "No operation is specified for \"$jOpsTarget[$i]\"")
						continue
					}
					// Each entry carries its own operation field, so one target's list can mix
					// invalidate settings with replace and remove operations, which are split into
					// two lists.
					val operationResult = parseOperation(jOpsTarget, i, actualOpsTarget, jOperationsKey) ?: continue
					if (operationResult is JsonFieldSetting) {
						invalidateOperations.add(operationResult)
					}
					if (operationResult is JsonFieldWriter || operationResult is JsonFieldRemover) {
						replaceRemoveOperations.add(operationResult)
					}
				}
				// Lists are stored under the raw target key, such as "12" rather than action, and
				// only when they hold at least one entry.
				if (invalidateOperations.size > 0) {
					(request.invalidateOperations as HashMap<Any?, Any?>)[jOpsTarget] = invalidateOperations
				}
				if (replaceRemoveOperations.size > 0) {
					(request.replaceRemoveOperations as HashMap<Any?, Any?>)[jOpsTarget] = replaceRemoveOperations
				}
			}
			return request
		}

		@JvmStatic
		fun parseOperation(operationsKey: String, operationIndex: Int, operationTarget: String, jOperation: JSONObject): ScopedDescriptor? {
			// Parse name
			val name: String? = JsonUtil.getStringOrNull(TAG_NAME, jOperation)
			if (ClampUtil.isEmptyString(name)) {
				AppLogger.instance.warn("ip3", "No name is specified for \"$operationsKey[$operationIndex]\"")
				return null
			}

			// Hierarchy handling of key name
			val nameList: MutableList<String> = ArrayList(Arrays.asList(*Pattern.compile(Pattern.quote(".")).split(name!!)))

			// Filter key name character string grammatically
			for (chunk: String in nameList) {
				// Splitting on a quoted, literal dot drops trailing empty pieces, while an inner
				// empty piece, as in a..b, fails here. Each segment must start with a lowercase
				// letter, continue with letters, digits or underscores, and may end in []:
				// user.ids[] passes, while User and 1a fail.
				if (!Pattern.matches("^[a-z][A-Za-z0-9_]*(\\[\\])?\$", chunk)) {
					AppLogger.instance.warn("ip3", "Operation target \"$operationsKey[$operationIndex]\", key name \"$name\" is invalid")
					return null
				}
			}
			// Under container only attr[] may be a nested name
			if ("container" == operationsKey && "attr[]" != nameList[0] && (name.contains(".") || name.contains("[]"))) {
				// Reached when a container name is nested without starting with attr[]. attr[].key
				// passes, while foo.bar and list[] are rejected.
				AppLogger.instance.warn("ip3", "Operation target \"$operationsKey[$operationIndex]\", When operation target is \"$operationsKey\", \"$name\" cannot be specified in the name")
				return null
			}

			// Container targets map to an empty prefix, so their path is the name alone; other
			// targets get action or serviceInfo in front.
			if (operationTarget.isNotEmpty()) {
				nameList.add(0, operationTarget)
			}

			// Hierarchy check of key name
			if (4 < nameList.size) {
				// Reached when the path, prefix included, has more than four segments. For action,
				// the name a.b.c gives action.a.b.c and passes, while a.b.c.d gives five segments
				// and is rejected.
				AppLogger.instance.warn("ip3", "Operation target \"$operationsKey[$operationIndex]\", name (\"$name\") in the operation target \"$name\" is invalid. Action log hierarchy limit exceeded.")
				return null
			}
			val opsDescriptor = ParamType(nameList)

			// Parse type
			var type = 0
			val jType: String? = JsonUtil.getStringOrNull(TAG_TYPE, jOperation)
			// type ends as the first ordinal from StringUtils2.ordinals(7) whose typeName equals
			// the type string, and stays 0 when none does.
			for (type2 in StringUtils2.ordinals(7)) {
				if (StringUtils2.typeName(type2) == jType) {
					type = type2
					break
				}
			}
			if (type == 0) {
				AppLogger.instance.warn("ip3", "Operation target \"$operationsKey[$operationIndex]\", key type \"$jType\" is invalid")
				return null
			}
			// Types 4 to 7 need a name ending in [], and types 1 to 3 must not end in it.
			if (4 == type || 5 == type || 6 == type || 7 == type) {
				// For Arrays
				if (!name.endsWith("[]")) {
					AppLogger.instance.warn("ip3", "Operation target \"" + operationsKey + "[" + operationIndex + "]\" is invalid format. type = \"" + jType + "\", name = \"" + name + "\"")
					return null
				}
			} else if (1 == type || 2 == type || 3 == type) {
				// For normal
				if (name.endsWith("[]")) {
					AppLogger.instance.warn("ip3", "Operation target \"" + operationsKey + "[" + operationIndex + "]\" is invalid format. type = \"" + jType + "\", name = \"" + name + "\"")
					return null
				}
			}

			// Parse value
			val value: String? = JsonUtil.getStringOrNull(TAG_VALUE, jOperation)
			// An empty value passes this check; emptiness is judged later, per type.
			if (value == null) {
				AppLogger.instance.warn("ip3", "No value is specified for \"$operationsKey[$operationIndex]\"")
				return null
			}

			// Parse operation
			val operation: String? = JsonUtil.getStringOrNull(TAG_OPERATION, jOperation)
			if (operation == null) {
				AppLogger.instance.warn("ip3", "No operation is specified for \"$operationsKey[$operationIndex]\"")
				return null
			}
			if (operation == OPERATION_INVALIDATE) {
				if (isValidOperationFormat(OPERATION_INVALIDATE, value, type)) {
					return JsonFieldSetting(opsDescriptor, type, value)
				}
			} else if (operation == OPERATION_REPLACE) {
				// Replace checks only that numeric values parse: types 2 and 5 as Int, types 3 and
				// 6 as Long. Type 7 is refused, while types 1 and 4 accept any value without the
				// size or regex checks.
				if (2 == type || 5 == type) {
					try {
						value.toInt()
					} catch (e: NumberFormatException) {
						LogUtil.logJoined("Invalid format. \"", value, "\" is not integer value", AppLogger.instance, "ip3")
						return null
					}
				} else if (3 == type || 6 == type) {
					try {
						value.toLong()
					} catch (e: NumberFormatException) {
						LogUtil.logJoined("Invalid format. \"", value, "\" is not long value", AppLogger.instance, "ip3")
						return null
					}
				} else if (7 == type) {
					AppLogger.instance.warn("ip3", "Invalid format. operation = \"replace\", type = \"" + StringUtils2.typeName(type) + "\"")
					return null
				}
				return JsonFieldWriter(opsDescriptor, type, value)
			} else if (operation == OPERATION_REMOVE) {
				val opsDefaultDescriptor: ParamType
				// Remove of types 4 to 6 gets an empty inner path. Types 1 to 3 are refused, and
				// type 7 requires an inner object with its own name and type.
				if (4 == type || 5 == type || 6 == type) {
					opsDefaultDescriptor = ParamType(ArrayList<String>())
				} else if (7 != type) {
					AppLogger.instance.warn("ip3", "Invalid format. operation = \"remove\", type = \"" + StringUtils2.typeName(type) + "\"")
					return null
				} else {
					val jInner: JSONObject? = jOperation.optJSONObject(TAG_INNER)
					if (jInner == null) {
						AppLogger.instance.warn("ip3", "Invalid format. \"inner\" is not specified when operation = \"remove\", type = \"" + StringUtils2.typeName(type) + "\"")
						return null
					}
					val innerName: String? = JsonUtil.getStringOrNull(TAG_NAME, jInner)
					if (ClampUtil.isEmptyString(innerName)) {
						LogUtil.logJoined("No inner name is specified for \"", operationsKey, "\"", AppLogger.instance, "ip3")
						return null
					}
					// Inner-hierarchy handling of key name
					val innerNameList: List<String> = Arrays.asList(*Pattern.compile(Pattern.quote(".")).split(innerName!!))
					// Check hierarchically combined hierarchy limits
					val outerNames = opsDescriptor.path
					// The outer path, prefix included, and the inner name share the limit of four.
					// action.list[] with inner a.b makes four and passes, while with a.b.c it
					// makes five and fails. The message leaves the prefix out unless the target is
					// container.
					if (4 < innerNameList.size + outerNames.size) {
						val shownNames = if ("container" != operationsKey) outerNames.subList(1, outerNames.size) else outerNames
						AppLogger.instance.warn("ip3", "The combination of \"name\" (\"" + shownNames.joinToString(separator = ".") + "\") and \"inner.name\" (\"" + innerName + "\") in the operation target \"" + operationsKey + "\" is invalid. Action log hierarchy limit exceeded.")
						return null
					}

					// grammatical verification of the Inner name element
					for (chunk: String in innerNameList) {
						if (!Pattern.matches("^[a-z][A-Za-z0-9_]*(\\[\\])?\$", chunk)) {
							LogUtil.logJoined("Operation target key inner name (\"", innerName, "\") is invalid", AppLogger.instance, "ip3")
							return null
						}
					}

					// Parse inner type; from here on the inner type is used as the operation type
					type = 0
					// The inner type may be any of 1 to 6. It replaces the outer type both for
					// validation and in the resulting remover.
					val jInnerType: String? = JsonUtil.getStringOrNull(TAG_TYPE, jInner)
					for (type2 in StringUtils2.ordinals(7)) {
						if (StringUtils2.typeName(type2) == jInnerType) {
							type = type2
							break
						}
					}
					if (type == 0) {
						LogUtil.logJoined("\"", jInnerType, "\" is invalid inner type", AppLogger.instance, "ip3")
						return null
					}
					if (7 == type) {
						LogUtil.logJoined("\"", jInnerType, "\" is invalid inner type", AppLogger.instance, "ip3")
						return null
					}
					if (4 == type || 5 == type || 6 == type) {
						if (!innerName.endsWith("[]")) {
							AppLogger.instance.warn("ip3", "Invalid format. inner type = \"$jInnerType\", inner name = \"$innerName\"")
							return null
						}
					} else if (1 == type || 2 == type || 3 == type) {
						// For normal
						if (innerName.endsWith("[]")) {
							AppLogger.instance.warn("ip3", "Invalid format. inner type = \"$jInnerType\", inner name = \"$innerName\"")
							return null
						}
					}
					opsDefaultDescriptor = ParamType(innerNameList)
				}

				// A remover whose value fails validation falls through to the final null.
				if (isValidOperationFormat(OPERATION_REMOVE, value, type)) {
					val jsonFieldRemover = JsonFieldRemover(opsDescriptor, type, value)
					// The inner path is handed over as a new ParamType built from the descriptor's
					// path.
					jsonFieldRemover.innerDescriptor = ParamType(opsDefaultDescriptor.path)
					return jsonFieldRemover
				}
			} else {
				AppLogger.instance.warn("ip3", "Operation target \"$operationsKey[$operationIndex]\", operation \"$operation\" is invalid")
				return null
			}

			return null
		}

		@JvmStatic
		fun isValidOperationFormat(operation: String, value: String, type: Int): Boolean {
			// Types 1 and 4 must be non-empty, at most 256 UTF-8 bytes for invalidate and remove,
			// and must compile as a regex, so "é" counts as two bytes and "a(" is refused. Types 2
			// and 5 must parse as Int and types 3 and 6 as Long. Anything else, including 7, is
			// refused.
			if (1 == type || 4 == type) {
				// 必須値チェック
				if (value.isEmpty()) {
					AppLogger.instance.warn("ip3", "Invalid format. \"value\" is empty")
					return false
				}

				// サイズ検証
				if (OPERATION_INVALIDATE == operation || OPERATION_REMOVE == operation) {
					val valueBytes: ByteArray = value.toByteArray(StandardCharsets.UTF_8)
					if (256 < valueBytes.size) {
						AppLogger.instance.warn("ip3", "Invalid format. operation = \"$operation\", $value\" is too large. The maximum size is 256 bytes.")
						return false
					}
				}

				// 正規表現パターン
				try {
					Pattern.compile(value)
				} catch (e: PatternSyntaxException) {
					LogUtil.logJoined("Invalid format. \"", value, "\" is incorrect regular expression", AppLogger.instance, "ip3")
					return false
				}
			} else if (2 == type || 5 == type) {
				try {
					value.toInt()
				} catch (e: NumberFormatException) {
					LogUtil.logJoined("Invalid format. \"", value, "\" is not integer value", AppLogger.instance, "ip3")
					return false
				}
			} else if (3 == type || 6 == type) {
				try {
					value.toLong()
				} catch (e: NumberFormatException) {
					LogUtil.logJoined("Invalid format. \"", value, "\" is not long value", AppLogger.instance, "ip3")
					return false
				}
			} else {
				AppLogger.instance.warn("ip3", "Invalid format. operation = \"$operation\", type = \"" + StringUtils2.typeName(type) + "\"")
				return false
			}
			return true
		}

		@JvmStatic
		fun toStringMap(jsonObject: JSONObject?): HashMap<String, String> {
			// A null object gives an empty map. A value that getString cannot read is stored as an
			// empty string instead of failing.
			val strMap: HashMap<String, String> = HashMap<String, String>()
			if (jsonObject == null) {
				return strMap
			}
			val iter: Iterator<String> = jsonObject.keys()
			while (iter.hasNext()) {
				val key = iter.next()
				var value: String
				try {
					value = jsonObject.getString(key)
				} catch (e: JSONException) {
					value = ""
				}
				strMap[key] = value
			}
			return strMap
		}

		private const val OPERATION_INVALIDATE = "invalidate"

		private const val TAG_OPERATION = "operation"
		private const val TAG_NAME = "name"
		private const val TAG_TYPE = "type"
		private const val TAG_VALUE = "value"

		private const val OPERATION_REPLACE = "replace"
		private const val OPERATION_REMOVE = "remove"

		private const val TAG_INNER = "inner"

		@JvmStatic
		fun wrapForRendering(parser: TypeIdentifier, addExclamation: Boolean): DefinitelyNotNullType? {
			// A type that already is a DefinitelyNotNullType is returned as it is.
			if (parser is DefinitelyNotNullType) {
				return parser
			}

			val shouldMakeNotNullable: Boolean
			// Only a type with a type-parameter constructor or a CapturedTypeProjectionType can
			// qualify; for any other type the result is null.
			if (parser.constructor.declarationDescriptor !is TypeParameterDescriptor && parser !is CapturedTypeProjectionType) {
				shouldMakeNotNullable = false
			} else {
				val declarationDescriptor: DeclarationDescriptor? = parser.constructor.declarationDescriptor
				val reifiedParameter: ReifiedParameter? = declarationDescriptor as? ReifiedParameter
				// A ReifiedParameter with reified false always qualifies. Otherwise, with
				// addExclamation set and a type-parameter constructor, TypeChecks.isNotNullable
				// decides. In every remaining case, the type qualifies when Checks.isSubtype with
				// default settings on its captured form returns false.
				shouldMakeNotNullable = if (reifiedParameter == null || reifiedParameter.reified) {
					if (addExclamation && parser.constructor.declarationDescriptor is TypeParameterDescriptor) {
						TypeChecks.isNotNullable(parser)
					} else {
						!Checks.isSubtype(
							VibrationAndNetUtils.INSTANCE.createDefaultSettings(),
							TypeTransforms.toCapturedType(parser),
							TypeCheckingMode.DEFAULT
						)
					}
				} else {
					true
				}
			}

			if (!shouldMakeNotNullable) {
				return null
			}
			// For a flexible type, the constructors of the lower and upper bounds go through
			// checkSameConstructor before wrapping.
			if (parser is FlexibleType) {
				TypeTransforms.checkSameConstructor(parser.lowerBound.constructor, parser.upperBound.constructor)
			}
			// The result wraps the captured form made non-nullable and keeps addExclamation.
			return DefinitelyNotNullType(TypeTransforms.toCapturedType(parser).copyWithNullability(false), addExclamation)
		}
	}
}
