package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorPlayBackLandscapeLayout;

/**
 * One listener class serves all playback buttons, with ordinal picking the action. owner must
 * be set before the first click, or onClick throws NullPointerException. The advanced focus bar
 * settings panel's buttons (owner an AdvancedFocusBarController, MonitorController) share the class.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public Object owner;
    public final int ordinal;

    public ButtonClickListener(int i) {
        this.ordinal = i;
    }

    @Override
    public final void onClick(View view) {
        if (!(this.owner instanceof MonitorPlayBackLayout)) {
            onFocusBarClick(view);
            return;
        }
        MonitorPlayBackLayout layout = (MonitorPlayBackLayout) this.owner;
        // Ordinals 0 to 6 map to play, pause, stop, previous, next, rewind and fast-forward. Any
        // other value closes.
        switch (this.ordinal) {
            case 0: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onPlayClicked();
                return;
            }
            case 1: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onPauseClicked();
                return;
            }
            case 2: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onStopClicked();
                return;
            }
            case 3: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onPreviousClicked();
                return;
            }
            case 4: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onNextClicked();
                return;
            }
            case 5: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onRewindClicked();
                return;
            }
            case 6: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onFastForwardClicked();
                return;
            }
            default: {
                int mode = MonitorPlayBackLandscapeLayout.DEFAULT_VALUE;
                layout.playbackHelper.onCloseClicked();
                return;
            }
        }
    }

    /**
     * The advanced focus bar settings panel's buttons, whose owner is the panel's
     * AdvancedFocusBarController (MonitorController wires them, kinds 0 to 15). Kinds: 0 the unit
     * button; 13, 14, 15, 1, 2, 3 the type buttons of bars 1 to 3 (primary, then secondary); 4 to 9
     * the bars' check boxes in the same order; 10 the background colour buttons (the colour is the
     * button's tag); 11 reset; 12 confirm.
     */
    private void onFocusBarClick(View view) {
        AdvancedFocusBarController panel = (AdvancedFocusBarController) this.owner;
        ControlPanelViews views = panel.focusButtons;
        switch (this.ordinal) {
            case 0: {
                // The unit toggles between metres and feet; the button shows the new unit.
                FocusSettings settings = panel.focusSettings;
                settings.focusUnit = settings.focusUnit == FocusUnit.Meter ? FocusUnit.Feet : FocusUnit.Meter;
                panel.focusBarLabel = settings.focusUnit.getString(panel.parentLayout.getContext());
                views.button7.setText(panel.focusBarLabel);
                return;
            }
            case 13:
            case 14:
            case 15:
            case 1:
            case 2:
            case 3: {
                // The type list offers the types the camera supports, the bar's own one checked.
                final int bar = barIndexOf(this.ordinal);
                panel.showSelectionDialog(label -> {
                    setBarLabel(panel, bar, (String) label);
                    bindBars(panel);
                    if (panel.selectionDialog != null) {
                        panel.selectionDialog.dismiss(false);
                    }
                }, panel.getAvailableTypes(), getBarLabel(panel, bar));
                return;
            }
            case 4:
                panel.showFocus = ((CheckBox) view).isChecked();
                return;
            case 5:
                panel.showIris = ((CheckBox) view).isChecked();
                return;
            case 6:
                panel.showNd = ((CheckBox) view).isChecked();
                return;
            case 7:
                panel.showBar1 = ((CheckBox) view).isChecked();
                return;
            case 8:
                panel.showBar2 = ((CheckBox) view).isChecked();
                return;
            case 9:
                panel.showBar3 = ((CheckBox) view).isChecked();
                return;
            case 10: {
                // The colour buttons are a single choice: the tapped one alone is selected.
                panel.backgroundColor = (MonitorBarBackgroundColor) view.getTag();
                for (Object button : panel.getFocusButtons()) {
                    ((Button) button).setSelected(button == view);
                }
                return;
            }
            case 11: {
                // Back to the defaults FocusBarSettingsLoader gives when nothing is stored: each
                // left bar off and each right bar its row's type (Focus, Iris, ND), shown, metres,
                // a white background.
                panel.bar1Primary = panel.bar2Primary = panel.bar3Primary = panel.getLabel(AdvancedFocusBarType.Off);
                panel.bar1Secondary = panel.getLabel(AdvancedFocusBarType.Focus);
                panel.bar2Secondary = panel.getLabel(AdvancedFocusBarType.Iris);
                panel.bar3Secondary = panel.getLabel(AdvancedFocusBarType.Nd);
                panel.showFocus = panel.showIris = panel.showNd = true;
                panel.showBar1 = panel.showBar2 = panel.showBar3 = true;
                panel.focusSettings.focusUnit = FocusUnit.Meter;
                panel.focusBarLabel = FocusUnit.Meter.getString(panel.parentLayout.getContext());
                panel.backgroundColor = MonitorBarBackgroundColor.WHITE;
                views.button7.setText(panel.focusBarLabel);
                for (Object button : panel.getFocusButtons()) {
                    ((Button) button).setSelected(((Button) button).getTag() == panel.backgroundColor);
                }
                bindBars(panel);
                return;
            }
            default: {
                // Confirm: a bar with both sides off or both of one type is not taken (the monitor
                // shows a bar's sides by its assign type, which both off leaves without one); else
                // the panel's choices go into its copy of the settings, which is saved; the
                // monitor's bars follow and the panel closes.
                if (panel.isBar1Off() || panel.isBar1Matching() || panel.isBar2Off() || panel.isBar2Matching()
                        || panel.isBar3Off() || panel.isBar3Matching()) {
                    return;
                }
                FocusSettings settings = panel.focusSettings;
                applyBar(panel, (FocusBarValue) settings.focusItem.primary, panel.bar1Primary, panel.showFocus);
                applyBar(panel, (FocusBarValue) settings.focusItem.secondary, panel.bar1Secondary, panel.showIris);
                applyBar(panel, (FocusBarValue) settings.irisItem.primary, panel.bar2Primary, panel.showNd);
                applyBar(panel, (FocusBarValue) settings.irisItem.secondary, panel.bar2Secondary, panel.showBar1);
                applyBar(panel, (FocusBarValue) settings.ndItem.primary, panel.bar3Primary, panel.showBar2);
                applyBar(panel, (FocusBarValue) settings.ndItem.secondary, panel.bar3Secondary, panel.showBar3);
                settings.backgroundColor = panel.backgroundColor;
                MonitorFragment fragment = (MonitorFragment) panel.eventDispatcher.target;
                fragment.advancedModeState.saveSettings(settings);
                fragment.monitorLayoutController.refreshFocusState(fragment.advancedModeState.loadSettings(),
                        fragment.getScreenScalingStatus(), fragment.cameraState.forMonitorOnly);
                panel.dismiss(false);
                return;
            }
        }
    }

    /** Bars 1 to 3 primary, then secondary, as 0 to 5, from the type buttons' kinds. */
    private static int barIndexOf(int kind) {
        switch (kind) {
            case 13: return 0;
            case 14: return 1;
            case 15: return 2;
            case 1: return 3;
            case 2: return 4;
            default: return 5;
        }
    }

    private static String getBarLabel(AdvancedFocusBarController panel, int bar) {
        switch (bar) {
            case 0: return panel.bar1Primary;
            case 1: return panel.bar1Secondary;
            case 2: return panel.bar2Primary;
            case 3: return panel.bar2Secondary;
            case 4: return panel.bar3Primary;
            default: return panel.bar3Secondary;
        }
    }

    private static void setBarLabel(AdvancedFocusBarController panel, int bar, String label) {
        switch (bar) {
            case 0: panel.bar1Primary = label; return;
            case 1: panel.bar1Secondary = label; return;
            case 2: panel.bar2Primary = label; return;
            case 3: panel.bar2Secondary = label; return;
            case 4: panel.bar3Primary = label; return;
            default: panel.bar3Secondary = label;
        }
    }

    /** The type buttons, check boxes and "off" dividers show the panel's state, as MonitorController first binds them. */
    private static void bindBars(AdvancedFocusBarController panel) {
        ControlPanelViews views = panel.focusButtons;
        Button[] types = {views.button8, views.button9, views.button10, views.button11, views.button12, views.button13};
        for (int bar = 0; bar < types.length; bar++) {
            if (types[bar] != null) {
                types[bar].setText(getBarLabel(panel, bar));
            }
        }
        CheckBox[] checks = {views.checkBox1, views.checkBox2, views.checkBox3, views.checkBox4, views.checkBox5, views.checkBox6};
        boolean[] shown = {panel.showFocus, panel.showIris, panel.showNd, panel.showBar1, panel.showBar2, panel.showBar3};
        for (int bar = 0; bar < checks.length; bar++) {
            if (checks[bar] != null) {
                checks[bar].setChecked(shown[bar]);
            }
        }
        if (views.text1 != null) {
            views.text1.setVisibility(panel.isBar1Off() ? View.VISIBLE : View.INVISIBLE);
        }
        if (views.text2 != null) {
            views.text2.setVisibility(panel.isBar2Off() ? View.VISIBLE : View.INVISIBLE);
        }
        if (views.text3 != null) {
            views.text3.setVisibility(panel.isBar3Off() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A bar takes the type of its label when the label is not the one its type shows: without
     * Advanced Focus only the iris types have labels of their own, so a Focus or ND bar, shown as
     * Off, keeps its type unless another is picked.
     */
    private static void applyBar(AdvancedFocusBarController panel, FocusBarValue value, String label, boolean visible) {
        if (value != null) {
            if (!label.equals(panel.getLabel(value.barType))) {
                value.barType = panel.parseFocusBarType(label);
            }
            value.visible = visible;
        }
    }
}
