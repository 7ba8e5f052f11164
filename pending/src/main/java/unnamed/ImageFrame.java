/*
 * Wraps grayscale pixel bytes in a GrayImage together with a rotation, a crop rectangle and a
 * dirty flag.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Grayscale image data with its size and rotation.
 */
public final class ImageFrame {
    public final GrayImage buffer;
    public final int rotation;
    public Rect cropRect;
    public boolean dirty;

    public ImageFrame(int width, int height, int rotation, byte[] data) {
        this.buffer = new GrayImage(data, width, height);
        this.rotation = rotation;

        // Basic sanity check
        if (width * height > data.length) {
            // The array may be longer than width times height but never shorter: a 640x480 frame
            // needs at least 307200 bytes.
            throw new IllegalArgumentException(
                    "Image data does not match the resolution. " + width + "x" + height + " > " + data.length);
        }
    }
}
