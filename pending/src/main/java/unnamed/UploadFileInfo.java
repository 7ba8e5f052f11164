/*
 * Value object describing one clip upload: slot, server id, clip and metadata paths, frame range,
 * destination and codec. equals, hashCode and toString cover the same fields in the same order,
 * and fixed constants stand in for the two action values, so the three methods must stay in step
 * when a field is added.
 */
package unnamed;

public final class UploadFileInfo {
    // 0 means no slot, 1 to 3 map to Slot1 to Slot3
    public int slotType;
    public int serverId;
    public String clipPath;
    public String metaPath;
    public String transferDir;
    public int inFrame;
    public int outFrame;
    public int duration;
    public String destName;
    public String lastUpdate;
    public String umid;
    public String videoCodec;

    @Override
    public final boolean equals(Object o) {
        // The same reference counts as equal at once.
        if (o != this) {
            if (o instanceof UploadFileInfo) {
                UploadFileInfo other = (UploadFileInfo) o;
                // The int fields are compared first because they are the cheapest.
                if (serverId == other.serverId && inFrame == other.inFrame && outFrame == other.outFrame && duration == other.duration) {
                    int slotType = this.slotType;
                    int otherSlotType = other.slotType;
                    // Slot 0 matches only slot 0; any other pair is decided by enumEquals.
                    // clipPath and metaPath have no null branch, so this object's clipPath must be
                    // non-null for equals to return normally.
                    if ((slotType == 0 ? otherSlotType == 0 : CodeHelpers.enumEquals(slotType, otherSlotType)) && clipPath.equals(other.clipPath) && metaPath.equals(other.metaPath)) {
                        String transferDir = this.transferDir;
                        String otherTransferDir = other.transferDir;
                        // The remaining strings may be null, and two nulls count as equal.
                        if (transferDir == null ? otherTransferDir == null : transferDir.equals(otherTransferDir)) {
                            String destName = this.destName;
                            String otherDestName = other.destName;
                            if (destName == null ? otherDestName == null : destName.equals(otherDestName)) {
                                String lastUpdate = this.lastUpdate;
                                String otherLastUpdate = other.lastUpdate;
                                if (lastUpdate == null ? otherLastUpdate == null : lastUpdate.equals(otherLastUpdate)) {
                                    String umid = this.umid;
                                    String otherUmid = other.umid;
                                    if (umid == null ? otherUmid == null : umid.equals(otherUmid)) {
                                        String videoCodec = this.videoCodec;
                                        String otherVideoCodec = other.videoCodec;
                                        // compAction and deleteAction are always NoAction
                                        if ((videoCodec == null ? otherVideoCodec == null : videoCodec.equals(otherVideoCodec)) && CodeHelpers.enumEquals(2, 2) && CodeHelpers.enumEquals(2, 2)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached by a non-UploadFileInfo argument, null included, or by the first field that
            // differs.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplier 59 with seed 59: serverId=1 and zero frames gives ((60*59)*59)*59 = 12322740.
        // Sums wrap silently on int overflow.
        int result = (((serverId + 59) * 59 + inFrame) * 59 + outFrame) * 59 + duration;
        int slotType = this.slotType;
        int nullHash = 43;
        // Slot 0 adds 43, the same constant a null string adds, which keeps it consistent with
        // equals treating 0 as absent.
        int withSlot = result * 59 + (slotType == 0 ? 43 : CodeHelpers.enumHashCode(slotType));
        // Both clipPath and metaPath are dereferenced here, so both must be non-null before
        // hashing.
        int withClip = clipPath.hashCode() + withSlot * 59;
        int withMeta = metaPath.hashCode() + withClip * 59;
        String transferDir = this.transferDir;
        // the empty smiPath contributes 0, hence 59 * 59
        int withTransfer = withMeta * 3481 + (transferDir == null ? 43 : transferDir.hashCode());
        String destName = this.destName;
        int withDest = withTransfer * 59 + (destName == null ? 43 : destName.hashCode());
        String lastUpdate = this.lastUpdate;
        int withLastUpdate = withDest * 59 + (lastUpdate == null ? 43 : lastUpdate.hashCode());
        String umid = this.umid;
        int withUmid = withLastUpdate * 59 + (umid == null ? 43 : umid.hashCode());
        String videoCodec = this.videoCodec;
        // The trailing *59 leaves room for the constant action term that follows.
        int withCodec = (withUmid * 59 + (videoCodec != null ? videoCodec.hashCode() : nullHash)) * 59;
        // Both action terms hash the constant 2, so they never separate instances that differ only
        // there.
        int withCompAction = (CodeHelpers.enumHashCode(2) + withCodec) * 59;
        return CodeHelpers.enumHashCode(2) + withCompAction;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PtpDataWrapper.UploadFileInfo(mSlotType=");
        int slotType = this.slotType;
        // 1 to 3 print Slot1 to Slot3; 0 and any other value print the text null.
        builder.append(slotType != 1 ? slotType != 2 ? slotType != 3 ? "null" : "Slot3" : "Slot2" : "Slot1");
        builder.append(", mServerId=");
        builder.append(serverId);
        builder.append(", mClipPath=");
        builder.append(clipPath);
        builder.append(", mMetaPath=");
        builder.append(metaPath);
        // The path between these two labels is written as an empty literal, not read from a field.
        builder.append(", mSmiPath=, mTransferDir=");
        builder.append(transferDir);
        builder.append(", mInFrame=");
        builder.append(inFrame);
        builder.append(", mOutFrame=");
        builder.append(outFrame);
        builder.append(", mDuration=");
        builder.append(duration);
        builder.append(", mDestName=");
        builder.append(destName);
        builder.append(", mLastUpdate=");
        builder.append(lastUpdate);
        builder.append(", mUmid=");
        builder.append(umid);
        builder.append(", mVideoCodec=");
        // The codec and both action labels are appended through helpers, with NoAction fixed as
        // the action text.
        BuilderHelpers.appendAll(builder, videoCodec, ", mCompAction=", "NoAction", ", mDeleteAction=");
        return CodeHelpers.appendAndBuild(builder, "NoAction", ")");
    }
}
