package unnamed;

import java.io.Serializable;

/**
 * An attribute of an element: its namespace (null when unprefixed), name and value. Equality and
 * hashing cover namespace, name and value, not the owning element, so comparing elements does not
 * loop back through their attributes.
 */
public final class XmlAttribute implements Serializable {

    public final XmlElement owner;
    public XmlNamespace namespace;
    public String name;
    public String value;

    public XmlAttribute(XmlElement owner, XmlNamespace namespace, String name, String value) {
        this.owner = owner;
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof XmlAttribute)) {
            return false;
        }
        XmlAttribute other = (XmlAttribute) object;
        return (namespace == null ? other.namespace == null : namespace.equals(other.namespace))
                && (name == null ? other.name == null : name.equals(other.name))
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        int result = 59 + (namespace == null ? 43 : namespace.hashCode());
        result = result * 59 + (name == null ? 43 : name.hashCode());
        return result * 59 + (value == null ? 43 : value.hashCode());
    }
}
