/*
 * Turns a camera setting value into its display label, choosing the label helper by the id fixed
 * at construction and reading text through the assigned session's context.
 */
package unnamed;

import java.util.function.Function;

public final class ApplyFunction implements Function {
    public final int id;
    /**
     * Must be set before apply runs, since every branch reads its context.
     */
    public BaseViewModel session;

    public ApplyFunction(int i) {
        this.id = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return SLogGammaModeLabels.of((SLogGammaMode) obj).label(this.session.context);
            case 1:
                return ColorModeLabels.of((ColorMode) obj).label(this.session.context);
            case 2:
                return ShutterSettings.label((ZoomType) obj, this.session.context);
            case 3:
                return RecordingFormats.codecLabel((MovieFileFormat) obj, this.session.context);
            default:
                return RecordingFormats.formatLabel((MovieFormat) obj, this.session.context);
        }
    }
}
