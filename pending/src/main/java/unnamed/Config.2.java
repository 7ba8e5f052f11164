package unnamed;

// The rest of Config: two removeListener overloads for listener types (Listener4, ValueObserver)
// that no file defines and no file adds or removes; the kept overloads stand in Config.java.
public final class Config {
    public synchronized void removeListener(final Listener4 listener4) {
        Assertions.logMethodEntry();
        this.listeners.remove(listener4);
    }

    public synchronized void removeListener(final ValueObserver observer) {
        Assertions.logMethodEntry();
        this.listeners.remove(observer);
    }
}
