/*
 * Holds one shared GuardedTask, created when the interface initializes, with a Log2 target that is
 * set before the task is published.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public interface ConfigHolder5 {
   GuardedTask CONFIG = createConfig();

   static GuardedTask createConfig() {
      GuardedTask task = new GuardedTask(9);
      task.target = new Log2(10);
      VarHandle.storeStoreFence();
      return task;
   }
}
