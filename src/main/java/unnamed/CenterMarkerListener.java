package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;

/**
 * Told the center marker type chosen in the center marker panel (CenterMarkerPanel.listener).
 */
public interface CenterMarkerListener {
    void setCenterMarkerType(CenterMarkerType type);
}
