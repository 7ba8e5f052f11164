/*
 * Draws focus overlays (framing frames, touch focus, focus areas, faces and tracked objects) over
 * the streaming image and routes touches to a focus touch listener. Overlay objects live in named
 * layers inside `obs`, guarded by `lock`, and `drawContent` walks the layers in insertion order,
 * so the first layer is drawn first and ends up underneath. Each update method rebuilds one layer
 * from camera data: it filters the entries, sorts them, wraps each in an overlay object, reverses
 * the list and replaces the layer. Each returns whether anything changed. The setters store a
 * colour or option for future objects and push it to the objects already present.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SizeF;
import android.widget.FrameLayout;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

import unnamed.AdvancedFocusItem;
import unnamed.FaceMetadata;
import unnamed.ComparableKey;
import unnamed.ComparatorDelegate;
import unnamed.RangeInfo;
import unnamed.StringUtils2;
import unnamed.FaceDetectionResult;
import unnamed.FaceObject;
import unnamed.FocusAreaObject;
import unnamed.FocusFilter;
import unnamed.FocusFrameInfo;
import unnamed.FocusItem;
import unnamed.ConfigHolder2;
import unnamed.FocusRectOverlay;
import unnamed.FocusState;
import unnamed.FocusTouchListener;
import unnamed.FramingCoordinate;
import unnamed.FramingFrameObject;
import unnamed.FramingOffsetFunction;
import unnamed.Logger3;
import unnamed.LoggerFactory;
import android.view.View;
import unnamed.FrameRect;
import unnamed.TouchFocusView;
import unnamed.TouchFunction;
import unnamed.TrackingObject;

public class MonitorDrawFocusFramingFrame extends MonitorDrawOverStreamingViewer {
    public static final Logger3 stLogger;
    public static final int NOT_FOCUSED_COLOR;
    public static final int SHADOW_COLOR;
    public static final int FOCUS_AREA_COLOR;
    public static final int FOCUS_AREA_SHADOW_COLOR;
    public static final int FOCUSED_COLOR;
    public static final int FOCUSED_SHADOW_COLOR;
    /**
     * Handed to the touch focus layer's object when the layers are created.
     */
    public final AdvancedFocusItem cameraSettings = new AdvancedFocusItem(this);
    /**
     * Guards `obs` in every method here that takes it, including drawing, clearing and the
     * setters.
     */
    public final Object lock = new Object();
    public final FocusTouchListener fftl = new FocusTouchListener(this);
    /**
     * This field and the next two are copied into each new framing object by `updateFraming` and
     * pushed to existing framing objects by their setters.
     */
    public int framingFrameColor;
    public int framingOuterOpacity;
    public boolean isPaintFramingFrameInnerBackgroundTwice;
    public MonitorScreenLayout layout;
    /**
     * Maps a layer name to its overlay objects. Because LinkedHashMap keeps the first insertion
     * position when a key is put again, replacing a layer never changes the draw order.
     */
    public LinkedHashMap<String, List<TrackingObject>> obs;
    /**
     * When this is `TouchFunction.FocusArea`, not-focused focus areas get the focus-area colour
     * pair instead of the not-focused pair.
     */
    public TouchFunction ta;
    /**
     * Colour for faces and tracked objects that are not in the focused state.
     */
    public int trackingFocusColor;
    public MonitorDrawFocusFramingFrame view;

    static {
        stLogger = LoggerFactory.getLogger(MonitorDrawFocusFramingFrame.class.getName());
        NOT_FOCUSED_COLOR = Color.argb(255, 177, 177, 177);
        SHADOW_COLOR = Color.argb(255, 0, 0, 0);
        FOCUS_AREA_COLOR = Color.argb(255, 255, 170, 0);
        FOCUS_AREA_SHADOW_COLOR = Color.argb(255, 0, 0, 0);
        FOCUSED_COLOR = Color.argb(255, 0, 255, 0);
        FOCUSED_SHADOW_COLOR = Color.argb(255, 0, 0, 0);
    }

    public MonitorDrawFocusFramingFrame(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initLayers(context);
    }

    public MonitorDrawFocusFramingFrame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayers(context);
    }

    // A FrameRect holds a center point and a size.
    public static RectF toRectF(FrameRect rectangle) {
        // Converts the centre and size to edges. For example, centre (100, 50) with width 40 and
        // height 20 gives left 80, right 120, top 40 and bottom 60, and odd sizes keep their half
        // pixels because the halves are floats.
        RectF rectF = new RectF();
        long centerX = rectangle.x;
        long centerY = rectangle.y;
        float x = centerX;
        float halfWidth = rectangle.width / 2.0f;
        rectF.left = x - halfWidth;
        rectF.right = x + halfWidth;
        float y = centerY;
        float halfHeight = rectangle.height / 2.0f;
        rectF.top = y - halfHeight;
        rectF.bottom = y + halfHeight;
        return rectF;
    }

    public final void clearStaleLayers() {
        // Records whether any object was cleared, so the view is invalidated only when its drawing
        // actually changes.
        boolean cleared = false;
        synchronized (this.lock) {
            for (Map.Entry<String, List<TrackingObject>> entry : this.obs.entrySet()) {
                for (TrackingObject trackingObject : entry.getValue()) {
                    // Clears every visible object in the FRAMING layer, and every visible object
                    // of nonzero type in the other layers, while hidden objects are skipped.
                    if ((trackingObject.getType() != 0 || Objects.equals(entry.getKey(), "FRAMING")) && !trackingObject.isHidden()) {
                        trackingObject.clear();
                        cleared = true;
                    }
                }
            }
        }
        if (cleared) {
            invalidate();
        }
    }

    public final void initLayers(Context context) {
        // A ViewGroup skips its own drawing by default, and this must be turned off for the
        // overlays to be painted.
        setWillNotDraw(false);
        this.view = this;
        synchronized (this.lock) {
            this.obs = new LinkedHashMap<>();
            // The insertion order sets the draw order: framing is drawn first and object tracking
            // last, on top.
            addLayer("FRAMING", new ArrayList(List.of(new FramingFrameObject(context))));
            addLayer("TOUCH_FOCUS", new ArrayList(List.of(new TouchFocusView(context, this.cameraSettings))));
            addLayer("FOCUS_AREA", new ArrayList(List.of(new FocusAreaObject(context))));
            addLayer("FACE", new ArrayList(List.of(new FaceObject(context))));
            addLayer("OBJECT_TRACKING", new ArrayList(List.of(new FocusRectOverlay(context))));
        }
        // Touches on the overlay go to the focus touch listener built with this view.
        setOnTouchListener(this.fftl);
    }

    /**
     * Rebuilds the FOCUS_AREA layer from the entries in `configCache.payload` that pass a type-0
     * filter for the given position and index. It returns false, leaving the layer unchanged, only
     * when nothing matched and the old layer was already empty.
     */
    public final boolean updateFocusAreas(ConfigHolder2 focusPosition, int index, RangeInfo configCache) {
        ArrayList objects = new ArrayList();
        Stream stream = ((ArrayList) configCache.payload).stream();
        FocusFilter focusFilter = new FocusFilter(0);
        focusFilter.position = focusPosition;
        focusFilter.index = index;
        // Keeps the writes of the filter's position and index ordered before the filter is handed
        // to the stream.
        VarHandle.storeStoreFence();
        for (FocusFrameInfo focusFrameInfo : (List<FocusFrameInfo>) (List) stream.filter(focusFilter).sorted(new ComparatorDelegate(11)).collect(Collectors.toList())) {
            int frameType = focusFrameInfo.frameType;
            int stateCode = focusFrameInfo.focusState;
            FocusAreaObject focusAreaObject = new FocusAreaObject(getContext());
            // The objects take their coordinate range from the cache's start and end, which the
            // frame regions are measured against.
            focusAreaObject.setRange(configCache.start, configCache.end);
            focusAreaObject.setRect(toRectF(focusFrameInfo.region));
            int classify = StringUtils2.ordinal(stateCode);
            FocusState focusState;
            // Only classifications 1 and 2 get a state and colours. Any other classification
            // leaves the state null and the object's own default colours.
            if (classify == 1) {
                focusState = FocusState.NotFocused;
                if (this.ta == TouchFunction.FocusArea) {
                    focusAreaObject.setColor(FOCUS_AREA_COLOR);
                    focusAreaObject.setBorderColor(FOCUS_AREA_SHADOW_COLOR);
                } else {
                    focusAreaObject.setColor(NOT_FOCUSED_COLOR);
                    focusAreaObject.setBorderColor(SHADOW_COLOR);
                }
            } else if (classify == 2) {
                focusState = FocusState.Focused;
                focusAreaObject.setColor(FOCUSED_COLOR);
                focusAreaObject.setBorderColor(FOCUSED_SHADOW_COLOR);
            } else {
                focusState = null;
            }
            synchronized (focusAreaObject.stateLock) {
                focusAreaObject.focusState = focusState;
            }
            // A frame type of 8 marks the area as emphasized, and all other types leave it as it
            // is.
            if (frameType == 8) {
                synchronized (focusAreaObject.emphasizedLock) {
                    focusAreaObject.isEmphasized = true;
                }
            }
            objects.add(focusAreaObject);
        }
        List<TrackingObject> list = this.obs.get("FOCUS_AREA");
        // An empty result still replaces a non-empty layer, so areas that vanished from the camera
        // data are removed and true is returned.
        if (objects.isEmpty() && (list == null || list.isEmpty())) {
            return false;
        }
        // The list is reversed after sorting, so the entry that sorts first is drawn last, on top
        // of the others.
        Collections.reverse(objects);
        this.obs.put("FOCUS_AREA", objects);
        return true;
    }

    /**
     * Rebuilds the FACE layer the same way, using a type-2 filter and its own comparator.
     */
    public final boolean updateFaces(ConfigHolder2 focusPosition, int index, RangeInfo configCache) {
        ArrayList objects = new ArrayList();
        Stream stream = ((ArrayList) configCache.payload).stream();
        FocusFilter focusFilter = new FocusFilter(2);
        focusFilter.position = focusPosition;
        focusFilter.index = index;
        VarHandle.storeStoreFence();
        for (FaceDetectionResult faceDetectionResult : (List<FaceDetectionResult>) (List) stream.filter(focusFilter).sorted(new ComparatorDelegate(12)).collect(Collectors.toList())) {
            int stateCode = faceDetectionResult.focusState;
            FaceObject faceObject = new FaceObject(getContext());
            faceObject.setRange(configCache.start, configCache.end);
            faceObject.setRect(toRectF(faceDetectionResult.bounds));
            FocusState focusState = null;
            int classify = StringUtils2.ordinal(stateCode);
            if (classify != 1) {
                if (classify == 2) {
                    focusState = FocusState.Focused;
                }
            } else {
                focusState = FocusState.NotFocused;
            }
            synchronized (faceObject.stateLock) {
                faceObject.focusState = focusState;
            }
            // Focused faces use the fixed focused colour; not-focused and unclassified faces use
            // the tracking colour.
            faceObject.setColor(focusState == FocusState.Focused ? FOCUSED_COLOR : this.trackingFocusColor);
            objects.add(faceObject);
        }
        List<TrackingObject> list = this.obs.get("FACE");
        if (objects.isEmpty() && (list == null || list.isEmpty())) {
            return false;
        }
        Collections.reverse(objects);
        this.obs.put("FACE", objects);
        return true;
    }

    /**
     * Rebuilds the FRAMING layer from `auxData.frames` with a type-1 filter. A null `auxData`
     * returns false without touching the layer.
     */
    public final boolean updateFraming(ConfigHolder2 focusPosition, int index, FaceMetadata auxData) {
        if (auxData == null) {
            return false;
        }
        ArrayList objects = new ArrayList();
        Stream stream = auxData.frames.stream();
        FocusFilter focusFilter = new FocusFilter(1);
        focusFilter.position = focusPosition;
        focusFilter.index = index;
        VarHandle.storeStoreFence();
        // Unlike the other layers, framing frames are not sorted, so after the reverse they are
        // drawn in the opposite of their source order.
        for (ComparableKey comparableKey : (List<ComparableKey>) (List) stream.filter(focusFilter).collect(Collectors.toList())) {
            FramingFrameObject framingFrameObject = new FramingFrameObject(getContext());
            // The coordinate range for framing comes from the metadata's x and y denominators
            // rather than from a cache range.
            framingFrameObject.setRange(auxData.xDenominator, auxData.yDenominator);
            framingFrameObject.setRect(toRectF(comparableKey.rect));
            framingFrameObject.setColor(this.framingFrameColor);
            framingFrameObject.setOuterOpacity(this.framingOuterOpacity);
            framingFrameObject.paintInnerTwice = this.isPaintFramingFrameInnerBackgroundTwice;
            objects.add(framingFrameObject);
        }
        List<TrackingObject> list = this.obs.get("FRAMING");
        if (objects.isEmpty() && (list == null || list.isEmpty())) {
            return false;
        }
        Collections.reverse(objects);
        this.obs.put("FRAMING", objects);
        return true;
    }

    /**
     * Rebuilds the OBJECT_TRACKING layer with a type-3 filter. Each surviving entry is mapped
     * through the offset function, which uses the same position and index, before sorting.
     */
    public final boolean updateObjectTracking(ConfigHolder2 focusPosition, int index, RangeInfo configCache) {
        ArrayList objects = new ArrayList();
        Stream stream = ((ArrayList) configCache.payload).stream();
        FocusFilter focusFilter = new FocusFilter(3);
        focusFilter.position = focusPosition;
        focusFilter.index = index;
        VarHandle.storeStoreFence();
        Stream filtered = stream.filter(focusFilter);
        FramingOffsetFunction offsetFunction = new FramingOffsetFunction();
        offsetFunction.settings = focusPosition;
        offsetFunction.mode = index;
        VarHandle.storeStoreFence();
        for (FocusItem focusItem : (List<FocusItem>) (List) filtered.map(offsetFunction).sorted(new ComparatorDelegate(13)).collect(Collectors.toList())) {
            int stateCode = focusItem.focusState;
            FocusRectOverlay focusRectOverlay = new FocusRectOverlay(getContext());
            focusRectOverlay.setRange(configCache.start, configCache.end);
            focusRectOverlay.setRect(toRectF(focusItem.payload));
            FocusState focusState = null;
            int classify = StringUtils2.ordinal(stateCode);
            if (classify != 1) {
                if (classify == 2) {
                    focusState = FocusState.Focused;
                }
            } else {
                focusState = FocusState.NotFocused;
            }
            synchronized (focusRectOverlay.stateLock) {
                focusRectOverlay.focusState = focusState;
            }
            // The colour is chosen the same way as for faces: the focused colour only in the
            // Focused state, otherwise the tracking colour.
            focusRectOverlay.setColor(focusState == FocusState.Focused ? FOCUSED_COLOR : this.trackingFocusColor);
            if (focusState == FocusState.Focused) {
                focusRectOverlay.setColor(FOCUSED_COLOR);
            } else {
                focusRectOverlay.setColor(this.trackingFocusColor);
            }
            objects.add(focusRectOverlay);
        }
        List<TrackingObject> list = this.obs.get("OBJECT_TRACKING");
        if (objects.isEmpty() && (list == null || list.isEmpty())) {
            return false;
        }
        Collections.reverse(objects);
        this.obs.put("OBJECT_TRACKING", objects);
        return true;
    }

    /**
     * Reports the first framing object's rectangle and base size as integers. It returns null when
     * there is no framing object or that object has no rectangle.
     */
    public FramingCoordinate getFramingCoordinate() {
        synchronized (this.lock) {
            List<TrackingObject> list = this.obs.get("FRAMING");
            if (list != null && !list.isEmpty()) {
                TrackingObject trackingObject = list.get(0);
                RectF rect = trackingObject.getRect();
                if (rect == null) {
                    return null;
                }
                SizeF size = trackingObject.getSize();
                FramingCoordinate framingCoordinate = new FramingCoordinate();
                // Casts truncate toward zero. For a rectangle from 80.0 to 120.7, the width is 40
                // and centerX 100.35 becomes 100.
                framingCoordinate.baseWidth = (int) size.getWidth();
                framingCoordinate.baseHeight = (int) size.getHeight();
                framingCoordinate.posX = (int) rect.centerX();
                framingCoordinate.posY = (int) rect.centerY();
                framingCoordinate.width = (int) rect.width();
                framingCoordinate.height = (int) rect.height();
                VarHandle.storeStoreFence();
                return framingCoordinate;
            }
            return null;
        }
    }

    /**
     * Stores the resolved colour for future framing objects and recolours existing ones. Only
     * entries under the FRAMING key are touched.
     */
    public void setFramingFrameColor(LineColor lineColor) {
        this.framingFrameColor = lineColor.getColor(getContext());
        synchronized (this.lock) {
            for (Map.Entry<String, List<TrackingObject>> entry : this.obs.entrySet()) {
                for (TrackingObject trackingObject : entry.getValue()) {
                    if (Objects.equals(entry.getKey(), "FRAMING")) {
                        trackingObject.setColor(this.framingFrameColor);
                    }
                }
            }
        }
    }

    public void setFramingFrameOuterBackgroundOpacity(int opacity) {
        this.framingOuterOpacity = opacity;
        synchronized (this.lock) {
            for (Map.Entry<String, List<TrackingObject>> entry : this.obs.entrySet()) {
                for (TrackingObject trackingObject : entry.getValue()) {
                    if (Objects.equals(entry.getKey(), "FRAMING")) {
                        trackingObject.setOuterOpacity(this.framingOuterOpacity);
                    }
                }
            }
        }
    }

    public void setIsPaintFramingFrameInnerBackgroundTwice(boolean twice) {
        this.isPaintFramingFrameInnerBackgroundTwice = twice;
        synchronized (this.lock) {
            for (Map.Entry<String, List<TrackingObject>> entry : this.obs.entrySet()) {
                for (TrackingObject trackingObject : entry.getValue()) {
                    if (Objects.equals(entry.getKey(), "FRAMING")) {
                        trackingObject.setPaintInnerTwice(this.isPaintFramingFrameInnerBackgroundTwice);
                    }
                }
            }
        }
    }

    /**
     * Recolours existing objects only when their type is nonzero with ordinal 1 and their state is
     * NotFocused; focused objects keep the focused colour.
     */
    public void setTrackingFocusColor(LineColor lineColor) {
        this.trackingFocusColor = lineColor.getColor(getContext());
        synchronized (this.lock) {
            Iterator<List<TrackingObject>> layers = this.obs.values().iterator();
            while (layers.hasNext()) {
                for (TrackingObject trackingObject : layers.next()) {
                    int type = trackingObject.getType();
                    FocusState focusState = trackingObject.getFocusState();
                    if (type != 0 && focusState != null && StringUtils2.ordinal(type) == 1 && focusState == FocusState.NotFocused) {
                        trackingObject.setColor(this.trackingFocusColor);
                    }
                }
            }
        }
    }

    @Override
    public final void drawContent(Canvas canvas, RectF rectF) {
        // Drawing holds the same lock as the updates that take it, so a draw never sees a layer
        // being cleared or recoloured.
        synchronized (this.lock) {
            Iterator<List<TrackingObject>> layers = this.obs.values().iterator();
            while (layers.hasNext()) {
                Iterator<TrackingObject> objects = layers.next().iterator();
                while (objects.hasNext()) {
                    // Every object draws against the current streaming view rectangle obtained
                    // here, not the `rectF` argument.
                    objects.next().draw(this, canvas, getStreamingViewRect());
                }
            }
        }
    }

    /**
     * Registers a layer and attaches every object's own View, if it has one, as a child sized to
     * fill the overlay. Callers must hold `lock`, as `initLayers` does.
     */
    public final void addLayer(String name, ArrayList<TrackingObject> objects) {
        this.obs.put(name, objects);
        Iterator<TrackingObject> it = objects.iterator();
        while (it.hasNext()) {
            View view = it.next().getView();
            if (view != null) {
                // -1 is MATCH_PARENT for both dimensions, and gravity 17 centres the view.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.gravity = 17;
                // Inserting at index 0 places each new view before the existing children, so later
                // layers' views sit beneath earlier ones.
                addView(view, 0, layoutParams);
            }
        }
    }
}
