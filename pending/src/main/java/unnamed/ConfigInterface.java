/*
 * Interface over ServiceLocator2 whose shared defaultInstance is the companion's single INSTANCE.
 */
package unnamed;

public interface ConfigInterface extends ServiceLocator2 {
    ConfigInterfaceCompanion defaultInstance = ConfigInterfaceCompanion.INSTANCE;
}
