package unnamed;

/**
 * A small text holder that stands for several values, told apart by kind: kind 1 is a what's-new
 * entry's body text (name, shown as the entry row's subtitle), kind 3 a media profile's media kind
 * (value, filled while the profile is parsed), kind 4 a stream setting's stream key (value, written
 * NUL-terminated into the stream setting command), kind 5 a named marker compared by identity.
 */
public final class ClipIdentity {
    public final int kind;
    public String name;
    public String value;

    public ClipIdentity(int kind) {
        this.kind = kind;
    }

    public ClipIdentity(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
