/*
 * Shows five labelled values in a popup placed in a FrameLayout; setValues writes the device name,
 * profile name, exposure parameters, white balance and action element into the binding's rows in
 * that order.
 */
package unnamed;

import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public final class InfoPanelView extends OverlayPopup {
    /**
     * Must be set before setValues, which casts each of the five row views to AlsaceTitleValueView
     * and dereferences them.
     */
    public ViewBindingHolder binding;

    /**
     * 上位のフレームレイアウトを指定してインスタンスを作成する。
     *
     * @param frame 上位のフレームレイアウト。
     */
    public InfoPanelView(final FrameLayout frame, final BaseDeviceFragment panelColor, final int descriptive, final int secondaryValue) {
        // All four arguments pass through to OverlayPopup unchanged.
        super(frame, panelColor, descriptive, secondaryValue);
    }

    /**
     * 各項目の表示値をセットする。
     */
    public final void setValues(final String deviceNameValue, final String profileNameValue, final String exposureParamsValue, final String wbValue, final String actionElement) {
        ((AlsaceTitleValueView) this.binding.values).setValue(deviceNameValue);
        ((AlsaceTitleValueView) this.binding.items).setValue(profileNameValue);
        ((AlsaceTitleValueView) this.binding.content).setValue(exposureParamsValue);
        ((AlsaceTitleValueView) this.binding.extras).setValue(wbValue);
        ((AlsaceTitleValueView) this.binding.extra).setValue(actionElement);
    }
}
