/*
 * Forwards slider gestures for one shutter item to the monitor layout's presenter. For every kind,
 * step up and step down set the item's pressed state to true and false. A value change reaches
 * onSliderMoved only when kind is not 0. item and monitorLayout must be set before the first
 * callback.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

public final class MonitorSliderListener implements SliderCallback {
   public ShutterInfo item;
   public MonitorLayout monitorLayout;
   public final int kind;

   public MonitorSliderListener(int kind) {
      this.kind = kind;
   }

   private final void ignoreValue(double value) {
   }

   @Override
   public final void onStepUp(double value) {
      switch(this.kind) {
      case 0:
         this.monitorLayout.presenter.setSliderPressed(this.item.id, true);
         break;
      default:
         this.monitorLayout.presenter.setSliderPressed(this.item.id, true);
      }
   }

   @Override
   public final void onStepDown(double value) {
      switch(this.kind) {
      case 0:
         this.monitorLayout.presenter.setSliderPressed(this.item.id, false);
         break;
      default:
         this.monitorLayout.presenter.setSliderPressed(this.item.id, false);
      }
   }

   @Override
   public final void onValueChanged(double value) {
      switch(this.kind) {
      case 0:
         break;
      default:
         this.monitorLayout.presenter.onSliderMoved(this.item.id, value);
      }
   }
}
