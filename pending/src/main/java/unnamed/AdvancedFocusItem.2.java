/*
 * A single class whose integer mode picks which of several unrelated jobs an instance does, with
 * the two untyped slots primary and secondary cast to a different type in each job. One job is
 * polynomial arithmetic: secondary holds coefficients highest degree first, primary holds the
 * field tables, and every operation builds a new normalized instance through the int[]
 * constructor. Other jobs forward list and level callbacks to a MonitorLayout's presenter, remap
 * media-period events and post them to a handler, and resolve names by walking parent-linked
 * segments. toString formats the instance according to the same mode, so the slots must hold the
 * types that mode expects.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait;

// The rest of AdvancedFocusItem: the modes that the program's own files do not create or call
// (7: Lottie keyframe value callback; 13: PDF417 modulus polynomial; 6: loader manager; 28 and 29:
// value and field printers; 9, 11, 27; the media-source event forwarding; the name resolver over
// ListHolderMessage/ListMessage) and the list listeners on MonitorLayout (modes 20, 22 and their
// default) and perform, which nothing creates, and the framing layout's state listener
// (onStateChanged, TouchStateListener: no creator sets a MonitorLayout and a MonitorFramingLayout
// into secondary and primary). AdvancedFocusItem.java keeps modes 5, 12, 14, 15,
// 16, 17 and 18 (view binding, SSDP service cache, focus bar pair, touch focus, dialog dismiss).
public class AdvancedFocusItem implements Dispatcher, SelectionListener, OverlayPresenter, MonitorListSelectListener, TouchStateListener, CancellableJob, SessionContext, DefaultsHolder {
    public AdvancedFocusItem() {
        // primary gets a fresh ParamBundle that fillAndCompute overwrites on every call; secondary
        // stays null, and resultFor returns whatever secondary holds.
        mode = 7;
        this.primary = new ParamBundle();
        this.secondary = null;
    }

    /**
     * Only the mode is set here; nothing in this constructor assigns primary or secondary.
     */
    public AdvancedFocusItem(boolean z) {
        mode = 7;
    }

    public AdvancedFocusItem(Runnable runnable) {
        mode = 11;
        // A CopyOnWriteArrayList can be iterated while other threads add to it, because each write
        // copies the backing array.
        this.secondary = new CopyOnWriteArrayList();
        new HashMap();
        this.primary = runnable;
    }

    public AdvancedFocusItem(Map map) {
        mode = 27;
        this.primary = map;
        ContentSource contentSource = new ContentSource("Java nullability annotation states");
        Runner runner = new Runner(20);
        // The runner gets a back-reference before it is handed to wrap.
        runner.owner = this;
        // The fence orders the store to runner.owner before the store that publishes the wrapped
        // runner, so another thread that sees secondary also sees the owner.
        VarHandle.storeStoreFence();
        this.secondary = contentSource.wrap(runner);
    }

    public AdvancedFocusItem(MediaFormat2 mediaFormat2, String str) {
        mode = 9;
        this.primary = mediaFormat2;
        this.secondary = str;
    }

    public AdvancedFocusItem(PrimeFieldTables primeFieldTables, int[] iArr) {
        // Coefficients are kept highest degree first and normalized so the first entry is nonzero
        // unless the polynomial is exactly {0}; isZero, getDegree and coefficientAt rely on this.
        mode = 13;
        // An empty coefficient array is rejected before any field is set.
        if (iArr.length == 0) {
            DebugLog.fail();
            throw null;
        } else if (iArr.length > 1 && iArr[0] == 0) {
            // Strip leading zero coefficients
            int i = 1;
            // Skips leading zeros: for {0, 0, 3, 5} the loop stops at i = 2, which leaves {3, 5},
            // the polynomial 3x + 5.
            while (i < iArr.length && iArr[i] == 0) {
                i++;
            }
            // All entries were zero, for example {0, 0}, so the canonical zero {0} is stored.
            if (i == iArr.length) {
                this.primary = primeFieldTables;
                this.secondary = new int[]{0};
                return;
            }
            int[] iArr2 = new int[(iArr.length - i)];
            this.secondary = iArr2;
            this.primary = primeFieldTables;
            // Copies only the tail that starts at the first nonzero coefficient.
            System.arraycopy(iArr, i, iArr2, 0, iArr2.length);
        } else {
            this.primary = primeFieldTables;
            // A single entry, or an array whose first entry is nonzero, is stored as given without
            // copying, so later writes by the caller to that array change this polynomial.
            this.secondary = iArr;
        }
    }

    private final void clearIndex(int i) {
    }

    private final void clearState() {
    }

    /**
     * Builds a mode-6 item for a lifecycle owner, which must also be a ViewModelOwner. The
     * ResettableStore is looked up in the owner's store under a key made from the class's
     * canonical name, so repeated calls for the same owner get the same stored instance.
     */
    public static AdvancedFocusItem forViewModel(LifecycleStatus lifecycleStatus) {
        CompositionCache store = ((ViewModelOwner) lifecycleStatus).getStore();
        AdvancedFocusItem advancedFocusItem = new AdvancedFocusItem(6);
        advancedFocusItem.primary = lifecycleStatus;
        ResultBuilder resultBuilder = new ResultBuilder(store, ResettableStore.POOL);
        String canonicalName = ResettableStore.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and such a class cannot
        // supply a stable key.
        if (canonicalName != null) {
            // The key follows the default-key format of androidx.lifecycle ViewModelProvider.
            advancedFocusItem.secondary = (ResettableStore) resultBuilder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), ResettableStore.class);
            // The fence makes the stores to primary and secondary visible before the item is
            // returned to other code.
            VarHandle.storeStoreFence();
            return advancedFocusItem;
        }
        ErrorHandler.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public Object resultFor(ParamBundle gc) {
        // The argument is ignored; the result is always secondary cast to PorterDuffTintFilter.
        return (PorterDuffTintFilter) this.secondary;
    }

    /**
     * Writes all seven values into the one bundle held in primary and then asks resultFor for the
     * answer, so no bundle is allocated per call and a caller cannot rely on values from an
     * earlier call still being in the bundle.
     */
    public Object fillAndCompute(float a, float b, Object c, Object d, float e, float f, float g) {
        ParamBundle bundle = (ParamBundle) this.primary;
        bundle.a = a;
        bundle.b = b;
        bundle.c = c;
        bundle.d = d;
        bundle.e = e;
        bundle.f = f;
        bundle.g = g;
        return resultFor(bundle);
    }

    public boolean isZero() {
        // The normalizing constructor keeps a leading zero only in {0}, so reading the first entry
        // is enough: {0} gives true and {3, 5} gives false.
        return ((int[]) this.secondary)[0] == 0;
    }

    /**
     * Scales every coefficient by i through the field's multiply; 0 returns the field's zero and 1
     * returns this same instance. For {3, 5} and i = 2 the result is {multiply(3, 2), multiply(5,
     * 2)}, normalized again by the constructor.
     */
    public AdvancedFocusItem mulByPower(int i) {
        int[] iArr = (int[]) this.secondary;
        PrimeFieldTables primeFieldTables = (PrimeFieldTables) this.primary;
        if (i == 0) {
            return primeFieldTables.zero;
        }
        if (i == 1) {
            return this;
        }
        int length = iArr.length;
        int[] iArr2 = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr2[i2] = primeFieldTables.multiply(iArr[i2], i);
        }
        return new AdvancedFocusItem(primeFieldTables, iArr2);
    }

    public AdvancedFocusItem multiply(AdvancedFocusItem advancedFocusItem) {
        PrimeFieldTables primeFieldTables = (PrimeFieldTables) this.primary;
        // Both operands must share the same field tables; otherwise the call fails and returns
        // null.
        if (!primeFieldTables.equals((PrimeFieldTables) advancedFocusItem.primary)) {
            ErrorHandler.fail("ModulusPolys do not have same ModulusGF field");
            return null;
        } else if (isZero() || advancedFocusItem.isZero()) {
            return primeFieldTables.zero;
        } else {
            int[] iArr = (int[]) this.secondary;
            int length = iArr.length;
            int[] iArr2 = (int[]) advancedFocusItem.secondary;
            int length2 = iArr2.length;
            // A product of degrees m and n has degree m + n, so it needs m + n + 1 slots, which is
            // length + length2 - 1.
            int[] iArr3 = new int[((length + length2) - 1)];
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                for (int i3 = 0; i3 < length2; i3++) {
                    int i4 = i + i3;
                    // Because both arrays are highest degree first, the product of entries i and
                    // i3 lands at index i + i3. For (x + 2)(x + 3), given as {1, 2} and {1, 3},
                    // the result is {1, 5, 6}.
                    iArr3[i4] = primeFieldTables.add(iArr3[i4], primeFieldTables.multiply(i2, iArr2[i3]));
                }
            }
            return new AdvancedFocusItem(primeFieldTables, iArr3);
        }
    }

    public AdvancedFocusItem subtract(AdvancedFocusItem advancedFocusItem) {
        if (((PrimeFieldTables) this.primary).equals((PrimeFieldTables) advancedFocusItem.primary)) {
            // Subtracting zero returns this instance unchanged.
            if (advancedFocusItem.isZero()) {
                return this;
            }
            int[] iArr = (int[]) advancedFocusItem.secondary;
            int length = iArr.length;
            int[] iArr2 = new int[length];
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                // The getClass result is discarded; the call only throws NullPointerException when
                // the other operand's field is null.
                Object obj = advancedFocusItem.primary;
                ((PrimeFieldTables) obj).getClass();
                // Each coefficient is negated with 929: 0 stays 0 and 5 becomes 924. The negated
                // copy is then added to this polynomial through add3.
                iArr2[i] = (929 - i2) % 929;
            }
            return add3(new AdvancedFocusItem((PrimeFieldTables) advancedFocusItem.primary, iArr2));
        }
        ErrorHandler.fail("ModulusPolys do not have same ModulusGF field");
        return null;
    }

    @Override
    public void onLevelChanged(int i) {
        switch (this.mode) {
            case 20:
                MonitorLayout monitorLayout = (MonitorLayout) this.secondary;
                // The presenter is told about the STREAM settings update before streamData.level
                // changes, and the changed streamData is then passed to onRemoteChanged.
                monitorLayout.presenter.onSettingsUpdate(FocusType.STREAM);
                StreamData streamData = monitorLayout.streamData;
                streamData.level = i;
                monitorLayout.presenter.onRemoteChanged(FocusType.STREAM, streamData);
                monitorLayout.presenter.setRemainingShots(i);
                monitorLayout.presenter.onImageSize(monitorLayout.streamData, i);
                return;
            case 22:
                return;
            default:
                MonitorLayout monitorLayout2 = (MonitorLayout) this.secondary;
                // Any other mode only passes the layout's afState to onShotMode and ignores the
                // level.
                monitorLayout2.presenter.onShotMode(monitorLayout2.afState);
                return;
        }
    }

    @Override
    public boolean perform() {
        ((ClickAction) this.primary).select(((MonitorSliderOverlay) this.secondary).min);
        return true;
    }

    @Override
    public void onSelect(int i) {
        switch (this.mode) {
            case 20:
                // In mode 20 the selection is stored, the stream list is rebuilt from the updated
                // data, and only then is the change sent and the metering mode set to the same
                // index.
                MonitorLayout monitorLayout = (MonitorLayout) this.secondary;
                monitorLayout.presenter.onSettingsUpdate(FocusType.STREAM);
                StreamData streamData = monitorLayout.streamData;
                streamData.selection = i;
                MonitorLayout.updateStreamList(monitorLayout, streamData);
                monitorLayout.presenter.onRemoteChanged(FocusType.STREAM, monitorLayout.streamData);
                monitorLayout.presenter.setMeteringMode(i);
                return;
            case 22:
                MonitorLayout monitorLayout3 = (MonitorLayout) this.secondary;
                // In mode 22, primary holds the option that was tapped, and i indexes into its
                // labels or values list.
                AssignableOption option = (AssignableOption) this.primary;
                monitorLayout3.assignablePopup.showSelection(option.title, i, -1, null);
                // Labels win over values. When both lists are empty, only the popup shows the
                // selection and the presenter is not called.
                if (!option.labels.isEmpty()) {
                    monitorLayout3.presenter.setLiveViewText(option.key, (String) option.labels.get(i), option.extra);
                    return;
                } else if (!option.values.isEmpty()) {
                    monitorLayout3.presenter.setFrameSize(option.key, (Integer) option.values.get(i), option.extra);
                    return;
                } else {
                    return;
                }
            default:
                MonitorLayout monitorLayout2 = (MonitorLayout) this.secondary;
                monitorLayout2.presenter.onSettingsUpdate(FocusType.GAMUT_GAMMA);
                BaseLookData baseLookData = monitorLayout2.afState;
                // Any other mode handles the GAMUT_GAMMA list: the tapped index becomes the
                // selected profile before the enable flags are computed.
                baseLookData.selectedProfile = (ColorProfile) baseLookData.profiles.get(i);
                HashMap hashMap = new HashMap();
                BaseLookData currentLook = monitorLayout2.afState;
                ColorProfile selectedProfile = currentLook.selectedProfile;
                ColorProfile activeProfile = currentLook.activeProfile;
                // Builds one flag per profile index. For three profiles with i = 1, selected equal
                // to active, enabled set, entries non-empty and profile 1 in cases 13 to 16, the
                // map is {0: false, 1: true, 2: false}.
                for (int i2 = 0; i2 < monitorLayout2.afState.profiles.size(); i2++) {
                    boolean enabled = true;
                    ColorProfile colorProfile = (ColorProfile) monitorLayout2.afState.profiles.get(i2);
                    ColorProfile.Companion.getClass();
                    // A null profile maps to -1 and lands in the default branch, so it is
                    // disabled.
                    switch (colorProfile == null ? -1 : pe1.$SwitchMap$unnamed$qe1[colorProfile.ordinal()]) {
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            if (!monitorLayout2.afState.entries.isEmpty()) {
                                BaseLookData baseLookData2 = monitorLayout2.afState;
                                // indexOf returns the first match, so when the selected profile
                                // appears twice only its first index can be enabled.
                                if (baseLookData2.enabled && i2 == baseLookData2.profiles.indexOf(selectedProfile) && selectedProfile == activeProfile) {
                                    break;
                                }
                            }
                            // otherwise falls through and is disabled
                        default:
                            enabled = false;
                            break;
                    }
                    hashMap.put(Integer.valueOf(i2), enabled);
                }
                MonitorListAdapter monitorListAdapter = monitorLayout2.listAdapter;
                // The mapper keeps a reference to this item, and the fence publishes that
                // reference before the stream uses the mapper.
                ProfileLabelMapper mapper = new ProfileLabelMapper(1);
                mapper.owner = this;
                VarHandle.storeStoreFence();
                // Labels are mapped from the look data held in primary, while the enable flags
                // above come from the layout's afState.
                List list = (List) ((BaseLookData) this.primary).profiles.stream().map(mapper).collect(Collectors.toList());
                monitorListAdapter.showItems(list, i, hashMap);
                monitorLayout2.presenter.onRemoteChanged(FocusType.GAMUT_GAMMA, monitorLayout2.afState);
                monitorLayout2.presenter.setSlideIndex(i);
                return;
        }
    }

    public AdvancedFocusItem add3(AdvancedFocusItem advancedFocusItem) {
        PrimeFieldTables primeFieldTables = (PrimeFieldTables) this.primary;
        if (primeFieldTables.equals((PrimeFieldTables) advancedFocusItem.primary)) {
            // When one operand is zero the other operand itself is returned, not a copy.
            if (isZero()) {
                return advancedFocusItem;
            }
            if (advancedFocusItem.isZero()) {
                return this;
            }
            int[] larger = (int[]) this.secondary;
            int[] smaller = (int[]) advancedFocusItem.secondary;
            // After this swap, larger holds the longer array; when the lengths are equal, either
            // order gives the same sum.
            if (larger.length <= smaller.length) {
                int[] swap = smaller;
                smaller = larger;
                larger = swap;
            }
            int[] iArr3 = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // Higher-degree terms that exist only in the longer operand are copied as they are.
            System.arraycopy(larger, 0, iArr3, 0, lengthDiff);
            for (int index = lengthDiff; index < larger.length; index++) {
                // The shorter operand is aligned at the low-degree end. For {1, 2, 3} plus {4, 5},
                // lengthDiff is 1 and the result is {1, add(2, 4), add(3, 5)}, which is {1, 6, 8}.
                iArr3[index] = primeFieldTables.add(smaller[index - lengthDiff], larger[index]);
            }
            return new AdvancedFocusItem(primeFieldTables, iArr3);
        }
        ErrorHandler.fail("ModulusPolys do not have same ModulusGF field");
        return null;
    }

    public void addLine(String str, Object obj) {
        ((ArrayList) this.primary).add(StringUtils2.concat(str, "=", String.valueOf(obj)));
    }

    /**
     * Shifts index i by the item's depth and rewraps the period id so that its uid becomes the
     * pair (item value, original uid). This happens only when a child with the same sequence
     * number exists. A null id passes through as null, and an id with no match makes the result
     * null so that callers drop the event.
     */
    public Pair makePair(int i, MediaPeriodId mediaItem2) {
        ItemState itemState = (ItemState) this.primary;
        MediaPeriodId childItem = null;
        if (mediaItem2 != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= itemState.children.size()) {
                    break;
                } else if (((MediaPeriodId) itemState.children.get(i2)).sequenceNumber == mediaItem2.sequenceNumber) {
                    Object obj = mediaItem2.uid;
                    Object obj2 = itemState.value;
                    int marker = ConcatenatedTimeline.marker;
                    childItem = mediaItem2.copyWithUid(Pair.create(obj2, obj));
                    break;
                } else {
                    i2++;
                }
            }
            if (childItem == null) {
                return null;
            }
        }
        return Pair.create(i + itemState.depth, childItem);
    }

    @Override
    public String getPath(int i) {
        // buildEntry puts kind-1 names in k and kind-0 and kind-2 names in l, each ordered root
        // first.
        h24 buildEntry = buildEntry(i);
        List list = (List) buildEntry.k;
        String name = CollectionUtil.joinToString((List) buildEntry.l, ".", null, null, null, 62);
        // For k = [a, b] and l = [C, D], the result is "a/b/C.D"; with k empty it is just "C.D".
        return list.isEmpty() ? name : CollectionUtil.joinToString(list, "/", null, null, null, 62) + "/" + name;
    }

    @Override
    public String getString(int i) {
        String str = (String) ((ListHolderMessage) this.primary).values.get(i);
        // getClass throws when the stored string is null, so this method never returns null.
        str.getClass();
        return str;
    }

    public h24 buildEntry(int i) {
        // Walks from segment i up through parentIndex until -1. addFirst makes both lists come out
        // root first, and the parent chain must end at -1 or the loop never stops.
        LinkedList linkedList = new LinkedList();
        LinkedList linkedList2 = new LinkedList();
        boolean z = false;
        while (i != -1) {
            PathSegment segment = (PathSegment) ((ListMessage) this.secondary).items.get(i);
            String str = (String) ((ListHolderMessage) this.primary).values.get(segment.nameIndex);
            SegmentKind kind = segment.kind;
            kind.getClass();
            int ordinal = kind.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorHandler.failUnreachable();
                        return null;
                    }
                    linkedList2.addFirst(str);
                    // A kind-2 segment is named like kind 0 but also sets the flag that
                    // isEnabledAt returns.
                    z = true;
                } else {
                    linkedList.addFirst(str);
                }
            } else {
                linkedList2.addFirst(str);
            }
            i = segment.parentIndex;
        }
        return new h24(linkedList, linkedList2, Boolean.valueOf(z));
    }

    @Override
    public String toString() {
        int i = this.mode;
        // Mode 6 gives "LoaderManager{hash in Owner{hash}}", or "LoaderManager{hash in null}" when
        // no owner is set.
        if (i == 6) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("LoaderManager{");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" in ");
            LifecycleStatus lifecycleStatus = (LifecycleStatus) this.primary;
            String str = "null";
            if (lifecycleStatus == null) {
                sb.append(str);
            } else {
                String simpleName = lifecycleStatus.getClass().getSimpleName();
                // Anonymous classes have an empty simple name, so the text after the last '.'
                // (char 46) of the full name is used instead.
                if (simpleName.length() <= 0) {
                    simpleName = lifecycleStatus.getClass().getName();
                    int lastIndexOf = simpleName.lastIndexOf(46);
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1);
                    }
                }
                sb.append(simpleName);
                sb.append('{');
                sb.append(Integer.toHexString(System.identityHashCode(lifecycleStatus)));
            }
            sb.append("}}");
            return sb.toString();
        } else if (i == 13) {
            // Terms are written from the highest degree down, zero terms are skipped, and a
            // coefficient of 1 is left out except on the constant term. For {3, 0, 1, 5} the
            // output is "3x^3 + x + 5".
            StringBuilder sb2 = new StringBuilder(getDegree() * 8);
            for (int degree = getDegree(); degree >= 0; degree--) {
                int coefficientAt = coefficientAt(degree);
                if (coefficientAt != 0) {
                    if (coefficientAt < 0) {
                        sb2.append(" - ");
                        coefficientAt = -coefficientAt;
                    } else if (sb2.length() > 0) {
                        sb2.append(" + ");
                    }
                    if (degree == 0 || coefficientAt != 1) {
                        sb2.append(coefficientAt);
                    }
                    if (degree != 0) {
                        if (degree == 1) {
                            sb2.append('x');
                        } else {
                            sb2.append("x^");
                            sb2.append(degree);
                        }
                    }
                }
            }
            return sb2.toString();
        } else if (i == 29) {
            StringBuilder sb3 = new StringBuilder(100);
            sb3.append(this.secondary.getClass().getSimpleName());
            sb3.append('{');
            ArrayList lines = (ArrayList) this.primary;
            int size = lines.size();
            for (int index = 0; index < size; index++) {
                sb3.append((String) lines.get(index));
                if (index < size - 1) {
                    sb3.append(", ");
                }
            }
            return sb3.append('}').toString();
        } else if (i != 28) {
            return super.toString();
        } else {
            ValueType descriptor = (ValueType) this.secondary;
            Object obj = this.primary;
            String str2;
            // Mode 28 pads hex output to the width of the type: 2 digits for Byte, 4 for Short, 8
            // for Integer, 16 for Long and at least 32 for BigInteger. An Integer 255 gives
            // "descriptor, 0x000000FF", and a negative Byte -1 prints as FF.
            if (obj instanceof Byte) {
                str2 = String.format(descriptor + ", 0x%02X", Arrays.copyOf(new Object[]{obj}, 1));
            } else if (obj instanceof Short) {
                str2 = String.format(descriptor + ", 0x%04X", Arrays.copyOf(new Object[]{obj}, 1));
            } else if (obj instanceof Integer) {
                str2 = String.format(descriptor + ", 0x%08X", Arrays.copyOf(new Object[]{obj}, 1));
            } else if (obj instanceof Long) {
                str2 = String.format(descriptor + ", 0x%016X", Arrays.copyOf(new Object[]{obj}, 1));
            } else if (obj instanceof BigInteger) {
                str2 = String.format(descriptor + ", 0x%032X", Arrays.copyOf(new Object[]{obj}, 1));
            } else if (obj instanceof byte[]) {
                // For arrays, the array's default toString is printed together with its length,
                // not its contents.
                str2 = descriptor + ", " + obj + ", " + ((byte[]) obj).length;
            } else if (obj instanceof short[]) {
                str2 = descriptor + ", " + obj + ", " + ((short[]) obj).length;
            } else if (obj instanceof int[]) {
                str2 = descriptor + ", " + obj + ", " + ((int[]) obj).length;
            } else if (obj instanceof long[]) {
                str2 = descriptor + ", " + obj + ", " + ((long[]) obj).length;
            } else if (obj instanceof Object[]) {
                str2 = descriptor + ", " + obj + ", " + ((Object[]) obj).length;
            } else if (obj instanceof String) {
                str2 = descriptor + ", " + obj;
            } else {
                str2 = descriptor + ", " + obj;
            }
            return str2;
        }
    }

    /**
     * Writes the prefix and a "Loaders:" header only when the mode-6 store holds at least one
     * entry.
     */
    public void dump(String str, PrintWriter printWriter) {
        ObjectStore objectStore = ((ResettableStore) this.secondary).store;
        if (objectStore.size > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            if (objectStore.size > 0) {
                if (objectStore.values[0] != null) {
                    ModeExtractorFactory.fail();
                    return;
                }
                printWriter.print(str);
                printWriter.print("  #");
                printWriter.print(objectStore.keys[0]);
                printWriter.print(": ");
                throw null;
            }
        }
    }

    @Override
    public void onSubscribed(int i, MediaPeriodId mediaItem2, FrameMessageCallback n, Callback o) {
        // The event is remapped first; when makePair returns null the event belongs to no child
        // and is dropped.
        Pair makePair = makePair(i, mediaItem2);
        if (makePair != null) {
            HandlerHolder handlerHolder = ((ControllerHolder) this.secondary).eventHandler;
            // Kind 1 marks a subscribed event, kind 2 a success and kind 0 an error. Each task
            // carries this item, the remapped pair and both callbacks.
            DispatchTask task = new DispatchTask(1);
            task.target = this;
            task.argPair = makePair;
            task.callback = n;
            task.extra = o;
            // The fence publishes the task's fields before the task is posted, because the handler
            // may run it on another thread.
            VarHandle.storeStoreFence();
            handlerHolder.post(task);
        }
    }

    public int evaluateAt(int i) {
        PrimeFieldTables primeFieldTables = (PrimeFieldTables) this.primary;
        int[] iArr = (int[]) this.secondary;
        int i2 = 0;
        if (i == 0) {
            // At x = 0 only the constant term, the last array entry, counts.
            return coefficientAt(0);
        }
        if (i == 1) {
            int length = iArr.length;
            int i3 = 0;
            while (i2 < length) {
                // At x = 1 every power is 1, so the result is the field sum of all coefficients.
                i3 = primeFieldTables.add(i3, iArr[i2]);
                i2++;
            }
            return i3;
        }
        int i4 = iArr[0];
        for (int i5 = 1; i5 < iArr.length; i5++) {
            // Horner's rule: for {2, 3, 4} at x = 5 the value goes 2, then 5·2 + 3 = 13, then 5·13
            // + 4 = 69, using the field's add and multiply.
            i4 = primeFieldTables.add(primeFieldTables.multiply(i, i4), iArr[i5]);
        }
        return i4;
    }

    @Override
    public void onSuccess(int i, MediaPeriodId mediaItem2, FrameMessageCallback n, Callback o) {
        Pair makePair = makePair(i, mediaItem2);
        if (makePair != null) {
            HandlerHolder handlerHolder = ((ControllerHolder) this.secondary).eventHandler;
            DispatchTask task = new DispatchTask(2);
            task.target = this;
            task.argPair = makePair;
            task.callback = n;
            task.extra = o;
            VarHandle.storeStoreFence();
            handlerHolder.post(task);
        }
    }

    public int getDegree() {
        // For the normalized zero {0} the degree is 0.
        return ((int[]) this.secondary).length - 1;
    }

    @Override
    public boolean isEnabledAt(int i) {
        // The result is true when any segment on the path from i to the root is of kind ordinal 2.
        return ((Boolean) buildEntry(i).m).booleanValue();
    }

    public int coefficientAt(int i) {
        // Reverses the index into the highest-first array, so coefficientAt(0) is the last entry;
        // a degree above getDegree throws ArrayIndexOutOfBoundsException.
        return ((int[]) this.secondary)[(((int[]) this.secondary).length - 1) - i];
    }

    @Override
    public void onFailure(int i, MediaPeriodId mediaItem2, FrameMessageCallback n, Callback o, IOException iOException, boolean z) {
        Pair makePair = makePair(i, mediaItem2);
        if (makePair != null) {
            HandlerHolder handlerHolder = ((ControllerHolder) this.secondary).eventHandler;
            // Failures use their own task type, which also carries the IOException and the boolean
            // flag.
            FailureDispatchTask task = new FailureDispatchTask(1);
            task.target = this;
            task.argPair = makePair;
            task.callback = n;
            task.extra = o;
            task.error = iOException;
            task.flag = z;
            VarHandle.storeStoreFence();
            handlerHolder.post(task);
        }
    }

    @Override
    public void postEvent(int i, MediaPeriodId mediaItem2, Callback n) {
        Pair makePair = makePair(i, mediaItem2);
        if (makePair != null) {
            HandlerHolder handlerHolder = ((ControllerHolder) this.secondary).eventHandler;
            // postEvent carries only the remapped pair and one callback.
            SwitchTask task = new SwitchTask(3);
            task.firstArg = this;
            task.secondArg = makePair;
            task.thirdArg = n;
            VarHandle.storeStoreFence();
            handlerHolder.post(task);
        }
    }

    @Override
    public void onError(int i, MediaPeriodId mediaItem2, FrameMessageCallback n, Callback o) {
        Pair makePair = makePair(i, mediaItem2);
        if (makePair != null) {
            HandlerHolder handlerHolder = ((ControllerHolder) this.secondary).eventHandler;
            DispatchTask task = new DispatchTask(0);
            task.target = this;
            task.argPair = makePair;
            task.callback = n;
            task.extra = o;
            VarHandle.storeStoreFence();
            handlerHolder.post(task);
        }
    }

    @Override
    public void onReset() {
        switch (this.mode) {
            case 20:
                ((MonitorLayout) this.primary).presenter.onSettingsUpdate(FocusType.STREAM);
                return;
            case 22:
                return;
            default:
                // Any other mode resends the unchanged afState as a GAMUT_GAMMA change after the
                // settings update.
                MonitorLayout monitorLayout = (MonitorLayout) this.secondary;
                monitorLayout.presenter.onSettingsUpdate(FocusType.GAMUT_GAMMA);
                monitorLayout.presenter.onRemoteChanged(FocusType.GAMUT_GAMMA, monitorLayout.afState);
                return;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public void onStateChanged(int i, boolean z) {
        MonitorLayout monitorLayout = (MonitorLayout) this.secondary;
        // Only a transition to the active state is acted on; a false flag does nothing.
        if (z) {
            FramingItem framingItem = (FramingItem) ((MonitorFramingLayout) this.primary).getFramingItem(i);
            monitorLayout.presenter.onSettingsUpdate(FocusType.FRAMING);
            FramingData framingData = monitorLayout.currentSelection;
            // These getClass calls throw when the current selection or the looked-up item is null,
            // before any field is written.
            framingData.getClass();
            framingItem.getClass();
            framingData.item = framingItem;
            monitorLayout.presenter.onRemoteChanged(FocusType.FRAMING, monitorLayout.currentSelection);
            // The audio monitor is turned on only when the chosen item equals FramingItem.On.
            monitorLayout.presenter.setAudioMonitor(framingItem.equals(FramingItem.On));
        }
    }
}
