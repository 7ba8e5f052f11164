/*
 * Handles a choice in the other-settings list: it tells the presenter the OTHER_SETTINGS item is
 * active, stores the chosen supportedTimerModes entry as modelName, redraws the picker, then sends
 * the updated settings and the chosen position to the presenter.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

/**
 * 其他设置项监听器类
 * 处理用户对其他设置项列表的选择
 */
public final class OtherSettingsItemListener extends MonitorSettingsNavigator {
    // 取景器界面布局实例
    public final MonitorLayout layout;
    // 相机的设置
    public final CameraSettingKey2 settings;

    // 构造函数
    public OtherSettingsItemListener(MonitorLayout layout, CameraSettingKey2 settings) {
        // The base navigator is given the same layout and the constant 0.
        super(layout, 0);
        this.layout = layout;
        this.settings = settings;
    }

    /**
     * 选择设置项的回调方法
     * 当用户选择某个设置项时触发
     *
     * @param positon 选中的设置项的位置
     */
    @Override
    public final void onSelect(int positon) {
        // 更新相机设置项
        this.layout.presenter.onSettingsUpdate(FocusType.OTHER_SETTINGS);

        // 将选中项写入设置数据
        CameraCapabilities settings = this.layout.settingsData;
        // The position must be a valid index into supportedTimerModes, or get throws; the entry is
        // cast to String.
        settings.modelName = (String) settings.supportedTimerModes.get(positon);
        // 显示选中项
        this.layout.showPickerList(this.layout.settingsData, this.settings);
        // 更新相机的设置
        this.layout.presenter.onRemoteChanged(FocusType.OTHER_SETTINGS, this.layout.settingsData);
        // 通知选中的位置
        this.layout.presenter.setHdrLevel(positon);
    }
}
