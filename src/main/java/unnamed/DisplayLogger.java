package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a drawable resource into a bitmap, for views that draw or scale images themselves.
 */
public final class DisplayLogger {
    private DisplayLogger() {
    }

    /**
     * A bitmap resource gives its own bitmap; any other drawable (a vector, a shape) is drawn
     * at its intrinsic size, at least 1 x 1 pixel.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
