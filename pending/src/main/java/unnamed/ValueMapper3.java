/*
 * Turns a FrameRateMode into its display name through RecordingFormats, passing the owner's
 * frame-rate enabled flag and the config's context; both fields must be set before apply is
 * called.
 */
package unnamed;

import java.util.function.Function;

public final class ValueMapper3 implements Function {
    public FormatStatus config;
    public BaseViewModel owner;
    
    @Override
    public final Object apply(final Object o) {
        return RecordingFormats.getFrameRateName((FrameRateMode)o, this.owner.frameRate.enabled, this.config.context);
    }
}
