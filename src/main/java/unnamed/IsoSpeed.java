/*
 * Maps raw ISO speed codes to named constants with readable labels, and maps raw codes back to
 * constants. Each constant pairs a numeric code with a label that toString returns. The code's top
 * byte selects plain, multi frame NR, multi frame NR high, or the extended form of each. fromValue
 * turns a raw code into a constant by exact comparison against the declared codes; it reports
 * unmatched codes through Checks and falls back to Undefined. allValues hands out a fresh array in
 * a fixed, grouped order for callers that enumerate choices. No mutable state is held, so calls
 * can happen in any order.
 */
package unnamed;

/**
 * ISO speed settings. The low 24 bits of a raw value hold the ISO number
 * (0xFFFFFF for auto); the upper bits mark multi frame NR and extended modes.
 */
public enum IsoSpeed {
    /**
     * Zero is also the fallback that fromValue returns for unknown codes. A caller that receives
     * Undefined therefore cannot tell a genuine zero code from a failed lookup without the report
     * raised there.
     */
    Undefined(0x00000000, "Undefined"),
    ISO10(0x0000000A, "ISO10"),
    ISO12(0x0000000C, "ISO12"),
    ISO16(0x00000010, "ISO16"),
    ISO20(0x00000014, "ISO20"),
    ISO25(0x00000019, "ISO25"),
    ISO32(0x00000020, "ISO32"),
    ISO40(0x00000028, "ISO40"),
    ISO50(0x00000032, "ISO50"),
    ISO64(0x00000040, "ISO64"),
    ISO80(0x00000050, "ISO80"),
    ISO100(0x00000064, "ISO100"),
    ISO125(0x0000007D, "ISO125"),
    ISO160(0x000000A0, "ISO160"),
    ISO200(0x000000C8, "ISO200"),
    ISO250(0x000000FA, "ISO250"),
    ISO320(0x00000140, "ISO320"),
    ISO400(0x00000190, "ISO400"),
    ISO500(0x000001F4, "ISO500"),
    ISO640(0x00000280, "ISO640"),
    ISO800(0x00000320, "ISO800"),
    ISO1000(0x000003E8, "ISO1000"),
    ISO1250(0x000004E2, "ISO1250"),
    ISO1600(0x00000640, "ISO1600"),
    ISO2000(0x000007D0, "ISO2000"),
    ISO2500(0x000009C4, "ISO2500"),
    ISO3200(0x00000C80, "ISO3200"),
    ISO4000(0x00000FA0, "ISO4000"),
    ISO5000(0x00001388, "ISO5000"),
    ISO6400(0x00001900, "ISO6400"),
    ISO8000(0x00001F40, "ISO8000"),
    ISO10000(0x00002710, "ISO10000"),
    ISO12800(0x00003200, "ISO12800"),
    ISO16000(0x00003E80, "ISO16000"),
    ISO20000(0x00004E20, "ISO20000"),
    ISO25600(0x00006400, "ISO25600"),
    ISO32000(0x00007D00, "ISO32000"),
    ISO40000(0x00009C40, "ISO40000"),
    ISO51200(0x0000C800, "ISO51200"),
    ISO64000(0x0000FA00, "ISO64000"),
    ISO80000(0x00013880, "ISO80000"),
    ISO102400(0x00019000, "ISO102400"),
    ISO128000(0x0001F400, "ISO128000"),
    ISO160000(0x00027100, "ISO160000"),
    ISO204800(0x00032000, "ISO204800"),
    ISO256000(0x0003E800, "ISO256000"),
    ISO320000(0x0004E200, "ISO320000"),
    ISO409600(0x00064000, "ISO409600"),
    ISO512000(0x0007D000, "ISO512000"),
    ISO640000(0x0009C400, "ISO640000"),
    ISO819200(0x000C8000, "ISO819200"),
    /**
     * All 24 low bits set, 0xFFFFFF or 16777215, marks auto rather than an ISO number. Code that
     * reads the low field as an ISO figure must handle this value separately. Each later group
     * ends with the same low field under its own top byte.
     */
    ISOAUTO(0x00FF_FFFF, "ISOAUTO"),

