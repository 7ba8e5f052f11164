/*
 * Mutable pair of a recording-time flag and a time value. Equality compares both fields. hashCode
 * folds the flag as 79 or 97 with multiplier 59, and the long as the XOR of its two halves.
 */
package unnamed;

public final class RecTimeStatus {
    public boolean recTimeAvailable;
    public long recTime;

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(!(other instanceof RecTimeStatus)) {
            return false;
        }

        RecTimeStatus status = (RecTimeStatus)other;
        if(this.recTimeAvailable != status.recTimeAvailable) {
            return false;
        }

        if(this.recTime != status.recTime) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int availableHash = this.recTimeAvailable ? 79 : 97;
        long time = this.recTime;
        // For recTimeAvailable true and recTime 0: (79 + 59) * 59 + 0 = 8142.
        return (availableHash + 59) * 59 + ((int)(time ^ (time >>> 32)));
    }

    @Override
    public final String toString() {
        return CodeTables.appendLong(new StringBuilder("MonitorStatus.RecTime(mRecTimeAvailable=").append(this.recTimeAvailable).append(", mRecTime="), this.recTime, ")");
    }
}
