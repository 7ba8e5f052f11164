package unnamed

/**
 * Steps of the audio level meter, lowest first (the meter layout makes one segment per step).
 * A step starts at its floor in dBFS (0 dB is full scale, silence is read as -96 dB): LEVEL_0
 * is below -42 dB, and the floors rise in 2 dB steps from -42 dB to 0 dB.
 */
enum class MeterLevel(val value: Int, private val floorDb: Double) {
    LEVEL_0(0, Double.NEGATIVE_INFINITY),
    LEVEL_1(1, -42.0),
    LEVEL_2(2, -40.0),
    LEVEL_3(3, -38.0),
    LEVEL_4(4, -36.0),
    LEVEL_5(5, -34.0),
    LEVEL_6(6, -32.0),
    LEVEL_7(7, -30.0),
    LEVEL_8(8, -28.0),
    LEVEL_9(9, -26.0),
    LEVEL_10(10, -24.0),
    LEVEL_11(11, -22.0),
    LEVEL_12(12, -20.0),
    LEVEL_13(13, -18.0),
    LEVEL_14(14, -16.0),
    LEVEL_15(15, -14.0),
    LEVEL_16(16, -12.0),
    LEVEL_17(17, -10.0),
    LEVEL_18(18, -8.0),
    LEVEL_19(19, -6.0),
    LEVEL_20(20, -4.0),
    LEVEL_21(21, -2.0),
    LEVEL_22(22, 0.0);

    companion object {
        /** The highest level whose floor the peak reaches; anything below -42 dB is LEVEL_0. */
        @JvmStatic
        fun findLevelForValue(db: Double): MeterLevel {
            var found = LEVEL_0
            for (level in entries) {
                if (db >= level.floorDb) {
                    found = level
                }
            }
            return found
        }
    }
}
