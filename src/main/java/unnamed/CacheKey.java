package unnamed;

/**
 * One segment of a declaration's qualified name: a plain identifier, or a special name written in
 * angle brackets (such as "<root>") that no source declaration can carry.
 */
public final class CacheKey implements Comparable<CacheKey> {
    public final String name;
    public final boolean special;

    public CacheKey(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    public static CacheKey identifier(String name) {
        return new CacheKey(name, false);
    }

    public static CacheKey special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        }
        return new CacheKey(name, true);
    }

    /**
     * A valid identifier is non-empty, does not start with '<', and holds none of the characters
     * that separate the segments of a JVM name.
     */
    public static boolean isValid(String name) {
        if (name.length() == 0 || name.startsWith("<")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.' || c == '/' || c == '\\') {
                return false;
            }
        }
        return true;
    }

    public String asString() {
        return this.name;
    }

    @Override
    public int compareTo(CacheKey other) {
        return this.name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        return this.special == other.special && this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + (this.special ? 1 : 0);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
