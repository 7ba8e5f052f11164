package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;

/**
 * Finds the file of a clip that a transfer to the chosen target (TransferTarget) takes: the proxy,
 * or the original. The clip itself counts when it is that kind and can be downloaded, else its
 * first related clip that is.
 */
public final class TransferTargetMatcher {
    private TransferTargetMatcher() {
    }

    /** The clip's file for the target, or null when it has none. */
    public static MediaClip match(MediaClip clip, TransferTarget target) {
        boolean proxy = target == TransferTarget.PROXY;
        if (clip.isDownloadable() && clip.isProxy() == proxy) {
            return clip;
        }
        for (MediaClip related : (ArrayList<MediaClip>) clip.relatedClipList) {
            if (related.isDownloadable() && related.isProxy() == proxy) {
                return related;
            }
        }
        return null;
    }
}
