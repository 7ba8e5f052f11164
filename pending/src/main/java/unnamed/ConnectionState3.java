/*
 * Holds connection state reachable through a static instance field: a key-to-timeout map, a
 * listener registry reached through promise2, and six fixed five-value timeout lists. getTimeout
 * resolves a timeout by key, falling back first to key 0 and then to a constant. notifyListeners
 * posts a ListenerEvent to each open listener's handler, but skips the whole round when state and
 * timeout are both zero and the third value equals the last one sent.
 */
package unnamed;

public final class ConnectionState3 {
    public static ConnectionState3 instance;
    public static final LongList TIMEOUTS_A;
    public static final LongList TIMEOUTS_B;
    public static final LongList TIMEOUTS_C;
    public static final LongList TIMEOUTS_D;
    public static final LongList TIMEOUTS_E;
    public static final LongList TIMEOUTS_F;
    public TimeoutMap timeoutMap;
    public HandlerFactory promise2;
    public PendingQueue pendingQueue;
    public int mode;
    public ConnectAction connectAction;
    public int count;
    public long lastValue;
    public long timeA;
    public long timeB;
    public long timeC;
    public long timeD;
    public long timeE;
    public boolean enabled;

    /**
     * Example: with only key 0 mapped to 500000, getTimeout(3) returns 500000, and with an empty
     * map it returns 1000000; the null checks must precede the return because the Long is unboxed
     * there.
     */
    public final long getTimeout(int timeoutKey) {
        Long timeout = this.timeoutMap.get(timeoutKey);
        if (timeout == null) {
            // se o timeout não estiver definido para a tecla específica, utiliza o valor padrão definido para a chave 0
            timeout = this.timeoutMap.get(0);
        }
        if (timeout != null) {
            return timeout;
        } else {
            // caso contrário, utiliza o valor padrão de 1 milhão
            return 1000000L;
        }
    }

    public final void notifyListeners(int newState, long timeoutValue, long someValue) {
        // A call with newState 0, timeoutValue 0 and the same someValue as the previous delivered
        // call does nothing; lastValue changes only when a round goes out.
        if (newState != 0 || timeoutValue != 0 || someValue != lastValue) {
            lastValue = someValue;
            // Notificar todos os ouvintes
            for (ListenerHolder listener : promise2.listeners) {
                // Closed holders remain in the list but are skipped, and each event is handed to
                // that holder's handler instead of calling the listener directly.
                if (!listener.closed) {
                    // Postar evento no handler
                    listener.handler.post(new ListenerEvent(listener, newState, timeoutValue));
                }
            }
        }
    }

    static {
        // Every list holds five strictly descending values, fixed at class load and shared by all
        // instances.
        TIMEOUTS_A = ImmutableListFactory.of(4300000L, 3200000L, 2400000L, 1700000L, 860000L);
        TIMEOUTS_B = ImmutableListFactory.of(1500000L, 980000L, 750000L, 520000L, 290000L);
        TIMEOUTS_C = ImmutableListFactory.of(2000000L, 1300000L, 1000000L, 860000L, 610000L);
        TIMEOUTS_D = ImmutableListFactory.of(2500000L, 1700000L, 1200000L, 970000L, 680000L);
        TIMEOUTS_E = ImmutableListFactory.of(4700000L, 2800000L, 2100000L, 1700000L, 980000L);
        TIMEOUTS_F = ImmutableListFactory.of(2700000L, 2000000L, 1600000L, 1300000L, 1000000L);
    }
}
