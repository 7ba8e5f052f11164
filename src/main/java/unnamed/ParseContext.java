package unnamed;

/**
 * The settings of one SSDP search pass (CacheRefreshTask hands it to
 * NetworkAddressFinder.findAddresses): how many M-SEARCH requests are sent, the wait in
 * milliseconds after each, and whether the search may stop early once a camera has answered.
 */
public final class ParseContext {
    public final int retryCount;
    public final int timeout;
    public final boolean verbose;

    public ParseContext(int retryCount, int timeout, boolean verbose) {
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.verbose = verbose;
    }
}
