package unnamed;

import android.view.View;

/**
 * The views of the landscape clip flag layout (MonitorClipFlagLandscapeLayout), which looks them
 * up itself and keeps them here: the back-to-home part's binding, the four clip flag buttons and
 * their areas, the record and record lock controls, the record mode icons, the disk size warning
 * and the health check indicator.
 */
public final class MonitorClipFlagLandscapeBinding {
    public Object backToHome;
    public View collapsingClipFlagView;
    public View clipFlagKeepButtonArea;
    public View clipFlagKeepButton;
    public View ngOffButtonArea;
    public View clipFlagNgButton;
    public View normalButtonArea;
    public View clipFlagNormalButton;
    public View okButtonArea;
    public View clipFlagOkButton;
    public View rec;
    public View recLockIconDivider;
    public View recLockButton;
    public View recLockLabel;
    public View recModeDivider;
    public View recModeIconCamera;
    public View recModeIconThisDevice;
    public View recModeLayout;
    public View diskSizeWarningForLessThanAHour;
    public View healthCheckIndicator;
}
