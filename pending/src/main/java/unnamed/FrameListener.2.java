/*
 * Converts each YUV_420_888 frame from the scanner's ImageReader into an NV21 byte array, runs a
 * QR-only ZXing decode over its luminance, and hands the first result to the scanner's callback
 * handler. State is shared through the QrCameraScanner payload. frameProcessed stops all decoding
 * once a code has been found, previewWidth and previewHeight hold the size the decoder expects,
 * and captureSession is used under sessionLock. A frame whose size differs from the stored preview
 * size is not decoded: it restarts the repeating capture request and records the new size, so
 * decoding resumes with the next frame of that size.
 */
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

// The rest of FrameListener: kind 0, the QR decoding of QrCameraScanner's frames (ScannerTask),
// which nothing creates. The lines below go back into onImageAvailable's switch, before
// the default branch.
public final class FrameListener implements ImageReader.OnImageAvailableListener {
    /**
     * Each return taken after an image is acquired closes that image first, which frees the
     * reader's slot for the next frame.
     */
    public final void onImageAvailable(ImageReader imageReader) {
        switch (kind) {
            case 0: {
                QrCameraScanner qrCameraScanner = (QrCameraScanner) payload;
                Image image = imageReader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                // This flag is set after a successful decode, so after the first QR hit every
                // later frame is closed unread.
                if (qrCameraScanner.frameProcessed) {
                    image.close();
                    return;
                }
                int width = image.getWidth();
                int height = image.getHeight();
                int previewWidth = qrCameraScanner.previewWidth;
                int previewHeight;
                // previewHeight is assigned only when the widths match. Code after this branch is
                // reached only when both comparisons succeeded, so it always sees previewHeight
                // assigned.
                if (previewWidth != width || (previewHeight = qrCameraScanner.previewHeight) != height) {
                    // frame size changed: restart the capture session with the new size
                    qrCameraScanner.updatePreviewSurface(width, height, false);
                    QrCameraScanner.LOG.debug("restartCameraCaptureSession");
                    ArrayList<Surface> surfaces = new ArrayList<>();
                    SurfaceTexture surfaceTexture = ((TextureView) qrCameraScanner.viewBinding.textureView).getSurfaceTexture();
                    surfaces.add(new Surface(surfaceTexture));
                    try {
                        // The stop, rebuild and restart sequence all runs under sessionLock, and
                        // captureSession is checked for null inside the lock.
                        synchronized (qrCameraScanner.sessionLock) {
                            CameraCaptureSession session = qrCameraScanner.captureSession;
                            if (session != null) {
                                session.stopRepeating();
                                surfaces.add(qrCameraScanner.imageReader.getSurface());
                                // The new request replaces captureRequest even when it is null. A
                                // null request leaves the session stopped and posts no delayed
                                // ScannerTask.
                                CaptureRequest request = qrCameraScanner.createCaptureRequest(surfaces, true);
                                qrCameraScanner.captureRequest = request;
                                if (request != null) {
                                    qrCameraScanner.captureSession.setRepeatingRequest(request, null, null);
                                    Handler handler = qrCameraScanner.callbackHandler;
                                    ScannerTask task = new ScannerTask(1);
                                    task.target = qrCameraScanner;
                                    handler.postDelayed(task, 350L);
                                }
                            }
                        }
                    } catch (CameraAccessException | IllegalStateException e) {
                        // A camera error is only logged. The new size is still recorded below, so
                        // the next frame of that size is decoded as usual.
                        QrCameraScanner.LOG.error(String.valueOf(e));
                    }
                    qrCameraScanner.previewWidth = width;
                    qrCameraScanner.previewHeight = height;
                    image.close();
                    return;
                }
                byte[] frameBuffer = new byte[previewWidth * previewHeight * 3 / 2];
                Logger3 log = QrCameraScanner.LOG;
                Pair<ByteBuffer, Rect> frame;
                List<Image.Plane> planes = Arrays.asList(image.getPlanes());
                // Only three-plane images with even width and height are converted. Anything else
                // logs a warning, leaves frame null and skips decoding, but the image is still
                // closed.
                if (planes != null && planes.size() == 3) {
                    if (width % 2 == 0 && height % 2 == 0) {
                        int ySize = width * height;
                        // For 640x480, ySize is 307200 and the array holds 307200 + 76800 * 2 =
                        // 460800 bytes, which equals width * height * 3 / 2 for any even width and
                        // height.
                        byte[] nv21 = new byte[ySize / 4 * 2 + ySize];
                        ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
                        ByteBuffer uBuffer = image.getPlanes()[1].getBuffer();
                        ByteBuffer vBuffer = image.getPlanes()[2].getBuffer();
                        int yRowStride = image.getPlanes()[0].getRowStride();
                        int offset;
                        if (yRowStride == width) {
                            yBuffer.get(nv21, 0, ySize);
                            offset = ySize;
                        } else {
                            // position starts one stride below zero and grows before each copy, so
                            // rows are read from 0, stride, 2 * stride and so on. With width 640
                            // and stride 704, the second row is read from 704. Only width bytes of
                            // each row are kept, and the loop ends with offset equal to ySize.
                            long position = -yRowStride;
                            for (offset = 0; offset < ySize; offset += width) {
                                position += (long) yRowStride;
                                ((Buffer) yBuffer).position((int) position);
                                yBuffer.get(nv21, offset, width);
                            }
                        }
                        // The V plane's strides are used to index both chroma planes, in the fast
                        // check here and in the per-sample loop below.
                        int vRowStride = image.getPlanes()[2].getRowStride();
                        int vPixelStride = image.getPlanes()[2].getPixelStride();
                        boolean interleaved = false;
                        // The fast path needs V samples two bytes apart in unpadded rows, and U's
                        // first byte equal to V's second. That is the layout in which both buffers
                        // could be views of one interleaved V/U block.
                        if (vPixelStride == 2 && vRowStride == width && uBuffer.get(0) == vBuffer.get(1)) {
                            // probe whether the V and U planes share memory in NV21 order
                            byte saved = vBuffer.get(1);
                            // The probe writes the inverted byte into V at index 1 and checks
                            // whether U at index 0 changed with it. Only then do the buffers share
                            // memory, with the block already in NV21 order.
                            byte inverted = (byte) ~saved;
                            try {
                                vBuffer.put(1, inverted);
                                if (uBuffer.get(0) == inverted) {
                                    vBuffer.put(1, saved);
                                    ((Buffer) vBuffer).position(0);
                                    ((Buffer) uBuffer).position(0);
                                    // One V byte is copied first and then all of U from its start,
                                    // which fills the chroma area in V, U, V, U order from ySize
                                    // onward.
                                    vBuffer.get(nv21, ySize, 1);
                                    uBuffer.get(nv21, ySize + 1, uBuffer.remaining());
                                    interleaved = true;
                                }
                            } catch (ReadOnlyBufferException e) {
                                log.warn("ReadOnlyBufferException: {}", e.getMessage());
                            }
                            // If the probe wrote the byte but found no shared memory, the original
                            // byte is put back here. A read-only buffer throws before anything is
                            // written, so it is logged, left alone, and handled by the per-sample
                            // copy.
                            if (!interleaved && !vBuffer.isReadOnly()) {
                                vBuffer.put(1, saved);
                            }
                        }
                        if (!interleaved) {
                            // copy the chroma samples one by one as interleaved V/U
                            for (int row = 0; row < height / 2; row++) {
                                for (int col = 0; col < width / 2; col++) {
                                    int index = row * vRowStride + col * vPixelStride;
                                    nv21[offset++] = vBuffer.get(index);
                                    nv21[offset++] = uBuffer.get(index);
                                }
                            }
                        }
                        ByteBuffer nv21Buffer = ByteBuffer.wrap(nv21);
                        ((Buffer) nv21Buffer).rewind();
                        frame = new Pair<>(nv21Buffer, new Rect(0, 0, width, height));
                    } else {
                        log.warn("YUV_420_888 image is invalid. Width(" + width + ") or/are Height(" + height
                                + ") is/are invalid.");
                        frame = null;
                    }
                } else {
                    log.warn("YUV_420_888 image is invalid. Planes are invalid.");
                    frame = null;
                }
                if (frame != null) {
                    // frameLength is rebuilt from the Rect, so for the even sizes that reach here
                    // it equals the array length. The bytes are copied out before the check, and
                    // decoding runs only when the two lengths agree.
                    int remaining = frame.first.remaining();
                    int frameWidth = frame.second.width();
                    int frameLength = frame.second.height() * frameWidth * 3 / 2;
                    byte[] bArr3 = new byte[frameLength];
                    frame.first.get(bArr3);
                    if (frameLength == remaining) {
                        Result result;
                        try {
                            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
                            Vector<BarcodeFormat> formats = new Vector<>();
                            formats.add(BarcodeFormat.QR_CODE);
                            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
                            MultiFormatReader qrReader = new MultiFormatReader();
                            qrReader.setHints(hints);
                            Rect rect = new Rect(0, 0, qrCameraScanner.previewWidth, qrCameraScanner.previewHeight);
                            // The crop spans the whole preview. previewWidth and previewHeight
                            // equal this frame's size because a mismatch returned earlier. The
                            // source takes the first width * height bytes, the Y plane, as
                            // luminance.
                            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bArr3, qrCameraScanner.previewWidth, qrCameraScanner.previewHeight, rect.left, rect.top, rect.width(), rect.height(), false);
                            BinaryBitmap binaryImage = new BinaryBitmap(new HybridBinarizer(source));
                            result = null;
                            try {
                                // NotFoundException, the usual outcome for a frame without a code,
                                // is dropped silently. Any other decode failure is logged and
                                // leaves result null.
                                result = qrReader.decodeWithState(binaryImage);
                                if (result != null) {
                                    log.debug("detect qr code");
                                }
                            } catch (NotFoundException e) {
                                // no QR code in this frame
                            } catch (Exception e) {
                                log.warn("error: {}", e.getMessage());
                            } finally {
                                qrReader.reset();
                            }
                        } catch (Exception e) {
                            log.error("Exception: {}", e);
                            result = null;
                        }
                        if (result != null) {
                            QrCameraScanner.LOG.info("result data: {}", result.getText());
                            try {
                                // frameProcessed is set before the post, so frames arriving while
                                // the result is handled are closed at the check near the top.
                                qrCameraScanner.frameProcessed = true;
                                Handler handler = qrCameraScanner.callbackHandler;
                                // DispatchTask2 of kind 9 carries the Result to the scanner on
                                // callbackHandler. If posting fails, the error is only logged and
                                // frameProcessed stays true.
                                DispatchTask2 task = new DispatchTask2(9);
                                task.target = qrCameraScanner;
                                task.argument = result;
                                handler.post(task);
                            } catch (Exception e) {
                                QrCameraScanner.LOG.error("Exception: {}", e);
                            }
                        }
                    }
                }
                image.close();
                return;
            }
        }
    }
}