    /**
     * Top byte 0x01 marks this group, and the low 24 bits repeat the plain code, so 0x0100_0064 is
     * 16777216 + 100 = 16777316, the multi frame NR twin of ISO100. This group and the other multi
     * frame NR groups skip several plain steps such as ISO20000, so a code like 0x0100_4E20
     * matches no constant.
     */
    MultiFrameNR_ISO10(0x0100_000A, "Multi Frame NR ISO10"),
    MultiFrameNR_ISO12(0x0100_000C, "Multi Frame NR ISO12"),
    MultiFrameNR_ISO16(0x0100_0010, "Multi Frame NR ISO16"),
    MultiFrameNR_ISO20(0x0100_0014, "Multi Frame NR ISO20"),
    MultiFrameNR_ISO25(0x0100_0019, "Multi Frame NR ISO25"),
    MultiFrameNR_ISO32(0x0100_0020, "Multi Frame NR ISO32"),
    MultiFrameNR_ISO40(0x0100_0028, "Multi Frame NR ISO40"),
    MultiFrameNR_ISO50(0x0100_0032, "Multi Frame NR ISO50"),
    MultiFrameNR_ISO64(0x0100_0040, "Multi Frame NR ISO64"),
    MultiFrameNR_ISO80(0x0100_0050, "Multi Frame NR ISO80"),
    MultiFrameNR_ISO100(0x0100_0064, "Multi Frame NR ISO100"),
    MultiFrameNR_ISO125(0x0100_007D, "Multi Frame NR ISO125"),
    MultiFrameNR_ISO160(0x0100_00A0, "Multi Frame NR ISO160"),
    MultiFrameNR_ISO200(0x0100_00C8, "Multi Frame NR ISO200"),
    MultiFrameNR_ISO250(0x0100_00FA, "Multi Frame NR ISO250"),
    MultiFrameNR_ISO320(0x0100_0140, "Multi Frame NR ISO320"),
    MultiFrameNR_ISO400(0x0100_0190, "Multi Frame NR ISO400"),
    MultiFrameNR_ISO500(0x0100_01F4, "Multi Frame NR ISO500"),
    MultiFrameNR_ISO640(0x0100_0280, "Multi Frame NR ISO640"),
    MultiFrameNR_ISO800(0x0100_0320, "Multi Frame NR ISO800"),
    MultiFrameNR_ISO1000(0x0100_03E8, "Multi Frame NR ISO1000"),
    MultiFrameNR_ISO1250(0x0100_04E2, "Multi Frame NR ISO1250"),
    MultiFrameNR_ISO1600(0x0100_0640, "Multi Frame NR ISO1600"),
    MultiFrameNR_ISO2000(0x0100_07D0, "Multi Frame NR ISO2000"),
    MultiFrameNR_ISO2500(0x0100_09C4, "Multi Frame NR ISO2500"),
    MultiFrameNR_ISO3200(0x0100_0C80, "Multi Frame NR ISO3200"),
    MultiFrameNR_ISO4000(0x0100_0FA0, "Multi Frame NR ISO4000"),
    MultiFrameNR_ISO5000(0x0100_1388, "Multi Frame NR ISO5000"),
    MultiFrameNR_ISO6400(0x0100_1900, "Multi Frame NR ISO6400"),
    MultiFrameNR_ISO8000(0x0100_1F40, "Multi Frame NR ISO8000"),
    MultiFrameNR_ISO10000(0x0100_2710, "Multi Frame NR ISO10000"),
    MultiFrameNR_ISO12800(0x0100_3200, "Multi Frame NR ISO12800"),
    MultiFrameNR_ISO16000(0x0100_3E80, "Multi Frame NR ISO16000"),
    MultiFrameNR_ISO25600(0x0100_6400, "Multi Frame NR ISO25600"),
    MultiFrameNR_ISO51200(0x0100_C800, "Multi Frame NR ISO51200"),
    /**
     * From here the ISO number no longer fits in four hex digits. 0x0101_9000 splits into top byte
     * 0x01 and low field 0x019000, which is 102400. The underscore only groups digits for reading
     * and does not mark the boundary between the two fields.
     */
    MultiFrameNR_ISO102400(0x0101_9000, "Multi Frame NR ISO102400"),
    MultiFrameNR_ISO204800(0x0103_2000, "Multi Frame NR ISO204800"),
    MultiFrameNR_ISO409600(0x0106_4000, "Multi Frame NR ISO409600"),
    MultiFrameNR_ISO819200(0x010C_8000, "Multi Frame NR ISO819200"),
    /**
     * Auto under multi frame NR is 0x01FF_FFFF, or 33554431. Masking it with 0xFFFFFF would give
     * the plain auto field 16777215, but fromValue compares whole codes, so this constant and
     * ISOAUTO stay distinct.
     */
    MultiFrameNR_ISOAUTO(0x01FF_FFFF, "Multi Frame NR ISOAUTO"),

