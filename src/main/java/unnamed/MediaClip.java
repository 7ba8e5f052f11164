package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Clip metadata. Every field except selected and index is fixed at construction.
 */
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
        LoggerFactory.getLogger(MediaClip.class.getName());
    }

    public MediaClip(double d, ProxyResolution proxyResolution, String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10, String string11, String string12, String string13, String string14, String string15, List list, List list2, String[] stringArray) {
        this.clipUri = string;
        this.nrtMetadataUri = string2;
        this.thumbnailUri = string3;
        this.transferUriList = list;
        this.downloadUriList = list2;
        this.driveKey = string4;
        this.userName = string5;
        this.password = string6;
        this.dateCreated = string7;
        this.duration = string8;
        this.fps = string9;
        this.format = string10;
        this.status = string11;
        this.type = string12;
        this.codec = string13;
        this.length = d;
        // Copied, so later changes to the caller's array don't show here. Null becomes an empty
        // array, so audioTypes is never null.
        this.audioTypes = stringArray != null ? Arrays.copyOf(stringArray, stringArray.length) : new String[0];
        this.umid = string14;
        this.relatedClipList = new ArrayList();
        this.selected = false;
        this.index = 0;
        this.videoClipType = proxyResolution;
        this.chunkingRec = string15;
    }

    public abstract boolean isDownloadable();

    public boolean hasThumbnailUri() {
        return this.thumbnailUri != null;
    }

    /**
     * True only if the file name fully matches every pattern. No patterns means true.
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
     * Returns the last path segment, without its extension unless bl is set: "/a/b/C0001.MP4"
     * gives "C0001" or "C0001.MP4". With no dot in the segment, as in "/x.y/C0001", the whole
     * segment is kept.
     */
    public final String getFileName(boolean bl) {
        String separator = File.separator;
        String path = this.clipUri;
        int start = path.lastIndexOf(separator) + 1;
        int end;
        if (bl) {
            end = path.length();
        } else {
            end = path.lastIndexOf(".");
        }
        if (start < 0) {
            start = 0;
        }
        return path.substring(start, end < start ? path.length() : end);
    }

    public String getClipPath() {
        return this.clipUri;
    }

    /**
     * With bl set the URI goes through ByteStrings.encodeUrl; otherwise it is returned as stored.
     */
    public final String getPath(boolean bl) {
        this.getFileName(false);
        this.getPassword();
        String string = this.clipUri;
        if (!bl) return string;
        return ByteStrings.encodeUrl(string);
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

    /**
     * Depends only on index; for example, index 3 gives 530. Changing index while the clip is in a
     * hash-based collection loses it there.
     */
    @Override
    public final int hashCode() {
        return 527 + this.index;
    }

    public String getDriveKey() {
        return this.driveKey;
    }

    /** The drive a transfer of this clip comes from, as the FTP target picker takes it. */
    public final String getTransferPath() {
        return getDriveKey();
    }

    public abstract String resolveUri(String var1);

    public final String getNrtMetadataPath() {
        this.getFileName(false);
        this.getPassword();
        return ByteStrings.encodeUrl(this.nrtMetadataUri);
    }

    public String getPassword() {
        return this.password;
    }

    public abstract int getSortOrder();

    /**
     * The first related clip in list order that is local, or null.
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
     * The first related clip that is both downloadable and a proxy, or null.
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
     * Keeps the '_' parts of the codec before the first numeric token such as "4K" or "59.94",
     * each followed by a space. "XAVC_S_4K_30" gives "XAVC S ", and a null codec gives "".
     */
    public final String getNameWithoutSuffix() {
        String string = this.getCodec();
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("^([1-9]\\d*|0)(\\.\\d+)?K?$");
        if (string != null) {
            for (String part : string.split("_")) {
                if (pattern.matcher(part).find()) {
                    break;
                }
                stringBuffer.append(part);
                stringBuffer.append(" ");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Prefers the umid of the clip from findProxyClip, falling back to this clip's own.
     */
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
        return this.isLocal() || this.findPlayableClip() != null;
    }

    public abstract Pair3 getClipInfo();

    /**
     * Needs a non-null drive key.
     */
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
        return StringUtils2.appendClose(stringBuilder, this.chunkingRec, ")");
    }
}
