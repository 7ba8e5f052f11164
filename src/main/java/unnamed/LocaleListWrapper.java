package unnamed;

import android.os.LocaleList;

/**
 * Wrapper around a {@link LocaleList} that delegates equality, hashing and string form to it.
 */
public final class LocaleListWrapper {
    /**
     * This must be set before equals, hashCode or toString is called, since all three read it
     * directly.
     */
    public LocaleList locales;

    @Override
    public final boolean equals(Object other) {
        return locales.equals(((LocaleListWrapper) other).locales);
    }

    @Override
    public final int hashCode() {
        return locales.hashCode();
    }

    @Override
    public final String toString() {
        return locales.toString();
    }
}
