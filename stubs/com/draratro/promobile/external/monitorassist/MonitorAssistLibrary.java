/*
 * Stand-in for the native library "monitorassist" (libmonitorassist), the live view's assist
 * renderer, which the first commit does not hold and no registry serves. MonitorAssist calls its
 * functions. This plain renderer keeps the stored pixels (YUV 4:2:2 planes or NV21, with their
 * ranges), gives their width and height and renders from them: the normal picture (BT.601), the
 * gamma display assist as the normal picture (no gamma conversion), zebra (diagonal stripes where
 * the level lies within the limits), false colour and EL zone (the level through a colour table),
 * the luma waveform, the histogram and the vectorscope. The level is the luma in percent of full
 * scale, as the zebra limits come (0-109). The focus map, depth of field and focus map colour bar
 * need the camera's lens metadata: they answer as the library does when it refuses (ErrOther), so
 * MonitorAssist's own error paths run; the focus map log writes nothing.
 */
package com.draratro.promobile.external.monitorassist;

import android.graphics.Bitmap;

final class MonitorAssistLibrary {
    /** MonitorAssist.YuvBufferType.YUV420_NV21, YRangeType.LIMITED_16_255 / VIDEO_16_235 and UVRangeType.LIMITED_16_240 ids. */
    private static final int NV21 = 1;
    private static final int Y_LIMITED_16_255 = 1;
    private static final int Y_VIDEO_16_235 = 2;
    private static final int UV_LIMITED_16_240 = 1;
    /** FocusMapResult.ErrOther and DepthOfFieldErr/FocusMapColorBarErr.ErrOther. */
    private static final int FOCUS_MAP_ERR_OTHER = 4;
    private static final int DEPTH_ERR_OTHER = 7;
    private static final int SCOPE_SIZE = 256;
    private static final int GRAPH_HEIGHT = 128;
    private static final int PANEL = 0xA0000000;
    private static final int GREY = 0;
    /** False colour: the upper level (percent) of each band and its colour (GREY: the picture's grey). */
    private static final int[] FALSE_COLOR_LEVELS = {3, 10, 40, 48, 70, 80, 97, 99, 110};
    private static final int[] FALSE_COLOR_COLORS = {0xFF8000C0, 0xFF0040FF, GREY, 0xFF00C000, GREY, 0xFFFF80C0, GREY, 0xFFFFFF00, 0xFFFF0000};
    /** EL zone: a colour for each band of the level, dark blue to red. */
    private static final int[] EL_ZONE_LEVELS = {10, 20, 35, 50, 65, 80, 90, 110};
    private static final int[] EL_ZONE_COLORS = {0xFF000080, 0xFF0000FF, 0xFF00A0FF, 0xFF808080, 0xFF00FF00, 0xFFFFFF00, 0xFFFF8000, 0xFFFF0000};

    private static int format;
    private static int yRange;
    private static int uvRange;
    private static byte[] yPlane;
    private static byte[] uPlane;
    private static byte[] vPlane;
    private static byte[] uvPlane;
    private static int width;
    private static int height;

    private MonitorAssistLibrary() {
    }

    static synchronized void storePixels(int imageFormat, int yRangeType, int uvRangeType, byte[] yData, byte[] uData,
            byte[] vData, byte[] uvData, int imageWidth, int imageHeight) {
        format = imageFormat;
        yRange = yRangeType;
        uvRange = uvRangeType;
        yPlane = yData.clone();
        uPlane = uData != null ? uData.clone() : null;
        vPlane = vData != null ? vData.clone() : null;
        uvPlane = uvData != null ? uvData.clone() : null;
        width = imageWidth;
        height = imageHeight;
    }

    static synchronized int getImageWidth() {
        return width;
    }

    static synchronized int getImageHeight() {
        return height;
    }

    static synchronized void renderBitmapNormal(Bitmap bitmap) {
        render(bitmap, null, null);
    }

    static synchronized void renderBitmapGammaAssist(Bitmap bitmap) {
        render(bitmap, null, null);
    }

    static synchronized void renderBitmapFalseColor(Bitmap bitmap, int pattern) {
        render(bitmap, FALSE_COLOR_LEVELS, FALSE_COLOR_COLORS);
    }

    static synchronized void renderBitmapElZone(Bitmap bitmap) {
        render(bitmap, EL_ZONE_LEVELS, EL_ZONE_COLORS);
    }

    static synchronized void renderBitmapZebra(Bitmap bitmap, int zebraType, int lowerLimit, int upperLimit,
            int screenWidth, int screenHeight) {
        // The stripes are about 8 screen pixels wide whatever the picture's scale.
        int stripe = Math.max(2, 8 * bitmap.getWidth() / Math.max(1, screenWidth));
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int[] out = new int[bw * bh];
        for (int by = 0; by < bh && yPlane != null; by++) {
            for (int bx = 0; bx < bw; bx++) {
                int level = level(bx * width / bw, by * height / bh);
                if (level >= lowerLimit && level <= upperLimit) {
                    out[by * bw + bx] = ((bx + by) / stripe) % 2 == 0 ? 0xFFFFFFFF : 0xFF000000;
                }
            }
        }
        bitmap.setPixels(out, 0, bw, 0, 0, bw, bh);
    }

