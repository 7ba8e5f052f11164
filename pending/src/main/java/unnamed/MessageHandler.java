/*
 * Handles Android Handler messages in one of five roles, chosen by the type given at construction.
 * Type 0 drives a ChannelState. Type 1 passes decode results and result points from a BarcodeView
 * to its listener. Type 2 computes a CameraPreview's framing rectangles and forwards camera
 * events. Type 3 decodes camera frames for a DecodeWorker and posts the outcome. Any other type
 * releases or times out service connections held by a ConnectionSupervisor. Type 3 posts messages
 * with the same what codes that type 1 reads.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageHandler implements Handler.Callback
{
    /**
     * Selects the role used by handleMessage and never changes after construction.
     */
    public final int type;
    /**
     * Object the role acts on. Each case casts it unchecked, so a target of the wrong class throws
     * ClassCastException on the first message.
     */
    public Object target;

    public MessageHandler(int i)
    {
        this.type = i;
    }

    public MessageHandler(CameraPreview camerapreview, int i)
    {
        this.type = i;
        this.target = camerapreview;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        int type = this.type;
        // Locals declared before the switch serve single cases. result and i belong to the decoder
        // case, where i is the starting column of the 270-degree rotation. name and z belong to
        // the connection case.
        AttributeHolder result = null;
        int i = 0;
        ComponentName name = null;
        boolean z = true;
        switch (type)
        {
            // ChannelState message
            case 0:
            {
                int what = message.what;
                ChannelState channel = (ChannelState) this.target;
                boolean z1 = false;
                // Only what 1 is handled: the channel runs process and the message counts as
                // consumed. Any other code returns false, so the Handler's own handleMessage gets
                // it.
                if (what == 1)
                {
                    channel.process();
                    z1 = true;
                }
                return z1;
            }
            // BarcodeView internal message
            case 1:
            {
                BarcodeView barcodeView = (BarcodeView) this.target;
                int msg = message.what;
                // A decode result reaches the scan controller only when M is set and L is not 1.
                // Its text is parsed into a fresh QrCodeData and shown in the capture dialog, then
                // scanning is turned off.
                if (msg == 2131298362)
                {
                    DecodeOutcome obj = (DecodeOutcome) message.obj;
                    if (obj != null)
                    {
                        TaggedHolder callback = barcodeView.M;
                        if (callback != null && barcodeView.L != 1)
                        {
                            QrScanController controller = (QrScanController) ((MultiRoleHandler) callback.first).target;
                            QrCodeDialogView dialogView = controller.captureHelper.dialogView;
                            QrCodeDecoder decoder = new QrCodeDecoder();
                            decoder.data = new QrCodeData();
                            dialogView.showResult(decoder.parseQrCode(obj.result.text), decoder.data);
                            controller.setScanning(false);

                            // When L is 2, L is set to 1 and M cleared after the first delivered
                            // result, so the check above drops every later result and point list.
                            if (barcodeView.L == 2)
                            {
                                barcodeView.L = 1;
                                barcodeView.M = null;
                                barcodeView.l();
                            }
                        }
                    }
                }
                else if (msg != 2131298361)
                {
                   if (msg != 2131298363)
                   {
                       return false;
                   }
                   List obj = (List) message.obj;
                   TaggedHolder callback = barcodeView.M;

                   if (callback != null && barcodeView.L != 1)
                   {
                       for (FloatPoint point : (List<FloatPoint>) obj)
                       {
                           ViewfinderView viewfinder = ((DecoratedBarcodeView) callback.second).l;
                           // Points are added only while the viewfinder list q holds fewer than
                           // 20. For example, a list of 30 points arriving at an empty q adds just
                           // the first 20.
                           if (viewfinder.q.size() < 20)
                           {
                               viewfinder.q.add(point);
                           }
                       }
                   }
                }

                return true;
            }
            case 2:
            {
                CameraPreview preview = (CameraPreview) this.target;
                PreviewStateListener listener = preview.J;
                int msg = message.what;
                // A new preview size is stored in x. The framing rectangles are then rebuilt only
                // when the container size w, this size and the DisplaySetup u are all present.
                if (msg == 2131298365)
                {
                    PixelSize obj = (PixelSize) message.obj;
                    preview.x = obj;
                    PixelSize container = preview.w;
                    if (container != null)
                    {
                        if (obj != null)
                        {
                            DisplaySetup setup = preview.u;
                            if (setup != null)
                            {
                                int previewWidth = obj.width;
                                int previewHeight = obj.height;
                                int containerWidth = container.width;
                                int containerHeight = container.height;

                                Rect rect = ((RectScorer) setup.strategy).getBounds(obj, (PixelSize) setup.viewSize);

                                // y is replaced only by a non-empty rectangle from getBounds.
                                // Otherwise the old framing stays and just a relayout is
                                // requested, still returning true.
                                if (rect.width() > 0 && rect.height() > 0)
                                {
                                    preview.y = rect;
                                    Rect rect1 = new Rect(0, 0, containerWidth, containerHeight);
                                    Rect y = preview.y;
                                    Rect rect2 = new Rect(rect1);
                                    // The frame area is the part of y inside the container. For
                                    // example, a 1080x1920 container with y at
                                    // (0,-240)-(1080,2160) gives (0,0)-(1080,1920).
                                    rect2.intersect(y);

                                    if (preview.C != null)
                                    {
                                        // With a fixed frame size C, the frame is centred at that
                                        // size. The inset is clamped at 0, so a C larger than the
                                        // area leaves the area as is.
                                        int d2 = Math.max(0, (rect2.width() - preview.C.width) / 2);
                                        int d = Math.max(0, (rect2.height() - preview.C.height) / 2);
                                        rect2.inset(d2, d);
                                    }
                                    else
                                    {
                                        // Otherwise D times the shorter side is taken off every
                                        // edge, and a result taller than wide is trimmed top and
                                        // bottom to a square. For example, 1080x1920 with D 0.1
                                        // insets 108 to 864x1704, then 420 more from top and
                                        // bottom gives 864x864.
                                        int i1 = (int) Math.min(rect2.width() * preview.D, rect2.height() * preview.D);
                                        rect2.inset(i1, i1);

                                        if (rect2.height() > rect2.width())
                                        {
                                            int d = (rect2.height() - rect2.width()) / 2;
                                            rect2.inset(0, d);
                                        }
                                    }

                                    preview.A = rect2;
                                    Rect rect3 = preview.A;
                                    Rect rect4 = new Rect(rect3);
                                    Rect y1 = preview.y;
                                    // B is the frame in preview pixels: the frame is shifted by
                                    // y's origin, then scaled by preview size over y's size,
                                    // multiplying before dividing. For example, left 108 in a
                                    // 1080-wide y with a 1920-wide preview gives 108*1920/1080 =
                                    // 192.
                                    rect4.offset(-y1.left, -y1.top);

                                    int i1 = rect4.left * previewWidth / preview.y.width();
                                    int i2 = rect4.top * previewHeight / preview.y.height();
                                    int i3 = rect4.right * previewWidth / preview.y.width();
                                    int i4 = rect4.bottom * previewHeight / preview.y.height();

                                    preview.B = new Rect(i1, i2, i3, i4);

                                    // A frame that truncates to zero preview pixels clears both A
                                    // and B instead of notifying the listener.
                                    if (preview.B.width() > 0 && preview.B.height() > 0)
                                    {
                                        listener.onPreviewSized();
                                    }
                                    else
                                    {
                                        preview.B = null;
                                        preview.A = null;
                                        Log.w("CameraPreview", "Preview frame is too small");
                                    }
                                }

                                preview.requestLayout();
                                preview.h();
                                return true;
                            }
                        }

                        // Reached when the preview size is null or u is unset. All three framing
                        // rectangles are cleared and false is returned.
                        preview.B = null;
                        preview.A = null;
                        preview.y = null;
                        DebugLog.error("containerSize or previewSize is not set yet");
                        return false;
                    }
                    // With no container size yet, the preview size is only stored and the message
                    // counts as handled.
                    return z;
                }
                else if (msg == 2131298359)
                {
                    Exception obj = (Exception) message.obj;

                    // A camera error goes to the listener only when k is non-null, after d() runs.
                    if (preview.k != null)
                    {
                        preview.d();
                        listener.onCameraError(obj);
                    }
                }
                else if (msg == 2131298358)
                {
                    listener.onCameraClosed();
                }
                // Error and closed messages, and any code not listed, return false.
                return false;
            }
            // decoder message
            case 3:
            {
                DecodeWorker worker = (DecodeWorker) this.target;
                int what = message.what;
                // A camera frame is rotated and cropped, then decoded. The outcome and the result
                // points are posted to resultHandler, and the next frame is requested.
                if (what == 2131298360)
                {
                    ImageFrame obj = (ImageFrame) message.obj;
                    Handler offFrameProcessCallback = worker.resultHandler;

                    long currentTimeMillis = System.currentTimeMillis();
                    // The worker's crop rectangle is stamped onto the frame. With no crop set,
                    // nothing is decoded and a no-result message is posted.
                    Rect rect = obj.crop = worker.cropRect;
                    RawImage image = obj.image;
                    int imageWidth = image.width;
                    CroppedImage cropped;
                    if (rect == null)
                    {
                        cropped = null;
                    }
                    else
                    {
                        int rotation = obj.rotation;
                        byte[] pixels = image.data;
                        int imageHeight = image.height;
                        // Rotations of 90 and 270 swap width and height, 180 reverses the buffer,
                        // and any other value keeps the image unchanged.
                        if (rotation != 90)
                        {
                            if (rotation != 180)
                            {
                                if (rotation == 270)
                                {
                                    // For 270, columns are read left to right, each from the
                                    // bottom row up, filling the output from its end. A 2x3 image
                                    // with rows ab, cd, ef becomes 3x2 with rows bdf, ace.
                                    int i1 = imageWidth * imageHeight;
                                    byte[] bs = new byte[i1];

                                    int i2 = i1 - 1;
                                    for (; i < imageWidth; i++)
                                    {
                                        for (int i3 = imageHeight - 1; i3 >= 0; i3--)
                                        {
                                            bs[i2] = pixels[i3 * imageWidth + i];
                                            i2--;
                                        }
                                    }
                                    image = new RawImage(bs, imageHeight, imageWidth);
                                }
                            }
                            else
                            {
                                // For 180, the whole buffer is reversed with the same size, so
                                // rows ab, cd, ef become fe, dc, ba.
                                int i1 = imageWidth * imageHeight;
                                byte[] bs = new byte[i1];

                                int i2 = i1 - 1;
                                for (int i3 = 0; i3 < i1; i3++)
                                {
                                    bs[i2] = pixels[i3];
                                    i2--;
                                }
                                image = new RawImage(bs, imageWidth, imageHeight);
                            }
                        }
                        else
                        {
                            // For 90, columns are read left to right, each from the bottom row up,
                            // filling the output from its start. Rows ab, cd, ef become eca, fdb.
                            byte[] bs = new byte[imageWidth * imageHeight];
                            int i1 = 0;
                            for (int i2 = 0; i2 < imageWidth; i2++)
                            {
                                for (int i3 = imageHeight - 1; i3 >= 0; i3--)
                                {
                                    bs[i1] = pixels[i3 * imageWidth + i2];
                                    i1++;
                                }
                            }
                            image = new RawImage(bs, imageHeight, imageWidth);
                        }

                        // The crop is taken in rotated coordinates, using the rotated width as the
                        // row stride. A crop that does not fit inside the rotated image makes
                        // arraycopy throw.
                        Rect cropRect = obj.crop;
                        byte[] data = image.data;
                        int width = cropRect.width();
                        int height = cropRect.height();
                        int top = cropRect.top;

                        byte[] bs = new byte[width * height];
                        int rowStride = image.width;
                        // Offset of the crop's top-left pixel. For example, top 10 and left 20 in
                        // a 640-wide image start at 10*640+20 = 6420.
                        int i1 = top * rowStride + cropRect.left;

                        for (int i2 = 0; i2 < height; i2++)
                        {
                            System.arraycopy(data, i1, bs, i2 * width, width);
                            i1 += rowStride;
                        }
                        cropped = new CroppedImage(bs, width, height, 0, 0, width, height);
                    }

                    if (cropped != null)
                    {
                        ListenerList d = worker.decoder;
                        d.getClass();

                        TaggedHolder source = new TaggedHolder(15, new ResourceHolder(cropped));

                        CodeReader reader = d.owner;
                        // items is emptied before decoding and read after it, so whatever it holds
                        // afterwards belongs to this frame.
                        d.items.clear();

                        // Any decode exception is swallowed and leaves result null, which is
                        // posted as no result. The reader is reset afterwards in every case.
                        try
                        {
                            if (reader != null)
                            {
                                // A reader with no readers yet is configured with null options
                                // before its first decode.
                                if (reader.readers == null)
                                {
                                    reader.configure(null);
                                }
                                AttributeHolder r1 = reader.decode(source);
                                result = r1;
                            }
                            else
                            {
                                reader.configure(null);
                                AttributeHolder r1 = reader.decode(source);
                                result = r1;
                            }
                        }
                        catch (Exception ignored)
                        {
                        }
                        finally
                        {
                            if (reader != null)
                            {
                                reader.reset();
                            }
                        }
                    }

                    if (result != null)
                    {
                        Log.d("cj0", "Found barcode in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");

                        if (offFrameProcessCallback != null)
                        {
                            DecodeOutcome outcome = new DecodeOutcome();
                            outcome.result = result;
                            // The DecodeOutcome travels under code 2131298362, the code the
                            // BarcodeView case reads. Code 2131298361 marks a frame with no
                            // result.
                            Message message1 = Message.obtain(offFrameProcessCallback, 2131298362, outcome);
                            message1.setData(new Bundle());
                            message1.sendToTarget();
                        }
                    }
                    else if (offFrameProcessCallback != null)
                    {
                        Message.obtain(offFrameProcessCallback, 2131298361).sendToTarget();
                    }

                    // Nothing is posted without a resultHandler, but a new frame is still
                    // requested.
                    if (offFrameProcessCallback != null)
                    {
                        ListenerList d = worker.decoder;
                        d.getClass();
                        ArrayList items = d.items;
                        ArrayList list = new ArrayList(items);
                        int size = list.size();
                        List list1 = new ArrayList(size);

                        for (Object o : list)
                        {
                            FloatPoint point = (FloatPoint) o;

                            // Points are moved from crop coordinates into the image by adding the
                            // crop's left and top. On mirrored frames, x is flipped against the
                            // unrotated imageWidth. For example, x 30 in a crop at left 100 of a
                            // 640-wide image becomes 640-130 = 510.
                            float f = point.x * 1.0F + rect.left;
                            float f1 = point.y * 1.0F + rect.top;

                            if (obj.mirrored)
                            {
                                f = imageWidth - f;
                            }

                            list1.add(new FloatPoint(f, f1));
                        }

                        Message.obtain(offFrameProcessCallback, 2131298363, list1).sendToTarget();
                    }

                    // A frame is requested after every processed frame, and also on code
                    // 2131298364.
                    worker.requestFrame();

                }
                else if (what == 2131298364)
                {
                    worker.requestFrame();
                }

                // The decoder role returns true for every message, including codes it ignores.
                return true;
            }

            default:
            {
                int what = message.what;

                // Code 0 releases a connection that has no clients, code 1 handles a bind timeout,
                // and other codes return false.
                if (what != 0)
                {
                    if (what != 1)
                    {
                        z = false;
                    }
                    else
                    {
                        HashMap connections;
                        connections = ((ConnectionSupervisor) this.target).connections;

                        // The supervisor's connections map is the lock in both branches, so
                        // lookups and state changes here do not interleave with other code that
                        // locks the same map.
                        synchronized (connections)
                        {
                            ConnectionKey obj = (ConnectionKey) message.obj;
                            ServiceConnectionRecord record = (ServiceConnectionRecord) ((ConnectionSupervisor) this.target).connections.get(obj);
                            // Only a record still in state 3 counts as timed out. It is logged and
                            // then treated as disconnected.
                            if (record != null && record.state == 3)
                            {
                                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(obj)), new Exception());
                                ComponentName f = record.componentName;
                                // The record's component name is used when it is set. Otherwise a
                                // ComponentName is built from the key's package name with the
                                // class name unknown; that path throws if the package name is
                                // null.
                                if (f == null)
                                {
                                    obj.getClass();
                                }
                                else
                                {
                                    name = f;
                                }

                                if (name == null)
                                {
                                    String packageName = obj.packageName;
                                    UtilityHelpers.checkNotNull(packageName);
                                    name = new ComponentName(packageName, "unknown");
                                }

                                record.onServiceDisconnected(name);
                            }
                        }
                    }

                }
                else
                {
                    synchronized (((ConnectionSupervisor) this.target).connections)
                    {
                        ConnectionKey obj = (ConnectionKey) message.obj;
                        ServiceConnectionRecord record = (ServiceConnectionRecord) ((ConnectionSupervisor) this.target).connections.get(obj);

                        // A record is dropped only when it has no clients. If it is still bound,
                        // its pending timeout message for the key is removed first, then it is
                        // unbound and marked state 2.
                        if (record != null && record.clients.isEmpty())
                        {
                            if (record.bound)
                            {
                                ConnectionKey key = record.key;
                                record.supervisor.handler.removeMessages(1, key);
                                ConnectionSupervisor supervisor = record.supervisor;
                                supervisor.tracker.unbindService(supervisor.appContext, record);
                                record.bound = false;
                                record.state = 2;
                            }

                            ((ConnectionSupervisor) this.target).connections.remove(obj);
                        }
                    }
                }
                return z;
            }
        }
    }
}
