/*
 * Combines three static helpers with one object that answers type queries and several callback
 * roles. findLevelForValue and deleteCharsAroundCursor work only on their arguments and
 * ValueLevel.levels, while openGetRequest opens a network connection. The type queries are
 * layered: lowerBoundIfFlexible, upperBoundIfFlexible, typeConstructor and unwrapDefinitelyNotNull
 * build simple-type views that other queries reuse, and calls such as asCapturedType, normalize
 * and supertypePolicy pass this to AppSettings along with the type. Many methods begin with
 * getClass() on an argument, which throws NullPointerException for null before any other work.
 * Most callback methods return a fixed value, do nothing, or throw IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Static helpers plus no-op or forwarding implementations of many interfaces. Most type queries
 * delegate to AppSettings. No method here behaves differently by ordinal.
 */
// The rest of VibrationAndNetUtils: the roles whose types are still missing (kotlin-reflect type
// queries, clip, menu, time-mapping and renderer roles) and the helpers that use missing classes.
public final class VibrationAndNetUtils implements t50, rh2, ClipListener, MenuCallback, TimeMapper, Defaults, SourceProvider, s53, RendererSink {
    /**
     * The URL's connection must be an HttpURLConnection, or the cast throws ClassCastException; a
     * malformed URL or a failed connect() throws before any FetchConnection exists. connect() runs
     * here, so the returned wrapper already holds an open request, and the fence orders the field
     * store before the object is handed out.
     */
    public static FetchConnection openGetRequest(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        FetchConnection fetchConnection = new FetchConnection();
        fetchConnection.connection = httpURLConnection;
        VarHandle.storeStoreFence();
        return fetchConnection;
    }

    /**
     * Scans adjacent pairs of ValueLevel.levels in list order and returns level i for the first
     * pair with threshold(i) <= d < threshold(i+1). With thresholds 0, 10, 20: d = 15 gives the
     * second level, while d = 20, 25, -5 or NaN matches no pair and falls through to the last
     * level.
     */
    public static ValueLevel findLevelForValue(double d) {
        int last = ValueLevel.levels.getSize() - 1;
        for (int i = 0; i < last; i++) {
            LevelList levels = ValueLevel.levels;
            if (((ValueLevel) levels.get(i)).threshold <= d && d < ((ValueLevel) levels.get(i + 1)).threshold) {
                return (ValueLevel) levels.get(i);
            }
        }
        return (ValueLevel) CollectionUtil.last(ValueLevel.levels);
    }

