/*
 * Holds one shared instance, made in the static initializer, with a SecureRandom and a
 * 66-character alphabet. The alphabet is A–Z, a–z, 0–9 and the four symbols - . _ ~.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;

public final class CodeVerifierGenerator {
    public static final char[] CHARSET;
    public static final CodeVerifierGenerator INSTANCE;
    public SecureRandom random;
    public volatile String cachedVerifier;

    static {
        List chars = CollectionsKt.plus(
                (Iterable) CollectionsKt.plus((Iterable) CollectionsKt.plus((Iterable) new CharRange('A', 'Z'), (Iterable) new CharRange('a', 'z')),
                        (Iterable) new CharRange('0', '9')),
                (Iterable) ArraysKt.asList(new Character[]{'-', '.', '_', '~'}));
        // Copies the joined list into an array in order. Index 0 is 'A', index 26 is 'a', index 52
        // is '0' and index 62 is '-'.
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
        // Keeps the random field write from being reordered after the store that publishes
        // INSTANCE.
        VarHandle.storeStoreFence();
        INSTANCE = generator;
    }
}
