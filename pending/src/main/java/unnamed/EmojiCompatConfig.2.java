/*
 * Serves as a multi-role adapter: one object implements many callback interfaces, and each method
 * reads the shared `target` field as whatever single type that method needs. Most methods are thin
 * forwards to that target: clip metadata getters, a lock, a job runner, a logger cache, a
 * key-value map and a UI fragment. Three methods carry real logic. readElementData and
 * readUnsignedElement are fed element ids and contents while a ProgressiveExtractor parses EBML
 * data; they fill in the current track, cue lists and timing fields, and split laced blocks into
 * samples. decodeAztec turns a sampled module grid into error-corrected codewords, then into bytes
 * and text, using the five static tables.
 */
package unnamed;

import java.util.function.Consumer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.util.SparseArray;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

/**
 * The rest of EmojiCompatConfig: the roles that wait for classes that exist nowhere (settings and
 * slider listeners, a Matroska element reader, an Aztec decoder, the job list's abort result
 * that nothing creates, library copies of kotlin-reflect, appcompat and emoji2 internals). The
 * terms-of-use, page-title and clip rename roles stand in EmojiCompatConfig.java; the framing
 * frame colour and opacity (applySetting of the framing options) stand in CallbackRouter.java,
 * whose kind 29 is the framing dialog's OptionList.
 *
 * Each interface method casts `target` to the one type it needs, so an instance only works for the
 * methods that match what was stored in `target`. `kind` picks the branch in the slider methods
 * and in toString.
 */
public class EmojiCompatConfig implements TermsOfUseListener, SettingsListener, LogSink, SliderCallback, OverlayPresenter, ResultCallback9, StreamWriter, Lock2, Resolver, Callback2, Observer3, PositionProvider, Consumer, NamedType, DeviceInfo, OptionList {

