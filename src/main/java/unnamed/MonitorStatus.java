/*
 * Holds one snapshot of a monitored device's state: seven flags, lists of media sizes, video
 * statuses and recording statuses, and several status objects. The three find methods look an
 * entry up by type id. When no entry matches, they append a default one, so the caller always gets
 * a slot to fill in place. equals, hashCode and toString cover every field, and equals compares
 * assignStatus by identity rather than through its equals.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class MonitorStatus {

    /**
     * The seven flags are plain booleans with no synchronization; each takes part in equals,
     * hashCode and toString.
     */
    public boolean isDeviceOverHeating;
    public boolean isRemoteControlAvailable;
    public boolean isSupportedVericMonitoring;
    public boolean isEnableVericMonitoring;
    public boolean isChangedVericMonitoringCondition;
    public boolean isEnableLiveView;
    public boolean isEnableVericPlayback;

    /**
     * CameraMode values reported as available. Being a set, adding the same mode twice keeps a
     * single entry.
     */
    public HashSet monitorAvailability;
    /**
     * MediaSize entries, re-sorted with SortComparator(19) on every findMediaSize call.
     */
    public ArrayList mediaSizeList;
    /**
     * DeviceSlot entries keyed by type; findVideoStatus appends and sorts any missing ones.
     */
    public ArrayList videoStatusList;
    /**
     * FieldSlot entries keyed by type; findRecStatus appends and sorts any missing ones.
     */
    public ArrayList recStatusList;
    public ClipStatus clip;
    public CameraSettingsStatus cameraStatus;
    public AssignStatus assignStatus;
    public FormatStatus formatStatus;
    public RecTimeStatus recTime;
    public LensModelInfo lensModelName;

    /**
     * Fails with NullPointerException if monitorAvailability was never assigned.
     */
    public final void addMonitorAvailability(CameraMode cameraMode) {
        monitorAvailability.add(cameraMode);
    }

    /**
     * Returns the first MediaSize whose type matches by StringUtils2.isSameId. If none matches, a
     * new entry with status 5 and empty text is appended. The returned object is live inside the
     * list, so the caller fills it in place.
     */
    public final MediaSize findMediaSize(int type) {
        ArrayList statusMediaSize = this.mediaSizeList;
        MediaSize matched = null;
        Iterator it = statusMediaSize.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            MediaSize size = (MediaSize) element;
            if (StringUtils2.isSameId(type, size.type)) {
                matched = (MediaSize) element;
                // Stops at the first match; if the list holds two entries for one type, the later
                // one is never returned.
                break;
            }
        }
        if (matched == null) {
            matched = new MediaSize();
            matched.type = type;
            matched.status = 5;
            matched.text = "";
            // Keeps the writes to the new entry's fields from being reordered after the add that
            // publishes it into the shared list.
            VarHandle.storeStoreFence();
            statusMediaSize.add(matched);
        }
        // Runs whether or not an entry was added, unlike the other two find methods, which sort
        // only after an append. An entry's position can therefore shift between calls while the
        // returned object stays the same.
        Collections.sort(statusMediaSize, new SortComparator(19));
        return matched;
    }

    /**
     * Uses the same search as findMediaSize, over recStatusList. A missing type gets a slot that
     * is not pending and is available. The list is sorted with the caller's comparator only when
     * that happens, so the caller must pass the order the list is meant to keep.
     */
    public final FieldSlot findRecStatus(int type, SortComparator comparator) {
        ArrayList statusRecStatus = this.recStatusList;
        FieldSlot matched = null;
        Iterator it = statusRecStatus.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            FieldSlot status = (FieldSlot) element;
            if (StringUtils2.isSameId(type, status.type)) {
                matched = (FieldSlot) element;
                break;
            }
        }
        if (matched == null) {
            matched = new FieldSlot();
            matched.type = type;
            matched.pending = false;
            matched.available = true;
            VarHandle.storeStoreFence();
            statusRecStatus.add(matched);
            Collections.sort(statusRecStatus, comparator);
        }
        return matched;
    }

    /**
     * Looks up or appends a DeviceSlot by type, like findRecStatus. A new slot starts with empty
     * name, value and description, and the sort by the given comparator runs only after an append.
     */
    public final DeviceSlot findVideoStatus(int type, SortComparator comparator) {
        ArrayList statusVideoStatus = this.videoStatusList;
        DeviceSlot matched = null;
        Iterator it = statusVideoStatus.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            DeviceSlot status = (DeviceSlot) element;
            if (StringUtils2.isSameId(type, status.type)) {
                matched = (DeviceSlot) element;
                break;
            }
        }
        if (matched == null) {
            matched = new DeviceSlot();
            matched.type = type;
            matched.name = "";
            matched.value = "";
            matched.description = "";
            VarHandle.storeStoreFence();
            statusVideoStatus.add(matched);
            Collections.sort(statusVideoStatus, comparator);
        }
        return matched;
    }

    /**
     * Returns at the first differing field, checking the seven flags first and then each reference
     * field. Two nulls count as equal, and a null against a non-null does not.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MonitorStatus)) {
            return false;
        }
        MonitorStatus that = (MonitorStatus) object;
        if (isDeviceOverHeating != that.isDeviceOverHeating) {
            return false;
        }
        if (isRemoteControlAvailable != that.isRemoteControlAvailable) {
            return false;
        }
        if (isSupportedVericMonitoring != that.isSupportedVericMonitoring) {
            return false;
        }
        if (isEnableVericMonitoring != that.isEnableVericMonitoring) {
            return false;
        }
        if (isChangedVericMonitoringCondition != that.isChangedVericMonitoringCondition) {
            return false;
        }
        if (isEnableLiveView != that.isEnableLiveView) {
            return false;
        }
        if (isEnableVericPlayback != that.isEnableVericPlayback) {
            return false;
        }
        Object thisMonAvail = this.monitorAvailability;
        Object thatMonAvail = that.monitorAvailability;
        if (thisMonAvail == null) {
            if (thatMonAvail != null) {
                return false;
            }
        } else if (!thisMonAvail.equals(thatMonAvail)) {
            return false;
        }
        Object thisMediaSizeList = this.mediaSizeList;
        Object thatMediaSizeList = that.mediaSizeList;
        if (thisMediaSizeList == null) {
            if (thatMediaSizeList != null) {
                return false;
            }
        } else if (!thisMediaSizeList.equals(thatMediaSizeList)) {
            return false;
        }
        Object thisVideoStatusList = this.videoStatusList;
        Object thatVideoStatusList = that.videoStatusList;
        if (thisVideoStatusList == null) {
            if (thatVideoStatusList != null) {
                return false;
            }
        } else if (!thisVideoStatusList.equals(thatVideoStatusList)) {
            return false;
        }
        Object thisRecStatusList = this.recStatusList;
        Object thatRecStatusList = that.recStatusList;
        if (thisRecStatusList == null) {
            if (thatRecStatusList != null) {
                return false;
            }
        } else if (!thisRecStatusList.equals(thatRecStatusList)) {
            return false;
        }
        Object thisClip = this.clip;
        Object thatClip = that.clip;
        if (thisClip == null) {
            if (thatClip != null) {
                return false;
            }
        } else if (!thisClip.equals(thatClip)) {
            return false;
        }
        Object thisCameraStatus = this.cameraStatus;
        Object thatCameraStatus = that.cameraStatus;
        if (thisCameraStatus == null) {
            if (thatCameraStatus != null) {
                return false;
            }
        } else if (!thisCameraStatus.equals(thatCameraStatus)) {
            return false;
        }
        // assignStatus alone is compared by reference, so two distinct AssignStatus objects make
        // the statuses unequal even if their own equals would say they match.
        Object thisAssignStatus = this.assignStatus;
        Object thatAssignStatus = that.assignStatus;
        if (thisAssignStatus == null) {
            if (thatAssignStatus != null) {
                return false;
            }
        } else if (thisAssignStatus != thatAssignStatus) {
            return false;
        }
        Object thisFormatStatus = this.formatStatus;
        Object thatFormatStatus = that.formatStatus;
        if (thisFormatStatus == null) {
            if (thatFormatStatus != null) {
                return false;
            }
        } else if (!thisFormatStatus.equals(thatFormatStatus)) {
            return false;
        }
        Object thisRecTime = this.recTime;
        Object thatRecTime = that.recTime;
        if (thisRecTime == null) {
            if (thatRecTime != null) {
                return false;
            }
        } else if (!thisRecTime.equals(thatRecTime)) {
            return false;
        }
        Object thisLensModelName = this.lensModelName;
        Object thatLensModelName = that.lensModelName;
        if (thisLensModelName == null) {
            if (thatLensModelName != null) {
                return false;
            }
        } else if (!thisLensModelName.equals(thatLensModelName)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as equals. It starts at 1, and for each field multiplies by 59 and
     * adds 79 for a true flag, 97 for a false one, 43 for a null reference, or else the field's
     * own hash. For example, a true isDeviceOverHeating gives 59 * 1 + 79 = 138, and a false next
     * flag gives 59 * 138 + 97 = 8239. Overflow wraps in int arithmetic.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        int prime = 59;
        result = (prime * result) + (isDeviceOverHeating ? 79 : 97);
        result = (prime * result) + (isRemoteControlAvailable ? 79 : 97);
        result = (prime * result) + (isSupportedVericMonitoring ? 79 : 97);
        result = (prime * result) + (isEnableVericMonitoring ? 79 : 97);
        result = (prime * result) + (isChangedVericMonitoringCondition ? 79 : 97);
        result = (prime * result) + (isEnableLiveView ? 79 : 97);
        result = (prime * result) + (isEnableVericPlayback ? 79 : 97);
        Object value = this.monitorAvailability;
        result = (prime * result) + (value == null ? 43 : value.hashCode());
        Object value2 = this.mediaSizeList;
        result = (prime * result) + (value2 == null ? 43 : value2.hashCode());
        Object value3 = this.videoStatusList;
        result = (prime * result) + (value3 == null ? 43 : value3.hashCode());
        Object value4 = this.recStatusList;
        result = (prime * result) + (value4 == null ? 43 : value4.hashCode());
        Object value5 = this.clip;
        result = (prime * result) + (value5 == null ? 43 : value5.hashCode());
        Object value6 = this.cameraStatus;
        result = (prime * result) + (value6 == null ? 43 : value6.hashCode());
        Object value7 = this.assignStatus;
        // Hashing the assignStatus instance stays consistent with equals, which requires the very
        // same instance.
        result = (prime * result) + (value7 == null ? 43 : value7.hashCode());
        Object value8 = this.formatStatus;
        result = (prime * result) + (value8 == null ? 43 : value8.hashCode());
        Object value9 = this.recTime;
        result = (prime * result) + (value9 == null ? 43 : value9.hashCode());
        Object value10 = this.lensModelName;
        return (prime * result) + (value10 == null ? 43 : value10.hashCode());
    }

    /**
     * Lists the reference fields before the flags, the reverse of the order in equals, and each
     * label carries an m prefix. The last flag and the closing parenthesis are passed to
     * StringUtils2.build together with the builder.
     */
    @Override
    public final String toString() {
        return StringUtils2.build(new StringBuilder("MonitorStatus(mMonitorAvailability=").append(this.monitorAvailability)
                .append(", mMediaSizeList=").append(this.mediaSizeList)
                .append(", mVideoStatusList=").append(this.videoStatusList)
                .append(", mRecStatusList=").append(this.recStatusList)
                .append(", mClip=").append(this.clip)
                .append(", mCameraStatus=").append(this.cameraStatus)
                .append(", mAssignStatus=").append(this.assignStatus)
                .append(", mFormatStatus=").append(this.formatStatus)
                .append(", mRecTime=").append(this.recTime)
                .append(", mLensModelName=").append(this.lensModelName)
                .append(", mIsDeviceOverHeating=").append(this.isDeviceOverHeating)
                .append(", mIsRemoteControlAvailable=").append(this.isRemoteControlAvailable)
                .append(", mIsSupportedVericMonitoring=").append(this.isSupportedVericMonitoring)
                .append(", mIsEnableVericMonitoring=").append(this.isEnableVericMonitoring)
                .append(", mIsChangedVericMonitoringCondition=").append(this.isChangedVericMonitoringCondition)
                .append(", mIsEnableLiveView=").append(this.isEnableLiveView)
                .append(", mIsEnableVericPlayback="), this.isEnableVericPlayback, ")");
    }
}
