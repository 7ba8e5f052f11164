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

import androidx.collection.LongSparseArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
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

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSliderScaleView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

/**
 * One class serves several unrelated roles picked by classId, and first and second hold whatever
 * that role needs. Each method casts first and second to its own types, so calling a method on an
 * instance built for another role fails with ClassCastException. The dialog builder's panel
 * factories (role 1) and the other roles whose types are still missing wait in LayoutBinder.2.java
 * (pending).
 */
public final class LayoutBinder {
    public final int classId;
    public Object first;
    public Object second;

    /**
     * Role 18 keeps a HashMap in first for getUnmodifiableMap. (Role 0, the latch and flags of a
     * connection's functions, is SupportedFunctions; role 16, a polynomial over a GaloisField, is
     * GaloisPolynomial.)
     */
    public LayoutBinder(int i) {
        this.classId = i;
        switch (i) {
            case 18:
                this.first = new HashMap<>();
                break;
        }
    }

    /**
     * Leaves first and second null, so the factory methods can fill them in and then publish the
     * binder behind a fence.
     */
    public LayoutBinder(int i, boolean z) {
        this.classId = i;
    }

    public LayoutBinder(Animation animation) {
        this.classId = 11;
        this.first = animation;
        this.second = null;
    }

    public LayoutBinder(FrameLayout frameLayout) {
        this.classId = 1;
        this.first = null;
        this.second = frameLayout;
    }

    /**
     * Only rows that end up full are counted. For perRow of 1 or more the result equals count /
     * perRow, because column is reset to 0 at each full row and so column + 1 can never exceed
     * perRow at the end. Example: 7 items at 3 per row gives 2, and 2 items at 3 per row gives 0.
     * For perRow of 0 or less every item adds a row and the final check adds one more, so the
     * result is count + 1, which is 1 even for an empty count.
     */
    public static int countRows(int count, int perRow) {
        int column = 0;
        int rows = 0;
        int index = 0;
        while (true) {
            if (index < count) {
                column++;
                if (column == perRow) {
                    rows++;
                    column = 0;
                } else if (column > perRow) {
                    rows++;
                    column = 1;
                }
                index++;
            } else {
                int next = column + 1;
                if (next > perRow) {
                    return rows + 1;
                }
                return rows;
            }
        }
    }

    /**
     * Builds a binder of role 22 that holds the names together with their encoded byte chunks, one
     * chunk per name in the same order.
     */
    public static LayoutBinder encodeStrings(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteString[] chunks = new ByteString[names.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < names.length; i++) {
                // Each name is stored as its quoted, escaped JSON form
                String name = names[i];
                String[] replacements = EscapeTable.REPLACEMENT_CHARS;
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char c = name.charAt(index);
                    String replacement;
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // Unescaped text is copied in runs between escapes rather than one character
                    // at a time. last marks where the next run starts, one past the last escaped
                    // character.
                    if (last < index) {
                        buffer.writeUtf8(name, last, index);
                    }
                    buffer.writeUtf8(replacement, 0, replacement.length());
                    last = index + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }
                buffer.writeByte(34);
                buffer.readByte();
                byte[] bytes;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    bytes = buffer.readByteArray(buffer.size());
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                chunks[i] = ByteString.of(bytes);
            }
            // clone gives the binder its own array, so later writes to the caller's varargs array
            // don't change the stored names. The strings themselves are shared.
            String[] copy = names.clone();
            Options of = Options.of(chunks);
            LayoutBinder layoutBinder = new LayoutBinder(22, false);
            layoutBinder.first = copy;
            layoutBinder.second = of;
            // storeStoreFence keeps the stores to first and second ahead of any later store that
            // publishes this binder. Another thread that obtains the reference then sees the
            // fields filled in. The same fence follows the field setup in the factories and panel
            // builders below.
            VarHandle.storeStoreFence();
            return layoutBinder;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The copy is made once and cached in second, and later calls return the same read-only map.
     * Changes made to the HashMap in first after the first call are not visible until second is
     * cleared.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.second) == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap) this.first));
        }
        return (Map) this.second;
    }

    public void clearValues() {
        ((SparseIntArray) this.first).clear();
    }

    /**
     * offer never blocks. It returns false when the bounded queue is full, and that result goes to
     * Checks.checkTrue under the given label.
     */
    public void enqueueImageData(byte[] bytes) {
        Checks.checkTrue(((ArrayBlockingQueue) this.first).offer(bytes), "mReservedImageData.offer(d)");
    }

    /**
     * Clears both slots. Any method that casts first or second afterwards sees null.
     */
    public void reset() {
        this.first = null;
        this.second = null;
    }

    @Override
    public String toString() {
        switch (this.classId) {
            case 24:
                return (String) this.first;
            default:
                return super.toString();
        }
    }
}
