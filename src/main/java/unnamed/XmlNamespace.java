/*
 * Immutable namespace pair whose equality, hash and text all use prefix and uri, either of which
 * may be null.
 */
package unnamed;

import java.io.Serializable;

/**
 * An XML namespace prefix and URI.
 */
public final class XmlNamespace implements Serializable {

    public final String prefix;
    public final String uri;

    public XmlNamespace(final String prefix, final String uri) {
        this.prefix = prefix;
        this.uri = uri;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        
        if (!(object instanceof XmlNamespace)) {
            return false;
        }
        
        final XmlNamespace xmlNamespace = (XmlNamespace) object;
        
        final String prefix = xmlNamespace.prefix;
        final String anotherPrefix = this.prefix;
        // Null-safe comparison: two null prefixes match, but null against non-null does not.
        if (anotherPrefix == null ? prefix != null : !anotherPrefix.equals(prefix)) {
            return false;
        }
        
        final String uri = xmlNamespace.uri;
        final String anotherUri = this.uri;
        if (anotherUri == null ? uri != null : !anotherUri.equals(uri)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        final String prefix = this.prefix;
        // A null field hashes as 43, so a null prefix and a null uri give (43 + 59) * 59 + 43 =
        // 6061.
        final int prefixHash = prefix == null ? 43 : prefix.hashCode();
        final int withPrefix = (prefixHash + 59) * 59;
        
        final String uri = this.uri;
        
        return withPrefix + (uri != null ? uri.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // Output looks like XmlData.Namespace(mPrefix=x, mUri=y), with null fields printed as
        // null.
        return "XmlData.Namespace(mPrefix=" + this.prefix + ", mUri=" + this.uri + ")";
    }
}
