/*
 * Monitor menu layout keyed by CameraSettingKey2 whose only state of its own is the gain value
 * view bound after inflation.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

import unnamed.CameraSettingKey2;
import unnamed.LayoutBinder;
import unnamed.LoggerFactory;

/**
 * Monitor Layout for Gain menu
 */
public class MonitorGainMenuLayout extends MonitorMenuLayout<CameraSettingKey2> {

    public AlsaceTitleValueView gainValueView;

    static {
        int level = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorGainMenuLayout.class.getName());
    }

    public MonitorGainMenuLayout(Context context) {
        super(context);
    }

    public MonitorGainMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorGainMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Takes the second element of the binder's result; the field stays null until
        // onFinishInflate has run, so it must not be read before inflation finishes.
        this.gainValueView = (AlsaceTitleValueView) LayoutBinder.bindGainMenu(this).second;
    }
}
