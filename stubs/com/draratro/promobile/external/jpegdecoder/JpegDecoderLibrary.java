/*
 * Stand-in for the native library "jpegdecoder" (libjpegdecoder), which the first commit does not
 * hold and no registry serves. JpegDecoder calls its functions with a handle: one decoded JPEG.
 * This decodes for real through Android's BitmapFactory and hands back the picture as the callers
 * read it (MonitorJpegBasePlayer.decodeJpeg): full-range (JFIF) YUV 4:2:2, the Y plane, then the U
 * and V planes at half the width, each chroma value the mean of two neighbouring pixels. A JPEG
 * that BitmapFactory cannot read gives the handle 0.
 */
package com.draratro.promobile.external.jpegdecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class JpegDecoderLibrary {
    /** JpegDecoder.SubSampling.Samp_422's id. */
    private static final int SAMP_422 = 0x01;
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Decoded> DECODED = new ConcurrentHashMap<>();

    private static final class Decoded {
        final int width;
        final int height;
        final byte[] yuv;

        Decoded(int width, int height, byte[] yuv) {
            this.width = width;
            this.height = height;
            this.yuv = yuv;
        }
    }

    private JpegDecoderLibrary() {
    }

    static long createInstance(byte[] srcBuff, int srcSize) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(srcBuff, 0, srcSize);
        if (bitmap == null) {
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        bitmap.recycle();
        int chromaWidth = width / 2;
        int lumaSize = width * height;
        int chromaSize = lumaSize / 2;
        byte[] yuv = new byte[lumaSize + 2 * chromaSize];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                yuv[y * width + x] = (byte) clamp(0.299 * red(c) + 0.587 * green(c) + 0.114 * blue(c));
            }
            for (int x = 0; x < chromaWidth; x++) {
                int c1 = argb[y * width + 2 * x];
                int c2 = argb[y * width + 2 * x + 1];
                double r = (red(c1) + red(c2)) / 2.0;
                double g = (green(c1) + green(c2)) / 2.0;
                double b = (blue(c1) + blue(c2)) / 2.0;
                yuv[lumaSize + y * chromaWidth + x] = (byte) clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                yuv[lumaSize + chromaSize + y * chromaWidth + x] = (byte) clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
            }
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        DECODED.put(handle, new Decoded(width, height, yuv));
        return handle;
    }

    static void deleteInstance(long handle) {
        DECODED.remove(handle);
    }

    static int getWidth(long handle) {
        Decoded decoded = DECODED.get(handle);
        return decoded == null ? 0 : decoded.width;
    }

    static int getHeight(long handle) {
        Decoded decoded = DECODED.get(handle);
        return decoded == null ? 0 : decoded.height;
    }

    static int getYuvSize(long handle) {
        Decoded decoded = DECODED.get(handle);
        return decoded == null ? 0 : decoded.yuv.length;
    }

    static boolean getYuv(long handle, byte[] dstBuff) {
        Decoded decoded = DECODED.get(handle);
        if (decoded == null || dstBuff.length < decoded.yuv.length) {
            return false;
        }
        System.arraycopy(decoded.yuv, 0, dstBuff, 0, decoded.yuv.length);
        return true;
    }

    static int getYuvSubSampling(long handle) {
        return DECODED.containsKey(handle) ? SAMP_422 : -1;
    }

    private static int red(int c) {
        return (c >> 16) & 0xFF;
    }

    private static int green(int c) {
        return (c >> 8) & 0xFF;
    }

    private static int blue(int c) {
        return c & 0xFF;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
