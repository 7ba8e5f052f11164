/*
 * Runs a Camera2 preview for QR scanning inside an overlay popup. startCamera picks the first
 * back-facing camera and sizes the TextureView from its first SurfaceTexture output size. It then
 * posts a task carrying that id to the background handler and registers a display listener.
 * createCaptureRequest builds a preview request with autofocus mode 3, an optional crop from
 * applyZoom and AE region mode 2 when supportsAeRegion allows; createCaptureSession wraps surfaces
 * into a session whose callbacks go to sessionCallback. In the shown methods cameraDevice is
 * touched only under deviceLock and captureSession only under sessionLock. stopCamera tears all of
 * this down, and updatePreviewSurface and updateSurfaceTexture fit the preview to the layout and
 * display rotation.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class QrCameraScanner extends OverlayPopup {
    public static final Logger3 LOG;
    public PanelViews viewBinding;
    public VisibilityDelegate resultListener;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest captureRequest;
    /**
     * Set false by startCamera and true by stopCamera.
     */
    public boolean stopped;
    public Object sessionLock;
    public Handler callbackHandler;
    public Handler backgroundHandler;
    public Object deviceLock;
    public CaptureRequest.Builder requestBuilder;
    /**
     * Sensor crop produced by applyZoom; stays null until a centered crop is first computed.
     */
    public Rect cropRegion;
    /**
     * Last zoom chosen by applyZoom; 0 until then, so the first call always computes a zoom.
     */
    public float zoomLevel;
    /**
     * Reset to false by each startCamera.
     */
    public boolean frameProcessed;
    /**
     * previewWidth and previewHeight are set by startCamera from the chosen output size and by
     * updateSurfaceTexture, and read by createCaptureRequest to derive the requested zoom.
     */
    public int previewWidth;
    public int previewHeight;
    public DisplayManager displayManager;
    public DisplayChangeListener displayListener;
    public ImageReader imageReader;
    public CaptureSessionCallback sessionCallback;
    public CameraDevice.StateCallback deviceCallback;
    public static final String[] PERMISSIONS;

    static {
        LOG= LoggerFactory.getLogger(QrCameraScanner.class.getName());
        PERMISSIONS=new String[]{"android.permission.CAMERA"};
    }

    /**
     * Each element of surfaces must be a Surface, since each one is cast and wrapped in an
     * OutputConfiguration. If cameraDevice is null the call only logs and creates nothing; a
     * CameraAccessException is logged and rethrown to the caller.
     */
    public static void createCaptureSession(QrCameraScanner scanner, ArrayList surfaces, CaptureRequest.Builder builder) throws CameraAccessException {
        ArrayList<OutputConfiguration> outputs=new ArrayList<>();
        Iterator iterator=surfaces.iterator();
        while (iterator.hasNext()) {
            outputs.add(new OutputConfiguration((Surface)iterator.next()));
        }
        // The executor is given callbackHandler and passed to SessionConfiguration, which delivers
        // sessionCallback events through it.
        HandlerExecutor executor=new HandlerExecutor(1);
        executor.handler=scanner.callbackHandler;
        SessionConfiguration sessionConfiguration=new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputs, executor, scanner.sessionCallback);
        // builder.build() runs before the device check, so builder must be non-null even when
        // there is no device.
        sessionConfiguration.setSessionParameters(builder.build());
        try {
            // Holding deviceLock stops stopCamera from closing and nulling cameraDevice between
            // the null check and the call.
            synchronized (scanner.deviceLock) {
                if (scanner.cameraDevice!=null) {
                    scanner.cameraDevice.createCaptureSession(sessionConfiguration);
                } else {
                    LOG.debug("createCaptureSessionBySessionConfig. mCameraDevice is null");
                }
            }
        } catch (CameraAccessException E) {
            LOG.logException(E.getMessage(), E);
            throw E;
        }
    }

    /**
     * Returns without changes when there is no camera manager. Worked cases with a sensor maximum
     * of 10: a request of 5.0 gives zoomLevel 5.0, and 2.0 gives min(10, 4.2) = 4.2. With a
     * maximum of 3.0 both give 3.0. The maximum-zoom characteristic is unboxed directly, so it
     * must be present.
     */
    public final void applyZoom(String cameraId, float requestedZoom) {
        if (this.cameraManager==null) return;
        try {
            CameraCharacteristics cameraCharacteristics=this.cameraManager.getCameraCharacteristics(cameraId);
            Float maxZoom=cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            float maxValue=maxZoom;
            Float requestedValue=requestedZoom;
            LOG.logValues("changeZoomLevel: {}, max: {}", requestedValue, maxZoom);
            // Zoom to at least 4.2x, capped by the sensor's maximum; skipped when already at 4.2x.
            if (this.zoomLevel!=4.2f) {
                if (4.2f < requestedZoom) {
                    this.zoomLevel=Math.min(maxValue, requestedZoom);
                } else {
                    this.zoomLevel=Math.min(maxValue, 4.2f);
                }
                LOG.logValue("mCurrentZoomLevel: {}", this.zoomLevel);
                Rect rect=cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (rect!=null) {
                    // zoomLevel reaches 1.0 only when the sensor maximum is 1.0; an existing crop
                    // is then reset to the full active array in place, and with no crop yet it
                    // falls through to the centered computation, which at 1.0 spans about the
                    // whole array.
                    if (this.zoomLevel==1.0f && this.cropRegion!=null) {
                        this.cropRegion.set(rect);
                        return;
                    }
                    int centerX=rect.centerX();
                    int centerY=rect.centerY();
                    float zoom=this.zoomLevel;
                    // For a 4000x3000 active array starting at 0,0 with zoom 4.2: half width =
                    // 2000/4.2, cast to 476, and half height = 1500/4.2, cast to 357. This gives
                    // Rect(1524, 1143, 2476, 1857).
                    int halfWidth=(int)((rect.width()>>1)/zoom);
                    int halfHeight=(int)((rect.height()>>1)/zoom);
                    this.cropRegion=new Rect(centerX-halfWidth, centerY-halfHeight, centerX+halfWidth, centerY+halfHeight);
                }
            }
        } catch (CameraAccessException e) {
            // Only getCameraCharacteristics can throw here, and it runs before any state changes,
            // so a failure leaves zoomLevel and cropRegion as they were.
            e.printStackTrace();
            return;
        }
    }
    /**
     * True only when the characteristic read through CharacteristicKeys.aeRegionModes lists 2. A
     * missing key, an unknown camera id (IllegalArgumentException) or an access error all give
     * false, as does a missing camera manager.
     */
    public final boolean supportsAeRegion(String cameraId) {
        Logger3 logger=LOG;
        if (this.cameraManager==null) return false;
        try {
            CameraCharacteristics cameraCharacteristics=this.cameraManager.getCameraCharacteristics(cameraId);
            int[] modes=(int[])cameraCharacteristics.get(CharacteristicKeys.aeRegionModes);
            if (modes==null) {
                logger.debug("aeRegionMode is null");
                return false;
            }
            logger.debug("aeRegionMode is existed");
            for (int mode:modes) {
                if (2==mode) {
                    return true;
                }
            }
            return false;
        } catch (IllegalArgumentException e) {
            logger.warn(String.valueOf(e));
            return false;
        } catch (CameraAccessException e) {
            logger.error(String.valueOf(e));
            return false;
        }
    }

    /**
     * Builds a preview-template request under deviceLock, keeps its builder in requestBuilder and
     * returns null when there is no device. Each surface is handed to an AfRequestSetter that
     * holds the same builder.
     */
    public final CaptureRequest createCaptureRequest(ArrayList surfaces, boolean withZoom) throws CameraAccessException {
        CaptureRequest content;
        synchronized (this.deviceLock) {
            if (this.cameraDevice!=null) {
                this.requestBuilder=this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                AfRequestSetter targetSetter=new AfRequestSetter();
                targetSetter.builder=this.requestBuilder;
                surfaces.forEach(targetSetter);
                this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 3);
                if (withZoom) {
                    int largestSide=Math.max(this.previewWidth, this.previewHeight);
                    // Scales so the larger preview side maps to 4000: a 1920x1080 preview asks for
                    // 4000/1920 ≈ 2.08, which applyZoom raises to 4.2 or the sensor cap. A zero
                    // size asks for 0 instead of dividing by zero, with the same outcome.
                    applyZoom(this.cameraDevice.getId(), largestSide > 0 ? 4000.0f/largestSide : 0.0f);
                    // When applyZoom changes nothing (no manager, zoom already 4.2 or no active
                    // array), the crop set here is whatever an earlier call left, if any.
                    if (this.cropRegion!=null) {
                        this.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, this.cropRegion);
                    }
                }
                // Characteristics are read again for each request; code 2 goes on the request only
                // when the camera lists it.
                if (supportsAeRegion(this.cameraDevice.getId())) {
                    LOG.debug("set CaptureRequest AE Region Spot");
                    this.requestBuilder.set(CaptureKeys.aeRegionModeKey, 2);
                }
                content=this.requestBuilder.build();
            } else {
                LOG.debug("createCaptureRequest. mCameraDevice is null");
                content=null;
            }
        }
        return content;
    }

    /**
     * The scanner view is shown, and the display listener is registered even when no camera id is
     * found or an access error occurs.
     */
    public final void startCamera() {
        String next=null;
        LOG.info("start QR code scan");
        this.stopped=false;
        LOG.debug("startCamera");
        this.frameProcessed=false;
        PanelViews views=this.viewBinding;
        ((View)views.scannerView).setVisibility(View.VISIBLE);
        CameraManager cameraManager=this.cameraManager;
        LOG.debug("getCameraId");
        try {
            String[] cameraIdList=cameraManager.getCameraIdList();
            int length=cameraIdList.length;
            int index = 0;
            // Takes the first id whose lens faces back; with none, next stays null and no task is
            // posted.
            while (index < length) {
                String candidate=cameraIdList[index];
                if (cameraManager.getCameraCharacteristics(candidate).get(CameraCharacteristics.LENS_FACING).intValue()== CameraCharacteristics.LENS_FACING_BACK) {
                    next=candidate;
                    break;
                }
                index++;
            }
        } catch (CameraAccessException E) {
            LOG.error(String.valueOf(E));
            next=null;
        }
        try {
            if (next!=null) {
                CameraCharacteristics cameraCharacteristics=cameraManager.getCameraCharacteristics(next);
                StreamConfigurationMap streamConfigurationMap=cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Falls back to the current preview size when the stream map or its SurfaceTexture
                // size list is missing.
                Size[] outputSizesNew=streamConfigurationMap!=null ? streamConfigurationMap.getOutputSizes(SurfaceTexture.class) : new Size[]{new Size(this.previewWidth, this.previewHeight)};
                if (outputSizesNew==null) {
                    outputSizesNew=new Size[]{new Size(this.previewWidth, this.previewHeight)};
                }
                TextureView textureView=(TextureView)views.textureView;
                // Only the first listed size is used, with its sides swapped for the view:
                // 1920x1080 gives a view 1080 wide and 1920 high, and those become previewWidth
                // and previewHeight.
                Size size=outputSizesNew[0];
                Size size2=outputSizesNew[0];
                int iWidth=size2.getHeight();
                int iHeight=size.getWidth();
                textureView.getLayoutParams().width=iWidth;
                textureView.getLayoutParams().height=iHeight;
                this.previewWidth=iWidth;
                this.previewHeight=iHeight;
                textureView.setLayoutParams(textureView.getLayoutParams());
                LOG.logValue("camera support size: {}", Arrays.asList(outputSizesNew));
                DispatchTask2 openTask=new DispatchTask2(8);
                openTask.target=this;
                openTask.argument=next;
                // The camera id goes into a DispatchTask2 posted 50 ms later on backgroundHandler,
                // after the view resize has been requested.
                backgroundHandler.postDelayed(openTask, 50L);
            } else {
                LOG.debug("cameraId is null");
            }
        } catch (CameraAccessException E) {
            LOG.error(String.valueOf(E));
        }
        DisplayChangeListener listener = new DisplayChangeListener();
        listener.controller=this;
        this.displayListener = listener;
        // Each start creates and registers a new listener in displayListener, and stopCamera
        // unregisters only the one stored there.
        this.displayManager= (DisplayManager) this.parentLayout.getContext().getSystemService("display");
        this.displayManager.registerDisplayListener(this.displayListener, this.callbackHandler);
    }

    /**
     * Tears down in order: session, then device, then display listener. A failing stopRepeating is
     * logged and close still runs. Session and device are nulled, so a repeated stop skips them.
     */
    public final void stopCamera() {
        LOG.info("stop QR code scan");
        this.stopped=true;
        LOG.debug("stopCamera");
        synchronized (this.sessionLock) {
            if (this.captureSession!=null) {
                try {
                    this.captureSession.stopRepeating();
                } catch (CameraAccessException | IllegalStateException E) {
                    LOG.error(String.valueOf(E));
                }
                this.captureSession.close();
                this.captureSession=null;
            }
        }
        synchronized (this.deviceLock) {
            if (this.cameraDevice!=null) {
                this.cameraDevice.close();
                this.cameraDevice=null;
            }
        }
        if (this.displayManager!=null && this.displayListener!=null) {
            this.displayManager.unregisterDisplayListener(this.displayListener);
        }
    }

    /**
     * Fits a preview of width x height into the container, taking the container's longer side as
     * layoutWidth. A preview wider than high fills layoutWidth; otherwise it fills layoutHeight,
     * and the other side scales by the same ratio. Example: a 1080x2280 container counts as
     * 2280x1080, and a 1920x1080 preview scales by 2280/1920 = 1.1875 to 2280 x 1282.5.
     */
    public final void updatePreviewSurface(int width, int height, boolean updateSurface) {
        Integer widthValue=width;
        Integer heightValue=height;
        Logger3 logger3=LOG;
        logger3.logValues("updatePreviewSurface width: {}, height: {}", widthValue, heightValue);
        PanelViews views=this.viewBinding;
        int layoutWidth=((RelativeLayout) views.container).getWidth();
        int layoutHeight=((RelativeLayout) views.container).getHeight();
        if (layoutWidth < layoutHeight) {
            layoutWidth=((RelativeLayout) views.container).getHeight();
            layoutHeight=((RelativeLayout) views.container).getWidth();
        }
        float newLayoutWidth;
        float newLayoutHeight;
        float scalepreLayout;
        if (width > height) {
            newLayoutWidth=layoutWidth;
            scalepreLayout=newLayoutWidth/width;
            newLayoutHeight=height*scalepreLayout;
        } else {
            newLayoutHeight=layoutHeight;
            scalepreLayout=newLayoutHeight/height;
            newLayoutWidth=width*scalepreLayout;
        }
        logger3.debug("previewSurface width: " + width + ", height: " + height + ", layoutWidth: " + layoutWidth + ", layoutHeight: " + layoutHeight);
        logger3.debug("previewSurface ratio: " + scalepreLayout + ", newWidth: " + newLayoutWidth + ", newHeight: " + newLayoutHeight);
        int taskWidth, taskHeight, scaledWidth=(int) newLayoutWidth;
        // In portrait (orientation 1) the sides are swapped before posting, so the example posts
        // width 1282 and height 2280.
        if (this.parentLayout.getContext().getResources().getConfiguration().orientation==1) {
            taskWidth=(int) newLayoutHeight;
            taskHeight=scaledWidth;
        } else {
            taskWidth=scaledWidth;
            taskHeight=(int) newLayoutHeight;
        }
        Handler handler=this.callbackHandler;
        TextureResizeTask task = new TextureResizeTask();
        task.host=this;
        task.width=taskWidth;
        task.height=taskHeight;
        task.updateSurface=updateSurface;
        // The resize runs as a TextureResizeTask on callbackHandler, not on the calling thread.
        handler.post(task);
    }

    /**
     * Sets the texture's buffer size and a view transform that counter-rotates for the display
     * rotation. In portrait the buffer takes height x width.
     */
    public final void updateSurfaceTexture(SurfaceTexture surfaceTexture, int width, int height) {
        View parentView=this.parentLayout;
        int orientation=parentView.getContext().getResources().getConfiguration().orientation;
        int rotation=parentView.getContext().getDisplay().getRotation();
        Integer widthValue=Integer.valueOf(width);
        Integer heightValue=Integer.valueOf(height);
        String orientationName;
        if (orientation==1) {
            orientationName="PORTRAIT";
        } else {
            orientationName= (orientation==2 ? "LANDSCAPE" : "UNKNOWN");
        }
        String rotationName;
        if (rotation==0) {
            rotationName= "ROTATION_0";
        } else {
            rotationName= (rotation==1 ? "ROTATION_90" : (rotation==2 ? "ROTATION_180" : (rotation==3 ? "ROTATION_270" : "UNKNOWN")));
        }
        Object[] args={widthValue, heightValue, orientationName, rotationName};
        LOG.logArgs("updateSurfaceTexture: width={}, height={}, orientation={}, rotation={}", args);
        int bufferWidth;
        int bufferHeight;
        if (orientation==1) {
            bufferWidth=height;
            bufferHeight=width;
        } else {
            bufferWidth=width;
            bufferHeight=height;
        }
        surfaceTexture.setDefaultBufferSize(bufferWidth, bufferHeight);
        Matrix matrix=new Matrix();
        Point point=new Point(bufferWidth/2, bufferHeight/2);
        // Rotates opposite to the display about the buffer center: ROTATION_90 gets 270°,
        // ROTATION_180 gets 180° and ROTATION_270 gets 90°.
        if (rotation==1) {
            matrix.postRotate(270.0f, point.x, point.y);
        } else if (rotation==2) {
            matrix.postRotate(180.0f, point.x, point.y);
        } else if (rotation==3) {
            matrix.postRotate(90.0f, point.x, point.y);
        }
        // At 90° or 270° the axes swap, so x scales by w/h and y by h/w; a 1920x1080 buffer scales
        // x by about 1.78 and y by 0.5625.
        if (rotation==1 || rotation==3) {
            float scaledWidth=bufferWidth;
            float scaledHeight=bufferHeight;
            matrix.postScale(scaledWidth/scaledHeight, scaledHeight/scaledWidth, point.x, point.y);
        }
        PanelViews views=this.viewBinding;
        ((TextureView)views.textureView).setTransform(matrix);
        // Stores the given width and height unswapped, even when the buffer size was swapped for
        // portrait.
        this.previewWidth=width;
        this.previewHeight=height;
    }

    /**
     * Only forwards layout, host and size to OverlayPopup. The locks, handlers and cameraManager
     * get no values here, so they must be assigned before startCamera or stopCamera run.
     */
    public QrCameraScanner(FrameLayout layout, BaseDeviceFragment host, int width, int height) {
        super(layout, host, width, height);
    }
}
