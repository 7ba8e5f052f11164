/*
 * Value type holding content, slot and file ids, start and end time codes and
 * framesPerThousandSeconds, with equality, hashing and text over all six fields.
 */
package unnamed;

public final class ContentsInfo {
    public long contentsId;
    public int slotId;
    public int fileId;
    public long startTimeCode;
    public long endTimeCode;
    public long framesPerThousandSeconds;

    /**
     * Equal only to another ContentsInfo whose six fields all match; as the class is final, no
     * subclass can take part.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContentsInfo)) {
            return false;
        }
        ContentsInfo other = (ContentsInfo)object;
        if (this.contentsId != other.contentsId) return false;
        if (this.slotId != other.slotId) return false;
        if (this.fileId != other.fileId) return false;
        if (this.startTimeCode != other.startTimeCode) return false;
        if (this.endTimeCode != other.endTimeCode) return false;
        return this.framesPerThousandSeconds == other.framesPerThousandSeconds;
    }

    public final int hashCode() {
        // Folds the six field hashes in declaration order, multiplying by 31 before each new term,
        // so equal objects hash equally; all fields zero gives 0.
        int n = ((((Long)this.contentsId).hashCode() * 31 + ((Integer)this.slotId).hashCode()) * 31 + ((Integer)this.fileId).hashCode()) * 31;
        int n2 = n + ((Long)this.startTimeCode).hashCode();
        int n3 = 31 * n2 + ((Long)this.endTimeCode).hashCode();
        return 31 * n3 + ((Long)this.framesPerThousandSeconds).hashCode();
    }

    public final String toString() {
        // Builds "ContentsInfo(contentsId=..., slotId=..." and hands the last value and ")" to
        // CodeTables.appendLong to finish the text.
        return CodeTables.appendLong(new StringBuilder("ContentsInfo(contentsId=").append(this.contentsId).append(", slotId=").append(this.slotId).append(", fileId=").append(this.fileId).append(", startTimeCode=").append(this.startTimeCode).append(", endTimeCode=").append(this.endTimeCode).append(", framesPerThousandSeconds="), this.framesPerThousandSeconds, ")");
    }
}
