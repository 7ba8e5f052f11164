package unnamed;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the shared SecureRandom and the character set used to build verifiers.
 */
public final class CodeVerifierGenerator {
    public static final char[] CHARSET;
    public static final CodeVerifierGenerator INSTANCE;
    public SecureRandom random;
    public volatile String verifier;

    static {
        // CHARSET gets 66 characters in this order: 26 uppercase, 26 lowercase, 10 digits, then
        // '-', '.', '_' and '~'.
        ArrayList chars = CollectionUtils.plus(
                CollectionUtils.plus(CollectionUtils.plusIterable(new CharInterval('A', 'Z'), new CharInterval('a', 'z')),
                        new CharInterval('0', '9')),
                ArrayUtils.asList(new Character[]{'-', '.', '_', '~'}));
        char[] charset = new char[chars.size()];
        Iterator iterator = chars.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            charset[index] = (Character) iterator.next();
            index++;
        }
        CHARSET = charset;
        CodeVerifierGenerator generator = new CodeVerifierGenerator();
        generator.random = new SecureRandom();
        // Orders the write of random before INSTANCE is published.
        VarHandle.storeStoreFence();
        INSTANCE = generator;
    }
}
