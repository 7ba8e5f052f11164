/*
 * A view subclass that adds no behavior of its own: its three constructors pass their arguments
 * unchanged to the base look-info view, and a static block requests a logger for this class when
 * the class loads.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LoggerFactory;

public class MonitorBaseLookInfoView extends MonitorBaseLookInfoBaseView
{
    static
    {
        int level = LoggerFactory.level;
        LoggerFactory.getLogger(MonitorBaseLookInfoView.class.getName());
    }

    public MonitorBaseLookInfoView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }

    public MonitorBaseLookInfoView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public MonitorBaseLookInfoView(Context context)
    {
        super(context);
    }
}
