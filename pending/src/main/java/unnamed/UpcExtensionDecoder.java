/*
 * Reads a five-digit barcode extension from one row, starting after a found guard pattern, and
 * turns it into a result that can carry a suggested price. decodeMiddle decodes the digits and
 * records which ones matched the alternate digit patterns. It accepts the digits only if that
 * pattern set and their weighted checksum agree on the same check digit. parseExtensionString then
 * reads the first digit as a currency hint and the other four as a price in hundredths. The
 * resultBuilder and counters fields are reused by every call, so concurrent calls on one instance
 * would share them.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * <p>Decodes UPC-A/E extensions (barcodes appended for purposes of adding extra digits like
 * pricing).</p>
 */
public final class UpcExtensionDecoder {

    /**
     * Indexed by check digit; each value is the bit mask decodeMiddle must build, where bit 4 - x
     * is set when digit x matched at index 10 or above.
     */
    public static final int UPC_CHECK_PATTERNS[] = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    /**
     * @param rowNumber row on which {@code guardPattern} begins
     * @param row       of black/white values
     * @param guardPattern    the start/end guard pattern
     * @return {@link AttributeHolder} encapsulating results on decoded barcode extension
     */
    public AttributeHolder decodeExtension(int rowNumber, BitArray row, int[] guardPattern) throws SilentException {
        StringBuilder result = resultBuilder;
        result.setLength(0);
        int end = decodeMiddle(row, guardPattern, result);

        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = parseExtensionString(resultString);

        // Result points run from the middle of the guard pattern to the offset just past the last
        // digit, both on rowNumber.
        FloatPoint[] resultPoints = {
                new FloatPoint((guardPattern[0] + guardPattern[1]) / 2.0f, rowNumber),
                new FloatPoint(end, rowNumber),
        };
        AttributeHolder result2 =
                new AttributeHolder(resultString, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            result2.putAttributes(extensionData);
        }
        return result2;
    }

    /**
     * Neither field is initialized here; both must be set before decodeExtension, and counters
     * needs at least four entries.
     */
    public StringBuilder resultBuilder;
    public int[] counters;

    private int decodeMiddle(BitArray row, int[] guardCounters, StringBuilder resultString)
            throws SilentException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = guardCounters[1];

        int lgPatternFound = 0;

        // At most five digits are read, and fewer if the offset runs past the row end.
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = UpcDigitReader.decodeDigit(row, counters, rowOffset, UpcDigitReader.DIGIT_PATTERNS);
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                // A digit's width is the sum of its counters, so this moves rowOffset to the
                // digit's end.
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (4 - x);
            }
            if (x != 4) {
                // Read off separator if not last
                rowOffset = row.getNextSet(row.getNextUnset(
                        rowOffset));
            }
        }

        if (resultString.length() != 5) {
            throw SilentException.INSTANCE;
        }

        boolean found = false;
        int checkDigit;
        for (checkDigit = 0; checkDigit < 10; checkDigit++) {
            if (lgPatternFound == UPC_CHECK_PATTERNS[checkDigit]) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw SilentException.INSTANCE;
        }

        String s = resultString.toString();
        int length = s.length();

        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        // Digits at positions 3 and 1 weigh 3 and those at 4, 2 and 0 weigh 1, and the total is
        // then tripled mod 10. For 52495, 3 × 11 + 14 = 47 and 47 × 3 = 141, so the check digit
        // must be 1 and the mask must equal UPC_CHECK_PATTERNS[1].
        int checkValue = sum * 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            checkValue += s.charAt(i) - '0';
        }
        checkValue = checkValue * 3 % 10;
        if (checkValue != checkDigit) {
            throw SilentException.INSTANCE;
        }

        // The returned offset becomes the x of the right-hand result point.
        return rowOffset;
    }

    private static Map<ResultMetadataType, Object> parseExtensionString(String raw) {
        if (raw.length() != 5) {
            return null;
        }

        Object price;
        String cur;
        // For example, 52495 gives "$24.95", a leading 0 gives a "£" prefix, and first digits
        // other than 0, 5 and 9 get no symbol.
        char firstDigit = raw.charAt(0);
        switch (firstDigit) {
            case '0':
                cur = "£";
                price = cur + extensionRetailPrice(raw);
                break;
            case '5':
                cur = "$";
                price = cur + extensionRetailPrice(raw);
                break;
            case '9':
                switch (raw) {
                    case "90000":
                        // No suggested retail price
                        price = null;
                        break;
                    case "99991":
                        price = "0.00";
                        break;
                    case "99990":
                        // Used
                        price = "Used";
                        break;
                    default:
                        cur = "";
                        price = cur + extensionRetailPrice(raw);
                        break;
                }
                break;
            default:
                cur = "";
                price = cur + extensionRetailPrice(raw);
                break;
        }

        if (price == null) {
            return null;
        }

        Map<ResultMetadataType, Object> result = new EnumMap<>(ResultMetadataType.class);
        result.put(ResultMetadataType.SUGGESTED_PRICE, price);
        return result;
    }

    private static String extensionRetailPrice(String raw) {
        // For 00105, the last four digits parse to 105, giving units 1 and hundredths 5, padded to
        // "05", for "1.05".
        int rawAmount = Integer.parseInt(raw.substring(1));
        String units = String.valueOf(rawAmount / 100);
        int hundredths = rawAmount % 100;
        String hundredthsString = hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths);
        return units + '.' + hundredthsString;
    }
}
