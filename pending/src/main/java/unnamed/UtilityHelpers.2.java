/*
 * Static helpers used by type refiners that read Kotlin metadata protos and reflected type
 * objects, plus a few Android and text utilities. Most proto resolvers test a presence bit in the
 * message's m field, return the inline type when that bit is set, otherwise resolve an id through
 * table.u, and otherwise call DebugLog.error and return null. The list resolvers use the inline
 * list when it is non-empty and otherwise map an id list through the same table. The type walkers
 * recurse over type arguments and skip any parameter found in a caller-supplied set.
 * isTraceEnabled stores a reflected Method and tag in static fields the first time it needs them,
 * and later calls reuse them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The rest of UtilityHelpers: its static helpers that the launcher's files do not call (kotlin-reflect
// type and proto-table resolvers, signature rendering, soft properties, an HTTP content-length
// parse, span and thread checks, trace check, version parse, camera-spec text) and its abstract
// members, which the kotlin-reflect type refiners that extend it implement.
public abstract class UtilityHelpers {

    public static final int NONE = 0;
    /**
     * Value of Trace.TRACE_TAG_APP read by reflection; it is only meaningful once
     * isTagEnabledMethod has been set, since both are assigned together.
     */
    public static long traceTagApp;
    /**
     * Reflected Trace.isTagEnabled(long); stays null until isTraceEnabled first has to fall back
     * to reflection, and then it is reused by every later call.
     */
    public static Method isTagEnabledMethod;

    public abstract gj3 resolveFunctionDescriptor(a34 adapter, n32 interaction);

    public void attachCollection(st motion, Collection col) {
        motion.e0(col);
    }

    public abstract void disposeEntry(st motion);

    public abstract void replaceEntry(st motion1, st motion2);

    // Keeps every entry except nulls and the shared empty sentinel.
    final public static uq3 filterValid(ArrayList arrayList) {
        uq3 result = new uq3();
        for (Object eachItem : arrayList) {
            // Each element must be a tg2 or the cast throws ClassCastException; the check against
            // sg2.b compares identity, so an equal but distinct object is kept.
            tg2 provider = (tg2) eachItem;
            if (provider != null && provider != sg2.b) {
                result.add(eachItem);
            }
        }
        return result;
    }

    /**
     * Drains the iterator, so it is exhausted afterwards; elements keep their iteration order.
     */
    public static ArrayList toList(Iterator iterator) {
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    /**
     * Bit 0x100 marks the inline type w and bit 0x200 marks an id x to look up; when both are set
     * the inline type wins, and when neither is set the result is null with no error logged.
     */
    final public static k93 resolveFlaggedType(k93 params, hm2 table) {
        if ((params.m & 0x100) == 256) {
            return params.w;
        }
        if ((params.m & 0x200) == 512) {
            return table.u(params.x);
        }
        return null;
    }

    public static i94 parseVersion(String str) {
        // A null string, or any string that iv3.i0 accepts, yields null without running the regex.
        if (str != null && !iv3.i0(str)) {
            // The regex needs exactly three dot-separated numbers and allows an optional hyphen
            // suffix: "1.2.3-beta" gives (1,2,3,"beta"), "1.2.3" gives (1,2,3,""), and "1.2" fails
            // the match and returns null. A component larger than Integer.MAX_VALUE makes parseInt
            // throw NumberFormatException instead of returning null.
            Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
            boolean matches = matcher.matches();
            if (matches) {
                String group = matcher.group(1);
                Integer num = group == null ? null : Integer.valueOf(Integer.parseInt(group));
                if (num != null) {
                    int intValue = num.intValue();
                    String group2 = matcher.group(2);
                    Integer num2 = group2 == null ? null : Integer.valueOf(Integer.parseInt(group2));
                    if (num2 != null) {
                        int intValue2 = num2.intValue();
                        String group3 = matcher.group(3);
                        Integer num3 = group3 == null ? null : Integer.valueOf(Integer.parseInt(group3));
                        if (num3 != null) {
                            int intValue3 = num3.intValue();
                            if (matcher.group(4) != null) {
                                return new i94(intValue, intValue2, intValue3, (String) Objects.requireNonNull(matcher.group(4)));
                            }
                            return new i94(intValue, intValue2, intValue3, "");
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Bit 0x20 selects the inline receiver type t and bit 0x40 selects the id u; with neither set
     * it returns null quietly.
     */
    final public static k93 resolveReceiverType(s83 protoItem, hm2 table) {
        if ((protoItem.m & 0x20) == 32) {
            return protoItem.t;
        }
        if ((protoItem.m & 0x40) == 64) {
            return table.u(protoItem.u);
        }
        return null;
    }

    /**
     * Same bit layout as resolveReceiverType, applied to a property proto.
     */
    final public static k93 resolvePropertyReceiverType(a93 proto, hm2 table) {
        if ((proto.m & 0x20) == 32) {
            return proto.t;
        }
        if ((proto.m & 0x40) == 64) {
            return table.u(proto.u);
        }
        return null;
    }

    /**
     * Rebuilds the type only when either side has annotations, pairing t0() with the result of
     * g52.W over the type's Z() and the given set; if both are empty, the same instance is
     * returned unchanged.
     */
    final public static h32 withAnnotations(h32 type, rb annotations) {
        if (!type.getAnnotations().isEmpty() || !annotations.isEmpty()) {
            return type.t0().x0(g52.W(type.Z(), annotations));
        }
        return type;
    }

    /**
     * Handles two shapes of the unwrapped type. For a d71 the lower and upper bounds are each
     * processed on their own and then recombined with l32.j; for an rp3 the single type is
     * processed. Any other kind calls ErrorHandler.failUnexpected and returns null. The result is
     * passed through y22.y along with the original unwrapped type.
     */
    final public static p54 expandAbbreviatedType(h32 type) {
        p54 result;
        p54 unwrapped = type.t0();
        if (unwrapped instanceof d71) {
            d71 flexibleType = (d71) unwrapped;
            rp3 lower = flexibleType.l;
            // A bound is rebuilt only when its constructor has parameters and a non-null
            // classifier; it then gets one nt3 argument per parameter, in parameter order, through
            // g52.V.
            if (!lower.j0().e().isEmpty() && lower.j0().c() != null) {
                Iterable parameters = lower.j0().e();
                // The list capacity comes from n70.g0 over the parameters, so that each parameter
                // adds exactly one argument.
                ArrayList arrayList = new ArrayList(n70.g0(parameters));
                for (v34 parameter : (Iterable<v34>) parameters) {
                    arrayList.add(new nt3(parameter));
                }
                lower = g52.V(lower, arrayList, null, 2);
            }
            rp3 upper = flexibleType.m;
            if (!upper.j0().e().isEmpty() && upper.j0().c() != null) {
                Iterable parameters2 = upper.j0().e();
                ArrayList arrayList2 = new ArrayList(n70.g0(parameters2));
                for (v34 parameter2 : (Iterable<v34>) parameters2) {
                    arrayList2.add(new nt3(parameter2));
                }
                upper = g52.V(upper, arrayList2, null, 2);
            }
            result = l32.j(lower, upper);
        } else {
            if (!(unwrapped instanceof rp3)) {
                ErrorHandler.failUnexpected();
                return null;
            }
            rp3 previous = (rp3) unwrapped;
            result = previous;
            // Same rebuild rule as for the flexible bounds; when it does not apply, result stays
            // the original rp3.
            if (!result.j0().e().isEmpty() && result.j0().c() != null) {
                Iterable parameters3 = result.j0().e();
                ArrayList arrayList3 = new ArrayList(n70.g0(parameters3));
                for (v34 parameter3 : (Iterable<v34>) parameters3) {
                    arrayList3.add(new nt3(parameter3));
                }
                result = g52.V(previous, arrayList3, null, 2);
            }
        }
        return y22.y(result, unwrapped);
    }

    final public static p52 createScopeProvider(ul1 holder, cs1 source) {
        return new p52(holder, source, false);
    }

    /**
     * Bit 8 selects the inline return type q and bit 16 selects the id r; a function proto with
     * neither is reported through DebugLog.error and yields null.
     */
    final public static k93 resolveFunctionReturnType(s83 protoItem, hm2 table) {
        if ((protoItem.m & 8) == 8) {
            k93 params = protoItem.q;
            return params;
        }
        if ((protoItem.m & 16) == 16) {
            return table.u(protoItem.r);
        }
        DebugLog.error("No returnType in ProtoBuf.Function");
        return null;
    }

    /**
     * Same bits and fields as resolveFunctionReturnType, read from a property proto.
     */
    final public static k93 resolvePropertyReturnType(a93 proto, hm2 table) {
        if ((proto.m & 8) == 8) {
            k93 params = proto.q;
            return params;
        }
        if ((proto.m & 16) == 16) {
            return table.u(proto.r);
        }
        DebugLog.error("No returnType in ProtoBuf.Property");
        return null;
    }

    // Uses the inline types when present, otherwise resolves them by id.
    final public static List resolveClassSupertypes(c83 classProto, hm2 table) {
        List types = classProto.r;
        // An empty inline list counts as absent, so if the id list is empty too the caller gets a
        // new empty list.
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable ids = classProto.s;
            ArrayList parentList = new ArrayList(n70.g0(ids));
            types = parentList;
            for (Integer id : (Iterable<Integer>) ids) {
                // Ids are resolved in order, so each index of the result matches the same index in
                // the id list.
                parentList.add(table.u(id.intValue()));
            }
        }
        return types;
    }

    /**
     * Bit 4 selects the inline type p and bit 8 selects the id q.
     */
    final public static k93 resolveValueParameterType(s93 s, hm2 table) {
        if ((s.m & 4) == 4) {
            k93 header2 = s.p;
            return header2;
        }
        if ((s.m & 8) == 8) {
            return table.u(s.q);
        }
        DebugLog.error("No type in ProtoBuf.ValueParameter");
        return null;
    }

    /**
     * For a type alias, bit 4 selects the inline underlying type q and bit 8 selects the id r.
     */
    final public static k93 resolveUnderlyingType(m93 m, hm2 table) {
        if ((m.m & 4) == 4) {
            k93 q = m.q;
            return q;
        }
        if ((m.m & 8) == 8) {
            return table.u(m.r);
        }
        DebugLog.error("No underlyingType in ProtoBuf.TypeAlias");
        return null;
    }

    /**
     * Same inline-first, id-fallback rule as resolveClassSupertypes, using the r and s fields of
     * this message.
     */
    final public static List resolveTypeList(p93 message, hm2 table) {
        List r = message.r;
        if (r.isEmpty()) {
            r = null;
        }
        if (r == null) {
            Iterable s = message.s;
            ArrayList parentList = new ArrayList(n70.g0(s));
            r = parentList;
            for (Integer id : (Iterable<Integer>) s) {
                parentList.add(table.u(id.intValue()));
            }
        }
        return r;
    }

    public static void checkMainThread() {
        // On a thread that has no Looper, myLooper returns null, so that thread also fails the
        // check.
        boolean equal = Looper.getMainLooper() == Looper.myLooper();
        if (!equal) {
            DebugLog.error("Must be called from the main thread.");
        }
    }

    /**
     * Returns -1 when the header is missing, negative or not a number; for example "1024" gives
     * 1024, "-5" logs a warning and gives -1, and "abc" logs the parse error and gives -1.
     */
    public static long parseContentLength(HttpResponse response) {
        String contentLength = response.getHeader("Content-Length");
        if (contentLength == null) {
            return -1;
        }
        try {
            long parseLong = Long.parseLong(contentLength);
            if (parseLong < 0) {
                NullState.INSTANCE.warn(NullState.INSTANCE.tag(), "Http response[%s] has negative content-length value: %d", response.toString(), Long.valueOf(parseLong));
                return -1L;
            }
            return parseLong;
        } catch (NumberFormatException e) {
            NullState.INSTANCE.warn(NullState.INSTANCE.tag(), "Http response[%s] has invalid content-length value[%s]. Error while parsing: %s", response.toString(), contentLength, e.toString());
            return -1L;
        }
    }

    public static void replaceSpan(SpannableStringBuilder builder, Object obj, int start, int end) {
        // getSpans returns every span of the same class that overlaps the range, but only a span
        // with exactly the same start, end and flags is removed; other overlapping spans stay in
        // place.
        for (Object eachSpan : builder.getSpans(start, end, obj.getClass())) {
            boolean diffSpanCheck = builder.getSpanStart(eachSpan) == start && builder.getSpanEnd(eachSpan) == end && builder.getSpanFlags(eachSpan) == 33;
            if (diffSpanCheck) {
                builder.removeSpan(eachSpan);
            }
        }
        // Flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the removal test
        // matches, so calling this repeatedly on one range leaves a single span of this class.
        builder.setSpan(obj, start, end, 33);
    }

    public static void checkHandlerThread(Handler handler) {
        Looper who = Looper.myLooper();
        boolean notTargetThread = who != handler.getLooper();
        if (notTargetThread) {
            // The message names the handler's thread and the current one; a thread without a
            // Looper is reported as "null current looper".
            String currentName = who != null ? who.getThread().getName() : "null current looper";
            DebugLog.error(LogUtils.concatFive("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", currentName, "."));
        }
    }

    public static void requireNonNullWithMessage(String str, Object obj) {
        if (obj == null) {
            ErrorHandler.failNull(str);
        }
    }

    // Bit 1 of mode appends the return type, bit 2 prepends the name.
    public static String renderSignature(kd1 callback, int mode) {
        boolean withReturnType = (mode & 1) != 0;
        boolean withName = (mode & 2) != 0;
        StringBuilder sb = new StringBuilder();
        if (withName) {
            // A ud0 is written as "<init>"; any other callback must be a gi0 or the cast fails.
            if (callback instanceof ud0) {
                sb.append("<init>");
            } else {
                String name = ((gi0) callback).getName().b();
                sb.append(name);
            }
        }
        sb.append("(");
        // The receiver type is rendered before the parameters, so an extension receiver shows up
        // as the first parameter. For example, mode 3 on a ud0 gives "<init>(" then each mapped
        // type then ")V".
        m52 receiver = callback.E();
        zd1 mappingMode = zd1.k;
        if (receiver != null) {
            h32 receiverType = receiver.b();
            sb.append((jx1) qf2.w0(receiverType, u34.k, mappingMode));
        }
        for (x74 parameter : (List<x74>) callback.p0()) {
            h32 parameterType = parameter.b();
            sb.append((jx1) qf2.w0(parameterType, u34.k, mappingMode));
        }
        sb.append(")");
        if (withReturnType) {
            if (callback instanceof ud0) {
                sb.append("V");
            } else {
                h32 returnType = callback.m();
                bv2 ignored = x22.e;
                // "V" is used only when x22.E matches the return type against kt3.d, g44.e rejects
                // it, and the callback is not an m73; otherwise the return type is mapped the same
                // way as the parameters.
                if (x22.E(returnType, kt3.d) && !g44.e(callback.m()) && !(callback instanceof m73)) {
                    sb.append("V");
                } else {
                    h32 mappedType = callback.m();
                    sb.append((jx1) qf2.w0(mappedType, u34.k, mappingMode));
                }
            }
        }
        return sb.toString();
    }

    final public static String getQualifiedName(qt member) {
        // Returns null unless pn0.n rejects the member, its container is a zi2 whose name has l
        // set to false, and its original a() is a pp3.
        if (!pn0.n(member)) {
            fi0 container = member.k_2();
            zi2 owner = container instanceof zi2 ? (zi2) container : null;
            if (owner != null && !owner.getName().l) {
                qt original = member.a();
                pp3 function = original instanceof pp3 ? (pp3) original : null;
                if (function != null) {
                    String signature = renderSignature(function, 3);
                    String prefix = ws1.a;
                    h50 classId = ws1.g(rn0.g(owner).a);
                    // The class part comes from yv1.e when ws1.g finds a class id for the owner's
                    // name, and from qf2.s otherwise; it is joined to a full signature rendered
                    // with mode 3.
                    return (classId != null ? yv1.e(classId) : qf2.s(owner, mp3.n)) + "." + signature;
                }
            }
        }
        return null;
    }

    final public static Collection unionCollections(Collection collection, Collection collection2) {
        // The order of checks matters: an empty second collection returns the first one as is,
        // even when it is null, and a null first collection returns the second one itself rather
        // than a copy.
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        // An existing LinkedHashSet is changed in place. Any other collection is copied into a new
        // one, so [a,b] with [b,c] gives {a,b,c} in insertion order.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    /**
     * True when the type's constructor equals the given one, or when any argument's type is,
     * recursively, bound to it. An argument is skipped when its parameter is in the set or when
     * argument.c() is true.
     */
    final public static boolean isRecursivelyBoundTo(h32 type, c34 constructor, Set set) {
        if (!ir1.b(type.j0(), constructor)) {
            u50 classifier = type.j0().c();
            v50 withParameters = classifier instanceof v50 ? (v50) classifier : null;
            List parameters = withParameters != null ? withParameters.q0() : null;
            og indexed = l70.Q0(type.Y());
            // A type with no arguments has nothing to search, so it returns false.
            if (!((Object) indexed instanceof Collection) || !((Collection) (Object) indexed).isEmpty()) {
                Iterator iterator = indexed.iterator();
                boolean bound;
                do {
                    qt0 counted = (qt0) iterator;
                    if (!counted.l.hasNext()) {
                        return false;
                    }
                    kp1 nextElement = (kp1) counted.next();
                    int index = nextElement.a;
                    z34 argument = (z34) nextElement.b;
                    // The parameter is looked up by argument index through l70.t0 and is null when
                    // the classifier supplies no parameter list.
                    v34 parameter = parameters != null ? (v34) l70.t0(index, parameters) : null;
                    if (parameter != null && set != null && set.contains(parameter) || argument.c()) {
                        bound = false;
                    } else {
                        h32 argumentType = argument.b();
                        bound = isRecursivelyBoundTo(argumentType, constructor, set);
                    }
                } while (!bound);
                return true;
            }
            return false;
        }
        return true;
    }

    final public static List resolveTypeArgumentList(c83 classProto, hm2 table) {
        List types = classProto.w;
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable ids = classProto.x;
            ArrayList parentList = new ArrayList(n70.g0(ids));
            types = parentList;
            for (Integer id : (Iterable<Integer>) ids) {
                parentList.add(table.u(id.intValue()));
            }
        }
        return types;
    }

    final public static List resolveContextParameters(s83 protoItem, hm2 table) {
        List v = protoItem.v;
        if (v.isEmpty()) {
            v = null;
        }
        if (v == null) {
            Iterable w = protoItem.w;
            ArrayList parentList = new ArrayList(n70.g0(w));
            v = parentList;
            for (Integer id : (Iterable<Integer>) w) {
                parentList.add(table.u(id.intValue()));
            }
        }
        return v;
    }

    final public static List resolvePropertyContextParameters(a93 proto, hm2 table) {
        List v = proto.v;
        if (v.isEmpty()) {
            v = null;
        }
        if (v == null) {
            Iterable w = proto.w;
            ArrayList parentList = new ArrayList(n70.g0(w));
            v = parentList;
            for (Integer id : (Iterable<Integer>) w) {
                parentList.add(table.u(id.intValue()));
            }
        }
        return v;
    }

    /**
     * When the parameter already declares the requested variance, INVARIANT is used instead; for
     * example a parameter declared OUT with variance OUT gives an INVARIANT projection. A null
     * parameter gets INVARIANT only when the variance is null.
     */
    final public static nt3 createTypeProjection(h32 type, b84 variance, v34 parameter) {
        return new nt3(type, (parameter != null ? parameter.X() : null) == variance ? b84.INVARIANT : variance);
    }

    /**
     * Compares entry sets, so two maps with the same mappings are equal whatever their order or
     * implementation.
     */
    public static boolean mapEquals(Map a, Object b) {
        if (a == b) {
            return true;
        }
        if (!(b instanceof Map)) {
            return false;
        }
        return a.entrySet().equals(((Map) b).entrySet());
    }

    /**
     * For a type alias, bit 16 selects the inline expanded type s and bit 32 selects the id t.
     */
    final public static k93 resolveExpandedType(m93 m, hm2 table) {
        if ((m.m & 16) == 16) {
            k93 params = m.s;
            return params;
        }
        if ((m.m & 32) == 32) {
            return table.u(m.t);
        }
        DebugLog.error("No expandedType in ProtoBuf.TypeAlias");
        return null;
    }

    /**
     * Adds type parameters to linkedHashSet, which collects results across the whole recursion. A
     * type parameter whose constructor equals the target's is not added; its upper bounds are
     * walked instead.
     */
    public static void collectReachableTypeParams(h32 type, rp3 target, LinkedHashSet linkedHashSet, Set set) {
        u50 classifier = type.j0().c();
        if (classifier instanceof v34) {
            if (ir1.b(type.j0(), target.j0())) {
                for (h32 upperBound : (List<h32>) ((v34) classifier).getUpperBounds()) {
                    collectReachableTypeParams(upperBound, target, linkedHashSet, set);
                }
                return;
            }
            linkedHashSet.add(classifier);
            return;
        }
        u50 classifier2 = type.j0().c();
        v50 withParameters = classifier2 instanceof v50 ? (v50) classifier2 : null;
        List parameters = withParameters != null ? withParameters.q0() : null;
        Iterator iterator = type.Y().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            z34 argument = (z34) iterator.next();
            v34 parameter = parameters != null ? (v34) l70.t0(i, parameters) : null;
            // An argument is skipped when its parameter is in the set, when argument.c() is true,
            // when its classifier is already collected, or when its constructor is the target's;
            // this also stops the walk from revisiting a classifier it has already added.
            if ((!(parameter != null && set != null && set.contains(parameter))) && !argument.c() && !l70.m0(linkedHashSet, argument.b().j0().c()) && !ir1.b(argument.b().j0(), target.j0())) {
                h32 argumentType = argument.b();
                collectReachableTypeParams(argumentType, target, linkedHashSet, set);
            }
            i++;
        }
    }

    final public static x22 getMemberScope(h32 type) {
        x22 scope = type.j0().h();
        return scope;
    }

    /**
     * Joins the sensor, resolution and ratio labels with spaces; for example sensorSize 2,
     * resolution 5 and aspectRatio 5 give "FF 4K 16:9". A value outside the handled cases runs
     * throw null, which raises NullPointerException.
     */
    public static String describeCameraSpec(MovieQuality fileFormat2) {
        int kind = fileFormat2.sensorSize;
        // The initial "FFc" is the label kept for sensorSize 3.
        String str = "FFc";
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            throw null;
                        }
                        str = "S35c";
                    } else {
                        str = "S35";
                    }
                }
            } else {
                str = "FF";
            }
        } else {
            str = "Undefined";
        }
        // The initial "1.9K" is the label kept for resolution 2.
        String str2 = "1.9K";
        switch (fileFormat2.resolution) {
            case 1:
                str2 = "Undefined";
                break;
            case 2:
                break;
            case 3:
                str2 = "3.2K";
                break;
            case 4:
                str2 = "3.8K";
                break;
            case 5:
                str2 = "4K";
                break;
            case 6:
                str2 = "4.3K";
                break;
            case 7:
                str2 = "4.5K";
                break;
            case 8:
                str2 = "5K";
                break;
            case 9:
                str2 = "5.8K";
                break;
            case 10:
                str2 = "6K";
                break;
            case 11:
                str2 = "8.6K";
                break;
            default:
                throw null;
        }
        // The initial "17:9" is the label kept for aspectRatio 6.
        String str3 = "17:9";
        switch (fileFormat2.aspectRatio) {
            case 1:
                str3 = "Undefined";
                break;
            case 2:
                str3 = "3:2";
                break;
            case 3:
                str3 = "4:3";
                break;
            case 4:
                str3 = "6:5";
                break;
            case 5:
                str3 = "16:9";
                break;
            case 6:
                break;
            default:
                throw null;
        }
        return str + " " + str2 + " " + str3;
    }

    // Prefers the first upper bound that is a class other than an interface or annotation.
    final public static h32 selectUpperBound(v34 v) {
        v.getUpperBounds().isEmpty();
        Object found = null;
        for (Object bound : (Iterable) v.getUpperBounds()) {
            u50 classifier = ((h32) bound).j0().c();
            zi2 owner = classifier instanceof zi2 ? (zi2) classifier : null;
            // The bound is chosen only when its classifier is a zi2, so a bound whose classifier
            // is a type parameter is passed over.
            if (owner != null && owner.q() != j50.INTERFACE && owner.q() != j50.ANNOTATION_CLASS) {
                found = bound;
                break;
            }
        }
        h32 type = (h32) found;
        // When no bound qualifies, the result is l70.q0 over the full list of upper bounds.
        if (type == null) {
            Object first = l70.q0(v.getUpperBounds());
            return (h32) first;
        }
        return type;
    }

    final public static Object resolveDeferredValue(rw2 source, rz1 property) {
        return source.d();
    }

    final public static boolean hasUpperBoundMatching(v34 v, c34 c, Set set) {
        List upperBounds = v.getUpperBounds();
        if (!upperBounds.isEmpty()) {
            for (h32 bound : (List<h32>) upperBounds) {
                // A bound matches when it is recursively bound to the parameter's own constructor
                // (v.P().j0()) and, if c is given, its constructor equals c. An empty bound list
                // gives false.
                if (isRecursivelyBoundTo(bound, v.P().j0(), set) && (c == null || ir1.b(bound.j0(), c))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isTraceEnabled() {
        boolean booleanValue = false;
        try {
            if (isTagEnabledMethod == null) {
                // While no reflected method is cached, Trace.isEnabled is tried first; a platform
                // without it throws NoClassDefFoundError or NoSuchMethodError, which is caught so
                // the reflective path runs.
                return Trace.isEnabled();
            }
        } catch (NoClassDefFoundError | NoSuchMethodError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                // The tag and method are cached together, so later calls skip both the lookup and
                // the first try block.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {Long.TYPE};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is rethrown unchecked: a RuntimeException
            // cause as it is, any other cause wrapped.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            // Any other reflection failure is logged at verbose level and the method reports
            // tracing as disabled.
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return booleanValue;
        }
    }

    final public static zf3 createSoftProperty(st motion, ec1 initializer) {
        // A null initializer calls ErrorHandler.failArgument and returns null, so no property is
        // built.
        if (initializer == null) {
            ErrorHandler.failArgument("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
            return null;
        }
        zf3 value = new zf3();
        value.l = null;
        value.k = initializer;
        if (motion != null) {
            // The initial value is held only through a SoftReference, so the collector may clear
            // it and k can be used to compute it again.
            value.l = new SoftReference(motion);
            // The store-store fence makes the writes to k and l visible before the new object is
            // published to another thread.
            VarHandle.storeStoreFence();
        } else {
            VarHandle.storeStoreFence();
        }
        return value;
    }
}
