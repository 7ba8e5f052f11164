/*
 * Holds the display state for a recording format: six raw lists, a set of boolean flags and six
 * label strings. The static helpers turn setting enums into label text by switching on ordinal(),
 * so each enum's declaration order must stay aligned with its cases. Ordinal 0 maps to a localized
 * resource string read from the given Context, and every other ordinal maps to a fixed literal.
 * joinWithSlash renders a list as one slash-separated label, and codecLabel and formatLabel
 * forward to the codec and quality lookups. A new instance starts with every list empty, every
 * label the empty string and every flag false.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class RecordingFormats extends BaseState {

    /**
     * The lists are raw, so element types are not checked at compile time; joinWithSlash accepts
     * any elements and prints their string form.
     */
    public List _codecs;
    public List _frameRates;
    public List _qualities;
    public List _resolutions;
    public List _modes;

    /**
     * Every list, including _bitrates, starts as the same empty list (Collections.EMPTY_LIST). The string fields are
     * already set by the instance initializer, which runs before this constructor body.
     */
    public RecordingFormats() {
        // All six lists share one immutable empty list, so adding to any of them throws
        // UnsupportedOperationException; assign a new list to the field instead.
        this._codecs = Collections.EMPTY_LIST;
        this._frameRates = Collections.EMPTY_LIST;
        this._qualities = Collections.EMPTY_LIST;
        this._resolutions = Collections.EMPTY_LIST;
        this._modes = Collections.EMPTY_LIST;
        this._bitrates = Collections.EMPTY_LIST;
    }

    /**
     * Puts '/' only between elements, each in its string form: [a, b, c] gives "a/b/c", a single
     * element gives just that element, and an empty list gives the empty string.
     */
    public static final String joinWithSlash(final List list) {
        final StringBuilder sb = new StringBuilder();
        // The size is read once, so the list must not change length while it is being joined.
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (i > 0) {
                sb.append('/');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static final String getCodecName(final MovieFileFormat movieFileFormat, final Context parent) {
        // Labels follow the ordinal, not the constant, so inserting or reordering MovieFileFormat
        // constants shifts every later label. Only ordinal 0 is localized; the other labels are
        // the same fixed strings in every locale.
        switch (movieFileFormat.ordinal()) {
            case 0: return parent.getString(R.string.lv2);
            case 1: return "AVCHD";
            case 2: return "MP4";
            case 3: return "XAVC S 4K";
            case 4: return "XAVC S HD";
            case 5: return "XAVC HS 8K";
            case 6: return "XAVC HS 4K";
            case 7: return "XAVC S-L 4K";
            case 8: return "XAVC S-L HD";
            case 9: return "XAVC S-I 4K";
            case 10: return "XAVC S-I HD";
            case 11: return "XAVC I";
            case 12: return "XAVC L";
            case 13: return "XAVC Proxy";
            case 14: return "XAVC HS HD";
            case 15: return "XAVC S-I DCI 4K";
            case 16: return "XAVC H-I HQ";
            case 17: return "XAVC H-I SQ";
            case 18: return "XAVC H-L";
            case 19: return "X-OCN XT";
            case 20: return "X-OCN ST";
            case 21: return "X-OCN LT";
            case 22: return "XAVC HS-L 422";
            case 23: return "XAVC HS-L 420";
            case 24: return "XAVC S-L 422";
            case 25: return "XAVC S-L 420";
            case 26: return "XAVC S-I 422";
            case 27: return "MPEG HD 422";
            case 28: return "X-OCN C1";
            case 29: return "X-OCN C2";
            // Ordinals past 29 reach ErrorHandler.noWhenBranchMatched(), which throws.
            default: {
                ErrorHandler.noWhenBranchMatched();
                return null;
            }
        }
    }

    public static final String getFrameRateName(final FrameRateMode frameRateSetting, final boolean rounded, final Context parent) {
        // Progressive labels fill ordinals 1 to 23, and their interlaced counterparts sit exactly
        // 23 further on: 1 gives "119.88p" and 24 gives "119.88i", 22 gives "24p" and 45 gives
        // "24i". The two halves stay parallel, including which cases react to rounded.
        switch (frameRateSetting.ordinal()) {
            case 0: {
                return parent.getString(R.string.lv2);
            }
            case 1: {
                // rounded swaps a fractional rate for its whole-number label, so "119.88p" becomes
                // "120p". Only ordinals 1, 3, 5 and 7 react to it, along with their interlaced
                // counterparts 24, 26, 28 and 30.
                String name = "119.88p";
                if (rounded) {
                    name = "120p";
                }
                return name;
            }
            case 2: {
                return "100p";
            }
            case 3: {
                String name = "59.94p";
                if (rounded) {
                    name = "60p";
                }
                return name;
            }
            case 4: {
                return "50p";
            }
            case 5: {
                String name = "29.97p";
                if (rounded) {
                    name = "30p";
                }
                return name;
            }
            case 6: {
                return "25p";
            }
            case 7: {
                String name = "23.98p";
                if (rounded) {
                    name = "24p";
                }
                return name;
            }
            // Ordinals 8, 9 and 10 return fractional labels whatever rounded is, so a rounded
            // display can still show "23.98p" here.
            case 8: {
                return "23.98p";
            }
            case 9: {
                return "29.97p";
            }
            case 10: {
                return "59.94p";
            }
            case 11: {
                return "19.98p";
            }
            case 12: {
                return "14.99p";
            }
            case 13: {
                return "12.50p";
            }
            case 14: {
                return "12p";
            }
            case 15: {
                return "11.99p";
            }
            case 16: {
                return "10p";
            }
            case 17: {
                return "9.99p";
            }
            case 18: {
                return "6p";
            }
            case 19: {
                return "5.99p";
            }
            case 20: {
                return "5p";
            }
            case 21: {
                return "4.995p";
            }
            // Ordinals 22 and 23 ignore rounded and return their fixed labels.
            case 22: {
                return "24p";
            }
            case 23: {
                return "119.88p";
            }
            case 24: {
                String name = "119.88i";
                if (rounded) {
                    name = "120i";
                }
                return name;
            }
            case 25: {
                return "100i";
            }
            case 26: {
                String name = "59.94i";
                if (rounded) {
                    name = "60i";
                }
                return name;
            }
            case 27: {
                return "50i";
            }
            case 28: {
                String name = "29.97i";
                if (rounded) {
                    name = "30i";
                }
                return name;
            }
            case 29: {
                return "25i";
            }
            case 30: {
                String name = "23.98i";
                if (rounded) {
                    name = "24i";
                }
                return name;
            }
            // As with 8 to 10, ordinals 31 to 33 stay fractional even when rounded is true.
            case 31: {
                return "23.98i";
            }
            case 32: {
                return "29.97i";
            }
            case 33: {
                return "59.94i";
            }
            case 34: {
                return "19.98i";
            }
            case 35: {
                return "14.99i";
            }
            case 36: {
                return "12.50i";
            }
            case 37: {
                return "12i";
            }
            case 38: {
                return "11.99i";
            }
            case 39: {
                return "10i";
            }
            case 40: {
                return "9.99i";
            }
            case 41: {
                return "6i";
            }
            case 42: {
                return "5.99i";
            }
            case 43: {
                return "5i";
            }
            case 44: {
                return "4.995i";
            }
            case 45: {
                return "24i";
            }
            case 46: {
                return "119.88i";
            }
            // Ordinals past 46 reach ErrorHandler.noWhenBranchMatched(), which throws.
            default: {
                ErrorHandler.noWhenBranchMatched();
                return null;
            }
        }
    }

    public static final String getQualityName(final MovieFormat recordingSetting, final Context parent) {
        // Ordinal 0 reads the Context's localized string. Ordinals 1 to 37 combine frame rate,
        // bitrate and container, while 38 to 69 give only bitrate, chroma subsampling and bit
        // depth.
        switch (recordingSetting.ordinal()) {
            case 0: {
                return parent.getString(R.string.lv2);
            }
            case 1: {
                return "60p 50M / XAVC S";
            }
            case 2: {
                return "30p 50M / XAVC S";
            }
            case 3: {
                return "24p 50M / XAVC S";
            }
            case 4: {
                return "50p 50M / XAVC S";
            }
            case 5: {
                return "25p 50M / XAVC S";
            }
            case 6: {
                return "60i 24M(FX) / AVCHD";
            }
            case 7: {
                return "50i 24M(FX) / AVCHD";
            }
            case 8: {
                return "60i 17M(FH) / AVCHD";
            }
            case 9: {
                return "50i 17M(FH) / AVCHD";
            }
            case 10: {
                return "60p 28M(PS) / AVCHD";
            }
            case 11: {
                return "50p 28M(PS) / AVCHD";
            }
            case 12: {
                return "24p 24M(FX) / AVCHD";
            }
            case 13: {
                return "25p 24M(FX) / AVCHD";
            }
            case 14: {
                return "24p 17M(FH) / AVCHD";
            }
            case 15: {
                return "25p 17M(FH) / AVCHD";
            }
            case 16: {
                // The gap before the parenthesis, here and at ordinal 17, is U+3000, the
                // ideographic space, not the ASCII space used at ordinals 28 to 31. Code that
                // compares or parses these labels must allow for it.
                return "120p 50M\u3000(1280x720) / XAVC S";
            }
            case 17: {
                return "100p 50M\u3000(1280x720) / XAVC S";
            }
            case 18: {
                return "1920x1080 30p 16M / MP4";
            }
            case 19: {
                return "1920x1080 25p 16M / MP4";
            }
            case 20: {
                return "1280x720 30p 6M / MP4";
            }
            case 21: {
                return "1280x720 25p 6M / MP4";
            }
            case 22: {
                return "1920x1080 60p 28M / MP4";
            }
            case 23: {
                return "1920x1080 50p 28M / MP4";
            }
            case 24: {
                return "60p 25M / XAVC S HD";
            }
            case 25: {
                return "50p 25M / XAVC S HD";
            }
            case 26: {
                return "30p 16M / XAVC S HD";
            }
            case 27: {
                return "25p 16M / XAVC S HD";
            }
            case 28: {
                return "120p 100M (1920x1080) / XAVC S HD";
            }
            case 29: {
                return "100p 100M (1920x1080) / XAVC S HD";
            }
            case 30: {
                return "120p 60M (1920x1080) / XAVC S HD";
            }
            case 31: {
                return "100p 60M (1920x1080) / XAVC S HD";
            }
            case 32: {
                return "30p 100M / XAVC S 4K";
            }
            case 33: {
                return "25p 100M / XAVC S 4K";
            }
            case 34: {
                return "24p 100M / XAVC S 4K";
            }
            case 35: {
                return "30p 60M / XAVC S 4K";
            }
            case 36: {
                return "25p 60M / XAVC S 4K";
            }
            case 37: {
                return "24p 60M / XAVC S 4K";
            }
            case 38: {
                // From here on the bitrates run from 600M down to 16M at ordinal 67 without
                // rising.
                return "600M 4:2:2 10bit";
            }
            case 39: {
                return "500M 4:2:2 10bit";
            }
            case 40: {
                return "400M 4:2:0 10bit";
            }
            case 41: {
                return "300M 4:2:2 10bit";
            }
            case 42: {
                return "280M 4:2:2 10bit";
            }
            case 43: {
                return "250M 4:2:2 10bit";
            }
            case 44: {
                return "240M 4:2:2 10bit";
            }
            case 45: {
                return "222M 4:2:2 10bit";
            }
            case 46: {
                return "200M 4:2:2 10bit";
            }
            case 47: {
                return "200M 4:2:0 10bit";
            }
            case 48: {
                return "200M 4:2:0 8bit";
            }
            case 49: {
                return "185M 4:2:2 10bit";
            }
            case 50: {
                return "150M 4:2:0 10bit";
            }
            case 51: {
                return "150M 4:2:0 8bit";
            }
            case 52: {
                return "140M 4:2:2 10bit";
            }
            case 53: {
                return "111M 4:2:2 10bit";
            }
            case 54: {
                return "100M 4:2:2 10bit";
            }
            case 55: {
                return "100M 4:2:0 10bit";
            }
            case 56: {
                return "100M 4:2:0 8bit";
            }
            case 57: {
                return "93M 4:2:2 10bit";
            }
            case 58: {
                return "89M 4:2:2 10bit";
            }
            case 59: {
                return "75M 4:2:0 10bit";
            }
            case 60: {
                return "60M 4:2:0 8bit";
            }
            case 61: {
                return "50M 4:2:2 10bit";
            }
            case 62: {
                return "50M 4:2:0 10bit";
            }
            case 63: {
                return "50M 4:2:0 8bit";
            }
            case 64: {
                return "45M 4:2:0 10bit";
            }
            case 65: {
                return "30M 4:2:0 10bit";
            }
            case 66: {
                return "25M 4:2:0 8bit";
            }
            case 67: {
                return "16M 4:2:0 8bit";
            }
            case 68: {
                // Ordinals 68 and 69 follow the 16M entry out of bitrate order, so ordering by
                // ordinal does not order by bitrate.
                return "520M 4:2:2 10bit";
            }
            case 69: {
                return "260M 4:2:2 10bit";
            }
            // Ordinals past 69 reach ErrorHandler.noWhenBranchMatched(), which throws.
            default: {
                ErrorHandler.noWhenBranchMatched();
                return null;
            }
        }
    }

    public String _title;
    /**
     * These flags stay false until set, because the initializer and the constructor leave them
     * alone.
     */
    public boolean _hasAnamorphic;
    public boolean _hasAudio;
    public boolean _hasDolby;
    public boolean _hasHdr;
    public boolean _hasInterlace;
    public boolean _hasLog;
    public boolean _hasLongGop;
    public boolean _hasMarkers;
    public boolean _hasPlayback;
    public boolean _hasProxy;
    public boolean _hasRaw;
    public boolean _hasSlowMotion;
    public boolean _hasTimecode;
    public String _codecName;
    public String _frameRateName;
    public String _qualityName;
    public String _resolutionName;

    {
        // Runs before the constructor body even though it sits after it in the source. It may
        // assign _bitrateName, declared further down, because Java allows a simple assignment to a
        // later field inside an initializer.
        this._title = "";
        this._codecName = "";
        this._frameRateName = "";
        this._qualityName = "";
        this._bitrateName = "";
        this._resolutionName = "";
    }

    /**
     * Declared after the initializer and first given a value in the constructor, like the other
     * lists.
     */
    public List _bitrates;
    /**
     * Has no initializer of its own; adding one here would run after the block above and overwrite
     * its empty string.
     */
    public String _bitrateName;
    /** The codec label under the name the menu's value mapper calls it by. */
    public static final String codecLabel(final MovieFileFormat codec, final Context parent) {
        // Passes the result through unchanged, including the localized ordinal 0 and the throw for
        // ordinals with no case.
        return getCodecName(codec, parent);
    }

    /** The recording-setting label under the name the menu's value mapper calls it by. */
    public static final String formatLabel(final MovieFormat format, final Context parent) {
        // Delegates unchanged, so the same ordinal rules as getQualityName apply.
        return getQualityName(format, parent);
    }
}
