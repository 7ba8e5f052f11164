package unnamed;

import java.util.function.Predicate;

/**
 * Predicates picked by index. 2: a protocol name that is no TLS version (SSLv2Hello, SSLv3);
 * TlsSocketFactory removes those from a socket's enabled protocols.
 */
public final class IndexedPredicate implements Predicate<String> {
    public final int index;

    public IndexedPredicate(int index) {
        this.index = index;
    }

    @Override
    public boolean test(String value) {
        switch (index) {
            case 2:
                return !value.startsWith("TLS");
            default:
                throw new IllegalStateException("no predicate " + index);
        }
    }
}
