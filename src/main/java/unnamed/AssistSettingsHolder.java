package unnamed;

import android.content.Context;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;

/**
 * The monitor screen's framing preset session (MonitorFragment.assistSettingsHolder): it holds the
 * preset selection (presetSelector, with the camera's stored presets and how they play), the main
 * thread handler the preset player posts the list refresh to (DispatchRunnable 21) and the
 * screen whose layouts show the preset list (fragment). Its framing task waits in
 * AssistSettingsHolder.2.java.
 */
public final class AssistSettingsHolder extends BaseViewModel {
    public MonitorFragment fragment;
    public FramingPresetSelector presetSelector;
    public Handler handler;
    /**
     * The preset player (MonitorController.onCaptureStart): primary holds its Timer while presets
     * play (AdvancedFocusItem.startTimer), secondary this session.
     */
    public final AdvancedFocusItem focusItem = new AdvancedFocusItem(14);

    public AssistSettingsHolder(ConnectorDependencies manager, Context context) {
        super(manager, context);
        focusItem.secondary = this;
    }

    /**
     * Stops the preset player: its timer is cancelled and the selector no longer plays, which the
     * layouts' preset lists then show. Nothing happens while no preset plays.
     */
    public final void stopPreset() {
        Timer timer = (Timer) focusItem.primary;
        if (timer != null) {
            timer.cancel();
            focusItem.primary = null;
        }
        FramingPresetSelector selector = presetSelector;
        if (selector.enabled) {
            MediaUtils.loggerFor(this).info("preset stop");
            selector.enabled = false;
            if (fragment != null) {
                fragment.applyLayoutList(selector, ArrayUtils.listOf(PresetAction.CURRENT_INDEX_PLAY));
            }
        }
    }

    /** A framing of the user's own (recording start, a direction, ready or stop) ends the preset play. */
    public final void reset() {
        stopPreset();
    }

    /** A manual zoom or focus change ends the preset play, and no preset stays marked as current. */
    public final void resetSelection() {
        stopPreset();
        setSelection(-1);
    }

    /**
     * Marks the available preset at index as the current one; an index outside them (-1 for none)
     * clears the mark. The layouts' preset lists are refreshed on the main thread, as the
     * player's own selection does.
     */
    public final void setSelection(int index) {
        FramingPresetSelector selector = presetSelector;
        FramingPreset preset = (FramingPreset) CollectionUtil.getOrNull(index, selector.getAvailablePresets());
        selector.presetId = preset != null ? preset.getId() : null;
        DispatchRunnable runnable = new DispatchRunnable(21);
        runnable.target = this;
        VarHandle.storeStoreFence();
        handler.post(runnable);
    }

    /** Selects the available preset at index and moves the framing to it (AdvancedFocusItem.selectPreset). */
    public final void setIndex(int index) {
        focusItem.selectPreset(index);
    }

    /**
     * Moves the camera's framing to the preset: a single framing (e-framing command 4, type
     * Single) of the rectangle the preset was taken with, its centre and size over the base size
     * the camera reported it in (MonitorDrawFocusFramingFrame.getFramingCoordinate), in the
     * order FramingCommandTask hands them to executeEframing (the denominators first, as the PTZ
     * moves give theirs). With move false (the presets locked) nothing is sent.
     */
    public final void applyPreset(FramingPreset preset, boolean move) {
        if (!move) {
            return;
        }
        FramingCommandTask task = manager.newFramingTask();
        task.setFramingParams(preset.getBaseWidth(), preset.getBaseHeight(), 4, preset.getPosX(), preset.getPosY(), preset.getWidth(), preset.getHeight(), false);
        task.start();
    }
}
