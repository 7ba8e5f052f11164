/*
 * Holds the metadata of one media clip together with a mutable selection flag and an index, plus a
 * list of related clips. Lookups over that list find a local copy or a downloadable proxy, and
 * getRootUmid and hasRelatedClip build on those searches. Helpers derive a file name from the clip
 * URI, an encoded path, and a display name taken from the codec string. Subclasses supply
 * locality, downloadability, sort order, copies and URI resolution.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public abstract class MediaClip
implements Serializable {
    public final String chunkingRec;
    public final String clipUri;
    public final String codec;
    public final String dateCreated;
    public final String driveKey;
    public final String duration;
    public final String fps;
    public final String format;
    public final double length;
    public final String nrtMetadataUri;
    public final String password;
    public final String status;
    public final String thumbnailUri;
    public final String type;
    public final String umid;
    public final String userName;
    public final ProxyResolution videoClipType;
    public final List transferUriList;
    public final List downloadUriList;
    public final ArrayList relatedClipList;
    public final String[] audioTypes;
    public boolean selected;
    public int index;

    static {
        int state = LoggerFactory.a;
        // The logger is created for this class name and not kept.
        LoggerFactory.getLogger(MediaClip.class.getName());
    }

    public MediaClip(double length, ProxyResolution videoClipType, String clipUri, String nrtMetadataUri, String thumbnailUri, String driveKey, String userName, String password, String dateCreated, String duration, String fps, String format, String status, String type, String codec, String umid, String chunkingRec, List transferUriList, List downloadUriList, String[] audioTypes) {
        this.clipUri = clipUri;
        this.nrtMetadataUri = nrtMetadataUri;
        this.thumbnailUri = thumbnailUri;
        this.transferUriList = transferUriList;
        this.downloadUriList = downloadUriList;
        this.driveKey = driveKey;
        this.userName = userName;
        this.password = password;
        this.dateCreated = dateCreated;
        this.duration = duration;
        this.fps = fps;
        this.format = format;
        this.status = status;
        this.type = type;
        this.codec = codec;
        this.length = length;
        // The array is copied so later changes to the caller's array do not reach the clip, and
        // null becomes an empty array.
        this.audioTypes = audioTypes != null ? Arrays.copyOf(audioTypes, audioTypes.length) : new String[0];
        this.umid = umid;
        // Starts empty; the lookups below find nothing until related clips are added.
        this.relatedClipList = new ArrayList();
        this.selected = false;
        this.index = 0;
        this.videoClipType = videoClipType;
        this.chunkingRec = chunkingRec;
    }

    public abstract boolean isDownloadable();

    public boolean hasThumbnailUri() {
        return this.thumbnailUri != null;
    }

    /**
     * The file name must fully match every pattern in MonitorConstants.NAME_PATTERNS, and the
     * first mismatch returns false. With no patterns it returns true.
     */
    public final boolean matchesFilters() {
        String name = new File(this.clipUri).getName();
        String[] patterns = (String[]) MonitorConstants.NAME_PATTERNS.toArray(new String[0]);
        boolean bl = true;
        for (String pattern : patterns) {
            bl = name.matches(pattern);
            if (!bl) {
                return bl;
            }
        }
        return bl;
    }

    public abstract MediaClip copy();

    public String[] getAudioTypes() {
        return this.audioTypes;
    }

    public int getChunkCount() {
        return 0;
    }

    /**
     * Returns the last path segment, without its extension unless withExtension is set: "/a/b/C0001.MP4"
     * gives "C0001" or "C0001.MP4". With no dot in the segment, as in "/x.y/C0001", the whole
     * segment is kept.
     */
    public final String getFileName(boolean withExtension) {
        String separator = File.separator;
        String path = this.clipUri;
        int start = path.lastIndexOf(separator) + 1;
        int end;
        if (withExtension) {
            end = path.length();
        } else {
            end = path.lastIndexOf(".");
        }
        if (start < 0) {
            start = 0;
        }
        // end < start happens when there is no dot or the last dot lies in a directory part, and
        // then the segment runs to the end of the path.
        return path.substring(start, end < start ? path.length() : end);
    }

    public String getClipPath() {
        return this.clipUri;
    }

    /**
     * With encoded set the URI goes through ByteStrings.encodeUrl; otherwise it is returned as stored.
     */
    public final String getPath(boolean encoded) {
        this.getFileName(false);
        this.getPassword();
        String uri = this.clipUri;
        if (!encoded) return uri;
        return ByteStrings.encodeUrl(uri);
    }

    public String getCodec() {
        return this.codec;
    }

    public String getFormat() {
        return this.format;
    }

    public String getDateCreated() {
        return this.dateCreated;
    }

    @Override
    public final int hashCode() {
        // Depends only on index, which is mutable, so changing index while the clip sits in a
        // hash-based collection moves its bucket.
        return 527 + this.index;
    }

    public String getDriveKey() {
        return this.driveKey;
    }

    /** The drive a transfer of this clip comes from, as the FTP target picker takes it. */
    public final String getTransferPath() {
        return getDriveKey();
    }

    public abstract String resolveUri(String spawnerGuid);

    public final String getNrtMetadataPath() {
        this.getFileName(false);
        this.getPassword();
        // Unlike getPath, this always encodes.
        return ByteStrings.encodeUrl(this.nrtMetadataUri);
    }

    public String getPassword() {
        return this.password;
    }

    public abstract int getSortOrder();

    /**
     * First related clip that is local, or null.
     */
    public final MediaClip findPlayableClip() {
        for (MediaClip mediaClip : (ArrayList<MediaClip>) this.relatedClipList) {
            if (mediaClip.isLocal()) {
                return mediaClip;
            }
        }
        return null;
    }

    /**
     * First related clip that is both downloadable and a proxy, or null. getRootUmid relies on it.
     */
    public final MediaClip findProxyClip() {
        for (MediaClip mediaClip : (ArrayList<MediaClip>) this.relatedClipList) {
            if (mediaClip.isDownloadable() && mediaClip.isProxy()) {
                return mediaClip;
            }
        }
        return null;
    }

    /**
     * Joins the underscore-separated codec parts, each followed by a space, up to the first part
     * that looks like a number with an optional decimal and K. For example, "XAVC_HS_8K_HDR" gives
     * "XAVC HS " with a trailing space, and a null codec gives "".
     */
    public final String getNameWithoutSuffix() {
        String codec = this.getCodec();
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("^([1-9]\\d*|0)(\\.\\d+)?K?$");
        if (codec != null) {
            for (String part : codec.split("_")) {
                if (pattern.matcher(part).find()) {
                    break;
                }
                stringBuffer.append(part);
                stringBuffer.append(" ");
            }
        }
        return stringBuffer.toString();
    }

    public String getRootUmid() {
        MediaClip mediaClip = this.findProxyClip();
        if (mediaClip == null) return this.umid;
        return mediaClip.umid;
    }

    public String getThumbnailUri() {
        return this.thumbnailUri;
    }

    public String getType() {
        return this.type;
    }

    public String getUserName() {
        return this.userName;
    }

    public ProxyResolution getVideoClipType() {
        return this.videoClipType;
    }

    public boolean hasRelatedClip() {
        // True when this clip is local itself or has a local related clip.
        return this.isLocal() || this.findPlayableClip() != null;
    }

    public abstract Pair3 getClipInfo();

    public final boolean hasLocalPath() {
        return this.getDriveKey().startsWith("local");
    }

    public abstract boolean isLocal();

    public final boolean isProxy() {
        return this.getVideoClipType() == ProxyResolution.Proxy;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Clip(mClipUri=").append(this.clipUri).append(", mNrtMetadataUri=").append(this.nrtMetadataUri)
                .append(", mThumbnailUri=").append(this.getThumbnailUri()).append(", mTransferUriList=").append(this.transferUriList)
                .append(", mDownloadUriList=").append(this.downloadUriList).append(", mDriveKey=").append(this.driveKey).append(", mUserName=")
                .append(this.getUserName()).append(", mPassword=").append(this.getPassword()).append(", mDateCreated=").append(this.dateCreated).append(", mDur=")
                .append(this.duration).append(", mFps=").append(this.fps).append(", mFormat=").append(this.format).append(", mStatus=").append(this.status)
                .append(", mType=").append(this.getType()).append(", mCodec=").append(this.codec).append(", mLength=").append(this.length)
                .append(", mAudioType=").append(Arrays.deepToString(this.getAudioTypes())).append(", mUmid=").append(this.umid)
                .append(", mSelected=").append(this.selected).append(", mIndex=").append(this.index).append(", mRelevantClipList=").append(this.relatedClipList)
                .append(", mVideoClipType=").append(this.videoClipType).append(", mChunkingRec=");
        // appendClose adds chunkingRec and the closing parenthesis.
        return StringUtils2.appendClose(stringBuilder, this.chunkingRec, ")");
    }
}
