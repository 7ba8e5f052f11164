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
// resolver (resolve).
public final class LayoutBinder implements Resolver {

    /**
     * The call is first passed up with true to the holder of any BaseFragment held in p. Because
     * that passes true, the upper level skips its own entries, and entries are processed only on
     * the call that received false. The same pattern holds for every notifyState method.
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
     * After the upward call, each entry whose tracked fragment is baseFragment is handled once.
     * The entry is removed from k's list, and view is placed into the FrameLayout held in the
     * entry's second.
     */
    public void detachFromAdapter(BaseFragment baseFragment, View view, boolean z) {
        ka1 fragmentManager = (ka1) this.second;
        BaseFragment primaryFragment = fragmentManager.p;
        if (primaryFragment != null) {
            primaryFragment.getBindingHolder().k.detachFromAdapter(baseFragment, view, true);
        }
        // The list is a CopyOnWriteArrayList, whose iterator walks a snapshot. Removing an entry
        // inside the loop therefore neither throws nor changes what the loop visits.
        for (ObserverEntry observerEntry : (CopyOnWriteArrayList<ObserverEntry>) this.first) {
            if (z) {
                continue;
            }
            LayoutBinder callbacks = observerEntry.binder;
            ka1 manager = (ka1) this.second;
            // Once the tracked fragment's view exists, stop listening and attach the view to its container
            if (baseFragment == (BaseFragment) callbacks.first) {
                LayoutBinder dispatcher = manager.k;
                // The removal runs under the list's own lock, and only the first entry whose
                // binder is callbacks is removed, by index. Any duplicates of it stay in the list.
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
     * fitState caches the result per MetadataHolder: 0 means not measured yet, 1 means does not
     * fit, and 2 means fits. The text is measured only on the first call, and later calls with a
     * different range reuse the cached answer.
     */
    public boolean checkTextFits(CharSequence charSequence, int start, int end, MetadataHolder metadataHolder) {
        if (metadataHolder.fitState == 0) {
            TextMeasurer textMeasurer = (TextMeasurer) this.second;
            ViewTagIterator table = metadataHolder.getTable();
            int offset = table.getShortAt(8);
            if (offset != 0) {
                ((ByteBuffer) table.owner).getShort(offset + table.tagKey);
            }
            // One StringBuilder per thread is reused to avoid allocating on every measurement.
            // setLength(0) is required because the builder still holds the previous call's text.
            ThreadLocal threadLocal = TextMeasurer.BUILDER_CACHE;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) threadLocal.get();
            builder.setLength(0);
            // Copies the characters from start up to, but not including, end.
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
     * The span starts with scale 1.0 and empty font metrics. Its metadata is checked for null
     * before being attached.
     */
    public void applySpan(SpannableTarget spannableTarget, MetadataHolder metadataHolder, int start, int end) {
        TypefaceReplacementSpan typefaceReplacementSpan = new TypefaceReplacementSpan();
        typefaceReplacementSpan.fontMetrics = new Paint.FontMetricsInt();
        typefaceReplacementSpan.scale = 1.0f;
        MediaUtils.checkNotNull("metadata cannot be null", metadataHolder);
        typefaceReplacementSpan.glyphs = metadataHolder;
        VarHandle.storeStoreFence();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the span does
        // not become part of it.
        spannableTarget.setSpan(typefaceReplacementSpan, start, end, 33);
    }

    /**
     * Returns null when no class header can be read for the ID. Otherwise the class data is built
     * from that header.
     */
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
}
