package unnamed;

/**
 * The colour of a video format: its colour space (1 BT.709, 2 BT.601, 6 BT.2020), range (1 full,
 * 2 limited) and transfer function, held in type (3 SDR, 6 ST 2084 / PQ, 7 HLG). -1 is an unknown
 * value. DEFAULT is SDR BT.709 in limited range, what the video sink uses when a format has none.
 * parseAlgorithm and parseMode turn the ISO/IEC 23001-8 codes that the extractors read into these
 * values.
 */
public final class StyleSpec {

    public static final StyleSpec DEFAULT = new StyleSpec(1, 2, 3);

    public final int colorSpace;
    public final int colorRange;
    public final int type;

    private StyleSpec(int colorSpace, int colorRange, int type) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.type = type;
    }

    /** The colour space of ISO colour primaries, or -1 for codes without one. */
    public static int parseAlgorithm(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }

    /** The transfer function of ISO transfer characteristics, or -1 for codes without one. */
    public static int parseMode(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }

    /** True when space, range and transfer are all known. */
    public boolean isValid() {
        return colorSpace != -1 && colorRange != -1 && type != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleSpec)) {
            return false;
        }
        StyleSpec other = (StyleSpec) obj;
        return colorSpace == other.colorSpace && colorRange == other.colorRange && type == other.type;
    }

    @Override
    public int hashCode() {
        return ((527 + colorSpace) * 31 + colorRange) * 31 + type;
    }

    @Override
    public String toString() {
        return "ColorInfo(" + colorSpace + ", " + colorRange + ", " + type + ")";
    }
}
