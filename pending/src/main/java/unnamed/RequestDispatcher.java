/*
 * Packs a ClassIdHolder and a ClassData2 into a RequestMessage and passes it to the CachedLookup
 * in channel, returning that lookup's result as a ClassResult.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class RequestDispatcher {

    /**
     * 対応する ClassIdHolder の集合。
     */
    public static final Set SUPPORTED_KINDS;

    static {
        // SUPPORTED_KINDS is built once, at class load, from this resolved entry.
        p91 amzPrime = ServiceLocator3.entry.resolve();
        SUPPORTED_KINDS = ClampUtil.singletonSet(new ClassIdHolder(amzPrime.b(), amzPrime.a.f()));
    }

    public CodecBinding client;

    public CachedLookup channel;

    public final ClassResult send(final ClassIdHolder cifRequest, final ClassData2 metricEvent) {
        // Reads channel once into a local so the whole call uses one lookup even if the field is
        // reassigned meanwhile.
        CachedLookup lookup = this.channel;
        RequestMessage message = new RequestMessage();
        message.idHolder = cifRequest;
        message.classData = metricEvent;
        // フィールドの書き込みを公開前に確定させる
        VarHandle.storeStoreFence();
        return (ClassResult) lookup.lookup(message);
    }

}
