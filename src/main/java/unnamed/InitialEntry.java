package unnamed;

/**
 * The entry a new TimedEntryList starts with, under the key "0" (the default group).
 */
public final class InitialEntry {
    public String key;
}
