/*
 * Click listener whose fixed actionIndex chooses which CameraSettingKey2 value onClick passes to
 * actionHandler.handleEvent. Indices 0 to 3 map to input, output, AE level offset and import.
 * actionHandler must be assigned before the first click.
 */
package unnamed;

import android.view.View;

public final class BaseLookClickListener implements View.OnClickListener {
    public final int actionIndex;            // 当前监听器实例绑定的按钮点击事件编号。
    public       LutImportTask actionHandler; // 事件处理回调。

    public BaseLookClickListener(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionIndex) {
            case 0:
                actionHandler.handleEvent(CameraSettingKey2.BaseLookInput);
                break;
            case 1:
                actionHandler.handleEvent(CameraSettingKey2.BaseLookOutput);
                break;
            case 2:
                actionHandler.handleEvent(CameraSettingKey2.BaseLookAeLevelOffset);
                break;
            case 3:
                actionHandler.handleEvent(CameraSettingKey2.BaseLookImport);
                break;
            // Every other index, such as 4 or -1, falls through to the delete key.
            default:
                actionHandler.handleEvent(CameraSettingKey2.BaseLookDelete);
                break;
        }
    }
}
