/*
 * Playback panel layout whose constructors each create a MonitorEventHandler with argument 11 as
 * playbackHelper. Its storage-warning setters and setEnabled have empty bodies, so calling them
 * changes nothing in this class.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutListener;
import unnamed.LoggerFactory;
import unnamed.MonitorEventHandler;

public class MonitorPlayBackLayout extends ConstraintLayout {
	public LayoutListener playbackHelper;

	static {
		int level = LoggerFactory.level;
		LoggerFactory.getLogger(MonitorPlayBackLayout.class.getName());
	}

	public MonitorPlayBackLayout(Context context) {
		super(context);
		playbackHelper = new MonitorEventHandler(11);
	}

	public MonitorPlayBackLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		playbackHelper = new MonitorEventHandler(11);
	}

	public MonitorPlayBackLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		playbackHelper = new MonitorEventHandler(11);
	}

	public void setStorageWarningText(String str) {
	}


	public void setStorageWarningTextVisibility(boolean z) {
	}

	/**
	 * Does not call super, so the view's enabled flag keeps whatever value it had before.
	 */
	@Override
	public void setEnabled(boolean enabled) {
	}
}
