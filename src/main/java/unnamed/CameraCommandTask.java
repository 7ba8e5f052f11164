/*
 * A TimerTask that, on each run, takes the latest command from a single shared slot and writes it
 * to the camera's property store. The key and value are copied, and the slot cleared when
 * appropriate, under the slot's monitor; the camera writes then happen outside the lock using the
 * copies. The key's ordinal picks which value subtype is expected, how it is converted and which
 * property or operation receives it. Producers fill pending; the timer that schedules this task
 * decides how often a kept command is resent.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.TimerTask;

public final class CameraCommandTask extends TimerTask
{
    /**
     * Holds at most one command, so a newer key and value set before the next run replace an
     * unsent one; always lock it before reading or writing its fields.
     */
    public final CommandSlot pending = new CommandSlot();
    public final LinkedList queue;
    public final long delayMillis;
    /**
     * May be null, in which case runs take the command from the slot but write nothing.
     */
    public final DescriptorHolder camera;

    public CameraCommandTask(long broadcastIntervalMs, DescriptorHolder camera)
    {
        queue = new LinkedList();
        delayMillis = broadcastIntervalMs;

        this.camera = camera;
    }

    @Override
    public final void run()
    {
        FocalLengthProperty key;
        CommandValue value;

        // Both fields are read under one lock so a producer cannot swap the key between the two
        // reads and pair it with the wrong value.
        synchronized (pending)
        {
            key = pending.key;
            value = pending.value;
            // The slot is kept and sent again on the next run unless the command is one-shot or its value is done
            if (key != null && (key.oneShot || value.isEmpty()))
            {
                pending.key = null;
                pending.value = null;
            }
        }

        if (key != null)
        {
            if (camera != null)
            {
                // All writes go through this reader's cameraSettings store.
                var reader = (CameraFocusStateReader) camera.target;
                var store = reader.cameraSettings;
                // Each case casts value to the subtype its key expects; ordinals above 32 fall to
                // default and do nothing.
                switch (key.ordinal())
                {
                    case 0:
                    {
                        double fNumber = ((CameraParamValue) value).value;
                        // Double.MAX_VALUE picks the first matching candidate from the value list
                        if (fNumber == Double.MAX_VALUE)
                        {
                            for (Long candidate : (LinkedList<Long>) store.getValueList(CameraPropertyCode.FNumber))
                            {
                                // If no candidate passes, the loop ends, break is taken and
                                // nothing is written for this run.
                                if (candidate != null && CameraPropertyStore.isUnavailableValueA(candidate))
                                {
                                    store.setProperty(CameraPropertyCode.FNumber, null, candidate);
                                    return;
                                }
                            }
                            break;
                        }
                        // The value is divided by 10 and truncated; for example 56.0 writes 5 and
                        // 280.0 writes 28.
                        store.setLongProperty(CameraPropertyCode.FNumber, (long) (fNumber / 10.0));
                        break;
                    }
                    case 1:
                    {
                        double tNumber = ((CameraParamValue) value).value;
                        // Double.MAX_VALUE picks the first matching candidate from the value list
                        if (tNumber == Double.MAX_VALUE)
                        {
                            for (Long candidate : (LinkedList<Long>) store.getValueList(CameraPropertyCode.TNumber))
                            {
                                if (candidate != null && CameraPropertyStore.isUnavailableValueB(candidate))
                                {
                                    store.setProperty(CameraPropertyCode.TNumber, null, candidate);
                                    return;
                                }
                            }
                            break;
                        }
                        // Same conversion as F-number; for example 35.0 writes 3.
                        store.setLongProperty(CameraPropertyCode.TNumber, (long) (tNumber / 10.0));
                        return;
                    }
                    case 2:
                    {
                        Kind mode = (Kind) ((ObjectValue) value).value;
                        long code = 0L;
                        // Ordinals 1 and 2 swap to codes 2 and 1, ordinals 3 through 7 keep their
                        // own number, ordinals 8 through 19 take the listed larger codes, and
                        // ordinal 0 or any other ordinal leaves code 0.
                        switch (mode.ordinal())
                        {
                            case 1:
                                code = 2L;
                                break;
                            case 2:
                                code = 1L;
                                break;
                            case 3:
                                code = 3L;
                                break;
                            case 4:
                                code = 4L;
                                break;
                            case 5:
                                code = 5L;
                                break;
                            case 6:
                                code = 6L;
                                break;
                            case 7:
                                code = 7L;
                                break;
                            case 8:
                                code = 32769L;
                                break;
                            case 9:
                                code = 32770L;
                                break;
                            case 10:
                                code = 32771L;
                                break;
                            case 11:
                                code = 32772L;
                                break;
                            case 12:
                                code = 32784L;
                                break;
                            case 13:
                                code = 32785L;
                                break;
                            case 14:
                                code = 32786L;
                                break;
                            case 15:
                                code = 32800L;
                                break;
                            case 16:
                                code = 32801L;
                                break;
                            case 17:
                                code = 32802L;
                                break;
                            case 18:
                                code = 32803L;
                                break;
                            case 19:
                                code = 32816L;
                                break;
                            default:
                                break;
                        }
                        CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setWhiteBalance({})", code);
                        store.setLongProperty(CameraPropertyCode.WhiteBalance, code);
                        return;
                    }
                    case 3:
                    {
                        // The value is truncated to a whole number before it becomes an int step;
                        // for example 3.7 sends 3.
                        double step = (long) ((CameraParamValue) value).value;
                        reader.cameraSettings
                                .setFocusOperation(CameraOperation.ColorTemperatureStep, (int) step);
                        return;
                    }
                    case 4:
                    {
                        // Truncated to a whole number and boxed because setProperty takes an
                        // object value.
                        Long colorTemperature = (long) ((CameraParamValue) value).value;
                        store.setProperty(CameraPropertyCode.ColorTemperature, null, colorTemperature);
                        return;
                    }
                    case 5:
                    {
                        double step = (long) ((CameraParamValue) value).value;
                        reader.cameraSettings
                                .setFocusOperation(CameraOperation.WhiteBalanceTintStep, (int) step);
                        return;
                    }
                    case 6:
                    {
                        Long tint = (long) ((CameraParamValue) value).value;
                        store.setProperty(CameraPropertyCode.WhiteBalanceTint, null, tint);
                        return;
                    }
                    case 7:
                    {
                        // GM comes from first and AB from second; they are two separate writes, GM
                        // first.
                        DualValue dualValue = (DualValue) value;
                        long first = dualValue.first;
                        long second = dualValue.second;
                        Long gmDirection = first;
                        store.setProperty(CameraPropertyCode.BiaxialFineTuningGMDirection, null, gmDirection);
                        Long abDirection = second;
                        store.setProperty(CameraPropertyCode.BiaxialFineTuningABDirection, null, abDirection);
                        return;
                    }
                    case 8:
                    {
                        // Writes only the GM axis and leaves AB as it is.
                        Long gmDirection = ((AutoSendLongValue) value).value;
                        store.setProperty(CameraPropertyCode.BiaxialFineTuningGMDirection, null, gmDirection);
                        return;
                    }
                    case 9:
                    {
                        Long abDirection = ((AutoSendLongValue) value).value;
                        store.setProperty(CameraPropertyCode.BiaxialFineTuningABDirection, null, abDirection);
                        return;
                    }
                    case 10:
                    {
                        // Cast to long then int, so fractions are truncated toward zero; for
                        // example -2.9 sends -2.
                        int focusOperation = (int) (long) ((CameraParamValue) value).value;
                        store.setFocusOperation(CameraOperation.FocusOperation, focusOperation);
                        return;
                    }
                    case 11:
                    {
                        int zoomOperation = (int) (long) ((CameraParamValue) value).value;
                        store.setFocusOperation(CameraOperation.ZoomOperation, zoomOperation);
                        return;
                    }
                    case 12:
                    {
                        // A Double is scaled by 100, rounded half-up, divided by 10, shifted left
                        // 16 bits and OR'd with 0xA; 0.5 gives 50, then 5, then 327680, then
                        // 327690. A Long only gets bit 16 set, so 60 gives 65596. Any other type
                        // writes 0.
                        Object shutterSpeed = ((ObjectValue) value).value;
                        long code = 0L;
                        if (shutterSpeed instanceof Double)
                        {
                            BigDecimal decimal = BigDecimal.valueOf(((Double) shutterSpeed).doubleValue());
                            BigDecimal ten = BigDecimal.TEN;
                            code = decimal.multiply(ten).multiply(ten).setScale(0, RoundingMode.HALF_UP)
                                    .longValue() / 10L << 16 | 0xaL;
                        }
                        else if (shutterSpeed instanceof Long)
                        {
                            code = (Long) shutterSpeed | 0x10000L;
                        }
                        store.setLongProperty(CameraPropertyCode.ShutterSpeed, code);
                        return;
                    }
                    case 13:
                    {
                        long speed = (long) ((CameraParamValue) value).value;
                        // Divides by 1000 and sets bit 32; for example 2000 gives 2 | 4294967296 =
                        // 4294967298.
                        long code = speed / 1000L | 0x100000000L;
                        store.setLongProperty(CameraPropertyCode.ShutterSpeedValue, code);
                        return;
                    }
                    case 14:
                    {
                        // Written as is after truncation, with no flag bits.
                        long angle = (long) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.ShutterAngle, angle);
                        return;
                    }
                    case 15:
                    {
                        long frames = (long) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.ShutterSlowFrames, frames);
                        return;
                    }
                    case 16:
                    {
                        long step = (long) ((CameraParamValue) value).value;
                        reader.cameraSettings
                                .setFocusOperation(CameraOperation.ShutterECSNumberStep, (int) step);
                        return;
                    }
                    case 17:
                    {
                        long number = (long) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.ShutterContinuousSpeedNumber, number);
                        return;
                    }
                    case 18:
                    {
                        long number = (long) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.ShutterContinuousAngleNumber, number);
                        return;
                    }
                    case 19:
                    {
                        Long compensation = (Long) ((ObjectValue) value).value;
                        CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setExposureBiasCompensation({})", compensation);
                        store.setProperty(CameraPropertyCode.ExposureBiasCompensation, null, compensation);
                        return;
                    }
                    case 20:
                    {
                        long filter = (long) ((CameraParamValue) value).value;
                        // Sets bit 32 on the filter value; for example 4 writes 4294967300.
                        store.setLongProperty(CameraPropertyCode.NDFilterValue, filter | 0x100000000L);
                        return;
                    }
                    case 21:
                    {
                        double density = ((CameraParamValue) value).value;
                        // Scaled by 1000, truncated, then divided by 10; for example 0.9 gives 900
                        // and writes 90.
                        long code = (long) (density * 1000.0) / 10L;
                        store.setLongProperty(CameraPropertyCode.NDFilterOpticalDensityValue, code);
                        return;
                    }
                    case 22:
                    {
                        long gain = (long) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.GaindBValue, gain);
                        return;
                    }
                    case 23:
                    {
                        CameraGainIso iso = (CameraGainIso) ((ObjectValue) value).value;
                        boolean auto = iso.isAuto;
                        // Auto keeps all 24 low bits set; otherwise only the low 24 bits of
                        // iso.value are kept. Example: auto with isExtended alone gives 16777215 |
                        // 268435456 = 285212671.
                        long isoValue = 16777215L;
                        if (!auto)
                        {
                            isoValue = 0xffffffL & iso.value;
                        }
                        if (iso.isExtended)
                        {
                            isoValue |= 0x10000000L;
                        }
                        // isMultiFrameNr sets bit 24 and isExtended sets bit 28. For example, 800 with
                        // only isMultiFrameNr gives 16778016.
                        long code = iso.isMultiFrameNr ? isoValue | 0x1000000L : isoValue;
                        store.setLongProperty(CameraPropertyCode.ISOSensitivity, code);
                        return;
                    }
                    case 24:
                    {
                        Long exposureIndex = (long) ((CameraParamValue) value).value;
                        store.setProperty(CameraPropertyCode.ExposureIndex, null, exposureIndex);
                        return;
                    }
                    case 25:
                    {
                        GainSensitivity sensitivity = (GainSensitivity) ((ObjectValue) value).value;
                        store.setSensitivityProperty(CameraPropertyCode.GainBaseSensitivity, sensitivity);
                        return;
                    }
                    case 26:
                    {
                        GainSensitivity sensitivity = (GainSensitivity) ((ObjectValue) value).value;
                        store.setSensitivityProperty(CameraPropertyCode.GainBaseISOSensitivity, sensitivity);
                        return;
                    }
                    case 27:
                    {
                        Long switchEi = (long) ((CameraParamValue) value).value;
                        store.setProperty(CameraPropertyCode.BaseISOSwitchEI, null, switchEi);
                        return;
                    }
                    case 28:
                    {
                        boolean enabled = ((BooleanValue) value).value;
                        // true writes OnOffValue.On's code and false writes Off's.
                        OnOffValue state = enabled ? OnOffValue.On : OnOffValue.Off;
                        store.setLongProperty(CameraPropertyCode.DualGain, state.code);
                        return;
                    }
                    case 29:
                    {
                        // Truncated to int, then widened back to long for the write.
                        int focalLength = (int) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.ImageStabilizationSteadyShotFocalLength, focalLength);
                        return;
                    }
                    case 30:
                    {
                        long frameRate = (long) ((CameraParamValue) value).value;
                        store.setLongProperty(CameraPropertyCode.SANDQFrameRate, frameRate);
                        return;
                    }
                    case 31:
                    {
                        FramingCommand framing = (FramingCommand) value;
                        CameraPropertyCode versionCode = CameraPropertyCode.EframingCommandVersion;
                        // Framing needs the command version property enabled; otherwise it logs an
                        // error and sends nothing.
                        if (!store.isEnabled(versionCode))
                        {
                            CameraFocusStateReader.log.error("<executeFraming> FAILED[isEnabledEframingCommandVersion]");
                            return;
                        }
                        Long version = store.getCurrentValue(versionCode);
                        // A missing current version is sent as 0.
                        int commandVersion = version != null ? version.intValue() : 0;
                        // The framing fields pass through unchanged, with the version read just
                        // above.
                        reader.cameraSettings.executeEframing(commandVersion, framing.x, framing.y, framing.command, true,
                                framing.width, framing.height, framing.zoom, framing.focus);
                        return;
                    }
                    case 32:
                    {
                        Long speed = (long) ((CameraParamValue) value).value;
                        store.setProperty(CameraPropertyCode.EframingSpeedPTZ, null, speed);
                        return;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
