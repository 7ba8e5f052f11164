/*
 * Static table mapping ordinals of StringUtils2.values(13) to case numbers 1 to 8, for ordinals 6,
 * 11, 2, 4, 3, 0, 1 and 5 in that order. Slots never assigned, such as 7 through 10, keep 0.
 */
package unnamed;

/** Switch lookup table from ordinals to case numbers. */
public abstract class EnumOrdinalMap {

    public static final int[] ordinals;

    static {
        // The array is sized by the number of returned values, so every ordinal among them has a
        // slot.
        ordinals = new int[StringUtils2.values(13).length];
        try {
            // Each store sits in its own try, so a NoSuchFieldError leaves just that slot at 0.
            ordinals[6] = 1;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[11] = 2;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[4] = 4;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            ordinals[5] = 8;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
