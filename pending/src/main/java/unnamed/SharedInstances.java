/*
 * Holds one SharedInstance, created at class load and shared by every user.
 */
package unnamed;

public abstract class SharedInstances {
   public static final SharedInstance sharedInstance = new SharedInstance();
}
