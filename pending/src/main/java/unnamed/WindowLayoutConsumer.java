/*
 * Receives window layout updates, converts each with FoldingLayoutMapper for the held activity,
 * keeps the newest and passes it to every registered listener; a listener added later first
 * receives the kept value. One lock guards both paths, so a new listener gets either the kept
 * value or the next update after it is registered.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public final class WindowLayoutConsumer implements Consumer {

   public Activity activity;
   public ReentrantLock lock;
   public WindowLayoutData layoutInfo;
   public LinkedHashSet listeners;

   public final void addListener(final WindowListener listener) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         WindowLayoutData info = this.layoutInfo;
         if (info != null) {
            listener.accept(info);
         }

         this.listeners.add(listener);
      } finally {
         lock.unlock();
      }
   }

   @Override
   public final void accept(Object value) {
      WindowLayoutInfo info = (WindowLayoutInfo) value;

      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         this.layoutInfo = FoldingLayoutMapper.mapLayoutInfo(this.activity, info);
         // Listeners run while the lock is held, in the order they were first added.
         for (LayoutInfoCallback callback : (LinkedHashSet<LayoutInfoCallback>) this.listeners) {
            callback.accept(this.layoutInfo);
         }

      } finally {
         lock.unlock();
      }
   }
}
