/*
 * Binds a MonitorRecStatusLandscapeLayout to its child views with ButterKnife. The constructor
 * fills eleven target fields from source by id and sends clicks on the tracking cancel button to
 * onClickTrackingCancelButton. unbind clears those fields and detaches the listener, and may run
 * only once. Every lookup is required, so a missing id or a view of the wrong class throws
 * IllegalStateException during construction.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;

public class MonitorRecStatusLandscapeLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as cleared.
     */
    private MonitorRecStatusLandscapeLayout target;

    /**
     * The only view that gets a listener, kept so unbind can detach it.
     */
    private View viewTrackingCancelButton;

    public MonitorRecStatusLandscapeLayout_ViewBinding(final MonitorRecStatusLandscapeLayout target, View source) {
        this.target = target;

        View view;
        // Slot A, slot B and proxy share the MonitorRecStatusParts class and differ only by id.
        target.mSlotA = Utils.findRequiredViewAsType(source, R.id.monitor_rec_status_landscape_slot_a, "field 'mSlotA'", MonitorRecStatusParts.class);
        target.mSlotB = Utils.findRequiredViewAsType(source, R.id.monitor_rec_status_landscape_slot_b, "field 'mSlotB'", MonitorRecStatusParts.class);
        target.mProxy = Utils.findRequiredViewAsType(source, R.id.monitor_rec_status_landscape_proxy, "field 'mProxy'", MonitorRecStatusParts.class);
        target.mAeLock = Utils.findRequiredViewAsType(source, R.id.ae_lock, "field 'mAeLock'", ImageView.class);
        target.mLiveViewFps = Utils.findRequiredViewAsType(source, R.id.live_view_fps, "field 'mLiveViewFps'", StrokedTextView.class);
        target.mVideoFormat = Utils.findRequiredViewAsType(source, R.id.video_format, "field 'mVideoFormat'", StrokedTextView.class);
        target.mResolution = Utils.findRequiredViewAsType(source, R.id.resolution, "field 'mResolution'", StrokedTextView.class);
        target.mVideoFormatResolutionLayout = Utils.findRequiredViewAsType(source, R.id.monitor_rec_status_landscape_video_format_resolution_layout, "field 'mVideoFormatResolutionLayout'", LinearLayout.class);
        // The button is fetched once and that same view is used both for the field and for the
        // listener.
        view = Utils.findRequiredView(source, R.id.monitor_rec_status_landscape_tracking_cancel_button, "field 'mTrackingCancelButton' and method 'onClickTrackingCancelButton'");
        target.mTrackingCancelButton = Utils.castView(view, R.id.monitor_rec_status_landscape_tracking_cancel_button, "field 'mTrackingCancelButton'", LinearLayout.class);
        viewTrackingCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed unchanged, with no cast to LinearLayout.
                target.onClickTrackingCancelButton(v);
            }
        });
        target.mTrackingCancelButtonText = Utils.findRequiredViewAsType(source, R.id.monitor_rec_status_landscape_tracking_cancel_button_text, "field 'mTrackingCancelButtonText'", StrokedTextView.class);
        target.mClipName = Utils.findRequiredViewAsType(source, R.id.clip_name, "field 'mClipName'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorRecStatusLandscapeLayout target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlotA = null;
        target.mSlotB = null;
        target.mProxy = null;
        target.mAeLock = null;
        target.mLiveViewFps = null;
        target.mVideoFormat = null;
        target.mResolution = null;
        target.mVideoFormatResolutionLayout = null;
        target.mTrackingCancelButton = null;
        target.mTrackingCancelButtonText = null;
        target.mClipName = null;

        // Removing the listener releases the anonymous class, which captures target.
        viewTrackingCancelButton.setOnClickListener(null);
        viewTrackingCancelButton = null;
    }
}