    /**
     * Top byte 0x02 marks the high variant of multi frame NR and reuses the same low 24 bit codes
     * as the 0x01 group. For example, 0x0200_00C8 pairs that marker with 0xC8, which is 200, under
     * the label for ISO200.
     */
    MultiFrameNR_High_ISO10(0x0200_000A, "Multi Frame NR High ISO10"),
    MultiFrameNR_High_ISO12(0x0200_000C, "Multi Frame NR High ISO12"),
    MultiFrameNR_High_ISO16(0x0200_0010, "Multi Frame NR High ISO16"),
    MultiFrameNR_High_ISO20(0x0200_0014, "Multi Frame NR High ISO20"),
    MultiFrameNR_High_ISO25(0x0200_0019, "Multi Frame NR High ISO25"),
    MultiFrameNR_High_ISO32(0x0200_0020, "Multi Frame NR High ISO32"),
    MultiFrameNR_High_ISO40(0x0200_0028, "Multi Frame NR High ISO40"),
    MultiFrameNR_High_ISO50(0x0200_0032, "Multi Frame NR High ISO50"),
    MultiFrameNR_High_ISO64(0x0200_0040, "Multi Frame NR High ISO64"),
    MultiFrameNR_High_ISO80(0x0200_0050, "Multi Frame NR High ISO80"),
    MultiFrameNR_High_ISO100(0x0200_0064, "Multi Frame NR High ISO100"),
    MultiFrameNR_High_ISO125(0x0200_007D, "Multi Frame NR High ISO125"),
    MultiFrameNR_High_ISO160(0x0200_00A0, "Multi Frame NR High ISO160"),
    MultiFrameNR_High_ISO200(0x0200_00C8, "Multi Frame NR High ISO200"),
    MultiFrameNR_High_ISO250(0x0200_00FA, "Multi Frame NR High ISO250"),
    MultiFrameNR_High_ISO320(0x0200_0140, "Multi Frame NR High ISO320"),
    MultiFrameNR_High_ISO400(0x0200_0190, "Multi Frame NR High ISO400"),
    MultiFrameNR_High_ISO500(0x0200_01F4, "Multi Frame NR High ISO500"),
    MultiFrameNR_High_ISO640(0x0200_0280, "Multi Frame NR High ISO640"),
    MultiFrameNR_High_ISO800(0x0200_0320, "Multi Frame NR High ISO800"),
    MultiFrameNR_High_ISO1000(0x0200_03E8, "Multi Frame NR High ISO1000"),
    MultiFrameNR_High_ISO1250(0x0200_04E2, "Multi Frame NR High ISO1250"),
    MultiFrameNR_High_ISO1600(0x0200_0640, "Multi Frame NR High ISO1600"),
    MultiFrameNR_High_ISO2000(0x0200_07D0, "Multi Frame NR High ISO2000"),
    MultiFrameNR_High_ISO2500(0x0200_09C4, "Multi Frame NR High ISO2500"),
    MultiFrameNR_High_ISO3200(0x0200_0C80, "Multi Frame NR High ISO3200"),
    MultiFrameNR_High_ISO4000(0x0200_0FA0, "Multi Frame NR High ISO4000"),
    MultiFrameNR_High_ISO5000(0x0200_1388, "Multi Frame NR High ISO5000"),
    MultiFrameNR_High_ISO6400(0x0200_1900, "Multi Frame NR High ISO6400"),
    MultiFrameNR_High_ISO8000(0x0200_1F40, "Multi Frame NR High ISO8000"),
    MultiFrameNR_High_ISO10000(0x0200_2710, "Multi Frame NR High ISO10000"),
    MultiFrameNR_High_ISO12800(0x0200_3200, "Multi Frame NR High ISO12800"),
    MultiFrameNR_High_ISO16000(0x0200_3E80, "Multi Frame NR High ISO16000"),
    MultiFrameNR_High_ISO25600(0x0200_6400, "Multi Frame NR High ISO25600"),
    MultiFrameNR_High_ISO51200(0x0200_C800, "Multi Frame NR High ISO51200"),
    MultiFrameNR_High_ISO102400(0x0201_9000, "Multi Frame NR High ISO102400"),
    MultiFrameNR_High_ISO204800(0x0203_2000, "Multi Frame NR High ISO204800"),
    MultiFrameNR_High_ISO409600(0x0206_4000, "Multi Frame NR High ISO409600"),
    MultiFrameNR_High_ISO819200(0x020C_8000, "Multi Frame NR High ISO819200"),
    MultiFrameNR_High_ISOAUTO(0x02FF_FFFF, "Multi Frame NR High ISOAUTO"),

