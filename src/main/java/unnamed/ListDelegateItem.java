/*
 * A clip entry that stands for a list of chunk clips and answers most clip queries from the first
 * item in that list. firstItem returns null when the list is empty, and each delegating getter
 * then returns null, or false, rather than throwing. copy rebuilds an instance from the superclass
 * fields and shares the same items list. Some answers are fixed instead of delegated: there is no
 * related clip, the entry is not local, and clip info carries a no-recording-id message.
 */
package unnamed;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class ListDelegateItem extends ChunkClip {

    public static final AppLogger LOG = LoggerFactory.getLogger(ListDelegateItem.class.getName());

    public final List items;

    public ListDelegateItem(String id, String title, List entries, String label, String cameraModel, String usbDevice, String ptpIpPort, List items) {
        // The frame rate is read from the cameraModel text. The list given as entries goes to the
        // superclass, while items is kept here for the clip lookups.
        super(NrtMetadata.parseFrameRate(cameraModel), null, id, title, null, null, null, null, null, label, cameraModel, null, usbDevice, null, null, ptpIpPort, null, entries, null, null);
        // items is stored as given, not copied, so later changes made through the caller's list
        // show up in firstItem and getChunkCount.
        this.items = items;
    }

    @Override
    public boolean hasThumbnailUri() {
        // An empty items list yields false, because firstItem returns null.
        MediaClip clip = firstItem();
        return clip != null && clip.hasThumbnailUri();
    }

    @Override
    public ListDelegateItem copy() {
        // Superclass fields are fed back through the constructor, so the fifth argument, this.fps,
        // is parsed again for the frame rate.
        String str = this.umid;
        List list = this.items;
        // The copy holds the same items list reference as this object, not a new list. selected
        // and index are not constructor arguments, so they are carried over separately below.
        ListDelegateItem listDelegateItem = new ListDelegateItem(this.clipUri, this.nrtMetadataUri, this.transferUriList, this.duration, this.fps, this.status, str, list);
        listDelegateItem.selected = this.selected;
        listDelegateItem.index = this.index;
        return listDelegateItem;
    }

    public final MediaClip firstItem() {
        List list = this.items;
        // Only element 0 is consulted. It must be a MediaClip, or the cast throws
        // ClassCastException.
        if (!list.isEmpty()) {
            return (MediaClip) list.get(0);
        }
        return null;
    }

    @Override
    public String[] getAudioTypes() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getAudioTypes();
        }
        return null;
    }

    @Override
    public int getChunkCount() {
        // Counts every item, so an empty list reports 0 while the delegating getters return null.
        return this.items.size();
    }

    @Override
    public String getClipPath() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getClipPath();
        }
        return null;
    }

    @Override
    public String getCodec() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getCodec();
        }
        return null;
    }

    @Override
    public String getFormat() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getFormat();
        }
        return null;
    }

    @Override
    public String getDateCreated() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getDateCreated();
        }
        return null;
    }

    @Override
    public String getDriveKey() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getDriveKey();
        }
        return null;
    }

    @Override
    public String getPassword() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getPassword();
        }
        return null;
    }

    @Override
    public String getThumbnailUri() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getThumbnailUri();
        }
        return null;
    }

    @Override
    public String getType() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getType();
        }
        return null;
    }

    @Override
    public String getUserName() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getUserName();
        }
        return null;
    }

    @Override
    public ProxyResolution getVideoClipType() {
        MediaClip clip = firstItem();
        if (clip != null) {
            return clip.getVideoClipType();
        }
        return null;
    }

    @Override
    public boolean hasRelatedClip() {
        return false;
    }

    @Override
    public Pair3 getClipInfo() {
        // Pairs FALSE with the resource id of the no-recording-id string.
        return new Pair3(Boolean.FALSE, Integer.valueOf(R.string.STRID_no_recording_id));
    }

    @Override
    public boolean isLocal() {
        return false;
    }
}
