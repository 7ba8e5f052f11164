package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

public final class MonitorController extends BaseFunctionView
        implements CameraEventListener2 {

    public static final Logger2 LOG;

    // Root layout of the monitor
    public MonitorRootLayout rootLayout2;

    // Screen layout container
    public LinearLayout containerLayout;

    // Primary monitor layout
    public MonitorLayout primaryLayout;

    // Secondary monitor layout
    public MonitorLayout secondaryLayout;

    // Main screen layout
    public MonitorScreenLayout screenLayout;

    // Header layout
    public MonitorHeaderLayout headerLayout;

    // REC / TimeCode layout
    public MonitorRecTimeCodeLayout recTimeCodeLayout;

    // Text view placed beside the screen layout
    public TextView statusText;

    public TextView labelText;

    // Guidelines
    public Guideline guidelineTop;
    public Guideline guidelineCenter;
    public Guideline bottomGuideline;

    // Constraint layout
    public ConstraintLayout constraintLayout;

    // White balance biaxial layout
    public MonitorWhiteBalanceBiaxialLayout whiteBalanceBiaxialLayout;

    // Monitor fragment
    public MonitorFragment presenter;

    // Control mode
    public ControlMode controlMode;

    // Whether live view is on
    public boolean assistEnabled;

    // Toggled on each white balance state change
    public boolean flagV;

    // Menu state, keyed by control
    public HashMap stateMap;

    // Current active control button
    public ControlButton activeControl;

    public HashMap enabledMap;

    // Constraint sides: 3 top, 4 bottom, 6 start, 7 end; target 0 is the parent.
    public final void applyScreenLayout(
            boolean isBiaxial,
            ControlMode mode,
            AdvancedFocusAssignType assignType,
            ScreenScalingStatus scaleStatus,
            boolean primaryHeaderOption,
            boolean secondaryHeaderOption) {

        // Rebuilds both constraint sets on every call: rootSet places the screen container inside
        // the root, and screenSet places the screen and status text inside constraintLayout. The
        // branches depend on whether the biaxial layout is shown, then on the control mode, then
        // on the scaling status, so each combination must be checked when one branch changes.
        final MonitorScreenLayout screen = this.screenLayout;
        final MonitorRootLayout root = this.rootLayout2;
        final MonitorHeaderLayout header = this.headerLayout;
        final MonitorRecTimeCodeLayout recTimeCode = this.recTimeCodeLayout;
        final ConstraintSet rootSet = new ConstraintSet();
        final ConstraintSet screenSet = new ConstraintSet();

        // rootSet is built from root and screenSet from constraintLayout, and each is handed back
        // to that same layout at the end of the method. Keep the pairs matched, or constraints
        // meant for one layout end up on the other.
        rootSet.f(root);
        screenSet.f(this.constraintLayout);

        final LinearLayout containerLayout = this.containerLayout;
        final TextView statusText = this.statusText;
        final ConstraintLayout constraintLayout = this.constraintLayout;
        final Guideline guideline = this.guidelineTop;
        final Guideline guideline2 = this.bottomGuideline;
        final Guideline centerGuideline = this.guidelineCenter;

        // In biaxial mode the container sits under the header when the menu is hidden, and under
        // the REC / TimeCode bar otherwise.
        if (isBiaxial) {
            if (scaleStatus.isHideMenu()) {
                rootSet.g(containerLayout.getId(), 3, header.getId(), 4);
            } else {
                rootSet.g(containerLayout.getId(), 3, recTimeCode.getId(), 4);
            }

            // Scaling values without a case here leave the screen constraints as they were loaded
            // from constraintLayout.
            switch (scaleStatus) {
                case MINIMUM_SCREEN:
                    rootSet.g(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 4, centerGuideline.getId(), 3);
                    screenSet.g(screen.getId(), 6, 0, 6);
                    screenSet.g(screen.getId(), 7, 0, 7);
                    screenSet.l(screen.getId()).e.y = 0.0F;
                    screenSet.g(statusText.getId(), 4, screen.getId(), 4);
                    screenSet.g(statusText.getId(), 7, 0, 7);
                    break;
                case MAXIMUM_SCREEN:
                    rootSet.g(constraintLayout.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 3, guideline.getId(), 3);
                    screenSet.g(screen.getId(), 4, guideline2.getId(), 3);
                    screenSet.g(screen.getId(), 6, 0, 6);
                    screenSet.g(screen.getId(), 7, 0, 7);
                    screenSet.l(screen.getId()).e.y = 0.0F;
                    screenSet.g(statusText.getId(), 4, screen.getId(), 4);
                    screenSet.g(statusText.getId(), 7, 0, 7);
                    break;
                case MAXIMUM_SCREEN_AND_HIDE_MENU:
                    rootSet.g(constraintLayout.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 4, 0, 4);
                    int id = screen.getId();
                    screenSet.h(id, 3, 0, 3, 0);
                    screenSet.h(id, 4, 0, 4, 0);
                    // The bias is set only when screenSet already holds an entry for the screen
                    // id, so a missing entry is skipped rather than dereferenced.
                    LayoutConstraints constraints = (LayoutConstraints) screenSet.f.get(id);
                    if (constraints != null) {
                        constraints.e.y = 0.5F;
                    }
                    break;
            }
        } else {
            screenSet.t(screen.getId(), null);
            rootSet.g(containerLayout.getId(), 3, header.getId(), 4);

            Resources resources = this.context.getResources();
            View rootView = this.rootLayout;

            // Every mode branch below chooses screen anchors from the enlarge and hide-menu flags.
            // The numeric ids are layout view ids, and each branch touches a different set of
            // them.
            if (mode == ControlMode.ADVANCED_FOCUS) {
                screenSet.g(statusText.getId(), 4, screen.getId(), 4);
                screenSet.g(statusText.getId(), 7, screen.getId(), 7);

                switch (assignType) {
                    case FOCUS_LINE:
                        screenSet.v(2131297710, resources.getFloat(2131165694));
                        screenSet.v(2131297720, resources.getFloat(2131165704));
                        screenSet.h(2131297692, 6, 2131297709, 7, 0);

                        if (scaleStatus.isMonitorEnlarge()) {
                            screenSet.g(screen.getId(), 6, 2131297710, 7);
                            screenSet.g(screen.getId(), 7, 2131297720, 6);
                            if (scaleStatus.isHideMenu()) {
                                screenSet.h(2131297692, 6, 0, 6,
                                        resources.getDimensionPixelSize(2131166045));
                            }
                        } else {
                            screenSet.g(screen.getId(), 6, 2131297692, 7);
                            screenSet.g(screen.getId(), 7, 2131297719, 6);
                        }
                        break;

                    case FOCUS_LINE_AND_FOCUS_AREA:
                        screenSet.v(2131297710, resources.getFloat(2131165694));
                        screenSet.g(screen.getId(), 7, 0, 7);
                        screenSet.h(2131297692, 6, 2131297709, 7, 0);

                        if (scaleStatus.isMonitorEnlarge()) {
                            screenSet.g(screen.getId(), 6, 2131297710, 7);
                            if (scaleStatus.isHideMenu()) {
                                screenSet.h(2131297692, 6, 0, 6,
                                        resources.getDimensionPixelSize(2131166045));
                            }
                        } else {
                            screenSet.g(screen.getId(), 6, 2131297692, 7);
                        }
                        break;

                    case FOCUS_POINT:
                        screenSet.v(2131297720, resources.getFloat(2131165704));
                        screenSet.h(2131297692, 6, 0, 6,
                                resources.getDimensionPixelSize(2131166045));

                        if (scaleStatus.isMonitorEnlarge()) {
                            screenSet.g(screen.getId(), 6, 0, 6);
                            screenSet.g(screen.getId(), 7, 2131297720, 6);
                        } else {
                            screenSet.g(screen.getId(), 6, 2131297692, 7);
                            screenSet.g(screen.getId(), 7, 2131297719, 6);
                        }
                        break;

                    default:
                        break;
                }

                // An enlarged monitor is pinned to the parent's top and bottom. Otherwise it
                // starts under the header.
                if (scaleStatus.isMonitorEnlarge()) {
                    rootSet.g(constraintLayout.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 4, 0, 4);
                } else {
                    rootSet.g(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    // Portrait and landscape each check a different anchor id. If that view is
                    // absent from rootView, no bottom anchor is added, and the screen keeps
                    // whatever bottom constraint it already had.
                    if (DeviceUtils.isPortrait(this.context)) {
                        if (rootView.findViewById(2131297691) != null) {
                            screenSet.g(screen.getId(), 4, 2131297691, 3);
                        }
                    } else if (rootView.findViewById(2131297690) != null) {
                        screenSet.g(screen.getId(), 4, 2131297690, 3);
                    }
                }

                // Hiding the menu widens the screen to both parent edges. This overrides the start
                // and end chosen in the assignType switch above.
                if (scaleStatus.isHideMenu()) {
                    screenSet.g(screen.getId(), 6, 0, 6);
                    screenSet.g(screen.getId(), 7, 0, 7);
                    screenSet.g(statusText.getId(), 7, 2131297718, 6);
                }
            } else if (mode == ControlMode.FRAMING) {
                // FRAMING always applies this start margin, whatever the scaling status.
                screenSet.h(2131297692, 6, 0, 6,
                        resources.getDimensionPixelSize(2131166045));
                screenSet.g(statusText.getId(), 4, screen.getId(), 4);
                screenSet.g(statusText.getId(), 7, screen.getId(), 7);
                screenSet.g(screen.getId(), 7, 2131297704, 6);

                if (scaleStatus.isMonitorEnlarge()) {
                    rootSet.g(constraintLayout.getId(), 3, header.getId(), 3);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 4, 0, 4);
                    screenSet.g(screen.getId(), 6, 0, 6);
                } else {
                    rootSet.g(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    if (DeviceUtils.isPortrait(this.context)) {
                        if (rootView.findViewById(2131297703) != null) {
                            screenSet.g(screen.getId(), 4, 2131297703, 3);
                        }
                    } else if (rootView.findViewById(2131297702) != null) {
                        screenSet.g(screen.getId(), 4, 2131297702, 3);
                    }
                    screenSet.g(screen.getId(), 6, 2131297708, 7);
                }

                if (scaleStatus.isHideMenu()) {
                    screenSet.g(statusText.getId(), 7, 2131297718, 6);
                    screenSet.g(screen.getId(), 7, 0, 7);
                }
            } else {
                // All other modes, including NONE, share this layout.
                screenSet.h(2131297692, 6, 0, 6,
                        resources.getDimensionPixelSize(2131166045));

                if (scaleStatus.isMonitorEnlarge()) {
                    rootSet.g(constraintLayout.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 4, 0, 4);
                    screenSet.g(screen.getId(), 6, 0, 6);
                    screenSet.g(screen.getId(), 7, 0, 7);
                } else {
                    rootSet.g(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.g(screen.getId(), 3, 0, 3);
                    screenSet.g(screen.getId(), 4, 2131297696, 3);
                    screenSet.g(screen.getId(), 6, 2131297708, 7);
                    screenSet.g(screen.getId(), 7, 2131297718, 6);
                }

                // The status text is anchored to the separate bottom view only when enlarged with
                // the menu still visible. In every other case it follows the screen's bottom edge.
                if (scaleStatus.isMonitorEnlarge() && !scaleStatus.isHideMenu()) {
                    screenSet.g(statusText.getId(), 4, 2131297696, 3);
                } else {
                    screenSet.g(statusText.getId(), 4, screen.getId(), 4);
                }

                screenSet.g(statusText.getId(), 7, 2131297718, 6);
            }
        }

        rootSet.b(root);
        screenSet.b(constraintLayout);
        // The header gets the new scaling status before root reads header.getPaddingTop(), so root
        // sees the header's padding after this update.
        header.applyScalingStatus(scaleStatus, isBiaxial, primaryHeaderOption, secondaryHeaderOption);
        this.updateLayoutHeight(false);
        root.applyScalingStatus(scaleStatus, header.getPaddingTop(), layoutInfo.getExtraOffset());
        WeakHashMap animatorMap = ViewCompat.a;
        ViewUtil.requestApplyInsets(root);
    }

    @Override
    public final void setImageAspect(int aspect) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // An out-of-range index is ignored and nothing is sent. The chosen candidate is sent as
        // text under control type 64.
        if (aspect >= 0 && aspect < updater.pictureProfileState.aspectSetting.candidates.size()) {
            String aspectString = ((Theme) updater.pictureProfileState.aspectSetting.candidates.get(aspect)).toString();
            SettingCommand command = updater.commandFactory.newCommand();
            command.controlType = 64;
            command.stringValue = aspectString;
            command.send();
        }
    }

    @Override
    public final void setCompressionLevel(int level) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // A command is sent only if the camera has reported at least one compression value. The
        // level itself is passed through unchanged.
        if (!updater.pictureProfileState.compressionSetting.values.isEmpty()) {
            SettingCommand command = updater.commandFactory.newCommand();
            command.controlType = 57;
            command.longValue = level;
            command.send();
        }
    }

    @Override
    public final void setNoiseReduction(int aspect) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // Same bounds rule as setImageAspect. The string is stored in preferences only after the
        // command has been sent, and only for a valid index.
        if (aspect >= 0 && aspect < updater.monitorSettings.prioritySetting.candidates.size()) {
            String aspectString = ((PriorityMode) updater.monitorSettings.prioritySetting.candidates.get(aspect)).toString();
            SettingCommand command = updater.commandFactory.newCommand();
            command.controlType = 75;
            command.stringValue = aspectString;
            command.send();
            PreferenceStore.put(PreferenceKey.POSITION_KEY_SETTING, aspectString);
        }
    }

    /**
     * The flag is stored on this controller and on the screen before updateLiveView runs, so that
     * call sees the new value.
     */
    public final void setLiveView(boolean enabled) {
        this.assistEnabled = enabled;

        MonitorScreenLayout screen = this.screenLayout;
        screen.liveViewOn = enabled;
        screen.updateLiveView();
        screen.overlay.refresh();
        // Overlay mode 5 is set only when live view turns off. Turning it on keeps the overlay's
        // current mode.
        if (!enabled) {
            screen.overlay.setMode(5);
        }

        this.primaryLayout.setLiveViewOn(enabled);
        this.secondaryLayout.setLiveViewOn(enabled);
        this.updateColorBarAndDepthVisibility();
    }

    @Override
    public final void setTemperature(double temperature) {
        ShootingStateUpdater updater = presenter.exposureController2;
        SettingCommand command = updater.commandFactory.newCommand();
        command.controlType = 25;
        command.doubleValue = temperature;
        command.send();
    }

    @Override
    public final void setPeakingLevel(int index) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // An index outside the preset list returns without sending anything.
        if (index < 0 || index >= updater.whiteBalanceState.presets.size()) {
            return;
        }

        Kind kind;
        switch (((WhiteBalancePreset) updater.whiteBalanceState.presets.get(index)).ordinal()) {
            // Preset ordinal 0 maps to null, so that preset never produces a command.
            case 0:
                kind = null;
                break;
            case 1:
                kind = Kind.AWB;
                break;
            case 2:
                kind = Kind.Manual;
                break;
            case 3:
                kind = Kind.OnePushAutomatic;
                break;
            case 4:
                kind = Kind.Daylight;
                break;
            case 5:
                kind = Kind.Fluorescent;
                break;
            case 6:
                kind = Kind.Tungsten;
                break;
            case 7:
                kind = Kind.Flush;
                break;
            case 8:
                kind = Kind.FluorWarmWhite;
                break;
            case 9:
                kind = Kind.FluorCoolWhite;
                break;
            case 10:
                kind = Kind.FluorDayWhite;
                break;
            case 11:
                kind = Kind.FluorDaylight;
                break;
            case 12:
                kind = Kind.Cloudy;
                break;
            case 13:
                kind = Kind.Shade;
                break;
            case 14:
                kind = Kind.CTemp;
                break;
            case 15:
                kind = Kind.Custom1;
                break;
            case 16:
                kind = Kind.Custom2;
                break;
            case 17:
                kind = Kind.Custom3;
                break;
            case 18:
                kind = Kind.Custom;
                break;
            case 19:
                kind = Kind.UnderwaterAuto;
                break;
            // Ordinals above 19 report an unexpected branch and send nothing.
            default:
                ErrorHandler.unexpectedBranch();
                return;
        }

        if (kind != null) {
            SettingCommand command = updater.commandFactory.newCommand();
            // Only this command registers the updater as its callback.
            command.callback = updater;
            String name = kind.toString();
            command.controlType = 28;
            command.stringValue = name;
            command.send();
        }
    }

    /**
     * Converts the white balance axis values into a marker position and arrow states. With
     * updateValues true, the marker position is left untouched and only the arrows and visibility
     * are refreshed.
     */
    public final void updateBiaxial(ShootingSettings settings, boolean updateValues) {
        final MonitorWhiteBalanceBiaxialLayout layout = this.whiteBalanceBiaxialLayout;
        // A null state changes nothing. An unavailable state hides the layout.
        if (settings == null) {
            return;
        }

        if (!settings.available) {
            this.setWhiteBalanceLayoutVisible(false, false);
            return;
        }

        long horizontal = settings.horizontalValue;
        long horizontalMin = settings.horizontalMin;
        long horizontalMax = settings.horizontalMax;
        float x;

        // Map each axis value from [min, max] to [-1, 1]
        if (horizontalMax <= horizontalMin) {
            // An empty or inverted range would divide by zero or by a negative span, so the marker
            // is centred instead.
            x = 0.0F;
        } else {
            // The value is clamped first, so the position never leaves [-1, 1].
            if (horizontal < horizontalMin) {
                horizontal = horizontalMin;
            } else if (horizontal > horizontalMax) {
                horizontal = horizontalMax;
            }
            // Example: min -100, max 100, value 50 gives 150 / 200 * 2 - 1 = 0.5. A value of 150
            // is clamped to 100 and gives 1.0.
            x = (float) (horizontal - horizontalMin) / (float) (horizontalMax - horizontalMin) * 2.0F - 1.0F;
        }

        long vertical = settings.verticalValue;
        long verticalMin = settings.verticalMin;
        long verticalMax = settings.verticalMax;
        float y;

        if (verticalMax <= verticalMin) {
            y = 0.0F;
        } else {
            if (vertical < verticalMin) {
                vertical = verticalMin;
            } else if (vertical > verticalMax) {
                vertical = verticalMax;
            }
            y = (float) (vertical - verticalMin) / (float) (verticalMax - verticalMin) * 2.0F - 1.0F;
        }

        if (!updateValues) {
            layout.setPosition(x, y);
        }

        // An arrow is enabled only when its axis is both settable and enabled.
        // isSteppedValueChanged is then asked for the decreasing (false) or increasing (true)
        // direction.
        boolean horizontalActive = settings.horizontalSettable && settings.horizontalEnabled;
        boolean verticalActive = settings.verticalSettable && settings.verticalEnabled;
        // These calls take the raw value, not the clamped one used for the position.
        boolean horizontalDecrease = horizontalActive && isSteppedValueChanged(settings.horizontalValue, settings.horizontalMin, settings.horizontalMax, settings.horizontalStep, false);
        boolean horizontalIncrease = horizontalActive && isSteppedValueChanged(settings.horizontalValue, settings.horizontalMin, settings.horizontalMax, settings.horizontalStep, true);
        boolean verticalDecrease = verticalActive && isSteppedValueChanged(settings.verticalValue, settings.verticalMin, settings.verticalMax, settings.verticalStep, false);
        boolean verticalIncrease = verticalActive && isSteppedValueChanged(settings.verticalValue, settings.verticalMin, settings.verticalMax, settings.verticalStep, true);

        layout.setArrowEnabled((AlphaImageView) layout.binding.upButton, verticalIncrease);
        layout.setArrowEnabled((AlphaImageView) layout.binding.downButton, verticalDecrease);
        layout.setArrowEnabled((AlphaImageView) layout.binding.leftButton, horizontalDecrease);
        layout.setArrowEnabled((AlphaImageView) layout.binding.rightButton, horizontalIncrease);

        // Visibility is recomputed here with no animation flag. onStateChanged passes the
        // adjusting state for both arguments instead.
        this.setWhiteBalanceLayoutVisible(this.isWhiteBalanceAdjusting(settings), false);
    }

    @Override
    public final void setMicEnabled(boolean enabled) {
        SettingCommand command = presenter.exposureController2.commandFactory.newCommand();
        // On and off are two separate control types (70 and 71), and neither carries a value.
        command.controlType = enabled ? 70 : 71;
        command.send();
    }

    @Override
    public final void onShotMode(GamutGammaValue value) {
        presenter.updateBaseLookDialog(value);
    }

    @Override
    public final void setLiveViewFlip(LiveViewState state, boolean flip) {
        MonitorFragment fragment = presenter;
        AssignableButtonWriter writer = fragment.assignableState.writerFactory.newWriter();
        // Action type 4 carries a pressed flag. onLiveViewFrame uses action type 3 without one.
        writer.actionType = 4;
        writer.buttonId = state;
        writer.pressed = flip;
        writer.write();
    }

    @Override
    public final void onUpdate() {
        final MonitorFragment fragment = presenter;

        // Builds and shows the HDMI/UVC record mode panel. If any required child view is absent,
        // it falls through to the error at the end.
        LayoutBinder binder = fragment.createLayoutBinder();
        ControlPanel panel = new ControlPanel((FrameLayout) binder.container, (PanelHost) binder.host, R.layout.monitor_layout, 1);

        View view = panel.contentView.findViewById(R.id.monitor_rec_time_code_layout);
        // missingId always holds the id currently being looked up, so the error names the first
        // view that was not found.
        int missingId = R.id.monitor_mic_layout;
        LinearLayout micLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.monitor_mic_layout);
        if (micLayout != null) {
            missingId = R.id.monitor_rec_button_layout;
            LinearLayout recButtonLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.monitor_rec_button_layout);
            if (recButtonLayout != null) {
                missingId = R.id.monitor_tc_layout;
                LinearLayout tcLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.monitor_tc_layout);
                if (tcLayout != null) {
                    LinearLayout container = (LinearLayout) view;
                    missingId = R.id.rb_monitor_mic_input;
                    RadioButton cameraButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_monitor_mic_input);
                    if (cameraButton != null) {
                        missingId = R.id.rb_monitor_mic_input_with_monitor;
                        RadioButton cameraAndDeviceButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_monitor_mic_input_with_monitor);
                        if (cameraAndDeviceButton != null) {
                            missingId = R.id.rb_monitor_mic_input_with_recording;
                            RadioButton deviceButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_monitor_mic_input_with_recording);
                            if (deviceButton != null) {
                                AgreementManager binding = new AgreementManager(5);
                                binding.root = micLayout;
                                binding.config = recButtonLayout;
                                binding.agreementId = tcLayout;
                                binding.session = cameraButton;
                                binding.executor = cameraAndDeviceButton;
                                binding.requestQueue = deviceButton;
                                // Each fence orders the preceding field writes before the object
                                // is published to the panel, so a reader of that panel field sees
                                // the filled object.
                                VarHandle.storeStoreFence();
                                panel.binding = binding;

                                ViewArrayProvider rowsProvider = new ViewArrayProvider(0);
                                rowsProvider.owner = panel;
                                VarHandle.storeStoreFence();
                                SynchronizedLazy rows = new SynchronizedLazy(rowsProvider);
                                panel.rows = rows;

                                ViewArrayProvider buttonsProvider = new ViewArrayProvider(1);
                                buttonsProvider.owner = panel;
                                VarHandle.storeStoreFence();
                                SynchronizedLazy radioButtons = new SynchronizedLazy(buttonsProvider);
                                panel.radioButtons = radioButtons;

                                // An unset preference falls back to the companion default. The
                                // stored value decides which single radio button starts checked.
                                HdmiUvcRecordMode defaultMode = HdmiUvcRecordMode.Companion.getDefault();
                                Serializable stored = PreferenceStore.instance.getSerializable(PreferenceKey.HDMI_UVC_RECORD_MODE, defaultMode);
                                HdmiUvcRecordMode recordMode = (HdmiUvcRecordMode) stored;

                                switch (recordMode) {
                                    case CAMERA:
                                        cameraButton.setChecked(true);
                                        break;
                                    case CAMERA_AND_THIS_DEVICE:
                                        cameraAndDeviceButton.setChecked(true);
                                        break;
                                    case THIS_DEVICE:
                                        deviceButton.setChecked(true);
                                        break;
                                    // An unknown mode returns before the panel is shown, and no
                                    // listeners or callback are attached.
                                    default:
                                        ErrorHandler.unexpectedBranch();
                                        return;
                                }

                                VarHandle.storeStoreFence();
                                AssistHost host = new AssistHost();
                                host.fragment = fragment;
                                VarHandle.storeStoreFence();
                                panel.listener = host;

                                // With thisDeviceOnly set, the stored mode is overridden and
                                // requestQueue's button is forced on.
                                if (fragment.cameraState.thisDeviceOnly) {
                                    // Only "this device" can be chosen; the other rows are dimmed
                                    for (RadioButton button : (List<RadioButton>) radioButtons.getValue()) {
                                        button.setChecked(false);
                                    }

                                    ((RadioButton) panel.binding.requestQueue).setChecked(true);

                                    // Only the agreementId row gets a click listener in this case.
                                    // The config and root rows get no listener and are only
                                    // dimmed.
                                    LinearLayout deviceRow = (LinearLayout) panel.binding.agreementId;
                                    ViewClickListener clickListener = new ViewClickListener(12);
                                    clickListener.target = panel;
                                    VarHandle.storeStoreFence();
                                    deviceRow.setOnClickListener(clickListener);

                                    float alpha = UiConstants.disabledAlpha;
                                    ((LinearLayout) panel.binding.config).setAlpha(alpha);
                                    ((LinearLayout) panel.binding.root).setAlpha(alpha);
                                } else {
                                    // Without the restriction, every row gets its own listener
                                    // bound to that row.
                                    for (LinearLayout row : (List<LinearLayout>) rows.getValue()) {
                                        RowClickListener rowListener = new RowClickListener(4);
                                        rowListener.panel = panel;
                                        rowListener.row = row;
                                        VarHandle.storeStoreFence();
                                        row.setOnClickListener(rowListener);
                                    }
                                }

                                MonitorCallback callback = new MonitorCallback(17);
                                callback.owner = fragment;
                                VarHandle.storeStoreFence();
                                panel.callback = callback;

                                panel.show();
                                fragment.animator = panel;

                                // The recording state comes from this device's recorder when it is
                                // active, and from the camera otherwise.
                                boolean recording;
                                if (fragment.isThisDeviceActive()) {
                                    recording = fragment.recordingState.isRecording();
                                } else {
                                    recording = fragment.cameraState.isRecording();
                                }

                                fragment.animator.setControlsEnabled(recording, fragment.cameraState.thisDeviceOnly);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null.
        ErrorHandler.fail("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onStateChanged(ShootingSettings state) {
        // Flips on every call, so its value only shows whether the number of state changes is odd
        // or even.
        this.flagV = !this.flagV;
        this.updateWhiteBalanceSelectButtons(state);
        boolean adjusting = this.isWhiteBalanceAdjusting(state);
        this.setWhiteBalanceLayoutVisible(adjusting, adjusting);
    }

    @Override
    public final void onLiveViewFrame(LiveViewState state) {
        MonitorFragment fragment = presenter;
        AssignableButtonWriter writer = fragment.assignableState.writerFactory.newWriter();
        writer.actionType = 3;
        writer.buttonId = state;
        writer.write();
    }

    /**
     * Pushes a gamut/gamma value to the screen and both monitor layouts. If the open gamut/gamma
     * menu is no longer available, it is closed.
     */
    public final void applyGamma(GamutGammaValue value, boolean forceUpdate, boolean fromUi) {
        HashMap map = this.stateMap;
        final MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        MonitorScreenLayout screen = this.screenLayout;

        // The profile stays INVALID when the status is null, when it has ordinal 3, 6 or 7, or
        // when the value has no colour profile.
        ColorProfile profile = ColorProfile.INVALID;
        SettingStatus status = value.status;
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal != 3 && ordinal != 6 && ordinal != 7) {
                if (value.colorProfile != null) {
                    profile = value.colorProfile;
                }
            }
        }

        screen.setColorProfile(profile, null, forceUpdate);
        primary.setGamma(value);
        secondary.setGamma(value);

        // The menus are touched only while the gamut/gamma button is the active control.
        if (this.activeControl == ControlButton.GAMUT_GAMMA) {
            if (value.available) {
                FocusType focusType = FocusType.GAMUT_GAMMA;
                primary.updateGamutGammaMenu(value, (Boolean) map.get(focusType), fromUi);
                secondary.updateGamutGammaMenu(value, (Boolean) map.get(focusType), fromUi);
            } else {
                // Closing resets both the active control and the control mode to NONE, so the two
                // stay consistent.
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;

                primary.setGamutGammaMenuVisibility(false);
                secondary.setGamutGammaMenuVisibility(false);
            }
        }
    }

    @Override
    public final void onSaveDone() {
        // Each layout refreshes its AF frame first, then re-applies its own stored afState.
        final MonitorLayout primary = this.primaryLayout;
        primary.refreshAfFrame();
        primary.applyAfState(primary.afState);

        final MonitorLayout secondary = this.secondaryLayout;
        secondary.refreshAfFrame();
        secondary.applyAfState(secondary.afState);
    }

    @Override
    public final void onFileInfo(RecordingFormats formats, SettingValue value) {
        // Both layouts get the same formats and value, which keeps them in step.
        this.primaryLayout.updateRecFormat(formats, value);
        this.secondaryLayout.updateRecFormat(formats, value);
    }
}
