package unnamed;

/**
 * The wire values of the creative look (CreativeLook; CameraPropertyStore.parseCreativeLook reads Classic as its default), compared on 16 bits.
 * Laid out as the sibling tables (CodeTables.toFocusMode, CameraPropertyStore.getSwitchState):
 * Undefined is 0xFFFF and the constant of ordinal k has code k.
 */
public enum CreativeLookCode {
    Undefined(0xFFFF),
    Classic(1),
    SCinetone(2),
    Clean(3),
    Chic(4),
    Fresh(5),
    Mono(6),
    User1(7),
    User2(8),
    User3(9),
    User4(10),
    User5(11),
    User6(12),
    User7(13),
    User8(14),
    User9(15),
    User10(16),
    User11(17),
    User12(18),
    User13(19),
    User14(20),
    User15(21),
    User16(22);

    public final int code;

    CreativeLookCode(int code) {
        this.code = code;
    }
}
