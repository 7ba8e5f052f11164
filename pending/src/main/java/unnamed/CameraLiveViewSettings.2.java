/*
 * Tailors the status reading of CameraFocusStateReader for one camera type by overriding its
 * hooks, switching some capabilities off outright and reading others straight from the
 * CameraPropertyStore passed in. Each hook returns a constant, calls the base method and then
 * overwrites one field, or fills a status object from the store's current value, available values
 * and settable and enabled flags. The battery, zoom, live view and S&Q hooks decode raw property
 * values such as bit fields, unit selectors and codec lookups, and fall back to defaults when a
 * value is absent.
 */
package unnamed;

import android.util.Pair;
import com.draratro.promobile.external.ssh.SshClient;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

// The rest of CameraLiveViewSettings: its overrides of status and setting hooks that the base
// (CameraFocusStateReader) does not declare and that no file calls (the base's status building
// that called them is held by no file). They go back into CameraLiveViewSettings once
// the base declares them. readShutterSettings and applyFocusSettings are in the class (its readStatus calls them),
// and so are getGainUnit and getIsoSensitivity (the base's readStatus calls them).
public final class CameraLiveViewSettings extends CameraFocusStateReader {
    @Override
    public final boolean isDeviceLogAvailable() {
        // Device log support is reported as off, whatever the store holds.
        return false;
    }

    @Override
    public final boolean hasGainBaseIsoSensitivity(CameraPropertyStore ptpWrapper) {
        // ISO sensitivity is never treated as gain based for this camera type.
        return false;
    }

    @Override
    public final void readCameraSettings(OtherSettings otherSettings, CameraPropertyStore ptpWrapper) {
        // The base fills the settings first, so clearing shooting-mode availability afterwards
        // cannot be overwritten by it.
        super.readCameraSettings(otherSettings, ptpWrapper);
        otherSettings.shootingMode.isAvailable = false;
    }

    @Override
    public final int getSecondaryLevel(CameraPropertyStore ptpWrapper) {
        // Fixed secondary level, independent of the store.
        return 0x01;
    }

