package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

// Assist line settings with aspect ratio, thickness and color.
public final class AssistLineSettings extends AssistItem {
  public AspectMarkerRatio aspectRatio;
  public int lineThickness;
  public LineColor lineColor;

  /**
   * The type goes to the base class. Ratio, thickness and color start as null, 0 and null until
   * assigned.
   */
  public AssistLineSettings(AssistType type) {
    super(type);
  }
}
