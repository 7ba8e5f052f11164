/*
 * Shows a recording time code beside an icon and status text, with the views taken from a binding
 * holder after inflation. setTimeCode and setTimeCodeAvailable touch the time code view, so
 * onFinishInflate must have run first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.LoggerFactory;
import unnamed.MonitorPartsBinding;

public class MonitorRecTimeCodeLayout extends ConstraintLayout {
	public MonitorRecTimeCodeLayout containerLayout;
	public ImageView iconView;
	public StrokedTextView statusText;
	public StrokedTextView timeCodeText;
	/** The names MonitorLandscapeLayout reads statusText and iconView by. */
	public StrokedTextView recTimeCodeText;
	public ImageView recTimeCodeGroup;

	public MonitorRecTimeCodeLayout(Context context) {
		super(context);
	}

	public MonitorRecTimeCodeLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		MonitorPartsBinding holder = MonitorPartsBinding.bindRecTimeCode(this);
		// Holder slots map as follows: first is the icon, second is this container, third is the
		// time code and fourth is the status text.
		containerLayout = (MonitorRecTimeCodeLayout) holder.second;
		iconView = (ImageView) holder.first;
		statusText = (StrokedTextView) holder.fourth;
		timeCodeText = (StrokedTextView) holder.third;
		// These are the same objects, so a change made through either name applies to one view.
		recTimeCodeText = statusText;
		recTimeCodeGroup = iconView;
	}

	public void setTimeCode(String timeCode) {
		timeCodeText.setText(timeCode);
	}

	public void setTimeCodeAvailable(boolean available) {
		// INVISIBLE keeps the time code's space in the layout, so the neighboring views do not
		// shift.
		timeCodeText.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
	}

	static {
		int level = LoggerFactory.level;
		LoggerFactory.getLogger(MonitorRecTimeCodeLayout.class.getName());
	}
}