    /**
     * Bit 28 (0x1000_0000, or 268435456) marks extended codes, so ExtISO100 is 268435456 + 100 =
     * 268435556. Unlike the multi frame NR groups, this group repeats the full plain ladder. These
     * literals are written without underscores but follow the same layout.
     */
    ExtISO10(0x1000000A, "Extended ISO10"),
    ExtISO12(0x1000000C, "Extended ISO12"),
    ExtISO16(0x10000010, "Extended ISO16"),
    ExtISO20(0x10000014, "Extended ISO20"),
    ExtISO25(0x10000019, "Extended ISO25"),
    ExtISO32(0x10000020, "Extended ISO32"),
    ExtISO40(0x10000028, "Extended ISO40"),
    ExtISO50(0x10000032, "Extended ISO50"),
    ExtISO64(0x10000040, "Extended ISO64"),
    ExtISO80(0x10000050, "Extended ISO80"),
    ExtISO100(0x10000064, "Extended ISO100"),
    ExtISO125(0x1000007D, "Extended ISO125"),
    ExtISO160(0x100000A0, "Extended ISO160"),
    ExtISO200(0x100000C8, "Extended ISO200"),
    ExtISO250(0x100000FA, "Extended ISO250"),
    ExtISO320(0x10000140, "Extended ISO320"),
    ExtISO400(0x10000190, "Extended ISO400"),
    ExtISO500(0x100001F4, "Extended ISO500"),
    ExtISO640(0x10000280, "Extended ISO640"),
    ExtISO800(0x10000320, "Extended ISO800"),
    ExtISO1000(0x100003E8, "Extended ISO1000"),
    ExtISO1250(0x100004E2, "Extended ISO1250"),
    ExtISO1600(0x10000640, "Extended ISO1600"),
    ExtISO2000(0x100007D0, "Extended ISO2000"),
    ExtISO2500(0x100009C4, "Extended ISO2500"),
    ExtISO3200(0x10000C80, "Extended ISO3200"),
    ExtISO4000(0x10000FA0, "Extended ISO4000"),
    ExtISO5000(0x10001388, "Extended ISO5000"),
    ExtISO6400(0x10001900, "Extended ISO6400"),
    ExtISO8000(0x10001F40, "Extended ISO8000"),
    ExtISO10000(0x10002710, "Extended ISO10000"),
    ExtISO12800(0x10003200, "Extended ISO12800"),
    ExtISO16000(0x10003E80, "Extended ISO16000"),
    ExtISO20000(0x10004E20, "Extended ISO20000"),
    ExtISO25600(0x10006400, "Extended ISO25600"),
    ExtISO32000(0x10007D00, "Extended ISO32000"),
    ExtISO40000(0x10009C40, "Extended ISO40000"),
    ExtISO51200(0x1000C800, "Extended ISO51200"),
    ExtISO64000(0x1000FA00, "Extended ISO64000"),
    ExtISO80000(0x10013880, "Extended ISO80000"),
    ExtISO102400(0x10019000, "Extended ISO102400"),
    ExtISO128000(0x1001F400, "Extended ISO128000"),
    ExtISO160000(0x10027100, "Extended ISO160000"),
    ExtISO204800(0x10032000, "Extended ISO204800"),
    ExtISO256000(0x1003E800, "Extended ISO256000"),
    ExtISO320000(0x1004E200, "Extended ISO320000"),
    ExtISO409600(0x10064000, "Extended ISO409600"),
    ExtISO512000(0x1007D000, "Extended ISO512000"),
    ExtISO640000(0x1009C400, "Extended ISO640000"),
    ExtISO819200(0x100C8000, "Extended ISO819200"),
    /**
     * Extended auto combines bit 28 with the all-ones low field: 268435456 + 16777215 = 285212671.
     */
    ExtISOAUTO(0x10FF_FFFF, "Extended ISOAUTO"),

