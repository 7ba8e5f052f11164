/*
 * Holds one singleton instance and one labeled EmojiCompatConfig, and creates both once when the
 * class loads.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PackageViewFactoryHolder {
    public static final EmojiCompatConfig FACTORY;
    public static final PackageViewFactoryHolder INSTANCE;

    static {
           INSTANCE = new PackageViewFactoryHolder();
            EmojiCompatConfig factory = new EmojiCompatConfig(28);
            factory.label = "PackageViewDescriptorFactory";
            // The fence keeps the label write ordered before the config becomes visible through
            // FACTORY.
            VarHandle.storeStoreFence();
            FACTORY = factory;
        }
}