    /**
     * Thirty-two entries, indexed by a 5-bit code in decodeAztec. Entries starting with "CTRL_"
     * are never appended to the text: the character at index 5 picks the next table and the
     * character at index 6 separates a latch ('L') from a one-character shift. For example,
     * "CTRL_LL" gives table 2 as a latch.
     */
    public static final String[] ALPHA_UPPER_TABLE = {"CTRL_PS", " ", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "CTRL_LL", "CTRL_ML", "CTRL_DL", "CTRL_BS"};
    /**
     * Same layout as the upper table. Code 28, "CTRL_US", has 'U' at index 5, so it falls to the
     * default next table 1, and 'S' makes it a shift rather than a latch.
     */
    public static final String[] ALPHA_LOWER_TABLE = {"CTRL_PS", " ", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k",
            "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "CTRL_US", "CTRL_ML", "CTRL_DL", "CTRL_BS"};
    /**
     * The octal escapes give single control characters. Code 29, "CTRL_UL", latches back to table
     * 1, and code 30, "CTRL_PL", latches to table 5.
     */
    public static final String[] CONTROL_CHAR_TABLE = {"CTRL_PS", " ", "\1", "\2", "\3", "\4", "\5", "\6", "\7", "\b", "\t", "\n",
            "\13", "\f", "\r", "\33", "\34", "\35", "\36", "\37", "@", "\\", "^", "_", "`", "|", "~", "\177",
            "CTRL_LL", "CTRL_UL", "CTRL_PL", "CTRL_BS"};
    /**
     * Entry 0 is empty, so its code appends nothing. Codes 2 to 5 append two characters at once.
     * The only control entry, "CTRL_UL" at code 31, latches to table 1.
     */
    public static final String[] PUNCTUATION_TABLE = {"", "\r", "\r\n", ". ", ", ", ": ", "!", "\"", "#", "$", "%", "&", "'", "(",
            ")", "*", "+", ",", "-", ".", "/", ":", ";", "<", "=", ">", "?", "[", "]", "{", "}", "CTRL_UL"};
    /**
     * Holds only 16 entries, so it fits a 4-bit code. decodeAztec reads 4-bit codes only while the
     * current table number is 4.
     */
    public static final String[] NUMERIC_TABLE = {"CTRL_PS", " ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ",", ".",
            "CTRL_UL", "CTRL_US"};

    /**
     * Built with kind 2 and a null target. Methods that only return constants work on it, and
     * toString falls back to Object.toString. Any method that dereferences the cast target fails
     * with a NullPointerException.
     */
    public static final EmojiCompatConfig DEFAULT_INSTANCE = new EmojiCompatConfig(2);
    /**
     * Final, and set only by the constructors: either the value passed in, or 10 for the list
     * constructor. Only the slider methods and toString read it.
     */
    public final int kind;
    /**
     * Public and untyped. Callers assign it after construction, and decodeAztec overwrites it with
     * its detector result.
     */
    public Object target;

    /**
     * Leaves target null. Callers must assign a target of the right type before calling any method
     * that casts it.
     */
    public EmojiCompatConfig(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 10 and keeps the given list as the target. getItems hands this list back as
     * is.
     */
    public EmojiCompatConfig(List items) {
        this.kind = 10;
        this.target = items;
    }

    /**
     * Writes into config.target, which must already be a HashMap, keyed by key.name. A second
     * value under the same name replaces the first. loadValue reads entries back with the same
     * key.
     */
    public static void storeValue(EmojiCompatConfig config, StorageKey key, Object value) {
        ((HashMap) config.target).put(key.name, value);
    }

    // Reads length bits starting at start, most significant bit first.
    public static int readBits(boolean[] bits, int start, int length) {
        // Example: bits {true, false, true} with start 0 and length 3 shift to 1, then 2, then 5.
        // Length 0 returns 0. Lengths above 31 push the earliest bits out of the int.
        int result = 0;
        for (int i = start; i < start + length; i++) {
            result <<= 1;
            if (bits[i]) {
                result |= 1;
            }
        }
        return result;
    }

    /**
     * Hands the list straight to the JobRunner target with the IMPORT job type.
     */
    @Override
    public void startImport(ArrayList list) {
        ((JobRunner) this.target).start(JobListType.IMPORT, list);
    }

    /**
     * Returns the clip metadata's dateCreated string, not a separate name field.
     */
    @Override
    public String getName() {
        return ((LocalClipMetadata) this.target).dateCreated;
    }

    @Override
    public void onBooleanSettingSet(SettingKey settingKey, boolean enabled) {
        // The framing setting is fetched from slot 11 and changed before the controller is told.
        // That way, the refresh and update at the end see the new on/off value.
        MonitorFragment fragment = (MonitorFragment) this.target;
        FramingSetting setting = (FramingSetting) fragment.controller.settings.getSetting(11);
        int ordinal = settingKey.ordinal();
        // Ordinal 2 sets the primary option and sends event 118. Ordinal 3 sets the secondary
        // option and sends event 119. Any other ordinal changes nothing but still reaches the
        // refresh below.
        if (ordinal != 2) {
            if (ordinal == 3) {
                OnOffValue value = OnOffValue.of(enabled);
                setting.secondaryOption = value;
                fragment.presenter.updateSecondaryOption(setting);
                AnalyticsEvent event = fragment.analytics.tracker.newEvent();
                event.eventId = 119;
                event.flag = enabled;
                event.send();
            }
        } else {
            OnOffValue value = OnOffValue.of(enabled);
            setting.primaryOption = value;
            fragment.presenter.updatePrimaryOption(setting);
            AnalyticsEvent event = fragment.analytics.tracker.newEvent();
            event.eventId = 118;
            event.flag = enabled;
            event.send();
        }
        // Runs for every ordinal. The framing feature is refreshed first and then given the
        // setting object changed above.
        MonitorController controller = fragment.controller;
        MonitorFeature feature = MonitorFeature.FRAMING;
        controller.refreshFeature(feature);
        fragment.controller.updateFeature(feature, setting);
    }

    /**
     * Always reports version 1, whatever the target.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Steps up by one only while the value is below 100. Kind 5 reports to a ShutterSpeedSpec
     * listener (kind 19, the background opacity, stands in EmojiCompatConfig.java).
     */
    @Override
    public void onStepUp(double value) {
        switch (this.kind) {
            case 5:
                // The 100 limit is checked on the raw value, before rounding. For example, 42.0
                // reports 43 to the listener, and 100.0 reports nothing. A null listener is
                // skipped quietly, and kinds other than 5 do nothing.
                if (value < 100.0) {
                    int next = MediaUtils.roundToInt(value) + 1;
                    IntListener listener = ((ShutterSpeedSpec) this.target).listener;
                    if (listener != null) {
                        listener.onValue(next);
                    }
                }
                return;
        }
    }

    /**
     * Deliberately does nothing, so the dispatcher gets no reaction from this role.
     */
    public void ignoreGesture(EventDispatcher eventDispatcher) {
    }

    /**
     * Keeps its progress in the extractor's state, trackIndex and sampleIndex fields. State 0
     * means a block header is still to be read, 1 means the lacing header is pending, and 2 means
     * samples are being written. If a call for the same element is repeated after an exception, it
     * continues from the saved state instead of re-reading bytes. Ids other than the block ids,
     * 165 and those in the switch throw a ParseException.
     */
    public void readElementData(int id, int contentSize, StreamInput input) throws ParseException {
        ProgressiveExtractor extractor = (ProgressiveExtractor) this.target;
        ElementReader elementReader = extractor.elementReader;
        SparseArray tracks = extractor.tracks;
        ParsableByteArray scratch = extractor.scratchBuffer;
        ParsableByteArray buffer = extractor.blockBuffer;
        // Ids 161 and 163 both hold block data. 163 writes every sample and reports each one with
        // its time. 161 only writes the sample data and keeps the returned sizes.
        if (id == 161 || id == 163) {
            if (extractor.state == 0) {
                // Reads the track number as a varint of at most 8 bytes. lastVarintLength records
                // how many bytes it took, so later size sums can subtract them from contentSize.
                extractor.trackIndex = (int) elementReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = elementReader.lastVarintLength;
                // Reset to Long.MIN_VALUE + 1 at the start of each block. This replaces any value
                // stored by case 155 of readUnsignedElement for the previous block.
                extractor.blockTimeBase = -9223372036854775807L;
                extractor.state = 1;
                // Empties the block buffer, so the header bytes read next start at data[0].
                buffer.reset(0);
            }
            TrackInfo track = (TrackInfo) tracks.get(extractor.trackIndex);
            // For a track number with no registered track, the rest of the element is skipped:
            // contentSize minus the varint bytes already consumed. The parser then returns to
            // state 0.
            if (track == null) {
                input.advancePeekPosition(contentSize - extractor.blockTrackNumberLength);
                extractor.state = 0;
                return;
            }
            // Calling getClass on the output works as a null check: a track without an output
            // throws a NullPointerException here.
            track.output.getClass();
            if (extractor.state == 1) {
                // Read the (possibly laced) block header.
                extractor.readBytes(input, 3);
                // Bits 1 and 2 of the flags byte give the lacing type. For example, flags 0x02
                // gives 1 (Xiph), 0x04 gives 2 (fixed) and 0x06 gives 3 (EBML).
                int lacing = (buffer.data[2] & 6) >> 1;
                if (lacing == 0) {
                    extractor.lacingCount = 1;
                    int[] sizes = extractor.lacingSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    extractor.lacingSizes = sizes;
                    // With no lacing there is a single sample. For example, contentSize 100 with a
                    // 1-byte track number gives 100 - 1 - 3 = 96.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
                } else {
                    extractor.readBytes(input, 4);
                    // The stored byte is the frame count minus one. So 0 means one frame and 255
                    // means 256 frames.
                    int count = (buffer.data[3] & 0xff) + 1;
                    extractor.lacingCount = count;
                    int[] sizes = extractor.lacingSizes;
                    if (sizes == null) {
                        sizes = new int[count];
                    } else if (sizes.length < count) {
                        // The array grows to the larger of double its length or the count needed.
                        // For example, length 4 needing 5 becomes 8, and length 4 needing 20
                        // becomes 20.
                        sizes = new int[Math.max(sizes.length * 2, count)];
                    }
                    extractor.lacingSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes plus a final smaller byte.
                            int sample = 0;
                            int total = 0;
                            int offset = 4;
                            int last;
                            int[] lacingSizes;
                            while (true) {
                                // Only the first lacingCount - 1 sizes are coded. The last one is
                                // derived from what remains once the loop ends.
                                last = extractor.lacingCount - 1;
                                lacingSizes = extractor.lacingSizes;
                                if (sample >= last) {
                                    break;
                                }
                                lacingSizes[sample] = 0;
                                while (true) {
                                    // Each size adds up bytes until one below 255 arrives. For
                                    // example, the bytes 255, 255, 10 give 520 and move offset
                                    // forward by three.
                                    int next = offset + 1;
                                    extractor.readBytes(input, next);
                                    int byteValue = buffer.data[offset] & 0xff;
                                    int size = extractor.lacingSizes[sample] += byteValue;
                                    if (byteValue != 255) {
                                        total += size;
                                        sample++;
                                        offset = next;
                                        break;
                                    }
                                    offset = next;
                                }
                            }
                            // The last size is whatever content remains after the track number,
                            // the header and lacing bytes (offset) and the earlier sizes (total).
                            lacingSizes[last] = contentSize - extractor.blockTrackNumberLength - offset - total;
                        } else {
                            if (lacing != 3) {
                                throw ParseException.create(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing: the first size is absolute, the following ones are signed differences.
                            int sample = 0;
                            int total = 0;
                            int offset = 4;
                            int last;
                            int[] lacingSizes;
                            while (true) {
                                last = extractor.lacingCount - 1;
                                lacingSizes = extractor.lacingSizes;
                                if (sample >= last) {
                                    break;
                                }
                                lacingSizes[sample] = 0;
                                int next = offset + 1;
                                extractor.readBytes(input, next);
                                // A zero first byte has no set bit to mark the varint length, so
                                // it cannot be decoded.
                                if (buffer.data[offset] == 0) {
                                    throw ParseException.create(null, "No valid varint length mask found");
                                }
                                int lengthBits = 0;
                                int end;
                                long lacingSampleSize;
                                while (true) {
                                    if (lengthBits >= 8) {
                                        lacingSampleSize = 0L;
                                        end = next;
                                        break;
                                    }
                                    // Each leading zero bit adds one extra byte. For example,
                                    // first byte 0x40 gives lengthBits 1 and mask 0x40: the marker
                                    // bit is cleared, and one more byte is appended below.
                                    int mask = 1 << 7 - lengthBits;
                                    if ((buffer.data[offset] & mask) == 0) {
                                        lengthBits++;
                                        continue;
                                    }
                                    end = next + lengthBits;
                                    extractor.readBytes(input, end);
                                    lacingSampleSize = ~mask & (buffer.data[offset] & 0xff);
                                    for (; next < end; next++) {
                                        lacingSampleSize = lacingSampleSize << 8 | buffer.data[next] & 0xff;
                                    }
                                    if (sample > 0) {
                                        // Sizes after the first are signed differences stored with
                                        // a bias of 2^(7n+6) - 1, where n is lengthBits. For
                                        // example, a single byte 0x85 gives raw 5, and 5 - 63 =
                                        // -58.
                                        lacingSampleSize -= (1L << lengthBits * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // The result is checked before the narrowing cast, so a value that
                                // does not fit in an int is rejected instead of wrapping.
                                if (lacingSampleSize < -2147483648L || lacingSampleSize > 2147483647L) {
                                    throw ParseException.create(null, "EBML lacing sample size out of range.");
                                }
                                int size = (int) lacingSampleSize;
                                int[] currentSizes = extractor.lacingSizes;
                                // A difference is added to the previous size. For example, a first
                                // size of 100 followed by -58 gives a second size of 42.
                                if (sample != 0) {
                                    size += currentSizes[sample - 1];
                                }
                                currentSizes[sample] = size;
                                total += size;
                                sample++;
                                offset = end;
                            }
                            lacingSizes[last] = contentSize - extractor.blockTrackNumberLength - offset - total;
                        }
                    } else {
                        // Fixed lacing: all samples share the same size.
                        int sampleSize = contentSize - extractor.blockTrackNumberLength - 4;
                        int lacingCount = extractor.lacingCount;
                        Arrays.fill(sizes, 0, lacingCount, sampleSize / lacingCount);
                    }
                }
                byte[] data = buffer.data;
                int high = data[0] << 8;
                // data[0] is a signed byte, so the shifted high part keeps its sign. For example,
                // bytes 0xFF and 0xFE give -256 | 254 = -2.
                int relativeTime = data[1] & 0xff | high;
                long clusterTime = extractor.clusterTimeUs;
                // The block time is the scaled relative time added to the cluster time that case
                // 231 of readUnsignedElement stored.
                extractor.blockTimeUs = extractor.scaleTimestamp(relativeTime) + clusterTime;
                // The flag is 1 when the track type is 2, or when the element is 163 and the top
                // flag bit is set. A 161 block on any other track type always gets 0.
                extractor.keyframeFlag = track.type != 2 && (id != 163 || (buffer.data[2] & 0x80) != 128) ? 0 : 1;
                // Moving to state 2 with sampleIndex 0 makes the write loops below start at the
                // first sample. A repeat call skips the header work already done.
                extractor.state = 2;
                extractor.sampleIndex = 0;
            }
            if (id == 163) {
                while (true) {
                    int index = extractor.sampleIndex;
                    if (index >= extractor.lacingCount) {
                        break;
                    }
                    int writeLength = extractor.writeSample(input, track, extractor.lacingSizes[index], false);
                    long blockTime = extractor.blockTimeUs;
                    // Each sample's time is offset by its index times the track's sampleDuration
                    // divided by 1000. For example, a sampleDuration of 20000 puts sample 2 at
                    // blockTimeUs + 40.
                    extractor.onSampleRead(track, extractor.sampleIndex * track.sampleDuration / 1000 + blockTime, extractor.keyframeFlag, writeLength, 0);
                    extractor.sampleIndex++;
                }
                // State returns to 0 only after every sample is written. An exception inside the
                // loop leaves state 2 and sampleIndex at the unfinished sample.
                extractor.state = 0;
                return;
            }
            // For 161, each size is replaced by writeSample's result, and state stays 2. This lets
            // a following 165 element pass the state check below.
            while (true) {
                int index = extractor.sampleIndex;
                if (index >= extractor.lacingCount) {
                    return;
                }
                int[] sizes = extractor.lacingSizes;
                sizes[index] = extractor.writeSample(input, track, sizes[index], true);
                extractor.sampleIndex++;
            }
        }
        // Acts only while a block is held in state 2. Data is kept only when blockAddId, set by
        // case 238, is 4 and the codec id is "V_VP9". Otherwise the element is skipped.
        if (id == 165) {
            if (extractor.state == 2) {
                TrackInfo track = (TrackInfo) tracks.get(extractor.trackIndex);
                int blockAddId = extractor.blockAddId;
                ParsableByteArray supplemental = extractor.supplementalBuffer;
                if (blockAddId == 4 && "V_VP9".equals(track.codecId)) {
                    supplemental.reset(contentSize);
                    input.readFully(supplemental.data, 0, contentSize);
                    return;
                }
                input.advancePeekPosition(contentSize);
            }
            return;
        }
        switch (id) {
            // The bytes are kept as extra data only for the two accepted values of
            // compressionAlgorithm, set by case 16871. For any other value the content is skipped.
            case 16877: {
                extractor.ensureCurrentTrack(id);
                TrackInfo currentTrack = extractor.currentTrack;
                int algorithm = currentTrack.compressionAlgorithm;
                if (algorithm != 1685485123 && algorithm != 1685480259) {
                    input.advancePeekPosition(contentSize);
                    return;
                }
                input.readFully(currentTrack.extraData = new byte[contentSize], 0, contentSize);
                return;
            }
            case 16981:
                extractor.ensureCurrentTrack(id);
                input.readFully(extractor.currentTrack.strippedHeader = new byte[contentSize], 0, contentSize);
                return;
            case 18402: {
                // The key id is read before the track is ensured, then wrapped in a BytesKey with
                // fixed parameters 1, 0, 0.
                byte[] keyId = new byte[contentSize];
                input.readFully(keyId, 0, contentSize);
                extractor.ensureCurrentTrack(id);
                extractor.currentTrack.encryptionData = new BytesKey(1, 0, 0, keyId);
                return;
            }
            case 21419:
                // Up to 4 bytes are right-aligned in a zeroed scratch buffer and read as an
                // unsigned big-endian int. For example, 2 bytes 0x12 0x34 become 00 00 12 34,
                // which is 0x1234, stored in seekPreRoll. scratch.data must hold at least 4 bytes.
                if (contentSize < 0 || contentSize > 4) {
                    throw ParseException.create(null, "Invalid SeekID size: " + contentSize);
                }
                Arrays.fill(scratch.data, (byte) 0);
                input.readFully(scratch.data, 4 - contentSize, contentSize);
                scratch.setPosition(0);
                extractor.seekPreRoll = (int) scratch.readUnsignedInt();
                return;
            case 25506:
                extractor.ensureCurrentTrack(id);
                input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize);
                return;
            case 30322:
                extractor.ensureCurrentTrack(id);
                input.readFully(extractor.currentTrack.projectionPrivate = new byte[contentSize], 0, contentSize);
                return;
            // Unlike readUnsignedElement, an unlisted id fails here, so callers must send only the
            // binary ids handled above.
            default:
                throw ParseException.create(null, "Unexpected id: " + id);
        }
    }

    /**
     * Saves the detector result in target and reads it back later as result, so both the layer
     * count and the data codeword count come from the same object. Decoding runs in fixed steps:
     * map the grid lines, read bits layer by layer, split them into codewords, correct them,
     * remove stuffing, pack the bytes, then walk the character tables.
     */
    public DecodeResult decodeAztec(Matrix detectorResult) throws n81 {
        this.target = detectorResult;
        Grid grid = (Grid) detectorResult.grid;
        boolean compact = detectorResult.compact;
        int layers = detectorResult.dimension;
        // Examples: a compact symbol with 2 layers gives 11 + 8 = 19 modules, and a full symbol
        // with 4 layers gives 14 + 16 = 30.
        int baseMatrixSize = (compact ? 11 : 14) + (layers << 2);
        int[] alignmentMap = new int[baseMatrixSize];
        // Examples: compact with 1 layer gives (88 + 16) * 1 = 104 bits, and full with 4 layers
        // gives (112 + 64) * 4 = 704 bits.
        int rawBitsSize = ((compact ? 88 : 112) + (layers << 4)) * layers;
        boolean[] rawBits = new boolean[rawBitsSize];
        if (compact) {
            for (int i = 0; i < baseMatrixSize; i++) {
                alignmentMap[i] = i;
            }
        } else {
            // Full symbols skip a reference grid line every 15 modules.
            int origCenter = baseMatrixSize / 2;
            // Example with baseMatrixSize 30: origCenter is 15, and center is (0 + 31) / 2 = 15.
            // For i below 15, index 14 - i maps to 14 - i and index 15 + i maps to 16 + i. So
            // module position 15 is never read.
            int center = ((origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)) / 2;
            for (int i = 0; i < origCenter; i++) {
                int newOffset = i / 15 + i;
                alignmentMap[origCenter - i - 1] = center - newOffset - 1;
                alignmentMap[origCenter + i] = newOffset + center + 1;
            }
        }
        int rowOffset = 0;
        for (int layer = 0; layer < layers; layer++) {
            // Each layer is read along four sides, 2 modules deep, giving rowSize * 8 bits. For
            // example, compact with 1 layer has rowSize 13 and yields 104 bits, the whole
            // rawBitsSize.
            int rowSize = (layers - layer << 2) + (compact ? 9 : 12);
            int low = layer << 1;
            // low and high move two modules inward per layer. Layer 0 reads the outermost ring of
            // data modules.
            int high = baseMatrixSize - 1 - low;
            for (int j = 0; j < rowSize; j++) {
                int columnOffset = j << 1;
                for (int k = 0; k < 2; k++) {
                    rawBits[rowOffset + columnOffset + k] = grid.get(alignmentMap[low + k], alignmentMap[low + j]);
                    rawBits[rowSize * 2 + rowOffset + columnOffset + k] = grid.get(alignmentMap[low + j], alignmentMap[high - k]);
                    rawBits[rowSize * 4 + rowOffset + columnOffset + k] = grid.get(alignmentMap[high - k], alignmentMap[high - j]);
                    rawBits[rowSize * 6 + rowOffset + columnOffset + k] = grid.get(alignmentMap[high - j], alignmentMap[low + k]);
                }
            }
            rowOffset += rowSize << 3;
        }
        Matrix result = (Matrix) this.target;
        int dataLayers = result.dimension;
        int codewordSize = 12;
        FieldType fieldType;
        // The codeword width follows the layer count: up to 2 layers use 6 bits, up to 8 use 8, up
        // to 22 use 10, and more use 12, each with a matching field.
        if (dataLayers <= 2) {
            fieldType = FieldType.FIELD_64;
            codewordSize = 6;
        } else if (dataLayers <= 8) {
            fieldType = FieldType.DEFAULT_FIELD;
            codewordSize = 8;
        } else if (dataLayers <= 22) {
            fieldType = FieldType.FIELD_1024;
            codewordSize = 10;
        } else {
            fieldType = FieldType.FIELD_4096;
        }
        int dataCodewords = result.codewordCount;
        int codewordCount = rawBitsSize / codewordSize;
        // Fails when the bits cannot hold even the declared number of data codewords.
        if (codewordCount < dataCodewords) {
            throw n81.a();
        }
        // Leftover bits at the start are skipped. For example, 104 bits with 6-bit codewords gives
        // 17 codewords and starts at offset 2.
        int offset = rawBitsSize % codewordSize;
        int[] codewords = new int[codewordCount];
        for (int i = 0; i < codewordCount; i++) {
            codewords[i] = readBits(rawBits, offset, codewordSize);
            offset += codewordSize;
        }
        int limit;
        try {
            // The last codewordCount - dataCodewords codewords are passed as the check codewords.
            // Everything below reads the codewords array as this call leaves it.
            new MultiRoleHandler(13, fieldType).correctErrors(codewords, codewordCount - dataCodewords);
            limit = 1 << codewordSize;
        } catch (qe3 e) {
            // A correction failure becomes an n81. It wraps the cause when
            // DecodeFailure.captureStackTrace is set, and is the shared n81.m otherwise.
            throw DecodeFailure.captureStackTrace ? new n81(e) : n81.m;
        }
        int mask = limit - 1;
        int stuffedBits = 0;
        for (int i = 0; i < dataCodewords; i++) {
            int codeword = codewords[i];
            // A data codeword of all zeros or all ones is rejected. With 6-bit codewords, these
            // are 0 and 63.
            if (codeword == 0 || codeword == mask) {
                throw n81.a();
            }
            // Values 1 and limit - 2 mark stuffed codewords. With 6-bit codewords these are 1
            // (000001) and 62 (111110), each holding five data bits.
            if (codeword == 1 || codeword == limit - 2) {
                stuffedBits++;
            }
        }
        int correctedSize = dataCodewords * codewordSize - stuffedBits;
        boolean[] correctedBits = new boolean[correctedSize];
        int index = 0;
        for (int i = 0; i < dataCodewords; i++) {
            int codeword = codewords[i];
            if (codeword != 1 && codeword != limit - 2) {
                for (int bit = codewordSize - 1; bit >= 0; bit--) {
                    correctedBits[index++] = (codeword & 1 << bit) != 0;
                }
            } else {
                // Stuffed codewords carry one bit less.
                Arrays.fill(correctedBits, index, index + codewordSize - 1, codeword > 1);
                index += codewordSize - 1;
            }
        }
        // The last byte is padded on the right. For example, 20 bits give 3 bytes, and the third
        // holds the final 4 bits shifted left by 4.
        int byteCount = (correctedSize + 7) / 8;
        byte[] correctedBytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            int start = i << 3;
            int remainingBits = correctedSize - start;
            correctedBytes[i] = (byte) (remainingBits >= 8 ? readBits(correctedBits, start, 8) : readBits(correctedBits, start, remainingBits) << 8 - remainingBits);
        }
        StringBuilder stringBuilder = new StringBuilder(20);
        // Table numbers start at 1, and 6 means a binary run. nextTable holds the table to use
        // after the current code, or to go back to after a shift.
        int nextTable = 1;
        int position = 0;
        int table = 1;
        while (position < correctedSize) {
            if (table == 6) {
                // Binary shift: length in 5 bits, or 11 more bits when it is 0.
                if (correctedSize - position >= 5) {
                    int length = readBits(correctedBits, position, 5);
                    int next = position + 5;
                    // A 5-bit length of 0 switches to an 11-bit length plus 31. For example, 11
                    // bits holding 5 give 36 bytes, and reading starts 16 bits after position.
                    if (length == 0) {
                        if (correctedSize - next < 11) {
                            // Too few bits for the long length ends decoding entirely, keeping
                            // only the text gathered so far.
                            break;
                        }
                        length = readBits(correctedBits, next, 11) + 31;
                        next = position + 16;
                    }
                    int count = 0;
                    while (true) {
                        if (count >= length) {
                            position = next;
                            break;
                        }
                        // If the bytes run out before the declared length, decoding stops at the
                        // end of the bits.
                        if (correctedSize - next < 8) {
                            position = correctedSize;
                            break;
                        }
                        stringBuilder.append((char) readBits(correctedBits, next, 8));
                        next += 8;
                        count++;
                    }
                    // After the run, decoding continues in nextTable, the table in use before the
                    // binary shift.
                    table = nextTable;
                    continue;
                }
            } else {
                int size = table == 4 ? 4 : 5;
                if (correctedSize - position >= size) {
                    int code = readBits(correctedBits, position, size);
                    position += size;
                    // StringUtils2.tableIndex maps the table number to one of the five arrays. Any
                    // other index logs "Bad table" and returns null instead of a result.
                    int tableIndex = StringUtils2.tableIndex(table);
                    String entry;
                    if (tableIndex == 0) {
                        entry = ALPHA_UPPER_TABLE[code];
                    } else if (tableIndex == 1) {
                        entry = ALPHA_LOWER_TABLE[code];
                    } else if (tableIndex == 2) {
                        entry = CONTROL_CHAR_TABLE[code];
                    } else if (tableIndex == 3) {
                        entry = NUMERIC_TABLE[code];
                    } else if (tableIndex == 4) {
                        entry = PUNCTUATION_TABLE[code];
                    } else {
                        DebugLog.info("Bad table");
                        return null;
                    }
                    if (entry.startsWith("CTRL_")) {
                        // The letter at index 5 chooses the next table: B gives 6, D gives 4, P
                        // gives 5, L gives 2, M gives 3, and anything else (U) gives 1.
                        switch (entry.charAt(5)) {
                            case 'B':
                                nextTable = 6;
                                break;
                            case 'D':
                                nextTable = 4;
                                break;
                            case 'P':
                                nextTable = 5;
                                break;
                            case 'L':
                                nextTable = 2;
                                break;
                            case 'M':
                                nextTable = 3;
                                break;
                            default:
                                nextTable = 1;
                                break;
                        }
                        // A shift changes the table for one character only, a latch keeps it.
                        if (entry.charAt(6) != 'L') {
                            // Example: in table 1, "CTRL_PS" sets table 5 and stores 1 in
                            // nextTable. The next character is read from table 5, and then the
                            // assignment below returns to table 1.
                            int previous = table;
                            table = nextTable;
                            nextTable = previous;
                            continue;
                        }
                    } else {
                        stringBuilder.append(entry);
                    }
                    // For a latch, table and nextTable are now equal, so the new table stays in
                    // use. The same applies after an ordinary character.
                    table = nextTable;
                    continue;
                }
            }
            // Reached when fewer bits remain than the next code needs, so trailing padding bits
            // are ignored.
            break;
        }
        // The result carries the packed data bytes and the decoded text. Its other two fields are
        // left null.
        return new DecodeResult(correctedBytes, stringBuilder.toString(), null, null);
    }

    /**
     * Reads the HashMap target by key.name. A missing key and a stored null both give null.
     */
    public Object loadValue(StorageKey storageKey) {
        Object value = (((HashMap) this.target)).get(storageKey.name);
        if (value != null) {
            return value;
        }
        return null;
    }

    /**
     * Always null: this role never supplies a device.
     */
    public FireTvDevice getOptionalResult() {
        return null;
    }

    /**
     * Returns the target cast to CodedIOException, which fails with ClassCastException for any
     * other stored type.
     */
    public CodedIOException getTarget() {
        return (CodedIOException) this.target;
    }

    /**
     * Always the fixed Uuids.SERVICE_UUID, whatever the target.
     */
    public UUID getServiceUuid() {
        return Uuids.SERVICE_UUID;
    }

    public int getKindCode() {
        return 1;
    }

    /**
     * The flag is ignored. The recording state is cleared and its listener dropped, so that
     * listener gets no further calls through this state.
     */
    @Override
    public void handleDismiss(boolean z) {
        RecordingState recordingState = (RecordingState) this.target;
        recordingState.clear();
        recordingState.activeListener = null;
    }

    /**
     * Stores one unsigned integer element by id, mostly into the current track after
     * ensureCurrentTrack. Ids that carry format versions or algorithms are only checked, and
     * unsupported values throw a ParseException. Unlisted ids are ignored. Values cast to int lose
     * any bits above 32.
     */
    public void readUnsignedElement(int i, long j) throws ParseException {
        ProgressiveExtractor progressiveExtractor = (ProgressiveExtractor) this.target;
        boolean z;
        switch (i) {
            case 131:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.type = (int) j;
                return;
            case 136:
                progressiveExtractor.ensureCurrentTrack(i);
                // Only exactly 1 counts as true. Any other value, including 2, stores false.
                if (j == 1) {
                    z = true;
                } else {
                    z = false;
                }
                progressiveExtractor.currentTrack.isDefault = z;
                return;
            case 155:
                // Stores the scaled value in blockTimeBase. readElementData resets this field at
                // the start of each block.
                progressiveExtractor.blockTimeBase = progressiveExtractor.scaleTimestamp(j);
                return;
            case 159:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.channels = (int) j;
                return;
            case 176:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.width = (int) j;
                return;
            case 179:
                // prepareCues runs before each add, so the cue lists exist before the first time
                // is appended.
                progressiveExtractor.prepareCues(i);
                progressiveExtractor.cueTimes.add(progressiveExtractor.scaleTimestamp(j));
                return;
            case 186:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.height = (int) j;
                return;
            case 215:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.trackId = (int) j;
                return;
            case 231:
                progressiveExtractor.clusterTimeUs = progressiveExtractor.scaleTimestamp(j);
                return;
            case 238:
                progressiveExtractor.blockAddId = (int) j;
                return;
            case 241:
                // Only the first position is recorded while cueDone is false. Later 241 values are
                // ignored until cueDone is cleared.
                if (!progressiveExtractor.cueDone) {
                    progressiveExtractor.prepareCues(i);
                    progressiveExtractor.cuePositions.add(j);
                    progressiveExtractor.cueDone = true;
                    return;
                }
                return;
            case 251:
                progressiveExtractor.hasReferenceBlock = true;
                return;
            case 16871:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.compressionAlgorithm = (int) j;
                return;
            case 16980:
                // These checks accept exactly one value, or the range 1 to 2 for 17029. Anything
                // else stops parsing with a message that names the element.
                if (j != 3) {
                    throw ParseException.create(null, "ContentCompAlgo " + j + " not supported");
                }
                return;
            case 17029:
                if (j < 1 || j > 2) {
                    throw ParseException.create(null, "DocTypeReadVersion " + j + " not supported");
                }
                return;
            case 17143:
                if (j != 1) {
                    throw ParseException.create(null, "EBMLReadVersion " + j + " not supported");
                }
                return;
            case 18401:
                if (j != 5) {
                    throw ParseException.create(null, "ContentEncAlgo " + j + " not supported");
                }
                return;
            case 18408:
                if (j != 1) {
                    throw ParseException.create(null, "AESSettingsCipherMode " + j + " not supported");
                }
                return;
            case 20529:
                if (j != 0) {
                    throw ParseException.create(null, "ContentEncodingOrder " + j + " not supported");
                }
                return;
            case 20530:
                if (j != 1) {
                    throw ParseException.create(null, "ContentEncodingScope " + j + " not supported");
                }
                return;
            case 21420:
                // Unlike the time fields above, this value is not passed through scaleTimestamp.
                // It is only shifted by timestampOffset.
                progressiveExtractor.segmentStartTimeUs = j + progressiveExtractor.timestampOffset;
                return;
            case 21432: {
                int mode = (int) j;
                progressiveExtractor.ensureCurrentTrack(i);
                // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3. Any other mode leaves stereoMode as it
                // was.
                if (mode != 0) {
                    if (mode == 1) {
                        progressiveExtractor.currentTrack.stereoMode = 2;
                        return;
                    } else if (mode == 3) {
                        progressiveExtractor.currentTrack.stereoMode = 1;
                        return;
                    } else if (mode == 15) {
                        progressiveExtractor.currentTrack.stereoMode = 3;
                        return;
                    } else {
                        return;
                    }
                }
                progressiveExtractor.currentTrack.stereoMode = 0;
                return;
            }
            case 21680:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.displayWidth = (int) j;
                return;
            case 21682:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.displayUnit = (int) j;
                return;
            case 21690:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.displayHeight = (int) j;
                return;
            case 21930:
                progressiveExtractor.ensureCurrentTrack(i);
                if (j == 1) {
                    z = true;
                } else {
                    z = false;
                }
                progressiveExtractor.currentTrack.isForced = z;
                return;
            case 21938: {
                progressiveExtractor.ensureCurrentTrack(i);
                TrackInfo trackInfo = progressiveExtractor.currentTrack;
                // Marks the track as having custom settings before storing the projection type.
                // Case 21947 does the same, while the other colour cases do not.
                trackInfo.hasCustomSetting = true;
                trackInfo.projectionType = (int) j;
                return;
            }
            case 21945: {
                progressiveExtractor.ensureCurrentTrack(i);
                int range = (int) j;
                // Value 1 stores 2 and value 2 stores 1. Other values leave colorRange unchanged.
                if (range != 1) {
                    if (range == 2) {
                        progressiveExtractor.currentTrack.colorRange = 1;
                        return;
                    }
                    return;
                }
                progressiveExtractor.currentTrack.colorRange = 2;
                return;
            }
            case 21946: {
                progressiveExtractor.ensureCurrentTrack(i);
                int parseAlgorithm = StyleSpec.parseAlgorithm((int) j);
                // StyleSpec.parseAlgorithm returns -1 for a value it does not map, and then the
                // existing colorPrimaries stays.
                if (parseAlgorithm != -1) {
                    progressiveExtractor.currentTrack.colorPrimaries = parseAlgorithm;
                    return;
                }
                return;
            }
            case 21947: {
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.hasCustomSetting = true;
                int parseMode = StyleSpec.parseMode((int) j);
                // As above, -1 keeps the existing transferFunction. hasCustomSetting is still set
                // to true either way.
                if (parseMode != -1) {
                    progressiveExtractor.currentTrack.transferFunction = parseMode;
                    return;
                }
                return;
            }
            case 21948:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.maxContentLight = (int) j;
                return;
            case 21949:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.maxFrameAverageLight = (int) j;
                return;
            case 21998:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.maxBlockAdditionId = (int) j;
                return;
            case 22186:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.defaultDuration = j;
                return;
            case 22203:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.seekPreRoll = j;
                return;
            case 25188:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.bitDepth = (int) j;
                return;
            case 30114:
                progressiveExtractor.discardPadding = j;
                return;
            case 30321: {
                progressiveExtractor.ensureCurrentTrack(i);
                int mode = (int) j;
                // Modes 0 to 3 are copied as they are. Any other mode leaves alphaMode unchanged.
                if (mode != 0) {
                    if (mode == 1) {
                        progressiveExtractor.currentTrack.alphaMode = 1;
                        return;
                    } else if (mode == 2) {
                        progressiveExtractor.currentTrack.alphaMode = 2;
                        return;
                    } else if (mode == 3) {
                        progressiveExtractor.currentTrack.alphaMode = 3;
                        return;
                    } else {
                        return;
                    }
                }
                progressiveExtractor.currentTrack.alphaMode = 0;
                return;
            }
            case 2352003:
                progressiveExtractor.ensureCurrentTrack(i);
                progressiveExtractor.currentTrack.sampleDuration = (int) j;
                return;
            case 2807729:
                progressiveExtractor.timestampScale = j;
                return;
            default:
                return;
        }
    }

    /**
     * Refreshes the content view of the FragmentHost held in target.
     */
    public void refreshView() {
        ((FragmentHost) this.target).contentView.refresh();
    }

    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        // A null characteristic is logged and dropped, so nothing is posted to the main thread.
        if (characteristic == null) {
            MediaUtils2.logError("onGattCharacteristicChanged() null characteristic.");
            return;
        }
        UUID uuid = characteristic.getUuid();
        // Builds a separate UUID object with the same bits. The runnable carries this copy, not
        // the characteristic's own instance.
        UUID uuidCopy = new UUID(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
        DispatchRunnable4 dispatchRunnable4 = new DispatchRunnable4(2);
        dispatchRunnable4.owner = this;
        dispatchRunnable4.payload = value;
        dispatchRunnable4.extra = uuidCopy;
        // The fence orders the field writes above before the runnable is handed to another thread.
        // The payload, owner and uuid are then written before the main thread reads them.
        VarHandle.storeStoreFence();
        int level = RuntimeFlags.level;
        ThreadUtil.runOnMainThread(dispatchRunnable4);
    }

    /**
     * Uses the same hand-off pattern as onCharacteristicChanged: a kind 1 event holding this
     * object is posted to the main thread after a store fence.
     */
    public void postToMainThread() {
        ConnectionStateEvent connectionStateEvent = new ConnectionStateEvent(1);
        connectionStateEvent.eventDispatcher = this;
        VarHandle.storeStoreFence();
        int level = RuntimeFlags.level;
        ThreadUtil.runOnMainThread(connectionStateEvent);
    }

    /**
     * Does nothing when an animation ends.
     */
    public void onAnimationEnded(EventDispatcher eventDispatcher) {
    }

    @Override
    public int getParsedCount() {
        // Integer.parseInt throws NumberFormatException when duration is empty or not a whole
        // number.
        return Integer.parseInt(((LocalClipMetadata) this.target).duration);
    }

    @Override
    public int compareSign(long l) {
        // Returns 0 for negative input and -1 for zero or positive input. For example, -5 gives 0
        // and 7 gives -1.
        if (l < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public void startEmojiInit(Checks check) {
        // A new executor is created on each call, and the load task gets this object, the check
        // and that executor. The store fence makes those fields visible before the task runs on
        // the pool.
        ThreadPoolExecutor threadPoolExecutor = CamConstants.createExecutor("EmojiCompatInitializer");
        LoadTask loadTask = new LoadTask(0);
        loadTask.firstArg = this;
        loadTask.secondArg = check;
        loadTask.thirdArg = threadPoolExecutor;
        VarHandle.storeStoreFence();
        threadPoolExecutor.execute(loadTask);
    }

    @Override
    public SmpteTimecode createAsyncResult(int n) {
        // The timecode is built from the fps string and the duration string, with the given frame
        // count set afterwards.
        SmpteTimecode smpteTimecode = new SmpteTimecode(getCountString(), ((LocalClipMetadata) this.target).duration, false);
        smpteTimecode.frameCount = n;
        return smpteTimecode;
    }

    @Override
    public void onIntSettingSet(SettingKey settingKey, int n) {
    }

    @Override
    public Logger2 getOrCreateTarget(String name) {
        // Checks the cache first. On a miss it builds an adapter and stores it with putIfAbsent,
        // so concurrent callers for one name all get the first adapter stored, and a losing
        // thread's adapter is discarded.
        ConcurrentHashMap map = (ConcurrentHashMap) this.target;
        Logger2 existing = (Logger2) map.get(name);
        if (existing != null) {
            return existing;
        }
        wa2 backendLogger;
        // "ROOT" is matched without regard to case and goes to the backend's root logger. Every
        // other name gets a logger of its own.
        if (name.equalsIgnoreCase("ROOT")) {
            backendLogger = IdGenerator3.getInstance().getRoot();
        } else {
            backendLogger = IdGenerator3.forName(name);
        }
        LoggerAdapter loggerAdapter = new LoggerAdapter();
        Logger2 adapter = loggerAdapter;
        loggerAdapter.logger = backendLogger;
        loggerAdapter.name = backendLogger.a;
        try {
            // A backend without this method throws NoSuchMethodError, which is caught so the
            // adapter is still cached and returned.
            backendLogger.m();
        } catch (NoSuchMethodError e) {
            // ignored when the backend does not provide this method
        }
        VarHandle.storeStoreFence();
        Logger2 previous = (Logger2) map.putIfAbsent(name, adapter);
        return previous != null ? previous : adapter;
    }

    @Override
    public String describe() {
        SmpteTimecode smpteTimecode = new SmpteTimecode(getCountString(), ((LocalClipMetadata) this.target).duration, false);
        // The frame count comes from getParsedCount, so a non-numeric duration throws here before
        // anything is formatted.
        smpteTimecode.frameCount = getParsedCount();
        ClipTimeBase clipTimeBase = smpteTimecode.timecodeTrack;
        // Formats a timecode only when both the timecode track and the current frame are set.
        // Otherwise it returns an empty string.
        if (clipTimeBase != null) {
            TimecodeFrame currentFrame = smpteTimecode.currentFrame;
            if (currentFrame != null) {
                boolean dropFrame = currentFrame.dropFrame;
                return SmpteTimecode.formatTimecode(clipTimeBase.rate, dropFrame, SmpteTimecode.lastFrameNumber(clipTimeBase), true, smpteTimecode.autoFrameRate);
            }
        }
        return "";
    }



    /**
     * Kind 23: the background task's result (the abort of import jobs) goes to the job list.
     * Nothing creates kind 23: JobListFragment takes the abort result through RequestCallback 1.
     */
    @Override
    public void accept(Object result) {
        onRefreshed(result);
    }

    /**
     * Beyond the cast, the result's contents are not read. A non-null value of any other type
     * throws ClassCastException before the dialog is dismissed. The progress dialog is dismissed
     * and the progress indicator hidden, in that order.
     */
    public void onRefreshed(Object result) {
        BackgroundTaskResult state = (BackgroundTaskResult) result;
        JobListFragment jobListFragment = (JobListFragment) this.target;
        Logger3 logger = JobListFragment.LOGGER;
        jobListFragment.dismissProgressDialog();
        jobListFragment.presenter.setProgressVisible(false);
    }


    /**
     * Each lock() must be matched by unlock() on the same thread. ReentrantLock throws
     * IllegalMonitorStateException when a thread that does not hold it unlocks.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    @Override
    public long getPosition(int n) {
        // Only index 0 passes MediaUtils2.checkArgument, and the position reported for it is
        // always 0.
        MediaUtils2.checkArgument(n == 0);
        return 0L;
    }

    @Override
    public void onStepDown(double value) {
        switch (this.kind) {
            case 5:
                // The lower limit is 80, checked on the raw value. For example, 81.0 reports 80,
                // and 80.0 reports nothing. Kinds other than 5 do nothing.
                if (value > 80.0) {
                    int previous = MediaUtils.roundToInt(value) - 1;
                    IntListener listener = ((ShutterSpeedSpec) this.target).listener;
                    if (listener != null) {
                        listener.onValue(previous);
                    }
                }
                return;
        }
    }

    @Override
    public String getDescription() {
        // Returns the clip's frameRate string as the description.
        return ((LocalClipMetadata) this.target).frameRate;
    }

    @Override
    public List getItems(long n) {
        // A negative argument gives the shared immutable empty list. Zero or more returns the
        // stored list itself.
        if (n >= 0L) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public ClassData2 resolve(ClassIdHolder classIdHolder) {
        // Collects every candidate for the name, then asks each ClassCandidate in collection
        // order. The first non-null answer wins, and null means none resolved.
        ItemCollector itemCollector = (ItemCollector) this.target;
        p91 name = classIdHolder.name;
        ArrayList list = new ArrayList<>();
        itemCollector.collect(name, list);
        for (Candidate candidate : (ArrayList<Candidate>) list) {
            if (candidate instanceof ClassCandidate) {
                ClassData2 classData = ((ClassCandidate) candidate).resolver.resolve(classIdHolder);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    @Override
    public String getValue() {
        // Returns the clip metadata's value field unchanged.
        return ((LocalClipMetadata) this.target).value;
    }

    @Override
    public void onValueChanged(double n) {
        // Unlike the step methods, there is no range check here. The cast truncates toward zero,
        // so 95.9 reports 95.
        switch (this.kind) {
            case 5: {
                IntListener listener = ((ShutterSpeedSpec) this.target).listener;
                if (listener != null) {
                    listener.onValue((int) n);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Kind 25 prints the holder followed by the key set of its resolved member map. Kind 28
        // returns the target string. Every other kind uses Object.toString.
        switch (this.kind) {
            case 25: {
                TypeHolder typeHolder = (TypeHolder) this.target;
                return typeHolder + ": " + ((Map) UtilityHelpers.resolveDeferredValue(typeHolder.members, TypeHolder.PROPERTY_NAMES[0])).keySet();
            }
            case 28:
                return (String) this.target;
            default:
                return super.toString();
        }
    }

    @Override
    public String getUUID() {
        // Always the same fixed string, whatever the target.
        return "00000000";
    }

    @Override
    public void unlock() {
        ReentrantLock lock = (ReentrantLock) this.target;
        lock.unlock();
    }

    @Override
    public String getResolutionText() {
        LocalClipMetadata clip = (LocalClipMetadata) this.target;
        String width = clip.width;
        String height = clip.height;
        // An empty width or height gives an empty string. Otherwise StringUtils2.join combines
        // width, " x " and height, for example "1920" and "1080". A null width or height throws
        // when length() is called.
        if (width.length() == 0 || height.length() == 0) {
            return "";
        }
        return StringUtils2.join(clip.width, " x ", height);
    }

    @Override
    public String getCountString() {
        // Converts the fps field with String.valueOf, so the count string is the frame rate, not a
        // stored count.
        return String.valueOf(((LocalClipMetadata) this.target).fps);
    }

    @Override
    public boolean isActive() {
        // Always reports inactive.
        return false;
    }


}