    /**
     * Combining the extended bit with the multi frame NR marker gives top byte 0x11, so
     * ExtMultiFrameNR_ISO100 is 0x1100_0064. The ISO steps here mirror the 0x01 group rather than
     * the longer extended ladder.
     */
    ExtMultiFrameNR_ISO10(0x1100_000A, "Extended Multi Frame NR ISO10"),
    ExtMultiFrameNR_ISO12(0x1100_000C, "Extended Multi Frame NR ISO12"),
    ExtMultiFrameNR_ISO16(0x1100_0010, "Extended Multi Frame NR ISO16"),
    ExtMultiFrameNR_ISO20(0x1100_0014, "Extended Multi Frame NR ISO20"),
    ExtMultiFrameNR_ISO25(0x1100_0019, "Extended Multi Frame NR ISO25"),
    ExtMultiFrameNR_ISO32(0x1100_0020, "Extended Multi Frame NR ISO32"),
    ExtMultiFrameNR_ISO40(0x1100_0028, "Extended Multi Frame NR ISO40"),
    ExtMultiFrameNR_ISO50(0x1100_0032, "Extended Multi Frame NR ISO50"),
    ExtMultiFrameNR_ISO64(0x1100_0040, "Extended Multi Frame NR ISO64"),
    ExtMultiFrameNR_ISO80(0x1100_0050, "Extended Multi Frame NR ISO80"),
    ExtMultiFrameNR_ISO100(0x1100_0064, "Extended Multi Frame NR ISO100"),
    ExtMultiFrameNR_ISO125(0x1100_007D, "Extended Multi Frame NR ISO125"),
    ExtMultiFrameNR_ISO160(0x1100_00A0, "Extended Multi Frame NR ISO160"),
    ExtMultiFrameNR_ISO200(0x1100_00C8, "Extended Multi Frame NR ISO200"),
    ExtMultiFrameNR_ISO250(0x1100_00FA, "Extended Multi Frame NR ISO250"),
    ExtMultiFrameNR_ISO320(0x1100_0140, "Extended Multi Frame NR ISO320"),
    ExtMultiFrameNR_ISO400(0x1100_0190, "Extended Multi Frame NR ISO400"),
    ExtMultiFrameNR_ISO500(0x1100_01F4, "Extended Multi Frame NR ISO500"),
    ExtMultiFrameNR_ISO640(0x1100_0280, "Extended Multi Frame NR ISO640"),
    ExtMultiFrameNR_ISO800(0x1100_0320, "Extended Multi Frame NR ISO800"),
    ExtMultiFrameNR_ISO1000(0x1100_03E8, "Extended Multi Frame NR ISO1000"),
    ExtMultiFrameNR_ISO1250(0x1100_04E2, "Extended Multi Frame NR ISO1250"),
    ExtMultiFrameNR_ISO1600(0x1100_0640, "Extended Multi Frame NR ISO1600"),
    ExtMultiFrameNR_ISO2000(0x1100_07D0, "Extended Multi Frame NR ISO2000"),
    ExtMultiFrameNR_ISO2500(0x1100_09C4, "Extended Multi Frame NR ISO2500"),
    ExtMultiFrameNR_ISO3200(0x1100_0C80, "Extended Multi Frame NR ISO3200"),
    ExtMultiFrameNR_ISO4000(0x1100_0FA0, "Extended Multi Frame NR ISO4000"),
    ExtMultiFrameNR_ISO5000(0x1100_1388, "Extended Multi Frame NR ISO5000"),
    ExtMultiFrameNR_ISO6400(0x1100_1900, "Extended Multi Frame NR ISO6400"),
    ExtMultiFrameNR_ISO8000(0x1100_1F40, "Extended Multi Frame NR ISO8000"),
    ExtMultiFrameNR_ISO10000(0x1100_2710, "Extended Multi Frame NR ISO10000"),
    ExtMultiFrameNR_ISO12800(0x1100_3200, "Extended Multi Frame NR ISO12800"),
    ExtMultiFrameNR_ISO16000(0x1100_3E80, "Extended Multi Frame NR ISO16000"),
    ExtMultiFrameNR_ISO25600(0x1100_6400, "Extended Multi Frame NR ISO25600"),
    ExtMultiFrameNR_ISO51200(0x1100_C800, "Extended Multi Frame NR ISO51200"),
    ExtMultiFrameNR_ISO102400(0x1101_9000, "Extended Multi Frame NR ISO102400"),
    ExtMultiFrameNR_ISO204800(0x1103_2000, "Extended Multi Frame NR ISO204800"),
    ExtMultiFrameNR_ISO409600(0x1106_4000, "Extended Multi Frame NR ISO409600"),
    ExtMultiFrameNR_ISO819200(0x110C_8000, "Extended Multi Frame NR ISO819200"),
    ExtMultiFrameNR_ISOAUTO(0x11FF_FFFF, "Extended Multi Frame NR ISOAUTO"),

