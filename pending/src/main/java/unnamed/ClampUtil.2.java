/*
 * Static helpers that mostly work alone: long arithmetic with overflow detection or saturation,
 * rounding division and binary gcd, reflection type wrapping and method signatures, identifier
 * prefix rewriting, font metadata lookup, and splitting a time index into windows. emitRange
 * drives emitSegment, runSuspending relies on sneakyThrow, and wrapType recurses into array
 * component types. The only shared state is two volatile static fields; getInstance sets instance
 * once under a lock, and later calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The rest of ClampUtil: its helpers that serve copied library code (coroutine suspension,
// kotlin-reflect's type tokens, signatures and filters, a media player's time index and metadata,
// emoji font metadata, long arithmetic, a regex range, an HTTP client's singleton sets, a
// to-string helper) and the callback router and helpers no file calls.
public abstract class ClampUtil {
    public static volatile CallbackRegistry registry;
    /**
     * Written only by getInstance while holding the CallbackRouter class lock; volatile so the
     * unlocked first read in getInstance sees a fully built router.
     */
    public static volatile CallbackRouter instance;

    /**
     * Collections.singleton returns an immutable set, so add or remove on the result throws
     * UnsupportedOperationException.
     */
    public static <T> Set<T> singletonSet(T t) {
        Set<T> singleton = Collections.singleton(t);
        singleton.getClass();
        return singleton;
    }

    /**
     * Invokes the block with resultObserver2 and resultObserver and routes its outcome through
     * resultObserver.handleResult, unless the block itself returned the suspension marker, which
     * goes back unchanged. PENDING from the observer also becomes the suspension marker, a
     * FailureResult is rethrown as its original exception, and a TargetHolder with a non-null
     * target is unwrapped to that target.
     */
    public static final <T> Object runSuspending(ResultObserver resultObserver, ResultObserver resultObserver2, CharClassRef charClassRef) {
        Object invoke;
        try {
            KeyframeParser2.markSuspendCall(2, charClassRef);
            invoke = charClassRef.invoke(resultObserver2, resultObserver);
        } catch (Throwable th) {
            invoke = new FailureResult(th, false);
        }
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (invoke != obj) {
            Object handleResult = resultObserver.handleResult(invoke);
            if (handleResult == AppSettings.PENDING) {
                return obj;
            }
            if (handleResult instanceof FailureResult) {
                throw sneakyThrow(((FailureResult) handleResult).exception);
            }
            if (handleResult instanceof TargetHolder && ((TargetHolder) handleResult).target != null) {
                return ((TargetHolder) handleResult).target;
            }
            return handleResult;
        }
        return obj;
    }

    /**
     * Overflow wraps silently, an empty array gives 0 and a null array throws
     * NullPointerException.
     */
    public static int sumOf(int[] iArr) {
        int sum = 0;
        for (int sizeAt : iArr) {
            sum += sizeAt;
        }
        return sum;
    }

    /**
     * A timestamp one above Long.MIN_VALUE means no start time, so emission begins at index 0.
     * Otherwise a partial window covers the start timestamp up to the next index time, then every
     * later segment follows, and with flag set the earlier segments are replayed up to the start.
     * Example with times 0,10,20,30, timestamp 15 and indexFor returning 2: emits [15,20), then
     * [20,30), skips the last index, then with flag emits [0,10) and finally [10,15).
     */
    public static void emitRange(TimeIndex timeIndex, SentinelTime sentinelTime, ItemSink objectSink) {
        long timestamp = sentinelTime.timestamp;
        boolean z = false;
        int sizeAt;
        if (timestamp == -9223372036854775807L) {
            sizeAt = 0;
        } else {
            sizeAt = timeIndex.indexFor(timestamp);
            if (sizeAt == -1) {
                sizeAt = timeIndex.size();
            }
            // Step back when the previous index time equals the timestamp exactly, so the segment
            // starting there is emitted whole instead of as an empty partial window.
            if (sizeAt > 0 && timeIndex.timeAt(sizeAt - 1) == timestamp) {
                sizeAt--;
            }
        }
        if (timestamp != -9223372036854775807L && sizeAt < timeIndex.size()) {
            List<OpaqueToken> itemsAt = timeIndex.itemsAt(timestamp);
            long timeAt = timeIndex.timeAt(sizeAt);
            if (!itemsAt.isEmpty() && sentinelTime.timestamp < timeAt) {
                objectSink.accept(new TimeWindow(itemsAt, sentinelTime.timestamp, timeAt - sentinelTime.timestamp));
                z = true;
            }
        }
        int i = sizeAt;
        while (i < timeIndex.size()) {
            emitSegment(timeIndex, i, objectSink);
            i++;
        }
        // When a partial window was emitted, the segment holding the timestamp is replayed only up
        // to the timestamp, so sizeAt drops by one to leave it out of the loop.
        if (sentinelTime.flag) {
            if (z) {
                sizeAt--;
            }
            int i2 = 0;
            while (i2 < sizeAt) {
                emitSegment(timeIndex, i2, objectSink);
                i2++;
            }
            if (z) {
                objectSink.accept(new TimeWindow(timeIndex.itemsAt(timestamp), timeIndex.timeAt(sizeAt), timestamp - timeIndex.timeAt(sizeAt)));
            }
        }
    }

    public static AdvancedFocusItem createHolder(Object value) {
        AdvancedFocusItem t = new AdvancedFocusItem(29);
        t.secondary = value;
        t.primary = new ArrayList();
        return t;
    }

    /**
     * Converts the half-open range [i, i2) to the closed range i..i2-1 with step 1, e.g.
     * openRange(2, 5) covers 2, 3 and 4; i2 at Integer.MIN_VALUE returns EMPTY because i2 - 1
     * would wrap to Integer.MAX_VALUE.
     */
    public static IntRange openRange(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(i, i2 - 1, 1);
    }

    /**
     * Builds name, then the parameter descriptors joined without separators inside parentheses,
     * then the return type's descriptor, each part produced by the descriptor helpers.
     */
    public static final String methodSignature(Method method) {
        String name = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        parameterTypes.getClass();
        String joinToString = ArgsConverter.joinToString(parameterTypes, "", "(", ")", DataTypes.NAME_OF, 24);
        Class<?> returnType = method.getReturnType();
        returnType.getClass();
        return name + joinToString + TypeNames.descriptorOf(returnType);
    }

    /**
     * Only when z is true is the object cast to HandlerBase, so a non-HandlerBase then throws
     * ClassCastException; a ForwardingHandler with a handler is replaced by an object type built
     * from the class id string of the handler's name, and anything else is returned unchanged.
     */
    public static final Object unwrapIfNeeded(Object obj, boolean z) {
        obj.getClass();
        if (z) {
            obj = (HandlerBase) obj;
            if (obj instanceof ForwardingHandler) {
                HandlerInfo handler = ((ForwardingHandler) obj).handler;
                if (handler != null) {
                    FqName fqName = handler.name;
                    if (fqName == null) {
                        // A missing name is reported through failWithCode; the throw after it ends
                        // the branch even if that call returns.
                        HandlerInfo.failWithCode(15);
                        throw null;
                    }
                    String asString = ClassIds.fromFqName(fqName).asString();
                    asString.getClass();
                    return TypeUtil.objectType(asString);
                }
            }
        }
        return obj;
    }

    /**
     * Overflow can only happen when both operands have the same sign, and then the sum's sign
     * differs from j. Example: Long.MAX_VALUE + 1 has same-sign operands and a negative sum, so
     * both flags are false and it throws.
     */
    public static long checkedAdd(long j, long j2) {
        long j3 = j + j2;
        boolean z = false;
        boolean z2 = (j ^ j2) < 0;
        if ((j ^ j3) >= 0) {
            z = true;
        }
        if (z2 | z) {
            return j3;
        }
        throw new ArithmeticException("overflow: checkedAdd(" + j + ", " + j2 + ')');
    }

    /**
     * Clamps i into 0..i2, e.g. clampInt(7, 5) is 5 and clampInt(-3, 5) is 0; a negative i2 leaves
     * no valid range and throws.
     */
    public static int clampInt(int i, int i2) {
        if (i2 < 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i2 + " is less than minimum " + 0 + '.');
        } else if (i < 0) {
            return 0;
        } else {
            return i > i2 ? i2 : i;
        }
    }

    /**
     * Primitive classes are tested first, and both generic arrays and array classes recurse into
     * their component type. Example: int[][] becomes an array token over an array token over a
     * class token for int. Wildcards get their own token and every other type an OtherTypeToken.
     */
    public static TypeToken wrapType(Type type) {
        type.getClass();
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            ClassTypeToken classTypeToken = new ClassTypeToken();
            classTypeToken.rawClass = (Class) type;
            return classTypeToken;
        } else if ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray())) {
            GenericArrayTypeToken genericArrayTypeToken = new GenericArrayTypeToken();
            genericArrayTypeToken.type = type;
            genericArrayTypeToken.componentType = type instanceof GenericArrayType ? wrapType(((GenericArrayType) type).getGenericComponentType()) : type instanceof Class ? wrapType(((Class) type).getComponentType()) : null;
            if (genericArrayTypeToken.componentType == null) {
                throw new IllegalArgumentException("Not an array type (" + type.getClass() + "): " + type);
            }
            genericArrayTypeToken.annotations = EmptyLists.EMPTY;
            return genericArrayTypeToken;
        } else if (!(type instanceof WildcardType)) {
            return new OtherTypeToken(type);
        } else {
            WildcardTypeToken wildcardTypeToken = new WildcardTypeToken();
            wildcardTypeToken.type = (WildcardType) type;
            return wildcardTypeToken;
        }
    }

    /**
     * Maps the original of each type parameter of the entry's scope, in declaration order, to the
     * argument at the same position in list, and stores that map with the owner, entry and
     * arguments in a new expansion.
     */
    public static TypeExpansion createDescriptor(TypeExpansion owner, DecodedEntry decodedEntry, List<? extends TypeMapEntry> list) {
        Iterable<TypeParameterDescriptor> typeParameters = decodedEntry.scope.typeParameters();
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(typeParameters));
        Iterator<TypeParameterDescriptor> it = typeParameters.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getOriginal());
        }
        Map typeMap = CollectionSorter.toMap(CollectionUtil.zip(arrayList, list));
        TypeExpansion expansion = new TypeExpansion(0);
        expansion.owner = owner;
        expansion.entry = decodedEntry;
        expansion.arguments = list;
        expansion.typeMap = typeMap;
        return expansion;
    }

    /**
     * Produces a multi-line dump: the name, its hash code and class, then one fqName and class
     * pair for each level from root() up the parent chain until parent() is null; String.valueOf
     * turns a null canonical name, as for anonymous classes, into "null".
     */
    public static final String describeType(Name name) {
        StringBuilder sb = new StringBuilder();
        sb.append("type: ".concat(String.valueOf(name)));
        sb.append('\n');
        sb.append("hashCode: ".concat(String.valueOf(name.hashCode())));
        sb.append('\n');
        sb.append("javaClass: ".concat(String.valueOf(name.getClass().getCanonicalName())));
        sb.append('\n');
        for (FileInfo2<?> root = name.root(); root != null; root = (FileInfo2) root.parent()) {
            TypeRenderer typeRenderer = TypeRenderer.INSTANCE;
            sb.append("fqName: ".concat(typeRenderer.render(root)));
            sb.append('\n');
            sb.append("javaClass: ".concat(String.valueOf(root.getClass().getCanonicalName())));
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * The differences are squared as doubles, so the squares cannot overflow int; e.g. (0, 0, 3,
     * 4) gives 5.0.
     */
    public static float distanceInt(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Starts from the truncated quotient and remainder; a zero remainder means the quotient is
     * exact for every mode, and a zero divisor throws ArithmeticException at the division.
     * Example: 7 / 2 with HALF_EVEN gives quotient 3, remainder 1, a tie, and 3 is odd so 4 is
     * returned; -7 / 2 with FLOOR gives -3 with sign -1, so -4.
     */
    public static long divideRounded(long j, long j2, RoundingMode roundingMode) {
        long j3;
        roundingMode.getClass();
        long j4 = j / j2;
        long j5 = j - (j2 * j4);
        if (j5 != 0) {
            // +1 or -1, the sign of the exact quotient
            int i = 1 | ((int) ((j ^ j2) >> 63));
            switch (roundingMode) {
                case UNNECESSARY:
                    if (j5 != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return j4;
                case DOWN:
                    return j4;
                case FLOOR:
                    if (i < 0) {
                        return j4 + i;
                    }
                    return j4;
                case CEILING:
                    if (i > 0) {
                        return j4 + i;
                    }
                    return j4;
                case UP:
                    return j4 + i;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    long abs = Math.abs(j5);
                    // Equals twice the absolute remainder minus the absolute divisor: zero is an
                    // exact tie, positive means past the halfway point.
                    j3 = abs - (Math.abs(j2) - abs);
                    if (j3 == 0) {
                        if (roundingMode != RoundingMode.HALF_UP) {
                            return (roundingMode != RoundingMode.HALF_EVEN || (j4 & 1) == 0) ? j4 : j4 + i;
                        }
                        return j4 + i;
                    }
                    break;
                default:
                    throw new AssertionError();
            }
            // Past halfway rounds away from zero for all three half modes; below halfway keeps the
            // truncated quotient.
            if (j3 > 0) {
                return j4 + i;
            }
            return j4;
        }
        return j4;
    }

    /**
     * Binary gcd on non-negative inputs: factors of two are stripped from both, the odd parts are
     * reduced by repeated subtraction, and the smaller shared power of two is restored. Example:
     * gcd(12, 18) strips to 3 and 9, one step gives 3 and 3, and 3 shifted left by 1 is 6; a zero
     * input returns the other one.
     */
    public static long gcd(long a, long b) {
        EqualityUtil.checkNonNegative(a, "a");
        EqualityUtil.checkNonNegative(b, "b");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(a);
        long j = a >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(b);
        long j2 = b >> numberOfTrailingZeros2;
        while (j != j2) {
            long j3 = j - j2;
            // Without branching, j4 is the difference when negative and 0 otherwise, so j5 becomes
            // its absolute value and j2 the smaller of the two odd values.
            long j4 = (j3 >> 63) & j3;
            long j5 = (j3 - j4) - j4;
            j2 += j4;
            j = j5 >> Long.numberOfTrailingZeros(j5);
        }
        return j << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    public static final IterableWrapper newViewGroupHolder(ViewGroup viewGroup) {
        IterableWrapper t = new IterableWrapper(5);
        t.source = viewGroup;
        return t;
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Only the first call builds the router, storing the application context rather than the
     * caller's; later calls ignore their context argument.
     */
    public static CallbackRouter getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        CallbackRouter callbackRouter = instance;
        if (callbackRouter == null) {
            synchronized (CallbackRouter.class) {
                // Re-read under the lock so two threads that both passed the first check still
                // create only one router.
                callbackRouter = instance;
                if (callbackRouter == null) {
                    DialogListener listener = new DialogListener(25);
                    listener.context = applicationContext;
                    callbackRouter = new CallbackRouter(0);
                    callbackRouter.target = listener;
                    instance = callbackRouter;
                }
            }
        }
        return callbackRouter;
    }

    /**
     * Emits a window from the time at index i to the time at i + 1 carrying the items active at
     * that time. Nothing is emitted when there are no items or the duration is not positive, and
     * the last index has no following time, so it is logged and skipped.
     */
    public static void emitSegment(TimeIndex timeIndex, int i, ItemSink objectSink) {
        long timeAt = timeIndex.timeAt(i);
        List<OpaqueToken> itemsAt = timeIndex.itemsAt(timeAt);
        if (itemsAt.isEmpty()) {
            return;
        }
        if (i == timeIndex.size() - 1) {
            DebugLog.logUnexpected();
            return;
        }
        long timeAt2 = timeIndex.timeAt(i + 1) - timeIndex.timeAt(i);
        if (timeAt2 <= 0) {
            return;
        }
        objectSink.accept(new TimeWindow(itemsAt, timeAt, timeAt2));
    }

    /**
     * Bit 4 of i asks for decapitalizing, and bit 8 discards the replacement prefix str2. Null is
     * returned for special keys, names that do not start with a strictly shorter str, and names
     * whose next character is a lower-case letter. With str2 the prefix is swapped for it, without
     * str2 or bit 4 the key is returned as is, and otherwise the stripped rest is decapitalized.
     */
    public static CacheKey trimPrefixName(CacheKey key, String str, String str2, int i) {
        String stripped;
        boolean decapitalize = (i & 4) != 0;
        if ((i & 8) != 0) {
            str2 = null;
        }
        if (key.special) {
            return null;
        }
        String asString = key.asString();
        if (asString.startsWith(str) && asString.length() != str.length()) {
            char charAt = asString.charAt(str.length());
            // '{' comes right after 'z', so this rejects a lower-case letter after the prefix,
            // e.g. "getter" with prefix "get".
            if ('a' > charAt || charAt >= '{') {
                if (str2 != null) {
                    stripped = StringUtils.removePrefix(asString, str);
                    str2.getClass();
                    return CacheKey.identifier(new StringBuilder(str2).append(stripped).toString());
                } else if (!decapitalize) {
                    return key;
                } else {
                    String name = StringUtils.removePrefix(asString, str);
                    if (name.length() != 0 && KeyframeParser2.isUpperCaseAt(0, name)) {
                        // A run of capitals is lower-cased except its last letter when lower-case
                        // text follows: "getURLValue" becomes "urlValue", while "getURL" with no
                        // lower case becomes "url".
                        if (name.length() != 1 && KeyframeParser2.isUpperCaseAt(1, name)) {
                            // Lower-case the leading run of capitals, leaving the last one when a lower-case part follows
                            Integer firstLower = null;
                            for (int index = 0; index <= name.length() - 1; index++) {
                                if (!KeyframeParser2.isUpperCaseAt(index, name)) {
                                    firstLower = index;
                                    break;
                                }
                            }
                            if (firstLower != null) {
                                int end = firstLower.intValue() - 1;
                                name = KeyframeParser2.toLowerCase(name.substring(0, end)).concat(name.substring(end));
                            } else {
                                name = KeyframeParser2.toLowerCase(name);
                            }
                        } else {
                            char first = name.charAt(0);
                            // '[' comes right after 'Z', so only an ASCII capital is lowered here,
                            // e.g. "getName" gives "name".
                            if ('A' <= first && first < '[') {
                                name = Character.toLowerCase(first) + name.substring(1);
                            }
                        }
                    }
                    // The rewritten text must still be a valid identifier, otherwise null is
                    // returned.
                    if (!CacheKey.isValid(name)) {
                        return null;
                    }
                    return CacheKey.identifier(name);
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Works on a duplicate, so the caller's buffer position and byte order stay as they were. It
     * reads the big-endian font table directory, skips the version, keeps at most 100 tables and
     * walks 16-byte records of tag, checksum, offset and length to find the metadata table, then
     * scans its data maps for an emoji entry. A missing table, too many tables or no matching
     * entry all reach the failure call.
     */
    public static MetadataBlock readMetadata(MappedByteBuffer buffer) {
        ByteBuffer intBuffer = buffer.duplicate();
        intBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) intBuffer).position(intBuffer.position() + 4);
        short s = intBuffer.getShort();
        int tableCount = s & 0xFFFF;
        if (tableCount <= 100) {
            ((Buffer) intBuffer).position(intBuffer.position() + 6);
            long metaOffset = -1;
            for (int tableIndex = 0; tableIndex < tableCount; tableIndex++) {
                int tag = intBuffer.getInt();
                ((Buffer) intBuffer).position(intBuffer.position() + 4);
                long offset = intBuffer.getInt() & 0xFFFFFFFFL;
                ((Buffer) intBuffer).position(intBuffer.position() + 4);
                // 'meta' table tag
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1) {
                ((Buffer) intBuffer).position(intBuffer.position() + (int) (metaOffset - intBuffer.position()));
                ((Buffer) intBuffer).position(intBuffer.position() + 12);
                long groupCount = intBuffer.getInt() & 0xFFFFFFFFL;
                int groupIndex = 0;
                while (groupIndex < groupCount) {
                    int groupTag = intBuffer.getInt();
                    long groupOffset = intBuffer.getInt() & 0xFFFFFFFFL;
                    intBuffer.getInt();
                    // 'Emji' or 'emji' data tag
                    if (1164798569 != groupTag && 1701669481 != groupTag) {
                        groupIndex++;
                    } else {
                        ((Buffer) intBuffer).position((int) (groupOffset + metaOffset));
                        MetadataBlock metadataBlock = new MetadataBlock();
                        // The emoji data itself is little-endian: its first int is the offset of
                        // the root table, the int stored there is subtracted to find the table's
                        // layout block, and the short at that block is kept.
                        intBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int i = intBuffer.position() + intBuffer.getInt(intBuffer.position());
                        metadataBlock.buffer = intBuffer;
                        metadataBlock.start = i;
                        metadataBlock.base = i - intBuffer.getInt(i);
                        metadataBlock.tableCount = ((ByteBuffer) metadataBlock.buffer).getShort(metadataBlock.base);
                        return metadataBlock;
                    }
                }
            }
        }
        ErrorHandler.fail("Cannot read metadata.");
        return null;
    }

    /**
     * Rounds half away from zero by adding plus or minus 0.5 and truncating: 2.5 gives 3, -2.5
     * gives -3 and -2.4 gives -2.
     */
    public static int roundHalfUp(float f) {
        return (int) (f + (f < 0.0f ? -0.5f : 0.5f));
    }

    // Saturates to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
    public static long checkedMultiply(long j, long j2) {
        // Sums the leading zeros of each value and its complement; above 65 the product surely
        // fits, and below 64 it surely overflows. Example: 2^32 times 2^32 sums to 62, so
        // Long.MAX_VALUE is returned.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j) + Long.numberOfLeadingZeros(j2) + Long.numberOfLeadingZeros(~j2);
        if (numberOfLeadingZeros > 65) {
            return j * j2;
        }
        // Long.MAX_VALUE plus the XOR sign bit wraps to Long.MIN_VALUE when the signs differ,
        // giving the saturation value in the result's direction.
        long i = ((j ^ j2) >>> 63) + Long.MAX_VALUE;
        boolean z = j < 0;
        // In the 64 to 65 band the product is computed and checked by dividing back; a negative j
        // with j2 equal to Long.MIN_VALUE is excluded because for j = -1 that check passes even
        // though the product overflows.
        if (!(numberOfLeadingZeros < 64) && (!z || j2 != Long.MIN_VALUE)) {
            long j3 = j * j2;
            if (j == 0 || j3 / j == j2) {
                return j3;
            }
        }
        return i;
    }

    // Rethrows a Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast checks nothing, so any Throwable, checked or not, leaves
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
