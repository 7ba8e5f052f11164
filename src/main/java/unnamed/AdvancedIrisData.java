/*
 * Holds one snapshot of a camera's advanced iris state and turns iris positions, kept as aperture
 * values in 1/256 units, into F-number labels. Static helpers do the conversion: toFNumber maps a
 * value to an f-number as sqrt(2^(value/256)), formatFNumber rounds that into a label and moves a
 * few results onto the labels the step tables use, tableFor picks a label table by exposure step,
 * and labelForValue and indexOfLabel search such a table. An instance's current value is written
 * through setCurrentAbsoluteValue, which caps it at getExtendedMaxValue when the close position is
 * enabled, and getDisplayLabel reads it back as text. copy, equals, hashCode and toString let
 * callers take and compare snapshots, though equals and hashCode look at only part of the fields.
 */
package unnamed;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class AdvancedIrisData extends BaseState {
    public static final Logger2 LOGGER;
    /**
     * Returned by indexOfLabel when no entry carries the wanted label.
     */
    public static final int INVALID_INDEX;
    /**
     * Each table pairs an aperture value in 1/256 units with its label, starting at 0 for "F1" and
     * strictly ascending, which is the order labelForValue relies on for its interval search.
     */
    public static final FNumberStep[] FSTOP_TABLE_A;
    public static final FNumberStep[] FSTOP_TABLE_B;
    public static final FNumberStep[] FSTOP_TABLE_C;
    public static final FNumberStep[] FSTOP_TABLE_D;
    public static final FNumberStep[] FSTOP_TABLE_E;
    public static final FNumberStep[] FSTOP_TABLE_F;
    public static final FNumberStep[] FSTOP_TABLE_G;
    public boolean isLocked;
    public boolean isVisible;
    public String label;
    /**
     * Copied into a fresh ArrayList by copy, so the snapshot's list can be changed without
     * touching this one (the elements themselves are shared).
     */
    public ArrayList absoluteValueTableA;
    public ModeOption irisPosition;
    public ArrayList absoluteValueTableB;
    public int stepIndex;
    public boolean isPositionLocked;
    public boolean isManual;
    public boolean isAuto;
    public boolean isFixed;
    public boolean isLinked;
    public boolean isIrisPositionEnabled;
    /**
     * Whether the iris is worked in T numbers (the cine T-stop mode): its mode change is then the
     * IRIS_T_MODE control, otherwise IRIS_F_MODE (MonitorController.onCardStatus).
     */
    public boolean extendedMode;
    /** The focus distance the focus bar was last moved with (MonitorController.setFocusBar). */
    public int distance;
    /**
     * Written through setCurrentAbsoluteValue so the cap at getExtendedMaxValue applies while
     * isEnabledClose is set; a direct assignment bypasses it.
     */
    public long currentAbsoluteValue;
    public long maxAbsoluteValue;
    public long minAbsoluteValue;
    public boolean enableAbsoluteValue;
    public int currentRelativeBarPosition;
    public boolean enableRelativeValue;
    public OnOffState2 advAutoIris;
    public boolean advAutoIrisEnable;
    /**
     * Read by getDisplayLabel through labelForValue, so it must hold FNumberStep entries in
     * ascending value order; copy shares this list rather than copying it.
     */
    public ArrayList absoluteValueThresholdTable;
    public ArrayList absoluteValueTable;
    public OnOffState2 irisBarClick;
    public boolean enableIrisBarClick;
    /**
     * Chooses the label table in tableFor and the rounding corrections in formatFNumber.
     */
    public ExposureStep exposureStep;
    /**
     * When set, the current value may rise to getExtendedMaxValue, and that exact value is shown
     * as a fixed resource string instead of an F-number.
     */
    public boolean isEnabledClose;
    public long closeValue;
    /** The camera shows the iris as a T-number (its iris mode is T), not an F-number. */
    public boolean isTStop;
    /** The camera's f-numbers (2.8 is F2.8), which the iris wheel lists and a pick sends one of. */
    public List fNumbers = new ArrayList();

    static {
        LOGGER = LoggerFactory.getLogger(AdvancedIrisData.class.getName());
        INVALID_INDEX = -1;
        FNumberStep[] steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(51L, "F1.1"), new FNumberStep(147L, "F1.3"), new FNumberStep(210L, "F1.4"), new FNumberStep(306L, "F1.6"), new FNumberStep(401L, "F1.8"), new FNumberStep(465L, "F2"), new FNumberStep(563L, "F2.2"), new FNumberStep(659L, "F2.5"), new FNumberStep(722L, "F2.8"), new FNumberStep(818L, "F3.2"), new FNumberStep(913L, "F3.5"), new FNumberStep(977L, "F4"), new FNumberStep(1075L, "F4.5"), new FNumberStep(1171L, "F5"), new FNumberStep(1234L, "F5.6"), new FNumberStep(1330L, "F6.3"), new FNumberStep(1425L, "F7.1"), new FNumberStep(1489L, "F8"), new FNumberStep(1587L, "F9"), new FNumberStep(1683L, "F10"), new FNumberStep(1746L, "F11"), new FNumberStep(1842L, "F13"), new FNumberStep(1937L, "F14"), new FNumberStep(2001L, "F16"), new FNumberStep(2099L, "F18"), new FNumberStep(2195L, "F20"), new FNumberStep(2258L, "F22"), new FNumberStep(2354L, "F25"), new FNumberStep(2449L, "F29"), new FNumberStep(2513L, "F32"), new FNumberStep(2611L, "F36"), new FNumberStep(2707L, "F40"), new FNumberStep(2770L, "F45"), new FNumberStep(2866L, "F51"), new FNumberStep(2961L, "F57"), new FNumberStep(3025L, "F64"), new FNumberStep(3123L, "F72"), new FNumberStep(3219L, "F81"), new FNumberStep(3282L, "F90")};
        FSTOP_TABLE_A = steps;
        steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(48L, "F1.1"), new FNumberStep(159L, "F1.3"), new FNumberStep(208L, "F1.4"), new FNumberStep(304L, "F1.6"), new FNumberStep(400L, "F1.8"), new FNumberStep(464L, "F2"), new FNumberStep(560L, "F2.2"), new FNumberStep(656L, "F2.5"), new FNumberStep(720L, "F2.8"), new FNumberStep(816L, "F3.2"), new FNumberStep(912L, "F3.5"), new FNumberStep(976L, "F4"), new FNumberStep(1072L, "F4.5"), new FNumberStep(1168L, "F5"), new FNumberStep(1232L, "F5.6"), new FNumberStep(1328L, "F6.3"), new FNumberStep(1424L, "F7.1"), new FNumberStep(1488L, "F8"), new FNumberStep(1584L, "F9"), new FNumberStep(1680L, "F10"), new FNumberStep(1744L, "F11"), new FNumberStep(1840L, "F13"), new FNumberStep(1936L, "F14"), new FNumberStep(2000L, "F16"), new FNumberStep(2096L, "F18"), new FNumberStep(2192L, "F20"), new FNumberStep(2256L, "F22"), new FNumberStep(2352L, "F25"), new FNumberStep(2448L, "F29"), new FNumberStep(2512L, "F32"), new FNumberStep(2608L, "F36"), new FNumberStep(2704L, "F40"), new FNumberStep(2768L, "F45"), new FNumberStep(2864L, "F51"), new FNumberStep(2960L, "F57"), new FNumberStep(3024L, "F64"), new FNumberStep(3120L, "F72"), new FNumberStep(3216L, "F81"), new FNumberStep(3280L, "F90")};
        FSTOP_TABLE_B = steps;
        steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(80L, "F1.2"), new FNumberStep(208L, "F1.4"), new FNumberStep(336L, "F1.8"), new FNumberStep(464L, "F2"), new FNumberStep(592L, "F2.4"), new FNumberStep(720L, "F2.8"), new FNumberStep(848L, "F3.5"), new FNumberStep(976L, "F4"), new FNumberStep(1104L, "F4.5"), new FNumberStep(1232L, "F5.6"), new FNumberStep(1360L, "F6.7"), new FNumberStep(1488L, "F8"), new FNumberStep(1616L, "F9.5"), new FNumberStep(1744L, "F11"), new FNumberStep(1872L, "F13"), new FNumberStep(2000L, "F16"), new FNumberStep(2128L, "F19"), new FNumberStep(2256L, "F22"), new FNumberStep(2384L, "F27"), new FNumberStep(2512L, "F32"), new FNumberStep(2640L, "F38"), new FNumberStep(2768L, "F45"), new FNumberStep(2896L, "F54"), new FNumberStep(3024L, "F64"), new FNumberStep(3152L, "F76"), new FNumberStep(3280L, "F90")};
        FSTOP_TABLE_C = steps;
        steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(32L, "F1.1"), new FNumberStep(96L, "F1.2"), new FNumberStep(160L, "F1.3"), new FNumberStep(224L, "F1.4"), new FNumberStep(288L, "F1.6"), new FNumberStep(352L, "F1.7"), new FNumberStep(416L, "F1.8"), new FNumberStep(480L, "F2"), new FNumberStep(544L, "F2.2"), new FNumberStep(608L, "F2.4"), new FNumberStep(672L, "F2.6"), new FNumberStep(736L, "F2.8"), new FNumberStep(802L, "F3.1"), new FNumberStep(866L, "F3.4"), new FNumberStep(929L, "F3.7"), new FNumberStep(994L, "F4"), new FNumberStep(1058L, "F4.4"), new FNumberStep(1122L, "F4.8"), new FNumberStep(1185L, "F5.2"), new FNumberStep(1249L, "F5.6"), new FNumberStep(1314L, "F6.2"), new FNumberStep(1378L, "F6.8"), new FNumberStep(1441L, "F7.3"), new FNumberStep(1506L, "F8"), new FNumberStep(1570L, "F8.7"), new FNumberStep(1634L, "F9.6"), new FNumberStep(1697L, "F10"), new FNumberStep(1761L, "F11"), new FNumberStep(1824L, "F12"), new FNumberStep(1888L, "F14"), new FNumberStep(1952L, "F15"), new FNumberStep(2016L, "F16"), new FNumberStep(2080L, "F17"), new FNumberStep(2144L, "F19"), new FNumberStep(2208L, "F20"), new FNumberStep(2272L, "F22"), new FNumberStep(2336L, "F24"), new FNumberStep(2400L, "F26"), new FNumberStep(2464L, "F28"), new FNumberStep(2528L, "F32"), new FNumberStep(2592L, "F34"), new FNumberStep(2656L, "F38"), new FNumberStep(2720L, "F41"), new FNumberStep(2784L, "F45"), new FNumberStep(2848L, "F49"), new FNumberStep(2912L, "F53"), new FNumberStep(2976L, "F58"), new FNumberStep(3040L, "F64"), new FNumberStep(3104L, "F69"), new FNumberStep(3168L, "F76"), new FNumberStep(3232L, "F82"), new FNumberStep(3296L, "F90"), new FNumberStep(3360L, "F98"), new FNumberStep(3424L, "F107"), new FNumberStep(3488L, "F117"), new FNumberStep(3552L, "F128"), new FNumberStep(3616L, "F139"), new FNumberStep(3680L, "F152"), new FNumberStep(3744L, "F165"), new FNumberStep(3808L, "F181"), new FNumberStep(3872L, "F197")};
        FSTOP_TABLE_D = steps;
        steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(85L, "F1.1"), new FNumberStep(170L, "F1.3"), new FNumberStep(256L, "F1.4"), new FNumberStep(341L, "F1.6"), new FNumberStep(426L, "F1.8"), new FNumberStep(512L, "F2"), new FNumberStep(597L, "F2.2"), new FNumberStep(682L, "F2.5"), new FNumberStep(768L, "F2.8"), new FNumberStep(853L, "F3.2"), new FNumberStep(938L, "F3.5"), new FNumberStep(1024L, "F4"), new FNumberStep(1109L, "F4.5"), new FNumberStep(1194L, "F5"), new FNumberStep(1280L, "F5.6"), new FNumberStep(1365L, "F6.3"), new FNumberStep(1450L, "F7.1"), new FNumberStep(1536L, "F8"), new FNumberStep(1621L, "F9"), new FNumberStep(1706L, "F10"), new FNumberStep(1792L, "F11"), new FNumberStep(1877L, "F13"), new FNumberStep(1962L, "F14"), new FNumberStep(2048L, "F16"), new FNumberStep(2133L, "F18"), new FNumberStep(2218L, "F20"), new FNumberStep(2304L, "F22"), new FNumberStep(2389L, "F25"), new FNumberStep(2474L, "F29"), new FNumberStep(2560L, "F32"), new FNumberStep(2645L, "F36"), new FNumberStep(2730L, "F40"), new FNumberStep(2816L, "F45"), new FNumberStep(2901L, "F51"), new FNumberStep(2986L, "F57"), new FNumberStep(3072L, "F64"), new FNumberStep(3157L, "F72"), new FNumberStep(3242L, "F81"), new FNumberStep(3328L, "F90")};
        FSTOP_TABLE_E = steps;
        steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(128L, "F1.2"), new FNumberStep(256L, "F1.4"), new FNumberStep(384L, "F1.8"), new FNumberStep(512L, "F2"), new FNumberStep(640L, "F2.4"), new FNumberStep(768L, "F2.8"), new FNumberStep(896L, "F3.5"), new FNumberStep(1024L, "F4"), new FNumberStep(1152L, "F4.5"), new FNumberStep(1280L, "F5.6"), new FNumberStep(1408L, "F6.7"), new FNumberStep(1536L, "F8"), new FNumberStep(1664L, "F9.5"), new FNumberStep(1792L, "F11"), new FNumberStep(1920L, "F13"), new FNumberStep(2048L, "F16"), new FNumberStep(2176L, "F19"), new FNumberStep(2304L, "F22"), new FNumberStep(2432L, "F27"), new FNumberStep(2560L, "F32"), new FNumberStep(2688L, "F38"), new FNumberStep(2816L, "F45"), new FNumberStep(2944L, "F54"), new FNumberStep(3072L, "F64"), new FNumberStep(3200L, "F76"), new FNumberStep(3328L, "F90")};
        FSTOP_TABLE_F = steps;
        steps = new FNumberStep[]{new FNumberStep(0L, "F1"), new FNumberStep(64L, "F1.1"), new FNumberStep(128L, "F1.2"), new FNumberStep(192L, "F1.3"), new FNumberStep(256L, "F1.4"), new FNumberStep(320L, "F1.6"), new FNumberStep(384L, "F1.7"), new FNumberStep(448L, "F1.8"), new FNumberStep(512L, "F2"), new FNumberStep(576L, "F2.2"), new FNumberStep(640L, "F2.4"), new FNumberStep(704L, "F2.6"), new FNumberStep(768L, "F2.8"), new FNumberStep(832L, "F3.1"), new FNumberStep(896L, "F3.4"), new FNumberStep(960L, "F3.7"), new FNumberStep(1024L, "F4"), new FNumberStep(1088L, "F4.4"), new FNumberStep(1152L, "F4.8"), new FNumberStep(1216L, "F5.2"), new FNumberStep(1280L, "F5.6"), new FNumberStep(1344L, "F6.2"), new FNumberStep(1408L, "F6.8"), new FNumberStep(1472L, "F7.3"), new FNumberStep(1536L, "F8"), new FNumberStep(1600L, "F8.7"), new FNumberStep(1664L, "F9.6"), new FNumberStep(1728L, "F10"), new FNumberStep(1792L, "F11"), new FNumberStep(1856L, "F12"), new FNumberStep(1920L, "F14"), new FNumberStep(1984L, "F15"), new FNumberStep(2048L, "F16"), new FNumberStep(2112L, "F17"), new FNumberStep(2176L, "F19"), new FNumberStep(2240L, "F20"), new FNumberStep(2304L, "F22"), new FNumberStep(2368L, "F24"), new FNumberStep(2432L, "F26"), new FNumberStep(2496L, "F28"), new FNumberStep(2560L, "F32"), new FNumberStep(2624L, "F34"), new FNumberStep(2688L, "F38"), new FNumberStep(2752L, "F41"), new FNumberStep(2816L, "F45"), new FNumberStep(2880L, "F49"), new FNumberStep(2944L, "F53"), new FNumberStep(3008L, "F58"), new FNumberStep(3072L, "F64"), new FNumberStep(3136L, "F69"), new FNumberStep(3200L, "F76"), new FNumberStep(3264L, "F82"), new FNumberStep(3328L, "F90"), new FNumberStep(3392L, "F98"), new FNumberStep(3456L, "F107"), new FNumberStep(3520L, "F117"), new FNumberStep(3584L, "F128"), new FNumberStep(3648L, "F139"), new FNumberStep(3712L, "F152"), new FNumberStep(3776L, "F165"), new FNumberStep(3840L, "F181"), new FNumberStep(3904L, "F197")};
        FSTOP_TABLE_G = steps;
    }

    // aperture value in 1/256 steps to an f-number with one decimal
    public static double toFNumber(long port) {
        // Worked: 768 gives 2^(768/256) = 8, sqrt 2.828, rounded HALF_UP to one place 2.8; 0 gives
        // 1.0, and each further 512 units doubles the result. BigDecimal.valueOf goes through the
        // double's shortest decimal text, so the one-place rounding acts on that decimal.
        return BigDecimal.valueOf(Math.sqrt(Math.pow(2.0D, ((double)port) / 256.0D))).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Builds the display label for an f-number from toFNumber, either as a whole number or with
     * one decimal, and replaces some computed values with the neighbouring label used in the step
     * tables so that a value on a table step reads the same as that table's label.
     */
    public static String formatFNumber(double fNum, ExposureStep exposureStep) {
        // Whole values and anything from 10 up are shown without a decimal; for example 2.0 from
        // value 512 becomes "F2" and 22.6 is rounded to 23 first.
        if (fNum % 1.0D == 0.0D || fNum >= 10.0D) {
            long rounded = Math.round(fNum);
            // Worked: value 2304 gives sqrt(2^9) = 22.6, which rounds to 23 but is shown as F22,
            // the label every table uses at that step; likewise 3328 gives 90.5, rounded 91, shown
            // as F90.
            if (rounded == 23L) {
                rounded = 22L;
            } else if (rounded == 91L) {
                rounded = 90L;
            }

            // Worked: in the 64-unit table, value 2240 gives sqrt(2^8.75) = 20.7, which rounds to
            // 21 and is shown as F20 to match that table's entry.
            if (exposureStep == ExposureStep.EXPOSURE_STEP_ONE_FOURTH) {
                if (rounded == 13L) {
                    rounded = 14L;
                } else if (rounded == 21L) {
                    rounded = 20L;
                } else if (rounded == 25L) {
                    rounded = 24L;
                } else if (rounded == 27L) {
                    rounded = 26L;
                } else if (rounded == 29L) {
                    rounded = 28L;
                } else if (rounded == 35L) {
                    rounded = 34L;
                } else if (rounded == 54L) {
                    rounded = 53L;
                } else if (rounded == 59L) {
                    rounded = 58L;
                } else if (rounded == 70L) {
                    rounded = 69L;
                } else if (rounded == 83L) {
                    rounded = 82L;
                } else if (rounded == 99L) {
                    rounded = 98L;
                } else if (rounded == 108L) {
                    rounded = 107L;
                }
            }

            // Joins "F" with the whole rounded number through StringUtils2.concat.
            return StringUtils2.concat("F", rounded);
        } else {
            double value = fNum;
            // Only values below 10 with a fractional part reach this switch. A null exposureStep
            // throws NullPointerException here, though the whole-number branch above accepts it;
            // ordinals other than 0, 1 and 2 keep the value unchanged.
            switch(exposureStep.ordinal()) {
                // Worked: value 320 gives sqrt(2^1.25) = 1.54, rounded 1.5, shown as 1.6 to match
                // FSTOP_TABLE_G's "F1.6" at 320.
                case 0:
                    if (fNum == 1.5D) {
                        value = 1.6D;
                    } else if (fNum == 5.7D) {
                        value = 5.6D;
                    } else if (fNum == 6.7D) {
                        value = 6.8D;
                    } else if (fNum == 9.5D) {
                        value = 9.6D;
                    }
                    break;
                // Worked: value 938 gives sqrt(2^3.664) = 3.56, rounded 3.6, shown as 3.5 to match
                // FSTOP_TABLE_E's "F3.5" at 938.
                case 1:
                    if (fNum == 3.6D) {
                        value = 3.5D;
                    } else if (fNum == 5.7D) {
                        value = 5.6D;
                    } else if (fNum == 6.4D) {
                        value = 6.3D;
                    }
                    break;
                // Worked: value 384 gives sqrt(2^1.5) = 1.68, rounded 1.7, shown as 1.8 to match
                // FSTOP_TABLE_F's "F1.8" at 384.
                case 2:
                    if (fNum == 1.7D) {
                        value = 1.8D;
                    } else if (fNum == 3.4D) {
                        value = 3.5D;
                    } else if (fNum == 4.8D) {
                        value = 4.5D;
                    } else if (fNum == 5.7D) {
                        value = 5.6D;
                    }
            }

            // Locale.US keeps the decimal point a dot whatever the device locale, so 2.8 always
            // prints as "F2.8".
            return String.format(Locale.US, "F%.1f", (Object) value);
        }
    }

    /**
     * Finds the label of the step whose range holds the value: an entry covers from its own value
     * up to, not including, the next entry's value. Elements are cast to FNumberStep, so any other
     * element type throws ClassCastException.
     */
    public static String labelForValue(long port, List it) {
        // An empty table yields an empty label rather than failing on get(0).
        if (it.size() == 0) {
            return "";
        } else if (port <= 0L) {
            return ((FNumberStep) it.get(0)).label;
        } else {
            // Values at or above the last entry clamp to the last label. Worked with
            // FSTOP_TABLE_A: 900 lies in 818 <= 900 < 913 and gives "F3.2"; 5000 gives "F90".
            if (port < ((FNumberStep) it.get(it.size() - 1)).value) {
                for (int index = 0; index < it.size() - 1; ++index) {
                    if (((FNumberStep) it.get(index)).value <= port && port < ((FNumberStep) it.get(index + 1)).value) {
                        return ((FNumberStep) it.get(index)).label;
                    }
                }
                // Reached only when no neighbouring pair brackets the value, which cannot happen
                // for an ascending table.
                return "";
            } else {
                return ((FNumberStep) it.get(it.size() - 1)).label;
            }
        }
    }

    /**
     * Linear search that returns the first entry whose label equals the given text; an entry with
     * a null label throws NullPointerException because equals is called on the entry's label.
     */
    public static int indexOfLabel(String label, List it) {
        for (int index = 0; index < it.size(); ++index) {
            if (((FNumberStep) it.get(index)).label.equals(label)) {
                return index;
            }
        }
        return INVALID_INDEX;
    }

    /**
     * Ordinal 0 selects FSTOP_TABLE_G (64 units apart), ordinal 2 selects FSTOP_TABLE_F (128
     * apart), and ordinal 1 or null selects FSTOP_TABLE_E (85 or 86 apart). Any other ordinal
     * throws NoWhenBranchMatchedException.
     */
    public static FNumberStep[] tableFor(ExposureStep exposureStep) {
        if (exposureStep != null) {
            switch (exposureStep.ordinal()) {
                case 0:
                    return AdvancedIrisData.FSTOP_TABLE_G;
                case 1:
                    break;
                case 2:
                    return AdvancedIrisData.FSTOP_TABLE_F;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return AdvancedIrisData.FSTOP_TABLE_E;
    }

    /**
     * Builds a new instance field by field, including the inherited enabled flag.
     * absoluteValueTableA and absoluteValueTableB get their own list copies, while
     * absoluteValueThresholdTable, absoluteValueTable and fNumbers are shared with the source.
     */
    public final AdvancedIrisData copy() {
        AdvancedIrisData advancedIrisData = new AdvancedIrisData();
        advancedIrisData.enabled = this.enabled;
        advancedIrisData.absoluteValueTableA= this.absoluteValueTableA != null ? new ArrayList(this.absoluteValueTableA) : null;
        advancedIrisData.irisPosition = this.irisPosition;
        advancedIrisData.isLocked = this.isLocked;
        advancedIrisData.isVisible = this.isVisible;
        advancedIrisData.label = this.label;
        advancedIrisData.absoluteValueTableB= this.absoluteValueTableB != null ? new ArrayList(this.absoluteValueTableB) : null;
        advancedIrisData.stepIndex = this.stepIndex;
        advancedIrisData.isPositionLocked = this.isPositionLocked;
        advancedIrisData.isManual = this.isManual;
        advancedIrisData.isAuto = this.isAuto;
        advancedIrisData.isFixed = this.isFixed;
        advancedIrisData.isLinked = this.isLinked;
        advancedIrisData.isIrisPositionEnabled = this.isIrisPositionEnabled;
        advancedIrisData.extendedMode = this.extendedMode;
        advancedIrisData.distance = this.distance;
        // The setter runs while the new object's isEnabledClose is still false (it is copied
        // further down), so the value is stored as-is with no cap.
        advancedIrisData.setCurrentAbsoluteValue(this.currentAbsoluteValue);
        advancedIrisData.maxAbsoluteValue = this.maxAbsoluteValue;
        advancedIrisData.minAbsoluteValue = this.minAbsoluteValue;
        advancedIrisData.enableAbsoluteValue = this.enableAbsoluteValue;
        advancedIrisData.currentRelativeBarPosition = this.currentRelativeBarPosition;
        advancedIrisData.enableRelativeValue = this.enableRelativeValue;
        advancedIrisData.advAutoIris = this.advAutoIris;
        advancedIrisData.advAutoIrisEnable = this.advAutoIrisEnable;
        advancedIrisData.absoluteValueThresholdTable = this.absoluteValueThresholdTable;
        advancedIrisData.absoluteValueTable = this.absoluteValueTable;
        advancedIrisData.irisBarClick = this.irisBarClick;
        advancedIrisData.enableIrisBarClick = this.enableIrisBarClick;
        advancedIrisData.exposureStep = this.exposureStep;
        advancedIrisData.closeValue = this.closeValue;
        advancedIrisData.isEnabledClose = this.isEnabledClose;
        advancedIrisData.isTStop = this.isTStop;
        advancedIrisData.fNumbers = this.fNumbers;
        return advancedIrisData;
    }

    /**
     * Worked: a maximum of 3328 gives 3712; by toFNumber the extra 384 units multiply the f-number
     * by sqrt(2^1.5), about 1.68.
     */
    public final long getExtendedMaxValue() {
        return this.maxAbsoluteValue + 384L;
    }

    /**
     * Only an exact match with the extended maximum shows the resource string; any other value,
     * including one between the maximum and the extended maximum, is looked up in
     * absoluteValueThresholdTable.
     */
    public final String getDisplayLabel(Context context) {
        return this.isEnabledClose && this.getExtendedMaxValue() == this.currentAbsoluteValue ? context.getResources().getString(R.string.display_label) : labelForValue(this.currentAbsoluteValue, this.absoluteValueThresholdTable);
    }

    /**
     * Compares 16 fields, the same ones hashCode and toString use; label, the lock and mode flags,
     * distance, isTStop, fNumbers, the two lettered tables and the inherited enabled flag are
     * ignored, so two snapshots differing only in those count as equal.
     */
    @Override
    public final boolean equals(Object it) {
        if (it == this) {
            return true;
        } else if (!(it instanceof AdvancedIrisData)) {
            return false;
        } else {
            AdvancedIrisData obj = (AdvancedIrisData)it;
            // Object fields are null-safe: two nulls match and a null never matches a non-null.
            if (this.isIrisPositionEnabled == obj.isIrisPositionEnabled && this.currentAbsoluteValue == obj.currentAbsoluteValue && this.maxAbsoluteValue == obj.maxAbsoluteValue && this.minAbsoluteValue == obj.minAbsoluteValue && this.enableAbsoluteValue == obj.enableAbsoluteValue && this.currentRelativeBarPosition == obj.currentRelativeBarPosition && this.enableRelativeValue == obj.enableRelativeValue && this.advAutoIrisEnable == obj.advAutoIrisEnable && this.enableIrisBarClick == obj.enableIrisBarClick && this.isEnabledClose == obj.isEnabledClose && this.closeValue == obj.closeValue && (this.advAutoIris == null ? obj.advAutoIris == null : this.advAutoIris.equals(obj.advAutoIris)) && (this.absoluteValueThresholdTable == null ? obj.absoluteValueThresholdTable == null : this.absoluteValueThresholdTable.equals(obj.absoluteValueThresholdTable)) && (this.absoluteValueTable == null ? obj.absoluteValueTable == null : this.absoluteValueTable.equals(obj.absoluteValueTable)) && (this.irisBarClick == null ? obj.irisBarClick == null : this.irisBarClick.equals(obj.irisBarClick)) && (this.exposureStep == null ? obj.exposureStep == null : this.exposureStep.equals(obj.exposureStep))) {
                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * Mixes the same 16 fields as equals with multiplier 59, so equal objects get equal hashes;
     * booleans add 79 or 97 and a null object field adds 43.
     */
    @Override
    public final int hashCode() {
        // Starts from 1 * 59 plus the first boolean's contribution.
        int result = (59 + (this.isIrisPositionEnabled ? 79 : 97));
        long bits = this.currentAbsoluteValue;
        // Folds each long to an int by XORing its upper 32 bits into its lower 32, the same way
        // Long.hashCode does.
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.maxAbsoluteValue;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.minAbsoluteValue;
        result = ((((((result * 59 + (int)(bits ^ bits >>> 32)) * 59 + (this.enableAbsoluteValue ? 79 : 97)) * 59 + this.currentRelativeBarPosition) * 59 + (this.enableRelativeValue ? 79 : 97)) * 59 + (this.advAutoIrisEnable ? 79 : 97)) * 59 + (this.enableIrisBarClick ? 79 : 97)) * 59 + (this.isEnabledClose ? 79 : 97);
        bits = this.closeValue;
        // Same fold as above with the operands swapped; XOR order does not change the result.
        int base = (result * 59 + (int)(bits >>> 32 ^ bits)) * 59;
        OnOffState2 setting = this.advAutoIris;
        int stepHash = 43;
        int part = (setting != null ? setting.hashCode() : 43);
        int acc = ((base + part) * 59);
        ArrayList list = this.absoluteValueThresholdTable;
        part = (list != null ? list.hashCode() : 43);
        acc = ((acc + part) * 59);
        list = this.absoluteValueTable;
        part = (list != null ? list.hashCode() : 43);
        result = (acc + part) * 59;
        OnOffState2 clickSetting = this.irisBarClick;
        part = (clickSetting != null ? clickSetting.hashCode() : 43);
        result = ((result + part) * 59);
        ExposureStep step = this.exposureStep;
        // A null exposureStep keeps the preset 43, matching how the other null fields are treated.
        if (step != null)
            stepHash = step.hashCode();
        return result + stepHash;
    }

    /**
     * Caps only from above and only while isEnabledClose is set. Worked: with a maximum of 3328
     * and close enabled, 4000 is stored as 3712 while 3000 is stored unchanged; with close
     * disabled, 4000 is stored unchanged. Values below minAbsoluteValue are never raised.
     */
    public final void setCurrentAbsoluteValue(long value) {
        if (this.isEnabledClose && this.getExtendedMaxValue() < value) {
            this.currentAbsoluteValue = this.getExtendedMaxValue();
        } else {
            this.currentAbsoluteValue = value;
        }

    }

    /**
     * Prints the 16 fields used by equals, under names with an "m" prefix, in the same order.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdvancedIrisData(");
        builder.append("mIsEnableIrisPositionSetting=");
        builder.append(this.isIrisPositionEnabled);
        builder.append(", ");
        builder.append("mCurrentAbsoluteValue=");
        builder.append(this.currentAbsoluteValue);
        builder.append(", ");
        builder.append("mMaxAbsoluteValue=");
        builder.append(this.maxAbsoluteValue);
        builder.append(", ");
        builder.append("mMinAbsoluteValue=");
        builder.append(this.minAbsoluteValue);
        builder.append(", ");
        builder.append("mEnableAbsoluteValue=");
        builder.append(this.enableAbsoluteValue);
        builder.append(", ");
        builder.append("mCurrentRelativeBarPosition=");
        builder.append(this.currentRelativeBarPosition);
        builder.append(", ");
        builder.append("mEnableRelativeValue=");
        builder.append(this.enableRelativeValue);
        builder.append(", ");
        builder.append("mAdvAutoIris=");
        builder.append(this.advAutoIris);
        builder.append(", ");
        builder.append("mAdvAutoIrisEnable=");
        builder.append(this.advAutoIrisEnable);
        builder.append(", ");
        builder.append("mAbsoluteValueThresholdTable=");
        builder.append(this.absoluteValueThresholdTable);
        builder.append(", ");
        builder.append("mAbsoluteValueTable=");
        builder.append(this.absoluteValueTable);
        builder.append(", ");
        builder.append("mIrisBarClick=");
        builder.append(this.irisBarClick);
        builder.append(", ");
        builder.append("mEnableIrisBarClick=");
        builder.append(this.enableIrisBarClick);
        builder.append(", ");
        builder.append("mExposureStep=");
        builder.append(this.exposureStep);
        builder.append(", ");
        builder.append("mIsEnabledClose=");
        builder.append(this.isEnabledClose);
        builder.append(", ");
        builder.append("mCloseValue=");
        // StringUtils2.appendAndBuild finishes the text with closeValue and the closing
        // parenthesis.
        return StringUtils2.appendAndBuild(builder, this.closeValue, ")");
    }

}
