/*
 * Holds one small value per role and builds ready-wired dialog panels for a device screen. In the
 * builder role, each create method inflates one panel into the container kept in second, with the
 * fragment kept in first. It then looks up the panel's required child views one by one, stores
 * them in a binding holder, attaches listeners, and returns the panel. If any required view is
 * absent, it reports it and returns null. The static helpers make new instances: a JSON-escaped
 * name table for okio selection, and the two monitor layout pairs.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGainMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;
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
 * instance built for another role fails with ClassCastException. The roles whose types are
 * still missing wait in LayoutBinder.2.java (pending).
 */
public final class LayoutBinder {
    /**
     * Fixed by the constructor that ran; toString is the only member here that branches on it. The
     * factories and helpers trust the caller to have picked the matching role.
     */
    public final int classId;
    /**
     * Its meaning depends on the role. The builder factories read it as the owning fragment and
     * role 18 as the source HashMap. Role 22 holds the copied name array, role 11 the Animation,
     * and role 24 the String that toString returns. Roles 28 and 29 hold the layout root.
     */
    public Object first;
    /**
     * The builder factories read it as the FrameLayout they inflate into. Role 18 caches the
     * unmodifiable map here, role 22 holds the okio Options, and roles 28 and 29 hold the child
     * view.
     */
    public Object second;

    /**
     * Role 18 keeps a HashMap in first for getUnmodifiableMap. (Role 0, the latch and flags of a
     * connection's functions, is SupportedFunctions; role 16, a polynomial over a GaloisField, is
     * GaloisPolynomial.)
     */
    public LayoutBinder(int i) {
        this.classId = i;
        // Any id other than 18 leaves both fields null, so the caller must fill whatever its role
        // reads before using it.
        switch (i) {
            case 18:
                this.first = new HashMap<>();
                break;
        }
    }

    /**
     * Sets only classId and skips the switch above. The static builders below assign first and
     * second right after calling it, then fence before returning the instance.
     */
    public LayoutBinder(int i, boolean z) {
        this.classId = i;
    }

    /**
     * Role 11 keeps the Animation in first. second is cleared explicitly, so nothing else is
     * attached yet.
     */
    public LayoutBinder(Animation animation) {
        this.classId = 11;
        this.first = animation;
        this.second = null;
    }

    /**
     * The builder role: second becomes the container for every panel the factories create. first
     * starts null, and each factory casts it to BaseDeviceFragment. createRecyclerPanel
     * dereferences that fragment, so first must be assigned before it runs; createPagerLayout
     * skips its adapter setup when first is null.
     */
    public LayoutBinder(FrameLayout frameLayout) {
        this.classId = 1;
        this.first = null;
        this.second = frameLayout;
    }

    /**
     * Counts only completed rows of perRow items; a trailing partial row is not counted. Example
     * with count 5 and perRow 2: column goes 1, 2→row 1, 1, 2→row 2, 1. The final check sees 1+1 =
     * 2, which is not above 2, so the result is 2. With perRow 1, every item closes a row, so the
     * result equals count. Count 0 gives 0 for any perRow of 1 or more.
     */
    public static int countRows(int count, int perRow) {
        int column = 0;
        int rows = 0;
        int index = 0;
        while (true) {
            if (index < count) {
                column++;
                // Reaching perRow closes a row and starts the next one at column 0, so for perRow
                // ≥ 1 column never exceeds perRow.
                if (column == perRow) {
                    rows++;
                    column = 0;
                } else if (column > perRow) {
                    rows++;
                    column = 1;
                }
                index++;
            } else {
                // After the last item, one more row is added only if a further item would not fit.
                // For perRow ≥ 1 that never happens, because column is always below perRow here.
                // For perRow 0 or less it always adds one, so count 3 gives 4.
                int next = column + 1;
                if (next > perRow) {
                    return rows + 1;
                }
                return rows;
            }
        }
    }

