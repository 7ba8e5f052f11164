/*
 * Shows the recording-status overlay for the portrait monitor screen. After inflation,
 * onFinishInflate looks up every child view through the portrait binder, wires a click listener to
 * the tracking-cancel area and hides the three media status parts. The public setters then update
 * single views from outside: the AE lock icon, clip name, live-view frame rate, video format and
 * the tracking controls. updatePartsState chooses whether a given status part is shown, and with
 * which text and colour, from the status of a MediaSize.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;

import unnamed.MonitorViewBinder;
import unnamed.ViewListener;
import unnamed.MonitorControlPartsBinding;
import unnamed.MediaSize;
import unnamed.StringUtils2;
import unnamed.ContextColors;
import unnamed.ViewClickListener;
import unnamed.Logger2;
import unnamed.MonitorConstants;
import unnamed.MonitorEventHandler;
import unnamed.LoggerFactory;

public class MonitorRecStatusPortraitLayout extends ConstraintLayout {

    public final static Logger2 LOG = LoggerFactory.getLogger(MonitorRecStatusPortraitLayout.class.getName());

    public ViewListener animator = new MonitorEventHandler(12);

    public MonitorRecStatusParts statusPartsFirst;
    public MonitorRecStatusParts statusPartsSecond;
    public MonitorRecStatusParts statusPartsThird;
    public StrokedTextView recordingTimeText;
    public StrokedTextView clipNameText;
    public ImageView aeLockIcon;
    public StrokedTextView liveViewFpsText;
    public StrokedTextView videoFormatText;
    public StrokedTextView trackingCancelText;
    public LinearLayout trackingIdleLayout;
    public LinearLayout trackingCancelLayout;

    public MonitorRecStatusPortraitLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorRecStatusPortraitLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorRecStatusPortraitLayout(final Context context) {
        super(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Every field below stays null until this lookup runs, so no setter may be called before
        // inflation has finished.
        final MonitorViewBinder binder = MonitorViewBinder.bindPortrait(this);
        statusPartsFirst = (MonitorRecStatusParts) ((MonitorControlPartsBinding) binder.primaryMarker).primary;
        statusPartsSecond = (MonitorRecStatusParts) ((MonitorControlPartsBinding) binder.secondaryMarker).primary;
        statusPartsThird = (MonitorRecStatusParts) ((MonitorControlPartsBinding) binder.secondaryBinding).primary;
        aeLockIcon = (ImageView) binder.secondaryImage;
        liveViewFpsText = (StrokedTextView) binder.primaryView;
        videoFormatText = (StrokedTextView) binder.textView;
        recordingTimeText = (StrokedTextView) binder.frameView;
        trackingIdleLayout = (LinearLayout) binder.rootView;
        trackingCancelLayout = (LinearLayout) binder.layoutView;
        trackingCancelText = (StrokedTextView) binder.containerView;
        clipNameText = (StrokedTextView) binder.primaryLabel;

        // The listener keeps this layout as its target, so the code that handles a tap on the
        // cancel area can reach the layout that raised it.
        final ViewClickListener clickListener = new ViewClickListener(22);
        clickListener.target = this;
        trackingCancelLayout.setOnClickListener(clickListener);

        // Status parts start hidden and only appear once updatePartsState receives a status that
        // maps to a shown case.
        statusPartsFirst.setVisibility(View.INVISIBLE);
        statusPartsSecond.setVisibility(View.INVISIBLE);
        statusPartsThird.setVisibility(View.INVISIBLE);
        // Each space in the label becomes a line break, so every word sits on its own line; "A B"
        // becomes "A\nB".
        trackingCancelText.setText(getResources().getString(R.string.tracking_cancel_text).replaceAll(" ", "\n"));
    }

    public void setAeLockVisibility(final boolean visibility) {
        // GONE removes the icon from layout so neighbouring views can take its space, while the
        // frame-rate text below uses INVISIBLE and keeps its slot.
        aeLockIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setClipName(final String clipName) {
        clipNameText.setText(clipName);
    }

    public void setLiveViewFps(final double fps) {
        // Locale.US fixes the decimal separator as a dot whatever the device locale; the format
        // string takes the frame rate first and then the unit string.
        liveViewFpsText.setText(String.format(Locale.US, getResources().getString(R.string.live_view_fps_text_0274), fps, getResources().getString(R.string.live_view_fps_text)));
    }

    public void setLiveViewFpsVisibility(final boolean visibility) {
        liveViewFpsText.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTrackingCancelEnable(final boolean isEnabled) {
        trackingCancelLayout.setEnabled(isEnabled);
        // A disabled layout ignores taps, and dimming the text to the 40 alpha level shows that
        // state.
        trackingCancelText.setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
    }

    public void setTrackingCancelVisibility(final boolean isVisible) {
        // The idle and cancel layouts always take opposite visibility, so exactly one of them
        // shows, and both keep their space because INVISIBLE is used.
        trackingIdleLayout.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        trackingCancelLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setVideoFormat(final String videoFormat) {
        videoFormatText.setText(videoFormat);
    }

    public final void updatePartsState(MonitorRecStatusParts statusParts, MediaSize mediaSize) {
        // Ordinals 0 to 3 share the status_parts colour, 4 uses the parent colour, and any other
        // value only hides the part, which leaves its old text in place.
        switch (StringUtils2.toOrdinal(mediaSize.status)) {
            case 0:
            case 1:
            case 2:
            case 3:
                statusParts.setVisibility(View.VISIBLE);
                statusParts.setText(mediaSize.text);
                statusParts.setTextColor(ContextColors.getColor(getContext(), R.color.status_parts));
                return;
            case 4:
                statusParts.setVisibility(View.VISIBLE);
                statusParts.setText(mediaSize.text);
                statusParts.setTextColor(ContextColors.getColor(getContext(), R.color.parent));
                return;
            default:
                statusParts.setVisibility(View.INVISIBLE);
        }
    }
}
