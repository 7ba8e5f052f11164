/*
 * Declares a builder for a ViewState2, in which every setter and clear method returns a
 * RequestBuilder so calls can be chained, and build ends the chain.
 */
package unnamed;

import java.util.List;

public interface RequestBuilder {
    RequestBuilder clearOverrides();

    RequestBuilder clearListeners();

    RequestBuilder setOptions(Annotations options);

    RequestBuilder clear();

    RequestBuilder setSource(CacheType source);

    ViewState2 build();

    RequestBuilder reset();

    RequestBuilder setItems(List items);

    RequestBuilder setScheduler(Scheduler scheduler);

    RequestBuilder clearAll();

    RequestBuilder setLimits(AbstractKotlinType limits);

    RequestBuilder clearExtras();

    RequestBuilder setListener(FileInfo2 listener);

    RequestBuilder setPriority(int priority);

    RequestBuilder setConfig(Config config);

    RequestBuilder setCallback(CacheKey callback);

    RequestBuilder clearPending();
}
