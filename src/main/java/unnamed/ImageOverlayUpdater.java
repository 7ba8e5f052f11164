/*
 * Applies a bitmap to the monitor screen's overlay image when run, and owner and bitmap must be
 * set beforehand. kind 0 only sets the bitmap. Any other kind also rebinds the assist status
 * holder when present, applies the camera's assist settings to the layout, and hides the blank
 * panel from the layout binder when a binder exists.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageOverlayUpdater implements Runnable {
   public OverlayImageLoader owner;
   public Bitmap bitmap;
   public final int kind;

   public ImageOverlayUpdater(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.owner.monitorFragment.monitorLayoutController.screenLayout.setOverlayImageBitmap(this.bitmap);
            return;

         default:
            MonitorFragment monitorFragment = this.owner.monitorFragment;
            monitorFragment.monitorLayoutController.screenLayout.setOverlayImageBitmap(this.bitmap);
            AssistStatusHolder assistStatusHolder = monitorFragment.assistStatusHolder;
            if (assistStatusHolder != null) {
               assistStatusHolder.bindData(monitorFragment.cameraState.assistSettings);
            }

            monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
            LayoutBinder binder = monitorFragment.getLayoutBinder();
            if (null != binder) {
               binder.createBlankPanel().setVisible(false);
            }

            return;
      }
   }
}
