/*
 * Bundles several unrelated helpers in one class whose three untyped fields, context, primary and
 * secondary, hold different types depending on how the instance was built. Each method casts them
 * to what its own role expects, so calling it on a holder prepared for another role fails at a
 * cast. The roles cover attribute and font reading, a startup registry that builds components
 * after their dependencies, reflective calls, slider and constraint layout work, a ZIP
 * central-directory parser, a MediaCodec adapter, a timed sample writer and a device-description
 * request. The ZIP path keeps its growing model in primary and its reusable byte buffers in
 * secondary and context, so readEndOfCentralDirectory must run inside readZipFile after the model
 * is stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.invoke.VarHandle;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeviceTabType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorSliderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlTextButtonParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide.SubscriptionGuideLayout;

import org.xmlpull.v1.XmlPullParserException;

// The rest of ComponentHolder: the roles on classes that are not in the build (attribute reader,
// startup registry, reflective method lookup, view and slider binding, zip reader, constraint
// measuring, codec adapter, device description, browser tab). The job list role and the side
// panel holder stand in ComponentHolder.java.
final class ComponentHolder implements CodecAdapter, DeviceInfoCallback, InteractionCallback, SectionReader {

    /**
     * Process-wide holder built by getInstance; volatile so a thread that sees it non-null also
     * sees the fields written before it was published.
     */
    public static volatile ComponentHolder instance;
    /**
     * Monitor for the second, locked null check in getInstance, so only one holder is created even
     * when several threads race on the first call.
     */
    public static final Object lock = new Object();
    public static final Header primaryTimeout = new Header(2, -9223372036854775807L);
    public static final Header secondaryTimeout = new Header(3, -9223372036854775807L);

    /**
     * Role-dependent slot: a Context for attribute and startup use, the parameter Class array for
     * method lookup, a byte buffer for the end-record offset in ZIP reading, the output for the
     * sample writer, or a pre-API-21 output buffer array for the codec.
     */
    public Object context;
    /**
     * Role-dependent slot: the TypedArray, the startup value map, the expected return type, the
     * ZIP model, the MediaCodec or the MediaFormat2 the sample writer sends, among others.
     */
    public Object primary;
    /**
     * Role-dependent slot: the registered class set, a reusable TypedValue for fonts, the method
     * name, the ZIP SelectionRequest with its buffers, or the timestamp adjuster.
     */
    public Object secondary;

    /**
     * Attribute-reader form: the TypedArray must be handed back with recycleAttributes once every
     * getter call is done, since the platform pools these arrays.
     */
    public ComponentHolder(Context context, TypedArray attributes) {
        this.context = context;
        this.primary = attributes;
    }

    /**
     * Method-lookup form; returnType may be null, which findMethod takes as accepting any return
     * type, and parameterTypes must be a Class array because findMethod casts context to one.
     */
    public ComponentHolder(GenericDeclaration returnType, Object methodName, Object parameterTypes) {
        primary = returnType;
        secondary = methodName;
        context = parameterTypes;
    }

    /**
     * Kind 23 prepares primary with a format whose MIME type is normalized from name, the value
     * init and updateTimestamp later cast to MediaFormat2; every other kind prepares primary as a
     * single-thread executor.
     */
    public ComponentHolder(String name, int kind) {
        switch (kind) {
            case 23:
                {
                    MediaEntryBuilder builder = new MediaEntryBuilder();
                    builder.mimeType = MimeTypeUtil.normalize(name);
                    primary = builder.build();
                    return;
                }
            default:
                {
                    // Each thread the factory makes is named from this prefix plus name, e.g. name
                    // "clip" gives "ExoPlayer:Loader:clip".
                    String threadName = "ExoPlayer:Loader:".concat(name);
                    NamedThreadFactory factory = new NamedThreadFactory(1);
                    factory.threadName = threadName;
                    // Orders the factory's name write before the executor, and through it other
                    // threads, can first see the factory.
                    VarHandle.storeStoreFence();
                    primary = Executors.newSingleThreadExecutor(factory);
                    return;
                }
        }
    }

    /**
     * Bare form used by getInstance and by callers that fill the slots directly; every slot starts
     * null.
     */
    public ComponentHolder() {}

    /**
     * Double-checked lazy creation: the unlocked check keeps later calls lock-free, and the locked
     * one stops two racing first calls from each building a holder. Only the first call's context
     * is used, reduced to the application context, which outlives any single activity; later
     * context arguments are ignored.
     */
    public static ComponentHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ComponentHolder holder = new ComponentHolder();
                    holder.context = context.getApplicationContext();
                    // secondary collects registered component classes and primary maps each built
                    // class to its value; registerClasses and getOrCreate cast to exactly these
                    // types.
                    holder.secondary = new HashSet<>();
                    holder.primary = new HashMap<>();
                    // All field writes are ordered before instance is set, so a lock-free reader
                    // never sees a holder with null collections.
                    VarHandle.storeStoreFence();
                    instance = holder;
                }
            }
        }
        return instance;
    }

    /**
     * Passes flag as the default style attribute and 0 as the default style resource; the returned
     * holder owns the TypedArray and must be recycled.
     */
    public static ComponentHolder obtainAttributes(Context context, AttributeSet attributeSet, int[] src, int flag) {
        return new ComponentHolder(context, context.obtainStyledAttributes(attributeSet, src, flag, 0));
    }

    /**
     * A DelegatingRandomAccessFile is positioned through its delegate field rather than through
     * its own seek; any other file is seeked directly.
     */
    public static void seekFile(RandomAccessFile randomAccessFile, long seekPosition) throws IOException {
        if (randomAccessFile instanceof DelegatingRandomAccessFile) {
            ((DelegatingRandomAccessFile) randomAccessFile).delegate.seek(seekPosition);
            return;
        }
        randomAccessFile.seek(seekPosition);
    }

    /**
     * Scans a metadata bundle for keys whose string value equals the app string read below, loads
     * each such key as a class and keeps it only if it implements StartupComponent, then builds
     * every registered class. A null bundle does nothing, and a matching key naming no class ends
     * the call with an InitializationException. Classes registered by earlier calls are walked
     * again, and getOrCreate just returns their cached values.
     */
    public void registerClasses(Bundle bundle) {
        HashSet classes = (HashSet) this.secondary;
        // The value each startup key must carry is taken from the app's string resources rather
        // than written in code.
        String entryPattern = ((Context) this.context).getString(2131689525);
        if (bundle != null) {
            try {
                HashSet pendingInit = new HashSet<>();
                for (String key : bundle.keySet()) {
                    // getString with a null default skips keys whose values are absent or not
                    // strings without throwing.
                    if (entryPattern.equals(bundle.getString(key, null))) {
                        Class<StartupComponent> componentType = StartupComponent.class;
                        Class candidate = Class.forName(key);
                        if (componentType.isAssignableFrom(candidate)) {
                            classes.add(candidate);
                        }
                    }
                }
                // One cycle-tracking set is shared across the whole pass; getOrCreate removes each
                // class from it once built, so only classes still under construction remain in it.
                for (Class cls : (HashSet<Class>) classes) {
                    getOrCreate(cls, pendingInit);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Returns the cached value for cls or builds it: the class's no-argument constructor yields a
     * StartupComponent, its dependencies are built first, then create receives the stored Context
     * and the value is cached. set holds classes being built on the current path, and meeting one
     * again is a cycle. Example: A depends on B and B on A; building A adds A, building B adds B,
     * B then asks for A, finds it in set and throws IllegalStateException, which B's catch wraps
     * in an InitializationException and A's catch wraps again.
     */
    public Object getOrCreate(Class cls, HashSet set) {
        HashMap existingValues = (HashMap) this.primary;
        boolean tracing = UtilityHelpers.isTraceEnabled();
        Object value;
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // This check sits outside the inner try, so at the top level the IllegalStateException
            // escapes unwrapped, while in a nested call it reaches the caller's catch.
            if (set.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!existingValues.containsKey(cls)) {
                set.add(cls);
                try {
                    StartupComponent creator = (StartupComponent) cls.getDeclaredConstructor().newInstance();
                    List dependencies = creator.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            // Dependencies already cached are skipped here; uncached ones are
                            // built recursively with the same set.
                            if (!existingValues.containsKey(dependency)) {
                                getOrCreate(dependency, set);
                            }
                        }
                    }
                    value = creator.create((Context) this.context);
                    // cls leaves the in-progress set only after create succeeds; a failure skips
                    // this removal and the put, so nothing is cached for it.
                    set.remove(cls);
                    existingValues.put(cls, value);
                } catch (Throwable th) {
                    throw new InitializationException(th);
                }
            } else {
                value = existingValues.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return value;
    }

    /**
     * Prefers the color list loaded through AppSettings for a referenced resource. When the
     * attribute is absent, holds an inline value (resource id 0), or the loader returns null, it
     * falls back to the TypedArray's own color list.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) primary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colors = AppSettings.loadColorStateList((Context) context, resourceId);
                if (colors != null) {
                    return colors;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * A referenced drawable is loaded through ir1.y with the stored Context; absent attributes or
     * inline values fall back to the TypedArray's getDrawable.
     */
    public Drawable getDrawableCompat(int index) {
        TypedArray typedArray = (TypedArray) primary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return ir1.y((Context) context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns null unless the attribute references a resource. The lookup runs while holding the
     * monitor of the DrawableManager returned by get(), so concurrent callers take turns on its
     * resourceManager.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) primary).hasValue(index)) {
            int resourceId = ((TypedArray) primary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context ctx = (Context) this.context;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(ctx, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Resolves a font attribute, reporting the outcome both by return value and through clock. An
     * id of 0 or a restricted context returns null with no callback, and a non-res path calls
     * onFontFailed and returns null. A cached Typeface is reported and returned, while an XML font
     * family goes to TypefaceBuilder.createFromFamily, which receives clock and supplies the
     * return value. Any other file is loaded directly and reported as retrieved or failed, and
     * parse or read errors are logged, reported as failed and yield null.
     */
    public Typeface loadFont(int index, int style, Clock clock) {
        int resourceId = ((TypedArray) this.primary).getResourceId(index, 0);
        Typeface typeface = null;
        if (resourceId != 0) {
            // secondary is reused as a scratch TypedValue across calls, so loadFont suits only
            // holders whose secondary is null or already a TypedValue.
            if (this.secondary == null) {
                this.secondary = new TypedValue();
            }
            Context ctx = (Context) this.context;
            TypedValue value = (TypedValue) this.secondary;
            if (!ctx.isRestricted()) {
                Resources resources = ctx.getResources();
                // resolveRefs true follows attribute and resource references to a final value, so
                // value.string is the font file path.
                resources.getValue(resourceId, value, true);
                CharSequence charSequence = value.string;
                // A resolved value without a string is not file-backed, which ends the call with
                // Resources.NotFoundException naming the resource and its hexadecimal id.
                if (charSequence == null) {
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" ("
                            + Integer.toHexString(resourceId) + ") is not a Font: " + value);
                }
                String tag = charSequence.toString();
                if (!tag.startsWith("res/")) {
                    clock.onFontFailed();
                } else {
                    int assetCookie = value.assetCookie;
                    // The cache key combines resources, id, path, asset cookie and style, so the
                    // same file requested in another style is a separate cache entry.
                    Typeface cachedTypeface = (Typeface) TypefaceBuilder.cache.get(TypefaceBuilder.createCacheKey(resources, resourceId, tag, assetCookie, style));
                    if (cachedTypeface != null) {
                        clock.onFontRetrieved(cachedTypeface);
                        typeface = cachedTypeface;
                    } else {
                        try {
                            // Lower-casing makes the family check case-insensitive, so a path
                            // ending in .XML also parses as a font family.
                            if (tag.toLowerCase().endsWith(".xml")) {
                                FontFamilyEntry family = AppSettings.parseFontFamily(resources.getXml(resourceId), resources);
                                if (family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    clock.onFontFailed();
                                    return typeface;
                                }
                                return TypefaceBuilder.createFromFamily(ctx, family, resources, resourceId, tag, value.assetCookie, style, clock);
                            }
                            Typeface loadedTypeface = TypefaceBuilder.createFromFile(resources, resourceId, tag, value.assetCookie, style);
                            if (loadedTypeface != null) {
                                clock.onFontRetrieved(loadedTypeface);
                            } else {
                                clock.onFontFailed();
                            }
                            return loadedTypeface;
                        } catch (XmlPullParserException xpe) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(tag), xpe);
                        } catch (IOException ie) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(tag), ie);
                        }
                        // Reached only after one of the two catches above, since every successful
                        // branch has already returned.
                        clock.onFontFailed();
                    }
                }
                return typeface;
            }
        }
        return null;
    }

    /**
     * Finds the public method named by secondary, with the Class array in context as parameter
     * types. Returns null when there is none, or when primary names a return type that the
     * method's return type cannot be assigned to. Example: primary Object accepts a method
     * returning String, while primary String rejects one returning Object.
     */
    public Method findMethod(Class clazz) {
        String methodName = (String) this.secondary;
        Class[] parameterTypes = (Class[]) this.context;
        Method method;
        try {
            method = clazz.getMethod(methodName, parameterTypes);
            // only public methods are usable
            if ((method.getModifiers() & 1) == 0) {
                method = null;
            }
        } catch (NoSuchMethodException noSuchMethod) {
            method = null;
        }
        if (method != null) {
            Class returnType = (Class) this.primary;
            if (returnType != null && !returnType.isAssignableFrom(method.getReturnType())) {
                return null;
            }
        }
        return method;
    }

    /**
     * Looks the method up on the target's runtime class and calls it. A missing method or an
     * IllegalAccessException becomes an AssertionError. An InvocationTargetException is rethrown
     * itself through sneakyThrow, undeclared, so callers see the wrapper rather than its cause.
     */
    public Object invokeMethod(Object target, Object... args) {
        try {
            Method method = findMethod(target.getClass());
            if (method == null) {
                throw new AssertionError("Method " + (String) secondary + " not supported for object " + target);
            }
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException ie) {
                AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
                error.initCause(ie);
                throw error;
            }
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Best-effort variant for sockets: returns quietly when the method is missing or not
     * accessible. An exception thrown by the called method is rethrown as-is when it is a
     * RuntimeException, and otherwise wrapped as the cause of an AssertionError.
     */
    public void invokeOptionalMethod(SSLSocket socket, Object... args) {
        try {
            Method method = findMethod(socket.getClass());
            if (method == null) {
                return;
            }
            try {
                method.invoke(socket, args);
            } catch (IllegalAccessException e) {
                // an inaccessible optional method is ignored
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    /**
     * True once secondary holds anything, for example after loadFont created its TypedValue.
     */
    public boolean hasValue2() {
        return this.secondary != null;
    }

    /**
     * Fills the shared MeasureResult in secondary with the widget's two behaviors and current
     * size, tags it with index as the strategy and lets measurer compute the size. It then hands
     * the measured width, height and baseline back to the widget and returns the needsRemeasure
     * flag the measurer left.
     */
    public boolean measureChild(int index, Measurer measurer, qd0 widget) {
        MeasureResult measureData = (MeasureResult) this.secondary;
        VectorVertex[] behaviors = widget.U;
        int[] matchConstraintTypes = widget.t;
        measureData.horizontalBehavior = behaviors[0];
        measureData.verticalBehavior = behaviors[1];
        measureData.width = widget.r();
        measureData.height = widget.l();
        // Cleared before each call because the MeasureResult is reused, so a flag from the
        // previous widget cannot leak into this result.
        measureData.needsRemeasure = false;
        measureData.strategy = index;
        boolean horizontalMatch = measureData.horizontalBehavior == VectorVertex.MATCH_CONSTRAINT;
        boolean verticalMatch = measureData.verticalBehavior == VectorVertex.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && widget.Y > 0.0F;
        boolean verticalRatio = verticalMatch && widget.Y > 0.0F;
        // An axis that is MATCH_CONSTRAINT while widget.Y is above 0 and that axis's entry in
        // widget.t equals 4 is passed to the measurer as FIXED. For example, with both axes
        // MATCH_CONSTRAINT, Y 1.5 and t {4, 0}, only the horizontal behavior turns FIXED.
        if (horizontalRatio && matchConstraintTypes[0] == 4) {
            measureData.horizontalBehavior = VectorVertex.FIXED;
        }
        if (verticalRatio && matchConstraintTypes[1] == 4) {
            measureData.verticalBehavior = VectorVertex.FIXED;
        }
        measurer.measure(widget, measureData);
        widget.P(measureData.measuredWidth);
        widget.M(measureData.measuredHeight);
        widget.E = measureData.hasBaseline;
        widget.J(measureData.baseline);
        // Reset so a later read of the reused MeasureResult does not carry this call's strategy.
        measureData.strategy = 0;
        return measureData.needsRemeasure;
    }

    /**
     * Restores the full layout when the slider reports itself enabled, and does nothing otherwise;
     * primary must be the AssistStatusHolder, secondary the landscape slider and context the view
     * whose background is cleared. Every child of the root becomes VISIBLE (0), the scroll bar
     * returns, and the overlay popup's bar is shown when both the bottom bar link and the popup
     * exist.
     */
    public void enableSliderLayout() {
        AssistStatusHolder holder = (AssistStatusHolder) this.primary;
        ActivityLayoutBinder binder = holder.layoutBinding;
        MonitorSliderPartsLandscape sliderParts = (MonitorSliderPartsLandscape) this.secondary;
        if (sliderParts.isEnabled()) {
            ((FrameLayout) binder.operationBase).setBackground(ir1.y(holder.host.getContext(), 2131230883));
            View view = (View) this.context;
            Iterator iterator = ClampUtil.newViewGroupHolder((ConstraintLayout) binder.root).iterator();
            while (iterator.hasNext()) {
                ((View) iterator.next()).setVisibility(0);
            }
            sliderParts.setTextVisibility(true);
            view.setBackground(null);
            ((ScrollView) binder.scrollView).setVerticalScrollBarEnabled(true);
            ((ScrollView) binder.scrollView).invalidate();
            BottomBarLink bottomBarLink = holder.bottomBarLink;
            if (bottomBarLink != null) {
                OverlayPopup popup = bottomBarLink.owner.fragment.overlayPopup;
                if (popup != null) {
                    popup.barLayout.setVisibility(0);
                }
            }
        }
    }

    /**
     * Opposite of enableSliderLayout, applied without checking whether the slider is enabled.
     * Every root child except the slider becomes INVISIBLE (4), keeping its layout space; the
     * slider's text is hidden, the view gets its own background and the scroll bar is turned off.
     */
    public void disableSliderLayout() {
        AssistStatusHolder holder = (AssistStatusHolder) this.primary;
        ActivityLayoutBinder binder = holder.layoutBinding;
        ((FrameLayout) binder.operationBase).setBackground(null);
        MonitorSliderParts sliderParts = (MonitorSliderPartsLandscape) this.secondary;
        View view = (View) this.context;
        Iterator iterator = ClampUtil.newViewGroupHolder((ConstraintLayout) binder.root).iterator();
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // View.equals is identity, so only the slider instance itself stays visible.
            if (!child.equals(sliderParts)) {
                child.setVisibility(4);
            }
        }
        sliderParts.setTextVisibility(false);
        view.setBackground(ir1.y(holder.host.getContext(), 2131231510));
        ((ScrollView) binder.scrollView).setVerticalScrollBarEnabled(false);
        ((ScrollView) binder.scrollView).invalidate();
        // The popup bar is hidden only when both links exist; either being null leaves it
        // untouched.
        BottomBarLink bottomBarLink = holder.bottomBarLink;
        if (bottomBarLink != null) {
            OverlayPopup popup = bottomBarLink.owner.fragment.overlayPopup;
            if (popup != null) {
                popup.barLayout.setVisibility(4);
            }
        }
    }

    /**
     * Parses a ZIP file's trailing records and its central directory into a ZipArchiveModel kept
     * in primary, reading fields sequentially with the reusable buffers of the SelectionRequest in
     * secondary. It finds the end record, checks for the zip64 locator 20 bytes before it, reads
     * the zip64 end record if present, then walks every central directory header and an optional
     * signature block after them. Each readFully advances the file pointer by its buffer length,
     * so the statement order must follow the file layout. Any throwable leaves through sneakyThrow
     * unchanged and undeclared.
     */
    public ZipArchiveModel readZipFile(RandomAccessFile randomAccessFile, StyledValue styleds) {
        try {
            SelectionRequest request = (SelectionRequest) this.secondary;
            // An empty file yields a fresh, empty model rather than an error; unlike the other
            // results it is not stored in primary.
            if (randomAccessFile.length() == 0L) {
                return new ZipArchiveModel();
            }
            // 22 bytes is the fixed size of an end record with no comment, the smallest file that
            // can hold one.
            if (randomAccessFile.length() >= 22L) {
                ZipArchiveModel fileWrapper = new ZipArchiveModel();
                // Stored before the end record is read because readEndOfCentralDirectory writes
                // splitArchive into primary.
                this.primary = fileWrapper;
                byte[] longBuffer;
                byte[] intBuffer;
                try {
                    EndOfCentralDirectoryRecord endRecord = readEndOfCentralDirectory(randomAccessFile, request, styleds);
                    longBuffer = (byte[]) request.longBuffer;
                    intBuffer = (byte[]) request.intBuffer;
                    fileWrapper.endOfCentralDirectory = endRecord;
                } catch (UncheckedException e) {
                    throw e;
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new UncheckedException("Zip headers not found. Probably not a zip file or a corrupted zip file", e);
                }
                ZipArchiveModel current = (ZipArchiveModel) this.primary;
                EndOfCentralDirectoryRecord endRecord = current.endOfCentralDirectory;
                // With no entries the model is returned holding only its end record; the locator,
                // zip64 and central directory fields stay unset.
                if (endRecord.totalEntries == 0) {
                    return current;
                }
                long recordOffset = endRecord.recordOffset;
                Zip64Locator locator = new Zip64Locator(4);
                // the zip64 locator sits 20 bytes before the end of central directory record
                seekFile(randomAccessFile, recordOffset - 20L);
                randomAccessFile.readFully(intBuffer);
                long locatorSignature = SelectionRequest.readIntLittleEndian(0, intBuffer);
                ZipArchiveModel locatorModel = (ZipArchiveModel) this.primary;
                // When the four bytes at recordOffset - 20 match the locator signature, the
                // archive is zip64 and the locator's disk, end-record offset and total-disk fields
                // follow in that order. Otherwise zip64Format is false and the locator is null.
                if (locatorSignature == 117853008L) {
                    locatorModel.zip64Format = true;
                    locator.signature = 9;
                    randomAccessFile.readFully(intBuffer);
                    locator.diskWithEndRecord = SelectionRequest.readIntLittleEndian(0, intBuffer);
                    randomAccessFile.readFully(longBuffer);
                    locator.endRecordOffset = request.readLongLittleEndian(0, longBuffer);
                    randomAccessFile.readFully(intBuffer);
                    locator.totalDisks = SelectionRequest.readIntLittleEndian(0, intBuffer);
                } else {
                    locatorModel.zip64Format = false;
                    locator = null;
                }
                current.zip64Locator = locator;
                ZipArchiveModel zip64Model = (ZipArchiveModel) this.primary;
                // Zip64 only: the 64-bit end record at the locator's offset supersedes the classic
                // one for the central directory offset and entry count used below.
                if (zip64Model.zip64Format) {
                    Zip64Locator zip64Locator = zip64Model.zip64Locator;
                    if (zip64Locator == null) {
                        ExtractorFactory.fail("invalid zip64 end of central directory locator");
                        return null;
                    }
                    long endRecordOffset = zip64Locator.endRecordOffset;
                    if (endRecordOffset < 0L) {
                        ExtractorFactory.fail("invalid offset for start of end of central directory record");
                        return null;
                    }
                    randomAccessFile.seek(endRecordOffset);
                    Zip64EndRecord zip64Record = new Zip64EndRecord();
                    byte[] shortBuffer = (byte[]) request.shortBuffer;
                    randomAccessFile.readFully(intBuffer);
                    if (SelectionRequest.readIntLittleEndian(0, intBuffer) != 101075792L) {
                        ExtractorFactory.fail("invalid signature for zip64 end of central directory record");
                        return null;
                    }
                    zip64Record.signature = 10;
                    randomAccessFile.readFully(longBuffer);
                    zip64Record.recordSize = request.readLongLittleEndian(0, longBuffer);
                    randomAccessFile.readFully(shortBuffer);
                    zip64Record.versionMadeBy = SelectionRequest.readShortLittleEndian(0, shortBuffer);
                    randomAccessFile.readFully(shortBuffer);
                    zip64Record.versionNeeded = SelectionRequest.readShortLittleEndian(0, shortBuffer);
                    randomAccessFile.readFully(intBuffer);
                    zip64Record.diskNumber = SelectionRequest.readIntLittleEndian(0, intBuffer);
                    randomAccessFile.readFully(intBuffer);
                    zip64Record.startDiskNumber = SelectionRequest.readIntLittleEndian(0, intBuffer);
                    randomAccessFile.readFully(longBuffer);
                    zip64Record.entriesOnDisk = request.readLongLittleEndian(0, longBuffer);
                    randomAccessFile.readFully(longBuffer);
                    zip64Record.totalEntries = request.readLongLittleEndian(0, longBuffer);
                    randomAccessFile.readFully(longBuffer);
                    zip64Record.centralDirectorySize = request.readLongLittleEndian(0, longBuffer);
                    randomAccessFile.readFully(longBuffer);
                    zip64Record.centralDirectoryOffset = request.readLongLittleEndian(0, longBuffer);
                    // skip the extensible data sector beyond the fixed 44 bytes
                    long extensibleSize = zip64Record.recordSize - 44L;
                    if (extensibleSize > 0L) {
                        long extensibleStart = randomAccessFile.getFilePointer();
                        // Example: recordSize 56 leaves 12 extensible bytes; if fewer than 12
                        // bytes remain after the fixed fields, EOFException is thrown, otherwise
                        // the pointer jumps 12 bytes ahead.
                        if (extensibleSize > randomAccessFile.length() - extensibleStart) {
                            throw new EOFException();
                        }
                        randomAccessFile.seek(extensibleStart + extensibleSize);
                    }
                    zip64Model.zip64EndRecord = zip64Record;
                    ZipArchiveModel splitModel = (ZipArchiveModel) this.primary;
                    Zip64EndRecord storedRecord = splitModel.zip64EndRecord;
                    // A zip64 end record on a disk numbered above 0 marks the archive as split,
                    // replacing the flag the classic end record set.
                    if (storedRecord != null && storedRecord.diskNumber > 0) {
                        splitModel.splitArchive = true;
                    } else {
                        splitModel.splitArchive = false;
                    }
                }
                ZipArchiveModel resultModel = (ZipArchiveModel) this.primary;
                l30 centralDirectory = new l30(0);
                ArrayList headers = new ArrayList<>();
                ZipArchiveModel layoutModel = (ZipArchiveModel) this.primary;
                boolean zip64 = layoutModel.zip64Format;
                // Offset and count come from whichever end record governs. For example, a zip64
                // archive with 70000 entries takes its count from the zip64 record, since the
                // classic field read above is only two bytes.
                long startOffset = zip64 ? layoutModel.zip64EndRecord.centralDirectoryOffset : layoutModel.endOfCentralDirectory.centralDirectoryOffset;
                long entryCount;
                if (zip64) {
                    entryCount = layoutModel.zip64EndRecord.totalEntries;
                } else {
                    entryCount = layoutModel.endOfCentralDirectory.totalEntries;
                }
                randomAccessFile.seek(startOffset);
                // These two buffers serve the whole loop; internalAttributes is filled only to
                // step over that field.
                byte[] internalAttributes = new byte[2];
                byte[] fourBytes = new byte[4];
                int entryIndex = 0;
                // Each pass parses one header. A fully parsed header ends with continue entries,
                // while every fall-through path below ends the call with a failure.
                entries:
                while (entryIndex < entryCount) {
                    KeyedRecord record = new KeyedRecord();
                    byte[] headerBuf = (byte[]) request.intBuffer;
                    byte[] shortBuf = (byte[]) request.shortBuffer;
                    randomAccessFile.readFully(headerBuf);
                    // The message numbers entries from 1, e.g. a bad signature on the first entry
                    // (entryIndex 0) reports #1.
                    if (SelectionRequest.readIntLittleEndian(0, headerBuf) != 33639248L) {
                        throw new UncheckedException("Expected central directory entry not found (#" + ++entryIndex + ")");
                    }
                    record.signature = 3;
                    randomAccessFile.readFully(shortBuf);
                    record.width = SelectionRequest.readShortLittleEndian(0, shortBuf);
                    randomAccessFile.readFully(shortBuf);
                    record.versionNeeded = SelectionRequest.readShortLittleEndian(0, shortBuf);
                    byte[] headerFields = new byte[2];
                    randomAccessFile.readFully(headerFields);
                    // The first flag byte gives bit 0 (encrypted) and bit 3 (data descriptor). Bit
                    // 3 of the second byte is general-purpose bit 11, the UTF-8 name flag, and the
                    // raw two bytes are kept as well.
                    record.encrypted = Diagnostics.isBitSet(headerFields[0], 0);
                    record.dataDescriptorExists = Diagnostics.isBitSet(headerFields[0], 3);
                    record.utf8Name = Diagnostics.isBitSet(headerFields[1], 3);
                    record.flagBytes = headerFields.clone();
                    randomAccessFile.readFully(shortBuf);
                    int compressionCode = SelectionRequest.readShortLittleEndian(0, shortBuf);
                    // The code is matched against each mode from StringUtils2.enumValues(3), and
                    // all remaining parsing lives inside the matching branch. A code with no match
                    // drops to the Unknown compression method failure after the loop.
                    for (int compressionMethod : StringUtils2.enumValues(3)) {
                        if (ConstantNames.modeToCode(compressionMethod) == compressionCode) {
                            record.compressionMethod = compressionMethod;
                            byte[] timeBuf = (byte[]) request.intBuffer;
                            randomAccessFile.readFully(timeBuf);
                            record.lastModified = SelectionRequest.readIntLittleEndian(0, timeBuf);
                            randomAccessFile.readFully(fourBytes);
                            record.id = request.readLongLittleEndian(0, fourBytes);
                            byte[] compressedBuf = (byte[]) request.longBuffer;
                            // Zero-filling first means the bytes the 4-byte read does not
                            // overwrite are 0 rather than left over from an earlier read, so the
                            // value holds only the 32-bit field.
                            Arrays.fill(compressedBuf, (byte) 0);
                            randomAccessFile.readFully(compressedBuf, 0, 4);
                            record.compressedSize = request.readLongLittleEndian(0, compressedBuf);
                            byte[] uncompressedBuf = (byte[]) request.longBuffer;
                            Arrays.fill(uncompressedBuf, (byte) 0);
                            randomAccessFile.readFully(uncompressedBuf, 0, 4);
                            record.uncompressedSize = request.readLongLittleEndian(0, uncompressedBuf);
                            randomAccessFile.readFully(shortBuf);
                            int nameLength = SelectionRequest.readShortLittleEndian(0, shortBuf);
                            record.nameLength = nameLength;
                            randomAccessFile.readFully(shortBuf);
                            record.extraLength = SelectionRequest.readShortLittleEndian(0, shortBuf);
                            randomAccessFile.readFully(shortBuf);
                            int commentLength = SelectionRequest.readShortLittleEndian(0, shortBuf);
                            randomAccessFile.readFully(shortBuf);
                            record.diskNumberStart = SelectionRequest.readShortLittleEndian(0, shortBuf);
                            // Internal attributes are read and dropped; the next four bytes are
                            // kept raw in data.
                            randomAccessFile.readFully(internalAttributes);
                            randomAccessFile.readFully(fourBytes);
                            record.data = fourBytes.clone();
                            randomAccessFile.readFully(fourBytes);
                            // name holds the 4-byte value read here, which the zip64 block below
                            // replaces when the header carries the all-ones marker and the extra
                            // record supplies a value.
                            record.name = request.readLongLittleEndian(0, fourBytes);
                            // All further parsing runs only for a non-empty name; a header with
                            // name length 0 drops to the Invalid entry name failure after this
                            // block.
                            if (nameLength > 0) {
                                byte[] nameBytes = new byte[nameLength];
                                randomAccessFile.readFully(nameBytes);
                                String fileName = ir1.q(nameBytes, record.utf8Name, null);
                                record.fileName = fileName;
                                byte[] externalAttributes = record.data;
                                byte lowByte = externalAttributes[0];
                                if (lowByte == 0 || !Diagnostics.isBitSet(lowByte, 4)) {
                                    byte highByte = externalAttributes[3];
                                    if ((highByte == 0 || !Diagnostics.isBitSet(highByte, 6)) && !fileName.endsWith("/")) {
                                        fileName.endsWith("\\");
                                    }
                                }
                                int extraLength = record.extraLength;
                                if (extraLength > 0) {
                                    List extraRecords;
                                    // An extra field too short for one 4-byte record header is
                                    // skipped and yields no records.
                                    if (extraLength < 4) {
                                        if (extraLength > 0) {
                                            randomAccessFile.skipBytes(extraLength);
                                        }
                                        extraRecords = null;
                                    } else {
                                        byte[] extraBytes = new byte[extraLength];
                                        randomAccessFile.read(extraBytes);
                                        try {
                                            ArrayList parsedRecords = new ArrayList<>();
                                            int offset = 0;
                                            // Each record is a 2-byte header id, a 2-byte size and
                                            // that many data bytes. Example: 28 extra bytes
                                            // holding one record of size 24 give the id at 0, the
                                            // size at 2 and data at 4..27, and offset ends at 28,
                                            // closing the loop.
                                            while (offset < extraLength) {
                                                PacketBuffer packet = new PacketBuffer(4);
                                                packet.headerId = SelectionRequest.readShortLittleEndian(offset, extraBytes);
                                                int fieldLength = SelectionRequest.readShortLittleEndian(offset + 2, extraBytes);
                                                packet.size = fieldLength;
                                                offset += 4;
                                                if (fieldLength > 0) {
                                                    byte[] fieldData = new byte[fieldLength];
                                                    System.arraycopy(extraBytes, offset, fieldData, 0, fieldLength);
                                                    packet.data = fieldData;
                                                }
                                                offset += fieldLength;
                                                parsedRecords.add(packet);
                                            }
                                            if (parsedRecords.size() > 0) {
                                                extraRecords = parsedRecords;
                                            } else {
                                                extraRecords = null;
                                            }
                                        } catch (Exception e) {
                                            // A record whose size runs past the array makes
                                            // arraycopy throw, which turns the whole list into an
                                            // empty one, so the zip64 and AES steps below find
                                            // nothing.
                                            extraRecords = Collections.EMPTY_LIST;
                                        }
                                    }
                                    record.extraRecords = extraRecords;
                                }
                                // Applies the first record with header id 1. Its data holds 8-byte
                                // values only for the header fields that read as the all-ones
                                // marker, in the order uncompressed size, compressed size, offset,
                                // then a 4-byte disk start. Example: uncompressed 4294967295 and
                                // offset 4294967295 with a normal compressed size read the size
                                // from bytes 0..7 and the offset from bytes 8..15.
                                List zip64Candidates = record.extraRecords;
                                if (zip64Candidates != null && zip64Candidates.size() > 0) {
                                    List packets = record.extraRecords;
                                    long uncompressedSize = record.uncompressedSize;
                                    long compressedSize = record.compressedSize;
                                    long localHeaderOffset = record.name;
                                    int diskNumberStart = record.diskNumberStart;
                                    Iterator iterator = packets.iterator();
                                    while (true) {
                                        Zip64ExtendedInfo extendedInfo;
                                        if (iterator.hasNext()) {
                                            PacketBuffer packet = (PacketBuffer) iterator.next();
                                            // Null records and other header ids are skipped; the
                                            // first id-1 record, usable or not, ends the loop
                                            // through one of the breaks below.
                                            if (packet == null) {
                                                continue;
                                            }
                                            if (1L != packet.headerId) {
                                                continue;
                                            }
                                            extendedInfo = new Zip64ExtendedInfo(4);
                                            extendedInfo.compressedSize = -1L;
                                            extendedInfo.uncompressedSize = -1L;
                                            extendedInfo.localHeaderOffset = -1L;
                                            extendedInfo.diskNumberStart = -1;
                                            byte[] packetData = packet.data;
                                            int packetSize = packet.size;
                                            if (packetSize > 0) {
                                                int position;
                                                if (packetSize > 0 && uncompressedSize == 4294967295L) {
                                                    extendedInfo.uncompressedSize = request.readLongLittleEndian(0, packetData);
                                                    position = 8;
                                                } else {
                                                    position = 0;
                                                }
                                                if (position < packet.size && compressedSize == 4294967295L) {
                                                    extendedInfo.compressedSize = request.readLongLittleEndian(position, packetData);
                                                    position += 8;
                                                }
                                                if (position < packet.size && localHeaderOffset == 4294967295L) {
                                                    extendedInfo.localHeaderOffset = request.readLongLittleEndian(position, packetData);
                                                    position += 8;
                                                }
                                                if (position < packet.size && diskNumberStart == 65535) {
                                                    extendedInfo.diskNumberStart = SelectionRequest.readIntLittleEndian(position, packetData);
                                                }
                                            } else {
                                                extendedInfo = null;
                                            }
                                        } else {
                                            extendedInfo = null;
                                        }
                                        if (extendedInfo == null) {
                                            break;
                                        }
                                        record.zip64Info = extendedInfo;
                                        long extendedUncompressed = extendedInfo.uncompressedSize;
                                        // -1 marks a value the record did not supply, leaving the
                                        // header's own value in place.
                                        if (extendedUncompressed != -1L) {
                                            record.uncompressedSize = extendedUncompressed;
                                        }
                                        long extendedCompressed = extendedInfo.compressedSize;
                                        if (extendedCompressed != -1L) {
                                            record.compressedSize = extendedCompressed;
                                        }
                                        long extendedOffset = extendedInfo.localHeaderOffset;
                                        if (extendedOffset != -1L) {
                                            record.name = extendedOffset;
                                        }
                                        int extendedDisk = extendedInfo.diskNumberStart;
                                        if (extendedDisk != -1) {
                                            record.diskNumberStart = extendedDisk;
                                        }
                                        break;
                                    }
                                }
                                // Applies the first record with header id 39169, which must carry
                                // exactly 7 data bytes: a 2-byte version code, 2 vendor bytes, one
                                // strength byte and a 2-byte compression code. An unknown strength
                                // code falls back to 0. An unknown version or compression code, or
                                // any other data length, ends the call with a failure.
                                List aesCandidates = record.extraRecords;
                                if (aesCandidates != null && aesCandidates.size() > 0) {
                                    List packets = record.extraRecords;
                                    aes aesRecord;
                                    findAes: {
                                        if (packets != null) {
                                            for (PacketBuffer packet : (List<PacketBuffer>) packets) {
                                                if (packet == null || packet.headerId != 39169L) {
                                                    continue;
                                                }
                                                byte[] packetData = packet.data;
                                                if (packetData != null && packetData.length == 7) {
                                                    // These defaults are replaced field by field below
                                                    // once the version code matches.
                                                    aesRecord = new aes(4);
                                                    aesRecord.signature = 12;
                                                    aesRecord.dataSize = 7;
                                                    aesRecord.version = 2;
                                                    aesRecord.vendorId = "AE";
                                                    aesRecord.strength = 3;
                                                    aesRecord.compressionMethod = 2;
                                                    aesRecord.signature = 12;
                                                    aesRecord.dataSize = packet.size;
                                                    int versionCode = SelectionRequest.readShortLittleEndian(0, packetData);
                                                    for (int version : StringUtils2.enumValues(2)) {
                                                        if (StringUtils2.aesVersionCode(version) == versionCode) {
                                                            aesRecord.version = version;
                                                            byte[] vendorBytes = new byte[2];
                                                            System.arraycopy(packetData, 2, vendorBytes, 0, 2);
                                                            aesRecord.vendorId = new String(vendorBytes);
                                                            // Masked with 0xff so a strength byte of 0x80 or
                                                            // higher is compared as 128..255, not as a negative
                                                            // number.
                                                            int strengthCode = packetData[4] & 0xff;
                                                            int[] strengths = StringUtils2.enumValues(3);
                                                            int strengthCount = strengths.length;
                                                            int strengthIndex = 0;
                                                            int strength;
                                                            while (true) {
                                                                if (strengthIndex >= strengthCount) {
                                                                    strength = 0;
                                                                    break;
                                                                }
                                                                strength = strengths[strengthIndex];
                                                                if (StringUtils2.aesStrengthCode(strength) == strengthCode) {
                                                                    break;
                                                                }
                                                                strengthIndex++;
                                                            }
                                                            aesRecord.strength = strength;
                                                            int aesCompressionCode = SelectionRequest.readShortLittleEndian(5, packetData);
                                                            for (int aesCompression : StringUtils2.enumValues(3)) {
                                                                if (ConstantNames.modeToCode(aesCompression) == aesCompressionCode) {
                                                                    aesRecord.compressionMethod = aesCompression;
                                                                    break findAes;
                                                                }
                                                            }
                                                            ExtractorFactory.fail("Unknown compression method");
                                                            return null;
                                                        }
                                                    }
                                                    ExtractorFactory.fail("Unsupported Aes version");
                                                    return null;
                                                }
                                                ExtractorFactory.fail("corrupt AES extra data records");
                                                return null;
                                            }
                                        }
                                        aesRecord = null;
                                    }
                                    // A recognised AES record sets encryptionMethod 4 here; the
                                    // encrypted-flag check below sets it again the same way.
                                    if (aesRecord != null) {
                                        record.aesRecord = aesRecord;
                                        record.encryptionMethod = 4;
                                    }
                                }
                                // The entry comment follows the extra field in the file, so it is
                                // read last, decoded with the same UTF-8 flag as the name.
                                if (commentLength > 0) {
                                    byte[] commentBytes = new byte[commentLength];
                                    randomAccessFile.readFully(commentBytes);
                                    record.fileComment = ir1.q(commentBytes, record.utf8Name, null);
                                }
                                // Encrypted entries get method 4 when an AES record was found and
                                // 2 otherwise; unencrypted entries keep whatever the AES step set.
                                if (record.encrypted) {
                                    if (record.aesRecord != null) {
                                        record.encryptionMethod = 4;
                                    } else {
                                        record.encryptionMethod = 2;
                                    }
                                }
                                headers.add(record);
                                entryIndex++;
                                continue entries;
                            }
                            ExtractorFactory.fail("Invalid entry name in file header");
                            return null;
                        }
                    }
                    ExtractorFactory.fail("Unknown compression method");
                    return null;
                }
                // The parsed headers are attached once the loop has read entryCount of them.
                centralDirectory.k = headers;
                byte[] trailerBuffer = (byte[]) request.intBuffer;
                // Four bytes after the last header are read even when no signature block follows,
                // leaving the pointer past them; a block's own bytes, when present, are read only
                // to step over them.
                randomAccessFile.readFully(trailerBuffer);
                // optional digital signature block after the central directory
                if (SelectionRequest.readIntLittleEndian(0, trailerBuffer) == 84233040L) {
                    byte[] lengthBuffer = (byte[]) request.shortBuffer;
                    randomAccessFile.readFully(lengthBuffer);
                    int signatureLength = SelectionRequest.readShortLittleEndian(0, lengthBuffer);
                    if (signatureLength > 0) {
                        byte[] signatureBytes = new byte[signatureLength];
                        randomAccessFile.readFully(signatureBytes);
                        new String(signatureBytes);
                    }
                }
                // resultModel is the same object as primary, so the returned model holds
                // everything parsed.
                resultModel.centralDirectory = centralDirectory;
                return (ZipArchiveModel) this.primary;
            }
            // Files of 1 to 21 bytes reach this failure; empty files returned earlier.
            ExtractorFactory.fail("Zip file size less than minimum expected zip file size. Probably not a zip file or a corrupted zip file");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds the end record and reads its fields into a new EndOfCentralDirectoryRecord. It first
     * tries the position 22 bytes from the end, which holds the record when the archive comment is
     * empty, and otherwise scans backwards. Signature probes use the SelectionRequest in
     * secondary, field reads use buffers, and the offset field fills the byte array in context,
     * whose length decides how many bytes the offset takes. primary must already be the
     * ZipArchiveModel, since splitArchive is written there.
     */
    public EndOfCentralDirectoryRecord readEndOfCentralDirectory(RandomAccessFile randomAccessFile, SelectionRequest buffers, StyledValue styleds) throws IOException {
        byte[] offsetBuffer = (byte[]) this.context;
        SelectionRequest request = (SelectionRequest) this.secondary;
        long length = randomAccessFile.length();
        String comment = null;
        if (length >= 22L) {
            long recordPosition = length - 22L;
            seekFile(randomAccessFile, recordPosition);
            byte[] signatureBuffer = (byte[]) request.intBuffer;
            randomAccessFile.readFully(signatureBuffer);
            boolean split = false;
            // Example: a 1000-byte file with a 10-byte archive comment has its record at 968; the
            // probe at 978 fails, and the scan tries 977, 976 and so on until 968 matches after 10
            // steps.
            if (SelectionRequest.readIntLittleEndian(0, signatureBuffer) != 101010256L) {
                // scan backwards through at most 64 KiB for the record signature
                recordPosition = randomAccessFile.length() - 22L;
                long remaining = 65536L;
                if (randomAccessFile.length() < 65536L) {
                    remaining = randomAccessFile.length();
                }
                while (true) {
                    // The scan gives up after 65536 positions or on reaching offset 0, whichever
                    // comes first, so a file shorter than 65536 bytes is bounded by its length.
                    if (remaining <= 0L || recordPosition <= 0L) {
                        ExtractorFactory.fail("Zip headers not found. Probably not a zip file");
                        return null;
                    }
                    recordPosition -= 1L;
                    seekFile(randomAccessFile, recordPosition);
                    byte[] probe = (byte[]) request.intBuffer;
                    randomAccessFile.readFully(probe);
                    if (SelectionRequest.readIntLittleEndian(0, probe) == 101010256L) {
                        break;
                    }
                    remaining -= 1L;
                }
            }
            // Skips the 4-byte signature to reach the first field.
            seekFile(randomAccessFile, 4L + recordPosition);
            EndOfCentralDirectoryRecord record = new EndOfCentralDirectoryRecord();
            record.signature = 4;
            byte[] buf = (byte[]) buffers.shortBuffer;
            randomAccessFile.readFully(buf);
            record.diskNumber = SelectionRequest.readShortLittleEndian(0, buf);
            randomAccessFile.readFully(buf);
            record.startDiskNumber = SelectionRequest.readShortLittleEndian(0, buf);
            randomAccessFile.readFully(buf);
            record.entriesOnDisk = SelectionRequest.readShortLittleEndian(0, buf);
            randomAccessFile.readFully(buf);
            record.totalEntries = SelectionRequest.readShortLittleEndian(0, buf);
            byte[] sizeBuffer = (byte[]) buffers.intBuffer;
            randomAccessFile.readFully(sizeBuffer);
            // The central directory size is read only to advance to the offset field; it is not
            // stored.
            SelectionRequest.readIntLittleEndian(0, sizeBuffer);
            // recordOffset keeps the record's own file position, which readZipFile uses to find
            // the zip64 locator 20 bytes earlier.
            record.recordOffset = recordPosition;
            randomAccessFile.readFully(offsetBuffer);
            record.centralDirectoryOffset = buffers.readLongLittleEndian(0, offsetBuffer);
            randomAccessFile.readFully(buf);
            int commentLength = SelectionRequest.readShortLittleEndian(0, buf);
            // A comment length of 0 leaves comment null, so record.comment stays unset.
            if (commentLength > 0) {
                try {
                    byte[] commentBytes = new byte[commentLength];
                    randomAccessFile.readFully(commentBytes);
                    comment = ir1.q(commentBytes, false, ZipCharsets.defaultCharset);
                } catch (IOException e) {
                    // an unreadable comment is skipped
                }
            }
            // The comment is set only when it was read; after this, a disk number above 0 marks
            // the model in primary as split.
            if (comment != null) {
                record.comment = comment;
            }
            ((ZipArchiveModel) primary).splitArchive = record.diskNumber > 0 ? true : split;
            return record;
        }
        // Reached for files under 22 bytes.
        ExtractorFactory.fail("Zip file size less than size of zip headers. Probably not a zip file.");
        return null;
    }

    /**
     * After this the TypedArray must not be read again, so every getter call belongs before it.
     */
    public void recycleAttributes() {
        ((TypedArray) this.primary).recycle();
    }

    /**
     * Saves container.d0 and container.e0 and zeroes them while the container takes the given
     * width and height through P and M. It then restores them clamped to at least 0, so a saved d0
     * of -5 comes back as 0. Finally widthLayoutPos is written to x0 of the rd0 held in context
     * before V is called on it.
     */
    public void applyLayoutSize(rd0 container, int widthLayoutPos, int containerWidth, int containerHeight) {
        int localPosX = container.d0;
        int localPosY = container.e0;
        container.d0 = 0;
        container.e0 = 0;
        container.P(containerWidth);
        container.M(containerHeight);
        localPosX = Math.max(0, localPosX);
        localPosY = Math.max(0, localPosY);
        container.d0 = localPosX;
        container.e0 = localPosY;
        rd0 layoutRoot = (rd0) context;
        layoutRoot.x0 = widthLayoutPos;
        layoutRoot.V();
    }

    /**
     * Refills the list in primary with every child in container.u0 whose horizontal or vertical
     * behavior is MATCH_CONSTRAINT, then sets container.w0.b to true. The list is cleared first so
     * children from an earlier container are not kept.
     */
    public void collectMatchConstraints(rd0 container) {
        ArrayList candidates = (ArrayList) this.primary;
        candidates.clear();
        int size = container.u0.size();
        for (int i = 0; i < size; i++) {
            qd0 widget = (qd0) container.u0.get(i);
            VectorVertex[] behaviors = widget.U;
            VectorVertex horizontal = behaviors[0];
            if (horizontal == VectorVertex.MATCH_CONSTRAINT || behaviors[1] == VectorVertex.MATCH_CONSTRAINT) {
                candidates.add(widget);
            }
        }
        container.w0.b = true;
    }

    /**
     * Drops the pre-API-21 buffer arrays and stops the codec first only on SDK 30 to 32. The
     * release sits in finally, so a failing stop still releases the codec; the adapter cannot be
     * used afterwards.
     */
    @Override
    public void release() {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        this.secondary = null;
        this.context = null;
        try {
            int sdkInt = MathUtil.SDK_INT;
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop();
            }
        } finally {
            mediaCodec.release();
        }
    }

    /**
     * Writes the buffer's remaining bytes as one timed sample. The timestamp comes from the
     * adjuster in secondary (c plus b when c is not the sentinel, else d()), and the offset from
     * its b, each read under the adjuster's lock. If either equals the sentinel
     * -9223372036854775807, nothing is written. When the offset differs from the format's, a copy
     * carrying the new offset replaces primary and is passed to the output's d before the sample.
     */
    @Override
    public void updateTimestamp(ParsableByteArray byteBufferPool) {
        MediaUtils2.checkNotNull((c04) this.secondary);
        c04 adjuster = (c04) this.secondary;
        long timestamp;
        synchronized (adjuster) {
            long lastTimestamp = adjuster.c;
            timestamp = lastTimestamp != -9223372036854775807L ? lastTimestamp + adjuster.b : adjuster.d();
        }
        c04 offsetSource = (c04) this.secondary;
        long offset;
        synchronized (offsetSource) {
            offset = offsetSource.b;
        }
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            MediaFormat2 mediaFormat2 = (MediaFormat2) this.primary;
            if (offset != mediaFormat2.timestampOffset) {
                MediaEntryBuilder mediaBuilder = mediaFormat2.copy();
                mediaBuilder.timestampOffset = offset;
                MediaFormat2 updatedFormat = mediaBuilder.build();
                this.primary = updatedFormat;
                ((g14) this.context).d(updatedFormat);
            }
            int size = byteBufferPool.bytesLeft();
            ((g14) this.context).b(byteBufferPool, size, 0);
            ((g14) this.context).a(timestamp, 1, size, 0, null);
        }
    }

    /**
     * Must run before updateTimestamp. It stores the adjuster in secondary, generates a track id,
     * obtains the output for it from extractorOut.H1 with 5, and keeps that output in context. It
     * then passes the output the format already in primary, which the kind-23 constructor
     * prepares.
     */
    @Override
    public void init(c04 timestampAdjuster, t41 extractorOut, TrackIdGenerator idGenerator2) {
        this.secondary = timestampAdjuster;
        idGenerator2.generateNewId2();
        idGenerator2.ensureGenerated();
        g14 output = extractorOut.H1(idGenerator2.trackId, 5);
        this.context = output;
        output.d((MediaFormat2) this.primary);
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * On a failed device-info request the connection mode in primary is written back to the device
     * state and the state resumes, the same outcome as an unsupported description request.
     */
    @Override
    public void onError(PtpResponseCode errorCode3) {
        MediaUtils2.logWarning("GetDeviceInfo failed. responseCode=" + errorCode3);
        DescriptorHolder descriptor = (DescriptorHolder) this.secondary;
        ConnectionMode mode = (ConnectionMode) this.primary;
        ConnectionHost state = (DeviceState) descriptor.state;
        state.functionMode = mode;
        state.resume();
    }

    /**
     * Both queue methods always pass an input buffer offset of 0.
     */
    @Override
    public void queueSecureInputBuffer2(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTime, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoInfoHolder.cryptoInfo, presentationTime, flags);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public void queueInputBuffer2(int index, int size, long presentationTime, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTime, flags);
    }

    /**
     * Polls without waiting (timeout 0) and loops past the buffers-changed result, so callers see
     * only a buffer index or another status code.
     */
    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info) {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        int index;
        do {
            index = mediaCodec.dequeueOutputBuffer(info, 0L);
            // -3: output buffers changed, refreshed only before API 21
            if (index == -3 && MathUtil.SDK_INT < 21) {
                this.context = mediaCodec.getOutputBuffers();
            }
        } while (index == -3);
        return index;
    }

    @Override
    public void releaseOutputBuffer2(int index, boolean render) {
        ((MediaCodec) primary).releaseOutputBuffer(index, render);
    }

    @Override
    public void setVideoScalingMode2(int mode) {
        ((MediaCodec) primary).setVideoScalingMode(mode);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) primary).getOutputFormat();
    }

    /**
     * When the device does not list the description-file operation, the connection mode is written
     * back and the state resumes, as in onError. Otherwise a handler whose callback carries the
     * descriptor and mode is queued as an SDIO transaction on the dispatcher's request queue held
     * in context.
     */
    @Override
    public void getDeviceDescriptionFile(DeviceInfoDataset deviceInfo) {
        DescriptorHolder descriptor = (DescriptorHolder) this.secondary;
        ConnectionMode mode = (ConnectionMode) this.primary;
        LinkedList operationsList = deviceInfo.supportedOperations;
        PtpOperationCode getDeviceCommand = PtpOperationCode.SDIO_GetDeviceDescriptionFile;
        if (!operationsList.contains(getDeviceCommand)) {
            MediaUtils2.logWarning("SDIO_GetDeviceDescriptionFile not supported.\u3000functionMode=" + mode);
            ConnectionHost state = (DeviceState) descriptor.state;
            state.functionMode = mode;
            state.resume();
            return;
        }
        MediaUtils2.logDebug("SDIO_GetDeviceDescriptionFile supported.");
        RequestQueue requests = (RequestQueue) ((ActionDispatcher2) this.context).queue;
        DeviceResponseHandler setDescriptorHandler = new DeviceResponseHandler(3);
        MediaUtils2.logTrace();
        VarHandle.storeStoreFence();
        LayoutBinder descriptionFileCallback = new LayoutBinder(14, false);
        descriptionFileCallback.owner = descriptor;
        descriptionFileCallback.value = mode;
        VarHandle.storeStoreFence();
        // If the handler's existing callback fails Checks.checkNull, the method returns without
        // queuing anything and without resuming the state.
        if (!Checks.checkNull("mDeviceDescriptionFileCallback", (LayoutBinder) setDescriptorHandler.callback)) {
            return;
        }
        setDescriptorHandler.callback = descriptionFileCallback;
        int[] sdioTypes = {2};
        DataPhase phase = DataPhase.NoDataOrDataInPhase;
        requests.enqueue(new SdioTransaction(phase, getDeviceCommand, sdioTypes, null, setDescriptorHandler));
    }

    @Override
    public void close() {
        ((BrowserFragment) secondary).closeBrowser();
    }

    /**
     * From API 21 the codec returns the buffer itself; below that, index selects from the input
     * array held in secondary.
     */
    @Override
    public ByteBuffer getInputBuffer2(int index) {
        if (MathUtil.SDK_INT >= 21) {
            return ((MediaCodec) primary).getInputBuffer(index);
        }
        return ((ByteBuffer[]) secondary)[index];
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) primary).setOutputSurface(surface);
    }

    /**
     * Below API 21 the array in context is used, which dequeueOutputBuffer refreshes when the
     * codec reports changed buffers.
     */
    @Override
    public ByteBuffer getOutputBuffer2(int index) {
        if (MathUtil.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(index);
        }
        return ((ByteBuffer[]) this.context)[index];
    }

    /**
     * Uses the MediaCodec release form that takes a render time in nanoseconds, so the frame is
     * rendered at renderTimestamp.
     */
    @Override
    public void renderOutputBuffer(int index, long renderTimestamp) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimestamp);
    }

    /**
     * Timeout 0 makes this a poll; a negative status comes back when no input buffer is free.
     */
    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    /**
     * Wraps frameMessage in a listener whose callbacks run on handler; the fence orders the
     * renderer write before the listener is registered.
     */
    @Override
    public void setFrameRenderedListener(FrameMessageCallback frameMessage, Handler handler) {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        FrameRenderedListener listener = new FrameRenderedListener(1);
        listener.renderer = frameMessage;
        VarHandle.storeStoreFence();
        mediaCodec.setOnFrameRenderedListener(listener, handler);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x), and the
        // method never returns.
        throw (T) thrown;
    }
}
