package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/**
 * Told the guide frame colour chosen in the colour dialog (ExposureLockController.listener).
 */
public interface GuideFrameColorListener {
    void setGuideFrameColor(LineColor color);
}
