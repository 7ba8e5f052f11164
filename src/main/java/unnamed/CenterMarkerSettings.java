/*
 * An assist item for a center marker, built from an AssistType passed to AssistItem. Its mutable
 * marker type and line color are null until assigned.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

public final class CenterMarkerSettings extends AssistItem {
   public CenterMarkerType centerMarkerType;
   public LineColor lineColor;

   public CenterMarkerSettings(AssistType assistType) {
      super(assistType);
   }
}
