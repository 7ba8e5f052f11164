/*
 * Loading this class registers four codes with the default ShootingCodeRegistry; DEFAULT itself is
 * zero.
 */
package unnamed;

public abstract class ShootingCodes {
    public static final int DEFAULT = 0;

    static {
        ShootingCodeRegistry shootingCodeRegistry = ShootingCodeRegistry.DEFAULT_REGISTRY;
        shootingCodeRegistry.register(30);
        shootingCodeRegistry.register(31);
        shootingCodeRegistry.register(33);
        shootingCodeRegistry.register(1000000);
    }
}
