/*
 * A dialog list row that only checks after inflation that its two required children exist, an
 * image view and a stroked text view. If either one is missing, it reports an error naming the
 * first missing view's resource, and it keeps no references to the children.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ErrorHandler;
import unnamed.LoggerFactory;
import unnamed.MediaUtils;

public class MonitorDialogListItemParts extends ConstraintLayout
{
	static
	{
		int level = LoggerFactory.level;
		LoggerFactory.getLogger(MonitorDialogListItemParts.class.getName());
	}

	public MonitorDialogListItemParts(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
	}

	public MonitorDialogListItemParts(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();
		// both child views are required; report the first one that is missing
		int missingId = 2131297249;
		if ((ImageView) MediaUtils.findChildView(this, 2131297249) != null)
		{
			// The id is moved to the text view only after the image lookup succeeds, so the
			// message always names the first check that failed.
			missingId = 2131298303;
			if ((StrokedTextView) MediaUtils.findChildView(this, 2131298303) != null)
			{
				return;
			}
		}
		// getResourceName turns the numeric id into its resource name, which makes the error
		// message readable.
		ErrorHandler.reportError("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
	}
}
