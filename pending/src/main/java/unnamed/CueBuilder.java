/*
 * Gathers a cue's text or bitmap and its layout and style settings in public fields, then copies
 * them into a new qg0 when build is called. The no-argument constructor starts numeric fields at
 * -Float.MAX_VALUE or Integer.MIN_VALUE and the window colour at a fixed int, while the int
 * constructor leaves Java's zero, null and false defaults. build requires a bitmap when text is
 * null, turns styled text into an immutable copy, and fences its stores before returning the cue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;

import java.lang.invoke.VarHandle;

public final class CueBuilder {
    public Bitmap bitmap;
    public float bitmapHeight;
    public float line;
    public int lineAnchor;
    public int lineType;
    public Layout.Alignment multilineAlignment;
    public float position;
    public int positionAnchor;
    public float rotation;
    public float shadowRadius;
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float textSize;
    public int textSizeType;
    public int verticalType;
    public boolean windowColor;
    public int windowColorSet;

    /**
     * Positional and size fields start at -Float.MAX_VALUE or Integer.MIN_VALUE rather than zero,
     * and build copies these values unchanged into the cue.
     */
    public CueBuilder() {
        this.text = null;
        this.bitmap = null;
        this.textAlignment = null;
        this.multilineAlignment = null;
        this.line = -3.4028235E38f;
        this.lineType = Integer.MIN_VALUE;
        this.lineAnchor = Integer.MIN_VALUE;
        this.position = -3.4028235E38f;
        this.positionAnchor = Integer.MIN_VALUE;
        this.textSizeType = Integer.MIN_VALUE;
        this.textSize = -3.4028235E38f;
        this.bitmapHeight = -3.4028235E38f;
        this.shadowRadius = -3.4028235E38f;
        this.windowColor = false;
        this.windowColorSet = -16777216;
        this.verticalType = Integer.MIN_VALUE;
    }

    // Leaves every field at its default value.
    public CueBuilder(int i) {
    }

    /**
     * Fields are read into locals and then written to the new qg0, so later assignments to this
     * builder do not change a cue that was already built.
     */
    public final qg0 build() {
        CharSequence plainText = null;
        CharSequence text = this.text;
        Layout.Alignment textAlignment = this.textAlignment;
        Layout.Alignment multilineAlignment = this.multilineAlignment;
        Bitmap bitmap = this.bitmap;
        float line = this.line;
        int lineType = this.lineType;
        int lineAnchor = this.lineAnchor;
        float position = this.position;
        int positionAnchor = this.positionAnchor;
        int textSizeType = this.textSizeType;
        float textSize = this.textSize;
        float bitmapHeight = this.bitmapHeight;
        float shadowRadius = this.shadowRadius;
        boolean windowColor = this.windowColor;
        int windowColorSet = this.windowColorSet;
        int verticalType = this.verticalType;
        float rotation = this.rotation;
        qg0 cue = new qg0();
        // With text null, getClass throws NullPointerException if bitmap is also null, so a cue
        // needs text or a bitmap; with text set, bitmap == null is passed to
        // MediaUtils2.checkArgument.
        if (text == null) {
            bitmap.getClass();
        } else {
            MediaUtils2.checkArgument(bitmap == null);
        }
        // Spanned text becomes a SpannedString that keeps its spans, any other CharSequence
        // becomes a plain String, and null text stays null.
        if (text instanceof Spanned) {
            cue.a = SpannedString.valueOf(text);
        } else {
            if (text != null) {
                plainText = text.toString();
            }
            cue.a = plainText;
        }
        cue.b = textAlignment;
        cue.c = multilineAlignment;
        cue.d = bitmap;
        cue.e = line;
        cue.f = lineType;
        cue.g = lineAnchor;
        cue.h = position;
        cue.i = positionAnchor;
        cue.j = bitmapHeight;
        cue.k = shadowRadius;
        cue.l = windowColor;
        cue.m = windowColorSet;
        cue.n = textSizeType;
        cue.o = textSize;
        cue.p = verticalType;
        cue.q = rotation;
        // The store-store fence keeps the field writes above ordered before any later store that
        // hands the returned cue to another thread.
        VarHandle.storeStoreFence();
        return cue;
    }
}