    /**
     * Top byte 0x12 combines the extended bit with the high multi frame NR marker, for example
     * 0x1200_0190 for the ISO400 step. This is 301989888 + 400 = 301990288.
     */
    ExtMultiFrameNR_High_ISO10(0x1200_000A, "Extended Multi Frame NR High ISO10"),
    ExtMultiFrameNR_High_ISO12(0x1200_000C, "Extended Multi Frame NR High ISO12"),
    ExtMultiFrameNR_High_ISO16(0x1200_0010, "Extended Multi Frame NR High ISO16"),
    ExtMultiFrameNR_High_ISO20(0x1200_0014, "Extended Multi Frame NR High ISO20"),
    ExtMultiFrameNR_High_ISO25(0x1200_0019, "Extended Multi Frame NR High ISO25"),
    ExtMultiFrameNR_High_ISO32(0x1200_0020, "Extended Multi Frame NR High ISO32"),
    ExtMultiFrameNR_High_ISO40(0x1200_0028, "Extended Multi Frame NR High ISO40"),
    ExtMultiFrameNR_High_ISO50(0x1200_0032, "Extended Multi Frame NR High ISO50"),
    ExtMultiFrameNR_High_ISO64(0x1200_0040, "Extended Multi Frame NR High ISO64"),
    ExtMultiFrameNR_High_ISO80(0x1200_0050, "Extended Multi Frame NR High ISO80"),
    ExtMultiFrameNR_High_ISO100(0x1200_0064, "Extended Multi Frame NR High ISO100"),
    ExtMultiFrameNR_High_ISO125(0x1200_007D, "Extended Multi Frame NR High ISO125"),
    ExtMultiFrameNR_High_ISO160(0x1200_00A0, "Extended Multi Frame NR High ISO160"),
    ExtMultiFrameNR_High_ISO200(0x1200_00C8, "Extended Multi Frame NR High ISO200"),
    ExtMultiFrameNR_High_ISO250(0x1200_00FA, "Extended Multi Frame NR High ISO250"),
    ExtMultiFrameNR_High_ISO320(0x1200_0140, "Extended Multi Frame NR High ISO320"),
    ExtMultiFrameNR_High_ISO400(0x1200_0190, "Extended Multi Frame NR High ISO400"),
    ExtMultiFrameNR_High_ISO500(0x1200_01F4, "Extended Multi Frame NR High ISO500"),
    ExtMultiFrameNR_High_ISO640(0x1200_0280, "Extended Multi Frame NR High ISO640"),
    ExtMultiFrameNR_High_ISO800(0x1200_0320, "Extended Multi Frame NR High ISO800"),
    ExtMultiFrameNR_High_ISO1000(0x1200_03E8, "Extended Multi Frame NR High ISO1000"),
    ExtMultiFrameNR_High_ISO1250(0x1200_04E2, "Extended Multi Frame NR High ISO1250"),
    ExtMultiFrameNR_High_ISO1600(0x1200_0640, "Extended Multi Frame NR High ISO1600"),
    ExtMultiFrameNR_High_ISO2000(0x1200_07D0, "Extended Multi Frame NR High ISO2000"),
    ExtMultiFrameNR_High_ISO2500(0x1200_09C4, "Extended Multi Frame NR High ISO2500"),
    ExtMultiFrameNR_High_ISO3200(0x1200_0C80, "Extended Multi Frame NR High ISO3200"),
    ExtMultiFrameNR_High_ISO4000(0x1200_0FA0, "Extended Multi Frame NR High ISO4000"),
    ExtMultiFrameNR_High_ISO5000(0x1200_1388, "Extended Multi Frame NR High ISO5000"),
    ExtMultiFrameNR_High_ISO6400(0x1200_1900, "Extended Multi Frame NR High ISO6400"),
    ExtMultiFrameNR_High_ISO8000(0x1200_1F40, "Extended Multi Frame NR High ISO8000"),
    ExtMultiFrameNR_High_ISO10000(0x1200_2710, "Extended Multi Frame NR High ISO10000"),
    ExtMultiFrameNR_High_ISO12800(0x1200_3200, "Extended Multi Frame NR High ISO12800"),
    ExtMultiFrameNR_High_ISO16000(0x1200_3E80, "Extended Multi Frame NR High ISO16000"),
    ExtMultiFrameNR_High_ISO25600(0x1200_6400, "Extended Multi Frame NR High ISO25600"),
    ExtMultiFrameNR_High_ISO51200(0x1200_C800, "Extended Multi Frame NR High ISO51200"),
    ExtMultiFrameNR_High_ISO102400(0x1201_9000, "Extended Multi Frame NR High ISO102400"),
    ExtMultiFrameNR_High_ISO204800(0x1203_2000, "Extended Multi Frame NR High ISO204800"),
    ExtMultiFrameNR_High_ISO409600(0x1206_4000, "Extended Multi Frame NR High ISO409600"),
    ExtMultiFrameNR_High_ISO819200(0x120C_8000, "Extended Multi Frame NR High ISO819200"),
    /**
     * This is the largest code in the enum, 0x12FF_FFFF, and it stays below 0x7FFF_FFFF. Since
     * every literal is a positive int, each one widens to the same positive long in the
     * constructor, with no sign extension.
     */
    ExtMultiFrameNR_High_ISOAUTO(0x12FF_FFFF, "Extended Multi Frame NR High ISOAUTO");

    /**
     * Holds the whole raw code, top byte and low field together; fromValue compares against it as
     * a single number.
     */
    public final long value;
    /**
     * Holds the display text returned by toString. It is separate from name(), so the multi frame
     * and extended labels contain spaces and differ from the constant names.
     */
    public final String label;