    static int getWaveformWidth(float degree) {
        return SCOPE_SIZE;
    }

    static int getWaveformHeight() {
        return GRAPH_HEIGHT;
    }

    /** Each column of the picture's luma levels, bottom 0 %, top full scale. */
    static synchronized void renderBitmapWaveformY(Bitmap bitmap, float degree) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int[] out = panel(bw, bh);
        for (int y = 0; y < height && yPlane != null; y++) {
            for (int x = 0; x < width; x++) {
                out[(bh - 1 - luma(x, y) * (bh - 1) / 255) * bw + x * bw / width] = 0xFF40FF40;
            }
        }
        bitmap.setPixels(out, 0, bw, 0, 0, bw, bh);
    }

    static int getHistogramWidth() {
        return SCOPE_SIZE;
    }

    static int getHistogramHeight() {
        return GRAPH_HEIGHT;
    }

    /** The count of each luma value, as bars scaled to the most frequent one. */
    static synchronized void renderBitmapHistogram(Bitmap bitmap) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int[] counts = new int[bw];
        int most = 1;
        for (int y = 0; y < height && yPlane != null; y++) {
            for (int x = 0; x < width; x++) {
                most = Math.max(most, ++counts[luma(x, y) * (bw - 1) / 255]);
            }
        }
        int[] out = panel(bw, bh);
        for (int bx = 0; bx < bw; bx++) {
            for (int by = bh - (int) ((long) counts[bx] * bh / most); by < bh; by++) {
                out[by * bw + bx] = 0xFFFFFFFF;
            }
        }
        bitmap.setPixels(out, 0, bw, 0, 0, bw, bh);
    }

    static int getVectorScopeSize() {
        return SCOPE_SIZE;
    }

    /** Each pixel's chroma as a point: Cb to the right, Cr upwards, grey in the middle. */
    static synchronized void renderBitmapVectorScope(Bitmap bitmap) {
        int size = bitmap.getWidth();
        int[] out = panel(size, size);
        for (int y = 0; y < height && yPlane != null; y++) {
            for (int x = 0; x < width; x++) {
                out[(size - 1 - chroma(x, y, false) * (size - 1) / 255) * size + chroma(x, y, true) * (size - 1) / 255] = 0xFF40FF40;
            }
        }
        bitmap.setPixels(out, 0, size, 0, 0, size, size);
    }

    static int renderBitmapFocusMap() {
        return FOCUS_MAP_ERR_OTHER;
    }

    static void clearFocusMap() {
    }

    static void focusMapLog() {
    }

    static int getDepthOfField() {
        return DEPTH_ERR_OTHER;
    }

    static int getFocusMapColorBar() {
        return DEPTH_ERR_OTHER;
    }

    /** The picture scaled to the bitmap, or its level through the colour table when one is given. */
    private static void render(Bitmap bitmap, int[] levels, int[] colors) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int[] out = new int[bw * bh];
        for (int by = 0; by < bh && yPlane != null; by++) {
            for (int bx = 0; bx < bw; bx++) {
                int x = bx * width / bw;
                int y = by * height / bh;
                int l = luma(x, y);
                int color = GREY;
                if (levels != null) {
                    int level = level(x, y);
                    int band = 0;
                    while (band < levels.length - 1 && level >= levels[band]) {
                        band++;
                    }
                    color = colors[band];
                    if (color == GREY) {
                        color = 0xFF000000 | l << 16 | l << 8 | l;
                    }
                } else {
                    double cb = chroma(x, y, true) - 128;
                    double cr = chroma(x, y, false) - 128;
                    color = 0xFF000000 | clamp(l + 1.402 * cr) << 16 | clamp(l - 0.344136 * cb - 0.714136 * cr) << 8
                            | clamp(l + 1.772 * cb);
                }
                out[by * bw + bx] = color;
            }
        }
        bitmap.setPixels(out, 0, bw, 0, 0, bw, bh);
    }

    private static int[] panel(int w, int h) {
        int[] out = new int[w * h];
        java.util.Arrays.fill(out, PANEL);
        return out;
    }

    /** The full-range luma (0-255) of a pixel. */
    private static int luma(int x, int y) {
        int value = yPlane[y * width + x] & 0xFF;
        if (yRange == Y_VIDEO_16_235) {
            return clamp((value - 16) * 255.0 / 219);
        }
        return yRange == Y_LIMITED_16_255 ? clamp((value - 16) * 255.0 / 239) : value;
    }

    /** The level of a pixel in percent of full scale. */
    private static int level(int x, int y) {
        return (luma(x, y) * 100 + 127) / 255;
    }

    /** The full-range Cb (blue) or Cr of a pixel, 128 for grey. */
    private static int chroma(int x, int y, boolean blue) {
        int value;
        if (format == NV21) {
            int index = (y / 2) * width + (x / 2) * 2;
            value = uvPlane[blue ? index + 1 : index] & 0xFF;
        } else {
            value = (blue ? uPlane : vPlane)[y * (width / 2) + x / 2] & 0xFF;
        }
        return uvRange == UV_LIMITED_16_240 ? clamp(128 + (value - 128) * 255.0 / 224) : value;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
