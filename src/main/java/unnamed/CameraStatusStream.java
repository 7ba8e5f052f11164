/*
 * Holds one camera stream's status as eight nested status objects that can be copied and compared
 * by value. The copy constructor rebuilds each nested status field by field and puts each list
 * into a new container, so changing the copy's statuses or lists leaves the source alone, while
 * the list elements themselves stay shared. equals checks EquivalenceBase's state through
 * super.equals before the eight fields, and canEqual limits matches to this class; hashCode mixes
 * the same eight fields.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Stream status: destination, display, display names, resolution, bit rate, on/off and codec.
 */
public final class CameraStatusStream extends EquivalenceBase {
    public StreamTargetDestinationSelectStatus infoTarget;
    public StreamDisplayStatus display;
    /**
     * The copy always makes this a LinkedList, whatever list type the source holds; List.equals
     * compares elements in order, so the copy's list still equals the source's.
     */
    public AbstractList displayNames;
    public CameraStatusStreamDisplayName displayName;
    public StreamResolution resolution;
    public CameraStreamBitRate bitRate;
    public StreamEnableStatus enableStatus;
    public StreamCodecStatus codec;

    /**
     * Leaves every field null. equals, hashCode and toString accept null fields, but passing such
     * an object to the copy constructor throws NullPointerException at the first dereference,
     * other.infoTarget.value.
     */
    public CameraStatusStream() {
    }

    /**
     * A copy that shares no nested status with the source: each status is rebuilt and each list is
     * a new container holding the same elements. Every status and list of the source must be
     * non-null.
     */
    public CameraStatusStream(CameraStatusStream other) {
        StreamTargetDestinationSelectStatus target = new StreamTargetDestinationSelectStatus();
        target.value = other.infoTarget.value;
        // A new ArrayList over the same elements, so adding or removing entries on either side
        // does not show in the other; a null source list throws here.
        target.valueList = new ArrayList(other.infoTarget.valueList);
        target.enabled = other.infoTarget.enabled;
        target.enabled2 = other.infoTarget.enabled2;
        this.infoTarget = target;
        StreamDisplayStatus display = new StreamDisplayStatus();
        display.value = other.display.value;
        display.candidates = new ArrayList(other.display.candidates);
        display.enabled = other.display.enabled;
        display.enabled2 = other.display.enabled2;
        this.display = display;
        // The list of display names is copied by container only; the elements stay shared with the
        // source.
        this.displayNames = new LinkedList(other.displayNames);
        CameraStatusStreamDisplayName displayName = new CameraStatusStreamDisplayName();
        displayName.value = other.displayName.value;
        displayName.enabled = other.displayName.enabled;
        displayName.enabled2 = other.displayName.enabled2;
        this.displayName = displayName;
        StreamResolution resolution = new StreamResolution();
        resolution.value = other.resolution.value;
        resolution.candidates = new ArrayList(other.resolution.candidates);
        resolution.enabled = other.resolution.enabled;
        resolution.enabled2 = other.resolution.enabled2;
        this.resolution = resolution;
        // The bit rate has no list; value, min, max and step are copied as plain values.
        CameraStreamBitRate bitRate = new CameraStreamBitRate();
        bitRate.value = other.bitRate.value;
        bitRate.min = other.bitRate.min;
        bitRate.max = other.bitRate.max;
        bitRate.step = other.bitRate.step;
        bitRate.enabled = other.bitRate.enabled;
        bitRate.enabled2 = other.bitRate.enabled2;
        this.bitRate = bitRate;
        StreamEnableStatus enableStatus = new StreamEnableStatus();
        enableStatus.value = other.enableStatus.value;
        enableStatus.enabled = other.enableStatus.enabled;
        enableStatus.enabled2 = other.enableStatus.enabled2;
        this.enableStatus = enableStatus;
        StreamCodecStatus codec = new StreamCodecStatus();
        codec.value = other.codec.value;
        codec.candidates = new ArrayList(other.codec.candidates);
        codec.enabled = other.codec.enabled;
        codec.enabled2 = other.codec.enabled2;
        this.codec = codec;
    }

    /**
     * Only another CameraStatusStream may count as equal to this one.
     */
    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof CameraStatusStream;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraStatusStream)) {
            return false;
        }
        CameraStatusStream other = (CameraStatusStream) o;
        // The base class's state must match before any field here is compared.
        if (!super.equals(o)) {
            return false;
        }
        // When this field is null the objects differ only if the other's field is set; otherwise
        // the field's own equals decides. The same pattern repeats for each field below.
        if ((this.infoTarget == null ? other.infoTarget != null : !this.infoTarget.equals(other.infoTarget))) {
            return false;
        }
        if ((this.display == null ? other.display != null : !this.display.equals(other.display))) {
            return false;
        }
        if ((this.displayNames == null ? other.displayNames != null : !this.displayNames.equals(other.displayNames))) {
            return false;
        }
        if ((this.displayName == null ? other.displayName != null : !this.displayName.equals(other.displayName))) {
            return false;
        }
        if ((this.resolution == null ? other.resolution != null : !this.resolution.equals(other.resolution))) {
            return false;
        }
        if ((this.bitRate == null ? other.bitRate != null : !this.bitRate.equals(other.bitRate))) {
            return false;
        }
        if ((this.enableStatus == null ? other.enableStatus != null : !this.enableStatus.equals(other.enableStatus))) {
            return false;
        }
        if ((this.codec == null ? other.codec != null : !this.codec.equals(other.codec))) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals: 59 times the running value plus each field's hash, 43 for a
     * null field.
     */
    @Override
    public final int hashCode() {
        // Example with every field null: 1*59+43 = 102, then 102*59+43 = 6061, and so on for the
        // eight fields; int overflow wraps without error on larger values.
        int result = 1;
        result = result * 59 + (this.infoTarget == null ? 43 : this.infoTarget.hashCode());
        result = result * 59 + (this.display == null ? 43 : this.display.hashCode());
        result = result * 59 + (this.displayNames == null ? 43 : this.displayNames.hashCode());
        result = result * 59 + (this.displayName == null ? 43 : this.displayName.hashCode());
        result = result * 59 + (this.resolution == null ? 43 : this.resolution.hashCode());
        result = result * 59 + (this.bitRate == null ? 43 : this.bitRate.hashCode());
        result = result * 59 + (this.enableStatus == null ? 43 : this.enableStatus.hashCode());
        result = result * 59 + (this.codec == null ? 43 : this.codec.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Nested statuses print through their own toString, and a null field prints as "null".
        return "CameraStatus.CameraStatusStream(infoTarget=" + this.infoTarget + ", display=" + this.display + ", displayNames=" + this.displayNames + ", displayName=" + this.displayName + ", resolution=" + this.resolution + ", bitRate=" + this.bitRate + ", enableStatus=" + this.enableStatus + ", codec=" + this.codec + ")";
    }
}
