/*
 * Caches a connected camera's device properties, display string lists, supported codes and FTP job
 * list, and turns raw values into enums and lists. Most static parsers mask a low byte or 16 bits
 * of one raw Long, search a code table, and log and fall back when nothing matches. Instance
 * getters read through getParameterInfo and getCurrentValue, which give null until propertyMap is
 * filled and after clear(), so each getter has a default. Senders pass a payload and a callback to
 * ptpIpClient inside synchronized(this), then wait up to 10 s on a CountDownLatch outside the
 * monitor and read the shared result holders.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

public final class CameraPropertyStore {
    /**
     * Shared logger for the senders' timeouts, traces and results below.
     */
    public static final Logger2 LOG;
    /**
     * The session every sender uses. Each sender reads it inside synchronized(this) and returns a
     * failure, or just returns, when it is null. clear() sets it to null together with session and
     * connection.
     */
    public RemoteControlSession ptpIpClient;
    /**
     * The same session as ptpIpClient, under the names the stream players (session) and
     * CameraControlTask's clip flag (connection) read; set and cleared with it.
     */
    public RemoteControlSession session;
    public RemoteControlSession connection;
    /**
     * first holds the EnumSet of supported CameraPropertyCode values and second the EnumSet of
     * supported SdiControlCode events.
     */
    public SupportedCodes supportFlags;
    /**
     * DevicePropInfo per CameraPropertyCode. It is null before it is filled and after clear().
     */
    public LinkedHashMap propertyMap;
    /**
     * DisplayStringList per DisplayListKey. Each item pairs a numeric key, held in its timestamp
     * field, with a text. getDisplayList hides a null map or a missing entry behind an empty list.
     */
    public LinkedHashMap displayLists;
    /**
     * Checked by isFeatureEnabled for PtpOperationCode membership in its values. While it is null
     * every feature counts as disabled.
     */
    public DeviceInfoDataset featureSet;
    /**
     * The camera's FTP job list. getFtpJobList reads its jobs and getFtpProtocolVersion its
     * version, and both FTP request builders use that version to choose their entry layout. Null
     * yields an empty job list and version 0.
     */
    public EventArgs jobListInfo;
    public LinkedHashMap movieInfoMap;
    public ConfigHolder2 ptpEventState;
    public LinkedHashMap ftpSupportMap;
    public String connectedDeviceName;
    public LinkedList pendingItems;
    /** The camera's network address (CameraFocusStateReader's connection setting); the RTSP URL's "localhost" is replaced by it. */
    public String hostAddress;
    /** The stream setting list session the camera last reported; null until one is read. */
    public SessionInfo sessionInfo;

    static {
        int ready = LoggerFactory.logLevel;
        LOG = LoggerFactory.getLogger(CameraPropertyStore.class.getName());
    }

    /**
     * Compares the low byte of value with CodeTables.streamCodecCode of each code from
     * StringUtils2.values(5) and keeps the first match; no match logs the raw value and uses code
     * 1. StringUtils2.ordinal of the chosen code then picks the codec: 1 OFF, 2 MotionJpeg, 3
     * H264, 4 H265, any other Undefined. A null value throws NullPointerException at intValue, as
     * in every static Long decoder here except parseMemorySlot.
     */
    public static StreamCodec parseStreamCodec(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(5);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            // Bits above 7 are ignored, so raw 0x0102 is compared as 0x02.
            if (CodeTables.streamCodecCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return StreamCodec.Undefined;
                    }
                    return StreamCodec.H265;
                }
                return StreamCodec.H264;
            }
            return StreamCodec.MotionJpeg;
        }
        return StreamCodec.OFF;
    }

    /**
     * Searches a 16-bit wire table. The switch gives each candidate code its wire value, for
     * example 6 to 257, 13 to 4353 and 26 to 4609, and the first candidate equal to raw & 0xffff
     * replaces code. If the table runs out, the value is logged and code stays 1.
     * StringUtils2.ordinal of the result then selects the FocusAreaMode: ordinals 2 to 27 each
     * name a mode and every other ordinal gives Unknown.
     */
    public static FocusAreaMode parseAfArea(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(28);
        int length = codes.length;
        int index = 0;
        while (true) {
            // code restarts at 1 on every pass. That is also candidate 3's wire value, because its
            // case only breaks, and when the table is exhausted the same 1 serves as the fallback.
            int code = 1;
            if (index < length) {
                int candidate = codes[index];
                switch (candidate) {
                    case 1:
                        code = 65535;
                        break;
                    case 2:
                        code = 0;
                        break;
                    case 3:
                        break;
                    case 4:
                        code = 2;
                        break;
                    case 5:
                        code = 3;
                        break;
                    case 6:
                        code = 257;
                        break;
                    case 7:
                        code = 258;
                        break;
                    case 8:
                        code = 259;
                        break;
                    case 9:
                        code = 260;
                        break;
                    case 10:
                        code = 261;
                        break;
                    case 11:
                        code = 262;
                        break;
                    case 12:
                        code = 263;
                        break;
                    case 13:
                        code = 4353;
                        break;
                    case 14:
                        code = 4354;
                        break;
                    case 15:
                        code = 4355;
                        break;
                    case 16:
                        code = 513;
                        break;
                    case 17:
                        code = 514;
                        break;
                    case 18:
                        code = 515;
                        break;
                    case 19:
                        code = 516;
                        break;
                    case 20:
                        code = 517;
                        break;
                    case 21:
                        code = 518;
                        break;
                    case 22:
                        code = 519;
                        break;
                    case 23:
                        code = 520;
                        break;
                    case 24:
                        code = 521;
                        break;
                    case 25:
                        code = 522;
                        break;
                    case 26:
                        code = 4609;
                        break;
                    case 27:
                        code = 4610;
                        break;
                    case 28:
                        code = 4611;
                        break;
                    default:
                        // A code outside the switch's cases reaches throw null, which raises
                        // NullPointerException instead of skipping the entry.
                        throw null;
                }
                // Masked to 16 bits: raw 0x10101 is looked up as 257 and matches candidate 6. A
                // mismatch advances index and re-enters the loop through continue.
                if (code != (0xffff & raw)) {
                    index++;
                    continue;
                }
                code = candidate;
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
            }
            // Every case returns, so the while(true) ends here on the first pass that gets past
            // the search.
            switch (StringUtils2.ordinal(code)) {
                case 2:
                    return FocusAreaMode.Wide;
                case 3:
                    return FocusAreaMode.Zone;
                case 4:
                    return FocusAreaMode.Center;
                case 5:
                    return FocusAreaMode.FlexibleSpotS;
                case 6:
                    return FocusAreaMode.FlexibleSpotM;
                case 7:
                    return FocusAreaMode.FlexibleSpotL;
                case 8:
                    return FocusAreaMode.ExpandFlexibleSpot;
                case 9:
                    return FocusAreaMode.FlexibleSpot;
                case 10:
                    return FocusAreaMode.FlexibleSpotXS;
                case 11:
                    return FocusAreaMode.FlexibleSpotXL;
                case 12:
                    return FocusAreaMode.FlexibleSpotFreeSize1;
                case 13:
                    return FocusAreaMode.FlexibleSpotFreeSize2;
                case 14:
                    return FocusAreaMode.FlexibleSpotFreeSize3;
                case 15:
                    return FocusAreaMode.LockOnAFWide;
                case 16:
                    return FocusAreaMode.LockOnAFZone;
                case 17:
                    return FocusAreaMode.LockOnAFCenter;
                case 18:
                    return FocusAreaMode.LockOnAFFlexibleSpotS;
                case 19:
                    return FocusAreaMode.LockOnAFFlexibleSpotM;
                case 20:
                    return FocusAreaMode.LockOnAFFlexibleSpotL;
                case 21:
                    return FocusAreaMode.LockOnExpandFlexibleSpot;
                case 22:
                    return FocusAreaMode.LockOnAFFlexibleSpot;
                case 23:
                    return FocusAreaMode.LockOnAFFlexibleSpotXS;
                case 24:
                    return FocusAreaMode.LockOnAFFlexibleSpotXL;
                case 25:
                    return FocusAreaMode.LockOnAFFlexibleSpotFreeSize1;
                case 26:
                    return FocusAreaMode.LockOnAFFlexibleSpotFreeSize2;
                case 27:
                    return FocusAreaMode.LockOnAFFlexibleSpotFreeSize3;
                default:
                    return FocusAreaMode.Unknown;
            }
        }
    }

    /**
     * The only decoder here that accepts null; a null value returns Undefined. Otherwise the low
     * byte is compared with each MemorySlotCode.code in ENTRIES order through EnumEntryIterator,
     * and no match logs the value in hex and uses MemorySlotCode.Undefined. Ordinals 1, 2 and 3
     * give Preset, MemoryA and MemoryB, and any other ordinal gives MemoryMode.Undefined.
     * getWhiteBalanceSwitchList runs each available switch value through it.
     */
    public static MemoryMode parseMemorySlot(Long value) {
        if (value != null) {
            int raw = value.intValue();
            EnumEntryIterator iterator = new EnumEntryIterator(MemorySlotCode.ENTRIES);
            MemorySlotCode slotCode;
            do {
                if (!iterator.hasNext()) {
                    LogUtils.logMessage("unknown value [", HexUtil.intToHexString(raw), "]");
                    slotCode = MemorySlotCode.Undefined;
                    break;
                }
                slotCode = (MemorySlotCode) iterator.next();
            } while ((raw & 0xff) != slotCode.code);
            int ordinal = slotCode.ordinal();
            if (ordinal == 1) {
                return MemoryMode.Preset;
            }
            if (ordinal == 2) {
                return MemoryMode.MemoryA;
            }
            if (ordinal == 3) {
                return MemoryMode.MemoryB;
            }
        }
        return MemoryMode.Undefined;
    }

    /**
     * Candidate codes carry the wire values 65535, 1, 2 and 3 in turn, compared with the low byte.
     * The first match is kept; otherwise the value is logged and code 1 is used. Ordinal 2 gives
     * SpotAF, ordinal 3 AfAreaSelect and every other ordinal TrackingAF, so this method has no
     * undefined result.
     */
    public static AfAreaMode parseAfMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(4);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            int expected;
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            throw null;
                        }
                        expected = 3;
                    } else {
                        expected = 2;
                    }
                } else {
                    expected = 1;
                }
            } else {
                expected = 65535;
            }
            if (expected == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal == 2) {
                return AfAreaMode.SpotAF;
            }
            if (ordinal == 3) {
                return AfAreaMode.AfAreaSelect;
            }
        }
        return AfAreaMode.TrackingAF;
    }

    /**
     * Wire values are 16 bits. Candidates 1 to 8 map to 0 to 7 (candidate 2 keeps code's initial
     * 1), and candidates 9 to 20 map to values from 32769 up to 32816. The first candidate equal
     * to raw & 0xffff is kept; otherwise the value is logged and 1 is used. Its
     * StringUtils2.ordinal selects the mode, from 1 Manual through 19 UnderwaterAuto, and anything
     * else gives Undefined.
     */
    public static WhiteBalanceMode parseWhiteBalance(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(20);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code = 1;
            if (index < length) {
                int candidate = codes[index];
                switch (candidate) {
                    case 1:
                        code = 0;
                        break;
                    case 2:
                        break;
                    case 3:
                        code = 2;
                        break;
                    case 4:
                        code = 3;
                        break;
                    case 5:
                        code = 4;
                        break;
                    case 6:
                        code = 5;
                        break;
                    case 7:
                        code = 6;
                        break;
                    case 8:
                        code = 7;
                        break;
                    case 9:
                        code = 32769;
                        break;
                    case 10:
                        code = 32770;
                        break;
                    case 11:
                        code = 32771;
                        break;
                    case 12:
                        code = 32772;
                        break;
                    case 13:
                        code = 32784;
                        break;
                    case 14:
                        code = 32785;
                        break;
                    case 15:
                        code = 32786;
                        break;
                    case 16:
                        code = 32800;
                        break;
                    case 17:
                        code = 32801;
                        break;
                    case 18:
                        code = 32802;
                        break;
                    case 19:
                        code = 32803;
                        break;
                    case 20:
                        code = 32816;
                        break;
                    default:
                        throw null;
                }
                // Example: raw 0x8001 is 32769 and matches candidate 9. A raw 0x18001 matches it
                // too, since bits above 15 are dropped.
                if (code != (0xffff & raw)) {
                    index++;
                    continue;
                }
                code = candidate;
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
            }
            switch (StringUtils2.ordinal(code)) {
                case 1:
                    return WhiteBalanceMode.Manual;
                case 2:
                    return WhiteBalanceMode.AWB;
                case 3:
                    return WhiteBalanceMode.OnePushAutomatic;
                case 4:
                    return WhiteBalanceMode.Daylight;
                case 5:
                    return WhiteBalanceMode.Fluorescent;
                case 6:
                    return WhiteBalanceMode.Tungsten;
                case 7:
                    return WhiteBalanceMode.Flush;
                case 8:
                    return WhiteBalanceMode.FluorWarmWhite;
                case 9:
                    return WhiteBalanceMode.FluorCoolWhite;
                case 10:
                    return WhiteBalanceMode.FluorDayWhite;
                case 11:
                    return WhiteBalanceMode.FluorDaylight;
                case 12:
                    return WhiteBalanceMode.Cloudy;
                case 13:
                    return WhiteBalanceMode.Shade;
                case 14:
                    return WhiteBalanceMode.CTemp;
                case 15:
                    return WhiteBalanceMode.Custom1;
                case 16:
                    return WhiteBalanceMode.Custom2;
                case 17:
                    return WhiteBalanceMode.Custom3;
                case 18:
                    return WhiteBalanceMode.Custom;
                case 19:
                    return WhiteBalanceMode.UnderwaterAuto;
                default:
                    return WhiteBalanceMode.Undefined;
            }
        }
    }

    /**
     * Walks TouchAfCode.values() in declaration order, comparing each code with raw & 0xffff; no
     * match logs the value and picks UNDEFINED. Only ordinals 2, 3, 4, 6, 7, 9 and 11 map to a
     * touch mode. Every other ordinal, including 5, 8 and 10, becomes OFF, so several codes share
     * the OFF result.
     */
    public static TouchAfMode parseTouchOperation(Long value) {
        int raw = value.intValue();
        TouchAfCode[] touchCodes = TouchAfCode.values();
        int length = touchCodes.length;
        int index = 0;
        TouchAfCode touchCode;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("Unknown value[", HexUtil.intToHexString(raw), "]");
                touchCode = TouchAfCode.UNDEFINED;
                break;
            }
            touchCode = touchCodes[index];
            if ((0xffff & raw) == touchCode.code) {
                break;
            }
            index++;
        }
        switch (touchCode.ordinal()) {
            case 2:
                return TouchAfMode.TouchShutter;
            case 3:
                return TouchAfMode.TouchFocus;
            case 4:
                return TouchAfMode.TouchTracking;
            case 6:
                return TouchAfMode.TouchShutterTouchAEOn;
            case 7:
                return TouchAfMode.TouchShutterTouchAEOff;
            case 9:
                return TouchAfMode.TouchFocusTouchAEOff;
            case 11:
                return TouchAfMode.TouchTrackingTouchAEOff;
            default:
                return TouchAfMode.OFF;
        }
    }

    /**
     * Candidate codes carry the wire values 65535, 1, 2, 3 and 4, compared with the low byte. The
     * match, or code 1 after logging, goes through StringUtils2.ordinal. Ordinals 1 to 4 give
     * OpticalZoomOnly, SmartZoomOnly, OnClearImageZoom and OnDigitalZoom, and anything else gives
     * Undefined.
     */
    public static ZoomType parseZoomMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(5);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            int expected;
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                throw null;
                            }
                            expected = 4;
                        } else {
                            expected = 3;
                        }
                    } else {
                        expected = 2;
                    }
                } else {
                    expected = 1;
                }
            } else {
                expected = 65535;
            }
            if (expected == (raw & 0xff)) {
                break;
            }
            index++;
        }
        switch (StringUtils2.ordinal(code)) {
            case 1:
                return ZoomType.OpticalZoomOnly;
            case 2:
                return ZoomType.SmartZoomOnly;
            case 3:
                return ZoomType.OnClearImageZoom;
            case 4:
                return ZoomType.OnDigitalZoom;
            default:
                return ZoomType.Undefined;
        }
    }

    /**
     * Codes are matched through EnableStatusCodec.levelCode against the low byte. Ordinal 2 gives
     * Low, ordinal 3 High, and every other ordinal Off, so there is no separate undefined level.
     */
    public static LevelMode parseSimpleLevel(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(4);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (EnableStatusCodec.levelCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal == 2) {
                return LevelMode.Low;
            }
            if (ordinal == 3) {
                return LevelMode.High;
            }
        }
        return LevelMode.Off;
    }

    /**
     * Codes are matched through EnableStatusCodec.autoManualCode against the low byte. The result
     * is Manual only for ordinal 2; any other ordinal gives Auto.
     */
    public static FocusMode parseFocusMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(3);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (EnableStatusCodec.autoManualCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1 && ordinal == 2) {
            return FocusMode.Manual;
        }
        return FocusMode.Auto;
    }

    /**
     * Codes are matched through EnableStatusCodec.stabilizationCode against the low byte, five
     * entries in all. Ordinals 2, 3 and 4 give Standard, Active and Hybrid; ordinal 1 and any
     * other give Off.
     */
    public static StabilizationMode parseSteadyShotMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(5);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (EnableStatusCodec.stabilizationCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal == 2) {
                return StabilizationMode.Standard;
            }
            if (ordinal == 3) {
                return StabilizationMode.Active;
            }
            if (ordinal == 4) {
                return StabilizationMode.Hybrid;
            }
        }
        return StabilizationMode.Off;
    }

    /**
     * Splits an ISO word into fields. Bits 0-23 hold the number, with all 24 bits set meaning
     * auto. Bits 28 and up equal to exactly 1 set isExtended, and bits 24-27 equal to 1 or 2 set
     * isMultiFrameNr or isMultiFrameNrHigh. Example: 0x10000064 gives value 100 with isExtended,
     * 0x01000190 gives 400 with isMultiFrameNr, and 0x00FFFFFF gives value 0 with isAuto.
     */
    public static CameraGainIso toCapacityInfo(IsoSpeed iso) {
        CameraGainIso captureInfo = new CameraGainIso();
        long isoValue = 0L;
        captureInfo.value = 0L;
        captureInfo.isAuto = false;
        captureInfo.isExtended = false;
        captureInfo.isMultiFrameNr = false;
        captureInfo.isMultiFrameNrHigh = false;
        long raw = iso.value;
        // For an auto word isoValue stays 0; any other word stores its low 24 bits as the value.
        if ((raw & 0xffffffL) != 16777215L) {
            long masked = raw & 0xffffffL;
            isoValue = Long.parseLong(masked == 16777215L ? "AUTO" : Long.toString(masked));
        }
        captureInfo.value = isoValue;
        captureInfo.isAuto = (raw & 0xffffffL) == 16777215L;
        // ~0xfffffffL keeps bits 28-63, so the test needs bit 28 alone in that range; 0x30000000
        // fails it.
        captureInfo.isExtended = (~0xfffffffL & raw) == 268435456L;
        long frameGroup = 0xf000000L & raw;
        captureInfo.isMultiFrameNr = frameGroup == 16777216L;
        captureInfo.isMultiFrameNrHigh = frameGroup == 33554432L;
        return captureInfo;
    }

    /**
     * Each set bit adds a codec in fixed order: bit 0 MPEGHD, bit 1 XAVC, bit 2 XAVCS. So 5
     * (binary 101) gives [MPEGHD, XAVCS]. Higher bits are ignored and 0 gives an empty list.
     */
    public static LinkedList parseMovieFormats(Long value) {
        LinkedList formatList = new LinkedList<>();
        if ((value & 1L) > 0L) {
            formatList.add(VideoCodec.MPEGHD);
        }
        if ((value & 2L) > 0L) {
            formatList.add(VideoCodec.XAVC);
        }
        if ((value & 4L) > 0L) {
            formatList.add(VideoCodec.XAVCS);
        }
        return formatList;
    }

    /**
     * Decodes three selectors: bits 0-7 for the bitrate code, bits 8-23 for the container code and
     * bits 24-31 for the codec code. Bitrate and codec match StringUtils2.ordinal of a table
     * entry, while the container matches CodeTables.toDelayMillis of one. Any field left at 0 by a
     * failed search makes the whole result null, so callers must check for null.
     */
    public static MovieQuality parseMovieQuality(Long value) {
        int bitrateSelect = (int) (value & 0xffL);
        int[] bitrateCodes = StringUtils2.values(5);
        int bitrateLength = bitrateCodes.length;
        int codecSelected = 0;
        int bitrateIndex = 0;
        int bitrate;
        while (true) {
            if (bitrateIndex >= bitrateLength) {
                bitrate = 0;
                break;
            }
            bitrate = bitrateCodes[bitrateIndex];
            if (StringUtils2.ordinal(bitrate) == bitrateSelect) {
                break;
            }
            bitrateIndex++;
        }
        // Example: 0x02000301 has bitrate selector 1, container selector 3 and codec selector 2.
        int containerSelect = (int) ((value & 0xffff00L) >> 8);
        int[] containerCodes = StringUtils2.values(11);
        int containerLength = containerCodes.length;
        int containerIndex = 0;
        int container;
        while (true) {
            if (containerIndex >= containerLength) {
                container = 0;
                break;
            }
            container = containerCodes[containerIndex];
            if (CodeTables.toDelayMillis(container) == containerSelect) {
                break;
            }
            containerIndex++;
        }
        int codecSelect = (int) ((value & 0xff000000L) >> 24);
        for (int codec : StringUtils2.values(6)) {
            if (StringUtils2.ordinal(codec) == codecSelect) {
                codecSelected = codec;
                break;
            }
        }
        if (bitrate != 0 && container != 0 && codecSelected != 0) {
            MovieQuality format = new MovieQuality();
            format.bitrate = bitrate;
            format.container = container;
            format.codec = codecSelected;
            // The fence keeps the three field writes ahead of any later store that publishes the
            // object to another thread.
            VarHandle.storeStoreFence();
            return format;
        }
        return null;
    }

    /**
     * Unpacks a 48-bit format word. Bits 32-47 carry the bitrate, divided by 100 with integer
     * division; bits 24-31 hold the frame-rate selector, 16-23 the resolution, 8-15 the codec and
     * 0-7 the quality. Each selector is matched against StringUtils2.ordinal of its table. A
     * failed match leaves code 1 rather than failing, so a format object is returned for any
     * input.
     */
    public static VideoMonitoringFormat parseMonitoringVeric(Long value) {
        long raw = value;
        // The 16-bit field is cast to int before dividing, so 5000 gives 50 and 5099 also gives
        // 50.
        int bitrate = (int) ((0xffff00000000L & raw) >> 32) / 100;
        int frameRateSelect = (int) ((0xff000000L & raw) >> 24);
        int[] frameRateCodes = StringUtils2.values(7);
        int frameRateLength = frameRateCodes.length;
        int frameRateIndex = 0;
        int quality;
        int frameRate;
        while (true) {
            // quality is reset to 1 on every frame-rate pass, so it already holds the fallback
            // when the quality search below finds nothing.
            quality = 1;
            if (frameRateIndex >= frameRateLength) {
                frameRate = 1;
                break;
            }
            frameRate = frameRateCodes[frameRateIndex];
            if (StringUtils2.ordinal(frameRate) == frameRateSelect) {
                break;
            }
            frameRateIndex++;
        }
        int resolutionSelect = (int) ((0xff0000L & raw) >> 16);
        int[] resolutionCodes = StringUtils2.values(16);
        int resolutionLength = resolutionCodes.length;
        int resolutionIndex = 0;
        int resolution;
        while (true) {
            if (resolutionIndex >= resolutionLength) {
                resolution = 1;
                break;
            }
            resolution = resolutionCodes[resolutionIndex];
            if (StringUtils2.ordinal(resolution) == resolutionSelect) {
                break;
            }
            resolutionIndex++;
        }
        int codecSelect = (int) ((0xff00L & raw) >> 8);
        int[] codecCodes = StringUtils2.values(4);
        int codecLength = codecCodes.length;
        int codecIndex = 0;
        int codec;
        while (true) {
            if (codecIndex >= codecLength) {
                codec = 1;
                break;
            }
            codec = codecCodes[codecIndex];
            if (StringUtils2.ordinal(codec) == codecSelect) {
                break;
            }
            codecIndex++;
        }
        int qualitySelect = (int) (raw & 0xffL);
        int[] qualityCodes = StringUtils2.values(6);
        for (int candidate : qualityCodes) {
            if (StringUtils2.ordinal(candidate) == qualitySelect) {
                quality = candidate;
                break;
            }
        }
        VideoMonitoringFormat format = new VideoMonitoringFormat();
        format.qualityLevel = quality;
        format.videoCodec = codec;
        format.resolution = resolution;
        format.frameRate = frameRate;
        format.bitrateMbps = bitrate;
        VarHandle.storeStoreFence();
        return format;
    }

    /**
     * The low byte is compared with each QualityLevelCode.code in ENTRIES order; no match logs and
     * uses QualityLevelCode.Undefined. Ordinal 1 gives Standard, ordinal 2 High, and any other
     * Undefined.
     */
    public static QualityLevel parseQualityLevel(Long value) {
        int raw = value.intValue();
        EnumEntryIterator iterator = new EnumEntryIterator(QualityLevelCode.ENTRIES);
        QualityLevelCode levelCode;
        do {
            if (!iterator.hasNext()) {
                LogUtils.logMessage("unknown value [", HexUtil.intToHexString(raw), "]");
                levelCode = QualityLevelCode.Undefined;
                break;
            }
            levelCode = (QualityLevelCode) iterator.next();
        } while (levelCode.code != (raw & 0xff));
        int ordinal = levelCode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return QualityLevel.Undefined;
            }
            return QualityLevel.High;
        }
        return QualityLevel.Standard;
    }

    /**
     * Codes are matched through EnableStatusCodec.modeSelectCode against the low byte. Returns 2
     * only for ordinal 2 and 1 for every other ordinal.
     */
    public static int parseBooleanSetting(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(3);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (EnableStatusCodec.modeSelectCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1 && ordinal == 2) {
            return 2;
        }
        return 1;
    }

    /**
     * Looks up raw & 0xffff in a wire table. The candidates take 65535, 1 (candidate 2 leaves code
     * at its initial 1), 257, 513, 769, 770, 1025 and 1281 in turn. The first match replaces code;
     * otherwise code stays 1 after logging. Ordinals 2 to 7 give SDR, HDR, CINE_EI, CINE_EI_QUICK,
     * CUSTOM and FLEXIBLE_ISO, and any other gives OFF. Example: raw 769 matches candidate 5.
     */
    public static MovieShootingMode parseMovieShootingMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(8);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code = 1;
            if (index < length) {
                int candidate = codes[index];
                switch (candidate) {
                    case 1:
                        code = 65535;
                        break;
                    case 2:
                        break;
                    case 3:
                        code = 257;
                        break;
                    case 4:
                        code = 513;
                        break;
                    case 5:
                        code = 769;
                        break;
                    case 6:
                        code = 770;
                        break;
                    case 7:
                        code = 1025;
                        break;
                    case 8:
                        code = 1281;
                        break;
                    default:
                        throw null;
                }
                if (code != (0xffff & raw)) {
                    index++;
                    continue;
                }
                code = candidate;
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
            }
            switch (StringUtils2.ordinal(code)) {
                case 2:
                    return MovieShootingMode.SDR;
                case 3:
                    return MovieShootingMode.HDR;
                case 4:
                    return MovieShootingMode.CINE_EI;
                case 5:
                    return MovieShootingMode.CINE_EI_QUICK;
                case 6:
                    return MovieShootingMode.CUSTOM;
                case 7:
                    return MovieShootingMode.FLEXIBLE_ISO;
                default:
                    return MovieShootingMode.OFF;
            }
        }
    }

    /**
     * The availability gate for getCurrentValue, getStringValue, isAvailable, getRangeValue and
     * getSlowAndQuickFrameRates. A property counts only if it exists and its getSetFlag is True or
     * DispOnly; any other flag value, or a null info, gives false.
     */
    public static boolean isValueAvailable(DevicePropInfo info) {
        if (info != null) {
            GetSetFlag formInfo = info.getSetFlag;
            if (formInfo == GetSetFlag.True || formInfo == GetSetFlag.DispOnly) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the upper 32 bits as a signed denominator and the lower 32 as a signed numerator, and
     * returns the quotient truncated toward zero. Example: 0x0000000200000007 gives 7 / 2 = 3. -1
     * and any denominator of 0 or below give 0, so a result of 0 does not tell a zero ratio from
     * an unusable value.
     */
    public static long toRatio(Long value) {
        if (value.longValue() != -1L) {
            long raw = value;
            int denominator = (int) ((~0xffffffffL & raw) >> 32);
            int numerator = (int) (raw & 0xffffffffL);
            if (denominator > 0) {
                return (long) ((double) numerator / denominator);
            }
        }
        return 0L;
    }

    /**
     * Candidate codes carry the wire values 65535, 1, 2 and 3, compared with the low byte. The
     * first match is used, or code 1 after logging. Ordinal 2 gives Variable, 3 Step and every
     * other ordinal Preset.
     */
    public static AdjustMode parseAdjustMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(4);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            int expected;
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            throw null;
                        }
                        expected = 3;
                    } else {
                        expected = 2;
                    }
                } else {
                    expected = 1;
                }
            } else {
                expected = 65535;
            }
            if (expected == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal == 2) {
                return AdjustMode.Variable;
            }
            if (ordinal == 3) {
                return AdjustMode.Step;
            }
        }
        return AdjustMode.Preset;
    }

    /**
     * Walks CreativeLookCode.values() comparing each code with raw & 0xffff. A mismatch continues
     * the loop, and exhausting the values logs the hex value and takes Undefined. Ordinals 2 to 22
     * give S_CINETONE, CLEAN, CHIC, FRESH, MONO and the sixteen user looks; every other ordinal
     * gives CLASSIC rather than an undefined look.
     */
    public static CreativeLook parseCreativeLook(Long value) {
        int raw = value.intValue();
        CreativeLookCode[] lookCodes = CreativeLookCode.values();
        int length = lookCodes.length;
        int index = 0;
        while (true) {
            CreativeLookCode lookCode;
            if (index < length) {
                lookCode = lookCodes[index];
                if ((0xffff & raw) != lookCode.code) {
                    index++;
                    continue;
                }
            } else {
                LogUtils.logMessage("UnknownValues[", HexUtil.intToHexString(raw), "]");
                lookCode = CreativeLookCode.Undefined;
            }
            switch (lookCode.ordinal()) {
                case 2:
                    return CreativeLook.S_CINETONE;
                case 3:
                    return CreativeLook.CLEAN;
                case 4:
                    return CreativeLook.CHIC;
                case 5:
                    return CreativeLook.FRESH;
                case 6:
                    return CreativeLook.MONO;
                case 7:
                    return CreativeLook.USER1;
                case 8:
                    return CreativeLook.USER2;
                case 9:
                    return CreativeLook.USER3;
                case 10:
                    return CreativeLook.USER4;
                case 11:
                    return CreativeLook.USER5;
                case 12:
                    return CreativeLook.USER6;
                case 13:
                    return CreativeLook.USER7;
                case 14:
                    return CreativeLook.USER8;
                case 15:
                    return CreativeLook.USER9;
                case 16:
                    return CreativeLook.USER10;
                case 17:
                    return CreativeLook.USER11;
                case 18:
                    return CreativeLook.USER12;
                case 19:
                    return CreativeLook.USER13;
                case 20:
                    return CreativeLook.USER14;
                case 21:
                    return CreativeLook.USEr15;
                case 22:
                    return CreativeLook.USER16;
                default:
                    return CreativeLook.CLASSIC;
            }
        }
    }

    /**
     * Compares the low byte with a wire table. Candidate 1 takes 255, candidates 2 to 13 take 0 to
     * 11 (candidate 3 keeps code's initial 1), and candidates 14 to 17 take 65 to 68. The first
     * match, or code 1 after logging, goes through StringUtils2.ordinal: 2 to 12 give PP_1 to
     * PP_11, 13 to 16 give PP_LUT_1 to PP_LUT_4, and any other gives PP_OFF. Example: raw 0x42
     * (66) matches candidate 15.
     */
    public static PictureProfile parsePictureProfile(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(17);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code = 1;
            if (index < length) {
                int candidate = codes[index];
                switch (candidate) {
                    case 1:
                        code = 255;
                        break;
                    case 2:
                        code = 0;
                        break;
                    case 3:
                        break;
                    case 4:
                        code = 2;
                        break;
                    case 5:
                        code = 3;
                        break;
                    case 6:
                        code = 4;
                        break;
                    case 7:
                        code = 5;
                        break;
                    case 8:
                        code = 6;
                        break;
                    case 9:
                        code = 7;
                        break;
                    case 10:
                        code = 8;
                        break;
                    case 11:
                        code = 9;
                        break;
                    case 12:
                        code = 10;
                        break;
                    case 13:
                        code = 11;
                        break;
                    case 14:
                        code = 65;
                        break;
                    case 15:
                        code = 66;
                        break;
                    case 16:
                        code = 67;
                        break;
                    case 17:
                        code = 68;
                        break;
                    default:
                        throw null;
                }
                if (code != (raw & 0xff)) {
                    index++;
                    continue;
                }
                code = candidate;
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
            }
            switch (StringUtils2.ordinal(code)) {
                case 2:
                    return PictureProfile.PP_1;
                case 3:
                    return PictureProfile.PP_2;
                case 4:
                    return PictureProfile.PP_3;
                case 5:
                    return PictureProfile.PP_4;
                case 6:
                    return PictureProfile.PP_5;
                case 7:
                    return PictureProfile.PP_6;
                case 8:
                    return PictureProfile.PP_7;
                case 9:
                    return PictureProfile.PP_8;
                case 10:
                    return PictureProfile.PP_9;
                case 11:
                    return PictureProfile.PP_10;
                case 12:
                    return PictureProfile.PP_11;
                case 13:
                    return PictureProfile.PP_LUT_1;
                case 14:
                    return PictureProfile.PP_LUT_2;
                case 15:
                    return PictureProfile.PP_LUT_3;
                case 16:
                    return PictureProfile.PP_LUT_4;
                default:
                    return PictureProfile.PP_OFF;
            }
        }
    }

    /**
     * Walks CinematicVlogMoodValue.values() comparing each code with the low byte; no match logs
     * and uses Undefined. Ordinal 2 gives GOLD, 3 OCEAN and 4 FOREST, while ordinal 1 or any other
     * gives AUTO.
     */
    public static Theme parseColorTheme(Long value) {
        int raw = value.intValue();
        CinematicVlogMoodValue[] moodValues = CinematicVlogMoodValue.values();
        int length = moodValues.length;
        int index = 0;
        CinematicVlogMoodValue moodValue;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("UnknownValue[", HexUtil.intToHexString(raw), "]");
                moodValue = CinematicVlogMoodValue.Undefined;
                break;
            }
            moodValue = moodValues[index];
            if ((raw & 0xff) == moodValue.code) {
                break;
            }
            index++;
        }
        int ordinal = moodValue.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                return Theme.GOLD;
            }
            if (ordinal == 3) {
                return Theme.OCEAN;
            }
            if (ordinal == 4) {
                return Theme.FOREST;
            }
        }
        return Theme.AUTO;
    }

    /**
     * Codes are matched through ShutterModeCodec.positionKeyCode against the low byte, the same
     * function setPositionKeySetting uses to encode. Ordinal 1 gives CameraPriority, 2
     * ApplicationPriority, and any other Undefined.
     */
    public static PriorityMode parsePriorityMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(3);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (ShutterModeCodec.positionKeyCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal != 2) {
                return PriorityMode.Undefined;
            }
            return PriorityMode.ApplicationPriority;
        }
        return PriorityMode.CameraPriority;
    }

    /**
     * The raw-to-code lookup is left to DeviceNameUtil.movieCodecValue; only the ordinal mapping
     * happens here. The ordinals in use are 3, 4 and 8 to 34. Ordinals 1, 2, 5, 6, 7 and any above
     * 34 give Undefined, so a new format needs a case here as well.
     */
    public static MovieFileFormat parseMovieCodec(Long value) {
        int ordinal = StringUtils2.ordinal(DeviceNameUtil.movieCodecValue(value.intValue()));
        switch (ordinal) {
            case 3:
                return MovieFileFormat.AVCHD;
            case 4:
                return MovieFileFormat.MP4;
            case 8:
                return MovieFileFormat.XAVCS4K;
            case 9:
                return MovieFileFormat.XAVCSHD;
            case 10:
                return MovieFileFormat.XAVCHS8K;
            case 11:
                return MovieFileFormat.XAVCHS4K;
            case 12:
                return MovieFileFormat.XAVCSL4K;
            case 13:
                return MovieFileFormat.XAVCSLHD;
            case 14:
                return MovieFileFormat.XAVCSI4K;
            case 15:
                return MovieFileFormat.XAVCSIHD;
            case 16:
                return MovieFileFormat.XAVCI;
            case 17:
                return MovieFileFormat.XAVCL;
            case 18:
                return MovieFileFormat.XAVCProxy;
            case 19:
                return MovieFileFormat.XAVCHSHD;
            case 20:
                return MovieFileFormat.XAVCSIDCI4K;
            case 21:
                return MovieFileFormat.XAVCHIHQ;
            case 22:
                return MovieFileFormat.XAVCHISQ;
            case 23:
                return MovieFileFormat.XAVCHL;
            case 24:
                return MovieFileFormat.XOCNXT;
            case 25:
                return MovieFileFormat.XOCNST;
            case 26:
                return MovieFileFormat.XOCNLT;
            case 27:
                return MovieFileFormat.XAVCHSL422;
            case 28:
                return MovieFileFormat.XAVCHSL420;
            case 29:
                return MovieFileFormat.XAVCSL422;
            case 30:
                return MovieFileFormat.XAVCSL420;
            case 31:
                return MovieFileFormat.XAVCSI422;
            case 32:
                return MovieFileFormat.MPEGHD422;
            case 33:
                return MovieFileFormat.XOCNC1;
            case 34:
                return MovieFileFormat.XOCNC2;
            default:
                return MovieFileFormat.Undefined;
        }
    }

    /**
     * PlaybackConstants.fromCode resolves the raw int, and its ordinal picks the mode. Ordinals 1
     * to 10 and 22, 23 give the progressive constants, and 24 to 33 and 45, 46 give the interlaced
     * ones. Ordinals 11 to 21, 34 to 44 and any others give Undefined.
     */
    public static FrameRateMode parseVideoFrameRate(Long value) {
        int ordinal = PlaybackConstants.fromCode(value.intValue()).ordinal();
        switch (ordinal) {
            case 1:
                return FrameRateMode.Value120p;
            case 2:
                return FrameRateMode.Value100p;
            case 3:
                return FrameRateMode.Value60p;
            case 4:
                return FrameRateMode.Value50p;
            case 5:
                return FrameRateMode.Value30p;
            case 6:
                return FrameRateMode.Value25p;
            case 7:
                return FrameRateMode.Value24p;
            case 8:
                return FrameRateMode.Value2398p;
            case 9:
                return FrameRateMode.Value2997p;
            case 10:
                return FrameRateMode.Value5994p;
            case 22:
                return FrameRateMode.Value2400p;
            case 23:
                return FrameRateMode.Value11988p;
            case 24:
                return FrameRateMode.Value120i;
            case 25:
                return FrameRateMode.Value100i;
            case 26:
                return FrameRateMode.Value60i;
            case 27:
                return FrameRateMode.Value50i;
            case 28:
                return FrameRateMode.Value30i;
            case 29:
                return FrameRateMode.Value25i;
            case 30:
                return FrameRateMode.Value24i;
            case 31:
                return FrameRateMode.Value2398i;
            case 32:
                return FrameRateMode.Value2997i;
            case 33:
                return FrameRateMode.Value5994i;
            case 45:
                return FrameRateMode.Value2400i;
            case 46:
                return FrameRateMode.Value11988i;
            default:
                return FrameRateMode.Undefined;
        }
    }

    /**
     * Here the wire value is the ordinal itself. The first code whose StringUtils2.ordinal equals
     * raw & 0xffff is taken, so for a match the switch sees the arriving number unchanged; for
     * example, raw 16 gives Value120p50M. No match logs and uses code 1, and ordinals outside 1 to
     * 69 give Undefined.
     */
    public static MovieFormat parseMovieBitrate(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(70);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code;
            if (index < length) {
                code = codes[index];
                if (StringUtils2.ordinal(code) != (0xffff & raw)) {
                    index++;
                    continue;
                }
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
            }
            switch (StringUtils2.ordinal(code)) {
                case 1:
                    return MovieFormat.Value60p50M;
                case 2:
                    return MovieFormat.Value30p50M;
                case 3:
                    return MovieFormat.Value24p50M;
                case 4:
                    return MovieFormat.Value50p50M;
                case 5:
                    return MovieFormat.Value25p50M;
                case 6:
                    return MovieFormat.Value60i24MFX;
                case 7:
                    return MovieFormat.Value50i24MFX;
                case 8:
                    return MovieFormat.Value60i17MFH;
                case 9:
                    return MovieFormat.Value50i17MFH;
                case 10:
                    return MovieFormat.Value60p28MPS;
                case 11:
                    return MovieFormat.Value50p28MPS;
                case 12:
                    return MovieFormat.Value24p24MFX;
                case 13:
                    return MovieFormat.Value25p24MFX;
                case 14:
                    return MovieFormat.Value24p17MFH;
                case 15:
                    return MovieFormat.Value25p17MFH;
                case 16:
                    return MovieFormat.Value120p50M;
                case 17:
                    return MovieFormat.Value100p50M;
                case 18:
                    return MovieFormat.Value30p16M;
                case 19:
                    return MovieFormat.Value25p16M;
                case 20:
                    return MovieFormat.Value30p6M;
                case 21:
                    return MovieFormat.Value25p6M;
                case 22:
                    return MovieFormat.Value60p28M;
                case 23:
                    return MovieFormat.Value50p28M;
                case 24:
                    return MovieFormat.Value60p25MXAVCSHD;
                case 25:
                    return MovieFormat.Value50p25MXAVCSHD;
                case 26:
                    return MovieFormat.Value30p16MXAVCSHD;
                case 27:
                    return MovieFormat.Value25p16MXAVCSHD;
                case 28:
                    return MovieFormat.Value120p100MXAVCSHD;
                case 29:
                    return MovieFormat.Value100p100MXAVCSHD;
                case 30:
                    return MovieFormat.Value120p60MXAVCSHD;
                case 31:
                    return MovieFormat.Value100p60MXAVCSHD;
                case 32:
                    return MovieFormat.Value30p100MXAVCS4K;
                case 33:
                    return MovieFormat.Value25p100MXAVCS4K;
                case 34:
                    return MovieFormat.Value24p100MXAVCS4K;
                case 35:
                    return MovieFormat.Value30p60MXAVCS4K;
                case 36:
                    return MovieFormat.Value25p60MXAVCS4K;
                case 37:
                    return MovieFormat.Value24p60MXAVCS4K;
                case 38:
                    return MovieFormat.Value600M42210bit;
                case 39:
                    return MovieFormat.Value500M42210bit;
                case 40:
                    return MovieFormat.Value400M42010bit;
                case 41:
                    return MovieFormat.Value300M42210bit;
                case 42:
                    return MovieFormat.Value280M42210bit;
                case 43:
                    return MovieFormat.Value250M42210bit;
                case 44:
                    return MovieFormat.Value240M42210bit;
                case 45:
                    return MovieFormat.Value222M42210bit;
                case 46:
                    return MovieFormat.Value200M42210bit;
                case 47:
                    return MovieFormat.Value200M42010bit;
                case 48:
                    return MovieFormat.Value200M4208bit;
                case 49:
                    return MovieFormat.Value185M42210bit;
                case 50:
                    return MovieFormat.Value150M42010bit;
                case 51:
                    return MovieFormat.Value150M4208bit;
                case 52:
                    return MovieFormat.Value140M42210bit;
                case 53:
                    return MovieFormat.Value111M42210bit;
                case 54:
                    return MovieFormat.Value100M42210bit;
                case 55:
                    return MovieFormat.Value100M42010bit;
                case 56:
                    return MovieFormat.Value100M4208bit;
                case 57:
                    return MovieFormat.Value93M42210bit;
                case 58:
                    return MovieFormat.Value89M42210bit;
                case 59:
                    return MovieFormat.Value75M42010bit;
                case 60:
                    return MovieFormat.Value60M4208bit;
                case 61:
                    return MovieFormat.Value50M42210bit;
                case 62:
                    return MovieFormat.Value50M42010bit;
                case 63:
                    return MovieFormat.Value50M4208bit;
                case 64:
                    return MovieFormat.Value45M42010bit;
                case 65:
                    return MovieFormat.Value30M42010bit;
                case 66:
                    return MovieFormat.Value25M4208bit;
                case 67:
                    return MovieFormat.Value16M4208bit;
                case 68:
                    return MovieFormat.Value520M42210bit;
                case 69:
                    return MovieFormat.Value260M42210bit;
                default:
                    return MovieFormat.Undefined;
            }
        }
    }

    /**
     * Width is the upper 16 bits and height the lower 16, so 0x07800438 gives 1920 x 1080. The
     * shift is arithmetic on an int, so a word with bit 31 set yields a negative width.
     */
    public static Size toSize(Long value) {
        int raw = value.intValue();
        return new Size((~0xffff & raw) >> 16, raw & 0xffff);
    }

    /**
     * Walks OnOffCode.values() comparing each code with the low byte; no match logs and uses
     * Undefined. Only ordinal 2 gives On, and everything else gives Off.
     */
    public static OnOffState parseOnOffState(Long value) {
        int raw = value.intValue();
        OnOffCode[] onOffCodes = OnOffCode.values();
        int length = onOffCodes.length;
        int index = 0;
        OnOffCode onOffCode;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("unknown value [", HexUtil.intToHexString(raw), "]");
                onOffCode = OnOffCode.Undefined;
                break;
            }
            onOffCode = onOffCodes[index];
            if (onOffCode.code == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = onOffCode.ordinal();
        if (ordinal != 1 && ordinal == 2) {
            return OnOffState.On;
        }
        return OnOffState.Off;
    }

    /**
     * FramingModeValue codes are compared with the low byte; no match logs under "UnknownValues["
     * and uses Undefined. Ordinals 1 to 4 give Auto, TouchKick, TimeSequenceA and TimeSequenceB,
     * and any other gives Undefined.
     */
    public static FramingMode parseIntervalMode(Long value) {
        int raw = value.intValue();
        FramingModeValue[] modeValues = FramingModeValue.values();
        int length = modeValues.length;
        int index = 0;
        FramingModeValue modeValue;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("UnknownValues[", HexUtil.intToHexString(raw), "]");
                modeValue = FramingModeValue.Undefined;
                break;
            }
            modeValue = modeValues[index];
            if ((raw & 0xff) == modeValue.code) {
                break;
            }
            index++;
        }
        int ordinal = modeValue.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return FramingMode.Undefined;
                    }
                    return FramingMode.TimeSequenceB;
                }
                return FramingMode.TimeSequenceA;
            }
            return FramingMode.TouchKick;
        }
        return FramingMode.Auto;
    }

    /**
     * ProductionEffectValue codes are compared with the low byte. Ordinal 1 gives Off, 2
     * IntervalZoomInOut15sec, 3 IntervalZoomInOut30sec, and any other Undefined.
     */
    public static ZoomMode parseIntervalZoom(Long value) {
        int raw = value.intValue();
        ProductionEffectValue[] effectValues = ProductionEffectValue.values();
        int length = effectValues.length;
        int index = 0;
        ProductionEffectValue effectValue;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("UnknownValues[", HexUtil.intToHexString(raw), "]");
                effectValue = ProductionEffectValue.Undefined;
                break;
            }
            effectValue = effectValues[index];
            if ((raw & 0xff) == effectValue.code) {
                break;
            }
            index++;
        }
        int ordinal = effectValue.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return ZoomMode.Undefined;
                }
                return ZoomMode.IntervalZoomInOut30sec;
            }
            return ZoomMode.IntervalZoomInOut15sec;
        }
        return ZoomMode.Off;
    }

    /**
     * FramingScaleValue codes are compared with the low byte. Ordinal 1 gives Low, 2 Mid and 3
     * High, the reverse of the method name's order; any other gives Undefined.
     */
    public static FramingScale parseLevelHighMidLow(Long value) {
        int raw = value.intValue();
        FramingScaleValue[] scaleValues = FramingScaleValue.values();
        int length = scaleValues.length;
        int index = 0;
        FramingScaleValue scaleValue;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("UnknownValues[", HexUtil.intToHexString(raw), "]");
                scaleValue = FramingScaleValue.Undefined;
                break;
            }
            scaleValue = scaleValues[index];
            if ((raw & 0xff) == scaleValue.code) {
                break;
            }
            index++;
        }
        int ordinal = scaleValue.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return FramingScale.Undefined;
                }
                return FramingScale.High;
            }
            return FramingScale.Mid;
        }
        return FramingScale.Low;
    }

    /**
     * TrackingStartValue codes are compared with the low byte. Ordinal 1 gives Auto, 2 Manual, and
     * any other Undefined.
     */
    public static TrackingStartMode parseAutoManual(Long value) {
        int raw = value.intValue();
        TrackingStartValue[] startValues = TrackingStartValue.values();
        int length = startValues.length;
        int index = 0;
        TrackingStartValue startValue;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("UnknownValues[", HexUtil.intToHexString(raw), "]");
                startValue = TrackingStartValue.Undefined;
                break;
            }
            startValue = startValues[index];
            if ((raw & 0xff) == startValue.code) {
                break;
            }
            index++;
        }
        int ordinal = startValue.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return TrackingStartMode.Undefined;
            }
            return TrackingStartMode.Manual;
        }
        return TrackingStartMode.Auto;
    }

    /**
     * Codes are matched through ShutterModeCodec.zoomSpeedTypeCode against the low byte, eight
     * entries in all. Ordinals 2 to 7 give SpeedStep, AngleStep, ECS, Auto, SpeedContinuous and
     * AngleContinuous; any other gives Off.
     */
    public static ZoomSpeedType parseZoomSpeedType(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(8);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code;
            if (index < length) {
                code = codes[index];
                if (ShutterModeCodec.zoomSpeedTypeCode(code) != (raw & 0xff)) {
                    index++;
                    continue;
                }
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
            }
            switch (StringUtils2.ordinal(code)) {
                case 2:
                    return ZoomSpeedType.SpeedStep;
                case 3:
                    return ZoomSpeedType.AngleStep;
                case 4:
                    return ZoomSpeedType.ECS;
                case 5:
                    return ZoomSpeedType.Auto;
                case 6:
                    return ZoomSpeedType.SpeedContinuous;
                case 7:
                    return ZoomSpeedType.AngleContinuous;
                default:
                    return ZoomSpeedType.Off;
            }
        }
    }

    /**
     * Codes are matched through ShutterModeCodec.shutterModeCode against the low byte. Ordinal 2
     * gives Angle and any other gives Speed. getShutterMode and getShutterModes decode through
     * here.
     */
    public static SpeedOrAngle parseSpeedOrAngle(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(3);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (ShutterModeCodec.shutterModeCode(code) == (raw & 0xff)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1 && ordinal == 2) {
            return SpeedOrAngle.Angle;
        }
        return SpeedOrAngle.Speed;
    }

    /**
     * Uses only the low 32 bits: bits 16-31 as numerator and 0-15 as denominator. A numerator of 1
     * yields the denominator as a Long tagged FractionNumber (0x00010064 gives 100). Otherwise a
     * denominator of exactly 10 yields numerator / 10 as a Double tagged RealNumber (0x0019000A
     * gives 2.5). Every other word, and 0 or -1, yields null.
     */
    public static Pair toRational(Long value) {
        long raw = value;
        Pair pair = null;
        Number number;
        NumberKind kind;
        if (raw != 0L && value.longValue() != -1L) {
            long bits = value;
            int numerator = (int) ((0xffff0000L & bits) >> 16);
            int denominator = (int) (bits & 0xffffL);
            if (numerator == 1) {
                number = (long) denominator;
                kind = NumberKind.FractionNumber;
            } else if (denominator == 10) {
                number = (double) numerator / denominator;
                kind = NumberKind.RealNumber;
            } else {
                number = null;
                kind = null;
            }
        } else {
            number = null;
            kind = null;
        }
        return kind != null && number != null ? new Pair<>(kind, number) : pair;
    }

    /**
     * Uses the same split and truncating division as toRatio, without its -1 check. -1 still gives
     * 0, because its upper word reads as -1 and fails the denominator test.
     */
    public static long toFraction(Long value) {
        long raw = value;
        int denominator = (int) ((~0xffffffffL & raw) >> 32);
        int numerator = (int) (raw & 0xffffffffL);
        if (denominator > 0) {
            return (long) ((double) numerator / denominator);
        }
        return 0L;
    }

    /**
     * The wire value is the ordinal: the first code whose StringUtils2.ordinal equals raw & 0xffff
     * is kept. Ordinal 1 gives PASMMode, 2 FlexibleExpMode, and any other Undefined.
     */
    public static ExposureControlMode parseFlexibleExpMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(3);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
                break;
            }
            code = codes[index];
            if (StringUtils2.ordinal(code) == (0xffff & raw)) {
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal != 2) {
                return ExposureControlMode.Undefined;
            }
            return ExposureControlMode.FlexibleExpMode;
        }
        return ExposureControlMode.PASMMode;
    }

    /**
     * Tests the whole 64-bit value, so only 65533 and 65535 themselves match; 0x1FFFD and -1 do
     * not.
     */
    public static boolean isUnavailableValueA(Long value) {
        return value.longValue() == 65533L || value.longValue() == 65535L;
    }

    /**
     * Codes are matched through DeviceNameUtil.droCode against the low byte, and the first match
     * is used, or code 1 after logging. Ordinals 1 to 16 give DRO_OFF through HDR6_0Ev in the
     * order listed; any other gives Undefined.
     */
    public static DroMode parseDroMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(17);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code;
            if (index < length) {
                code = codes[index];
                if (DeviceNameUtil.droCode(code) != (raw & 0xff)) {
                    index++;
                    continue;
                }
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
            }
            switch (StringUtils2.ordinal(code)) {
                case 1:
                    return DroMode.DRO_OFF;
                case 2:
                    return DroMode.DRO;
                case 3:
                    return DroMode.DROPlus;
                case 4:
                    return DroMode.DRO_Manual1;
                case 5:
                    return DroMode.DRO_Manual2;
                case 6:
                    return DroMode.DRO_Manual3;
                case 7:
                    return DroMode.DRO_Manual4;
                case 8:
                    return DroMode.DRO_Manual5;
                case 9:
                    return DroMode.DRO_AUTO;
                case 10:
                    return DroMode.HDR_AUTO;
                case 11:
                    return DroMode.HDR1_0Ev;
                case 12:
                    return DroMode.HDR2_0Ev;
                case 13:
                    return DroMode.HDR3_0Ev;
                case 14:
                    return DroMode.HDR4_0Ev;
                case 15:
                    return DroMode.HDR5_0Ev;
                case 16:
                    return DroMode.HDR6_0Ev;
                default:
                    return DroMode.Undefined;
            }
        }
    }

    /**
     * Codes are matched through CodeTables.toMeteringCode against raw & 0xffff, eleven entries in
     * all. Ordinals 1 to 10 give Average through Highlight; any other gives Undefined.
     */
    public static MeteringMode parseMeteringMode(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(11);
        int length = codes.length;
        int index = 0;
        while (true) {
            int code;
            if (index < length) {
                code = codes[index];
                if (CodeTables.toMeteringCode(code) != (0xffff & raw)) {
                    index++;
                    continue;
                }
            } else {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                code = 1;
            }
            switch (StringUtils2.ordinal(code)) {
                case 1:
                    return MeteringMode.Average;
                case 2:
                    return MeteringMode.CenterWeightedAverage;
                case 3:
                    return MeteringMode.MultiSpot;
                case 4:
                    return MeteringMode.CenterSpot;
                case 5:
                    return MeteringMode.Multi;
                case 6:
                    return MeteringMode.CenterWeighted;
                case 7:
                    return MeteringMode.EntireScreenAvg;
                case 8:
                    return MeteringMode.SpotStandard;
                case 9:
                    return MeteringMode.SpotLarge;
                case 10:
                    return MeteringMode.Highlight;
                default:
                    return MeteringMode.Undefined;
            }
        }
    }

    /**
     * ExposureProgramCodec.fromCode resolves the raw int, and its ordinal is mirrored onto
     * ShootingMode case for case from 1 to 61. setExposureProgramMode carries the same table in
     * reverse. A new mode must be added to both switches, or it reads back as Undefined or is
     * never sent.
     */
    public static ShootingMode parseExposureProgram(Long value) {
        switch (ExposureProgramCodec.fromCode(value.intValue()).ordinal()) {
            case 1:
                return ShootingMode.Manual;
            case 2:
                return ShootingMode.ProgramCreative;
            case 3:
                return ShootingMode.ProgramAction;
            case 4:
                return ShootingMode.Portrait;
            case 5:
                return ShootingMode.P_A;
            case 6:
                return ShootingMode.P_S;
            case 7:
                return ShootingMode.MemoryRecall;
            case 8:
                return ShootingMode.ContinuousPriorityAE;
            case 9:
                return ShootingMode.TeleZoomContinuousPriorityAE8pics;
            case 10:
                return ShootingMode.TeleZoomContinuousPriorityAE10pics;
            case 11:
                return ShootingMode.ContinuousPriorityAE12pics;
            case 12:
                return ShootingMode.FlashOff;
            case 13:
                return ShootingMode.PictureEffect;
            case 14:
                return ShootingMode.SlowAndQuickMotionP;
            case 15:
                return ShootingMode.SlowAndQuickMotionA;
            case 16:
                return ShootingMode.SlowAndQuickMotionS;
            case 17:
                return ShootingMode.SlowAndQuickMotionM;
            case 18:
                return ShootingMode.Automatic;
            case 19:
                return ShootingMode.AperturePriority;
            case 20:
                return ShootingMode.ShutterPriority;
            case 21:
                return ShootingMode.Auto;
            case 22:
                return ShootingMode.AutoPlus;
            case 23:
                return ShootingMode.SportsAction;
            case 24:
                return ShootingMode.Sunset;
            case 25:
                return ShootingMode.NightScene;
            case 26:
                return ShootingMode.Landscape;
            case 27:
                return ShootingMode.Macro;
            case 28:
                return ShootingMode.HandHeldTwilight;
            case 29:
                return ShootingMode.NightPortrait;
            case 30:
                return ShootingMode.AntiMotionBlur;
            case 31:
                return ShootingMode.Pet;
            case 32:
                return ShootingMode.Gourmet;
            case 33:
                return ShootingMode.Fireworks;
            case 34:
                return ShootingMode.HighSensitivity;
            case 35:
                return ShootingMode.ThreeDSweepPanoramaShooting;
            case 36:
                return ShootingMode.SweepPanoramaShooting;
            case 37:
                return ShootingMode.MovieRecordingP;
            case 38:
                return ShootingMode.MovieRecordingA;
            case 39:
                return ShootingMode.MovieRecordingS;
            case 40:
                return ShootingMode.MovieRecordingM;
            case 41:
                return ShootingMode.MovieRecordingAUTO;
            case 42:
                return ShootingMode.MovieFMode;
            case 43:
                return ShootingMode.HighFrameRateP;
            case 44:
                return ShootingMode.HighFrameRateA;
            case 45:
                return ShootingMode.HighFrameRateS;
            case 46:
                return ShootingMode.HighFrameRateM;
            case 47:
                return ShootingMode.MovieRecordingSlowAndQuickMotionP;
            case 48:
                return ShootingMode.MovieRecordingSlowAndQuickMotionA;
            case 49:
                return ShootingMode.MovieRecordingSlowAndQuickMotionS;
            case 50:
                return ShootingMode.MovieRecordingSlowAndQuickMotionM;
            case 51:
                return ShootingMode.MovieRecordingSlowAndQuickMotionAUTO;
            case 52:
                return ShootingMode.SlowAndQuickFMode;
            case 53:
                return ShootingMode.Movie;
            case 54:
                return ShootingMode.Still;
            case 55:
                return ShootingMode.FMovieOrSlowAndQuick;
            case 56:
                return ShootingMode.IntervalRECMovieFMode;
            case 57:
                return ShootingMode.IntervalRECMovieP;
            case 58:
                return ShootingMode.IntervalRECMovieA;
            case 59:
                return ShootingMode.IntervalRECMovieS;
            case 60:
                return ShootingMode.IntervalRECMovieM;
            case 61:
                return ShootingMode.IntervalRECMovieAUTO;
            default:
                return ShootingMode.Undefined;
        }
    }

    /**
     * SLogGammaCode codes are compared with the low byte. Ordinal 1 gives S_GAMUT3_S_LOG3 and 2
     * gives S_GAMUT3_CINE_S_LOG3. Any other ordinal returns null, not an enum constant, so callers
     * must check for null.
     */
    public static ColorGamut parseColorGamut(Long value) {
        int raw = value.intValue();
        SLogGammaCode[] gammaCodes = SLogGammaCode.values();
        int length = gammaCodes.length;
        int index = 0;
        SLogGammaCode gammaCode;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("unknown value [", HexUtil.intToHexString(raw), "]");
                gammaCode = SLogGammaCode.UNDEFINED;
                break;
            }
            gammaCode = gammaCodes[index];
            if ((raw & 0xff) == gammaCode.code) {
                break;
            }
            index++;
        }
        int ordinal = gammaCode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return null;
            }
            return ColorGamut.S_GAMUT3_CINE_S_LOG3;
        }
        return ColorGamut.S_GAMUT3_S_LOG3;
    }

    /**
     * Applies the same test as isUnavailableValueA.
     */
    public static boolean isUnavailableValueB(Long value) {
        return value.longValue() == 65533L || value.longValue() == 65535L;
    }

    /**
     * ColorSpaceCode codes are compared with raw & 0xffff. Ordinals 1 to 4 give BT_709,
     * BT_709_LEGAL, HLG and HLG_LEGAL; any other returns null.
     */
    public static ColorSpace parseColorSpace(Long value) {
        int raw = value.intValue();
        ColorSpaceCode[] spaceCodes = ColorSpaceCode.values();
        int length = spaceCodes.length;
        int index = 0;
        ColorSpaceCode spaceCode;
        while (true) {
            if (index >= length) {
                LogUtils.logMessage("unknown value [", HexUtil.intToHexString(raw), "]");
                spaceCode = ColorSpaceCode.UNDEFINED;
                break;
            }
            spaceCode = spaceCodes[index];
            if ((0xffff & raw) == spaceCode.code) {
                break;
            }
            index++;
        }
        int ordinal = spaceCode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return null;
                    }
                    return ColorSpace.HLG_LEGAL;
                }
                return ColorSpace.HLG;
            }
            return ColorSpace.BT_709_LEGAL;
        }
        return ColorSpace.BT_709;
    }

    /**
     * Candidate codes carry the wire values 65535, 1, 2, 3, 4, 5 and 6, compared with the low
     * byte. Ordinal 2 gives OnlyAF, 3 PriorityAF, 4 AnimalBirdPrioAF, 5 AnimalPriorityAF, 6
     * BirdPriorityAF, and any other Off.
     */
    public static SubjectRecognitionMode parseAfPriority(Long value) {
        int raw = value.intValue();
        int[] codes = StringUtils2.values(7);
        int length = codes.length;
        int index = 0;
        int code;
        while (true) {
            // code restarts at 1 each pass. So candidate 2's case, which only breaks, compares 1,
            // and the exhausted branch breaks with the fallback already in place.
            code = 1;
            if (index >= length) {
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                break;
            }
            int candidate = codes[index];
            switch (candidate) {
                case 1:
                    code = 65535;
                    break;
                case 2:
                    break;
                case 3:
                    code = 2;
                    break;
                case 4:
                    code = 3;
                    break;
                case 5:
                    code = 4;
                    break;
                case 6:
                    code = 5;
                    break;
                case 7:
                    code = 6;
                    break;
                default:
                    throw null;
            }
            if (code == (raw & 0xff)) {
                code = candidate;
                break;
            }
            index++;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return SubjectRecognitionMode.Off;
                        }
                        return SubjectRecognitionMode.BirdPriorityAF;
                    }
                    return SubjectRecognitionMode.AnimalPriorityAF;
                }
                return SubjectRecognitionMode.AnimalBirdPrioAF;
            }
            return SubjectRecognitionMode.PriorityAF;
        }
        return SubjectRecognitionMode.OnlyAF;
    }

    // Keeps the low byte of every UTF-16LE code unit.
    public static byte[] encodeEvenBytes(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_16LE);
        if (bytes.length % 2 == 0) {
            // The result has one byte per UTF-16 code unit, so its length equals str.length().
            int count = bytes.length / 2;
            byte[] modified = new byte[count];
            for (int index = 0; index < count; index++) {
                // Characters above U+00FF lose their high byte: U+00E9 keeps 0xE9 but U+0141
                // becomes 0x41, and a surrogate pair gives two bytes.
                modified[index] = bytes[index * 2];
            }
            return modified;
        }
        return null;
    }

    /**
     * Decodes the property's current value with candidates carrying 65535, 1, 2, 3 and 4 against
     * the low byte. The labeled block lets a match leave with code set. A null value, or a search
     * that ends after logging, falls through to code 1. Ordinal 1 returns 2, ordinals 2 to 4
     * return 3, and anything else returns 1.
     */
    public final int getSwitchState(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        int code;
        lookup: {
            if (value != null) {
                int raw = value.intValue();
                int[] codes = StringUtils2.values(5);
                int length = codes.length;
                for (int index = 0; index < length; index++) {
                    code = codes[index];
                    int expected;
                    if (code != 1) {
                        if (code != 2) {
                            if (code != 3) {
                                if (code != 4) {
                                    if (code != 5) {
                                        throw null;
                                    }
                                    expected = 4;
                                } else {
                                    expected = 3;
                                }
                            } else {
                                expected = 2;
                            }
                        } else {
                            expected = 1;
                        }
                    } else {
                        expected = 65535;
                    }
                    if (expected == (raw & 0xff)) {
                        break lookup;
                    }
                }
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
            }
            code = 1;
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                return 1;
            }
            return 3;
        }
        return 2;
    }

    /**
     * Walks getAvailableValues, so a property that is not settable yields an empty list. Keeps
     * only values whose ExposureProgramCodec is in SUPPORTED_MODES and converts each with
     * parseExposureProgram, keeping the camera's order. getListedExposureModes and
     * getSettableExposureModes run the same walk with LISTED_MODES and SETTABLE_MODES.
     */
    public final LinkedList getSupportedExposureModes() {
        LinkedList list = new LinkedList<>();
        for (Long value : (LinkedList<Long>) getAvailableValues(CameraPropertyCode.ExposureProgramMode)) {
            ExposureProgramCodec programCode = ExposureProgramCodec.fromCode(value);
            if (ExposureProgramCodec.SUPPORTED_MODES.contains(programCode)) {
                list.add(parseExposureProgram(value));
            }
        }
        return list;
    }

    /**
     * Codes are matched through CodeTables.whiteBalanceModeCode against the low byte. Returns 2
     * for ordinal 2 and 1 otherwise; 1 is also the answer for an unavailable property.
     */
    public final int getWhiteBalanceModeSetting() {
        Long value = getCurrentValue(CameraPropertyCode.WhiteBalanceModeSetting);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                if (CodeTables.whiteBalanceModeCode(code) == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1 && ordinal == 2) {
                return 2;
            }
            return 1;
        }
        return 1;
    }

    /**
     * Each settable value goes through parseMemorySlot, so unknown entries appear as
     * MemoryMode.Undefined rather than being dropped.
     */
    public final LinkedList getWhiteBalanceSwitchList() {
        LinkedList list = new LinkedList<>();
        Iterator iterator = getAvailableValues(CameraPropertyCode.WhiteBalanceSwitch).iterator();
        while (iterator.hasNext()) {
            list.add(parseMemorySlot((Long) iterator.next()));
        }
        return list;
    }

    /**
     * Candidates carry 65535, 1 and 2. Ordinal 1 returns 3 and ordinal 2 returns 2; any other
     * ordinal, or an unavailable property, returns 4.
     */
    public final int getTriStateSetting(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            // byteValue keeps bits 0-7 as a signed byte, and the & 0xff below restores 0 to 255,
            // so 0x80 compares as 128. Only the log line shows the signed form.
            byte raw = value.byteValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 2;
                    } else {
                        expected = 1;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return 4;
                }
                return 2;
            }
            return 3;
        }
        return 4;
    }

    /**
     * Splits a display list by bit 8 of each item's key. With the bit clear, the full key goes
     * into PRESET; with it set, only the low byte goes into USER. Keys become decimal strings and
     * order follows the list, and a repeated key keeps the last text. Example: key 0x103 lands in
     * USER as "3", key 5 in PRESET as "5".
     */
    public final HashMap getPresetUserDisplayMap(DisplayListKey displayListKey) {
        HashMap map = new HashMap<>();
        Map presetMap = new LinkedHashMap<>();
        Map userMap = new LinkedHashMap<>();
        for (DisplayString item : (List<DisplayString>) getDisplayList(displayListKey)) {
            long code = item.timestamp;
            String text = item.text;
            if ((0x100L & code) == 0L) {
                presetMap.put(String.valueOf(code), text);
                continue;
            }
            userMap.put(String.valueOf(code & 0xffL), text);
        }
        map.put(SettingGroup.PRESET, presetMap);
        map.put(SettingGroup.USER, userMap);
        return map;
    }

    /**
     * Looks up the low byte in a wire table. Candidate 1 takes 0, candidates 2 to 17 take 1 to 16
     * (candidate 2 keeps code's initial 1), and candidate 18 takes 255. Ordinals 1 to 17 name a
     * level; any other ordinal, like an unavailable property, returns Undefined.
     */
    public final BatteryLevel getBatteryLevel(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(18);
            int length = codes.length;
            int index = 0;
            while (true) {
                int code = 1;
                if (index < length) {
                    int candidate = codes[index];
                    switch (candidate) {
                        case 1:
                            code = 0;
                            break;
                        case 2:
                            break;
                        case 3:
                            code = 2;
                            break;
                        case 4:
                            code = 3;
                            break;
                        case 5:
                            code = 4;
                            break;
                        case 6:
                            code = 5;
                            break;
                        case 7:
                            code = 6;
                            break;
                        case 8:
                            code = 7;
                            break;
                        case 9:
                            code = 8;
                            break;
                        case 10:
                            code = 9;
                            break;
                        case 11:
                            code = 10;
                            break;
                        case 12:
                            code = 11;
                            break;
                        case 13:
                            code = 12;
                            break;
                        case 14:
                            code = 13;
                            break;
                        case 15:
                            code = 14;
                            break;
                        case 16:
                            code = 15;
                            break;
                        case 17:
                            code = 16;
                            break;
                        case 18:
                            code = 255;
                            break;
                        default:
                            throw null;
                    }
                    if (code != (raw & 0xff)) {
                        index++;
                        continue;
                    }
                    code = candidate;
                } else {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                }
                switch (StringUtils2.ordinal(code)) {
                    case 1:
                        return BatteryLevel.FakeBattery;
                    case 2:
                        return BatteryLevel.Unusable;
                    case 3:
                        return BatteryLevel.PreEndBattery;
                    case 4:
                        return BatteryLevel.BatteryLevel1_4;
                    case 5:
                        return BatteryLevel.BatteryLevel2_4;
                    case 6:
                        return BatteryLevel.BatteryLevel3_4;
                    case 7:
                        return BatteryLevel.BatteryLevel4_4;
                    case 8:
                        return BatteryLevel.BatteryLevel1_3;
                    case 9:
                        return BatteryLevel.BatteryLevel2_3;
                    case 10:
                        return BatteryLevel.BatteryLevel3_3;
                    case 11:
                        return BatteryLevel.PreEndBatteryWithUSBBusPowerSupply;
                    case 12:
                        return BatteryLevel.BatteryLevel1_4WithUSBBusPowerSupply;
                    case 13:
                        return BatteryLevel.BatteryLevel2_4WithUSBBusPowerSupply;
                    case 14:
                        return BatteryLevel.BatteryLevel3_4WithUSBBusPowerSupply;
                    case 15:
                        return BatteryLevel.BatteryLevel4_4WithUSBBusPowerSupply;
                    case 16:
                        return BatteryLevel.USBBusPowerSupply;
                    case 17:
                        return BatteryLevel.BatteryNotInstalled;
                    default:
                        break;
                }
                // Reached only for an ordinal outside 1 to 17, whose default case breaks the
                // switch. This break then leaves the search loop for the Undefined return.
                break;
            }
        }
        return BatteryLevel.Undefined;
    }

    /**
     * Candidates carry 65535, 1, 2 and 3. Ordinal 1 returns 1 and ordinal 3 returns 3; ordinal 2,
     * any other ordinal and an unavailable property return 2.
     */
    public final int getBatteryRemainDisplayUnit() {
        Long value = getCurrentValue(CameraPropertyCode.BatteryRemainDisplayUnit);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(4);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                throw null;
                            }
                            expected = 3;
                        } else {
                            expected = 2;
                        }
                    } else {
                        expected = 1;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal == 3) {
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 2;
    }

    /**
     * Candidates carry 255, 0 and 1 against the low byte, and the result is true only when the
     * match's ordinal is 2. An unavailable property gives false, the same as an off value.
     */
    public final boolean isOnSetting(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 1;
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 255;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            return ordinal != 1 && ordinal == 2;
        }
        return false;
    }

    /**
     * Keeps the low 32 bits. Gives 0 both for an unavailable property and for a stored 0;
     * isAvailable tells the two apart.
     */
    public final int getIntValue(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    /**
     * Candidates carry 255, 0, 1 and 2 against the low byte, and the result is true when the
     * match's ordinal is 2 or 3. A missing or unavailable state gives false.
     */
    public final boolean isOverheating() {
        Long value = getCurrentValue(CameraPropertyCode.DeviceOverheatingState);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(4);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                throw null;
                            }
                            expected = 2;
                        } else {
                            expected = 1;
                        }
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 255;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            return ordinal == 2 || ordinal == 3;
        }
        return false;
    }

    /**
     * Returns the settable values of getAvailableValues, each truncated to its low 32 bits and
     * boxed as Integer.
     */
    public final LinkedList getIntList(CameraPropertyCode propertyCode) {
        LinkedList list = new LinkedList<>();
        Iterator iterator = getAvailableValues(propertyCode).iterator();
        while (iterator.hasNext()) {
            list.add(Integer.valueOf(((Long) iterator.next()).intValue()));
        }
        return list;
    }

    /**
     * Stricter than isAvailable, since DispOnly does not count here, but looser than isSettable,
     * which also needs formFlag GetSet.
     */
    public final synchronized boolean isEnabled(CameraPropertyCode propertyCode) {
        DevicePropInfo info = getParameterInfo(propertyCode);
        return info != null && info.getSetFlag == GetSetFlag.True;
    }

    /**
     * Values come back only when the property is settable, the same test as isSettable. formType
     * ordinal 1 expands the range, ordinal 2 filters the enumeration, and any other form or a
     * missing property gives an empty list. The range loop relies on stepSize being positive.
     */
    public final synchronized LinkedList getAvailableValues(CameraPropertyCode propertyCode) {
        LinkedList list = new LinkedList<>();
        DevicePropInfo info = getParameterInfo(propertyCode);
        if (info != null && info.getSetFlag == GetSetFlag.True && info.formFlag == FormFlag.GetSet) {
            int ordinal = info.formType.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // For the enumerated form, settableValues order is kept and only entries also
                    // in supportedValues pass.
                    List supportedList = info.settableValues;
                    Set supportedValues = info.supportedValues;
                    for (Long candidate : (List<Long>) supportedList) {
                        if (supportedValues.contains(candidate)) {
                            list.add(candidate);
                        }
                    }
                }
            } else {
                // For the range form, minValue is the first value, maxValue the last (inclusive)
                // and stepSize the increment. 100, 200, 50 yields 100, 150, 200.
                long current = info.minValue;
                long last = info.maxValue;
                long step = info.stepSize;
                for (; current <= last; current += step) {
                    list.add(Long.valueOf(current));
                }
            }
        }
        return list;
    }

    /**
     * FocusStatusCode codes are compared with the low byte; no match logs and takes INVALID. True
     * only for FULL_MF_OPERATION. getFocusModeNow and getFocusModeSetting check this before their
     * own property and return 4 when it holds.
     */
    public final boolean isFullMfOperation() {
        Long value = getCurrentValue(CameraPropertyCode.FocusModeStatus);
        if (value != null) {
            int raw = value.intValue();
            FocusStatusCode[] statusCodes = FocusStatusCode.values();
            int length = statusCodes.length;
            int index = 0;
            FocusStatusCode statusCode;
            while (true) {
                if (index >= length) {
                    LogUtils.logMessage("Unknown value[", HexUtil.intToHexString(raw), "]");
                    statusCode = FocusStatusCode.INVALID;
                    break;
                }
                statusCode = statusCodes[index];
                if ((raw & 0xff) == statusCode.code) {
                    break;
                }
                index++;
            }
            return statusCode == FocusStatusCode.FULL_MF_OPERATION;
        }
        return false;
    }

    /**
     * A missing property gives an empty list. The range form expands minValue to maxValue by
     * stepSize whatever getSetFlag says.
     */
    public final synchronized LinkedList getListedValues(CameraPropertyCode propertyCode) {
        LinkedList list = new LinkedList<>();
        DevicePropInfo info = getParameterInfo(propertyCode);
        if (info != null) {
            int ordinal = info.formType.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // getSetFlag ordinal 1 filters by supportedValues, ordinal 2 lists every entry,
                    // and any other state lists nothing. Unlike getAvailableValues there is no
                    // True/GetSet gate.
                    int formOrdinal = info.getSetFlag.ordinal();
                    if (formOrdinal != 1) {
                        if (formOrdinal == 2) {
                            list.addAll(info.settableValues);
                        }
                    } else {
                        List supportedList = info.settableValues;
                        Set supportedValues = info.supportedValues;
                        for (Long candidate : (List<Long>) supportedList) {
                            if (supportedValues.contains(candidate)) {
                                list.add(candidate);
                            }
                        }
                    }
                }
            } else {
                long current = info.minValue;
                long last = info.maxValue;
                long step = info.stepSize;
                for (; current <= last; current += step) {
                    list.add(Long.valueOf(current));
                }
            }
        }
        return list;
    }

    /**
     * HighResolutionShutterCode codes are compared with the low byte, and the result is true only
     * for ordinal 2. An unavailable property gives false.
     */
    public final boolean isHighResolutionShutterOn() {
        Long value = getCurrentValue(CameraPropertyCode.HighResolutionSSSetting);
        if (value != null) {
            int raw = value.intValue();
            HighResolutionShutterCode[] shutterCodes = HighResolutionShutterCode.values();
            int length = shutterCodes.length;
            int index = 0;
            HighResolutionShutterCode shutterCode;
            while (true) {
                if (index >= length) {
                    LogUtils.logMessage("unknown value [", HexUtil.intToHexString(raw), "]");
                    shutterCode = HighResolutionShutterCode.Undefined;
                    break;
                }
                shutterCode = shutterCodes[index];
                if (shutterCode.code == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = shutterCode.ordinal();
            return ordinal != 1 && ordinal == 2;
        }
        return false;
    }

    /**
     * Used where the raw list is wanted whatever the settability, for example by
     * getMonitoringFormats, getTrimmingTransferSupportList and getFtpServerIds.
     */
    public final synchronized LinkedList getValueList(CameraPropertyCode propertyCode) {
        LinkedList list = new LinkedList<>();
        DevicePropInfo info = getParameterInfo(propertyCode);
        if (info != null) {
            int ordinal = info.formType.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // No filtering at all: the raw settableValues or range is returned whatever
                    // getSetFlag says.
                    list.addAll(info.settableValues);
                }
            } else {
                long current = info.minValue;
                long last = info.maxValue;
                long step = info.stepSize;
                for (; current <= last; current += step) {
                    list.add(Long.valueOf(current));
                }
            }
        }
        return list;
    }

    /**
     * getRecordTarget returns the matched candidate code itself. Codes 3 or 5 count here, while
     * isProxyIncluded counts 4 or 5, so 5 satisfies both.
     */
    public final boolean isTimingFlag(CameraPropertyCode propertyCode) {
        int target = getRecordTarget(propertyCode);
        return target == 3 || target == 5;
    }

    /**
     * Builds one TransferJobInfo per entry of jobListInfo.jobs, in the same order, joining server
     * names matched by serverId and status texts matched by the raw jobStatus. No job list gives
     * an empty result. The whole walk holds the store's monitor, and the nested getDisplayList
     * calls re-enter the same lock.
     */
    public final synchronized LinkedList getFtpJobList() {
        LinkedList list = new LinkedList<>();
        EventArgs jobInfo = this.jobListInfo;
        if (jobInfo != null) {
            List jobs = (LinkedList) jobInfo.jobs;
            List serverNames = getDisplayList(DisplayListKey.FTPServerNameDisplayList);
            List statusTexts = getDisplayList(DisplayListKey.FTPJobStatusDisplayList);
            for (FtpJobEntry job : (List<FtpJobEntry>) jobs) {
                // The slot id is compared exactly, not masked, with ShutterModeCodec.toSlotCode of
                // each code. No match warns and uses code 1, whose ordinal is then mapped like the
                // others.
                int slotCode = job.slotId;
                int[] codes = StringUtils2.values(5);
                int length = codes.length;
                int progress = 0;
                int index = 0;
                int code;
                while (true) {
                    if (index >= length) {
                        Checks.warn("unknown code [" + HexUtil.intToHexString(slotCode) + "]");
                        code = 1;
                        break;
                    }
                    code = codes[index];
                    if (ShutterModeCodec.toSlotCode(code) == slotCode) {
                        break;
                    }
                    index++;
                }
                int ordinal = StringUtils2.ordinal(code);
                // Ordinal 2 gives "extslota", 3 "extslotb", 4 "intsd", and any other null.
                // toFtpSlotId builds slot ids from the same keys for addFtpJobs.
                String slot = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : "intsd" : "extslotb" : "extslota";
                long totalSize = job.fileSize;
                long transferredSize = job.transferSize;
                if (totalSize != 0L) {
                    // Divides transferSize * 100 by fileSize as unsigned values, so 512 of 2048
                    // gives 25. A zero fileSize leaves progress at 0 instead of dividing.
                    progress = (int) Long.divideUnsigned(transferredSize * 100L, totalSize);
                }
                String serverName = "";
                for (DisplayString item : (List<DisplayString>) serverNames) {
                    // Item keys are compared after truncation to int, and the first match wins. An
                    // unmatched id leaves the name empty.
                    if (Long.valueOf(item.timestamp).intValue() == job.serverId) {
                        serverName = item.text;
                        break;
                    }
                }
                int statusCode = job.jobStatus;
                // jobStatus is classified by flags. Bit 16 set gives 6 whatever else is set, so
                // 0x10400 gives 6; otherwise exactly 256, 512, 1024 or 2048 give 2 to 5, and any
                // other value gives 1. StringUtils2.ordinal of that code then picks WAIT,
                // TRANSFERRING, COMPLETED, ABORTED or FAILED for ordinals 1 to 5, or null.
                int statusOrdinal = StringUtils2.ordinal((0x10000 & statusCode) != 0 ? 6 : statusCode != 256 ? statusCode != 512 ? statusCode != 1024 ? statusCode != 2048 ? 1 : 5 : 4 : 3 : 2);
                JoblistStatus status = statusOrdinal != 1
                        ? statusOrdinal != 2
                        ? statusOrdinal != 3 ? statusOrdinal != 4 ? statusOrdinal != 5 ? null : JoblistStatus.FAILED : JoblistStatus.ABORTED
                        : JoblistStatus.COMPLETED : JoblistStatus.TRANSFERRING : JoblistStatus.WAIT;
                String statusText = "";
                for (DisplayString item : (List<DisplayString>) statusTexts) {
                    // The text is looked up by the full jobStatus, flag bits included, so it stays
                    // empty unless an item's key equals it exactly.
                    if (Long.valueOf(item.timestamp).intValue() == job.jobStatus) {
                        statusText = item.text;
                        break;
                    }
                    statusText = "";
                }
                String fileName = job.clipName;
                int jobNumber = job.chunkNum;
                long jobId = job.jobId;
                TransferJobInfo jobItem = new TransferJobInfo();
                jobItem.sourceName = fileName;
                jobItem.chunkNum = jobNumber;
                jobItem.slot = slot;
                jobItem.transferredPercent = progress;
                jobItem.serverName = serverName;
                jobItem.status = status;
                jobItem.statusDetail = statusText;
                jobItem.transferredBytes = transferredSize;
                jobItem.totalBytes = totalSize;
                jobItem.internalJobId = jobId;
                VarHandle.storeStoreFence();
                list.add(jobItem);
            }
        }
        return list;
    }

    /**
     * True when getRecordTarget gives 4 or 5; see isTimingFlag for the shared 5.
     */
    public final boolean isProxyIncluded(CameraPropertyCode propertyCode) {
        int target = getRecordTarget(propertyCode);
        return target == 4 || target == 5;
    }

    /**
     * Returns the current value as is unless it is 0 or 65535; getRangeValue then supplies the
     * minimum for 0 and the maximum for 65535. If the property has no range form, or is
     * unavailable, the result is 0. Only the low 32 bits are read.
     */
    public final long getColorTemperature() {
        CameraPropertyCode propertyCode = CameraPropertyCode.ColorTemperature;
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            int raw = value.intValue();
            if (raw != 0 && raw != 65535) {
                return raw;
            }
            RangeValue range = getRangeValue(propertyCode);
            if (range != null) {
                if (raw == 0) {
                    return range.minimum;
                }
                return range.maximum;
            }
        }
        return 0L;
    }

    /**
     * A property the camera never reported counts as enabled. A reported one is enabled only when
     * ShutterModeCodec.toggleStatus of its current value is 3, and one that exists but fails
     * isValueAvailable gives false. The existence check and the value read take the lock
     * separately, so a clear() in between gives false.
     */
    public final boolean isMovieRecButtonToggleEnabled() {
        CameraPropertyCode propertyCode;
        synchronized (this) {
            propertyCode = CameraPropertyCode.MovieRecButtonToggleEnableStatus;
            if (getParameterInfo(propertyCode) == null) {
                return true;
            }
        }
        Long value = getCurrentValue(propertyCode);
        return value != null && ShutterModeCodec.toggleStatus(value.intValue()) == 3;
    }

    /**
     * Candidates 1 to 7 carry 65535 and 0 to 5, and the result compares the matched candidate code
     * itself with 6, not its ordinal. So it is true exactly when the low byte is 4, and false for
     * a null value or a miss, which leave code 1.
     */
    public final boolean isLastStateSelected(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        int code;
        lookup: {
            if (value != null) {
                int raw = value.intValue();
                int[] codes = StringUtils2.values(7);
                int length = codes.length;
                for (int index = 0; index < length; index++) {
                    code = codes[index];
                    int expected;
                    switch (code) {
                        case 1:
                            expected = 65535;
                            break;
                        case 2:
                            expected = 0;
                            break;
                        case 3:
                            expected = 1;
                            break;
                        case 4:
                            expected = 2;
                            break;
                        case 5:
                            expected = 3;
                            break;
                        case 6:
                            expected = 4;
                            break;
                        case 7:
                            expected = 5;
                            break;
                        default:
                            throw null;
                    }
                    if (expected == (raw & 0xff)) {
                        break lookup;
                    }
                }
                LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
            }
            code = 1;
        }
        return code == 6;
    }

    /**
     * Returns the property's currentString under the same gate as getCurrentValue, and null when
     * the property is missing or fails isValueAvailable.
     */
    public final synchronized String getStringValue(CameraPropertyCode propertyCode) {
        DevicePropInfo info = getParameterInfo(propertyCode);
        return isValueAvailable(info) ? info.currentString : null;
    }

    /**
     * Candidates carry 255, 0 and 1 against the low byte. The result is true only for ordinal 2,
     * and false when the status property is unavailable.
     */
    public final boolean isRemoteControlRestricted() {
        Long value = getCurrentValue(CameraPropertyCode.RemoteControlRestrictionStatus);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 1;
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 255;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            return ordinal != 1 && ordinal == 2;
        }
        return false;
    }

    /**
     * null unless the property exists and its getSetFlag is True or DispOnly.
     */
    public final synchronized Long getCurrentValue(CameraPropertyCode propertyCode) {
        // Boxes currentValue on each call. Every decoder-backed getter, as well as getIntValue and
        // getLongValue, reads through this gate.
        DevicePropInfo info = getParameterInfo(propertyCode);
        return isValueAvailable(info) ? Long.valueOf(info.currentValue) : null;
    }

    /**
     * Candidates carry 65535, 1 and 2 against the low byte; the result is true only for ordinal 2.
     */
    public final boolean isShutterSlowOn() {
        Long value = getCurrentValue(CameraPropertyCode.ShutterSlow);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 2;
                    } else {
                        expected = 1;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            return ordinal != 1 && ordinal == 2;
        }
        return false;
    }

    /**
     * Candidates carry 65535, 1 and 2. Ordinal 2 returns 1, and every other ordinal or an
     * unavailable property returns 2, the same mapping as getTwoStateSetting over a fixed
     * property.
     */
    public final int getDepthOfFieldAdjustmentMode() {
        Long value = getCurrentValue(CameraPropertyCode.DepthOfFieldAdjustmentMode);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 2;
                    } else {
                        expected = 1;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1 && ordinal == 2) {
                return 1;
            }
            return 2;
        }
        return 2;
    }

    /**
     * Tests the second EnumSet of supportFlags. False before the codes arrive and after clear().
     */
    public final synchronized boolean isEventSupported(SdiControlCode eventCode) {
        SupportedCodes flags = this.supportFlags;
        return flags != null && ((EnumSet) flags.second).contains(eventCode);
    }

    /**
     * Tests the first EnumSet of supportFlags for the property code. False while supportFlags is
     * null.
     */
    public final synchronized boolean isOperationSupported(CameraPropertyCode propertyCode) {
        SupportedCodes flags = this.supportFlags;
        return flags != null && ((EnumSet) flags.first).contains(propertyCode);
    }

    /**
     * Reads propertyMap once into a local, so a concurrent clear() between the null test and get
     * cannot throw. The method is not synchronized itself; most callers are, and the
     * unsynchronized ones work on a snapshot of the map reference.
     */
    public final DevicePropInfo getParameterInfo(CameraPropertyCode propertyCode) {
        LinkedHashMap properties = this.propertyMap;
        if (properties == null) {
            return null;
        }
        return (DevicePropInfo) properties.get(propertyCode);
    }

    public final synchronized boolean isFeatureEnabled(PtpOperationCode featureKey) {
        DeviceInfoDataset features = this.featureSet;
        return features != null && features.values.contains(featureKey);
    }

    /**
     * A missing map or key gives Collections.EMPTY_LIST, which is immutable, so callers must not
     * add to the result.
     */
    public final synchronized List getDisplayList(DisplayListKey displayListKey) {
        LinkedHashMap lists = this.displayLists;
        if (lists == null) {
            return Collections.EMPTY_LIST;
        }
        DisplayStringList displayList = (DisplayStringList) lists.get(displayListKey);
        return displayList != null ? displayList.items : Collections.EMPTY_LIST;
    }

    /**
     * Candidates carry 65535, 0 and 1, and the result compares the candidate code itself with 3
     * rather than an ordinal. So it is true exactly when the low byte is 1.
     */
    public final boolean isZoomOperationEnabled() {
        Long value = getCurrentValue(CameraPropertyCode.ZoomOperationEnableStatus);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 1;
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            return code == 3;
        }
        return false;
    }

    public final LinkedList getListedExposureModes() {
        LinkedList list = new LinkedList<>();
        for (Long value : (LinkedList<Long>) getAvailableValues(CameraPropertyCode.ExposureProgramMode)) {
            ExposureProgramCodec programCode = ExposureProgramCodec.fromCode(value);
            if (ExposureProgramCodec.LISTED_MODES.contains(programCode)) {
                list.add(parseExposureProgram(value));
            }
        }
        return list;
    }

    /**
     * Full MF status wins with 4. Otherwise FocusMode's low 16 bits are matched through
     * EnableStatusCodec.focusModeCode over ten codes. Ordinal 1 returns 3, ordinal 4 returns 2,
     * and any other ordinal or an unavailable property returns 1.
     */
    public final int getFocusModeNow() {
        if (isFullMfOperation()) {
            return 4;
        }
        Long value = getCurrentValue(CameraPropertyCode.FocusMode);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(10);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                if (EnableStatusCodec.focusModeCode(code) == (0xffff & raw)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1) {
                if (ordinal != 4) {
                    return 1;
                }
                return 2;
            }
            return 3;
        }
        return 1;
    }

    /**
     * Full MF status wins with 4. Otherwise FocusModeSetting's low byte goes through
     * EnableStatusCodec.focusModeSettingCode: ordinal 1 returns 2, ordinal 2 returns 3, and any
     * other ordinal or an unavailable property returns 1. This ordinal-to-result mapping differs
     * from getFocusModeNow's.
     */
    public final int getFocusModeSetting() {
        if (isFullMfOperation()) {
            return 4;
        }
        Long value = getCurrentValue(CameraPropertyCode.FocusModeSetting);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                if (EnableStatusCodec.focusModeSettingCode(code) == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return 1;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Returns 0 until a job list has arrived. controlFtpJobs and addFtpJobs then write version 0
     * and leave out the per-entry size, which they add only from 101.
     */
    public final int getFtpProtocolVersion() {
        synchronized (this) {
            EventArgs jobInfo = this.jobListInfo;
            if (jobInfo != null) {
                return jobInfo.version;
            }
        }
        return 0;
    }

    /**
     * Works in two passes. First each settable value becomes an IntensityLevelCode through
     * fromCode; then each ordinal picks a level: 2 Low, 3 Mid, and any other, ordinal 1 included,
     * High. setIntensityLevel goes the other way using IntensityLevel's own ordinals.
     */
    public final LinkedList getIntensityLevelList(CameraPropertyCode propertyCode) {
        LinkedList list = new LinkedList<>();
        LinkedList levelCodes = new LinkedList<>();
        Iterator iterator = getAvailableValues(propertyCode).iterator();
        while (iterator.hasNext()) {
            levelCodes.add(IntensityLevelCode.fromCode(((Long) iterator.next()).intValue()));
        }
        Iterator codeIterator = levelCodes.iterator();
        while (codeIterator.hasNext()) {
            int ordinal = ((IntensityLevelCode) codeIterator.next()).ordinal();
            IntensityLevel level = IntensityLevel.High;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        level = IntensityLevel.Mid;
                    }
                } else {
                    level = IntensityLevel.Low;
                }
            }
            list.add(level);
        }
        return list;
    }

    /**
     * True exactly when getCurrentValue would return a value.
     */
    public final synchronized boolean isAvailable(CameraPropertyCode propertyCode) {
        return isValueAvailable(getParameterInfo(propertyCode));
    }

    /**
     * Codes are matched through EnableStatusCodec.gainControlCode against the low byte. Returns 2
     * for ordinal 2; otherwise, and when the property is unavailable, returns 1.
     */
    public final int getGainControlSetting() {
        Long value = getCurrentValue(CameraPropertyCode.GainControlSetting);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                if (EnableStatusCodec.gainControlCode(code) == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1 && ordinal == 2) {
                return 2;
            }
            return 1;
        }
        return 1;
    }

    /**
     * An unavailable property is decoded from IsoSpeed.Undefined, so callers always get an object.
     * fromValue receives only the low 32 bits.
     */
    public final CameraGainIso getIsoInfo(CameraPropertyCode propertyCode) {
        IsoSpeed undefined = IsoSpeed.Undefined;
        Long value = getCurrentValue(propertyCode);
        return toCapacityInfo(value != null ? IsoSpeed.fromValue(value.intValue()) : undefined);
    }

    /**
     * Applies the same test getAvailableValues uses before listing anything.
     */
    public final synchronized boolean isSettable(CameraPropertyCode propertyCode) {
        DevicePropInfo info = getParameterInfo(propertyCode);
        return info != null && info.getSetFlag == GetSetFlag.True && info.formFlag == FormFlag.GetSet;
    }

    /**
     * Codes are matched through EnableStatusCodec.irisModeCode against the low byte. Returns 2 for
     * ordinal 2, else 1.
     */
    public final int getIrisModeSetting() {
        Long value = getCurrentValue(CameraPropertyCode.IrisModeSetting);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                if (EnableStatusCodec.irisModeCode(code) == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1 && ordinal == 2) {
                return 2;
            }
            return 1;
        }
        return 1;
    }

    /**
     * Returns the matched candidate code itself, not an ordinal. expected starts at 2 for every
     * code but 1 and is overwritten for 2, 3 and 5, so the table reads 65535, 0, 1, 2, 3 for
     * candidates 1 to 5. Example: low byte 3 returns 5. A miss or an unavailable property returns
     * 1.
     */
    public final int getRecordTarget(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            int raw = value.intValue();
            for (int code : StringUtils2.values(5)) {
                int expected;
                if (code != 1) {
                    expected = 2;
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                if (code != 5) {
                                    throw null;
                                }
                                expected = 3;
                            }
                        } else {
                            expected = 1;
                        }
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    return code;
                }
            }
            LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
        }
        return 1;
    }

    /**
     * Wraps getStringValue, tagging the text with type 1. Null when the string is unavailable.
     */
    public final StringValue getStringValueInfo(CameraPropertyCode propertyCode) {
        String text = getStringValue(propertyCode);
        if (text != null) {
            StringValue stringValue = new StringValue();
            stringValue.text = text;
            stringValue.type = 1;
            return stringValue;
        }
        return null;
    }

    /**
     * Sends a data-out StreamCommand with its payload and waits up to 10 s for the callback to
     * count the latch down. The callback gets four holders, for success, response code, delivery
     * id and detail result, which are read only after a successful await. A null session returns
     * at once with success false and an Undefined response; a timeout or interrupt returns success
     * false, Undefined codes and a null delivery id.
     */
    public final ControlMonitoringResult controlMonitoring(StreamCommand control, byte[] data) {
        PtpResponseCode responseCode = PtpResponseCode.Undefined;
        DetailResponseResult result = DetailResponseResult.UNDEFINED;
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        // The holders start at true and OK. This method only reads them back, so what they hold
        // after the await is what the callback left.
        holder.result = true;
        ResponseCodeSlot responseHolder = new ResponseCodeSlot();
        responseHolder.code = PtpResponseCode.OK;
        ObjectHolder deliveryIdRef = new ObjectHolder();
        Integer deliveryId = null;
        deliveryIdRef.value = null;
        ObjectHolder resultRef = new ObjectHolder();
        resultRef.value = result;
        boolean success;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            success = false;
            if (client == null) {
                return new ControlMonitoringResult(false, responseCode, result, null);
            }
            ControlCallback callback = new ControlCallback(14);
            callback.idRef = deliveryIdRef;
            callback.resultRef = resultRef;
            callback.latch = latch;
            callback.success = holder;
            callback.response = responseHolder;
            // The fence orders the callback's field writes before the session receives the
            // callback.
            VarHandle.storeStoreFence();
            client.sendDataOutCommand(control, data, callback);
        }
        // The results are copied into locals only when the await succeeds, so a callback arriving
        // after a timeout cannot change the returned values.
        try {
            if (!latch.await(10000L, TimeUnit.MILLISECONDS)) {
                LOG.error("[VERIC] <controlMonitoring><{}> TIMEOUT..", control);
            } else {
                Object[] args = new Object[5];
                args[0] = control;
                success = holder.result;
                responseCode = responseHolder.code;
                deliveryId = (Integer) deliveryIdRef.value;
                result = (DetailResponseResult) resultRef.value;
                args[1] = success;
                args[2] = responseCode;
                args[3] = deliveryId;
                args[4] = result;
                LOG.info("[VERIC] <controlMonitoring><{}><success[{}], responseCode[{}], deliveryId[{}], responseResult[{}]>",
                        args);
            }
        } catch (InterruptedException e) {
            LOG.warn("[VERIC] <controlMonitoring><{}><Interrupted[{}]>", control, e.getMessage());
        }
        return new ControlMonitoringResult(success, responseCode, result, deliveryId);
    }

    /**
     * Uses the same wire table as getRecordTarget, but maps the candidate's StringUtils2.ordinal
     * to names: 2 gives [main], 3 [proxy], 4 [main, proxy], and any other ordinal an empty list.
     */
    public final LinkedList getRecordTargetNames(CameraPropertyCode propertyCode) {
        LinkedList list = new LinkedList<>();
        Long value = getCurrentValue(propertyCode);
        int code = 1;
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(5);
            int length = codes.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    break;
                }
                int candidate = codes[index];
                int expected;
                if (candidate != 1) {
                    if (candidate != 2) {
                        if (candidate != 3) {
                            if (candidate != 4) {
                                if (candidate != 5) {
                                    throw null;
                                }
                                expected = 3;
                            } else {
                                expected = 2;
                            }
                        } else {
                            expected = 1;
                        }
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    code = candidate;
                    break;
                }
                index++;
            }
        }
        int ordinal = StringUtils2.ordinal(code);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return list;
                }
                list.add("main");
                list.add("proxy");
                return list;
            }
            list.add("proxy");
            return list;
        }
        list.add("main");
        return list;
    }

    /**
     * Follows the same send-and-wait shape as controlMonitoring, for a playback control type. The
     * callback gets the success and response holders, plus a playback-id reference and an int
     * result preset to 1. A null session returns (false, 1, null); a timeout or interrupt returns
     * success false, result 1 and a null id. The response code is only logged, not returned.
     */
    public final PlaybackControlResult controlPlayback(int controlType, byte[] data) {
        Logger2 log = LOG;
        log.debug("[test]controlPlayback():controlType=".concat(ShutterModeCodec.controlTypeName(controlType)));
        PtpResponseCode responseCode = PtpResponseCode.Undefined;
        int result = 1;
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        ResponseCodeSlot responseHolder = new ResponseCodeSlot();
        responseHolder.code = PtpResponseCode.OK;
        ObjectHolder playbackIdRef = new ObjectHolder();
        Integer playbackId = null;
        playbackIdRef.value = null;
        StyledValue resultRef = new StyledValue(6);
        resultRef.value = 1;
        boolean success;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            success = false;
            if (client == null) {
                log.debug("[test]ControlPlayback mPtpIpClient is null");
                return new PlaybackControlResult(false, 1, null);
            }
            ControlCallback callback = new ControlCallback(13);
            callback.idRef = playbackIdRef;
            callback.resultRef = resultRef;
            callback.latch = latch;
            callback.success = holder;
            callback.response = responseHolder;
            VarHandle.storeStoreFence();
            client.sendPlaybackControl(controlType, data, callback);
        }
        try {
            if (!latch.await(10000L, TimeUnit.MILLISECONDS)) {
                log.debug("[test]latchControlPlayback time out");
            } else {
                success = holder.result;
                responseCode = responseHolder.code;
                playbackId = (Integer) playbackIdRef.value;
                result = resultRef.value;
            }
        } catch (InterruptedException e) {
            LOG.debug("[test][VERIC] <controlPlayback><{}><Interrupted[{}]>");
        }
        LOG.debug("[test]ControlPlayback Result:" + ShutterModeCodec.controlTypeName(controlType) + ", " + success + ", " + responseCode + ", " + ShutterModeCodec.resultName(result) + ", " + playbackId);
        return new PlaybackControlResult(success, result, playbackId);
    }

    /**
     * Returns 0 for an unavailable property as well as for a stored 0.
     */
    public final long getLongValue(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            return value;
        }
        return 0L;
    }

    /** A media slot's status under the name the slot list reads it by: getTwoStateSetting (2 for a mounted card). */
    public final int getAfCodeSetting(CameraPropertyCode propertyCode) {
        return getTwoStateSetting(propertyCode);
    }

    /**
     * Candidates carry 65535, 1 and 2 against the low byte. Ordinal 2 returns 1, and any other
     * ordinal or an unavailable property returns 2.
     */
    public final int getTwoStateSetting(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 2;
                    } else {
                        expected = 1;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1 && ordinal == 2) {
                return 1;
            }
            return 2;
        }
        return 2;
    }

    /**
     * Reads the raw list with getValueList, so settability is not checked, and decodes each entry
     * with parseMonitoringVeric, skipping nulls.
     */
    public final LinkedList getMonitoringFormats() {
        LinkedList list = new LinkedList<>();
        for (Long value : (LinkedList<Long>) getValueList(CameraPropertyCode.MonitoringAvailableVericFormat)) {
            if (value != null) {
                list.add(parseMonitoringVeric(value));
            }
        }
        return list;
    }

    /**
     * A base sensitivity (GainBaseSensitivity, GainBaseISOSensitivity) by GainSensitivity, laid
     * out as getTwoStateSetting reads such a setting: High 2, the other 1.
     */
    public final boolean setSensitivityProperty(CameraPropertyCode propertyCode, GainSensitivity sensitivity) {
        return setLongProperty(propertyCode, sensitivity == GainSensitivity.High ? 2 : 1);
    }

    /**
     * Sends the number through setProperty with no string, so the property's valueType decides the
     * encoding.
     */
    public final boolean setLongProperty(CameraPropertyCode propertyCode, long value) {
        return setProperty(propertyCode, null, value);
    }

    public final LinkedList getSettableExposureModes() {
        LinkedList list = new LinkedList<>();
        for (Long value : (LinkedList<Long>) getAvailableValues(CameraPropertyCode.ExposureProgramMode)) {
            ExposureProgramCodec programCode = ExposureProgramCodec.fromCode(value);
            if (ExposureProgramCodec.SETTABLE_MODES.contains(programCode)) {
                list.add(parseExposureProgram(value));
            }
        }
        return list;
    }

    /**
     * A non-null string takes precedence over the number. Returns true only when the callback
     * counts down within 10 s and leaves the holder true.
     */
    public final boolean setProperty(CameraPropertyCode propertyCode, String newValueStr, Long newValueLong) {
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        // Both the session and the property's DevicePropInfo must exist; if either is missing,
        // nothing is sent and the result is false.
        synchronized (this) {
            if (this.ptpIpClient == null) {
                return false;
            }
            DevicePropInfo info = getParameterInfo(propertyCode);
            if (info == null) {
                return false;
            }
            byte[] valueBuffer;
            if (newValueStr != null) {
                // Length-prefixed UTF-16LE string with a terminating null character.
                byte[] valueBytes = newValueStr.getBytes(StandardCharsets.UTF_16LE);
                // The count byte is UTF-16 code units plus the terminator. "ab" gives 3, followed
                // by 61 00 62 00 00 00, 7 bytes in all. (byte) keeps only the low 8 bits, so 300
                // units would write 45.
                int length = newValueStr.length() + 1;
                valueBuffer = ByteBuffer.allocate(valueBytes.length + 3).order(ByteOrder.LITTLE_ENDIAN).put((byte) length).put(valueBytes)
                        .put(new byte[]{0, 0}).array();
            } else {
                // The long is encoded according to the property's own valueType from its
                // DevicePropInfo.
                valueBuffer = DevicePropInfo.encodeValue(info.valueType, newValueLong);
            }
            RemoteControlSession client = this.ptpIpClient;
            PressReleaseCallback callback = new PressReleaseCallback(6);
            callback.latch = latch;
            callback.success = holder;
            VarHandle.storeStoreFence();
            client.setExtDevicePropValue(propertyCode, valueBuffer, callback);
        }
        // The wait runs after leaving the monitor, so other calls on this store are not blocked
        // for up to 10 s. A timeout or an interrupt returns false.
        try {
            return latch.await(10000L, TimeUnit.MILLISECONDS) && holder.result;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * An unavailable property reads as SDR, while an unmatched value inside parseMovieShootingMode
     * reads as OFF.
     */
    public final MovieShootingMode getMovieShootingMode() {
        Long value = getCurrentValue(CameraPropertyCode.MovieShootingMode);
        if (value != null) {
            return parseMovieShootingMode(value);
        }
        return MovieShootingMode.SDR;
    }

    /**
     * The reverse of parseExposureProgram. The ShootingMode ordinal picks the
     * ExposureProgramCodec, and only codes in SETTABLE_MODES are sent. Other modes return without
     * a request. setLongProperty's result is dropped, so callers learn nothing about success.
     */
    public final void setExposureProgramMode(ShootingMode mode) {
        ExposureProgramCodec undefined = ExposureProgramCodec.Undefined;
        ExposureProgramCodec programCode;
        switch (mode.ordinal()) {
            case 1:
                programCode = ExposureProgramCodec.Manual;
                break;
            case 2:
                programCode = ExposureProgramCodec.ProgramCreative;
                break;
            case 3:
                programCode = ExposureProgramCodec.ProgramAction;
                break;
            case 4:
                programCode = ExposureProgramCodec.Portrait;
                break;
            case 5:
                programCode = ExposureProgramCodec.P_A;
                break;
            case 6:
                programCode = ExposureProgramCodec.P_S;
                break;
            case 7:
                programCode = ExposureProgramCodec.MemoryRecall;
                break;
            case 8:
                programCode = ExposureProgramCodec.ContinuousPriorityAE;
                break;
            case 9:
                programCode = ExposureProgramCodec.TeleZoomContinuousPriorityAE8pics;
                break;
            case 10:
                programCode = ExposureProgramCodec.TeleZoomContinuousPriorityAE10pics;
                break;
            case 11:
                programCode = ExposureProgramCodec.ContinuousPriorityAE12pics;
                break;
            case 12:
                programCode = ExposureProgramCodec.FlashOff;
                break;
            case 13:
                programCode = ExposureProgramCodec.PictureEffect;
                break;
            case 14:
                programCode = ExposureProgramCodec.SlowAndQuickMotionP;
                break;
            case 15:
                programCode = ExposureProgramCodec.SlowAndQuickMotionA;
                break;
            case 16:
                programCode = ExposureProgramCodec.SlowAndQuickMotionS;
                break;
            case 17:
                programCode = ExposureProgramCodec.SlowAndQuickMotionM;
                break;
            case 18:
                programCode = ExposureProgramCodec.Automatic;
                break;
            case 19:
                programCode = ExposureProgramCodec.AperturePriority;
                break;
            case 20:
                programCode = ExposureProgramCodec.ShutterPriority;
                break;
            case 21:
                programCode = ExposureProgramCodec.Auto;
                break;
            case 22:
                programCode = ExposureProgramCodec.AutoPlus;
                break;
            case 23:
                programCode = ExposureProgramCodec.SportsAction;
                break;
            case 24:
                programCode = ExposureProgramCodec.Sunset;
                break;
            case 25:
                programCode = ExposureProgramCodec.NightScene;
                break;
            case 26:
                programCode = ExposureProgramCodec.Landscape;
                break;
            case 27:
                programCode = ExposureProgramCodec.Macro;
                break;
            case 28:
                programCode = ExposureProgramCodec.HandHeldTwilight;
                break;
            case 29:
                programCode = ExposureProgramCodec.NightPortrait;
                break;
            case 30:
                programCode = ExposureProgramCodec.AntiMotionBlur;
                break;
            case 31:
                programCode = ExposureProgramCodec.Pet;
                break;
            case 32:
                programCode = ExposureProgramCodec.Gourmet;
                break;
            case 33:
                programCode = ExposureProgramCodec.Fireworks;
                break;
            case 34:
                programCode = ExposureProgramCodec.HighSensitivity;
                break;
            case 35:
                programCode = ExposureProgramCodec.ThreeDSweepPanoramaShooting;
                break;
            case 36:
                programCode = ExposureProgramCodec.SweepPanoramaShooting;
                break;
            case 37:
                programCode = ExposureProgramCodec.MovieRecordingP;
                break;
            case 38:
                programCode = ExposureProgramCodec.MovieRecordingA;
                break;
            case 39:
                programCode = ExposureProgramCodec.MovieRecordingS;
                break;
            case 40:
                programCode = ExposureProgramCodec.MovieRecordingM;
                break;
            case 41:
                programCode = ExposureProgramCodec.MovieRecordingAUTO;
                break;
            case 42:
                programCode = ExposureProgramCodec.MovieFMode;
                break;
            case 43:
                programCode = ExposureProgramCodec.HighFrameRateP;
                break;
            case 44:
                programCode = ExposureProgramCodec.HighFrameRateA;
                break;
            case 45:
                programCode = ExposureProgramCodec.HighFrameRateS;
                break;
            case 46:
                programCode = ExposureProgramCodec.HighFrameRateM;
                break;
            case 47:
                programCode = ExposureProgramCodec.MovieRecordingSlowAndQuickMotionP;
                break;
            case 48:
                programCode = ExposureProgramCodec.MovieRecordingSlowAndQuickMotionA;
                break;
            case 49:
                programCode = ExposureProgramCodec.MovieRecordingSlowAndQuickMotionS;
                break;
            case 50:
                programCode = ExposureProgramCodec.MovieRecordingSlowAndQuickMotionM;
                break;
            case 51:
                programCode = ExposureProgramCodec.MovieRecordingSlowAndQuickMotionAUTO;
                break;
            case 52:
                programCode = ExposureProgramCodec.SlowAndQuickFMode;
                break;
            case 53:
                programCode = ExposureProgramCodec.Movie;
                break;
            case 54:
                programCode = ExposureProgramCodec.Still;
                break;
            case 55:
                programCode = ExposureProgramCodec.FMovieOrSlowAndQuick;
                break;
            case 56:
                programCode = ExposureProgramCodec.IntervalRECMovieFMode;
                break;
            case 57:
                programCode = ExposureProgramCodec.IntervalRECMovieP;
                break;
            case 58:
                programCode = ExposureProgramCodec.IntervalRECMovieA;
                break;
            case 59:
                programCode = ExposureProgramCodec.IntervalRECMovieS;
                break;
            case 60:
                programCode = ExposureProgramCodec.IntervalRECMovieM;
                break;
            case 61:
                programCode = ExposureProgramCodec.IntervalRECMovieAUTO;
                break;
            default:
                programCode = undefined;
                break;
        }
        long code = programCode.code;
        if (programCode != undefined && ExposureProgramCodec.SETTABLE_MODES.contains(programCode)) {
            Long boxed = code;
            LOG.trace("########## PtpDataWrapper.setExposureProgramMode({})", boxed);
            setLongProperty(CameraPropertyCode.ExposureProgramMode, code);
        }
    }

    /**
     * Maps each display item's key, truncated to int, to its text in list order. A repeated key
     * keeps its first position but takes the last text.
     */
    public final LinkedHashMap getMovieTransferExtensions() {
        LinkedHashMap map = new LinkedHashMap<>();
        for (DisplayString item : (List<DisplayString>) getDisplayList(DisplayListKey.MovieTransferExtensionValueInformationDisplayList)) {
            map.put(Long.valueOf(item.timestamp).intValue(), item.text);
        }
        return map;
    }

    /**
     * IntensityLevel ordinal 0 sends HighLevel, 1 LowLevel and 2 MidLevel. Any other ordinal
     * returns false without sending. These are IntensityLevel's ordinals, unlike the
     * IntensityLevelCode ordinals getIntensityLevelList reads.
     */
    public final boolean setIntensityLevel(CameraPropertyCode propertyCode, IntensityLevel level) {
        int ordinal = level.ordinal();
        IntensityLevelCode undefined = IntensityLevelCode.Undefined;
        IntensityLevelCode levelCode;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    levelCode = undefined;
                } else {
                    levelCode = IntensityLevelCode.MidLevel;
                }
            } else {
                levelCode = IntensityLevelCode.LowLevel;
            }
        } else {
            levelCode = IntensityLevelCode.HighLevel;
        }
        if (levelCode == undefined) {
            return false;
        }
        return setLongProperty(propertyCode, levelCode.code);
    }

    /**
     * Locking sends a release then a press of AEL, counting down one latch of 2. Unlocking goes
     * through setFocusControl(AEL, true), which sends press then release. On the lock path the
     * await result is ignored, so a timeout returns whatever the holder holds.
     */
    public final boolean operateAeLock(boolean lock) {
        if (lock) {
            CameraOperation operationCode = CameraOperation.AEL;
            CountDownLatch latch = new CountDownLatch(2);
            SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
            holder.result = true;
            synchronized (this) {
                RemoteControlSession client = this.ptpIpClient;
                if (client == null) {
                    return false;
                }
                PressReleaseCallback releaseCallback = new PressReleaseCallback(0);
                releaseCallback.latch = latch;
                releaseCallback.success = holder;
                VarHandle.storeStoreFence();
                client.sendRemoteOperationRelease(operationCode, releaseCallback);
                RemoteControlSession sameClient = this.ptpIpClient;
                PressReleaseCallback pressCallback = new PressReleaseCallback(1);
                pressCallback.latch = latch;
                pressCallback.success = holder;
                VarHandle.storeStoreFence();
                sameClient.sendRemoteOperationPress(operationCode, pressCallback);
            }
            try {
                latch.await(10000L, TimeUnit.MILLISECONDS);
                return holder.result;
            } catch (InterruptedException e) {
                return false;
            }
        }
        return setFocusControl(CameraOperation.AEL, true);
    }

    /**
     * Builds the same kind of map as getMovieTransferExtensions, from the video-codec display
     * list.
     */
    public final LinkedHashMap getMovieTransferVideoCodecs() {
        LinkedHashMap map = new LinkedHashMap<>();
        for (DisplayString item : (List<DisplayString>) getDisplayList(DisplayListKey.MovieTransferVideoCodecValueInformationDisplayList)) {
            map.put(Long.valueOf(item.timestamp).intValue(), item.text);
        }
        return map;
    }

    /**
     * StringUtils2.ordinal of setting 0 sends 2, 1 sends 1, and any other sends 0. Unlike
     * setIntensityLevel, there is no case that skips the request.
     */
    public final boolean setMonitorLutSetting(CameraPropertyCode propertyCode, int setting) {
        int ordinal = StringUtils2.ordinal(setting);
        long value;
        if (ordinal != 0) {
            if (ordinal != 1) {
                value = 0L;
            } else {
                value = 1L;
            }
        } else {
            value = 2L;
        }
        Long boxed = value;
        LOG.trace("########## PtpDataWrapper.setMonitorLUTSetting({})", boxed);
        return setLongProperty(propertyCode, value);
    }

    /**
     * Sends the operation with operationValue wrapped in a StyledValue and waits up to 10 s. The
     * await result is ignored, so after a timeout the holder is returned as it stands: true unless
     * the callback changed it.
     */
    public final boolean setFocusOperation(CameraOperation operationCode, int operationValue) {
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return false;
            }
            StyledValue styledValue = new StyledValue(11);
            styledValue.value = operationValue;
            PressReleaseCallback callback = new PressReleaseCallback(7);
            callback.latch = latch;
            callback.success = holder;
            VarHandle.storeStoreFence();
            client.sendOperationWithCallback(operationCode, styledValue, callback);
        }
        try {
            latch.await(10000L, TimeUnit.MILLISECONDS);
            return holder.result;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Writes each value little-endian into 8 bytes and reads back byte 0, a 32-bit word from bytes
     * 1 to 4, and bytes 5 and 6; byte 7 is not read. Example: 0x0003020000000A01 gives leadByte 1,
     * word 10, secondByte 2, thirdByte 3. A null entry gives all fields 0.
     */
    public final LinkedList getTrimmingTransferSupportList() {
        LinkedList list = new LinkedList<>();
        for (Long value : (LinkedList<Long>) getValueList(CameraPropertyCode.MovieTrimmingTransferSupportInformation)) {
            long leadByte;
            long word;
            long secondByte;
            long thirdByte;
            if (value != null) {
                ByteBuffer buffer = ByteBuffer.allocate(8);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putLong(value.longValue());
                buffer.flip();
                leadByte = buffer.get() & 0xff;
                // & 0xffffffffL keeps the word unsigned, so bytes FF FF FF FF give 4294967295
                // rather than -1.
                word = buffer.getInt() & 0xffffffffL;
                secondByte = buffer.get() & 0xff;
                thirdByte = buffer.get() & 0xff;
            } else {
                leadByte = 0L;
                thirdByte = 0L;
                word = 0L;
                secondByte = 0L;
            }
            TrimmingSupportInfo info = new TrimmingSupportInfo();
            info.leadByte = leadByte;
            info.word = word;
            info.secondByte = secondByte;
            info.thirdByte = thirdByte;
            VarHandle.storeStoreFence();
            list.add(info);
        }
        return list;
    }

    /**
     * PriorityMode ordinal 1 sends code 2 and ordinal 2 sends code 3, both through
     * ShutterModeCodec.positionKeyCode. Any other ordinal returns before sending. The encoding is
     * computed before that check, and setLongProperty's result is dropped.
     */
    public final void setPositionKeySetting(PriorityMode mode) {
        int ordinal = mode.ordinal();
        int code = 2;
        if (ordinal != 1) {
            if (ordinal != 2) {
                code = 1;
            } else {
                code = 3;
            }
        }
        int value = ShutterModeCodec.positionKeyCode(code);
        if (code == 1) {
            return;
        }
        Integer boxed = value;
        LOG.trace("########## PtpDataWrapper.setPositionKeySetting({})", boxed);
        setLongProperty(CameraPropertyCode.PositionKeySetting, value);
    }

    /** A remote operation pressed, and released too when release is true: setFocusControl. */
    public final boolean setOperationFlag(CameraOperation operationCode, boolean release) {
        return setFocusControl(operationCode, release);
    }

    /**
     * Sends a press and, when release is true, a release, both on the same session and under one
     * monitor, so they are queued in that order; the latch counts 1 or 2 to match. The await
     * result is ignored, so after a timeout the holder's current value is returned.
     */
    public final boolean setFocusControl(CameraOperation operationCode, boolean release) {
        CountDownLatch latch = new CountDownLatch(release ? 2 : 1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return false;
            }
            PressReleaseCallback pressCallback = new PressReleaseCallback(0);
            pressCallback.latch = latch;
            pressCallback.success = holder;
            VarHandle.storeStoreFence();
            client.sendRemoteOperationPress(operationCode, pressCallback);
            if (release) {
                RemoteControlSession sameClient = this.ptpIpClient;
                PressReleaseCallback releaseCallback = new PressReleaseCallback(1);
                releaseCallback.latch = latch;
                releaseCallback.success = holder;
                VarHandle.storeStoreFence();
                sameClient.sendRemoteOperationRelease(operationCode, releaseCallback);
            }
        }
        try {
            latch.await(10000L, TimeUnit.MILLISECONDS);
            return holder.result;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Null unless the property passes isValueAvailable and has the Range form. getColorTemperature
     * uses the bounds.
     */
    public final synchronized RangeValue getRangeValue(CameraPropertyCode propertyCode) {
        DevicePropInfo info = getParameterInfo(propertyCode);
        return isValueAvailable(info) && info.formType == FormType.Range ? new RangeValue(info.minValue, info.maxValue, info.stepSize) : null;
    }

    /** Presses and releases a button property: toggleUint16Flag. */
    public final boolean click(CameraPropertyCode propertyCode) {
        return toggleUint16Flag(propertyCode);
    }

    /** Holds a button property down (true) or lets it go: setUint16Flag. */
    public final boolean setPressed(CameraPropertyCode propertyCode, boolean pressed) {
        return setUint16Flag(propertyCode, pressed);
    }

    /**
     * Queues two UINT16 writes under one monitor, 2 then 1, on one latch of 2. These are the same
     * values setUint16Flag sends for true and false. Unlike setFocusControl, a timeout here
     * returns false.
     */
    public final boolean toggleUint16Flag(CameraPropertyCode propertyCode) {
        CountDownLatch latch = new CountDownLatch(2);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return false;
            }
            ValueType valueType = ValueType.UINT16;
            byte[] firstValue = DevicePropInfo.encodeValue(valueType, 2L);
            PressReleaseCallback firstCallback = new PressReleaseCallback(0);
            firstCallback.latch = latch;
            firstCallback.success = holder;
            VarHandle.storeStoreFence();
            client.setExtDevicePropValue(propertyCode, firstValue, firstCallback);
            RemoteControlSession sameClient = this.ptpIpClient;
            byte[] secondValue = DevicePropInfo.encodeValue(valueType, 1L);
            PressReleaseCallback secondCallback = new PressReleaseCallback(1);
            secondCallback.latch = latch;
            secondCallback.success = holder;
            VarHandle.storeStoreFence();
            sameClient.setExtDevicePropValue(propertyCode, secondValue, secondCallback);
        }
        try {
            return latch.await(10000L, TimeUnit.MILLISECONDS) && holder.result;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Candidates carry 65535, 0 and 1 against the low byte. Ordinal 1 returns 2 and ordinal 2
     * returns 3; any other ordinal or an unavailable property returns 1.
     */
    public final int getOnOffSetting(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            int raw = value.intValue();
            int[] codes = StringUtils2.values(3);
            int length = codes.length;
            int index = 0;
            int code;
            while (true) {
                if (index >= length) {
                    LogUtils.logWithPrefix(raw, "]", new StringBuilder("unknown value ["));
                    code = 1;
                    break;
                }
                code = codes[index];
                int expected;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            throw null;
                        }
                        expected = 1;
                    } else {
                        expected = 0;
                    }
                } else {
                    expected = 65535;
                }
                if (expected == (raw & 0xff)) {
                    break;
                }
                index++;
            }
            int ordinal = StringUtils2.ordinal(code);
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return 1;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Queues a press then a release on one latch of 2. After a timeout, acceptPartial lets a
     * still-true holder count as success even though one or both callbacks did not arrive; the
     * warning logs how many were outstanding. An interrupt gives false.
     */
    public final boolean pressAndRelease(CameraOperation operationCode, boolean acceptPartial) {
        CountDownLatch latch = new CountDownLatch(2);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return false;
            }
            PressReleaseCallback pressCallback = new PressReleaseCallback(0);
            pressCallback.latch = latch;
            pressCallback.success = holder;
            VarHandle.storeStoreFence();
            client.sendRemoteOperationPress(operationCode, pressCallback);
            RemoteControlSession sameClient = this.ptpIpClient;
            PressReleaseCallback releaseCallback = new PressReleaseCallback(1);
            releaseCallback.latch = latch;
            releaseCallback.success = holder;
            VarHandle.storeStoreFence();
            sameClient.sendRemoteOperationRelease(operationCode, releaseCallback);
        }
        try {
            if (latch.await(10000L, TimeUnit.MILLISECONDS)) {
                return holder.result;
            }
            LOG.warn("<pressAndRelease><{}> TIMEOUT.. count[{}] acceptPartial[{}]", operationCode, latch.getCount(), acceptPartial);
            if (acceptPartial && holder.result) {
                return true;
            }
        } catch (InterruptedException e) {}
        return false;
    }

    /**
     * Makes one UINT16 write: 2 with callback kind 0 for true, 1 with callback kind 1 for false.
     * Returns false on a null session, a timeout, an interrupt, or a holder the callback left
     * false.
     */
    public final boolean setUint16Flag(CameraPropertyCode propertyCode, boolean flag) {
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return false;
            }
            if (flag) {
                byte[] valueBuffer = DevicePropInfo.encodeValue(ValueType.UINT16, 2L);
                PressReleaseCallback callback = new PressReleaseCallback(0);
                callback.latch = latch;
                callback.success = holder;
                VarHandle.storeStoreFence();
                client.setExtDevicePropValue(propertyCode, valueBuffer, callback);
            } else {
                byte[] valueBuffer = DevicePropInfo.encodeValue(ValueType.UINT16, 1L);
                PressReleaseCallback callback = new PressReleaseCallback(1);
                callback.latch = latch;
                callback.success = holder;
                VarHandle.storeStoreFence();
                client.setExtDevicePropValue(propertyCode, valueBuffer, callback);
            }
        }
        try {
            return latch.await(10000L, TimeUnit.MILLISECONDS) && holder.result;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Returns a 0 x 0 Size when the property is unavailable, otherwise the toSize split.
     */
    public final Size getSizeValue(CameraPropertyCode propertyCode) {
        Long value = getCurrentValue(propertyCode);
        if (value != null) {
            return toSize(value);
        }
        return new Size(0, 0);
    }

    /**
     * StringUtils2.ordinal of typeCode picks the type: 2 Auto, 3 Single, 5 PTZ, 8
     * HoldCurrentPosition; any other returns before anything is built. The little-endian payload
     * holds the two denominators, a type byte, a relative byte, 2 reserved bytes, the frame count,
     * 4 reserved bytes and 56 bytes per frame pair, wrapped in a 16-byte header. The outcome is
     * only logged; callers get nothing back.
     */
    public final void executeEframing(int commandId, int horizontalDenominator, int verticalDenominator, int typeCode, boolean isRelative, int horizontalPosition, int verticalPosition, int width, int height) {
        EframingType undefined = EframingType.Undefined;
        int ordinal = StringUtils2.ordinal(typeCode);
        EframingType framingType;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 5) {
                    if (ordinal != 8) {
                        framingType = undefined;
                    } else {
                        framingType = EframingType.HoldCurrentPosition;
                    }
                } else {
                    framingType = EframingType.PTZ;
                }
            } else {
                framingType = EframingType.Single;
            }
        } else {
            framingType = EframingType.Auto;
        }
        if (framingType == undefined) {
            return;
        }
        ArrayList frames = new ArrayList<>();
        int typeOrdinal = StringUtils2.ordinal(typeCode);
        // Only Single and PTZ carry a pair: the caller's rectangle flagged true and an all-zero
        // one flagged false. Other types send a count of 0. right and bottom hold the width and
        // height as passed.
        if (typeOrdinal == 3 || typeOrdinal == 5) {
            PaddingBox rect = new PaddingBox();
            rect.left = horizontalPosition;
            rect.top = verticalPosition;
            rect.right = width;
            rect.bottom = height;
            VarHandle.storeStoreFence();
            MonitorEvent spec = new MonitorEvent(rect, true, 4);
            VarHandle.storeStoreFence();
            PaddingBox emptyRect = new PaddingBox();
            emptyRect.left = 0;
            emptyRect.top = 0;
            emptyRect.right = 0;
            emptyRect.bottom = 0;
            VarHandle.storeStoreFence();
            MonitorEvent emptySpec = new MonitorEvent(emptyRect, false, 4);
            VarHandle.storeStoreFence();
            FramePair pair = new FramePair();
            pair.first = spec;
            pair.second = emptySpec;
            VarHandle.storeStoreFence();
            frames.add(pair);
        }
        Logger2 log = LOG;
        Object[] args = new Object[8];
        args[0] = horizontalDenominator;
        args[1] = verticalDenominator;
        args[2] = framingType;
        args[3] = isRelative;
        Integer boxedX = horizontalPosition;
        Integer boxedY = verticalPosition;
        Integer boxedWidth = width;
        Integer boxedHeight = height;
        args[4] = boxedX;
        args[5] = boxedY;
        args[6] = boxedWidth;
        args[7] = boxedHeight;
        log.info("<executeEframing> horizontalDenominator[{}] verticalDenominator[{}] eFramingType[{}] isRelative[{}] horizontalPosition[{}] verticalPosition[{}] width[{}] height[{}]",
                args);
        long command = commandId;
        int payloadSize = 8;
        for (FramePair pair : (ArrayList<FramePair>) frames) {
            MonitorEvent firstSpec = pair.first;
            // Each pair takes 56 bytes. That is an 8-byte entry header (the short 1 plus 6
            // reserved bytes) and 48 bytes from the two MonitorEvent.writeTo calls. If writeTo writes
            // more than that, put throws BufferOverflowException.
            payloadSize += 56;
        }
        // The 12 added to the starting 8 make the 20 fixed bytes written next: 4 + 4 + 1 + 1 + 2 +
        // 4 + 4. With one pair the payload is 20 + 56 = 76 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(payloadSize + 12);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(horizontalDenominator);
        buffer.putInt(verticalDenominator);
        buffer.put((byte) (framingType.code & 0xff));
        buffer.put((byte) ((isRelative ? 1 : 0) & 0xff));
        buffer.position(buffer.position() + 2);
        buffer.putInt(frames.size());
        buffer.position(buffer.position() + 4);
        for (FramePair pair : (ArrayList<FramePair>) frames) {
            buffer.putShort((short) 1);
            buffer.position(buffer.position() + 6);
            pair.first.writeTo(buffer);
            pair.second.writeTo(buffer);
        }
        buffer.flip();
        // array() returns the whole backing array, which is exactly the allocated size.
        byte[] payload = buffer.array();
        int length = payload.length;
        // The packet is a length field of payload + 12, the command id, 8 reserved bytes and the
        // payload. For one pair that is 92 bytes with length 88.
        ByteBuffer packet = ByteBuffer.allocate(16 + length);
        packet.order(ByteOrder.LITTLE_ENDIAN);
        packet.putInt(length + 12);
        packet.putInt((int) (command & 0xffffffffL));
        packet.position(packet.position() + 8);
        packet.put(payload);
        packet.flip();
        byte[] data = packet.array();
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        ResponseCodeSlot responseHolder = new ResponseCodeSlot();
        responseHolder.code = PtpResponseCode.OK;
        // With no session the built packet is dropped without a log line.
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            if (client == null) {
                return;
            }
            ControlCallback callback = new ControlCallback(18);
            callback.latch = latch;
            callback.success = holder;
            callback.response = responseHolder;
            VarHandle.storeStoreFence();
            client.executeEframing(data, callback);
        }
        try {
            if (latch.await(10000L, TimeUnit.MILLISECONDS)) {
                boolean success = holder.result;
                PtpResponseCode responseCode = responseHolder.code;
                LOG.notice("<executeEframing><success[{}], responseCode[{}]>", success, responseCode);
            } else {
                LOG.warnMessage("<executeEframing> TIMEOUT..");
            }
        } catch (InterruptedException e) {
            LOG.error("<executeEframing><Interrupted[{}]>", e.getMessage());
        }
    }

    /**
     * Gated by isValueAvailable, so a DispOnly property also lists values, unlike with
     * getAvailableValues.
     */
    public final LinkedList getSlowAndQuickFrameRates() {
        CameraPropertyCode propertyCode = CameraPropertyCode.SANDQFrameRate;
        LinkedList list;
        synchronized (this) {
            list = new LinkedList<>();
            DevicePropInfo info = getParameterInfo(propertyCode);
            if (isValueAvailable(info)) {
                int ordinal = info.formType.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Adds supportedValues rather than settableValues, so the order is the
                        // set's iteration order.
                        list.addAll(info.supportedValues);
                    }
                } else {
                    long current = info.minValue;
                    long last = info.maxValue;
                    long step = info.stepSize;
                    for (; current <= last; current += step) {
                        list.add(Long.valueOf(current));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the raw SelectFTPServerID list from getValueList as decimal strings, without a
     * settability check.
     */
    public final LinkedList getFtpServerIds() {
        LinkedList list = new LinkedList<>();
        Iterator iterator = getValueList(CameraPropertyCode.SelectFTPServerID).iterator();
        while (iterator.hasNext()) {
            list.add(((Long) iterator.next()).toString());
        }
        return list;
    }

    /**
     * Drops the session aliases and every cached table under the monitor. hostAddress,
     * sessionInfo, connectedDeviceName and pendingItems keep their values.
     */
    public final synchronized void clear() {
        ptpIpClient = null;
        session = null;
        connection = null;
        supportFlags = null;
        propertyMap = null;
        displayLists = null;
        featureSet = null;
        jobListInfo = null;
        movieInfoMap = null;
        ptpEventState = null;
        ftpSupportMap = null;
    }

    /**
     * Returns the settable ShutterAngle values with nulls skipped, kept as Long.
     */
    public final LinkedList getShutterAngles() {
        LinkedList list = new LinkedList<>();
        for (Long value : (LinkedList<Long>) getAvailableValues(CameraPropertyCode.ShutterAngle)) {
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Returns null when the property is unavailable, unlike most getters here, which return a
     * default.
     */
    public final SpeedOrAngle getShutterMode() {
        Long value = getCurrentValue(CameraPropertyCode.ShutterMode);
        if (value != null) {
            return parseSpeedOrAngle(value);
        }
        return null;
    }

    /**
     * Each settable ShutterMode value is decoded by parseSpeedOrAngle, in the camera's order.
     */
    public final LinkedList getShutterModes() {
        LinkedList list = new LinkedList<>();
        Iterator iterator = getAvailableValues(CameraPropertyCode.ShutterMode).iterator();
        while (iterator.hasNext()) {
            list.add(parseSpeedOrAngle((Long) iterator.next()));
        }
        return list;
    }

    /**
     * Sends an FTP job control with its encoded data and waits up to 10 s. A null session returns
     * (false, Undefined); a timeout or interrupt returns success false with the Undefined
     * response. Only a completed wait returns the callback's values.
     */
    public final FtpJobControlResult controlFtpJobList(FtpJobControl control, SelectionMode target, byte[] data) {
        PtpResponseCode responseCode = PtpResponseCode.Undefined;
        CountDownLatch latch = new CountDownLatch(1);
        SetPropertyResultHolder holder = new SetPropertyResultHolder(0);
        holder.result = true;
        ResponseCodeSlot responseRef = new ResponseCodeSlot();
        responseRef.code = PtpResponseCode.OK;
        boolean success;
        synchronized (this) {
            RemoteControlSession client = this.ptpIpClient;
            success = false;
            if (client == null) {
                return new FtpJobControlResult(false, responseCode);
            }
            ControlCallback callback = new ControlCallback(24);
            callback.latch = latch;
            callback.success = holder;
            callback.response = responseRef;
            VarHandle.storeStoreFence();
            client.controlFtpJobList(control, target, data, callback);
        }
        try {
            if (latch.await(10000L, TimeUnit.MILLISECONDS)) {
                success = holder.result;
                responseCode = responseRef.code;
            } else {
                LOG.warn("<controlFtpJobList><{}><{}> TIMEOUT..", control, target);
            }
        } catch (InterruptedException e) {}
        return new FtpJobControlResult(success, responseCode);
    }

    /**
     * Sends Suspend or Resume for the given job ids with no target; controlFtpJobs encodes the
     * ids.
     */
    public final FtpJobControlResult suspendResumeFtpJobs(boolean suspend, LinkedList jobIds) {
        return controlFtpJobs(suspend ? FtpJobControl.Suspend : FtpJobControl.Resume, null, jobIds);
    }

    /**
     * Sends control for the given jobs (the job id list in the camera's FTP job layout) with the
     * given target, or none. Suspend, resume (the transfer tab's abort, SyncTask) and the delete
     * of the finished jobs (TransferJob) build their request here.
     */
    public final FtpJobControlResult controlFtpJobs(FtpJobControl control, SelectionMode target, LinkedList jobIds) {
        // Read once, so every entry and the header use the same version.
        int version = getFtpProtocolVersion();
        LinkedList jobs = new LinkedList<>();
        Iterator iterator = jobIds.iterator();
        while (iterator.hasNext()) {
            long id = (Long) iterator.next();
            FtpJobId job = new FtpJobId();
            job.id = id;
            VarHandle.storeStoreFence();
            jobs.add(job);
        }
        int count = jobs.size();
        LinkedList encodedJobs = new LinkedList<>();
        Iterator jobIterator = jobs.iterator();
        int dataSize = 8;
        while (jobIterator.hasNext()) {
            FtpJobId job = (FtpJobId) jobIterator.next();
            // An entry is the 4-byte id, preceded from version 101 by its own size, so it is 4 or
            // 8 bytes.
            int entrySize = (version >= 101 ? 4 : 0) + 4;
            ByteBuffer entry = ByteBuffer.allocate(entrySize);
            entry.order(ByteOrder.LITTLE_ENDIAN);
            if (version >= 101) {
                entry.putInt((int) (entrySize & 0xffffffffL));
            }
            entry.putInt((int) (job.id & 0xffffffffL));
            entry.flip();
            byte[] entryBytes = entry.array();
            encodedJobs.add(entryBytes);
            dataSize += entryBytes.length;
        }
        // dataSize counts from the version field to the end: version, 2 reserved bytes, count and
        // entries. The 8 added here are the two leading ints.
        int totalSize = dataSize + 8;
        int alignedSize;
        if (totalSize % 8 == 0) {
            alignedSize = totalSize;
        } else {
            // Rounds up to a multiple of 8. Three entries at version 100 give dataSize 20, total
            // 28, aligned 32 and padding 4; at version 101 they give 32, 40, 40 and 0.
            alignedSize = (totalSize / 8 + 1) * 8;
        }
        int padding = alignedSize - totalSize;
        ByteBuffer buffer = ByteBuffer.allocate(alignedSize);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The first int is the offset of the version field: the two ints plus the padding.
        buffer.putInt(padding + 8);
        buffer.putInt(dataSize);
        buffer.position(buffer.position() + padding);
        buffer.putShort((short) version);
        buffer.position(buffer.position() + 2);
        buffer.putInt(count);
        Iterator encodedIterator = encodedJobs.iterator();
        while (encodedIterator.hasNext()) {
            buffer.put((byte[]) encodedIterator.next());
        }
        buffer.flip();
        byte[] data = buffer.array();
        return controlFtpJobList(control, target, data);
    }

    /**
     * Adds one FTP job a clip (CameraFocusStateReader.sendItems): the camera sends each clip
     * (ClipInfo) from its media slot to the FTP server serverId, into directory (empty: the
     * server's own), and its job list then shows the jobs. The request has controlFtpJobs' layout
     * (the two leading ints, the padding to a multiple of 8, the version, 2 reserved bytes, the
     * count); each entry gives what a job of the list reads back (DataCollector) and the sender
     * knows: the server id, the slot id and the clip name, then the directory, the names as the
     * camera's strings (a count byte, the bytes, a 0). From protocol version 101 on each entry
     * starts with its own size.
     */
    public final FtpJobControlResult addFtpJobs(long serverId, List clips, String directory) {
        int version = getFtpProtocolVersion();
        // A null directory is sent as the empty string, the same as passing "".
        byte[] folder = MediaUtils.toNullTerminatedBytes(directory != null ? directory : "");
        LinkedList<byte[]> entries = new LinkedList<>();
        int dataSize = 8;
        for (ClipInfo clip : (List<ClipInfo>) clips) {
            byte[] name = MediaUtils.toNullTerminatedBytes(clip.clipName);
            // Example at version 101 with a 10-byte name and a 1-byte folder: 4 + 8 + 1 + 10 + 1 +
            // 1 = 25 bytes.
            int entrySize = (version >= 101 ? 4 : 0) + 8 + 1 + name.length + 1 + folder.length;
            ByteBuffer entry = ByteBuffer.allocate(entrySize);
            entry.order(ByteOrder.LITTLE_ENDIAN);
            if (version >= 101) {
                entry.putInt(entrySize);
            }
            entry.putInt((int) (serverId & 0xffffffffL));
            entry.putInt(toFtpSlotId(clip.driveKey));
            // (byte) keeps the low 8 bits of each length, so a name of 300 bytes would be
            // announced as 44.
            entry.put((byte) name.length).put(name);
            entry.put((byte) folder.length).put(folder);
            entries.add(entry.array());
            dataSize += entrySize;
        }
        int totalSize = dataSize + 8;
        // Uses the same rounding as controlFtpJobs: one 25-byte entry gives dataSize 33, total 41,
        // aligned 48 and padding 7.
        int alignedSize = (totalSize + 7) / 8 * 8;
        int padding = alignedSize - totalSize;
        ByteBuffer buffer = ByteBuffer.allocate(alignedSize);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(padding + 8);
        buffer.putInt(dataSize);
        buffer.position(buffer.position() + padding);
        buffer.putShort((short) version);
        buffer.position(buffer.position() + 2);
        buffer.putInt(entries.size());
        for (byte[] entry : entries) {
            buffer.put(entry);
        }
        // array() is the whole backing buffer, which the header, padding and entries fill exactly.
        return controlFtpJobList(FtpJobControl.Add, null, buffer.array());
    }

    /**
     * The FTP job's slot id of a media drive key, as getFtpJobList reads the slots back:
     * "extslota", "extslotb", "intsd"; any other key is the undefined slot.
     */
    static int toFtpSlotId(String driveKey) {
        // equals is case-sensitive, and a null key gives code 1. Codes 3, 4 and 5 are the ones
        // passed to ShutterModeCodec.toSlotCode for the three known keys.
        int code = "extslota".equals(driveKey) ? 3 : "extslotb".equals(driveKey) ? 4 : "intsd".equals(driveKey) ? 5 : 1;
        return ShutterModeCodec.toSlotCode(code);
    }
}
