/*
 * Abstract camera status that holds a property map and an entry list, with copy and equality
 * support. The copy constructor makes shallow copies of both collections and copies the two
 * enabled flags. equals and hashCode combine the superclass state with both collections.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class MappedEntries extends CameraStatusBase {
    public HashMap properties;
    public AbstractList entries;

    public MappedEntries() {
        this.properties = new HashMap();
        this.entries = new ArrayList();
    }

    public MappedEntries(MappedEntries list) {
        this.properties = new HashMap(list.properties);
        // The source's properties and entries must be non-null, because the HashMap and ArrayList
        // copy constructors throw NullPointerException on null. The elements themselves are shared
        // with the source, not cloned.
        this.entries = new ArrayList(list.entries);
        this.enabled2 = list.enabled2;
        this.enabled = list.enabled;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MappedEntries)) return false;
        MappedEntries other = (MappedEntries) o;
        // Asking the other object's matches lets a subclass refuse equality with this type.
        if (!other.matches(this)) return false;
        if (!super.equals(o)) return false;
        HashMap this$properties = this.properties;
        Object other$properties = (Object) other.properties;
        // Two null maps count as equal; the entries are compared only after the properties match.
        if (this$properties == null ? other$properties == null : this$properties.equals(other$properties)) {
            AbstractList this$entries = this.entries;
            Object other$entries = other.entries;
            if (this$entries == null ? other$entries == null : this$entries.equals(other$entries)) return true;
        }
        return false;
    }
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        HashMap $properties = this.properties;
        // A null collection adds 43, whereas an empty HashMap hashes to 0 and an empty ArrayList
        // to 1, so null and empty usually hash differently.
        result = result * PRIME + ($properties == null ? 43 : $properties.hashCode());
        AbstractList $entries = this.entries;
        result = result * PRIME + ($entries == null ? 43 : $entries.hashCode());
        return result;
    }
}
