package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Pair;
import android.view.Surface;
import android.view.TextureView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Kind selects the behaviour. 0 decodes QR codes for the QrCameraScanner in payload. Any other
 * value forwards raw planes from the CameraController in payload to its player (the target of its
 * CallbackRouter). A payload of the other type fails the cast with ClassCastException.
 * Kind 0 (nothing creates it: QrCameraScanner registers no image listener) waits in
 * FrameListener.2.java.
 */
public final class FrameListener implements ImageReader.OnImageAvailableListener {
    public Object payload;
    public final int kind;

    public FrameListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        switch (kind) {
            default: {
                // Planes 0 and 2 are copied whole, including any row padding. Plane 1 is not
                // copied, and the listener receives null for its first two arguments.
                CameraController frameSource = (CameraController) payload;
                Image image = imageReader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
                ByteBuffer chromaBuffer = image.getPlanes()[2].getBuffer();
                byte[] yData = new byte[yBuffer.remaining()];
                byte[] chromaData = new byte[chromaBuffer.remaining()];
                yBuffer.get(yData, 0, yBuffer.remaining());
                chromaBuffer.get(chromaData, 0, chromaBuffer.remaining());
                CallbackRouter holder = frameSource.controller;
                int width = image.getWidth();
                int height = image.getHeight();
                PreviewFrame previewFrame = new PreviewFrame();
                previewFrame.yData = yData;
                previewFrame.chromaData = chromaData;
                previewFrame.width = width;
                previewFrame.height = height;
                ((MonitorJpegBasePlayer) holder.target).onPreviewFrame(null, null, previewFrame);
                image.close();
                return;
            }
        }
    }
}
