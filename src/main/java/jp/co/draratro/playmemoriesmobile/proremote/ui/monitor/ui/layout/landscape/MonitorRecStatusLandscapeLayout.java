/*
 * A landscape recording-status overlay. After inflation it resolves its child views in a fixed
 * order, wraps three status-part roots through bindings, and keeps references that the public
 * setters write to. The first missing required view is reported through ErrorHandler.fail, and no
 * field is assigned in that case. The tracking-cancel area is two layouts whose visibility is
 * toggled in opposition, and only the cancel layout gets a click listener. updateParts maps a
 * status ordinal to visible text in one of two colours, or hides the part.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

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

import unnamed.MonitorControlPartsBinding;
import unnamed.ContextColors;
import unnamed.ErrorHandler;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MediaSize;
import unnamed.MediaUtils;
import unnamed.MonitorConstants;
import unnamed.NoOpDeviceCallbacks;
import unnamed.StringUtils2;
import unnamed.ViewClickListener;
import unnamed.ViewListener;

public class MonitorRecStatusLandscapeLayout extends ConstraintLayout {

	// Log
	public static final Logger2 LOGGER;

	static {
		int initState = LoggerFactory.initState;
		LOGGER = LoggerFactory.getLogger(MonitorRecStatusLandscapeLayout.class.getName());
	}

	public MonitorRecStatusParts statusParts1;
	public MonitorRecStatusParts statusParts2;
	public MonitorRecStatusParts statusParts3;
	public ImageView aeLockIcon;
	public StrokedTextView liveViewFpsText;
	public StrokedTextView videoFormatText;
	public StrokedTextView remainingTimeText;
	/** The name MonitorLandscapeLayout sets the recording format's label by (remainingTimeText, as the portrait layout's recordingTimeText). */
	public StrokedTextView formatLabelView;
	public LinearLayout trackingCancelNormalLayout;
	public LinearLayout trackingCancelLayout;
	public StrokedTextView trackingCancelText;
	public StrokedTextView clipNameText;
	
	public ViewListener ptpTransport = new NoOpDeviceCallbacks(11);

	public MonitorRecStatusLandscapeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonitorRecStatusLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MonitorRecStatusLandscapeLayout(Context context) {
		super(context);
	}

	public void setLiveViewFps(double frameRate) {
		// Locale.US makes number formatting ignore the device locale. The frame rate is the first
		// format argument and the live_view_fps_text string the second.
		liveViewFpsText.setText( String.format(Locale.US, getResources().getString(R.string.live_view_fps_text_0274), frameRate, getResources().getString(R.string.live_view_fps_text)));
	}

	public void setLiveViewFpsVisibility(boolean isVisibility) {
		// INVISIBLE keeps the text's space in the layout, unlike the AE lock icon, which collapses
		// with GONE.
		liveViewFpsText.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
	}

	public void setAeLockVisibility(boolean isVisibility) {
		aeLockIcon.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * Alpha is applied only to the text, while enabled state goes on the layout that owns the
	 * click listener. For example, false gives 40% alpha and a disabled layout, which does not
	 * deliver touch clicks to its listener.
	 */
	public void setTrackingCancelEnable(boolean isEnable){
		boolean clickable = false;
		if(isEnable) {
			trackingCancelText.setAlpha(MonitorConstants.ALPHA_100);
			clickable = true;
		} else {
			trackingCancelText.setAlpha(MonitorConstants.ALPHA_40);
		}

		trackingCancelLayout.setEnabled(clickable);
	}

	/**
	 * Exactly one of the two layouts is visible at a time. Both use INVISIBLE, so the space stays
	 * reserved and the other views do not shift when they swap.
	 */
	public void setTrackingCancelVisibility(boolean isVisibility) {
		trackingCancelNormalLayout.setVisibility(isVisibility? View.INVISIBLE : View.VISIBLE);
		trackingCancelLayout.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
	}

	public void setClipName(String text) {
		clipNameText.setText(text);
	}

	public void setVideoFormat(String text){
		videoFormatText.setText(text);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		// Resolve the child views; the first missing required one is reported below
		int missingId = 2131297493;
		StrokedTextView clipName = (StrokedTextView) MediaUtils.findChildViewById(this, 2131297493);
		if (clipName != null) {
			missingId = 2131297689;
			StrokedTextView fpsText = (StrokedTextView) MediaUtils.findChildViewById(this, 2131297689);
			if (fpsText != null) {
				missingId = 2131297859;
				View statusRoot1 = MediaUtils.findChildViewById(this, 2131297859);
				if (statusRoot1 != null) {
					// The binding wraps the status root. Its primary view is cast to
					// MonitorRecStatusParts only once all lookups have succeeded.
					MonitorControlPartsBinding statusBinding1 = MonitorControlPartsBinding.bindRecStatus(statusRoot1);
					missingId = 2131297861;
					ImageView aeLock = (ImageView) MediaUtils.findChildViewById(this, 2131297861);
					if (aeLock != null) {
						missingId = 2131297863;
						View statusRoot2 = MediaUtils.findChildViewById(this, 2131297863);
						if (statusRoot2 != null) {
							MonitorControlPartsBinding statusBinding2 = MonitorControlPartsBinding.bindRecStatus(statusRoot2);
							missingId = 2131297866;
							View statusRoot3 = MediaUtils.findChildViewById(this, 2131297866);
							if (statusRoot3 != null) {
								MonitorControlPartsBinding statusBinding3 = MonitorControlPartsBinding.bindRecStatus(statusRoot3);
								missingId = 2131297874;
								StrokedTextView remainingTime = (StrokedTextView) MediaUtils.findChildViewById(this, 2131297874);
								if (remainingTime != null) {
									missingId = 2131297935;
									LinearLayout cancelLayout = (LinearLayout) MediaUtils.findChildViewById(this, 2131297935);
									if (cancelLayout != null) {
										missingId = 2131297937;
										StrokedTextView cancelText = (StrokedTextView) MediaUtils.findChildViewById(this, 2131297937);
										if (cancelText != null) {
											missingId = 2131297941;
											StrokedTextView videoFormat = (StrokedTextView) MediaUtils.findChildViewById(this, 2131297941);
											if (videoFormat != null) {
												missingId = 2131297942;
												LinearLayout normalLayout = (LinearLayout) MediaUtils.findChildViewById(this, 2131297942);
												if (normalLayout != null) {
													statusParts1 = (MonitorRecStatusParts) statusBinding1.primary;
													statusParts2 = (MonitorRecStatusParts) statusBinding2.primary;
													statusParts3 = (MonitorRecStatusParts) statusBinding3.primary;
													aeLockIcon = aeLock;
													liveViewFpsText = fpsText;
													videoFormatText = videoFormat;
													remainingTimeText = remainingTime;
													// Both fields hold the same view, so text set
													// through either one replaces text set through the
													// other.
													formatLabelView = remainingTime;
													trackingCancelNormalLayout = normalLayout;
													trackingCancelLayout = cancelLayout;
													trackingCancelText = cancelText;
													clipNameText = clipName;
													// The 21 selects the listener's behaviour and target
													// points it back at this layout. Clicks arrive only
													// while setTrackingCancelEnable(true) leaves the
													// layout enabled.
													ViewClickListener cancelListener = new ViewClickListener(21);
													cancelListener.target = this;
													cancelLayout.setOnClickListener(cancelListener);

													// replaceAll treats " " as a regex matching each
													// single space, so every space becomes a line break:
													// "A B C" is shown on three lines.
													trackingCancelText.setText(getResources().getString(R.string.tracking_cancel_text).replaceAll(" ", "\n"));

													// All three status parts start hidden and become
													// visible only when updateParts sees an ordinal from
													// 0 to 4.
													statusParts1.setVisibility(View.INVISIBLE);
													statusParts2.setVisibility(View.INVISIBLE);
													statusParts3.setVisibility(View.INVISIBLE);
													return;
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
		// Reached whenever any lookup above returned null, naming the view by its resource name.
		ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
	}

	/**
	 * The status is reduced to an ordinal through StringUtils2.ordinalOf. Ordinals 0–3 show the
	 * text in the status_parts colour and ordinal 4 in the parent colour. For example, ordinal 2
	 * gives a visible part with status_parts colour, and ordinal 7 hides it.
	 */
	public final void updateParts(MonitorRecStatusParts parent, MediaSize media) {
		switch(StringUtils2.ordinalOf(media.status)) {
		case 0:
		case 1:
		case 2:
		case 3:
			parent.setVisibility(View.VISIBLE);
			parent.setText(media.text);
			parent.setTextColor(ContextColors.getColor(getContext(), R.color.status_parts));
			break;
		case 4:
			parent.setVisibility(View.VISIBLE);
			parent.setText(media.text);
			parent.setTextColor(ContextColors.getColor(getContext(), R.color.parent));
			break;
		default:
			// Text and colour are left untouched here, so the part keeps its previous content
			// while hidden.
			parent.setVisibility(View.INVISIBLE);
			break;
		}
	}

}
