/*
 * Exposes DefaultSnapshotComparator.INSTANCE as a constant. ConfigInterface.INSTANCE is
 * dereferenced first, so a null there fails.
 */
package unnamed;

public interface ServiceLocator2 {
   SnapshotComparator instance = createInstance();

   static SnapshotComparator createInstance() {
      ConfigInterface.INSTANCE.getClass();
      return DefaultSnapshotComparator.INSTANCE;
   }
}
