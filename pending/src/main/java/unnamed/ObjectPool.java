/*
 * A bounded stack of reusable objects. Slots 0 to size-1 hold pooled instances, and the rest are
 * null. acquire pops the most recently released object, while the release methods push onto the
 * top until the array is full.
 */
package unnamed;

public class ObjectPool {
   public final Object[] pool;
   public int size;

   public ObjectPool() {
      this(256);
   }

   public ObjectPool(int maxSize) {
      // Capacity must be at least 1; the no-argument constructor uses 256.
      if (maxSize <= 0) {
         ErrorHandler.throwIllegalArgument("The max pool size must be > 0");
         throw null;
      } else {
         this.pool = new Object[maxSize];
      }
   }

   public Object acquire() {
      int currentSize = this.size;
      if (currentSize > 0) {
         int last = currentSize - 1;
         Object[] items = this.pool;
         Object instance = items[last];
         // Acts as a null check on the popped slot.
         instance.getClass();
         // Clearing the slot stops the pool from holding a reference to an object it has handed
         // out.
         items[last] = null;
         this.size = currentSize - 1;
         return instance;
      } else {
         return null;
      }
   }

   /**
    * Unlike release, this skips the duplicate check. When the pool is full, the row is dropped
    * without any signal.
    */
   public void releaseRow(ArrayRow row) {
      int currentSize = this.size;
      Object[] items = this.pool;
      if (currentSize < items.length) {
         items[currentSize] = row;
         this.size = currentSize + 1;
      }
   }

   public boolean release(Object instance) {
      instance.getClass();
      int currentSize = this.size;

      // Linear identity scan over the occupied slots. The same object released twice is logged and
      // refused.
      for (int i = 0; i < currentSize; i++) {
         if (this.pool[i] == instance) {
            DebugLog.error("Already in the pool!");
            return false;
         }
      }

      int next = this.size;
      Object[] items = this.pool;
      // When the pool is full the instance is not kept and false is returned. For example, with
      // capacity 256 and size 256, nothing is stored.
      if (next < items.length) {
         items[next] = instance;
         this.size = next + 1;
         return true;
      } else {
         return false;
      }
   }
}