    /**
     * Returns a role-22 instance: first is a copy of the names, second is an okio Options of their
     * encoded forms in the same order. A selection result i therefore corresponds to names[i]. The
     * single Buffer is reused for every name and emptied after each one, so no bytes carry over
     * between chunks.
     */
    public static LayoutBinder encodeStrings(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // One chunk per name, with the same index as the name.
            ByteString[] chunks = new ByteString[names.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < names.length; i++) {
                // Each name is stored as its quoted, escaped JSON form
                String name = names[i];
                // Covers characters below 0x80 only. A null entry means the character is written
                // as is; any other entry is written in its place.
                String[] replacements = EscapeTable.REPLACEMENT_CHARS;
                // 34 is the double quote that opens the JSON string.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char c = name.charAt(index);
                    String replacement;
                    // ASCII goes through the table; continue skips the character for now, and it
                    // is copied later as part of an unescaped run.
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
                    // last marks the first character not yet written. The pending unescaped run is
                    // flushed before the replacement. For "a" U+2028 "b": index 1 writes "a", then
                    // the six-character escape, then sets last to 2, and the tail writes "b".
                    if (last < index) {
                        buffer.writeUtf8(name, last, index);
                    }
                    buffer.writeUtf8(replacement, 0, replacement.length());
                    last = index + 1;
                }
                // Flushes whatever follows the last escaped character, or the whole name if
                // nothing needed escaping.
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }
                buffer.writeByte(34);
                // Drops the opening quote just written, so each chunk is the escaped name followed
                // by its closing quote. For the name ab, the chunk is ab".
                buffer.readByte();
                byte[] bytes;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    // Reads everything left, which empties the buffer for the next name. The
                    // buffer holds exactly size() bytes, so EOFException cannot come from this
                    // read; the catch only converts the checked type.
                    bytes = buffer.readByteArray(buffer.size());
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                chunks[i] = ByteString.of(bytes);
            }
            // The clone keeps later writes to the caller's array from changing the stored names.
            String[] copy = names.clone();
            Options of = Options.of(chunks);
            LayoutBinder layoutBinder = new LayoutBinder(22, false);
            layoutBinder.first = copy;
            layoutBinder.second = of;
            // Orders the two field stores before the instance is returned, so another thread that
            // receives the reference sees both fields set.
            VarHandle.storeStoreFence();
            return layoutBinder;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Role 18. The first call copies the HashMap in first into a new HashMap and wraps it
     * unmodifiable. The result is cached in second, so later puts into first are not seen by
     * callers. synchronized keeps two threads from building separate snapshots.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.second) == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap) this.first));
        }
        return (Map) this.second;
    }

    /**
     * Empties the SparseIntArray that this role keeps in first.
     */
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
     * Drops both references; classId stays as it was.
     */
    public void reset() {
        this.first = null;
        this.second = null;
    }

    @Override
    public String toString() {
        // Role 24 returns the String held in first. Every other role falls back to Object's
        // class-and-hash form.
        switch (this.classId) {
            case 24:
                return (String) this.first;
            default:
                return super.toString();
        }
    }
    // The dialog builder's factories (role 1). Nothing calls createEditDialog, createStreamPanel or
    // createListPanel: they wait in LayoutBinder.2.java (pending).

    public InfoPanelView createOverlay() {
        // Inflates into the container held in second, then searches below one root child. Each
        // required child is checked in turn; the first missing one is reported by its resource
        // name and null is returned. The panel is then left without a binding. Callers must handle
        // the null.
        InfoPanelView infoPanelView = new InfoPanelView((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_info_panel_view, 1);
        View view = infoPanelView.touchTarget.findViewById(2131296588);
        AlsaceTitleValueView contentView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296586);
        if (contentView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296586));
            return null;
        }
        AlsaceTitleValueView valuesView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296587);
        if (valuesView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296587));
            return null;
        }
        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException instead of returning null.
        FrameLayout frameLayout = (FrameLayout) view;
        AlsaceTitleValueView extrasView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296589);
        if (extrasView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296589));
            return null;
        }
        AlsaceTitleValueView itemsView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296590);
        if (itemsView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296590));
            return null;
        }
        AlsaceTitleValueView extraView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296591);
        if (extraView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296591));
            return null;
        } else if (((ScrollView) MediaUtils.findViewByIdRecursive(view, 2131296592)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296592));
            return null;
        } else {
            // Holder type 8 carries the five title-value views. It is fully filled and fenced
            // before being published on the panel, so a reader of binding never sees it half-set.
            ViewBindingHolder viewBindingHolder = new ViewBindingHolder(8);
            viewBindingHolder.content = contentView;
            viewBindingHolder.values = valuesView;
            viewBindingHolder.extras = extrasView;
            viewBindingHolder.items = itemsView;
            viewBindingHolder.extra = extraView;
            VarHandle.storeStoreFence();
            infoPanelView.binding = viewBindingHolder;
            VarHandle.storeStoreFence();
            return infoPanelView;
        }
    }

    /**
     * Unlike the other factories, the views are stored straight onto the panel instead of into a
     * holder. The service list comes from the passed holder's items, and a non-List there throws
     * ClassCastException.
     */
    public FtpTargetView createDirectoryPicker(SpatializerHolder spatializerHolder) {
        FtpTargetView ftpTargetView = new FtpTargetView((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_ftp_target_view, 1);
        View view = ftpTargetView.touchTarget;
        AlsaceTitleValueView valueView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296595);
        if (valueView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296595));
            return null;
        }
        AlsaceTitleValueView editableValueView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296596);
        if (editableValueView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296596));
            return null;
        } else if (((ScrollView) MediaUtils.findViewByIdRecursive(view, 2131296597)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296597));
            return null;
        } else {
            LinearLayout linearLayout = (LinearLayout) view;
            Button button = (Button) MediaUtils.findViewByIdRecursive(view, 2131296599);
            if (button != null) {
                ftpTargetView.valueView = valueView;
                ftpTargetView.editableValueView = editableValueView;
                ftpTargetView.actionButton = button;
                ftpTargetView.settings = spatializerHolder;
                // The panel keeps the same list object the holder has, not a copy.
                List list = (List) spatializerHolder.items;
                ftpTargetView.items = list;
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        UploadServiceInformation uploadServiceInformation = (UploadServiceInformation) it.next();
                        // The search stops at the first default entry. With no default, itemState
                        // is never set here, and no directory name is shown below.
                        if (uploadServiceInformation.isDefault) {
                            ftpTargetView.itemState = uploadServiceInformation;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                AlsaceTitleValueView selectedValueView = ftpTargetView.valueView;
                // The value starts unhighlighted. Its click goes to ClickHandler kind 0 bound to
                // this panel; the action button gets kind 1 below.
                selectedValueView.setValueHighlighted(false);
                ClickHandler clickHandler = new ClickHandler(0);
                clickHandler.target = ftpTargetView;
                VarHandle.storeStoreFence();
                selectedValueView.setValueClickListener(clickHandler);
                // The editable value gets two filters, a pattern filter of type "None" and a
                // Utf8LengthFilter of 128. Android applies them in array order.
                InputFilter[] inputFilters = {InputPatterns.forType("None"), new Utf8LengthFilter(128)};
                ftpTargetView.editableValueView.setEditableValueInputFilter(inputFilters);
                View actionButton = ftpTargetView.actionButton;
                ClickHandler clickHandler2 = new ClickHandler(1);
                clickHandler2.target = ftpTargetView;
                VarHandle.storeStoreFence();
                actionButton.setOnClickListener(clickHandler2);
                AppLogger logger = FtpTargetView.LOG;
                // The directory name is logged and shown only when a default service was found
                // above; otherwise the value is left as inflated.
                if (ftpTargetView.itemState != null) {
                    logger.log("getDirectoryName = " + ftpTargetView.itemState.directoryName);
                    String directoryName = ftpTargetView.itemState.directoryName;
                    logger.log("tranceDirectory = " + directoryName);
                    ftpTargetView.updateValue(directoryName);
                }
                return ftpTargetView;
            }
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296599));
            return null;
        }
    }

    /**
     * The colour and option defaults are set before any lookup, so even a panel abandoned on a
     * missing view holds BLUE and INVALID options rather than nulls.
     */
    public FramingDialogPanel createLineColorPanel() {
        FramingDialogPanel framingDialogPanel = new FramingDialogPanel((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_framing_dialog_panel, 1);
        framingDialogPanel.selectedColor = LineColor.BLUE;
        FramingOption framingOption = FramingOption.INVALID;
        framingDialogPanel.cropLevel = framingOption;
        framingDialogPanel.trackingSpeedOption = framingOption;
        framingDialogPanel.framingRate = TrackingMode.INVALID;
        framingDialogPanel.focusArea = FocusOption.INVALID;
        View view = framingDialogPanel.touchTarget.findViewById(2131297143);
        AlsaceTitleValueView topLeftGroup = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296789);
        if (topLeftGroup == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296789));
            return null;
        }
        LinearLayout row3Control = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131296794);
        if (row3Control == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296794));
            return null;
        }
        if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131296809)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296809));
            return null;
        }
        View frameSliderView = MediaUtils.findViewByIdRecursive(view, 2131296812);
        if (frameSliderView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296812));
            return null;
        }
        // The frame slider is bound as soon as it is found, before the remaining lookups. A later
        // missing view still returns null after this work.
        SliderBinding row5Binding = SliderBinding.bind(frameSliderView);
        View opacitySliderView = MediaUtils.findViewByIdRecursive(view, 2131296815);
        if (opacitySliderView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296815));
            return null;
        }
        SelectionRequest row7Binding = SelectionRequest.bind(opacitySliderView);
        if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131296816)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296816));
            return null;
        }
        TextView row8Control = (TextView) MediaUtils.findViewByIdRecursive(view, 2131296817);
        if (row8Control == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296817));
            return null;
        }
        TextView row9Control = (TextView) MediaUtils.findViewByIdRecursive(view, 2131296818);
        if (row9Control == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296818));
            return null;
        }
        Button blueButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296819);
        if (blueButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296819));
            return null;
        }
        Button cyanButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296820);
        if (cyanButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296820));
            return null;
        }
        Button grayButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296821);
        if (grayButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296821));
            return null;
        }
        Button greenButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296822);
        if (greenButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296822));
            return null;
        }
        Button magentaButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296823);
        if (magentaButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296823));
            return null;
        }
        Button redButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296824);
        if (redButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296824));
            return null;
        }
        TextView headerText = (TextView) MediaUtils.findViewByIdRecursive(view, 2131296825);
        if (headerText == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296825));
            return null;
        }
        Button whiteButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296826);
        if (whiteButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296826));
            return null;
        }
        Button yellowButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296827);
        if (yellowButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296827));
            return null;
        }
        AlsaceTitleValueView topRightGroup = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296828);
        if (topRightGroup == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296828));
            return null;
        }
        LinearLayout row4Control = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131296859);
        if (row4Control == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296859));
            return null;
        }
        AlsaceTitleValueView row1Control = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296886);
        if (row1Control == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296886));
            return null;
        }
        View speedSliderView = MediaUtils.findViewByIdRecursive(view, 2131296896);
        if (speedSliderView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296896));
            return null;
        }
        SliderBinding row6Binding = SliderBinding.bind(speedSliderView);
        AlsaceTitleValueView row2Control = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131296897);
        if (row2Control != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // Some views fill more than one slot: row3Control is also listLayout, row4Control is
            // also detailLayout, and topLeftGroup is also row15Control. Code reading any of those
            // slots gets the same object.
            FramingPanelBinding binding = new FramingPanelBinding();
            binding.topLeftGroup = topLeftGroup;
            binding.row3Control = row3Control;
            binding.listLayout = row3Control;
            binding.row5Binding = row5Binding;
            binding.row7Binding = row7Binding;
            binding.row8Control = row8Control;
            binding.row9Control = row9Control;
            binding.row10Control = row1Control;
            binding.row11Control = topRightGroup;
            binding.row12Control = row2Control;
            binding.scrollView = greenButton;
            binding.row13Control = magentaButton;
            binding.row14Control = redButton;
            binding.row15Control = topLeftGroup;
            binding.row16Control = yellowButton;
            binding.lineColorButton1 = blueButton;
            binding.lineColorButton2 = cyanButton;
            binding.lineColorButton3 = grayButton;
            binding.lineColorButton4 = greenButton;
            binding.lineColorButton5 = magentaButton;
            binding.lineColorButton6 = redButton;
            binding.lineColorButton7 = whiteButton;
            binding.lineColorButton8 = yellowButton;
            binding.topRightGroup = topRightGroup;
            binding.row4Control = row4Control;
            binding.detailLayout = row4Control;
            binding.row1Control = row1Control;
            binding.row6Binding = row6Binding;
            binding.row2Control = row2Control;
            VarHandle.storeStoreFence();
            // Published after the fence, because everything from here on reads views back through
            // binding.
            framingDialogPanel.binding = binding;
            headerText.setText(framingDialogPanel.getString2(R.string.header_text));
            // Each colour button carries its LineColor as a tag; the initial selection stays the
            // BLUE set at the top.
            whiteButton.setTag(LineColor.WHITE);
            grayButton.setTag(LineColor.GRAY);
            yellowButton.setTag(LineColor.YELLOW);
            cyanButton.setTag(LineColor.CYAN);
            greenButton.setTag(LineColor.GREEN);
            magentaButton.setTag(LineColor.MAGENTA);
            redButton.setTag(LineColor.RED);
            blueButton.setTag(LineColor.BLUE);
            // Every button from getButtons gets its own ColorClickListener of kind 0 owned by this
            // panel.
            Iterator iterator = framingDialogPanel.getButtons().iterator();
            while (iterator.hasNext()) {
                View colorButton = (Button) iterator.next();
                ColorClickListener colorClickListener0 = new ColorClickListener(0);
                colorClickListener0.owner = framingDialogPanel;
                VarHandle.storeStoreFence();
                colorButton.setOnClickListener(colorClickListener0);
            }
            ((TextView) framingDialogPanel.binding.row9Control).setText(framingDialogPanel.getString2(R.string.framing_dialog_panel_01b8) + " : ");
            ((MonitorSliderPartsLandscape) ((SelectionRequest) framingDialogPanel.binding.row7Binding).root).applySliderType(ShutterType.FRAME_BACKGROUND_OPACITY);
            MonitorSliderParts opacitySlider = (MonitorSliderPartsLandscape) ((SelectionRequest) framingDialogPanel.binding.row7Binding).root;
            EmojiCompatConfig sliderCallback = new EmojiCompatConfig(19);
            sliderCallback.target = framingDialogPanel;
            VarHandle.storeStoreFence();
            opacitySlider.setISliderCallback(sliderCallback);
            ((AlsaceTitleValueView) framingDialogPanel.binding.row1Control).setValueHighlighted(true);
            View contentView = framingDialogPanel.contentView;
            ((AlsaceTitleValueView) framingDialogPanel.binding.row1Control).setTitleColor(contentView.getContext());
            ((AlsaceTitleValueView) framingDialogPanel.binding.row1Control).centerValue();
            AlsaceTitleValueView row1View = (AlsaceTitleValueView) framingDialogPanel.binding.row1Control;
            ColorClickListener colorClickListener = new ColorClickListener(1);
            colorClickListener.owner = framingDialogPanel;
            VarHandle.storeStoreFence();
            row1View.setValueClickListener(colorClickListener);
            ((AlsaceTitleValueView) framingDialogPanel.binding.row1Control).setTitleStyleChangedOnDisable(true);
            ((AlsaceTitleValueView) framingDialogPanel.binding.topRightGroup).setValueHighlighted(true);
            ((AlsaceTitleValueView) framingDialogPanel.binding.topRightGroup).setTitleColor(contentView.getContext());
            ((AlsaceTitleValueView) framingDialogPanel.binding.topRightGroup).centerValue();
            AlsaceTitleValueView topRightView = (AlsaceTitleValueView) framingDialogPanel.binding.topRightGroup;
            ColorClickListener colorClickListener2 = new ColorClickListener(2);
            colorClickListener2.owner = framingDialogPanel;
            VarHandle.storeStoreFence();
            topRightView.setValueClickListener(colorClickListener2);
            ((AlsaceTitleValueView) framingDialogPanel.binding.topRightGroup).setTitleStyleChangedOnDisable(true);
            ((AlsaceTitleValueView) framingDialogPanel.binding.row2Control).setValueHighlighted(true);
            ((AlsaceTitleValueView) framingDialogPanel.binding.row2Control).setTitleColor(contentView.getContext());
            ((AlsaceTitleValueView) framingDialogPanel.binding.row2Control).centerValue();
            AlsaceTitleValueView row2View = (AlsaceTitleValueView) framingDialogPanel.binding.row2Control;
            ColorClickListener colorClickListener3 = new ColorClickListener(3);
            colorClickListener3.owner = framingDialogPanel;
            VarHandle.storeStoreFence();
            row2View.setValueClickListener(colorClickListener3);
            ((AlsaceTitleValueView) framingDialogPanel.binding.row2Control).setTitleStyleChangedOnDisable(true);
            ((AlsaceTitleValueView) framingDialogPanel.binding.topLeftGroup).setValueHighlighted(true);
            ((AlsaceTitleValueView) framingDialogPanel.binding.topLeftGroup).setTitleColor(contentView.getContext());
            ((AlsaceTitleValueView) framingDialogPanel.binding.topLeftGroup).centerValue();
            AlsaceTitleValueView topLeftView = (AlsaceTitleValueView) framingDialogPanel.binding.topLeftGroup;
            ColorClickListener colorClickListener4 = new ColorClickListener(4);
            colorClickListener4.owner = framingDialogPanel;
            VarHandle.storeStoreFence();
            topLeftView.setValueClickListener(colorClickListener4);
            ((AlsaceTitleValueView) framingDialogPanel.binding.topLeftGroup).setTitleStyleChangedOnDisable(true);
            // The crop and tracking sliders get their labels and position strategies,
            // PositionListener kinds 3 and 4, on every device.
            framingDialogPanel.getCropSlider().setSliderTextView(contentView.getContext().getResources().getString(R.string.framing_dialog_panel));
            MonitorAutoFocusSlider cropSlider = framingDialogPanel.getCropSlider();
            PositionListener cropListener = new PositionListener(3);
            cropListener.owner = framingDialogPanel;
            VarHandle.storeStoreFence();
            cropSlider.positionStrategy = cropListener;
            framingDialogPanel.getTrackingSlider().setSliderTextView(contentView.getContext().getResources().getString(R.string.item));
            MonitorAutoFocusSlider trackingSlider = framingDialogPanel.getTrackingSlider();
            PositionListener trackingListener = new PositionListener(4);
            trackingListener.owner = framingDialogPanel;
            VarHandle.storeStoreFence();
            trackingSlider.positionStrategy = trackingListener;
            // On tablets both sliders are hidden; 8 is View.GONE. Both branches return the same
            // panel.
            if (DeviceUtils.isTablet(contentView.getContext())) {
                framingDialogPanel.getCropSlider().setVisibility(8);
                framingDialogPanel.getTrackingSlider().setVisibility(8);
                VarHandle.storeStoreFence();
                return framingDialogPanel;
            }
            VarHandle.storeStoreFence();
            return framingDialogPanel;
        } else {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296897));
            return null;
        }
    }

    public DisplayConfig createFramingPanel() {
        // Mode 3, unlike the mode-1 panels above. The root child found next must be a
        // ConstraintLayout or the cast below throws.
        DisplayConfig displayConfig = new DisplayConfig((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_display_config, 3);
        View view = displayConfig.touchTarget.findViewById(2131297145);
        ImageView imageView = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131296880);
        if (imageView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296880));
            return null;
        }
        TextView titleView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131296881);
        if (titleView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296881));
            return null;
        }
        TextView descriptionView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131296882);
        if (descriptionView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296882));
            return null;
        }
        View sliderView = MediaUtils.findViewByIdRecursive(view, 2131297144);
        if (sliderView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297144));
            return null;
        }
        SelectionRequest bind = SelectionRequest.bind(sliderView);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        LinearLayout linearLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297146);
        if (linearLayout != null) {
            // AgreementManager kind 4 serves as the binding holder. Its six slots take the root,
            // image, title, description, slider binding and bottom layout.
            AgreementManager agreementManager = new AgreementManager(4);
            agreementManager.root = constraintLayout;
            agreementManager.config = imageView;
            agreementManager.agreementId = titleView;
            agreementManager.session = descriptionView;
            agreementManager.executor = bind;
            agreementManager.requestQueue = linearLayout;
            VarHandle.storeStoreFence();
            displayConfig.binding = agreementManager;
            // The slider is typed FRAMING_PRESET before CallbackRouter kind 17 is attached as its
            // callback.
            displayConfig.getSlider().applySliderType(ShutterType.FRAMING_PRESET);
            MonitorSliderParts sliderParts = displayConfig.getSlider();
            CallbackRouter callbackRouter = new CallbackRouter(17);
            callbackRouter.target = displayConfig;
            VarHandle.storeStoreFence();
            sliderParts.setISliderCallback(callbackRouter);
            VarHandle.storeStoreFence();
            return displayConfig;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297146));
        return null;
    }

    public ViewPagerLayoutController createPagerLayout() {
        BaseDeviceFragment baseDeviceFragment;
        // The fragment is kept in a local because the page adapter below needs its child fragment
        // manager and lifecycle.
        ViewPagerLayoutController viewPagerLayoutController = new ViewPagerLayoutController((FrameLayout) this.second, baseDeviceFragment = (BaseDeviceFragment) this.first, R.layout.layout_view_pager_layout_controller, 3);
        View view = viewPagerLayoutController.touchTarget.findViewById(2131296969);
        if (MediaUtils.findViewByIdRecursive(view, 2131296709) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296709));
            return null;
        }
        View firstButton = (ImageButton) MediaUtils.findViewByIdRecursive(view, 2131296949);
        if (firstButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296949));
            return null;
        }
        View secondButton = (ImageButton) MediaUtils.findViewByIdRecursive(view, 2131296953);
        if (secondButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296953));
            return null;
        }
        ViewPager2 viewPager2 = (ViewPager2) MediaUtils.findViewByIdRecursive(view, 2131296954);
        if (viewPager2 == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296954));
            return null;
        }
        View titleButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296957);
        if (titleButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296957));
            return null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        if (((ConstraintLayout) MediaUtils.findViewByIdRecursive(view, 2131297147)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297147));
            return null;
        }
        LinearLayout linearLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297197);
        if (linearLayout == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297197));
            return null;
        }
        ImageView firstIndicator = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297997);
        if (firstIndicator == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297997));
            return null;
        }
        ImageView secondIndicator = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297998);
        if (secondIndicator == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297998));
            return null;
        }
        ImageView thirdIndicator = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297999);
        if (thirdIndicator == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297999));
            return null;
        }
        // The binding is published before any adapter or listener is attached, so those later
        // steps can read it from the controller.
        GroupConfig groupConfig = new GroupConfig();
        groupConfig.previousButton = firstButton;
        groupConfig.nextButton = secondButton;
        groupConfig.viewPager = viewPager2;
        groupConfig.rootLayout = constraintLayout;
        groupConfig.bottomLayout = linearLayout;
        groupConfig.firstDot = firstIndicator;
        groupConfig.secondDot = secondIndicator;
        groupConfig.thirdDot = thirdIndicator;
        VarHandle.storeStoreFence();
        viewPagerLayoutController.binding = groupConfig;
        ViewPagerInitializer viewPagerInitializer = new ViewPagerInitializer(5);
        viewPagerInitializer.owner = viewPagerLayoutController;
        VarHandle.storeStoreFence();
        // Wrapped in a SynchronizedLazy, so the ViewPagerInitializer of kind 5 runs at most once,
        // on the first read.
        viewPagerLayoutController.lazy = new SynchronizedLazy(viewPagerInitializer);
        // With no fragment in first, no adapter is created and the pager stays without pages. The
        // listeners below are still attached.
        if (baseDeviceFragment != null) {
            FragmentManager childFragmentManager = baseDeviceFragment.getChildFragmentManager();
            androidx.lifecycle.Lifecycle lifecycle = baseDeviceFragment.getLifecycle();
            StateAdapter stateAdapter = new StateAdapter(childFragmentManager, lifecycle);
            // A freshly created adapter is checked for observers. If it has any, a warning is
            // logged and null is returned, even though the binding and lazy value are already set
            // on the controller.
            if (stateAdapter.hasObservers()) {
                DebugLog.logWarning("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
                return null;
            }
            // pageLimit is set to 3 before the adapter is handed to the controller and then to the
            // ViewPager2.
            stateAdapter.pageLimit = 3;
            VarHandle.storeStoreFence();
            viewPagerLayoutController.setPageAdapter(stateAdapter);
            viewPager2.setAdapter(stateAdapter);
        }
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Only in portrait does a
        // GlobalLayoutDispatcher of kind 6 watch the pager's layout passes.
        if (viewPagerLayoutController.getContainer().getContext().getResources().getConfiguration().orientation == 1) {
            ViewTreeObserver viewTreeObserver = viewPager2.getViewTreeObserver();
            GlobalLayoutDispatcher globalLayoutDispatcher = new GlobalLayoutDispatcher(6);
            globalLayoutDispatcher.target = viewPagerLayoutController;
            VarHandle.storeStoreFence();
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutDispatcher);
        }
        // Page changes are routed through CallbackDispatcher kind 2. The next button gets
        // PagerClickListener 0, the previous button 1, and the title button 2.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(2);
        callbackDispatcher.payload = viewPagerLayoutController;
        VarHandle.storeStoreFence();
        viewPager2.registerOnPageChangeCallback(callbackDispatcher);
        PagerClickListener pagerClickListener = new PagerClickListener(0);
        pagerClickListener.owner = viewPagerLayoutController;
        VarHandle.storeStoreFence();
        secondButton.setOnClickListener(pagerClickListener);
        PagerClickListener pagerClickListener2 = new PagerClickListener(1);
        pagerClickListener2.owner = viewPagerLayoutController;
        VarHandle.storeStoreFence();
        firstButton.setOnClickListener(pagerClickListener2);
        PagerClickListener pagerClickListener3 = new PagerClickListener(2);
        pagerClickListener3.owner = viewPagerLayoutController;
        VarHandle.storeStoreFence();
        titleButton.setOnClickListener(pagerClickListener3);
        VarHandle.storeStoreFence();
        return viewPagerLayoutController;
    }

    public ExposureController createExposureController() {
        // Mode 1 with a single required slider. The panel's binding is CallbackRouter kind 22
        // wrapping that slider's SliderBinding.
        ExposureController exposureController = new ExposureController((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_exposure_controller, 1);
        View view = exposureController.touchTarget.findViewById(2131297153);
        View progressView = MediaUtils.findViewByIdRecursive(view, 2131297152);
        if (progressView != null) {
            SliderBinding bind = SliderBinding.bind(progressView);
            LinearLayout linearLayout = (LinearLayout) view;
            CallbackRouter callbackRouter = new CallbackRouter(22);
            callbackRouter.target = bind;
            VarHandle.storeStoreFence();
            exposureController.binding = callbackRouter;
            VarHandle.storeStoreFence();
            return exposureController;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297152));
        return null;
    }

    /** The clip rename dialog (ListenerAdapter.renameClip); RenameDialog looks up its own views. */
    public RenameDialog renameDialog() {
        return new RenameDialog((FrameLayout) this.second, (BaseDeviceFragment) this.first);
    }

    /**
     * No lookup checks here: the layout must contain this child, which is fetched with
     * findViewById and given a new FocusListener directly.
     */
    public CameraButtonPanel createFocusPanel() {
        CameraButtonPanel cameraButtonPanel = new CameraButtonPanel((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_camera_button_panel);
        cameraButtonPanel.touchTarget.findViewById(2131297961).setOnFocusChangeListener(new FocusListener());
        return cameraButtonPanel;
    }

    public AssistStatusHolder createOverlayPanel() {
        // Mode 3. Many children are only required to exist; the binding keeps only those the
        // overlay uses later.
        AssistStatusHolder assistStatusHolder = new AssistStatusHolder((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_assist_status_holder, 3);
        View view = assistStatusHolder.touchTarget.findViewById(2131297178);
        ConstraintLayout rootView = (ConstraintLayout) MediaUtils.findViewByIdRecursive(view, 2131297177);
        if (rootView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297177));
            return null;
        }
        FrameLayout contentRoot = (FrameLayout) view;
        TextView titleView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297179);
        if (titleView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297179));
            return null;
        }
        View headerLayoutView = MediaUtils.findViewByIdRecursive(view, 2131297180);
        if (headerLayoutView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297180));
            return null;
        }
        SelectionRequest headerLayout = SelectionRequest.bind(headerLayoutView);
        TextView headerView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297181);
        if (headerView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297181));
            return null;
        }
        LinearLayout firstButton = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297182);
        if (firstButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297182));
            return null;
        }
        if (((ConstraintLayout) MediaUtils.findViewByIdRecursive(view, 2131297183)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297183));
            return null;
        }
        LinearLayout allArea = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297184);
        if (allArea == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297184));
            return null;
        }
        LinearLayout bottomArea = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297185);
        if (bottomArea == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297185));
            return null;
        }
        LinearLayout leftArea = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297186);
        if (leftArea == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297186));
            return null;
        }
        LinearLayout rightArea = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297187);
        if (rightArea == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297187));
            return null;
        }
        LinearLayout topArea = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297188);
        if (topArea == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297188));
            return null;
        }
        TextView firstTextView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297189);
        if (firstTextView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297189));
            return null;
        }
        View secondButtonView = MediaUtils.findViewByIdRecursive(view, 2131297190);
        if (secondButtonView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297190));
            return null;
        }
        SelectionRequest secondButton = SelectionRequest.bind(secondButtonView);
        TextView secondTextView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297191);
        if (secondTextView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297191));
            return null;
        }
        if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131297192)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297192));
            return null;
        }
        if (((ImageView) MediaUtils.findViewByIdRecursive(view, 2131297193)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297193));
            return null;
        }
        ConstraintLayout layoutRoot = (ConstraintLayout) MediaUtils.findViewByIdRecursive(view, 2131297194);
        if (layoutRoot == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297194));
            return null;
        }
        TextView thirdTextView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131297195);
        if (thirdTextView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297195));
            return null;
        }
        if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131297196)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297196));
            return null;
        }
        if (((ImageView) MediaUtils.findViewByIdRecursive(view, 2131297979)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297979));
            return null;
        }
        ImageView thirdButton = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297980);
        if (thirdButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297980));
            return null;
        }
        if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131297981)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297981));
            return null;
        }
        if (((ImageView) MediaUtils.findViewByIdRecursive(view, 2131297982)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297982));
            return null;
        }
        ImageView footerHolder = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297983);
        if (footerHolder == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297983));
            return null;
        }
        if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131297984)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297984));
            return null;
        }
        if (((ImageView) MediaUtils.findViewByIdRecursive(view, 2131297985)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297985));
            return null;
        }
        ImageView fourthTextView = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297986);
        if (fourthTextView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297986));
            return null;
        }
        if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131297987)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297987));
            return null;
        }
        if (((ImageView) MediaUtils.findViewByIdRecursive(view, 2131297988)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297988));
            return null;
        }
        ImageView fifthTextView = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297989);
        if (fifthTextView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297989));
            return null;
        }
        if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131297990)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297990));
            return null;
        }
        if (((ImageView) MediaUtils.findViewByIdRecursive(view, 2131297991)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297991));
            return null;
        }
        ImageView sixthTextView = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131297992);
        if (sixthTextView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297992));
            return null;
        }
        if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131297993)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297993));
            return null;
        }
        ScrollView headerHolder = (ScrollView) MediaUtils.findViewByIdRecursive(view, 2131297994);
        if (headerHolder != null) {
            // The holder is filled completely and fenced before being set as binding, because the
            // slider wiring below reads it back through assistStatusHolder.binding.
            ActivityLayoutBinder activityLayoutBinder = new ActivityLayoutBinder();
            activityLayoutBinder.contentRoot = contentRoot;
            activityLayoutBinder.rootView = rootView;
            activityLayoutBinder.titleView = titleView;
            activityLayoutBinder.headerLayout = headerLayout;
            activityLayoutBinder.headerView = headerView;
            activityLayoutBinder.firstButton = firstButton;
            activityLayoutBinder.firstTextView = firstTextView;
            activityLayoutBinder.secondButton = secondButton;
            activityLayoutBinder.secondTextView = secondTextView;
            activityLayoutBinder.layoutRoot = layoutRoot;
            activityLayoutBinder.thirdTextView = thirdTextView;
            activityLayoutBinder.thirdButton = thirdButton;
            activityLayoutBinder.footerHolder = footerHolder;
            activityLayoutBinder.fourthTextView = fourthTextView;
            activityLayoutBinder.fifthTextView = fifthTextView;
            activityLayoutBinder.sixthTextView = sixthTextView;
            activityLayoutBinder.headerHolder = headerHolder;
            VarHandle.storeStoreFence();
            assistStatusHolder.binding = activityLayoutBinder;
            // The initial direction is ALL. Each of the five areas gets an OptionClickListener of
            // kind 12 that carries its own direction. The keys are distinct, so toMap keeps all
            // five pairs.
            Pair[] areas = new Pair[5];
            OverlayDisplayDirection allDirection = assistStatusHolder.direction = OverlayDisplayDirection.ALL;
            areas[0] = new Pair(allDirection, allArea);
            areas[1] = new Pair(OverlayDisplayDirection.LEFT, leftArea);
            areas[2] = new Pair(OverlayDisplayDirection.RIGHT, rightArea);
            areas[3] = new Pair(OverlayDisplayDirection.TOP, topArea);
            areas[4] = new Pair(OverlayDisplayDirection.BOTTOM, bottomArea);
            for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(areas).entrySet()) {
                OverlayDisplayDirection direction = (OverlayDisplayDirection) entry.getKey();
                View area = (View) entry.getValue();
                OptionClickListener optionClickListener = new OptionClickListener(12);
                optionClickListener.owner = assistStatusHolder;
                optionClickListener.value = direction;
                VarHandle.storeStoreFence();
                area.setOnClickListener(optionClickListener);
            }
            View layoutRootView = (ConstraintLayout) activityLayoutBinder.layoutRoot;
            // The layout root's clicks go to ViewClickListener kind 25 aimed at the holder.
            ViewClickListener viewClickListener = new ViewClickListener(25);
            viewClickListener.target = assistStatusHolder;
            VarHandle.storeStoreFence();
            layoutRootView.setOnClickListener(viewClickListener);
            // Each slider is bound together with its bar child, looked up under the slider root.
            // SliderItemListener kind 0 goes to the second slider and kind 1 to the header slider.
            MonitorSliderPartsLandscape secondSlider = (MonitorSliderPartsLandscape) ((SelectionRequest) assistStatusHolder.binding.secondButton).root;
            View secondSliderBar = ((MonitorSliderPartsLandscape) ((SelectionRequest) activityLayoutBinder.secondButton).root).findViewById(2131298162);
            SliderItemListener sliderItemListener = new SliderItemListener(0);
            sliderItemListener.owner = assistStatusHolder;
            VarHandle.storeStoreFence();
            assistStatusHolder.bindSlider(secondSlider, secondSliderBar, sliderItemListener);
            MonitorSliderPartsLandscape headerSlider = (MonitorSliderPartsLandscape) ((SelectionRequest) assistStatusHolder.binding.headerLayout).root;
            View headerSliderBar = ((MonitorSliderPartsLandscape) ((SelectionRequest) activityLayoutBinder.headerLayout).root).findViewById(2131298162);
            SliderItemListener sliderItemListener2 = new SliderItemListener(1);
            sliderItemListener2.owner = assistStatusHolder;
            VarHandle.storeStoreFence();
            assistStatusHolder.bindSlider(headerSlider, headerSliderBar, sliderItemListener2);
            VarHandle.storeStoreFence();
            return assistStatusHolder;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297994));
        return null;
    }

    public UploadScreen createPartialUploadPanel(TransferState transferState, VibrationAndNetUtils vibrationAndNetUtils, List list, ClipTransferFragment clipTransferFragment) {
        UploadScreen uploadScreen = new UploadScreen((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_upload_screen, 1);
        // The popup listener is created and stored before any lookup, so even a panel abandoned on
        // a missing view has it.
        PopupClickListener popupClickListener = new PopupClickListener(6);
        popupClickListener.popup = uploadScreen;
        VarHandle.storeStoreFence();
        uploadScreen.listener = popupClickListener;
        View view = uploadScreen.touchTarget;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        AlsaceTitleValueView sourceView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131298033);
        if (sourceView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298033));
            return null;
        }
        AlsaceTitleValueView sourceEditView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131298034);
        if (sourceEditView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298034));
            return null;
        }
        AlsaceTitleValueView clipNameView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131298035);
        if (clipNameView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298035));
            return null;
        }
        TextView descriptionView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131298036);
        if (descriptionView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298036));
            return null;
        }
        if (MediaUtils.findViewByIdRecursive(view, 2131298037) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298037));
            return null;
        } else if (((ScrollView) MediaUtils.findViewByIdRecursive(view, 2131298038)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298038));
            return null;
        } else {
            AlsaceTitleValueView dateView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131298039);
            if (dateView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298039));
                return null;
            }
            AlsaceTitleValueView inOutView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131298040);
            if (inOutView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298040));
                return null;
            }
            AlsaceTitleValueView prefixView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131298041);
            if (prefixView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298041));
                return null;
            }
            TextView prefixLabel = (TextView) MediaUtils.findViewByIdRecursive(view, 2131298042);
            if (prefixLabel == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298042));
                return null;
            }
            Button button = (Button) MediaUtils.findViewByIdRecursive(view, 2131298043);
            if (button != null) {
                uploadScreen.rootLayout = constraintLayout;
                uploadScreen.sourceView = sourceView;
                uploadScreen.sourceEditView = sourceEditView;
                uploadScreen.clipNameView = clipNameView;
                uploadScreen.descriptionView = descriptionView;
                uploadScreen.prefixView = prefixView;
                uploadScreen.prefixLabel = prefixLabel;
                uploadScreen.inOutView = inOutView;
                uploadScreen.dateView = dateView;
                uploadScreen.actionButton = button;
                uploadScreen.transferState = transferState;
                uploadScreen.fragment = clipTransferFragment;
                uploadScreen.items = list;
                // The first default service is selected. With none, selectedService is left unset.
                for (UploadServiceInformation uploadServiceInformation : (List<UploadServiceInformation>) list) {
                    if (uploadServiceInformation.isDefault) {
                        uploadScreen.selectedService = uploadServiceInformation;
                        break;
                    }
                }
                AlsaceTitleValueView selectedSourceView = uploadScreen.sourceView;
                selectedSourceView.setValueHighlighted(false);
                selectedSourceView.setValueClickListener(uploadScreen.listener);
                // The source field gets the "None" pattern with a 128 limit. The clip name uses
                // the "ClipName" pattern with 116, and the prefix the same pattern with 8. Each
                // length filter comes after its pattern filter.
                InputFilter[] inputFilters = {InputPatterns.forType("None"), new Utf8LengthFilter(128)};
                uploadScreen.sourceEditView.setEditableValueInputFilter(inputFilters);
                AlsaceTitleValueView clipNameValueView = uploadScreen.clipNameView;
                ClipNameWatcher clipNameWatcher = new ClipNameWatcher(0);
                clipNameWatcher.owner = uploadScreen;
                VarHandle.storeStoreFence();
                clipNameValueView.editableValue.addTextChangedListener(clipNameWatcher);
                clipNameValueView.setEditableValueInputFilter(InputPatterns.forType("ClipName"), new Utf8LengthFilter(116));
                AlsaceTitleValueView prefixValueView = uploadScreen.prefixView;
                ClipNameWatcher prefixWatcher = new ClipNameWatcher(1);
                prefixWatcher.owner = uploadScreen;
                VarHandle.storeStoreFence();
                prefixValueView.editableValue.addTextChangedListener(prefixWatcher);
                prefixValueView.setEditableValueInputFilter(InputPatterns.forType("ClipName"), new Utf8LengthFilter(8));
                // The prefix, in/out and date rows all use the screen as their stateHelper.
                prefixValueView.stateHelper = uploadScreen;
                AlsaceTitleValueView inOutValueView = uploadScreen.inOutView;
                inOutValueView.stateHelper = uploadScreen;
                AlsaceTitleValueView dateValueView = uploadScreen.dateView;
                dateValueView.stateHelper = uploadScreen;
                View actionButton = uploadScreen.actionButton;
                // The action button's listener, kind 2, also carries the passed vibration and
                // network helper.
                ViewActionListener viewActionListener = new ViewActionListener(2);
                viewActionListener.target = uploadScreen;
                viewActionListener.extra = vibrationAndNetUtils;
                VarHandle.storeStoreFence();
                actionButton.setOnClickListener(viewActionListener);
                // Saved choices are restored with these defaults when unset: an empty prefix,
                // prefix off, in/out on, and date-created on.
                prefixValueView.setEditableValue((String) PreferenceStore.INSTANCE.getValue(PreferenceKey.PARTIAL_UPLOAD_PREFIX_VALUE, ""));
                prefixValueView.setChecked(PreferenceStore.getBoolean(PreferenceKey.PARTIAL_UPLOAD_PREFIX, false));
                inOutValueView.setChecked(PreferenceStore.getBoolean(PreferenceKey.PARTIAL_UPLOAD_INOUT, true));
                inOutValueView.setValue(uploadScreen.getInOutValue());
                dateValueView.setChecked(PreferenceStore.getBoolean(PreferenceKey.PARTIAL_UPLOAD_DATE_CREATED, true));
                // The creation time is kept as the row's tag. If the formatted text holds two
                // two-digit year halves, a dash, two digits, a dash and two digits, the value
                // becomes the last year pair, the month and the day (six digits). Otherwise the
                // value is empty.
                dateValueView.setTag(new Date());
                String format = ByteStrings.formatIsoDate((Date) dateValueView.getTag());
                Matcher matcher = Pattern.compile("([0-9][0-9])([0-9][0-9])-([0-9][0-9])-([0-9][0-9])").matcher(format);
                dateValueView.setValue(matcher.find() ? matcher.group(2) + matcher.group(3) + matcher.group(4) : "");
                // Runs after every field and listener above is set, so these two calls see the
                // restored values.
                uploadScreen.bindFields();
                uploadScreen.bindDefaults();
                VarHandle.storeStoreFence();
                return uploadScreen;
            }
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298043));
            return null;
        }
    }

    /**
     * The name MonitorFragment uses for createFocusPanel: the one factory of a CameraButtonPanel.
     */
    public CameraButtonPanel createAlert() {
        return createFocusPanel();
    }

    /** The framing dialog's help popups' name for createFocusPanel. */
    public CameraButtonPanel newAlert() {
        return createFocusPanel();
    }

    /** The LUT import's name for createBlankPanel: the panel shown while it works. */
    public FrameOverlayPresenter getProgressDialog() {
        return createBlankPanel();
    }

    /**
     * The clip transfer's name for createBlankPanel: the panel shown while a clip's metadata loads
     * (ClipTransferFragment.hideLoading closes it).
     */
    public FrameOverlayPresenter getSession() {
        return createBlankPanel();
    }

    /**
     * The name MonitorFragment and MainFragmentHandler use for createLinkPanel: the subscription
     * guide, whose holder slots are the ones ActionListView.bind fills.
     */
    public ActionListView createSubscriptionDialog() {
        return createLinkPanel();
    }

    /**
     * Mode 2, with no child lookups. It starts with isEnabled false.
     */
    public FrameOverlayPresenter createBlankPanel() {
        FrameOverlayPresenter frameOverlayPresenter = new FrameOverlayPresenter((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_frame_overlay_presenter, 2);
        frameOverlayPresenter.isEnabled = false;
        return frameOverlayPresenter;
    }

    public ReturnCaGuidePanel createCheckPanel() {
        // The checkbox is kept as doNotShowAgain. The button's ViewClickListener of kind 29 is
        // aimed at the panel, so the click handling can read the checkbox from it.
        ReturnCaGuidePanel returnCaGuidePanel = new ReturnCaGuidePanel((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_return_ca_guide_panel, 3);
        View view = returnCaGuidePanel.touchTarget.findViewById(2131298112);
        RelativeLayout relativeLayout = (RelativeLayout) view;
        CheckBox checkBox = (CheckBox) MediaUtils.findViewByIdRecursive(view, 2131298113);
        if (checkBox == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298113));
            return null;
        }
        View button = (Button) MediaUtils.findViewByIdRecursive(view, 2131298114);
        if (button != null) {
            returnCaGuidePanel.doNotShowAgain = checkBox;
            ViewClickListener viewClickListener = new ViewClickListener(29);
            viewClickListener.target = returnCaGuidePanel;
            VarHandle.storeStoreFence();
            button.setOnClickListener(viewClickListener);
            VarHandle.storeStoreFence();
            return returnCaGuidePanel;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298114));
        return null;
    }

    public ExposureLockController createButtonGrid() {
        // Same colour set as the line-colour panel, but the selection starts at WHITE instead of
        // BLUE.
        ExposureLockController buttonGridPanel = new ExposureLockController((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_button_grid_panel, 3);
        View view = buttonGridPanel.touchTarget.findViewById(2131297199);
        Button blueButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296775);
        if (blueButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296775));
            return null;
        }
        Button cyanButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296776);
        if (cyanButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296776));
            return null;
        }
        Button grayButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296777);
        if (grayButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296777));
            return null;
        }
        Button greenButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296778);
        if (greenButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296778));
            return null;
        }
        Button magentaButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296779);
        if (magentaButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296779));
            return null;
        }
        Button redButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296780);
        if (redButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296780));
            return null;
        }
        Button whiteButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296781);
        if (whiteButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296781));
            return null;
        }
        Button yellowButton = (Button) MediaUtils.findViewByIdRecursive(view, 2131296782);
        if (yellowButton == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296782));
            return null;
        }
        FrameLayout frameLayout = (FrameLayout) view;
        if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131298143)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298143));
            return null;
        }
        if (((ScrollView) MediaUtils.findViewByIdRecursive(view, 2131298144)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298144));
            return null;
        }
        TextView textView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131298145);
        if (textView != null) {
            ButtonGridBinding codecContext = new ButtonGridBinding();
            codecContext.blueButton = blueButton;
            codecContext.cyanButton = cyanButton;
            codecContext.grayButton = grayButton;
            codecContext.greenButton = greenButton;
            codecContext.magentaButton = magentaButton;
            codecContext.redButton = redButton;
            codecContext.whiteButton = whiteButton;
            codecContext.yellowButton = yellowButton;
            codecContext.messageView = textView;
            VarHandle.storeStoreFence();
            buttonGridPanel.grid = codecContext;
            whiteButton.setTag(buttonGridPanel.selectedColor = LineColor.WHITE);
            grayButton.setTag(LineColor.GRAY);
            yellowButton.setTag(LineColor.YELLOW);
            cyanButton.setTag(LineColor.CYAN);
            greenButton.setTag(LineColor.GREEN);
            magentaButton.setTag(LineColor.MAGENTA);
            redButton.setTag(LineColor.RED);
            blueButton.setTag(LineColor.BLUE);
            Iterator iterator = buttonGridPanel.getButtons().iterator();
            while (iterator.hasNext()) {
                View colorButton = (Button) iterator.next();
                // OptionClickListener kind 13 carries the clicked button itself as its value, so
                // each listener knows its own button.
                OptionClickListener optionClickListener = new OptionClickListener(13);
                optionClickListener.owner = buttonGridPanel;
                optionClickListener.value = colorButton;
                VarHandle.storeStoreFence();
                colorButton.setOnClickListener(optionClickListener);
            }
            VarHandle.storeStoreFence();
            return buttonGridPanel;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298145));
        return null;
    }

    /**
     * z chooses mode 1; otherwise mode 3. first must hold a fragment, because its view lifecycle
     * owner is read at once.
     */
    public SelectItemDialogPresenter createRecyclerPanel(boolean z) {
        FrameLayout container = (FrameLayout) this.second;
        BaseDeviceFragment baseDeviceFragment = (BaseDeviceFragment) this.first;
        LifecycleOwner lifecycleOwner = baseDeviceFragment.getViewLifecycleOwner();
        int mode = z ? 1 : 3;
        SelectItemDialogPresenter selectItemDialogPresenter = new SelectItemDialogPresenter(container, baseDeviceFragment, R.layout.layout_dialog_select_item, mode);
        // The items start as an empty list, so the list is empty until something posts to this
        // LiveData.
        MutableLiveData itemsLiveData = selectItemDialogPresenter.liveData = new MutableLiveData(CollectionsKt.emptyList());
        selectItemDialogPresenter.maxLines = Integer.MAX_VALUE;
        selectItemDialogPresenter.ellipsize = TextUtils.TruncateAt.MIDDLE;
        selectItemDialogPresenter.selectedPosition = 8388611;
        View view = selectItemDialogPresenter.touchTarget.findViewById(2131297119);
        // The root is bound through the generated data-binding mapper and given the view lifecycle
        // owner, so bound LiveData values refresh with it.
        SelectItemDialogBinding selectItemDialogBinding = (SelectItemDialogBinding) DataBindingRegistry.MAPPER.getDataBinder(view, R.layout.layout_dialog_select_item);
        selectItemDialogPresenter.binding = selectItemDialogBinding;
        selectItemDialogBinding.setLifecycleOwner(lifecycleOwner);
        RecyclerView recyclerView = selectItemDialogBinding.selectItemView;
        OptionAdapter optionAdapter = new OptionAdapter(ItemDiffCallback.INSTANCE, 1);
        optionAdapter.lifecycleOwner = lifecycleOwner;
        optionAdapter.presenter = selectItemDialogPresenter;
        VarHandle.storeStoreFence();
        recyclerView.setAdapter(optionAdapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // Updates flow from the LiveData through ListObserver kind 1 to AdapterListUpdater kind 5
        // and on to the adapter. The observer is tied to the view lifecycle owner, so it stops
        // with the view.
        AdapterListUpdater adapterListUpdater = new AdapterListUpdater(5);
        adapterListUpdater.adapter = optionAdapter;
        VarHandle.storeStoreFence();
        ListObserver listObserver = new ListObserver(1);
        listObserver.callback = adapterListUpdater;
        VarHandle.storeStoreFence();
        itemsLiveData.observe(lifecycleOwner, listObserver);
        VarHandle.storeStoreFence();
        return selectItemDialogPresenter;
    }

    public ActionListView createLinkPanel() {
        // Mode 1. Several children are only required to exist; ResourceHolder kind 18 keeps the
        // four that are used later.
        ActionListView histogramView = new ActionListView((FrameLayout) this.second, (BaseDeviceFragment) this.first, R.layout.layout_histogram_view, 1);
        View view = histogramView.touchTarget.findViewById(2131297206);
        FrameLayout frameLayout = (FrameLayout) view;
        TextView textView = (TextView) MediaUtils.findViewByIdRecursive(view, 2131298211);
        if (textView == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298211));
            return null;
        } else if (MediaUtils.findViewByIdRecursive(view, 2131298212) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298212));
            return null;
        } else {
            ImageView imageView = (ImageView) MediaUtils.findViewByIdRecursive(view, 2131298213);
            if (imageView == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298213));
                return null;
            } else if (MediaUtils.findViewByIdRecursive(view, 2131298214) == null) {
                ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298214));
                return null;
            } else {
                TextView linkText = (TextView) MediaUtils.findViewByIdRecursive(view, 2131298215);
                if (linkText == null) {
                    ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298215));
                    return null;
                }
                if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131298216)) == null) {
                    ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298216));
                    return null;
                }
                LinearLayout linearLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131298217);
                if (linearLayout == null) {
                    ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298217));
                    return null;
                }
                View infoRowView = MediaUtils.findViewByIdRecursive(view, 2131298218);
                if (infoRowView == null) {
                    ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298218));
                    return null;
                }
                // The info row is bound only to check its structure; its binding is not stored.
                InfoRowBinding.bind(infoRowView);
                if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131298219)) == null) {
                    ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298219));
                    return null;
                } else if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131298220)) == null) {
                    ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298220));
                    return null;
                } else {
                    View button = (Button) MediaUtils.findViewByIdRecursive(view, 2131298221);
                    if (button == null) {
                        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298221));
                        return null;
                    }
                    TextView textView3 = (TextView) MediaUtils.findViewByIdRecursive(view, 2131298222);
                    if (textView3 == null) {
                        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298222));
                        return null;
                    } else if (((LinearLayout) MediaUtils.findViewByIdRecursive(view, 2131298223)) == null) {
                        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131298223));
                        return null;
                    } else {
                        ResourceHolder resourceHolder = new ResourceHolder(18);
                        resourceHolder.first = textView;
                        resourceHolder.fourth = imageView;
                        resourceHolder.second = linearLayout;
                        resourceHolder.third = textView3;
                        VarHandle.storeStoreFence();
                        histogramView.holder = resourceHolder;
                        // The button gets LinkClickListener kind 0. The link text is underlined
                        // through its paint flag and gets kind 1.
                        LinkClickListener linkClickListener = new LinkClickListener(0);
                        linkClickListener.owner = histogramView;
                        VarHandle.storeStoreFence();
                        button.setOnClickListener(linkClickListener);
                        linkText.getPaint().setUnderlineText(true);
                        LinkClickListener linkClickListener2 = new LinkClickListener(1);
                        linkClickListener2.owner = histogramView;
                        VarHandle.storeStoreFence();
                        linkText.setOnClickListener(linkClickListener2);
                        VarHandle.storeStoreFence();
                        return histogramView;
                    }
                }
            }
        }
    }

    /**
     * As in MonitorPanelBinding.bindImageLayout, every listed view must exist and the root must be the mode-change
     * layout type. Only the root and the button are kept.
     */
    public static LayoutBinder bindModeChangeLayout(View view) {
        if (MediaUtils.findViewByIdRecursive(view, 2131296726) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296726));
            return null;
        } else if (((TextView) MediaUtils.findViewByIdRecursive(view, 2131296728)) == null) {
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131296728));
            return null;
        } else {
            MonitorModeChangeButton monitorModeChangeButton = (MonitorModeChangeButton) MediaUtils.findViewByIdRecursive(view, 2131297852);
            if (monitorModeChangeButton != null) {
                MonitorButtonPositionAdjustedModeChangeLayout monitorButtonPositionAdjustedModeChangeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) view;
                LayoutBinder layoutBinder = new LayoutBinder(28, false);
                layoutBinder.first = monitorButtonPositionAdjustedModeChangeLayout;
                layoutBinder.second = monitorModeChangeButton;
                VarHandle.storeStoreFence();
                return layoutBinder;
            }
            ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297852));
            return null;
        }
    }

    /**
     * Role 29: the root must be a MonitorGainMenuLayout, or the cast throws. One required
     * title-value child is paired with it in second.
     */
    public static LayoutBinder bindGainMenu(View view) {
        AlsaceTitleValueView alsaceTitleValueView = (AlsaceTitleValueView) MediaUtils.findViewByIdRecursive(view, 2131297569);
        if (alsaceTitleValueView != null) {
            MonitorGainMenuLayout monitorGainMenuLayout = (MonitorGainMenuLayout) view;
            LayoutBinder layoutBinder = new LayoutBinder(29, false);
            layoutBinder.first = monitorGainMenuLayout;
            layoutBinder.second = alsaceTitleValueView;
            VarHandle.storeStoreFence();
            return layoutBinder;
        }
        ErrorHandler.reportMissingView("Missing required view with ID: " + view.getResources().getResourceName(2131297569));
        return null;
    }

}
