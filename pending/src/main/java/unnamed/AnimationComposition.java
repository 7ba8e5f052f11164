/*
 * Holds a parsed animation composition (frame range and rate, image assets, glyph markers, layers
 * and warnings) and derives values from it. getDurationMs turns the frame span into milliseconds.
 * scaleImages rebuilds the stored image assets whenever the scale from StreamUtils.getScale()
 * differs from the one last applied. findFont looks up a marker by name without regard to case,
 * and toString joins each layer's description. Every field is public and carries no defaults, so
 * the methods read whatever has been assigned to them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AnimationComposition {
    public ArrayList characters;
    public HashMap fonts;
    public HashSet warnings;
    public CompositionTracker tracker;
    public Rect bounds;
    public GlyphTable glyphs;
    public ArrayList layerList;
    public HashMap layers;
    public HashMap layerMap;
    public LayerIndex layerIndex;
    public float endFrame;
    public float frameRate;
    public float scale;
    public float startFrame;
    public int maskCount;

    public final void addWarning(String warning) {
        // The message is logged through warnOnce and also kept in warnings; being a set, warnings
        // holds a repeated message only once.
        LottieLog.warnOnce(warning);
        this.warnings.add(warning);
    }

    /**
     * Frame span divided by frames per second gives seconds, and times 1000 gives milliseconds;
     * the cast to long drops the fraction before the result widens back to float. Example: start
     * 0, end 90, rate 30 gives 3000.0.
     */
    public final float getDurationMs() {
        return (long) ((this.endFrame - this.startFrame) / this.frameRate * 1000.0f);
    }

    /**
     * Replaces each ImageAsset in the layers map with a copy whose width and height are multiplied
     * by old scale over new scale, and scales a decoded bitmap to the same size; assets without a
     * bitmap get only the new dimensions. Example: stored scale 2, current 1 turns 100x50 into
     * 200x100. The stored scale is updated afterwards, so a second call at an unchanged scale
     * returns the map untouched.
     */
    public final Map scaleImages() {
        float currentScale = StreamUtils.getScale();
        if (currentScale != this.scale) {
            for (Map.Entry entry : (Set<Map.Entry>) this.layers.entrySet()) {
                HashMap images = this.layers;
                String key = (String) entry.getKey();
                ImageAsset asset = (ImageAsset) entry.getValue();
                float factor = this.scale / currentScale;
                int width = (int) (asset.width * factor);
                int height = (int) (asset.height * factor);
                ImageAsset scaled = new ImageAsset(width, height, asset.id, asset.fileName, asset.dirName);
                Bitmap bitmap = asset.bitmap;
                if (bitmap != null) {
                    scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                images.put(key, scaled);
            }
        }
        this.scale = currentScale;
        return this.layers;
    }

    public final Marker findFont(String name) {
        int size = this.characters.size();
        for (int i = 0; i < size; i++) {
            Marker marker = (Marker) this.characters.get(i);
            String markerName = marker.name;
            // A marker name ending in a carriage return also matches with that character dropped;
            // the first match in list order wins, and null means none matched.
            if (markerName.equalsIgnoreCase(name) || (markerName.endsWith("\r") && markerName.substring(0, markerName.length() - 1).equalsIgnoreCase(name))) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : (ArrayList<Layer>) this.layerList) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