    /**
     * Stores both arguments unchanged without masking or validation. Agreement between the top
     * byte, the low field and the label rests entirely on the literals above.
     */
    IsoSpeed(long value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Builds a new array literal on every call, so a caller may sort or overwrite the result
     * without affecting other callers. The order is grouped by mode: Undefined first, then each
     * group from its lowest ISO step to its AUTO code, as in the declarations. The list is written
     * out by hand rather than taken from values(), so a constant added above appears here only if
     * it is also added to this list.
     */
    public static IsoSpeed[] allValues() {
        return new IsoSpeed[]{
                Undefined,
                ISO10, ISO12, ISO16, ISO20, ISO25, ISO32, ISO40, ISO50, ISO64, ISO80,
                ISO100, ISO125, ISO160, ISO200, ISO250, ISO320, ISO400, ISO500, ISO640, ISO800,
                ISO1000, ISO1250, ISO1600, ISO2000, ISO2500, ISO3200, ISO4000, ISO5000, ISO6400, ISO8000,
                ISO10000, ISO12800, ISO16000, ISO20000, ISO25600, ISO32000, ISO40000, ISO51200, ISO64000, ISO80000,
                ISO102400, ISO128000, ISO160000, ISO204800, ISO256000, ISO320000, ISO409600, ISO512000, ISO640000, ISO819200,
                ISOAUTO,

                MultiFrameNR_ISO10, MultiFrameNR_ISO12, MultiFrameNR_ISO16, MultiFrameNR_ISO20, MultiFrameNR_ISO25,
                MultiFrameNR_ISO32, MultiFrameNR_ISO40, MultiFrameNR_ISO50, MultiFrameNR_ISO64, MultiFrameNR_ISO80,
                MultiFrameNR_ISO100, MultiFrameNR_ISO125, MultiFrameNR_ISO160, MultiFrameNR_ISO200, MultiFrameNR_ISO250,
                MultiFrameNR_ISO320, MultiFrameNR_ISO400, MultiFrameNR_ISO500, MultiFrameNR_ISO640, MultiFrameNR_ISO800,
                MultiFrameNR_ISO1000, MultiFrameNR_ISO1250, MultiFrameNR_ISO1600, MultiFrameNR_ISO2000, MultiFrameNR_ISO2500,
                MultiFrameNR_ISO3200, MultiFrameNR_ISO4000, MultiFrameNR_ISO5000, MultiFrameNR_ISO6400, MultiFrameNR_ISO8000,
                MultiFrameNR_ISO10000, MultiFrameNR_ISO12800, MultiFrameNR_ISO16000, MultiFrameNR_ISO25600, MultiFrameNR_ISO51200,
                MultiFrameNR_ISO102400, MultiFrameNR_ISO204800, MultiFrameNR_ISO409600, MultiFrameNR_ISO819200,
                MultiFrameNR_ISOAUTO,

                MultiFrameNR_High_ISO10, MultiFrameNR_High_ISO12, MultiFrameNR_High_ISO16, MultiFrameNR_High_ISO20, MultiFrameNR_High_ISO25,
                MultiFrameNR_High_ISO32, MultiFrameNR_High_ISO40, MultiFrameNR_High_ISO50, MultiFrameNR_High_ISO64, MultiFrameNR_High_ISO80,
                MultiFrameNR_High_ISO100, MultiFrameNR_High_ISO125, MultiFrameNR_High_ISO160, MultiFrameNR_High_ISO200, MultiFrameNR_High_ISO250,
                MultiFrameNR_High_ISO320, MultiFrameNR_High_ISO400, MultiFrameNR_High_ISO500, MultiFrameNR_High_ISO640, MultiFrameNR_High_ISO800,
                MultiFrameNR_High_ISO1000, MultiFrameNR_High_ISO1250, MultiFrameNR_High_ISO1600, MultiFrameNR_High_ISO2000, MultiFrameNR_High_ISO2500,
                MultiFrameNR_High_ISO3200, MultiFrameNR_High_ISO4000, MultiFrameNR_High_ISO5000, MultiFrameNR_High_ISO6400, MultiFrameNR_High_ISO8000,
                MultiFrameNR_High_ISO10000, MultiFrameNR_High_ISO12800, MultiFrameNR_High_ISO16000, MultiFrameNR_High_ISO25600,
                MultiFrameNR_High_ISO51200, MultiFrameNR_High_ISO102400, MultiFrameNR_High_ISO204800, MultiFrameNR_High_ISO409600,
                MultiFrameNR_High_ISO819200, MultiFrameNR_High_ISOAUTO,

                ExtISO10, ExtISO12, ExtISO16, ExtISO20, ExtISO25,
                ExtISO32, ExtISO40, ExtISO50, ExtISO64,
                ExtISO80, ExtISO100, ExtISO125, ExtISO160,
                ExtISO200, ExtISO250, ExtISO320, ExtISO400,
                ExtISO500, ExtISO640, ExtISO800, ExtISO1000,
                ExtISO1250, ExtISO1600, ExtISO2000, ExtISO2500,
                ExtISO3200, ExtISO4000, ExtISO5000, ExtISO6400,
                ExtISO8000, ExtISO10000, ExtISO12800, ExtISO16000,
                ExtISO20000, ExtISO25600, ExtISO32000, ExtISO40000,
                ExtISO51200, ExtISO64000, ExtISO80000, ExtISO102400,
                ExtISO128000, ExtISO160000, ExtISO204800, ExtISO256000,
                ExtISO320000, ExtISO409600, ExtISO512000, ExtISO640000,
                ExtISO819200, ExtISOAUTO,

                ExtMultiFrameNR_ISO10, ExtMultiFrameNR_ISO12, ExtMultiFrameNR_ISO16,
                ExtMultiFrameNR_ISO20, ExtMultiFrameNR_ISO25, ExtMultiFrameNR_ISO32,
                ExtMultiFrameNR_ISO40, ExtMultiFrameNR_ISO50, ExtMultiFrameNR_ISO64,
                ExtMultiFrameNR_ISO80, ExtMultiFrameNR_ISO100, ExtMultiFrameNR_ISO125,
                ExtMultiFrameNR_ISO160, ExtMultiFrameNR_ISO200, ExtMultiFrameNR_ISO250,
                ExtMultiFrameNR_ISO320, ExtMultiFrameNR_ISO400, ExtMultiFrameNR_ISO500,
                ExtMultiFrameNR_ISO640, ExtMultiFrameNR_ISO800, ExtMultiFrameNR_ISO1000,
                ExtMultiFrameNR_ISO1250, ExtMultiFrameNR_ISO1600, ExtMultiFrameNR_ISO2000,
                ExtMultiFrameNR_ISO2500, ExtMultiFrameNR_ISO3200, ExtMultiFrameNR_ISO4000,
                ExtMultiFrameNR_ISO5000, ExtMultiFrameNR_ISO6400, ExtMultiFrameNR_ISO8000,
                ExtMultiFrameNR_ISO10000, ExtMultiFrameNR_ISO12800, ExtMultiFrameNR_ISO16000,
                ExtMultiFrameNR_ISO25600, ExtMultiFrameNR_ISO51200, ExtMultiFrameNR_ISO102400,
                ExtMultiFrameNR_ISO204800, ExtMultiFrameNR_ISO409600, ExtMultiFrameNR_ISO819200,
                ExtMultiFrameNR_ISOAUTO,

                ExtMultiFrameNR_High_ISO10, ExtMultiFrameNR_High_ISO12, ExtMultiFrameNR_High_ISO16,
                ExtMultiFrameNR_High_ISO20, ExtMultiFrameNR_High_ISO25, ExtMultiFrameNR_High_ISO32,
                ExtMultiFrameNR_High_ISO40, ExtMultiFrameNR_High_ISO50, ExtMultiFrameNR_High_ISO64,
                ExtMultiFrameNR_High_ISO80, ExtMultiFrameNR_High_ISO100, ExtMultiFrameNR_High_ISO125,
                ExtMultiFrameNR_High_ISO160, ExtMultiFrameNR_High_ISO200, ExtMultiFrameNR_High_ISO250,
                ExtMultiFrameNR_High_ISO320, ExtMultiFrameNR_High_ISO400, ExtMultiFrameNR_High_ISO500,
                ExtMultiFrameNR_High_ISO640, ExtMultiFrameNR_High_ISO800, ExtMultiFrameNR_High_ISO1000,
                ExtMultiFrameNR_High_ISO1250, ExtMultiFrameNR_High_ISO1600, ExtMultiFrameNR_High_ISO2000,
                ExtMultiFrameNR_High_ISO2500, ExtMultiFrameNR_High_ISO3200, ExtMultiFrameNR_High_ISO4000,
                ExtMultiFrameNR_High_ISO5000, ExtMultiFrameNR_High_ISO6400, ExtMultiFrameNR_High_ISO8000,
                ExtMultiFrameNR_High_ISO10000, ExtMultiFrameNR_High_ISO12800, ExtMultiFrameNR_High_ISO16000,
                ExtMultiFrameNR_High_ISO25600, ExtMultiFrameNR_High_ISO51200, ExtMultiFrameNR_High_ISO102400,
                ExtMultiFrameNR_High_ISO204800, ExtMultiFrameNR_High_ISO409600, ExtMultiFrameNR_High_ISO819200,
                ExtMultiFrameNR_High_ISOAUTO
        };
    }

    /**
     * Looks up a raw code by exact equality on the whole value, with no bits masked, so a code
     * must match both the top byte and the low field of a declared constant. For example,
     * 0x0200_0190 (33554432 + 400) returns MultiFrameNR_High_ISO400, while 0x0300_0190 matches
     * nothing and goes to the report.
     */
    public static IsoSpeed fromValue(long value) {
        // For a Java enum, values() returns the constants in declaration order as a fresh array
        // each call, so each lookup allocates and then scans linearly. The declared codes are
        // distinct, so the first hit is the only possible hit.
        for (IsoSpeed isoSpeed : values()) {
            // Both sides are long, so an int argument is widened first. An int with its sign bit
            // set widens to a negative long and can match no constant, since every declared code
            // is positive.
            if (isoSpeed.value == value) {
                return isoSpeed;
            }
        }

        // Reached only when the scan finds no match. The message embeds the code as formatted by
        // HexUtil.longToHexString, inside brackets.
        Checks.reportError("unknown value [" + HexUtil.longToHexString(value) + "]");
        // If reportError returns, the lookup falls back to Undefined rather than null, so callers
        // need no null check. The result alone still does not separate a zero code from an unknown
        // one.
        return Undefined;
    }

    @Override
    public final String toString() {
        // Returns the label, not name(), so string concatenation and displayed lists show the
        // spaced text. Code that needs a string that valueOf accepts must use name(), because the
        // labels with spaces are not constant names.
        return label;
    }
}
