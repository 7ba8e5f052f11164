/*
 * Forwards surface lifecycle callbacks from both a SurfaceHolder and a TextureView to a
 * PlayerEngine, attaching, resizing or detaching its output surface. The renderer field must be
 * set before any callback arrives.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
   public PlayerEngine renderer;

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      // Wraps the texture in a new Surface, hands it to the renderer and also stores it in
      // renderer.surface before applying the size.
      PlayerEngine renderer = this.renderer;
      renderer.getClass();
      Surface surface = new Surface(texture);
      renderer.setSurface(surface);
      renderer.surface = surface;
      renderer.setSurfaceSize(width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      PlayerEngine renderer = this.renderer;
      renderer.setSurface((Surface)null);
      renderer.setSurfaceSize(0, 0);
      // Returning true tells the TextureView that its SurfaceTexture may be released after this
      // callback.
      return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      this.renderer.setSurfaceSize(width, height);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      this.renderer.setSurfaceSize(width, height);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      PlayerEngine renderer = this.renderer;
      // Holder surfaces are applied or cleared only when useSurfaceHolder is set, but
      // surfaceDestroyed resets the size to 0 in either case.
      if (renderer.useSurfaceHolder) {
         renderer.setSurface(holder.getSurface());
      }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      PlayerEngine renderer = this.renderer;
      if (renderer.useSurfaceHolder) {
         renderer.setSurface((Surface)null);
      }

      renderer.setSurfaceSize(0, 0);
   }
}
