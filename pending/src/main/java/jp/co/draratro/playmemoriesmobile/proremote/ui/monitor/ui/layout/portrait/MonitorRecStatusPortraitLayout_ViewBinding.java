/*
 * Binds the portrait recording-status layout's child views into the fields of the given
 * MonitorRecStatusPortraitLayout and routes the cancel button's clicks to its handler. The
 * constructor looks up each view in source by resource id and casts it to the declared type. It
 * also keeps the cancel button's view so unbind can later detach that button's listener. unbind
 * may run only once: it clears the stored target first, then nulls every bound field and removes
 * the listener, so a second call finds no target and throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;

public class MonitorRecStatusPortraitLayout_ViewBinding implements Unbinder {
    private MonitorRecStatusPortraitLayout target;

    /**
     * Holds the cancel button's raw view so unbind can still detach its listener after the
     * target's fields have been nulled.
     */
    private View trackingCancelButtonView;

    public MonitorRecStatusPortraitLayout_ViewBinding(final MonitorRecStatusPortraitLayout target, View source) {
        this.target = target;

        View view;
        target.mSlotA = Utils.findRequiredViewAsType(source, R.id.slot_a, "field 'mSlotA'", MonitorRecStatusParts.class);
        target.mSlotB = Utils.findRequiredViewAsType(source, R.id.slot_b, "field 'mSlotB'", MonitorRecStatusParts.class);
        target.mProxy = Utils.findRequiredViewAsType(source, R.id.proxy, "field 'mProxy'", MonitorRecStatusParts.class);
        target.mAeLock = Utils.findRequiredViewAsType(source, R.id.ae_lock, "field 'mAeLock'", ImageView.class);
        target.mLiveViewFps = Utils.findRequiredViewAsType(source, R.id.liveview_fps, "field 'mLiveViewFps'", StrokedTextView.class);
        target.mVideoFormat = Utils.findRequiredViewAsType(source, R.id.video_format, "field 'mVideoFormat'", StrokedTextView.class);
        target.mResolution = Utils.findRequiredViewAsType(source, R.id.resolution, "field 'mResolution'", StrokedTextView.class);
        target.mVideoFormatResolutionLayout = Utils.findRequiredViewAsType(source, R.id.video_format_resolution_layout, "field 'mVideoFormatResolutionLayout'", LinearLayout.class);

        // One lookup gives both the cast field and the click source. A missing id makes
        // Butterknife throw with this description, which names both the field and the method.
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'mTrackingCancelButton' and method 'onClickTrackingCancelButton'");
        target.mTrackingCancelButton = Utils.castView(view, R.id.cancelButton, "field 'mTrackingCancelButton'", LinearLayout.class);
        trackingCancelButtonView = view;
        // The debouncing listener filters rapid repeat clicks before they reach
        // onClickTrackingCancelButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClickTrackingCancelButton(clickedView);
                }
            });
        target.mTrackingCancelButtonText = Utils.findRequiredViewAsType(source, R.id.cancelButtonText, "field 'mTrackingCancelButtonText'", StrokedTextView.class);
        target.mClipName = Utils.findRequiredViewAsType(source, R.id.clip_name, "field 'mClipName'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorRecStatusPortraitLayout target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so a repeat call
        // reaches this throw instead of nulling the fields twice.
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

        // Removing the listener drops the anonymous class's reference to target, which would
        // otherwise keep the layout reachable through the button view.
        trackingCancelButtonView.setOnClickListener(null);
        trackingCancelButtonView = null;
    }
}
