/*
 * Maps one value to another according to the kind given at construction, so one Function type can
 * serve many conversions. apply switches on type and either calls a converter on the cast input,
 * picks an enum constant from the input's ordinal, or builds display text. Kinds 1 to 21 and 24
 * each have their own branch. Any other kind formats the input as a Long. The input must have the
 * class that the kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

// The rest of ValueMapper: the conversions that no file creates a ValueMapper for (kinds 1 to 21
// and 24: focus, colour profile, status, mode, framing, tracking, shooting, flash, zoom, white
// balance, sharpness, exposure, image quality, gain, format, size and stream setting values).
public final class ValueMapper implements Function<Object, Object> {
    /** Selects which conversion {@link #apply(Object)} performs. */
    public final int type;

    /**
     * The kind is fixed for the life of the mapper, so one instance always performs the same
     * conversion.
     */
    public ValueMapper(final int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        return switch (type) {
            case 1 -> ((FocusValue)object).normalized;
            case 2 -> ColorProfile.convert((ColorProfileInput) object);
            case 3 -> StatusValueMapper.convert((StatusValue) object);
            case 4 -> ModeKindMapper.convert((ModeKind) object);
            case 5 -> DescriptorVisitor.convert((ValueKind2) object);
            // Ordinals 1 to 3 map in order to SMALL, MEDIUM and LARGE. Ordinal 0 and any higher
            // ordinal fall to INVALID, so a FramingScale at ordinal 2 yields MEDIUM.
            case 6 -> {
                yield switch (((FramingScale)object).ordinal()) {
                    case 1 -> AutoFocusItem.SMALL;
                    case 2 -> AutoFocusItem.MEDIUM;
                    case 3 -> AutoFocusItem.LARGE;
                    default -> AutoFocusItem.INVALID;
                };
            }
            case 7 -> {
                yield switch (((ProductionEffect)object).ordinal()) {
                    case 1 -> FocusOption.OFF;
                    case 2 -> FocusOption.INTERVAL_ZOOM_IN_OUT_15_SEC;
                    case 3 -> FocusOption.INTERVAL_ZOOM_IN_OUT_30_SEC;
                    default -> FocusOption.INVALID;
                };
            }
            case 8 -> {
                yield switch (((TrackingStartMode)object).ordinal()) {
                    case 1 -> TrackingMode.AUTO;
                    case 2 -> TrackingMode.MANUAL;
                    default -> TrackingMode.INVALID;
                };
            }
            case 9 -> ShootingStateUpdater.toSequenceMode((FramingMode) object);
            // Kind 10 returns the input unchanged, only checking by cast that it is a
            // ShootingMode.
            case 10 -> (ShootingMode) object;
            case 11 -> AutoMode.convert((PriorityMode) object);
            case 12 -> FlashState.convert((FlashValue) object);
            case 13 -> ExposureControlTypeItem.convert((ExposureControlMode) object);
            case 14 -> WhiteBalanceModeItem.convert((WhiteBalanceValue) object);
            case 15 -> SharpnessMode.convert((SharpnessValue) object);
            case 16 -> ShootingStateUpdater.toShootingMode((ExposureMode) object);
            // Only the pair's first element is converted; the second is ignored.
            case 17 -> SwitchValue.convert((LiveviewImageQualityType)((Pair)object).first);
            case 18 -> ((GainSensitivity)object).toString();
            case 19 -> RecordingFormats.joinWithSlash((List) object);
            // Builds the label from the size, for example 1920 by 1080 gives "1920 x 1080".
            case 20 -> ((Size)object).getWidth() + " x " + ((Size)object).getHeight();
            case 21 -> "" + (Long)object + "EI";
            case 24 -> ((StreamSetting)object).displayName;
            // Kinds 22, 23 and every unlisted kind end here, so 42L gives "42".
            default -> String.valueOf((Long)object);
        };
    }
}
