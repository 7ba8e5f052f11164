package unnamed;

// The rest of ThumbnailLoadTask: doInBackground's branch for an Mp4ContentItem, moved unchanged
// (between the ChunkClip branch and the final else). Nothing in the program creates an
// Mp4ContentItem (grep of src, pending and stubs: only its own copy() and a test), and no file
// holds the camera's fetchImageBytes(int, int, long) or tells what its three numbers ask for; such
// a clip now takes the final else (no bitmap, marked failed). The branch goes back when something
// lists those clips.
public final class ThumbnailLoadTask extends BackgroundTask {
    public final Object doInBackground() {
            } else if (mediaClip3 instanceof Mp4ContentItem) {
                Mp4ContentItem contentItem = (Mp4ContentItem) mediaClip3;
                long l = contentItem.bitrate;
                byte[] bytes = cameraDevice.fetchImageBytes(contentItem.frameRate, contentItem.channels, l);
                bitmap = bytes == null ? null : ThumbnailCache.decodeFrame(bytes, contentItem.width, contentItem.height);
            }
    }
}
