package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * デフォルト値をまとめたクラス。
 */
public abstract class Defaults2 {

    /**
     * 文字コードのデフォルト値（UTF-8）。
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * デフォルトの失効チェックモード（チェックしない）。
     */
    public static final RevocationCheckMode CHECK_MODE = RevocationCheckMode.NO_CHECK;

    /**
     * デフォルトのプロトコルバージョン（V1）。
     */
    public static final ProtocolVersion PROTOCOL_VERSION = ProtocolVersion.V1;
}
