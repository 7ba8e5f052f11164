package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A holder shared by unrelated roles. What owner, registry and registered hold depends on the
 * role: kind 7 is an overlay image's save result (OverlayImageSaver), kind 3 a connector
 * snapshot (ConnectionManager2). The other roles are in MediaCodecHelper.2.java.
 */
public final class MediaCodecHelper {
    public final int kind;
    public boolean registered;
    public Object owner;
    public Object registry;

    public MediaCodecHelper(boolean bl, Bitmap bitmap, Uri uri2) {
        this.kind = 7;
        this.registered = bl;
        this.owner = bitmap;
        this.registry = uri2;
    }

    public MediaCodecHelper(int kind) {
        this.kind = kind;
    }
}
