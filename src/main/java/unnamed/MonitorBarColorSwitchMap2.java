/*
 * Maps each MonitorBarBackgroundColor ordinal to a case number: BLACK 1, DARK_GREY 2, LIGHT_GREY
 * 3, WHITE 4. The table is built once when the class initializes.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

public abstract class MonitorBarColorSwitchMap2 {
   public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor;

   static {
      int[] mapping = new int[MonitorBarBackgroundColor.values().length];
      // Each store catches NoSuchFieldError, so a constant missing at run time leaves its slot at
      // 0 while the others are still mapped. Any other constant maps to 0.
      try {
         mapping[MonitorBarBackgroundColor.BLACK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[MonitorBarBackgroundColor.DARK_GREY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[MonitorBarBackgroundColor.LIGHT_GREY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[MonitorBarBackgroundColor.WHITE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor = mapping;
   }
}
