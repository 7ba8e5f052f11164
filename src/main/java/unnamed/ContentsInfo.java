package unnamed;

/**
 * Value type. equals, hashCode and toString all cover the same six fields, so keep them in step
 * when adding a field.
 */
public final class ContentsInfo {
    public long contentsId;
    public int slotId;
    public int fileId;
    public long startTimeCode;
    public long endTimeCode;
    public long framesPerThousandSeconds;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContentsInfo)) {
            return false;
        }
        ContentsInfo obj = (ContentsInfo)object;
        if (this.contentsId != obj.contentsId) return false;
        if (this.slotId != obj.slotId) return false;
        if (this.fileId != obj.fileId) return false;
        if (this.startTimeCode != obj.startTimeCode) return false;
        if (this.endTimeCode != obj.endTimeCode) return false;
        // Every field must match, including the frame rate.
        return this.framesPerThousandSeconds == obj.framesPerThousandSeconds;
    }

    public final int hashCode() {
        // Standard 31-multiplier chain in the same field order as equals. Long.hashCode folds the
        // high and low 32 bits together, so equal objects always hash equally.
        int n = ((((Long)this.contentsId).hashCode() * 31 + ((Integer)this.slotId).hashCode()) * 31 + ((Integer)this.fileId).hashCode()) * 31;
        int n2 = n + ((Long)this.startTimeCode).hashCode();
        int n3 = 31 * n2 + ((Long)this.endTimeCode).hashCode();
        int n4 = 31 * n3 + ((Long)this.framesPerThousandSeconds).hashCode();
        return n4;
    }

    public final String toString() {
        long l = this.contentsId;
        int n = this.slotId;
        int n2 = this.fileId;
        long l2 = this.startTimeCode;
        long l3 = this.endTimeCode;
        long l4 = this.framesPerThousandSeconds;
        return CodeTables.appendLong(new StringBuilder("ContentsInfo(contentsId=").append(l).append(", slotId=").append(n).append(", fileId=").append(n2).append(", startTimeCode=").append(l2).append(", endTimeCode=").append(l3).append(", framesPerThousandSeconds="), l4, ")");
    }
}
