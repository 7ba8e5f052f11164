/*
 * Value holder for automatic framing status: six setting fields and a supported flag. equals and
 * hashCode both start from the CameraStatusBase result and then cover the same seven fields, which
 * keeps the two consistent. matches is a looser test that checks only the type.
 */
package unnamed;

public final class FramingAutoStatus extends CameraStatusBase {
    public AutoFramingSetting autoFraming;

    public FramingScale scale;

    public TrackingStartMode trackingStartMode;

    public ZoomMode productionEffect;

    public FramingMode mode;

    public FramingSpeed speed;

    public boolean isSupported;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof FramingAutoStatus;
    }

    @Override
    public final boolean equals(Object o) {
        // Identical reference returns at once, before any field is read.
        if (o == this) {
            return true;
        }
        if (!(o instanceof FramingAutoStatus)) {
            return false;
        }
        FramingAutoStatus framingAutoStatus = (FramingAutoStatus) o;
        // Base-class state must match before any field of this class is compared.
        if (!super.equals(o)) {
            return false;
        }
        // The primitive flag is compared before the object fields because it is the cheapest
        // check.
        if (this.isSupported != framingAutoStatus.isSupported) {
            return false;
        }
        AutoFramingSetting autoFraming = this.autoFraming;
        AutoFramingSetting autoFraming2 = framingAutoStatus.autoFraming;
        // Each nullable field follows the same rule: two nulls are equal, null against non-null is
        // not, otherwise the field's own equals decides.
        if (autoFraming == null) {
            if (autoFraming2 != null) {
                return false;
            }
        } else if (!autoFraming.equals(autoFraming2)) {
            return false;
        }
        FramingScale scale = this.scale;
        FramingScale scale2 = framingAutoStatus.scale;
        if (scale == null) {
            if (scale2 != null) {
                return false;
            }
        } else if (!scale.equals(scale2)) {
            return false;
        }
        TrackingStartMode trackingStartMode = this.trackingStartMode;
        TrackingStartMode trackingStartMode2 = framingAutoStatus.trackingStartMode;
        if (trackingStartMode == null) {
            if (trackingStartMode2 != null) {
                return false;
            }
        } else if (!trackingStartMode.equals(trackingStartMode2)) {
            return false;
        }
        ZoomMode productionEffect = this.productionEffect;
        ZoomMode productionEffect2 = framingAutoStatus.productionEffect;
        if (productionEffect == null) {
            if (productionEffect2 != null) {
                return false;
            }
        } else if (!productionEffect.equals(productionEffect2)) {
            return false;
        }
        FramingMode mode = this.mode;
        FramingMode mode2 = framingAutoStatus.mode;
        if (mode == null) {
            if (mode2 != null) {
                return false;
            }
        } else if (!mode.equals(mode2)) {
            return false;
        }
        FramingSpeed speed = this.speed;
        FramingSpeed speed2 = framingAutoStatus.speed;
        if (speed == null) {
            if (speed2 != null) {
                return false;
            }
        } else if (!speed.equals(speed2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nextPlayState;
        // Each step multiplies the running value by 59 and adds the next field's contribution: 79
        // for true, 97 for false, 43 for null, otherwise the field's hashCode. E.g. base hash 0,
        // isSupported true and autoFraming null give (0+79)*59 = 4661, then (4661+43)*59 = 277536.
        // int overflow simply wraps.
        int itemCount = super.hashCode() * 59;
        if (this.isSupported) {
            nextPlayState = 79;
        } else {
            nextPlayState = 97;
        }
        // The running total alternates between the two locals; whichever was assigned last carries
        // it into the next step.
        nextPlayState = (itemCount + nextPlayState) * 59;
        Object autoFraming = this.autoFraming;
        if (autoFraming == null) {
            itemCount = 43;
        } else {
            itemCount = autoFraming.hashCode();
        }
        itemCount = (nextPlayState + itemCount) * 59;
        Object scale = this.scale;
        if (scale == null) {
            nextPlayState = 43;
        } else {
            nextPlayState = scale.hashCode();
        }
        itemCount = (itemCount + nextPlayState) * 59;
        Object trackingStartMode = this.trackingStartMode;
        if (trackingStartMode == null) {
            nextPlayState = 43;
        } else {
            nextPlayState = trackingStartMode.hashCode();
        }
        itemCount = (itemCount + nextPlayState) * 59;
        Object productionEffect = this.productionEffect;
        if (productionEffect == null) {
            nextPlayState = 43;
        } else {
            nextPlayState = productionEffect.hashCode();
        }
        itemCount = (itemCount + nextPlayState) * 59;
        Object mode = this.mode;
        if (mode == null) {
            nextPlayState = 43;
        } else {
            nextPlayState = mode.hashCode();
        }
        itemCount = (itemCount + nextPlayState) * 59;
        Object speed = this.speed;
        if (speed == null) {
            // The last field is added without a trailing multiply.
            itemCount += 43;
        } else {
            itemCount += speed.hashCode();
        }
        return itemCount;
    }

    @Override
    public final String toString() {
        StringBuilder ret = new StringBuilder();
        AutoFramingSetting autoFraming = this.autoFraming;
        FramingScale scale = this.scale;
        TrackingStartMode trackingStartMode = this.trackingStartMode;
        ZoomMode productionEffect = this.productionEffect;
        FramingMode mode = this.mode;
        FramingSpeed speed = this.speed;
        boolean isSupported = this.isSupported;
        // Fields are printed in declaration order, and null fields appear as the text null.
        ret.append("CameraStatus.CameraStatusFramingAuto(autoFraming=");
        ret.append(autoFraming);
        ret.append(", scale=");
        ret.append(scale);
        ret.append(", trackingStartMode=");
        ret.append(trackingStartMode);
        ret.append(", productionEffect=");
        ret.append(productionEffect);
        ret.append(", mode=");
        ret.append(mode);
        ret.append(", speed=");
        ret.append(speed);
        ret.append(", isSupported=");
        return StringBuilderUtil.appendAndBuild(ret, isSupported, ")");
    }
}
