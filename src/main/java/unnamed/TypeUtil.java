package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

// Shared multi-purpose helper; {@link #kind} selects what the interface methods do.
public final class TypeUtil {
    // Also used as the logging tag of decodeSampledBitmap.
    public static final TypeUtil KIND_3 = new TypeUtil(3);

    // The logging tag of the in-app review flow (ConnectorFragment, DispatchAdapter).
    public static final TypeUtil REVIEW_FLOW = new TypeUtil(2);

    /**
     * Only evaluate (kind 4) and children (kind 17) branch on this; every other kind takes the
     * default behaviour.
     */
    public final int kind;
    
    public TypeUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Decodes a file into a bitmap that's sized to minimize memory while still being suitable for
     * display in the given width & height.  It also handles files with jpeg EXIF information
     * containing image rotation metadata.
     */
    public static final Bitmap decodeSampledBitmap(
            String path,
            int displayWidth,
            int displayHeight,
            boolean useOrientationFromEXIF
    ) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decode image size, without decoding the actual raw pixels in the image
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in; no pixel memory
        // is allocated.
        BitmapFactory.decodeFile(path, options);

        // Get the known image size
        int originalHeight = options.outHeight;
        int originalWidth = options.outWidth;

        // Calculate the approximate size of the stored image using a reduceBy power of
        // the largest reduceBy requested
        int sizeReduceBy = 1;
        // A zero or negative display size leaves the sample size at 1, so the image decodes at
        // full size.
        if (displayWidth > 0 && displayHeight > 0) {
            if (originalHeight > displayHeight || originalWidth > displayWidth) {
                // Calculate the correct reduceBy value.
                final int halfHeight = originalHeight / 2;
                final int halfWidth = originalWidth / 2;
                // Halving both sides before the loop keeps each decoded side at least the display
                // size. Example: 4000x3000 shown at 1000x750 gives halves 2000x1500; the loop
                // passes at 1 and 2, stops at 4, and decodes 1000x750.
                while ((halfHeight / sizeReduceBy >= displayHeight)
                        && (halfWidth / sizeReduceBy >= displayWidth)) {
                    sizeReduceBy *= 2;
                }
            }
        }

        options.inSampleSize = sizeReduceBy;
        options.inJustDecodeBounds = false;
        Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);

        // Rotate bitmap if EXIF metadata has rotation
        if (useOrientationFromEXIF && decodedBitmap != null) {
            int rotationAngle = 0;
            try {
                ExifInterface exifChecker = new ExifInterface(path);
                final int orientation = exifChecker.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                // Map the EXIF orientation value to a clockwise rotation
                switch (orientation) {
                    case 3:
                    case 4:
                        rotationAngle = 180;
                        break;
                    case 5:
                    case 8:
                        rotationAngle = 270;
                        break;
                    case 6:
                    case 7:
                        rotationAngle = 90;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MediaUtils.getTagFor(KIND_3).warn("read exif failed", e);
            }

            if (rotationAngle != 0) {
                Bitmap originalBitmap = decodedBitmap;

                // Rotate the decoded bitmap
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationAngle);
                    decodedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                            originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

                    // The rotated copy is a new bitmap, so the source is recycled here to free its
                    // pixels.
                    originalBitmap.recycle();
                } catch (Exception e) {
                    // On a rotation failure the caller gets null, not the unrotated image, and the
                    // source is still recycled.
                    decodedBitmap = null;
                    originalBitmap.recycle();
                    MediaUtils.getTagFor(KIND_3).error("rotate bitmap failed", e);
                }
            }
        }
        return decodedBitmap;
    }
}
