/*
 * Holds two untyped slots, primary and secondary, whose contents depend on the method used: two
 * focus bars, a preset holder and its repeating timer, a dismissed dialog's fragment and item, or
 * an SSDP miss-count map and the last merged service list. Each method casts the slots to the
 * types it needs without checking, so callers must fill them to match before calling. Focus-bar
 * methods compare the two bars' types; mergeServices carries its map and previous result across
 * calls, so successive scans build on one another.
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
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait;

public class AdvancedFocusItem implements OverlayPresenter {

    /**
     * Fixed at construction; handleDismiss switches on it, and values other than 16 and 17 fall to
     * its default branch.
     */
    public final int mode;

    public Object primary;
    public Object secondary;

    /**
     * Both slots start null and must be assigned before any method that casts them is called.
     */
    public AdvancedFocusItem(int i) {
        mode = i;
    }

    /**
     * Primary gets a fresh plain Object, so it is non-null but not a FocusBarValue, timer or map.
     */
    public AdvancedFocusItem(MonitorDrawFocusFramingFrame monitorDrawFocusFramingFrame) {
        mode = 15;
        this.secondary = monitorDrawFocusFramingFrame;
        this.primary = new Object();
    }

    /**
     * Example: prefix "A" and suffix "B" give "A_B". A missing description or an empty or null
     * part gives null, and mergeServices never counts or carries over a service with a null key.
     */
    public static String serviceKey(CameraDeviceInfo cameraDeviceInfo) {
        DeviceDescription description = cameraDeviceInfo.description;
        String prefix = description != null ? description.keyPrefix : null;
        String suffix = description != null ? description.keySuffix : null;
        if (prefix != null && prefix.length() != 0 && suffix != null && suffix.length() != 0) {
            return StringUtils2.concat(prefix, "_", suffix);
        }
        return null;
    }

    /**
     * Primary is checked before secondary, so when both bars share a type the primary one wins.
     * Intrinsics.areEqual lets a null argument match a bar whose barType is null.
     */
    public FocusBarValue findBarOfType(AdvancedFocusBarType advancedFocusBarType) {
        FocusBarValue focusBarValue = (FocusBarValue) this.primary;
        if (kotlin.jvm.internal.Intrinsics.areEqual(advancedFocusBarType, focusBarValue != null ? focusBarValue.barType : null)) {
            return (FocusBarValue) this.primary;
        }
        FocusBarValue focusBarValue2 = (FocusBarValue) this.secondary;
        if (kotlin.jvm.internal.Intrinsics.areEqual(advancedFocusBarType, focusBarValue2 != null ? focusBarValue2.barType : null)) {
            return (FocusBarValue) this.secondary;
        }
        return null;
    }

    public void selectPreset(int i) {
        AssistSettingsHolder holder = (AssistSettingsHolder) this.secondary;
        FramingPresetSelector framingPresetSelector = holder.presetSelector;
        // When getOrNull yields null, presetId is cleared and nothing is applied, but the runnable
        // is still posted and the index logged.
        FramingPreset preset = (FramingPreset) CollectionUtil.getOrNull(i, framingPresetSelector.getAvailablePresets());
        framingPresetSelector.presetId = preset != null ? preset.getId() : null;
        Handler handler = holder.handler;
        DispatchRunnable runnable = new DispatchRunnable(21);
        runnable.target = holder;
        // Keeps the stores to presetId and runnable.target ordered before the stores made while
        // posting, so the runnable is handed over fully set up.
        VarHandle.storeStoreFence();
        handler.post(runnable);
        MediaUtils.getTagFor(this).debug("next preset index=" + i);
        if (preset != null) {
            // The second argument is true only while the preset state is not locked.
            holder.applyPreset(preset, !framingPresetSelector.presetState.locked);
        }
    }

    @Override
    public void handleDismiss(boolean z) {
        // Every branch clears touchFunctionDialog before its own cleanup.
        switch (this.mode) {
            case 16:
                MonitorFragment monitorFragment = (MonitorFragment) this.secondary;
                monitorFragment.touchFunctionDialog = null;
                MonitorController monitorController = monitorFragment.monitorLayoutController;
                CameraSettingKey2 cameraSettingKey2 = (CameraSettingKey2) this.primary;
                monitorController.getClass();
                // Clears the pending operation and removes the key's highlight from both layouts,
                // so neither layout keeps it marked.
                monitorController.pendingOperation = CameraSettingKey2.None;
                monitorController.primaryLayout.setHighlighted(cameraSettingKey2, false);
                monitorController.secondaryLayout.setHighlighted(cameraSettingKey2, false);
                return;
            case 17:
                MonitorFragment monitorFragment2 = (MonitorFragment) this.secondary;
                monitorFragment2.touchFunctionDialog = null;
                monitorFragment2.monitorLayoutController.setBarControl((ControlItem) this.primary, false);
                return;
            default:
                MonitorFragment monitorFragment3 = (MonitorFragment) this.secondary;
                monitorFragment3.touchFunctionDialog = null;
                // The exposure program mode is refreshed only when the list finished loading.
                if (!((ListState) this.primary).isLoading) {
                    monitorFragment3.exposureController2.refresh(CameraSettingKey.EXPOSURE_PROGRAM_MODE);
                    return;
                }
                return;
        }
    }

    public void startTimer() {
        // The interval is in seconds; 5 becomes 5000 ms for both the first delay and the period.
        int intervalSeconds = ((AssistSettingsHolder) this.secondary).presetSelector.presetState.interval;
        Timer timer = new Timer();
        this.primary = timer;
        // The long literal keeps the product from overflowing int. A result of zero or less makes
        // Timer.schedule throw IllegalArgumentException, after primary already holds the new
        // timer.
        long period = intervalSeconds * 1000L;
        timer.schedule(new ActionTimerTask(4, this), period, period);
    }

    /**
     * The name the SSDP refresh pass calls mergeServices by.
     */
    public List update(ArrayList arrayList, boolean z) {
        return mergeServices(arrayList, z);
    }

    /**
     * With z false the miss counts are dropped and the given list itself becomes the baseline and
     * the return value. With z true, primary must be a LinkedHashMap and secondary the previous
     * list, or the casts and loop fail.
     */
    public List mergeServices(ArrayList arrayList, boolean z) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.primary;
        if (!z) {
            linkedHashMap.clear();
            this.secondary = arrayList;
            return arrayList;
        }
        // The result starts as a copy of the current scan, so services without a key still appear
        // this time.
        ArrayList result = new ArrayList(arrayList);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String serviceKey = serviceKey((CameraDeviceInfo) it.next());
            if (serviceKey != null) {
                arrayList2.add(serviceKey);
            }
        }
        Set currentKeys = CollectionUtil.toSet(arrayList2);
        // A service seen again has its count erased, so later misses count from zero.
        Iterator it2 = currentKeys.iterator();
        while (it2.hasNext()) {
            linkedHashMap.remove((String) it2.next());
        }
        // Services missing from this scan are kept until they have been missed 3 times in a row
        for (CameraDeviceInfo cameraDeviceInfo : (List<CameraDeviceInfo>) this.secondary) {
            String serviceKey2 = serviceKey(cameraDeviceInfo);
            if (serviceKey2 != null && !currentKeys.contains(serviceKey2)) {
                Integer num = (Integer) linkedHashMap.get(serviceKey2);
                // Trace for a service absent from consecutive scans: counts 1 and 2 keep it; the
                // third absence reaches 3 and drops it. A key listed twice in the previous list is
                // counted twice in one pass.
                int intValue = (num != null ? num : 0) + 1;
                if (intValue < 3) {
                    linkedHashMap.put(serviceKey2, Integer.valueOf(intValue));
                    result.add(cameraDeviceInfo);
                    MediaUtils.getTagFor(this).info("Keeping temporarily missing SSDP service key=" + serviceKey2 + " missingCount=" + intValue + "/3");
                } else {
                    linkedHashMap.remove(serviceKey2);
                    MediaUtils.getTagFor(this).info("Removing SSDP service after consecutive misses key=" + serviceKey2 + " missingCount=3");
                }
            }
        }
        // Carried-over entries are part of the stored list, so the next pass treats them as
        // previous services and keeps counting.
        this.secondary = result;
        return result;
    }

    /**
     * Primary is the left bar and secondary the right; a bar counts as visible when its type is
     * not Off. Both Off gives null, and a null slot throws NullPointerException at getClass.
     */
    public AdvancedFocusAssignType getAssignType() {
        FocusBarValue focusBarValue = (FocusBarValue) this.primary;
        focusBarValue.getClass();
        AdvancedFocusBarType advancedFocusBarType = focusBarValue.barType;
        AdvancedFocusBarType advancedFocusBarType2 = AdvancedFocusBarType.Off;
        FocusBarValue focusBarValue2 = (FocusBarValue) this.secondary;
        if (advancedFocusBarType != advancedFocusBarType2) {
            focusBarValue2.getClass();
            if (focusBarValue2.barType != advancedFocusBarType2) {
                return AdvancedFocusAssignType.BOTH_VISIBLE;
            }
            return AdvancedFocusAssignType.LEFT_VISIBLE;
        }
        focusBarValue2.getClass();
        if (focusBarValue2.barType != advancedFocusBarType2) {
            return AdvancedFocusAssignType.RIGHT_VISIBLE;
        }
        return null;
    }

    public AdvancedFocusItem copy() {
        // The copy always uses mode 14, whatever this item's mode is, and each bar is copied
        // through FocusBarValue.copy; null slots stay null.
        AdvancedFocusItem advancedFocusItem = new AdvancedFocusItem(14);
        FocusBarValue focusBarValue = (FocusBarValue) this.primary;
        advancedFocusItem.primary = focusBarValue != null ? focusBarValue.copy() : null;
        FocusBarValue focusBarValue2 = (FocusBarValue) this.secondary;
        advancedFocusItem.secondary = focusBarValue2 != null ? focusBarValue2.copy() : null;
        return advancedFocusItem;
    }

    /**
     * Unlike findBarOfType, this checks secondary first and compares by reference, so when both
     * bars share a type the secondary one is returned. A null argument throws at getClass.
     */
    public FocusBarValue findVisibleBar(AdvancedFocusBarType advancedFocusBarType) {
        advancedFocusBarType.getClass();
        FocusBarValue focusBarValue = (FocusBarValue) this.secondary;
        if ((focusBarValue != null ? focusBarValue.barType : null) == advancedFocusBarType) {
            return focusBarValue;
        }
        FocusBarValue focusBarValue2 = (FocusBarValue) this.primary;
        if ((focusBarValue2 != null ? focusBarValue2.barType : null) == advancedFocusBarType) {
            return focusBarValue2;
        }
        return null;
    }

}