    @Override
    public final void readImageQuality(OtherSettings otherSettings, CameraPropertyStore ptpWrapper) {
        // Checks this.cameraSettings rather than the ptpWrapper argument; with monitoring delivery
        // the base handles image quality, otherwise the status is built below from the
        // LiveviewImageQuality property.
        if (isMonitoringDeliverySupported(this.cameraSettings)) {
            super.readImageQuality(otherSettings, ptpWrapper);
        } else {
            CameraStatusLiveviewImageQuality status = otherSettings.liveImageQuality;
            status.isAvailable = isSettingAvailable(CameraSettingKey.LIVEVIEW_IMAGE_QUALITY.getKey(), ptpWrapper);
            Long quality = ptpWrapper.getCurrentValue(CameraPropertyCode.LiveviewImageQuality);
            LiveviewImageQualityType qualityType = LiveviewImageQualityType.High;
            if (quality != null) {
                // An absent current value leaves High; otherwise decoded ordinal 1 or 3 gives Low
                // and any other ordinal gives High.
                int qualityOrdinal = StringUtils2.ordinal(EnableStatusCodec.decode(quality.intValue()));
                if (qualityOrdinal == 1 || qualityOrdinal == 3) {
                    qualityType = LiveviewImageQualityType.Low;
                }
            }
            status.value = qualityType;
            var list = new LinkedList<Pair<LiveviewImageQualityType, Boolean>>();

            // 無効な品質を除いて選択肢に変換する.
            var tmp = new LinkedList<LiveviewImageQualityType>();
            // Raw codes are decoded one at a time: decoded value 4 is skipped, ordinal 1 maps to
            // Low and every other ordinal to High, with no deduplication, so two codes that map to
            // High give two High entries.
            for (Long code : (LinkedList<Long>) ptpWrapper.getAvailableValues(CameraPropertyCode.LiveviewImageQuality)) {
                int type = EnableStatusCodec.decode(code.intValue());
                if (type == 4) {
                    continue;
                }
                tmp.add(StringUtils2.ordinal(type) != 1 ? LiveviewImageQualityType.High : LiveviewImageQualityType.Low);
            }
            // Each remaining choice is offered as selectable, flagged true.
            for (var type : tmp) {
                list.add(Pair.create(type, true));
            }

            status.valueList = list;
            // enabled2 follows whether the property can be set and enabled whether it is enabled;
            // the two flags are kept apart.
            status.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.LiveviewImageQuality);
            status.enabled = ptpWrapper.isEnabled(CameraPropertyCode.LiveviewImageQuality);
        }
    }


    @Override
    public final void applyFrameRateAndExposure(AdvancedIrisStatus advancedIris, CameraPropertyStore ptpWrapper) {
        super.applyFrameRateAndExposure(advancedIris, ptpWrapper);
        // Base values come first, then the pro-camera flag is forced off.
        advancedIris.isProCamera = false;
    }

    @Override
    public final void applyExposureProgramSettings(CameraStatusFps status, CameraPropertyStore ptpWrapper) {
        var sAndQMode = status.sAndQMode;

        sAndQMode.value = getSandqMode(ptpWrapper);
        var modeList = new ArrayList<OnOffState>();
        // The mode list offers On when the store reports any supported exposure mode and Off when
        // it lists any; if both are empty the list is empty.
        if (!ptpWrapper.getSupportedExposureModes().isEmpty()) {
            modeList.add(OnOffState.On);
        }
        if (!ptpWrapper.getListedExposureModes().isEmpty()) {
            modeList.add(OnOffState.Off);
        }
        sAndQMode.valueList = modeList;

        var excureProgramMode = ShootingMode.Undefined;
        Long exposureProgramMode = ptpWrapper.getCurrentValue(CameraPropertyCode.ExposureProgramMode);
        if (exposureProgramMode != null) {
            excureProgramMode = CameraPropertyStore.parseExposureProgram(exposureProgramMode);
        }
        // S&Q switching is offered only if the current exposure program has switch targets and at
        // least one of them is among the settable exposure modes; for example, targets [A, B] with
        // settable [B] keep it enabled.
        var targetList = getSAndQModeTargets(excureProgramMode);
        var isSAndQModeEnabled = !targetList.isEmpty();
        if (isSAndQModeEnabled) {
            // 露出モードリストに切り替え先があるか
            var list = ptpWrapper.getSettableExposureModes();
            var canSetSAndQTarget = false;
            for (var mode : targetList) {
                if (list.contains(mode)) {
                    canSetSAndQTarget = true;
                    break;
                }
            }
            if (!canSetSAndQTarget) {
                // S&Qのスイッチ先が無い場合
                isSAndQModeEnabled = false;
            }
        }
        // Requires both a settable ExposureProgramMode and a reachable switch target.
        sAndQMode.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.ExposureProgramMode) && isSAndQModeEnabled;
        sAndQMode.enabled = ptpWrapper.isEnabled(CameraPropertyCode.ExposureProgramMode);

        var sAndQFrameRate = status.sAndQFrameRate;
        Long frameRateValue = ptpWrapper.getCurrentValue(CameraPropertyCode.SANDQFrameRate);
        // A missing frame rate reads as 0.
        sAndQFrameRate.value = frameRateValue != null ? frameRateValue.longValue() : 0L;
        sAndQFrameRate.valueList = ptpWrapper.getSlowAndQuickFrameRates();
        sAndQFrameRate.enabled2 = ptpWrapper.isSettable(CameraPropertyCode.SANDQFrameRate);
        sAndQFrameRate.enabled = ptpWrapper.isEnabled(CameraPropertyCode.SANDQFrameRate);

        status.isAvailableSAndQMode = isSettingAvailable(CameraSettingKey.EXPOSURE_PROGRAM_MODE.getKey(), ptpWrapper);
        // Always true for this camera type, unlike the two availability flags taken from
        // isSettingAvailable.
        status.isControlExposureProgramMode = true;
        status.isAvailableSAndQFrameRate = isSettingAvailable(CameraSettingKey.S_AND_Q_FRAME_RATE.getKey(), ptpWrapper);
    }

    @Override
    public final double getZoomScale(CameraPropertyStore ptpWrapper) {
        // ZoomBarInformation packs three fields: bits 24 to 31 a divisor, bits 16 to 23 an integer
        // part and bits 0 to 15 a fraction part, and the result is (integer * 100 + fraction) /
        // divisor.
        Long zoomBarInformation = ptpWrapper.getCurrentValue(CameraPropertyCode.ZoomBarInformation);
        if (zoomBarInformation != null) {
            long zoomInformation = zoomBarInformation.intValue();
            // The masks drop the sign extension from widening the int, so each field is
            // non-negative; for example 0x01020032 gives divisor 1, integer 2 and fraction 50, for
            // a result of 250.0.
            int zoomScale = (int) ((zoomInformation & 0xff000000L) >> 24);
            int integerPart = (int) ((zoomInformation & 0xff0000L) >> 16);
            int fractionPart = (int) (zoomInformation & 0xffffL);
            // A zero divisor, like an absent property, yields 0.0 instead of dividing.
            if (zoomScale > 0) {
                double unit = 1.0 / zoomScale;
                return unit * integerPart * 100.0 + fractionPart * unit;
            }
        }
        return 0.0;
    }

    @Override
    public final boolean isLiveViewEnabled(CameraPropertyStore ptpWrapper) {
        // With monitoring delivery, live view counts as enabled outright; otherwise LiveViewStatus
        // must be present and equal LiveViewSupportAndEnable.
        if (!isMonitoringDeliverySupported(ptpWrapper)) {
            // ライブビューステータスを参照
            Long liveViewStatus = ptpWrapper.getCurrentValue(CameraPropertyCode.LiveViewStatus);
            if (liveViewStatus == null
                    || LiveViewStatusType.fromValue(liveViewStatus.intValue()) != LiveViewStatusType.LiveViewSupportAndEnable) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String resolveUrl(String sroucePath, CameraPropertyStore ptpWrapper) {
        // Delegates to the base's slot URL resolution, passing null as the second argument.
        return CameraFocusStateReader.resolveSlotUrl(sroucePath, null, ptpWrapper);
    }

    @Override
    public final BatteryInfo getBatteryInfo(CameraPropertyStore ptpWrapper) {
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.externalPower = false;
        // A second battery is assumed only when its level indicator property is enabled, and that
        // choice sizes the remaining and level arrays at one or two slots.
        boolean hasSecondBattery = ptpWrapper.isEnabled(CameraPropertyCode.SecondBatteryLevelIndicator);
        batteryInfo.hasSecondBattery = hasSecondBattery;
        int batteryCount = hasSecondBattery ? 2 : 1;
        // 残量の単位: 0=分, 1=残量値, 2=電圧
        int unit = StringUtils2.ordinal(ptpWrapper.getBatteryRemainDisplayUnit());
        if (unit == 0) {
            Long minutes = ptpWrapper.getCurrentValue(CameraPropertyCode.BatteryRemainingInMinutes);
            // Each reading falls back to -1 when its property is absent; a unit value other than
            // 0, 1 or 2 leaves all three remaining fields unset.
            batteryInfo.remainingMinutes = minutes != null ? minutes.longValue() : -1L;
        } else if (unit == 1) {
            double[] remaining = new double[batteryCount];
            Long firstRemaining = ptpWrapper.getCurrentValue(CameraPropertyCode.BatteryRemaining);
            remaining[0] = firstRemaining != null ? firstRemaining.doubleValue() : -1.0;
            if (hasSecondBattery) {
                Long secondRemaining = ptpWrapper.getCurrentValue(CameraPropertyCode.SecondBatteryRemaining);
                remaining[1] = secondRemaining != null ? secondRemaining.doubleValue() : -1.0;
            }
            batteryInfo.remaining = remaining;
            Long total = ptpWrapper.getCurrentValue(CameraPropertyCode.TotalBatteryRemaining);
            double totalRemaining = total != null ? total.doubleValue() : -1.0;
            // With one battery and no total reading, the total falls back to the first battery's
            // value; with two batteries a missing total stays -1.0.
            batteryInfo.totalRemaining = totalRemaining == -1.0 && !hasSecondBattery ? remaining[0] : totalRemaining;
        } else if (unit == 2) {
            Long voltage = ptpWrapper.getCurrentValue(CameraPropertyCode.BatteryRemainingInVoltage);
            // Scaled down by 1000, so a reading of 7400 becomes 7.4.
            batteryInfo.remainingVoltage = voltage != null ? voltage.doubleValue() / 1000.0 : -1.0;
        }
        BatteryLevel[] levels = new BatteryLevel[batteryCount];
        levels[0] = ptpWrapper.getBatteryLevel(CameraPropertyCode.BatteryLevelIndicator);
        if (hasSecondBattery) {
            levels[1] = ptpWrapper.getBatteryLevel(CameraPropertyCode.SecondBatteryLevelIndicator);
        }
        batteryInfo.levelIndicators = levels;
        BatteryLevel totalLevel = ptpWrapper.getBatteryLevel(CameraPropertyCode.TotalBatteryLevelIndicator);
        // Same fallback as the remaining total: with one battery, an Undefined total level takes
        // the first battery's level.
        batteryInfo.totalLevelIndicator = totalLevel == BatteryLevel.Undefined && !hasSecondBattery ? levels[0] : totalLevel;
        return batteryInfo;
    }

    @Override
    public final MediaItem getMediaItem(int index, CameraPropertyStore ptpWrapper) {
        // No media item for any index on this camera type.
        return null;
    }

    @Override
    public final int getConnectionType() {
        // Fixed connection type value for this camera type.
        return 2;
    }

    /**
     * Camera の SandQの状態を問い合わせる.
     *
     * @param ptpWrapper wrapper
     * @return OnOffState
     */
    @Override
    public final OnOffState getSandqMode(CameraPropertyStore ptpWrapper) {
        // EXPOSURE_PROGRAM_MODEのプロパティ値から各動画撮影モードへ変換
        OnOffState state = OnOffState.None;
        // An absent value, or a codec in neither set, leaves None; onModes is checked before
        // offModes, so a codec in both counts as On.
        Long exposureProgramMode = ptpWrapper.getCurrentValue(CameraPropertyCode.ExposureProgramMode);
        if (exposureProgramMode != null) {
            ExposureProgramCodec codec = ExposureProgramCodec.fromCode(exposureProgramMode.intValue());
            if (ExposureProgramCodec.onModes.contains(codec)) {
                state = OnOffState.On;
            } else if (ExposureProgramCodec.offModes.contains(codec)) {
                state = OnOffState.Off;
            }
        }
        return state;
    }
}
