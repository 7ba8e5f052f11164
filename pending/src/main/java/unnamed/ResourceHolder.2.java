/*
 * Joins many unrelated roles in one class. The untyped slots first to fourth mean something
 * different per role, and kind tags the role and steers visitEnd. The Java-to-Kotlin type methods
 * form one group: transformJavaType dispatches on the reflected type to transformArrayType and
 * transformClassifierType, which call back into it for components, arguments and bounds, reaching
 * components through the context in first. The annotation visitors fill lists and maps as values
 * arrive and commit them in visitEnd. The media listeners remap window, period and times before
 * forwarding, and configure must run before removeOldConfigFiles, which reads the copy configure
 * stores.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import jp.co.draratro.playmemoriesmobile.proremote.application.BaseApplication;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGamutGammaLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWheelPickerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSelectButton;

// The rest of ResourceHolder: its roles that serve copied library code (kotlin-reflect's
// annotation visitors, type resolvers and class finders, an emoji font's metadata lookup, a media
// player's composite-source event forwarding and PGS subtitle parser, an action-mode wrapper, an
// analytics tracker's configuration, a barcode reader's black point, a dependency sort) and the
// interfaces they implement.
public final class ResourceHolder implements ArgumentVisitor, AnnotationVisitor, ArrayArgumentVisitor, ClassDataFinder, MediaEventListener, CueParser, EndCallback {
    public static final int INITIAL_INDEX = 0;
    /**
     * A shared zero-length array that the stream role starts with as its byte buffer, so that
     * constructor allocates no bytes up front.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Builds the glyph lookup: second receives each item's codepoint as chars, and third receives
     * a trie into which each item is put. Each count read finds slot 6 through offsetOf. A zero
     * offset means the list is absent and gives count 0. Otherwise the int at the slot is a
     * relative offset to the list, whose first int is its length.
     */
    public ResourceHolder(Typeface typeface, LookupMode lookupMode) {
        this.kind = 20;
        this.fourth = typeface;
        this.first = lookupMode;
        this.third = new SparseTrieNode(1024);
        int listOffset = lookupMode.offsetOf(6);
        int count;
        if (listOffset != 0) {
            int i2 = listOffset + lookupMode.position;
            int i3 = ((ByteBuffer) lookupMode.buffer).getInt(i2) + i2;
            count = ((ByteBuffer) lookupMode.buffer).getInt(i3);
        } else {
            count = 0;
        }
        // Each item gets two chars because Character.toChars writes a surrogate pair for a
        // codepoint above U+FFFF. For example, item 3 holding U+1F600 fills indexes 6 and 7, while
        // a basic-plane codepoint fills only index 6 and leaves index 7 as zero.
        this.second = new char[count * 2];
        int listOffset2 = lookupMode.offsetOf(6);
        int itemCount;
        if (listOffset2 != 0) {
            int i2 = listOffset2 + lookupMode.position;
            int i3 = ((ByteBuffer) lookupMode.buffer).getInt(i2) + i2;
            itemCount = ((ByteBuffer) lookupMode.buffer).getInt(i3);
        } else {
            itemCount = 0;
        }
        for (int i6 = 0; i6 < itemCount; i6++) {
            GlyphMetadata metadata = new GlyphMetadata();
            metadata.cacheState = 0;
            metadata.repository = this;
            metadata.index = i6;
            // The fence keeps the stores to cacheState, repository and index ahead of any later
            // store that publishes the object, such as putting it into the trie.
            VarHandle.storeStoreFence();
            MetadataItem item = metadata.getItem();
            int codepointOffset = item.offsetOf(4);
            // A missing codepoint field (offset 0) yields codepoint 0.
            Character.toChars(codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.position) : 0, (char[]) this.second, i6 * 2);
            MetadataItem item2 = metadata.getItem();
            int lengthOffset = item2.offsetOf(16);
            int codepointsLength;
            if (lengthOffset != 0) {
                int i4 = lengthOffset + item2.position;
                int i5 = ((ByteBuffer) item2.buffer).getInt(i4) + i4;
                codepointsLength = ((ByteBuffer) item2.buffer).getInt(i5);
            } else {
                codepointsLength = 0;
            }
            // Every item must list at least one codepoint. A zero count or a missing field stops
            // construction, and throw null raises a NullPointerException if the helper call
            // returns.
            if (codepointsLength <= 0) {
                ErrorHandler.throwIllegalArgument("invalid metadata codepoint length");
                throw null;
            }
            SparseTrieNode sparseTrieNode = (SparseTrieNode) this.third;
            MetadataItem item3 = metadata.getItem();
            int lengthOffset2 = item3.offsetOf(16);
            int codepointsLength2;
            if (lengthOffset2 != 0) {
                int i5 = lengthOffset2 + item3.position;
                int i7 = ((ByteBuffer) item3.buffer).getInt(i5) + i5;
                codepointsLength2 = ((ByteBuffer) item3.buffer).getInt(i7);
            } else {
                codepointsLength2 = 0;
            }
            // The range passed runs from 0 to the codepoint count minus one, so a three-codepoint
            // sequence is put with 0 and 2.
            sparseTrieNode.put(metadata, 0, codepointsLength2 - 1);
        }
    }

    /**
     * Memoizes two lookups on the source, both owned by this object: variant 0 goes into third and
     * variant 1 into fourth, which getNotFoundClass invokes. context.getClass() throws
     * NullPointerException for a null context before anything is stored.
     */
    public ResourceHolder(ContentSource source, EvalContext context) {
        this.kind = 24;
        context.getClass();
        this.first = source;
        this.second = context;
        LookupFunction function = new LookupFunction(0);
        function.owner = this;
        VarHandle.storeStoreFence();
        this.third = source.memoize(function);
        LookupFunction function2 = new LookupFunction(1);
        function2.owner = this;
        VarHandle.storeStoreFence();
        this.fourth = source.memoize(function2);
    }

    /**
     * Starts the stream role with the shared empty array in second and a 32-entry int array in
     * third.
     */
    public ResourceHolder(StreamSource source) {
        this.kind = 0;
        this.first = source;
        this.second = EMPTY_BYTES;
        this.third = new int[32];
    }

    /**
     * Sets up the context for Java type translation and builds its type resolver. The resolver's
     * first points back to this context, so the transform methods reach components through
     * first.first. Its third and fourth share one ProjectionComputer, with the eraser wrapping the
     * instance the resolver uses for projections. The resolver goes into fourth only after the
     * fence.
     */
    public ResourceHolder(JavaComponents components, Annotations2 typeParameterResolver, DefaultQualifiersProvider qualifiers) {
        this.kind = 19;
        typeParameterResolver.getClass();
        this.first = components;
        this.second = typeParameterResolver;
        this.third = qualifiers;
        ResourceHolder typeResolver = new ResourceHolder(10);
        typeResolver.first = this;
        typeResolver.second = typeParameterResolver;
        ProjectionComputer projectionComputer = new ProjectionComputer(29);
        typeResolver.third = projectionComputer;
        typeResolver.fourth = new UpperBoundEraser(projectionComputer);
        VarHandle.storeStoreFence();
        this.fourth = typeResolver;
    }

    public ResourceHolder(Method method, Method method2, Method method3, Method method4) {
        this.kind = 9;
        this.first = method;
        this.second = method2;
        this.third = method3;
        this.fourth = method4;
    }

    /**
     * Picks a threshold from a histogram. It takes the tallest bucket as the first peak and a
     * second peak scored by count times squared distance from the first. It then picks the bucket
     * between them that best weighs emptiness against distance and returns that index times 8.
     * SilentException is thrown when the peaks are too close, which covers an all-zero histogram,
     * where both peaks are 0.
     */
    public static int estimateBlackPoint(int[] iArr) throws SilentException {
        int length = iArr.length;
        int maxBucketCount = 0;
        int maxCount = 0;
        int firstPeak = 0;
        for (int i = 0; i < length; i++) {
            int count = iArr[i];
            // Strict > keeps the lowest index among equal maxima: counts {3, 9, 9} give firstPeak
            // 1.
            if (count > maxBucketCount) {
                firstPeak = i;
                maxBucketCount = count;
            }
            if (count > maxCount) {
                maxCount = count;
            }
        }
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int i = 0; i < length; i++) {
            int distance = i - firstPeak;
            // Squared distance favours far buckets. With the first peak at 5, a bucket at 25
            // holding 80 scores 80 * 400 = 32000, which beats a bucket at 8 holding 500 (score
            // 4500).
            int score = iArr[i] * distance * distance;
            if (score > secondPeakScore) {
                secondPeak = i;
                secondPeakScore = score;
            }
        }
        // order the peaks so that firstPeak holds the higher index
        if (firstPeak <= secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }
        // The peaks must be more than length/16 apart, so 32 buckets need a gap of at least 3.
        // Below 16 buckets the limit is 0: a gap of 1 passes, the valley loop never runs, and the
        // result is the lower peak, firstPeak - 1.
        if (firstPeak - secondPeak <= length / 16) {
            throw SilentException.INSTANCE;
        }
        // Scans the buckets strictly between the peaks from high index to low, scoring (maxCount -
        // count) times the distance to the higher peak times the squared distance to the lower
        // one. Ties keep the higher index, because only a larger score replaces the best.
        int x = firstPeak - 1;
        int bestValleyScore = -1;
        int bestValley = x;
        for (; x > secondPeak; x--) {
            int fromSecond = x - secondPeak;
            int score = (maxCount - iArr[x]) * ((firstPeak - x) * (fromSecond * fromSecond));
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }
        // Shifting by 3 multiplies the bucket index by 8, so valley 15 returns 120.
        return bestValley << 3;
    }

    /**
     * Reuses the wrapper whose wrapped mode is the same object (identity, not equals) and skips
     * null slots. Otherwise it creates a wrapper with the context in second and appends it to
     * third, so third grows by one per distinct mode.
     */
    public final ActionModeWrapper getActionModeWrapper(CompatActionMode mode) {
        ArrayList wrappers = (ArrayList) this.third;
        int size = wrappers.size();
        for (int i2 = 0; i2 < size; i2++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i2);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        Context context = (Context) this.second;
        ActionModeWrapper wrapper2 = new ActionModeWrapper();
        wrapper2.context = context;
        wrapper2.wrappedMode = mode;
        VarHandle.storeStoreFence();
        wrappers.add(wrapper2);
        return wrapper2;
    }

    /**
     * Returns the descriptor for a class that could not be found, by invoking the memoized
     * function in fourth with the id and type-parameter counts. classId.getClass() makes a null id
     * fail with NullPointerException.
     */
    public final ClassDescriptorRef getNotFoundClass(ClassIdentifier classId, List typeParametersCount) {
        classId.getClass();
        MemoizedFunction classes = (MemoizedFunction) this.fourth;
        ClassRequest request = new ClassRequest();
        request.classId = classId;
        request.typeParametersCount = typeParametersCount;
        VarHandle.storeStoreFence();
        return (ClassDescriptorRef) classes.invoke(request);
    }

    /**
     * Marks the state READY first. It then gets or creates the tracker whose key is a fixed prefix
     * followed by appId, so trackers are shared per app id, and initializes it only while its
     * settings are still null.
     */
    public final void configure(TrackerConfigBuilder config) {
        setState(TrackerState.READY);
        ActionLogClient client = (ActionLogClient) this.second;
        String trackerKey = IdsKt2.concat("com.draratro.csx.bda.actionlog.config.", (String) config.appId);
        Tracker tracker = client.trackers.getOrCreate(trackerKey);
        boolean uninitialized;
        synchronized (tracker) {
            uninitialized = tracker.settings == null;
        }
        if (uninitialized) {
            tracker.initialize(SdkCore.INSTANCE.newSettings());
        }
        // applyConfig below reads the tracker back from fourth, so it must be stored before that
        // call.
        this.fourth = tracker;
        TrackerConfig trackerConfig = tracker.getConfig();
        trackerConfig.setAppId((String) config.appId);
        trackerConfig.setAppVersion((String) config.appVersion);
        trackerConfig.setServiceId((String) config.serviceId);
        trackerConfig.setConfigDirectory((String) config.configDirectory);
        trackerConfig.setFlags(config.flags);
        trackerConfig.setErrorPolicy(((ErrorPolicy) config.errorPolicy).code);
        ((Tracker) this.fourth).applyConfig(trackerConfig);
        // Stores a field-by-field copy of the builder in third. Each field is first set to an
        // empty or default value and then overwritten from config, including userId and deviceId,
        // which the tracker config above does not receive. removeOldConfigFiles reads
        // configDirectory from this copy.
        TrackerConfigBuilder copy = new TrackerConfigBuilder(false);
        copy.appId = "";
        copy.appVersion = "";
        copy.serviceId = "";
        copy.configDirectory = "";
        copy.flags = 0;
        copy.userId = "";
        copy.deviceId = "";
        copy.errorPolicy = ErrorPolicy.ABORT_ON_ERROR;
        copy.appId = (String) config.appId;
        copy.appVersion = (String) config.appVersion;
        copy.serviceId = (String) config.serviceId;
        copy.configDirectory = (String) config.configDirectory;
        copy.flags = config.flags;
        copy.userId = (String) config.userId;
        copy.deviceId = (String) config.deviceId;
        copy.errorPolicy = (ErrorPolicy) config.errorPolicy;
        this.third = copy;
    }

    /**
     * Returns false, which makes every caller drop its event, when a non-null periodId has no
     * mapping in the composite source; a null periodId stays null. The media dispatcher in second
     * and the DRM one in third are replaced only when the mapped window or period differs from
     * theirs. Replacements share the source's listener lists.
     */
    public final boolean updateEventDispatchers(int windowIndex, PeriodId periodId) {
        Object id = this.first;
        CompositeSource source = (CompositeSource) this.fourth;
        PeriodId childPeriodId;
        if (periodId != null) {
            childPeriodId = source.mapChildPeriodId(id, periodId);
            if (childPeriodId == null) {
                return false;
            }
        } else {
            childPeriodId = null;
        }
        // The window index is mapped even when periodId is null.
        int mappedWindowIndex = source.mapWindowIndex(windowIndex, id);
        EventDispatcher eventDispatcher = (EventDispatcher) this.second;
        if (eventDispatcher.windowIndex != mappedWindowIndex || !ObjectsHelper.areEqual(eventDispatcher.periodId, childPeriodId)) {
            EventDispatcher sourceDispatcher = source.eventDispatcher;
            this.second = new EventDispatcher(sourceDispatcher.listeners, mappedWindowIndex, childPeriodId);
        }
        EventDispatcher drmDispatcher = (EventDispatcher) this.third;
        if (drmDispatcher.windowIndex != mappedWindowIndex || !ObjectsHelper.areEqual(drmDispatcher.periodId, childPeriodId)) {
            EventDispatcher sourceDrmDispatcher = source.drmEventDispatcher;
            this.third = new EventDispatcher(sourceDrmDispatcher.listeners, mappedWindowIndex, childPeriodId);
        }
        return true;
    }

    /**
     * Returns the same LoadData object when mapMediaTime leaves both times unchanged, and
     * otherwise a new one with the mapped times. periodId is not read.
     */
    public final LoadData adjustLoadData(LoadData loadData, PeriodId periodId) {
        CompositeSource source = (CompositeSource) this.fourth;
        Object id = this.first;
        long startTime = loadData.mediaStartTimeMs;
        long mappedStart = source.mapMediaTime(startTime, id);
        long endTime = loadData.mediaEndTimeMs;
        long mappedEnd = source.mapMediaTime(endTime, id);
        if (mappedStart == startTime && mappedEnd == endTime) {
            return loadData;
        }
        return new LoadData(loadData.dataType, loadData.trackType, mappedStart, mappedEnd);
    }

    /**
     * A new MenuItemWrapper is built on every click, while the action-mode wrapper is reused
     * through getActionModeWrapper.
     */
    public final boolean onActionItemClicked(CompatActionMode mode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.first).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapper((Context) this.second, (CompatMenuItem) menuItem));
    }

    /**
     * Menu wrappers are cached in the fourth map, keyed by the compat menu, so the callback gets
     * the same Menu object each time for a given menu.
     */
    public final boolean onCreateActionMode(CompatActionMode mode, CompatMenu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.first;
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        SimpleMap menus = (SimpleMap) this.fourth;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) this.second, menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Synchronized on this holder. In the tracker role, first holds the AtomicReference to the
     * state.
     */
    public final synchronized void setState(TrackerState state) {
        ((AtomicReference) this.first).set(state);
    }

    /**
     * Translates a Java array type. A primitive component other than void, such as in int[], maps
     * to the built-in primitive array type, combining that type's own annotations with the Java
     * array's annotations. Any other component is translated by transformJavaType and wrapped in
     * the built-in array type.
     */
    public final UnwrappedTypeRef transformArrayType(ReflectArrayType arrayType, TypeAttributes attributes, boolean isVararg) {
        ResourceHolder context = (ResourceHolder) this.first;
        JavaComponents components = (JavaComponents) context.first;
        arrayType.getClass();
        boolean forAnnotationParameter = attributes.forAnnotationParameter;
        ReflectType componentType = arrayType.componentType;
        ReflectPrimitiveType primitiveComponent;
        if (componentType instanceof ReflectPrimitiveType) {
            primitiveComponent = (ReflectPrimitiveType) componentType;
        } else {
            primitiveComponent = null;
        }
        Class cls;
        PrimitiveKind primitive;
        // A void component yields no primitive kind, so void[] takes the object-array path.
        if (primitiveComponent != null && !KotlinHelpers.areEqual(cls = primitiveComponent.reflectType, void.class)) {
            primitive = JvmPrimitive.get(cls.getName()).getPrimitiveType();
        } else {
            primitive = null;
        }
        LazyAnnotations annotations = new LazyAnnotations(context, arrayType, true);
        if (primitive != null) {
            KotlinTypeRef primitiveArray = components.module.getBuiltIns().getPrimitiveArrayType(primitive);
            List annotationSets = ArrayHelpers.asList(new AnnotationSet[]{primitiveArray.getAnnotations(), annotations});
            CombinedAnnotations combined = new CombinedAnnotations(1);
            combined.delegates = annotationSets;
            KotlinTypeRef annotated = UtilityHelpers.replaceAnnotations(primitiveArray, combined);
            annotated.getClass();
            SimpleTypeRef simpleType = (SimpleTypeRef) annotated;
            // Annotation parameters get the exact non-null type. Elsewhere the result is flexible,
            // from the type to its nullable form.
            if (forAnnotationParameter) {
                return simpleType;
            }
            return MediaUtils.flexibleType(simpleType, simpleType.withNullability(true));
        }
        KotlinTypeRef componentKotlinType = transformJavaType(componentType, KotlinHelpers.toAttributes(TypeUsage.COMMON, forAnnotationParameter, null, 6));
        // For annotation parameters the array is not flexible, and it uses out variance only for
        // varargs.
        if (forAnnotationParameter) {
            VarianceKind variance = isVararg ? VarianceKind.OUT_VARIANCE : VarianceKind.INVARIANT;
            return components.module.getBuiltIns().getArrayType(variance, componentKotlinType, annotations);
        }
        // Outside annotations, the flexible range runs from an invariant array up to a nullable
        // array with out variance.
        return MediaUtils.flexibleType(components.module.getBuiltIns().getArrayType(VarianceKind.INVARIANT, componentKotlinType, annotations), components.module.getBuiltIns().getArrayType(VarianceKind.OUT_VARIANCE, componentKotlinType, annotations).withNullability(true));
    }

    /**
     * Dispatches on the reflected Java type. Primitives map to the built-in primitive type, and
     * void, or any primitive without a kind, maps to Unit. A wildcard uses its bound, or nullable
     * Any when it has none, and a null type also gives nullable Any. Any other type is passed to
     * Failures.fail and null is returned.
     */
    public final KotlinTypeRef transformJavaType(ReflectType javaType, TypeAttributes attributes) {
        JavaComponents components = (JavaComponents) ((ResourceHolder) this.first).first;
        boolean isPrimitive = javaType instanceof ReflectPrimitiveType;
        PrimitiveKind primitive = null;
        if (isPrimitive) {
            Class cls = ((ReflectPrimitiveType) javaType).reflectType;
            if (!KotlinHelpers.areEqual(cls, void.class)) {
                primitive = JvmPrimitive.get(cls.getName()).getPrimitiveType();
            }
            if (primitive != null) {
                return components.module.getBuiltIns().getPrimitiveType(primitive);
            }
            return components.module.getBuiltIns().getUnitType();
        }
        if (javaType instanceof ReflectClassifierType) {
            ReflectClassifierType classifierType = (ReflectClassifierType) javaType;
            Type type = classifierType.reflectType;
            // Annotation parameters and supertypes get one non-flexible type unless the type is
            // raw; every other case gets a flexible pair.
            boolean mayBeFlexible = !attributes.forAnnotationParameter && attributes.usage != TypeUsage.SUPERTYPE;
            boolean isRaw = classifierType.isRaw();
            if (!isRaw && !mayBeFlexible) {
                SimpleTypeRef simpleType = transformClassifierType(classifierType, attributes, null);
                if (simpleType != null) {
                    return simpleType;
                }
                return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, type.toString());
            }
            // The lower bound is built first and handed to the upper-bound call, which can then
            // reuse its attributes or, when the constructors match, return it made nullable. A
            // null at either step yields an unresolved-class error type named by the reflected
            // type's string.
            SimpleTypeRef lower = transformClassifierType(classifierType, TypeAttributes.copy(attributes, TypeFlexibility.FLEXIBLE_LOWER_BOUND, false, null, null, 61), null);
            if (lower == null) {
                return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, type.toString());
            }
            SimpleTypeRef upper = transformClassifierType(classifierType, TypeAttributes.copy(attributes, TypeFlexibility.FLEXIBLE_UPPER_BOUND, false, null, null, 61), lower);
            if (upper == null) {
                return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS, type.toString());
            }
            // A raw type becomes a RawFlexibleType over the same two bounds.
            if (isRaw) {
                RawFlexibleType rawType = new RawFlexibleType(lower, upper, 0);
                TypeChecker.DEFAULT.equalTypes(lower, upper);
                return rawType;
            }
            return MediaUtils.flexibleType(lower, upper);
        }
        if (javaType instanceof ReflectArrayType) {
            // Arrays reached from here are never treated as varargs.
            return transformArrayType((ReflectArrayType) javaType, attributes, false);
        }
        if (javaType instanceof ReflectWildcardType) {
            ReflectType bound = ((ReflectWildcardType) javaType).getBound();
            if (bound != null) {
                return transformJavaType(bound, attributes);
            }
            return components.module.getBuiltIns().getNullableAnyType();
        }
        if (javaType == null) {
            return components.module.getBuiltIns().getNullableAnyType();
        }
        Failures.fail("Unsupported type: ", javaType);
        return null;
    }

    /**
     * Collects the annotations of parameter index under the signature suffixed with @ and the
     * index, so signature m(I)V with index 0 gives m(I)V@0. The list is created on first use and
     * kept in the collector's map, and the loader fills it.
     */
    public final AnnotationArgumentsCollector visitParameterAnnotation(int index, ClassIdentifier classId, SourceInfo source) {
        MemberSignature signature = (MemberSignature) this.first;
        MemberSignature parameterSignature = new MemberSignature(signature.signature + "@" + index);
        AnnotationCollector collector = (AnnotationCollector) this.fourth;
        HashMap map = (HashMap) collector.memberAnnotations;
        List annotations = (List) map.get(parameterSignature);
        if (annotations == null) {
            annotations = new ArrayList();
            map.put(parameterSignature, annotations);
        }
        return ((AnnotationLoader) collector.loader).loadAnnotationIfNotSpecial(classId, source, annotations);
    }

    /**
     * Parses one PGS sample into bitmap cues. The input is wrapped in the buffer from first and,
     * when it starts as zlib data, inflated into the buffer from second. The data is then read as
     * sections of one type byte and a two-byte length. Palette, bitmap and composition sections
     * fill the builder in third, and each end section turns what was gathered into at most one
     * cue. All cues reach output in a single TimedCues.
     */
    @Override
    public final void parse(byte[] bArr, int offset, int length, ParseOptions options, CueConsumer output) {
        PgsCueBuilder cueBuilder = (PgsCueBuilder) this.third;
        ParsableBytes buffer = (ParsableBytes) this.first;
        buffer.reset(offset + length, bArr);
        buffer.setPosition(offset);
        ParsableBytes inflatedBuffer = (ParsableBytes) this.second;
        // zlib-compressed data starts with 0x78
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position] & 0xff) == 120) {
            // The inflater is created once and kept in fourth for later samples, and the finally
            // block resets it after every attempt.
            if ((Inflater) this.fourth == null) {
                this.fourth = new Inflater();
            }
            Inflater inflater = (Inflater) this.fourth;
            int sdkVersion = ObjectsHelper.SDK_INT;
            if (buffer.bytesLeft() > 0) {
                // If the output buffer is smaller than the compressed input, it grows to twice the
                // input size before inflating.
                if (inflatedBuffer.data.length < buffer.bytesLeft()) {
                    inflatedBuffer.ensureCapacity(buffer.bytesLeft() * 2);
                }
                Inflater inflater2 = inflater == null ? new Inflater() : inflater;
                inflater2.setInput(buffer.data, buffer.position, buffer.bytesLeft());
                int inflatedLength = 0;
                boolean inflated = false;
                try {
                    while (true) {
                        byte[] data = inflatedBuffer.data;
                        // Each pass inflates into the free tail of the buffer, and finishing sets
                        // the limit to the inflated length. Needing a dictionary or more input
                        // ends the attempt without success, and a full buffer is doubled before
                        // the next pass.
                        inflatedLength += inflater2.inflate(data, inflatedLength, data.length - inflatedLength);
                        if (inflater2.finished()) {
                            inflatedBuffer.setLimit(inflatedLength);
                            inflated = true;
                            break;
                        }
                        if (inflater2.needsDictionary() || inflater2.needsInput()) {
                            break;
                        }
                        byte[] data2 = inflatedBuffer.data;
                        if (inflatedLength == data2.length) {
                            inflatedBuffer.ensureCapacity(data2.length * 2);
                        }
                    }
                } catch (DataFormatException e) {
                    // the data is parsed as it is
                } finally {
                    inflater2.reset();
                }
                // Only a finished inflate points the buffer at the inflated bytes, with the
                // inflated length as its limit.
                if (inflated) {
                    byte[] data = inflatedBuffer.data;
                    buffer.reset(inflatedBuffer.limit, data);
                }
            }
        }
        // Builder state is cleared before reading sections, so nothing gathered from an earlier
        // sample carries into this one.
        cueBuilder.planeWidth = 0;
        int[] colors = cueBuilder.colors;
        ParsableBytes bitmapData = cueBuilder.bitmapData;
        cueBuilder.planeHeight = 0;
        cueBuilder.bitmapX = 0;
        cueBuilder.bitmapY = 0;
        cueBuilder.bitmapWidth = 0;
        cueBuilder.bitmapHeight = 0;
        bitmapData.reset(0);
        cueBuilder.colorsSet = false;
        ArrayList cues = new ArrayList<>();
        // Three bytes is the least a section header needs: one type byte and a two-byte length.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int sectionType = buffer.readUnsignedByte();
            int sectionLength = buffer.readUnsignedShort();
            int nextSectionPosition = buffer.position + sectionLength;
            SubtitleCue cue;
            // A section claiming to run past the data moves the position to the limit, which ends
            // the loop.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // palette definition
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            buffer.skipBytes(2);
                            // Clearing first leaves every index the section does not set at 0.
                            Arrays.fill(colors, 0);
                            // Length 12 passes the check (12 % 5 = 2) and gives 12 / 5 = 2
                            // five-byte entries after the 2 skipped bytes. Length 13 skips the
                            // section.
                            int entryCount = sectionLength / 5;
                            for (int i9 = 0; i9 < entryCount; i9++) {
                                int index = buffer.readUnsignedByte();
                                int luma = buffer.readUnsignedByte();
                                int chromaRed = buffer.readUnsignedByte();
                                int chromaBlue = buffer.readUnsignedByte();
                                int alpha = buffer.readUnsignedByte();
                                double d2 = luma;
                                double d3 = chromaRed - 128;
                                double d4 = chromaBlue - 128;
                                // Converts Y, Cr and Cb to RGB, clamps each channel to 0..255 and
                                // packs alpha, red, green and blue into one int. For example, Y
                                // 128, Cr 128, Cb 128 and alpha 255 give 0xFF808080.
                                colors[index] = ObjectsHelper.constrain((int) (1.402 * d3 + d2), 0, 255) << 16 | alpha << 24
                                        | ObjectsHelper.constrain((int) (d2 - 0.34414 * d4 - d3 * 0.71414), 0, 255) << 8
                                        | ObjectsHelper.constrain((int) (d4 * 1.772 + d2), 0, 255);
                            }
                            cueBuilder.colorsSet = true;
                            break;
                        }
                        case 21: {
                            // bitmap object data
                            if (sectionLength < 4) {
                                break;
                            }
                            buffer.skipBytes(3);
                            // The top bit of this byte marks the fragment that starts an object.
                            // Only that fragment carries the total length and the size.
                            boolean isBaseSection = (0x80 & buffer.readUnsignedByte()) != 0;
                            int remaining = sectionLength - 4;
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    break;
                                }
                                // The 24-bit total includes the 4 bytes of width and height, so
                                // the data buffer is sized totalLength - 4. remaining drops to
                                // sectionLength - 11 (4 header, 3 length and 4 size bytes). For
                                // example, section length 100 with total 500 sizes the buffer at
                                // 496 and copies 89 bytes now.
                                int totalLength = buffer.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                cueBuilder.bitmapWidth = buffer.readUnsignedShort();
                                cueBuilder.bitmapHeight = buffer.readUnsignedShort();
                                totalLength -= 4;
                                bitmapData.reset(totalLength);
                                remaining = sectionLength - 11;
                            }
                            int position = bitmapData.position;
                            int dataLimit = bitmapData.limit;
                            // Each fragment appends only what still fits, so bytes beyond the
                            // announced total are dropped.
                            if (position < dataLimit && remaining > 0) {
                                int bytesToRead = Math.min(remaining, dataLimit - position);
                                buffer.readBytes(bitmapData.data, position, bytesToRead);
                                bitmapData.setPosition(position + bytesToRead);
                            }
                            break;
                        }
                        case 22:
                            // presentation composition
                            if (sectionLength < 19) {
                                break;
                            }
                            // The 19-byte minimum covers plane width and height, 11 skipped bytes,
                            // and the bitmap x and y.
                            cueBuilder.planeWidth = buffer.readUnsignedShort();
                            cueBuilder.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            cueBuilder.bitmapX = buffer.readUnsignedShort();
                            cueBuilder.bitmapY = buffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // end of display set: build the cue from the collected data
                    int dataLimit;
                    // A cue is built only when plane and bitmap sizes are non-zero, the bitmap
                    // data arrived in full (position reached its non-zero limit), and a palette
                    // was set.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 && cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0 && (dataLimit = bitmapData.limit) != 0 && bitmapData.position == dataLimit && cueBuilder.colorsSet) {
                        bitmapData.setPosition(0);
                        int pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        while (pixelIndex < pixelCount) {
                            // Run-length decode: a non-zero byte is one pixel of that palette
                            // index. A zero byte is followed by a switch byte, and a zero switch
                            // byte emits nothing. Bit 0x40 makes the run 14 bits long using the
                            // next byte, and bit 0x80 takes the colour from a further byte instead
                            // of index 0. For example, 00 4A 10 fills 2576 pixels with colors[0],
                            // and 00 85 07 fills 5 pixels with colors[7].
                            int colorIndex = bitmapData.readUnsignedByte();
                            int nextIndex;
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1;
                                pixels[pixelIndex] = colors[colorIndex];
                            } else {
                                int switchBits = bitmapData.readUnsignedByte();
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int color = (switchBits & 0x80) == 0 ? colors[0] : colors[bitmapData.readUnsignedByte()];
                                // Runs are cut at the pixel count, so a long run cannot write past
                                // the array.
                                nextIndex = Math.min(runLength + pixelIndex, pixelCount);
                                Arrays.fill(pixels, pixelIndex, nextIndex, color);
                            }
                            pixelIndex = nextIndex;
                        }
                        // Pixels are laid out row by row, bitmapWidth per row.
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(pixels, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888);
                        CueBuilder builder = new CueBuilder();
                        builder.bitmap = bitmapCreateBitmap;
                        float bitmapX = cueBuilder.bitmapX;
                        float planeWidth = cueBuilder.planeWidth;
                        // Position, line, size and height are fractions of the plane. For example,
                        // x 480 on a 1920-wide plane gives position 0.25, and a 960-wide bitmap
                        // gives size 0.5.
                        builder.position = bitmapX / planeWidth;
                        builder.positionAnchor = 0;
                        float bitmapY = cueBuilder.bitmapY;
                        float planeHeight = cueBuilder.planeHeight;
                        builder.line = bitmapY / planeHeight;
                        builder.lineType = 0;
                        builder.lineAnchor = 0;
                        builder.size = cueBuilder.bitmapWidth / planeWidth;
                        builder.bitmapHeight = cueBuilder.bitmapHeight / planeHeight;
                        cue = builder.build();
                    } else {
                        cue = null;
                    }
                    // The builder is cleared after every end section, whether or not a cue was
                    // made, so each display set starts empty.
                    cueBuilder.planeWidth = 0;
                    cueBuilder.planeHeight = 0;
                    cueBuilder.bitmapX = 0;
                    cueBuilder.bitmapY = 0;
                    cueBuilder.bitmapWidth = 0;
                    cueBuilder.bitmapHeight = 0;
                    bitmapData.reset(0);
                    cueBuilder.colorsSet = false;
                }
                // Jumping to the section end skips bytes a case did not read, including sections
                // left early by a length check.
                buffer.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Loads a class-level annotation into the list in second, using the loader of the collector in
     * third.
     */
    @Override
    public final AnnotationVisitor visitAnnotation(ClassIdentifier classId, SourceInfo source) {
        return ((AnnotationLoader) ((AnnotationCollector) this.third).loader).loadAnnotationIfNotSpecial(classId, source, (ArrayList) this.second);
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
        // The dispatchers are refreshed first so each event goes out with the mapped window and
        // period; when the period cannot be mapped, nothing is sent. The other load callbacks
        // below follow the same order.
        if (updateEventDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) this.second).downstreamFormatChanged(adjustLoadData(loadData, periodId));
        }
    }

    @Override
    public final void visitEnd() {
        switch (this.kind) {
            // Case 1 ends a member's annotation list. The list is stored under the member
            // signature in first only when it is non-empty, so members without annotations leave
            // no map entry.
            case 1: {
                ArrayList arguments = (ArrayList) this.second;
                if (!arguments.isEmpty()) {
                    ((HashMap) ((AnnotationCollector) this.third).memberAnnotations).put((MemberSignature) this.first, arguments);
                }
                return;
            }
            // Case 3 ends a nested annotation inside an array. The nested collector is finished
            // first so its annotation is complete. Then the single annotation the loader put in
            // the fourth list is wrapped and added to the element list of the array visitor in
            // third.
            case 3: {
                ((AnnotationArgumentsCollector) this.second).visitEnd();
                ((ArrayList) ((ResourceHolder) this.third).first).add(new AnnotationValue((AnnotationRef) CollectionUtil.single((ArrayList) this.fourth)));
                return;
            }
            // The default case ends the array argument named in third. If the annotation class has
            // a parameter of that name, the compacted elements become a typed array with that
            // parameter's type. Otherwise, for the value of an implicit repeatable container, each
            // nested annotation is added to the collector's result and other element kinds are
            // ignored. Any other name drops the elements.
            default: {
                AnnotationArgumentsCollector collector = (AnnotationArgumentsCollector) this.fourth;
                IdentifierName name = (IdentifierName) this.third;
                ArrayList elements = (ArrayList) this.first;
                elements.getClass();
                ValueParameter parameter = DescriptorHelpers.findAnnotationParameter(name, (ClassDescriptorRef) collector.annotationClass);
                if (parameter != null) {
                    HashMap arguments = (HashMap) collector.arguments;
                    List values = ListHelpers.compact(elements);
                    KotlinTypeRef type = parameter.getType();
                    type.getClass();
                    arguments.put(name, new TypedArrayValue(values, type));
                } else if (((AnnotationLoader) collector.loader).isImplicitRepeatableContainer((ClassIdentifier) collector.annotationClassId) && KotlinHelpers.areEqual(name.asString(), "value")) {
                    ArrayList annotationValues = new ArrayList<>();
                    for (Object element : elements) {
                        if (element instanceof AnnotationValue) {
                            annotationValues.add(element);
                        }
                    }
                    Collection result = (List) collector.result;
                    for (AnnotationValue value : (ArrayList<AnnotationValue>) annotationValues) {
                        result.add((AnnotationRef) value.value);
                    }
                }
                return;
            }
        }
    }

    /**
     * Hands the class literal to the argument collector in first, as the other visit methods that
     * take a name do.
     */
    @Override
    public final void visitClassLiteral(IdentifierName name, ClassLiteral classLiteral) {
        ((AnnotationArgumentsCollector) this.first).visitClassLiteral(name, classLiteral);
    }

    @Override
    public final ArrayArgumentVisitor visitArray(IdentifierName name) {
        return ((AnnotationArgumentsCollector) this.first).visitArray(name);
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (updateEventDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) this.second).loadStarted(loadInfo, adjustLoadData(loadData, periodId));
        }
    }

    @Override
    public final void visitEnum(IdentifierName name, ClassIdentifier enumClassId, IdentifierName entryName) {
        ((AnnotationArgumentsCollector) this.first).visitEnum(name, enumClassId, entryName);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (updateEventDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) this.second).loadCompleted(loadInfo, adjustLoadData(loadData, periodId));
        }
    }

    /**
     * The element visit methods without a name append to the list in first: enum entries here,
     * constants built by the loader in second for the array named in third, and class literals.
     */
    @Override
    public final void visitEnum(ClassIdentifier enumClassId, IdentifierName entryName) {
        ((ArrayList) this.first).add(new EnumValue(enumClassId, entryName));
    }

    @Override
    public final void visit(Object value) {
        ((ArrayList) this.first).add(AnnotationLoader.createConstant((AnnotationLoader) this.second, (IdentifierName) this.third, value));
    }

    @Override
    public final void visit(IdentifierName name, Object value) {
        ((AnnotationArgumentsCollector) this.first).visit(name, value);
    }

    /**
     * Starts a nested annotation inside an array. The loader gets a fresh list to put the
     * annotation in. The returned visitor forwards arguments to the new collector through first,
     * and its visitEnd, in case 3, moves the result from that list into this visitor's element
     * list.
     */
    @Override
    public final AnnotationVisitor visitAnnotation(ClassIdentifier classId) {
        ArrayList arrayList = new ArrayList();
        AnnotationArgumentsCollector collector = ((AnnotationLoader) this.second).loadAnnotation(classId, SourceElementImpl.NO_SOURCE, arrayList);
        ResourceHolder elementVisitor = new ResourceHolder(3);
        elementVisitor.second = collector;
        elementVisitor.third = this;
        elementVisitor.fourth = arrayList;
        elementVisitor.first = collector;
        VarHandle.storeStoreFence();
        return elementVisitor;
    }

    /**
     * Returns null when fourth holds no class message for classId. Otherwise it bundles the
     * message with the name table in first, the metadata version in second and the source element
     * the lookup in third returns.
     */
    @Override
    public final ClassDataRecord findClassData(ClassIdentifier classId) {
        classId.getClass();
        ClassMessage classProto = (ClassMessage) ((LinkedHashMap) this.fourth).get(classId);
        if (classProto == null) {
            return null;
        }
        return new ClassDataRecord((NameTable) this.first, classProto, (MetadataVersion) this.second, (SourceElementImpl) ((SourceLookup) this.third).sourceFor(classId));
    }

    @Override
    public final AnnotationVisitor visitAnnotation(ClassIdentifier classId, IdentifierName name) {
        return ((AnnotationArgumentsCollector) this.first).visitAnnotation(classId, name);
    }

    @Override
    public final void visitClassLiteral(ClassLiteral classLiteral) {
        ((ArrayList) this.first).add(new ClassLiteralValue(classLiteral));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (updateEventDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) this.second).loadCanceled(loadInfo, adjustLoadData(loadData, periodId));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean wasCanceled) {
        if (updateEventDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) this.second).loadError(loadInfo, adjustLoadData(loadData, periodId), iOException, wasCanceled);
        }
    }

    /**
     * Deletes files in the directory stored by configure, through a filter that holds the given
     * names as keepNames. A missing or non-directory path does nothing, and a failed delete is
     * only logged.
     */
    public final synchronized void removeOldConfigFiles(String... strArr) {
        File file = new File((String) ((TrackerConfigBuilder) this.third).configDirectory);
        if (file.exists() && file.isDirectory()) {
            List listAsList = Arrays.asList(strArr);
            ConfigFileFilter filter = new ConfigFileFilter();
            filter.keepNames = listAsList;
            VarHandle.storeStoreFence();
            if (!CommonHelpers.deleteMatching(file, filter)) {
                AppLogger.INSTANCE.log("ul1", "Failed to remove old configFile");
            }
        }
    }

    /**
     * Builds the simple type for a Java class or type-variable reference, or returns null. With
     * lowerResult null it builds a lone type or a flexible lower bound. With lowerResult set it
     * builds the upper bound and may reuse the lower bound's attributes and constructor.
     */
    public final SimpleTypeRef transformClassifierType(ReflectClassifierType javaType, TypeAttributes attributes, SimpleTypeRef lowerResult) {
        TypeUsage usage = attributes.usage;
        TypeFlexibility flexibility = attributes.flexibility;
        boolean forAnnotationParameter = attributes.forAnnotationParameter;
        ResourceHolder context = (ResourceHolder) this.first;
        JavaComponents components = (JavaComponents) context.first;
        TypeAttributeSet typeAttributes;
        // Attributes come from the lower bound when there is one, and otherwise from the
        // reference's own annotations.
        if (lowerResult == null || (typeAttributes = lowerResult.getAttributes()) == null) {
            typeAttributes = AttributeFactory.fromAnnotations(new LazyAnnotations(context, javaType, false));
        }
        ReflectClassifier classifier = javaType.classifier;
        Type reflectType = javaType.reflectType;
        if (classifier != null) {
            TypeConstructorRef constructor;
            if (classifier instanceof ReflectClass) {
                ReflectClass javaClass = (ReflectClass) classifier;
                FqName fqName = javaClass.getFqName();
                // A class here must have a fully qualified name, or an AssertionError is thrown.
                if (fqName == null) {
                    String s = "Class type should have a FQ name: " + classifier;
                    throw new AssertionError(s);
                }
                ClassDescriptorRef descriptor;
                // Inside an annotation parameter, java.lang.Class maps to the reflection class
                // named by the first reflection property, capitalized. If the scope lacks that
                // class, a not-found class with one type parameter is used instead.
                if (forAnnotationParameter && fqName.equals(JvmNames.JAVA_LANG_CLASS)) {
                    ReflectionTypeLookup reflectionTypes = components.reflectionTypes;
                    ClassLookup kClassLookup = reflectionTypes.kClassLookup;
                    PropertyRef property = ReflectionTypeLookup.PROPERTIES[0];
                    kClassLookup.getClass();
                    property.getClass();
                    IdentifierName name = IdentifierName.identifier(CommonHelpers.capitalize(property.getName()));
                    ClassifierRef found = ((Scope) reflectionTypes.scope.getValue()).findClassifier(name, LookupSource.FROM_REFLECTION);
                    if (found instanceof ClassDescriptorRef) {
                        descriptor = (ClassDescriptorRef) found;
                    } else {
                        descriptor = null;
                    }
                    if (descriptor == null) {
                        ResourceHolder notFoundClasses = reflectionTypes.notFoundClasses;
                        FqName reflectPackage = StandardPackages.KOTLIN_REFLECT;
                        descriptor = notFoundClasses.getNotFoundClass(new ClassIdentifier(reflectPackage, name), KotlinHelpers.listOfSingle(1));
                    }
                } else {
                    BuiltInTypes builtIns = components.module.getBuiltIns();
                    builtIns.getClass();
                    // Other names are mapped to a Kotlin class id and resolved among the
                    // built-ins. A name with no mapping leaves descriptor null for the resolver
                    // below.
                    ClassIdentifier kotlinClassId = JavaKotlinClassMap.mapJavaToKotlin(fqName);
                    if (kotlinClassId != null) {
                        descriptor = builtIns.getClassByFqName(kotlinClassId.asSingleFqName());
                    } else {
                        descriptor = null;
                    }
                    if (descriptor != null) {
                        UnsafeQualifiedName unsafeName = DescriptorNames.fqNameOf(descriptor);
                        HashMap readOnlyToMutable = JavaKotlinClassMap.READ_ONLY_TO_MUTABLE;
                        // For a read-only collection, flexible lower bounds and supertypes always
                        // take the mutable class. Elsewhere the mutable class is used only when
                        // the last type argument is a super-wildcard (bounded, with Object as its
                        // single upper bound, as in List<? super Number>), and the mutable class's
                        // last type parameter has a set variance other than out.
                        if (readOnlyToMutable.containsKey(unsafeName)) {
                            if (flexibility != TypeFlexibility.FLEXIBLE_LOWER_BOUND && usage != TypeUsage.SUPERTYPE) {
                                ReflectType lastArgument = (ReflectType) CollectionUtil.lastOrNull(javaType.getTypeArguments());
                                ReflectWildcardType wildcard;
                                if (lastArgument instanceof ReflectWildcardType) {
                                    wildcard = (ReflectWildcardType) lastArgument;
                                } else {
                                    wildcard = null;
                                }
                                if (wildcard != null && wildcard.getBound() != null) {
                                    Type[] upperBounds = wildcard.reflectType.getUpperBounds();
                                    upperBounds.getClass();
                                    if (KotlinHelpers.areEqual(ArrayHelpers.single(upperBounds), Object.class)) {
                                        UnsafeQualifiedName unsafeName2 = DescriptorNames.fqNameOf(descriptor);
                                        String prefix = JavaKotlinClassMap.PREFIX;
                                        FqName mutableName = (FqName) readOnlyToMutable.get(unsafeName2);
                                        if (mutableName == null) {
                                            DebugLog.failWith("Given class ", descriptor, " is not a read-only collection");
                                            return null;
                                        }
                                        // The mutable class's parameters come from the built-ins
                                        // of the read-only descriptor. A read-only name without a
                                        // mutable counterpart is reported and null is returned.
                                        List parameters = BuiltInsLookup.builtInsOf(descriptor).getClassByFqName(mutableName).getTypeConstructor().getParameters();
                                        parameters.getClass();
                                        TypeParameterRef lastParameter = (TypeParameterRef) CollectionUtil.lastOrNull(parameters);
                                        if (lastParameter != null) {
                                            VarianceKind variance = lastParameter.getVariance();
                                            if (variance != null && variance != VarianceKind.OUT_VARIANCE) {
                                                descriptor = MappingHelpers.toMutable(descriptor);
                                            }
                                        }
                                    }
                                }
                            } else {
                                descriptor = MappingHelpers.toMutable(descriptor);
                            }
                        }
                    }
                }
                // Classes the built-ins do not cover go to the Java class resolver, which must be
                // set before translation runs.
                if (descriptor == null) {
                    ResolverHolder resolverHolder = components.resolverHolder;
                    resolverHolder.getClass();
                    JavaClassResolver resolver = (JavaClassResolver) resolverHolder.resolver;
                    if (resolver == null) {
                        KotlinHelpers.throwUninitialized("resolver");
                        throw null;
                    }
                    descriptor = resolver.resolveClass(javaClass);
                }
                // An unresolvable class, or a descriptor without a type constructor, is passed to
                // Failures.fail and null is returned.
                if (descriptor == null || (constructor = descriptor.getTypeConstructor()) == null) {
                    Object root = FqName.ROOT;
                    Failures.fail("Type not found: ", reflectType);
                    return null;
                }
            } else {
                if (!(classifier instanceof ReflectTypeParameter)) {
                    ErrorReporter.fail("Unknown classifier kind: ", classifier);
                    return null;
                }
                // Type variables resolve through the type-parameter resolver in second. An unknown
                // variable gives a null constructor and so a null result.
                ClassifierRef typeParameter = ((Annotations2) this.second).resolveTypeParameter((ReflectTypeParameter) classifier);
                if (typeParameter != null) {
                    constructor = typeParameter.getTypeConstructor();
                } else {
                    constructor = null;
                }
            }
            if (constructor == null) {
                return null;
            }
            boolean nullable;
            // Only a flexible upper bound in an ordinary position is nullable. Lower bounds,
            // annotation parameters and supertypes are not.
            if (flexibility == TypeFlexibility.FLEXIBLE_LOWER_BOUND || forAnnotationParameter || usage == TypeUsage.SUPERTYPE) {
                nullable = false;
            } else {
                nullable = true;
            }
            // A non-raw upper bound over the same constructor as its lower bound is just the lower
            // bound made nullable, so a String lower bound gives its nullable form without
            // rebuilding arguments.
            if (KotlinHelpers.areEqual(lowerResult != null ? lowerResult.getConstructor() : null, constructor) && !javaType.isRaw() && nullable) {
                return lowerResult.withNullability(true);
            }
            // raw types and types without arguments for a generic class get erased arguments
            boolean eraseArguments = true;
            // For example, a raw List erases, while String has no parameters and takes the
            // matching-count path with zero arguments.
            if (!javaType.isRaw()) {
                if (javaType.getTypeArguments().isEmpty()) {
                    Collection constructorParameters = constructor.getParameters();
                    constructorParameters.getClass();
                    if (constructorParameters.isEmpty()) {
                        eraseArguments = false;
                    }
                } else {
                    eraseArguments = false;
                }
            }
            List parameters = constructor.getParameters();
            parameters.getClass();
            List arguments;
            if (eraseArguments) {
                ArrayList projections = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(parameters));
                arguments = projections;
                for (TypeParameterRef parameter : (List<TypeParameterRef>) parameters) {
                    TypeProjectionRef projection;
                    // A parameter whose bound refers back to itself gets a star projection. Any
                    // other parameter gets a projection over a LazyType built from the storage
                    // manager and a computation that captures this resolver, the parameter, the
                    // attributes, the constructor and the Java type.
                    if (UtilityHelpers.hasRecursiveBounds(parameter, null, attributes.visitedTypeParameters)) {
                        projection = Projections.starProjection(parameter, attributes);
                    } else {
                        ContentSource storageManager = components.storageManager;
                        ErasedUpperBoundComputation computation = new ErasedUpperBoundComputation();
                        computation.resolver = this;
                        computation.parameter = parameter;
                        computation.attributes = attributes;
                        computation.constructor = constructor;
                        computation.javaType = javaType;
                        VarHandle.storeStoreFence();
                        LazyType erasedUpperBound = new LazyType(storageManager, computation);
                        // The computer and eraser are the ones the context constructor put in
                        // third and fourth, and the copied attributes set their raw flag from
                        // javaType.isRaw().
                        ProjectionComputer projectionComputer = (ProjectionComputer) this.third;
                        TypeAttributes rawAttributes = TypeAttributes.copy(attributes, null, javaType.isRaw(), null, null, 59);
                        UpperBoundEraser eraser = (UpperBoundEraser) this.fourth;
                        projectionComputer.getClass();
                        projection = ProjectionComputer.computeProjection(parameter, rawAttributes, eraser, erasedUpperBound);
                    }
                    projections.add(projection);
                }
            } else if (parameters.size() == javaType.getTypeArguments().size()) {
                // With one argument per parameter, each argument becomes the projection for the
                // parameter at the same index.
                IndexedIterable indexedArguments = CollectionUtil.withIndex(javaType.getTypeArguments());
                ArrayList projections = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(indexedArguments));
                Iterator iterator = indexedArguments.iterator();
                while (true) {
                    IndexedIterator indexedIterator = (IndexedIterator) iterator;
                    if (!indexedIterator.inner.hasNext()) {
                        break;
                    }
                    IndexedItem item = (IndexedItem) indexedIterator.next();
                    int index = item.index;
                    ReflectType argument = (ReflectType) item.value;
                    parameters.size();
                    TypeParameterRef parameter = (TypeParameterRef) parameters.get(index);
                    TypeAttributes argumentAttributes = KotlinHelpers.toAttributes(TypeUsage.COMMON, false, null, 7);
                    parameter.getClass();
                    TypeProjectionRef projection;
                    if (argument instanceof ReflectWildcardType) {
                        ReflectWildcardType wildcard = (ReflectWildcardType) argument;
                        ReflectType bound = wildcard.getBound();
                        Type[] upperBounds = wildcard.reflectType.getUpperBounds();
                        upperBounds.getClass();
                        VarianceKind variance;
                        // An upper bound other than Object means ? extends and gives OUT;
                        // otherwise the variance is IN. So ? extends Number gives OUT, ? super
                        // Number gives IN, and a bare ? has no bound and ends as a star
                        // projection.
                        if (!KotlinHelpers.areEqual(ArrayHelpers.single(upperBounds), Object.class)) {
                            variance = VarianceKind.OUT_VARIANCE;
                        } else {
                            variance = VarianceKind.IN_VARIANCE;
                        }
                        // The bound is kept only if the parameter is invariant or declares the
                        // same variance. A conflicting use-site variance falls back to a star
                        // projection.
                        if (bound != null && (parameter.getVariance() == VarianceKind.INVARIANT || variance == parameter.getVariance())) {
                            if (wildcard.getBound() == null) {
                                ErrorHandler.throwIllegalArgument("Nullability annotations on unbounded wildcards aren't supported");
                                return null;
                            }
                            Iterator annotationIterator = new LazyAnnotations(context, wildcard, false).iterator();
                            Object found;
                            // Finds the first wildcard annotation whose name is in the nullability
                            // list. A match breaks the inner loop and then the outer one with
                            // found set, while running out of names moves on to the next
                            // annotation.
                            search:
                            while (true) {
                                AnnotationIterator annotations = (AnnotationIterator) annotationIterator;
                                if (!annotations.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = annotations.next();
                                AnnotationRef annotation = (AnnotationRef) found;
                                FqName[] nullabilityNames = NullabilityAnnotations.NAMES;
                                int length = nullabilityNames.length;
                                int i1 = 0;
                                while (true) {
                                    if (i1 >= length) {
                                        continue search;
                                    }
                                    FqName candidate = nullabilityNames[i1];
                                    if (KotlinHelpers.areEqual(annotation.getFqName(), candidate)) {
                                        break;
                                    }
                                    i1++;
                                }
                                break;
                            }
                            AnnotationRef nullabilityAnnotation = (AnnotationRef) found;
                            KotlinTypeRef boundType = transformJavaType(bound, KotlinHelpers.toAttributes(TypeUsage.COMMON, false, null, 7));
                            // A nullability annotation that was found is appended to the bound
                            // type's own annotations, so it carries into the projection.
                            if (nullabilityAnnotation != null) {
                                ArrayList annotationList = CollectionUtil.plus(boundType.getAnnotations(), nullabilityAnnotation);
                                AnnotationSet annotationSet;
                                if (annotationList.isEmpty()) {
                                    annotationSet = MappingHelpers.EMPTY_ANNOTATIONS;
                                } else {
                                    CombinedAnnotations combined = new CombinedAnnotations(0);
                                    combined.delegates = annotationList;
                                    VarHandle.storeStoreFence();
                                    annotationSet = combined;
                                }
                                boundType = UtilityHelpers.replaceAnnotations(boundType, annotationSet);
                            }
                            projection = UtilityHelpers.createProjection(boundType, variance, parameter);
                        } else {
                            projection = Projections.starProjection(parameter, argumentAttributes);
                        }
                    } else {
                        // Plain arguments become invariant projections of their translated type.
                        VarianceKind variance = VarianceKind.INVARIANT;
                        KotlinTypeRef argumentType = transformJavaType(argument, argumentAttributes);
                        projection = new ProjectionImpl(argumentType, variance);
                    }
                    projections.add(projection);
                }
                arguments = CollectionUtil.toList(projections);
            } else {
                // When the counts differ, every parameter gets an error-type argument named after
                // it, so two arguments for a three-parameter class give three error arguments.
                ArrayList projections = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(parameters));
                Iterator iterator = parameters.iterator();
                while (iterator.hasNext()) {
                    DeclarationRef parameter = (TypeParameterRef) iterator.next();
                    String[] ss = new String[1];
                    ErrorTypeKind kind = ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER;
                    ss[0] = parameter.getName().asString();
                    ErrorTypeRef errorType = ErrorUtils.createErrorType(kind, ss);
                    projections.add(new ProjectionImpl(errorType));
                }
                arguments = CollectionUtil.toList(projections);
            }
            return MediaUtils.simpleType(typeAttributes, constructor, arguments, nullable);
        }
        // A reference without a classifier is passed to Failures.fail and null is returned.
        Object root = FqName.ROOT;
        Failures.fail("Type not found: ", reflectType);
        return null;
    }

    /**
     * Appends obj to arrayList after all its dependencies from the map in second, depth first, so
     * each item follows what it depends on: if A depends on B and B on C, the list gets C, B, A.
     * arrayList doubles as the done set, and hashSet holds the current path, so meeting an item
     * already on the path reports a cycle and returns.
     */
    public final void addInDependencyOrder(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            DebugLog.fail("This graph contains cyclic dependencies");
            return;
        }
        hashSet.add(obj);
        ArrayList dependencies = (ArrayList) ((SimpleMap) this.second).getOrDefault(obj, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i2 = 0; i2 < size; i2++) {
                addInDependencyOrder(dependencies.get(i2), arrayList, hashSet);
            }
        }
        // Removing obj from the path after recursion lets an item shared by several branches pass
        // the cycle check later, and the done check then skips it.
        hashSet.remove(obj);
        arrayList.add(obj);
    }
}
