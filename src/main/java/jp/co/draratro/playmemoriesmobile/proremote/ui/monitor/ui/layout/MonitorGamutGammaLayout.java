/*
 * Monitor menu layout for gamut and gamma settings, holding three title-value views that are bound
 * once inflation finishes.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

import unnamed.CameraSettingKey2;
import unnamed.ResourceHolder;

public class MonitorGamutGammaLayout extends MonitorMenuLayout<CameraSettingKey2> {

    public static final int DEFAULT_INDEX = 0;

    public AlsaceTitleValueView firstValueView;

    public AlsaceTitleValueView secondValueView;

    public AlsaceTitleValueView thirdValueView;

    public MonitorGamutGammaLayout(Context context) {
        super(context);
    }

    public MonitorGamutGammaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorGamutGammaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The fields do not follow the binding's element order: firstValueView takes the third
        // element, secondValueView the second and thirdValueView the fourth, and all three stay
        // null until onFinishInflate runs.
        ResourceHolder binding = ResourceHolder.bindGamutGamma(this);
        this.firstValueView = (AlsaceTitleValueView) binding.third;
        this.secondValueView = (AlsaceTitleValueView) binding.second;
        this.thirdValueView = (AlsaceTitleValueView) binding.fourth;
    }

}
