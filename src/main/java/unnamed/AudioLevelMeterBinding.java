/*
 * Binds an audio level meter layout. bind looks up required child views under rootView in a fixed
 * order: it keeps three frames and two linear layouts, and only checks that the StrokedTextView
 * ones are present. When any lookup returns null, ErrorHandler.fail gets a message naming that
 * view's resource. rootView must be an AudioLevelMeterPortraitLayout, or the first cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public final class AudioLevelMeterBinding {
    @NonNull
    public final FrameLayout leftMeterFrame;

    @NonNull
    public final LinearLayout leftMeterLayout;

    @NonNull
    public final FrameLayout peakFrame;

    @NonNull
    public final FrameLayout rightMeterFrame;

    @NonNull
    public final LinearLayout rightMeterLayout;

    public static AudioLevelMeterBinding bind(@NonNull View rootView) {
        AudioLevelMeterPortraitLayout audioLevelMeterPortraitLayout = (AudioLevelMeterPortraitLayout) rootView;
        // i is set to each ID just before that ID is looked up, so on failure it names the first
        // missing view. For example, if the view under 2131296450 is absent, the message uses
        // getResourceName(2131296450), and no later view is looked up.
        int i = 2131296449;
        // These text views are only tested for presence. A view with this ID but of another type
        // throws ClassCastException instead of reaching the failure message.
        if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296449)) != null) {
            i = 2131296450;
            if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296450)) != null) {
                i = 2131296451;
                if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296451)) != null) {
                    i = 2131296452;
                    if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296452)) != null) {
                        i = 2131296453;
                        if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296453)) != null) {
                            i = 2131296454;
                            if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296454)) != null) {
                                i = 2131296455;
                                // First view kept. It becomes leftMeterFrame through the
                                // constructor.
                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296455);
                                if (frameLayout2 != null) {
                                    i = 2131296535;
                                    // Becomes leftMeterLayout. The next two kept views, under
                                    // 2131296536 and 2131296538, become rightMeterFrame and
                                    // rightMeterLayout.
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296535);
                                    if (linearLayout != null) {
                                        i = 2131296536;
                                        FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296536);
                                        if (frameLayout3 != null) {
                                            i = 2131296537;
                                            if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296537)) != null) {
                                                i = 2131296538;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296538);
                                                if (linearLayout2 != null) {
                                                    i = 2131296539;
                                                    FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findViewByIdRecursive(rootView, 2131296539);
                                                    if (frameLayout4 != null) {
                                                        i = 2131296540;
                                                        if (((StrokedTextView) ViewFinder.findViewByIdRecursive(rootView, 2131296540)) != null) {
                                                            // Arguments follow the constructor's order,
                                                            // not the field order. The view found last, under
                                                            // 2131296539, becomes peakFrame.
                                                            return new AudioLevelMeterBinding(frameLayout2, linearLayout, frameLayout3, linearLayout2, frameLayout4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The null return is reached only if ErrorHandler.fail
        // returns normally.
        ErrorHandler.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Stores each view as given. bind is what guarantees that none of them is null.
     */
    public AudioLevelMeterBinding(FrameLayout leftMeterFrame, LinearLayout leftMeterLayout, FrameLayout rightMeterFrame, LinearLayout rightMeterLayout, FrameLayout peakFrame) {
        this.leftMeterFrame = leftMeterFrame;
        this.leftMeterLayout = leftMeterLayout;
        this.rightMeterFrame = rightMeterFrame;
        this.rightMeterLayout = rightMeterLayout;
        this.peakFrame = peakFrame;
    }
}