    // Deletes text around a collapsed cursor, widened to cover every span it touches.
    public static boolean deleteCharsAroundCursor(EditorInputConnection editorInputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Returns false without editing for a null editable, a negative length, no selection, or a
        // selection that is not collapsed.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode a surrogate pair counts as one unit and is never split; an
                // unpaired surrogate on either side makes the whole call return false without
                // editing.
                if (inCodePoints) {
                    int remaining = Math.max(beforeLength, 0);
                    int length = editable.length();
                    backward:
                    {
                        // Walks back from the cursor. A low surrogate sets pendingLowSurrogate,
                        // the next char back must then be its high surrogate, and only the
                        // completed pair uses up one of remaining; a lone high surrogate, or a low
                        // one at index 0, makes selectionStart -1. Running past the start with
                        // nothing pending clamps to 0, so asking for more code points than exist
                        // reaches the start. Example: a, then a surrogate pair at 1 and 2, cursor
                        // 3, beforeLength 1: index 2 is low, index 1 is high, so selectionStart
                        // becomes 1.
                        if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                            backwardInvalid:
                            while (true) {
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break backward;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate) {
                                            break backwardInvalid;
                                        }
                                        selectionStart = 0;
                                        break backward;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break backwardInvalid;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break backwardInvalid;
                                    }
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    int textLength = editable.length();
                    forward:
                    {
                        // Mirrors the backward walk: a high surrogate advances selectionEnd and
                        // must be followed by a low one before remainingAfter drops; a lone low
                        // surrogate, or a high one as the last char, makes end -1. Reaching the
                        // text end with nothing pending clamps end to the length.
                        if (selectionEnd >= 0 && textLength >= selectionEnd && remainingAfter >= 0) {
                            forwardInvalid:
                            while (true) {
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break forward;
                                    }
                                    if (selectionEnd >= textLength) {
                                        if (pendingHighSurrogate) {
                                            break forwardInvalid;
                                        }
                                        end = textLength;
                                        break forward;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break forwardInvalid;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break forwardInvalid;
                                    }
                                    selectionEnd++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Char mode counts UTF-16 chars and clamps to 0 and the text length; cursor 2,
                    // beforeLength 5, afterLength 1 in a 3-char text gives the range 0 to 3.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Text is deleted only when at least one TypefaceReplacementSpan overlaps the
                // range; with none the method returns false and leaves the editable unchanged.
                TypefaceReplacementSpan[] spans = editable.getSpans(selectionStart, end, TypefaceReplacementSpan.class);
                if (spans != null && spans.length > 0) {
                    // Widens the range to cover every overlapping span, so no span is left partly
                    // deleted; a span from 4 to 9 turns the range 6 to 7 into 4 to 9.
                    for (TypefaceReplacementSpan typefaceReplacementSpan : spans) {
                        int spanStart = editable.getSpanStart(typefaceReplacementSpan);
                        int spanEnd = editable.getSpanEnd(typefaceReplacementSpan);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamps again after widening, then wraps the single delete in a batch edit so
                    // the input connection sees one change.
                    int max = Math.max(selectionStart, 0);
                    int min = Math.min(end, editable.length());
                    editorInputConnection.beginBatchEdit();
                    editable.delete(max, min);
                    editorInputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ArgumentView asTypeArgument(TypeDescriptor typeDescriptor) {
        return AppSettings.asTypeArgument(typeDescriptor);
    }

    /**
     * Lifecycle calls need no work: onAttached, onDetached, onStart and onStop all do nothing.
     */
    @Override
    public void onAttached() {
    }

    @Override
    public AbstractSimpleType upperBound(d71 flexibleType) {
        return AppSettings.upperBound(flexibleType);
    }

    @Override
    public void onDetached() {
    }

    /**
     * Both getClass() calls reject null, first the parameter and then the value X() returns,
     * before DeviceUtils.toVarianceKind converts it.
     */
    @Override
    public VarianceKind getVariance(v34 typeParameter) {
        typeParameter.getClass();
        b84 variance = typeParameter.X();
        variance.getClass();
        return DeviceUtils.toVarianceKind(variance);
    }

    @Override
    public CapturedTypeRef asCapturedType(AbstractSimpleType abstractSimpleType) {
        return AppSettings.asCapturedType(this, abstractSimpleType);
    }

    @Override
    public boolean areEqualTypes(ConcreteType first, ConcreteType second) {
        return AppSettings.areEqualTypes(first, second);
    }

    @Override
    public void onProxyResolved(String str, ProxyResolution proxyResolution) {
    }

    @Override
    public v34 getParameter(TypeConstructorInfo constructorInfo, int i) {
        return AppSettings.getParameter(constructorInfo, i);
    }

    /**
     * Skips nothing and reports zero, whatever j is.
     */
    @Override
    public int skip(long j) {
        return 0;
    }

    @Override
    public z34 getProjection(CapturedConstructorRef capturedConstructor) {
        return AppSettings.getProjection(capturedConstructor);
    }

    @Override
    public boolean isNullable(TypeDescriptor typeDescriptor) {
        return AppSettings.isNullable(typeDescriptor);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean isAnyConstructor(TypeConstructorInfo constructorInfo) {
        return AppSettings.isAnyConstructor(constructorInfo);
    }

    @Override
    public void onConstructorResolved(ConcreteType concreteType, TypeConstructorInfo constructorInfo) {
    }

    /**
     * Two constructors count as related here only when AppSettings.areEqualConstructors finds them
     * equal.
     */
    @Override
    public boolean areRelated(TypeConstructorInfo first, TypeConstructorInfo second) {
        return AppSettings.areEqualConstructors(first, second);
    }

    @Override
    public TypeArgumentList getArguments(ConcreteType concreteType) {
        return AppSettings.getArguments(concreteType);
    }

    /**
     * True only when the constructor is denotable and the type is not marked nullable; the
     * constructor comes from typeConstructor below, which falls back to the lower bound for types
     * without a simple view.
     */
    @Override
    public boolean isDenotableNonNull(ConcreteType concreteType) {
        concreteType.getClass();
        return AppSettings.isDenotable(typeConstructor(concreteType)) && !AppSettings.isMarkedNullable(concreteType);
    }

    @Override
    public SupertypeStrategy supertypePolicy(ConcreteType concreteType) {
        return AppSettings.supertypePolicy(this, concreteType);
    }

    /**
     * A type without a simple view never counts as captured; otherwise a definitely-not-null
     * wrapper is stripped first, so a wrapped captured type still counts.
     */
    @Override
    public boolean isCapturedType(ConcreteType concreteType) {
        concreteType.getClass();
        AbstractSimpleType simpleType = AppSettings.asSimpleType(concreteType);
        CapturedTypeRef capturedType = null;
        if (simpleType != null) {
            capturedType = AppSettings.asCapturedType(this, unwrapDefinitelyNotNull(simpleType));
        }
        return capturedType != null;
    }

    @Override
    public ResolvedType createFlexibleType(BaseSimpleType first, BaseSimpleType second) {
        return AppSettings.createFlexibleType(this, first, second);
    }

    /**
     * Reads the constructor straight from AppSettings.typeConstructor, without the lower-bound
     * fallback of this class's typeConstructor; isNothing does the same.
     */
    @Override
    public boolean isAnyType(ConcreteType concreteType) {
        concreteType.getClass();
        return AppSettings.isAnyConstructor(AppSettings.typeConstructor(concreteType));
    }

    @Override
    public TypeDescriptor normalize(TypeDescriptor typeDescriptor) {
        return AppSettings.normalize(this, typeDescriptor);
    }

    /**
     * True when the lower and upper bounds disagree on nullability, such as a non-null lower bound
     * with a nullable upper one. A type that is not flexible yields the same simple type for both
     * bounds, so the answer is false.
     */
    @Override
    public boolean hasFlexibleNullability(ResolvedType resolvedType) {
        resolvedType.getClass();
        return AppSettings.isNullable(lowerBoundIfFlexible(resolvedType)) != AppSettings.isNullable(upperBoundIfFlexible(resolvedType));
    }

    /**
     * Offers no menu item, and accepts turns down every string.
     */
    @Override
    public boolean offerItem(zg2 menu) {
        return false;
    }

    /**
     * Returns null instead of failing for an index outside 0 to argumentsCount - 1; with two
     * arguments, i = 2 or i = -1 gives null.
     */
    @Override
    public z34 getArgumentOrNull(ConcreteType concreteType, int i) {
        concreteType.getClass();
        if (i >= 0 && i < AppSettings.argumentsCount(concreteType)) {
            return AppSettings.getArgument(concreteType, i);
        }
        return null;
    }

    @Override
    public boolean accepts(String str) {
        return false;
    }

    /**
     * True only for instances of tw2; the type is not otherwise inspected.
     */
    @Override
    public boolean isDefinitelyNotNullType(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        return typeDescriptor instanceof tw2;
    }

    @Override
    public AbstractSimpleType lowerBound(d71 flexibleType) {
        return AppSettings.lowerBound(flexibleType);
    }

    @Override
    public Set correspondingSupertypes(ConcreteType concreteType) {
        return AppSettings.correspondingSupertypes(this, concreteType);
    }

    @Override
    public void validate(ConcreteType concreteType) {
        AppSettings.validate(concreteType);
    }

    @Override
    public boolean isStarProjection(z34 projection) {
        return AppSettings.isStarProjection(projection);
    }

    /**
     * getUpperBound and getLowerBound give the same results as upperBound and lowerBound; each
     * pair forwards to one AppSettings method.
     */
    @Override
    public AbstractSimpleType getUpperBound(d71 flexibleType) {
        return AppSettings.upperBound(flexibleType);
    }

    @Override
    public d71 asFlexibleType(TypeDescriptor typeDescriptor) {
        return AppSettings.asFlexibleType(typeDescriptor);
    }

    /**
     * Scale stays fixed at 1: supportsScale answers false for any factor and trySetScale throws.
     */
    @Override
    public float getScale() {
        return 1.0f;
    }

    /**
     * A flexible type gives its lower bound when that is non-null; anything else falls back to the
     * simple view. With no simple view either, getClass() throws NullPointerException, so callers
     * must pass a flexible or simple type.
     */
    @Override
    public AbstractSimpleType lowerBoundIfFlexible(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        d71 flexibleType = AppSettings.asFlexibleType(typeDescriptor);
        if (flexibleType != null) {
            AbstractSimpleType lowerBound = AppSettings.lowerBound(flexibleType);
            if (lowerBound != null) {
                return lowerBound;
            }
        }
        AbstractSimpleType simpleType = AppSettings.asSimpleType(typeDescriptor);
        simpleType.getClass();
        return simpleType;
    }

    /**
     * Returns the nullable form of the simple view; when there is no simple view or
     * withNullability returns null, the argument comes back unchanged.
     */
    public TypeDescriptor toUnderlyingType(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        AbstractSimpleType simpleType = AppSettings.asSimpleType(typeDescriptor);
        if (simpleType != null) {
            AbstractSimpleType nullableType = AppSettings.withNullability(simpleType, true);
            if (nullableType != null) {
                return nullableType;
            }
        }
        return typeDescriptor;
    }

    @Override
    public ResolvedType lowerType(CapturedTypeRef capturedType) {
        return AppSettings.lowerType(capturedType);
    }

    public BaseRequestQueue createDefaultSettings() {
        return ir1.i(false, this, null, 24);
    }

    /**
     * Identity mapping: every time maps to itself.
     */
    @Override
    public long mapTime(long j) {
        return j;
    }

    /**
     * Returns the type inside a definitely-not-null wrapper when there is a non-null one;
     * otherwise the argument itself is cast, so a non-wrapper that is not a BaseSimpleType throws
     * ClassCastException.
     */
    public BaseSimpleType unwrapDefinitelyNotNull(ConcreteType concreteType) {
        concreteType.getClass();
        ListenerBinding listenerBinding = AppSettings.asDefinitelyNotNull(concreteType);
        if (listenerBinding != null) {
            AbstractSimpleType original = listenerBinding.type;
            if (original != null) {
                return original;
            }
        }
        return (BaseSimpleType) concreteType;
    }

    /**
     * Uses the simple view's constructor, or when there is none the constructor of
     * lowerBoundIfFlexible, so a flexible type answers with its lower bound's constructor.
     */
    @Override
    public SimpleConstructorInfo typeConstructor(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        AbstractSimpleType simpleType = AppSettings.asSimpleType(typeDescriptor);
        return AppSettings.typeConstructor(simpleType == null ? lowerBoundIfFlexible(typeDescriptor) : simpleType);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onMenuClosed(zg2 menu, boolean z) {
    }

    @Override
    public Collection getSupertypes(TypeConstructorInfo constructorInfo) {
        return AppSettings.supertypes(constructorInfo);
    }

    /**
     * Callers must not ask for a Kotlin type here; every branch throws the same
     * IllegalStateException.
     */
    @Override
    public AbstractKotlinType getKotlinType() {
        switch (this.ordinal) {
            case 21:
                throw new IllegalStateException("This method should not be called");
            default:
                throw new IllegalStateException("This method should not be called");
        }
    }

    @Override
    public boolean isClassConstructor(TypeConstructorInfo constructorInfo) {
        return AppSettings.isClassConstructor(constructorInfo);
    }

    @Override
    public AbstractSimpleType getLowerBound(d71 flexibleType) {
        return AppSettings.lowerBound(flexibleType);
    }

    @Override
    public ResolvedType unwrap(TypeDescriptor typeDescriptor) {
        return AppSettings.unwrap(typeDescriptor);
    }

    /**
     * Unlike typeConstructor above, this has no lower-bound fallback.
     */
    @Override
    public SimpleConstructorInfo getTypeConstructor(ConcreteType concreteType) {
        return AppSettings.typeConstructor(concreteType);
    }

    @Override
    public void onClipAdded(MediaClip mediaClip) {
    }

    @Override
    public CaptureMode captureStatus(CapturedTypeRef capturedType) {
        return AppSettings.captureStatus(capturedType);
    }

    @Override
    public ResolvedType getProjectedType(z34 projection) {
        return AppSettings.getProjectedType(this, projection);
    }

    /**
     * Checks the simple view for a definitely-not-null wrapper, while isDefinitelyNotNull checks
     * the argument as given; no simple view gives false.
     */
    @Override
    public boolean hasDefinitelyNotNullSimple(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        AbstractSimpleType simpleType = AppSettings.asSimpleType(typeDescriptor);
        ListenerBinding listenerBinding = simpleType != null ? AppSettings.asDefinitelyNotNull(simpleType) : null;
        return listenerBinding != null;
    }

    @Override
    public void ensureValid(ConcreteType concreteType) {
        AppSettings.ensureValid(concreteType);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorInfo constructorInfo) {
        return AppSettings.isNothingConstructor(constructorInfo);
    }

    @Override
    public int parametersCount(TypeConstructorInfo constructorInfo) {
        return AppSettings.parametersCount(constructorInfo);
    }

    @Override
    public boolean trySetScale(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean hasRecursiveBounds(v34 typeParameter, TypeConstructorInfo constructorInfo) {
        return AppSettings.hasRecursiveBounds(typeParameter, constructorInfo);
    }

    @Override
    public AbstractSimpleType captureFromArguments(ConcreteType concreteType) {
        CaptureMode mode = CaptureMode.FOR_SUBTYPING;
        return AppSettings.captureFromArguments(concreteType);
    }

    /**
     * Reports empty on every call; reset and release do nothing.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public float getOffset() {
        return 0.0f;
    }

    @Override
    public int argumentsCount(TypeDescriptor typeDescriptor) {
        return AppSettings.argumentsCount(typeDescriptor);
    }

    @Override
    public AbstractSimpleType asSimpleType(TypeDescriptor typeDescriptor) {
        return AppSettings.asSimpleType(typeDescriptor);
    }

    @Override
    public boolean isCapturedApproximation(CapturedTypeRef capturedType) {
        return capturedType instanceof CapturedTypeApproximation;
    }

    /**
     * No keyframe is available; any call throws IllegalStateException.
     */
    @Override
    public w02 getKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Mirror of lowerBoundIfFlexible for the upper bound, with the same NullPointerException when
     * the argument has neither a flexible nor a simple view.
     */
    @Override
    public AbstractSimpleType upperBoundIfFlexible(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        d71 flexibleType = AppSettings.asFlexibleType(typeDescriptor);
        if (flexibleType != null) {
            AbstractSimpleType upperBound = AppSettings.upperBound(flexibleType);
            if (upperBound != null) {
                return upperBound;
            }
        }
        AbstractSimpleType simpleType = AppSettings.asSimpleType(typeDescriptor);
        simpleType.getClass();
        return simpleType;
    }

    /**
     * Strips a definitely-not-null wrapper before asking, so wrapped and unwrapped forms give the
     * same captured type; the result can be null, as isCapturedType expects.
     */
    @Override
    public CapturedTypeRef getCapturedType(ConcreteType concreteType) {
        concreteType.getClass();
        return AppSettings.asCapturedType(this, unwrapDefinitelyNotNull(concreteType));
    }

    /**
     * Every string resolves to the empty string.
     */
    @Override
    public String resolve(String str) {
        return "";
    }

    @Override
    public boolean isFinalClass(TypeConstructorInfo constructorInfo) {
        return AppSettings.isFinalClass(constructorInfo);
    }

    @Override
    public boolean isStubType(ConcreteType concreteType) {
        return AppSettings.isStubType(concreteType);
    }

    /**
     * Same lookup as asSimpleType, for an AbstractKotlinType argument.
     */
    @Override
    public AbstractSimpleType asSimpleKotlinType(AbstractKotlinType abstractKotlinType) {
        return AppSettings.asSimpleType(abstractKotlinType);
    }

    /**
     * A list that is a ConcreteType counts its type's arguments and an ArgumentArrayList counts
     * its elements; any other list is reported through ErrorHandler with its class and counts as
     * 0.
     */
    @Override
    public int getCount(TypeArgumentList argumentList) {
        argumentList.getClass();
        if (argumentList instanceof ConcreteType) {
            return AppSettings.argumentsCount((TypeDescriptor) argumentList);
        }
        if (argumentList instanceof ArgumentArrayList) {
            return ((ArgumentArrayList) argumentList).size();
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ");
        sb.append(argumentList);
        Class<?> cls = argumentList.getClass();
        ErrorHandler.report(sb, LazyServiceLoader.SERVICE.classOf(cls));
        return 0;
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeRef capturedType) {
        return AppSettings.isProjectionNotNull(capturedType);
    }

    /**
     * No clip is ever selected, and onClipAdded ignores new clips.
     */
    @Override
    public boolean isClipSelected(MediaClip mediaClip) {
        return false;
    }

    @Override
    public boolean isDenotable(TypeConstructorInfo constructorInfo) {
        return AppSettings.isDenotable(constructorInfo);
    }

    /**
     * asNotNull passes false and asNullable passes true to AppSettings.withNullability;
     * toUnderlyingType uses the true form too.
     */
    @Override
    public AbstractSimpleType asNotNull(ConcreteType concreteType) {
        return AppSettings.withNullability(concreteType, false);
    }

    /**
     * The preference's text, or the resource string when the text is empty.
     */
    @Override
    public CharSequence summaryOf(Preference preference) {
        // Throws ClassCastException for any preference that is not an EditTextPreference;
        // TextUtils.isEmpty treats a null text as empty as well.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.k.getString(2131690119) : editTextPreference.getText();
    }

    @Override
    public AbstractSimpleType asNullable(ConcreteType concreteType) {
        return AppSettings.withNullability(concreteType, true);
    }

    @Override
    public boolean isDefinitelyNotNull(ConcreteType concreteType) {
        concreteType.getClass();
        return AppSettings.asDefinitelyNotNull(concreteType) != null;
    }

    // Always reports end of stream without any data.
    @Override
    public int readData(FormatInput formatInput, SampleBuffer sampleBuffer, int i) {
        sampleBuffer.flags = 4;
        return -4;
    }

    /**
     * A BaseSimpleType reads argument i through AppSettings and an ArgumentArrayList returns
     * element i, rejecting a null element through getClass(); any other list is reported through
     * ErrorHandler and yields null.
     */
    @Override
    public z34 getArgumentAt(TypeArgumentList argumentList, int i) {
        argumentList.getClass();
        if (argumentList instanceof BaseSimpleType) {
            return AppSettings.getArgument((TypeDescriptor) argumentList, i);
        }
        if (argumentList instanceof ArgumentArrayList) {
            Object obj = ((ArgumentArrayList) argumentList).get(i);
            obj.getClass();
            return (z34) obj;
        }
        StringBuilder sb = new StringBuilder("unknown type argument list type: ");
        sb.append(argumentList);
        Class<?> cls = argumentList.getClass();
        ErrorHandler.report(sb, LazyServiceLoader.SERVICE.classOf(cls));
        return null;
    }

    @Override
    public void checkFlexible(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        AppSettings.asFlexibleType(typeDescriptor);
    }

    @Override
    public boolean isIntersectionConstructor(TypeConstructorInfo constructorInfo) {
        return AppSettings.isIntersectionConstructor(constructorInfo);
    }

    @Override
    public boolean isIntegerLiteralConstructor(TypeConstructorInfo constructorInfo) {
        return AppSettings.isIntegerLiteralConstructor(constructorInfo);
    }

    @Override
    public VarianceKind getProjectionVariance(z34 projection) {
        return AppSettings.getProjectionVariance(projection);
    }

    @Override
    public CapturedTypeInfo getCapturedTypeInfo(CapturedTypeRef capturedType) {
        return AppSettings.capturedTypeInfo(capturedType);
    }

    @Override
    public z34 getArgument(TypeDescriptor typeDescriptor, int i) {
        return AppSettings.getArgument(typeDescriptor, i);
    }

    /**
     * Does nothing, so it never throws.
     */
    @Override
    public void maybeThrowError() {
    }

    @Override
    public boolean supportsScale(float f) {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isNothing(ConcreteType concreteType) {
        return AppSettings.isNothingConstructor(AppSettings.typeConstructor(concreteType));
    }

    @Override
    public ResolvedType intersect(ArrayList arrayList) {
        return CamConstants.combine(arrayList);
    }

    /**
     * Negates ir1.b applied to the constructors of the lower and upper bounds; for a type that is
     * not flexible both bounds are the same simple type.
     */
    @Override
    public boolean hasDifferentBounds(TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        return !ir1.b(AppSettings.typeConstructor(lowerBoundIfFlexible(typeDescriptor)), AppSettings.typeConstructor(upperBoundIfFlexible(typeDescriptor)));
    }
}
