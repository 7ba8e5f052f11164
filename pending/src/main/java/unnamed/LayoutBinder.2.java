/*
 * Holds two untyped fields, first and second, whose meaning depends on which method a caller uses,
 * so an instance must be filled for one role before its methods run. The notifyState methods and
 * detachFromAdapter read an observer list from first and a ka1 from second, forward the call with
 * true through the fragment in the ka1's p, and then walk the list. checkTextFits caches a fit
 * result per holder, resolve turns a class id into class data, and writeFieldsUpTo streams map
 * entries from an iterator. The create methods build panels into the container in second for the
 * fragment in first, and perform passes the edit dialog's text to a callback.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import java.io.EOFException;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGainMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSliderScaleView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

// The rest of LayoutBinder: library code that was merged into it and that the app reaches only
// through the libraries themselves: androidx.fragment's lifecycle callback dispatch (notifyState*,
// detachFromAdapter), emoji2's span checks (checkTextFits, applySpan) and kotlin-reflect's class
// resolver (resolve); and, at the end, the app's roles whose types are still missing.
public final class LayoutBinder implements Resolver, CancellableJob {

    /**
     * Role-dependent: the observer list for the notify methods, the fragment for the create
     * methods, the iterator for writeFieldsUpTo, the ActionDispatcher for resolve, and the
     * TextInputCallback for perform.
     */
    public Object first;

    /**
     * Role-dependent: the ka1 for the notify methods, the TextMeasurer for checkTextFits, the
     * current map entry for writeFieldsUpTo, the container FrameLayout for the create methods, and
     * the EditDialogPanel for perform.
     */
    public Object second;

    /**
     * A non-null p on the ka1 gets the same call with true. With z true the loop below skips every
     * entry, so a forwarded call does no per-entry work on its receiver.
     */
    public void notifyStateA(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateA(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    /**
     * Same forward-then-walk pattern as notifyStateA. This one also reads fragmentManager.n.L
     * first, which throws NullPointerException if n is null.
     */
    public void notifyStateB(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        HostActivity hostActivity = fragmentManager.n.L;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateB(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateC(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateC(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateD(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateD(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateE(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateE(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateF(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateF(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    /**
     * Like notifyStateB, this reads fragmentManager.n.L before forwarding, so n must be non-null
     * here too.
     */
    public void notifyStateG(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        HostActivity hostActivity = fragmentManager.n.L;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateG(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateH(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateH(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateI(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateI(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateJ(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateJ(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateK(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateK(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    public void notifyStateL(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateL(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    /**
     * The forwarded call passes the same fragment and view with true. On the local pass, each
     * entry whose binder's first is this fragment is removed from the ka1's k list, and then a.k
     * is called with view and that binder's second as a FrameLayout.
     */
    public void detachFromAdapter(BaseFragment baseFragment, View view, boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment primaryFragment = fragmentManager.p;
        if (primaryFragment != null) {
            primaryFragment.getBindingHolder().k.detachFromAdapter(baseFragment, view, true);
        }
        // The for-each walks a CopyOnWriteArrayList snapshot, so removing entries inside the loop,
        // even from this same list, neither skips entries nor throws.
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
            ka1 manager = (ka1) this.second;
            // Once the tracked fragment's view exists, stop listening and attach the view to its container
            if (baseFragment == (BaseFragment) callbacks.first) {
                LayoutBinder dispatcher = manager.k;
                // The index scan and removal run under the list's monitor and stop at the first
                // entry whose binder is this one. A binder listed twice therefore loses one entry
                // per match.
                synchronized ((CopyOnWriteArrayList) dispatcher.first) {
                    int size = ((CopyOnWriteArrayList) dispatcher.first).size();
                    for (int i = 0; i < size; i++) {
                        if (((ObserverEntry) ((CopyOnWriteArrayList) dispatcher.first).get(i)).binder == callbacks) {
                            ((CopyOnWriteArrayList) dispatcher.first).remove(i);
                            break;
                        }
                    }
                }
                androidx.viewpager2.adapter.a.k(view, (FrameLayout) callbacks.second);
            }
        }
    }

    public void notifyStateN(boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment baseFragment = fragmentManager.p;
        if (baseFragment != null) {
            baseFragment.getBindingHolder().k.notifyStateN(true);
        }
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
        }
    }

    /**
     * fitState caches the result on the holder: 0 means not yet measured, 2 fits and 1 does not.
     * Only the first call per holder measures, whatever range later calls pass.
     */
    public boolean checkTextFits(CharSequence charSequence, int start, int end, MetadataHolder metadataHolder) {
        if (metadataHolder.fitState == 0) {
            TextMeasurer textMeasurer = (TextMeasurer) this.second;
            ViewTagIterator table = metadataHolder.getTable();
            int offset = table.getShortAt(8);
            if (offset != 0) {
                ((ByteBuffer) table.owner).getShort(offset + table.tagKey);
            }
            ThreadLocal threadLocal = TextMeasurer.BUILDER_CACHE;
            // Each thread gets one StringBuilder, created on first use and cleared with
            // setLength(0) before every use, so no builder is allocated per call.
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) threadLocal.get();
            builder.setLength(0);
            // Copies chars from start up to end - 1. For "abcdef" with start 1 and end 4 the text
            // measured is "bcd", and start >= end measures an empty string.
            while (start < end) {
                builder.append(charSequence.charAt(start));
                start++;
            }
            TextPaint textPaint = textMeasurer.paint;
            String text = builder.toString();
            metadataHolder.fitState = TextFit.fits(textPaint, text) ? 2 : 1;
        }
        if (metadataHolder.fitState == 2) {
            return true;
        }
        return false;
    }

    /**
     * The span gets fresh font metrics, scale 1.0 and the holder as its glyphs. The fence orders
     * those stores before setSpan attaches the span to the text between start and end.
     */
    public void applySpan(SpannableTarget spannableTarget, MetadataHolder metadataHolder, int start, int end) {
        TypefaceReplacementSpan typefaceReplacementSpan = new TypefaceReplacementSpan();
        typefaceReplacementSpan.fontMetrics = new Paint.FontMetricsInt();
        typefaceReplacementSpan.scale = 1.0f;
        MediaUtils.checkNotNull("metadata cannot be null", metadataHolder);
        typefaceReplacementSpan.glyphs = metadataHolder;
        VarHandle.storeStoreFence();
        spannableTarget.setSpan(typefaceReplacementSpan, start, end, 33);
    }

    @Override
    public ResolvedClassData resolve(ClassIdHolder classIdHolder) {
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.first;
        KotlinMetadataReader kotlinMetadataReader = (KotlinMetadataReader) this.second;
        ((TypeUtil) kotlinMetadataReader.getComponents().typeUtil).getClass();
        ClassHeader readClassHeader = FileSizeChecker.readClassHeader(actionDispatcher, classIdHolder, MetadataVersion.CURRENT);
        if (readClassHeader == null) {
            return null;
        }
        ClassIds.fromName(readClassHeader.name).equals(classIdHolder);
        return kotlinMetadataReader.createClassData(readClassHeader);
    }

    // The roles of the app's own code whose types are still pending or missing: the dialog builder's
    // panel factories (role 1, create*), the mode change and gain menu bindings, the edit dialog's
    // confirm action (perform, the CancellableJob role), the emoji span deletion and the protobuf
    // field writer. They go back into LayoutBinder.java as their classes are built.

    public void writeFieldsUpTo(int limit, od output) {
        // second holds the next entry to write and first the iterator behind it, so second must be
        // primed with the first entry before the first call. Entries are written until one has a
        // priority at or above limit, and that entry stays in second for a later call. With
        // priorities 1, 3 and 7 and limit 5, fields 1 and 3 are written and 7 waits; a later call
        // with limit 10 writes 7 and leaves second null.
        while (true) {
            Map.Entry entry = (Map.Entry) this.second;
            if (entry == null || ((PrioritizedItem) entry.getKey()).priority >= limit) {
                return;
            }
            PrioritizedItem prioritizedItem = (PrioritizedItem) ((Map.Entry) this.second).getKey();
            Object value = ((Map.Entry) this.second).getValue();
            FieldType fieldType = prioritizedItem.item;
            int fieldNumber = prioritizedItem.priority;
            // A sticky item's value is a List, and each element is written under the same field
            // number. GROUP values are wrapped by H calls with 3 and 4 around applyValue. Other
            // types get one H call with the type's wireType before FieldWriter.writeField.
            if (prioritizedItem.isSticky) {
                for (Object element : (List) value) {
                    if (fieldType == FieldType.GROUP) {
                        PhotoEntryBase group = (PhotoEntryBase) element;
                        output.H(fieldNumber, 3);
                        group.applyValue(output);
                        output.H(fieldNumber, 4);
                    } else {
                        output.H(fieldNumber, fieldType.wireType);
                        FieldWriter.writeField(output, fieldType, element);
                    }
                }
            } else if (fieldType == FieldType.GROUP) {
                PhotoEntryBase group = (PhotoEntryBase) value;
                output.H(fieldNumber, 3);
                group.applyValue(output);
                output.H(fieldNumber, 4);
            } else {
                output.H(fieldNumber, fieldType.wireType);
                FieldWriter.writeField(output, fieldType, value);
            }
            // Advances after each write. When the iterator runs out, second becomes null and the
            // next check returns.
            if (((Iterator) this.first).hasNext()) {
                this.second = (Map.Entry) ((Iterator) this.first).next();
            } else {
                this.second = null;
            }
        }
    }

    /**
     * Builds the edit dialog panel in the container in second for the fragment in first, then
     * checks each required view under the panel's touchTarget. The first absent view is reported
     * by its resource name and the method returns null, so callers must handle null.
     */
    public EditDialogPanel createEditDialog() {
        EditDialogPanel editDialogPanel = new EditDialogPanel((FrameLayout) this.second, (BaseDeviceFragment) this.first, 2131492947, 2);
        View view = editDialogPanel.touchTarget;
        Button button = (Button) MediaUtils.findViewByIdRecursive(view, 2131297057);
        if (button == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297057));
            return null;
        } else if (MediaUtils.findViewByIdRecursive(view, 2131297058) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297058));
            return null;
        } else {
            EditText editText = (EditText) MediaUtils.findViewByIdRecursive(view, 2131297059);
            if (editText == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297059));
                return null;
            }
            if (((FrameLayout) MediaUtils.findViewByIdRecursive(view, 2131297060)) == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297060));
                return null;
            }
            TextView titleView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297061);
            if (titleView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297061));
                return null;
            }
            TextView subtitleView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297062);
            if (subtitleView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297062));
                return null;
            }
            // The cast needs the touchTarget root to be a ConstraintLayout, or ClassCastException
            // is thrown.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            CheckBox checkBox = (CheckBox) MediaUtils.findViewByIdRecursive(view, 2131297064);
            if (checkBox == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297064));
                return null;
            }
            TextView descriptionView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297065);
            if (descriptionView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297065));
                return null;
            }
            if (MediaUtils.findViewByIdRecursive(view, 2131297066) == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297066));
                return null;
            }
            LinearLayout linearLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297067);
            // Views 2131297058, 2131297060 and 2131297066 are only checked for presence. The
            // others are stored on the panel once the last lookup succeeds.
            if (linearLayout != null) {
                editDialogPanel.input = editText;
                editDialogPanel.checkBox = checkBox;
                editDialogPanel.subtitleView = subtitleView;
                editDialogPanel.titleView = titleView;
                editDialogPanel.okButton = button;
                editDialogPanel.descriptionView = descriptionView;
                editDialogPanel.contentLayout = linearLayout;
                ViewClickListener viewClickListener = new ViewClickListener(13);
                viewClickListener.target = editDialogPanel;
                // The fence orders the listener's target store before the listener is attached.
                // The checkbox then starts unchecked on every panel built here.
                VarHandle.storeStoreFence();
                checkBox.setOnClickListener(viewClickListener);
                editText.setOnFocusChangeListener(new FocusListener());
                checkBox.setChecked(false);
                return editDialogPanel;
            }
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297067));
            return null;
        }
    }

    /**
     * Builds the stream slider overlay. Required views are looked up under the touchTarget child
     * 2131297928, which must be a LinearLayout. If any one is absent, the method reports it and
     * returns null.
     */
    public MonitorSliderOverlay createStreamPanel() {
        MonitorSliderOverlay monitorSliderOverlay = new MonitorSliderOverlay((FrameLayout) this.second, (BaseDeviceFragment) this.first, 2131493045, 3);
        View view = monitorSliderOverlay.touchTarget.findViewById(2131297928);
        LinearLayout linearLayout = (LinearLayout) view;
        Button button = (Button) MediaUtils.findViewByIdRecursive(view, 2131297929);
        if (button == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297929));
            return null;
        }
        View sliderView = MediaUtils.findViewByIdRecursive(view, 2131297930);
        if (sliderView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297930));
            return null;
        }
        SelectionRequest bind = SelectionRequest.bind(sliderView);
        TextView textView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297931);
        if (textView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297931));
            return null;
        }
        // The button, the bound slider and the text view go into one ComponentHolder, which
        // becomes the overlay's binding before the slider parts are configured.
        ComponentHolder componentHolder = new ComponentHolder();
        componentHolder.primary = button;
        componentHolder.secondary = bind;
        componentHolder.context = textView;
        VarHandle.storeStoreFence();
        monitorSliderOverlay.binding = componentHolder;
        monitorSliderOverlay.format = "";
        // The slider parts are set to MONITOR_STREAM and get a ViewCallbackAdapter of kind 2,
        // aimed back at the overlay, as their callback.
        monitorSliderOverlay.getSliderParts().applySliderType(ShutterType.MONITOR_STREAM);
        MonitorSliderParts sliderParts = monitorSliderOverlay.getSliderParts();
        ViewCallbackAdapter viewCallbackAdapter = new ViewCallbackAdapter(2);
        viewCallbackAdapter.target = monitorSliderOverlay;
        VarHandle.storeStoreFence();
        sliderParts.setISliderCallback(viewCallbackAdapter);
        VarHandle.storeStoreFence();
        return monitorSliderOverlay;
    }

    public ListPanel createListPanel() {
        ListPanel listPanel = new ListPanel((FrameLayout) this.second, (BaseDeviceFragment) this.first, 2131492952, 2);
        (listPanel.listView = (ListView) listPanel.touchTarget.findViewById(2131298147)).setOnItemClickListener(listPanel);
        listPanel.constants = new ConstantHolder(4);
        VarHandle.storeStoreFence();
        return listPanel;
    }

    /**
     * Acts only with no modifier keys and a collapsed cursor, where selection start equals end and
     * neither is -1. The first TypefaceReplacementSpan that starts at the cursor when z is true,
     * ends at it when z is false, or strictly contains it is deleted whole, and true is returned.
     * With a span over 3 to 5, cursor 5 with z false deletes 3 to 5, cursor 4 deletes it for
     * either z, and cursor 3 with z false matches nothing.
     */
    public static boolean deleteSpanOnKey(Editable editable, KeyEvent keyEvent, boolean z) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (!(selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd)) {
                TypefaceReplacementSpan[] spans = editable.getSpans(selectionStart, selectionEnd, TypefaceReplacementSpan.class);
                if (spans != null && spans.length > 0) {
                    for (TypefaceReplacementSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        if ((z && spanStart == selectionStart) || ((!z && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Passes the panel input's current text to the callback in first and always returns true.
     */
    @Override
    public boolean perform() {
        ((TextInputCallback) this.first).onTextConfirmed(((EditDialogPanel) this.second).input.getText().toString());
        return true;
    }
}
