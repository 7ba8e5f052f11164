/*
 * Popup that shows an upload target: the service name is always displayed, and an extra editable
 * value appears only for ftp services, with its editability taken from settings.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public final class FtpTargetView extends OverlayPopup
{
    public static final AppLogger LOG = LoggerFactory
            .getLogger(FtpTargetView.class.getName());

    public SpatializerHolder settings;

    public Button actionButton;

    public UploadServiceInformation itemState;

    public List items;

    public UploadTargetListener valueSource;

    public AlsaceTitleValueView valueView;

    public AlsaceTitleValueView editableValueView;

    public FtpTargetView(FrameLayout container, BaseDeviceFragment panel,
            int contentId, int theme)
    {
        super(container, panel, contentId, theme);
    }

    /**
     * itemState must be set before this is called. For any service type other than ftp, the value
     * is cleared and the view made INVISIBLE, which keeps its layout space.
     */
    public final void updateValue(String value)
    {
        this.valueView.setValue(this.itemState.serviceName);

        if (this.itemState.serviceType.equals("ftp"))
        {
            this.editableValueView.setEditableValue(value);
            this.editableValueView.setVisibility(View.VISIBLE);
            this.editableValueView.setEditableValueEditable(this.settings.editable);
        }
        else
        {
            this.editableValueView.setEditableValue("");
            this.editableValueView.setVisibility(View.INVISIBLE);
        }
    }
}
