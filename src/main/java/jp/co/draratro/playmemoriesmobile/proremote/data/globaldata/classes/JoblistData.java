/*
 * Describes one job-list entry: either an import built from a clip and its content info, or a
 * transfer built from a camera's job info. A copy constructor duplicates an entry field by field.
 * Most fields are final and set once, while status, error detail, speed and progress change
 * through setters. Each new entry gets a key from createKey, which uses static state shared by
 * every instance. The transient fields are not serialized and come back as zero or null after
 * deserialization, whereas mMbps is not transient and is kept.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.MediaClip;
import unnamed.ClipListBuilder;
import unnamed.CodeTables;
import unnamed.PreferenceKey;
import unnamed.CameraFocusStateReader;
import unnamed.CameraDevice2;
import unnamed.JobController;
import unnamed.PreferenceStore;
import unnamed.TransferJobInfo;
import unnamed.ByteStrings;

public class JoblistData implements Serializable {
    /**
     * Shared across all instances by createKey: the counter for keys created within the same
     * second, and the timestamp that counter belongs to. Being static, neither is serialized.
     */
    private static int sKeyIndex = 0;
    private static String sLastTime = "";
    static final long serialVersionUID = 1;

    // コンストラクタ内で設定するデータ
    private final String mKey;
    private final JobListType mJobListType;
    private final String mDeviceModelName;
    private final String mDeviceSerialNumber;
    private final String mUsername;
    private final String mPassword;
    private final String mSourceName;
    private final int mChunkNum;
    private final String mDestinationName;
    private List<String> mUriList;
    private final JoblistDuplicateMode mDuplicateMode;

    // 更新するデータ
    private JoblistStatus mStatus;
    private JoblistErrorDetail mErrorDetailType;

    /*--------------------------------*/

    //　サービス向け
    private transient String mStatusDetail;
    /**
     * These transient fields, and mStatusDetail above, stay zero or null in an import entry until
     * set, because only the transfer and copy constructors fill them.
     */
    private transient String mServerName;
    private transient long mUINT64TransferredBytes;
    private transient long mUINT64TotalBytes;
    private transient int mTransferredPercent;
    private transient long mInternalJobId;
    //　転送速度
    private int mMbps;


    /**
     * Builds an import entry with status WAIT, a chunk count of 0, and the clip's file name as
     * both source and destination.
     */
    public JoblistData(ClipListBuilder contentInfo, CameraDevice2 device, MediaClip mediaClip) {
        mKey = JoblistData.createKey();
        mJobListType = JobListType.IMPORT;
        mDeviceModelName = contentInfo.projectName;
        mDeviceSerialNumber = contentInfo.projectPath;
        // For a non-local device contentInfo must be a CameraFocusStateReader or the cast throws;
        // USB devices carry no credentials.
        mUsername = device.hasUsbDevice() ? null : ((CameraFocusStateReader) contentInfo).userName;
        mPassword = device.hasUsbDevice() ? null : ((CameraFocusStateReader) contentInfo).password;
        mSourceName = mediaClip.getFileName(false);
        mChunkNum = 0;
        mDestinationName = mediaClip.getFileName(false);
        // Stores the clip's own list, not a copy, so replaceUriList later changes that same list.
        mUriList = mediaClip.downloadUriList;
        // The duplicate mode comes from preferences, with the controller's default; a stored value
        // of another type makes this cast throw ClassCastException.
        mDuplicateMode = (JoblistDuplicateMode) PreferenceStore.instance.getValue(PreferenceKey.JOB_LIST_DUPLICATE_MODE, JobController.DEFAULT_DUPLICATE_MODE);
        mStatus = JoblistStatus.WAIT;
        mErrorDetailType = null;
    }


    /**
     * Builds a transfer entry: credentials, URI list and duplicate mode stay null, the destination
     * name equals the source name, and status and progress come from the job info.
     */
    public JoblistData(String cameraIdentifier, String identifier, TransferJobInfo jobInfo) {
        mKey = JoblistData.createKey();
        mJobListType = JobListType.TRANSFER;
        mDeviceModelName = cameraIdentifier;
        mDeviceSerialNumber = identifier;
        mUsername = null;
        mPassword = null;
        mSourceName = jobInfo.sourceName;
        mChunkNum = jobInfo.chunkNum;
        mDestinationName = mSourceName;
        mUriList = null;
        mDuplicateMode = null;
        mStatus = jobInfo.status;
        mErrorDetailType = null;
        mStatusDetail = jobInfo.statusDetail;
        mServerName = jobInfo.serverName;
        mUINT64TransferredBytes = jobInfo.transferredBytes;
        mUINT64TotalBytes = jobInfo.totalBytes;
        mTransferredPercent = jobInfo.transferredPercent;
        mInternalJobId = jobInfo.internalJobId;
    }

    /**
     * Copies the key as well, so the copy stands for the same job. The URI list reference is
     * shared rather than duplicated, and the transient fields are copied too.
     */
    public JoblistData(JoblistData jobListData) {
        mKey = jobListData.getKey();
        mJobListType = jobListData.getJobListType();
        mDeviceModelName = jobListData.getDeviceModelName();
        mDeviceSerialNumber = jobListData.getDeviceSerialNumber();
        mUsername = jobListData.getUsername();
        mPassword = jobListData.getPassword();
        mSourceName = jobListData.getSourceName();
        mChunkNum = jobListData.getChunkNum();
        mDestinationName = jobListData.getDestinationName();
        mUriList = jobListData.getUriList();
        mDuplicateMode = jobListData.getDuplicateMode();
        mStatus = jobListData.getStatus();
        mMbps = jobListData.getMbps();
        mErrorDetailType = jobListData.getErrorDetailType();
        mStatusDetail = jobListData.getStatusDetail();
        mServerName = jobListData.getServerName();
        mUINT64TransferredBytes = jobListData.getUINT64TransferredBytes();
        mUINT64TotalBytes = jobListData.getUINT64TotalBytes();
        mTransferredPercent = jobListData.getTransferredPercent();
        mInternalJobId = jobListData.getInternalJobId();
    }

    /**
     * Combines the current time, to the second, with a three-digit counter that restarts at 000
     * whenever the second changes. Example: three entries made within one second get counters 000,
     * 001 and 002. After 999 the counter returns to 000, so the counter part starts over within
     * that same second.
     */
    private static String createKey() {
        String timestamp = ByteStrings.formatDate(new Date(), "yyyyMMddHHmmss");
        if (!sLastTime.equals(timestamp)) {
            sLastTime = timestamp;
            sKeyIndex = 0;
        }

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        String keyIndex = String.format(Locale.ENGLISH, "%03d", sKeyIndex++);
        if (1000 <= sKeyIndex) {
            sKeyIndex = 0;
        }

        return CodeTables.concat(timestamp, keyIndex);
    }

    public int getChunkNum() {
        return mChunkNum;
    }

    public String getDestinationName() {
        return mDestinationName;
    }

    public String getDeviceModelName() {
        return mDeviceModelName;
    }

    public String getDeviceSerialNumber() {
        return mDeviceSerialNumber;
    }

    public JoblistDuplicateMode getDuplicateMode() {
        return mDuplicateMode;
    }

    public JoblistErrorDetail getErrorDetailType() {
        return mErrorDetailType;
    }

    public long getInternalJobId() {
        return mInternalJobId;
    }

    public JobListType getJobListType() {
        return mJobListType;
    }

    public String getKey() {
        return mKey;
    }

    public int getMbps() {
        return mMbps;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getServerName() {
        return mServerName;
    }

    public String getSourceName() {
        return mSourceName;
    }

    public JoblistStatus getStatus() {
        return mStatus;
    }

    public String getStatusDetail() {
        return mStatusDetail;
    }

    public int getTransferredPercent() {
        return mTransferredPercent;
    }

    public long getUINT64TotalBytes() {
        return mUINT64TotalBytes;
    }

    public long getUINT64TransferredBytes() {
        return mUINT64TransferredBytes;
    }

    public List<String> getUriList() {
        return mUriList;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * Refills the existing list in place, so every holder of that list sees the change; when the
     * list is null, as in a transfer entry, nothing happens.
     */
    public void replaceUriList(List<String> uriList) {
        if (mUriList != null) {
            mUriList.clear();
            mUriList.addAll(uriList);
        }
    }

    public void setErrorDetailType(JoblistErrorDetail errorDetailType) {
        mErrorDetailType = errorDetailType;
    }

    public void setMbps(int mbps) {
        mMbps = mbps;
    }

    public void setStatus(JoblistStatus status) {
        mStatus = status;
    }

    public void setStatusDetail(String statusDetail) {
        mStatusDetail = statusDetail;
    }

    public void setTransferredPercent(int transferredPercent) {
        mTransferredPercent = transferredPercent;
    }

    public void setUINT64TotalBytes(long UINT64TotalBytes) {
        mUINT64TotalBytes = UINT64TotalBytes;
    }

    public void setUINT64TransferredBytes(long UINT64TransferredBytes) {
        mUINT64TransferredBytes = UINT64TransferredBytes;
    }

    /**
     * Unlike replaceUriList, swaps in a new reference, after which the previously shared list is
     * no longer tied to this entry.
     */
    public void setUriList(List<String> uriList) {
        mUriList = uriList;
    }

    @Override
    public String toString() {
        // Lists every field except the password.
        return "JoblistData(mKey=" + getKey() + ", mJobListType=" + getJobListType() + ", mDeviceModelName="
                + getDeviceModelName() + ", mDeviceSerialNumber=" + getDeviceSerialNumber() + ", mUsername="
                + getUsername() + ", mSourceName=" + getSourceName() + ", mChunkNum="
                + getChunkNum() + ", mDestinationName=" + getDestinationName() + ", mUriList=" + getUriList()
                + ", mDuplicateMode=" + getDuplicateMode() + ", mStatus=" + getStatus() + ", mMbps=" + getMbps()
                + ", mErrorDetailType=" + getErrorDetailType() + ", mStatusDetail=" + getStatusDetail()
                + ", mServerName=" + getServerName() + ", mUINT64TransferredBytes=" + getUINT64TransferredBytes()
                + ", mUINT64TotalBytes=" + getUINT64TotalBytes() + ", mTransferredPercent=" + getTransferredPercent()
                + ", mInternalJobId=" + getInternalJobId() + ")";
    }
}
