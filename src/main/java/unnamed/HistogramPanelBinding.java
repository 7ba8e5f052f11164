package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

/**
 * The twelve title-value rows of the stream dialog (HistogramController), in the order of the
 * streaming settings (CameraSetting), as MonitorController looks them up.
 */
public final class HistogramPanelBinding {
    public AlsaceTitleValueView titleValue1;
    public AlsaceTitleValueView titleValue2;
    public AlsaceTitleValueView titleValue3;
    public AlsaceTitleValueView titleValue4;
    public AlsaceTitleValueView titleValue5;
    public AlsaceTitleValueView titleValue6;
    public AlsaceTitleValueView titleValue7;
    public AlsaceTitleValueView titleValue8;
    public AlsaceTitleValueView titleValue9;
    public AlsaceTitleValueView titleValue10;
    public AlsaceTitleValueView titleValue11;
    public AlsaceTitleValueView titleValue12;
}
