package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

// Aspect marker settings: ratio, transparency in percent and line color.
public final class AssistLineSettings extends AssistItem {
  public AspectMarkerRatio ratio;
  public int transparency;
  public LineColor lineColor;

  /**
   * The type goes to the base class. Ratio, transparency and color start as null, 0 and null until
   * assigned.
   */
  public AssistLineSettings(AssistType type) {
    super(type);
  }
}
