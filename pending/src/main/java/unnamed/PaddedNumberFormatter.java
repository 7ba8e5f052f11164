package unnamed;

abstract public class PaddedNumberFormatter
        extends BaseFormatter {
    /**
     * Appends the text that precedes the padded number.
     *
     * @param out   string builder.
     * @param index selected index.
     */
    abstract public void appendPrefix(
            StringBuilder out,
            int index);

    abstract public int computeValue(int value);

    public PaddedNumberFormatter(BitArray request) {
        super(request);
    }

    public final void appendNumber(
            StringBuilder builder,
            int start,
            int length) {
        // The selected index is both passed to the prefix and converted to the printed value.
        int num = SelectionRequest.selectIndex(start, length,
                (BitArray) ((SelectionRequest) request).bits);
        appendPrefix(builder, num);
        int value = computeValue(num);
        // Left-pads the value with zeros to six digits.
        int pad = 100000;
        for (int i = 0; i < 5; i++) {
            // Appends one zero for each power of ten above the value, e.g. 42 becomes "000042" and
            // 0 becomes "000000". Values of 1000000 or more get no padding.
            if ((value / pad) == 0) builder.append('0');
            pad /= 10;
        }
        builder.append(value);
    }
}
